/*
 * Stores a category with its child categories, mapped by afinal's FinalDb to the table "sort2"
 * with id as its key. Both JSON constructors run the same steps: catid, catname and parentid are
 * copied only when present. Each object in the "twocats" array then becomes a SecondSort appended
 * in order. A JSONException ends parsing early, but the object is still constructed.
 */
package com.hr.entity;

import java.util.ArrayList;

import net.tsz.afinal.FinalDb;
import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name="sort2")
public class Sort {
	@Id
	private int id;
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * These stay null when their key is absent. parentid is a String here, unlike the int parentid
	 * in ShopEntity.
	 */
	String catid, catname, parentid;

	ArrayList<SecondSort> twocats;

	public String getCatid() {
		return catid;
	}

	public void setCatid(String catid) {
		this.catid = catid;
	}

	public String getCatname() {
		return catname;
	}

	public void setCatname(String catname) {
		this.catname = catname;
	}

	public ArrayList<SecondSort> getTwocats() {
		return twocats;
	}

	public void setTwocats(ArrayList<SecondSort> twocats) {
		this.twocats = twocats;
	}

	public String getParentid() {
		return parentid;
	}
	
	public void setParentid(String parentid) {
		this.parentid = parentid;
	}
	

	public Sort(JSONObject obj) {
		// Created before the try, so twocats is an empty, non-null list after construction even
		// when the JSON lacks "twocats" or parsing fails.
		twocats = new ArrayList<SecondSort>();
		try {
			if (obj.has("catid")) {
				catid = obj.getString("catid");

			}
			if (obj.has("catname")) {
				catname = obj.getString("catname");

			}
			if (obj.has("parentid")) {
				parentid = obj.getString("parentid");

			}
			if (obj.has("twocats")) {
				JSONArray jsonArray = obj.getJSONArray("twocats");
				for (int i = 0; i < jsonArray.length(); i++) {
					// getJSONObject throws on a non-object element, which ends the loop. Entries
					// already added stay in twocats.
					SecondSort secondSort2 = new SecondSort(jsonArray.getJSONObject(i));
					twocats.add(secondSort2);
				}

			}
			id= 0;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public Sort(JSONObject obj,FinalDb fd) {
		twocats = new ArrayList<SecondSort>();
		try {
			if (obj.has("catid")) {
				catid = obj.getString("catid");

			}
			if (obj.has("catname")) {
				catname = obj.getString("catname");

			}
			if (obj.has("parentid")) {
				parentid = obj.getString("parentid");

			}
			if (obj.has("twocats")) {
				JSONArray jsonArray = obj.getJSONArray("twocats");
				for (int i = 0; i < jsonArray.length(); i++) {
					SecondSort secondSort2 = new SecondSort(jsonArray.getJSONObject(i));
					twocats.add(secondSort2);
					
				}

			}
			id=  0;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

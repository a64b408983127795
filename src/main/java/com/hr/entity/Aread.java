/*
 * Parses one area record from a JSON object into string fields, a boolean flag and a list of
 * SecondAread sub-areas, and exposes them through getters and setters. All parsing happens once,
 * in the constructor; fields whose keys are absent stay null or false.
 */
package com.hr.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Aread {
	String state;
	String provinceid;
	String code;
	String cid;
	String countryid;
	String cname;
	String cityid;
	boolean getSelf;
	/**
	 * Starts empty, so getTwoAreas returns an empty list rather than null when the JSON has no
	 * twoAreas.
	 */
	ArrayList<SecondAread> twoAreas=new ArrayList<SecondAread>();

	public Aread(JSONObject object) {
		// One try block covers every key, so a single JSONException, such as a twoAreas element
		// that is not an object, stops parsing there. Fields read before it keep their values, and
		// later ones stay unset.
		try {
			if (object.has("state"))
				state = object.getString("state");
			if (object.has("provinceid"))
				provinceid = object.getString("provinceid");
			if (object.has("code"))
				code = object.getString("code");
			if (object.has("cid"))
				cid = object.getString("cid");
			if (object.has("countryid"))
				countryid = object.getString("countryid");
			if (object.has("cname"))
				cname = object.getString("cname");
			if (object.has("cityid"))
				cityid = object.getString("cityid");
			// Any nonzero value sets getSelf: 1 or 2 gives true, and 0 gives false.
			if (object.has("is_need_agent"))
				getSelf = (object.getInt("is_need_agent") != 0);
			if (object.has("twoAreas")) {
				JSONArray jsonArray = object.getJSONArray("twoAreas");
				for (int i = 0; i < jsonArray.length(); i++) {
					SecondAread secondAread = new SecondAread(
							jsonArray.getJSONObject(i));
					twoAreas.add(secondAread);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public boolean getGetSelf() {
		return getSelf;
	}

	public void setGetSelf(boolean getSelf) {
		this.getSelf = getSelf;
	}


	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getProvinceid() {
		return provinceid;
	}

	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getCountryid() {
		return countryid;
	}

	public void setCountryid(String countryid) {
		this.countryid = countryid;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public ArrayList<SecondAread> getTwoAreas() {
		return twoAreas;
	}

	public void setTwoAreas(ArrayList<SecondAread> twoAreas) {
		this.twoAreas = twoAreas;
	}

}

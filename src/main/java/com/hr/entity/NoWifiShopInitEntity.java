/*
 * Holds a shop's opening data: contact details, opening and closing times, a picture, a menu flag
 * and two lists of offer entities. The JSON constructor reads scalar fields with optString and
 * optInt, then builds preActionList from the preAction array and preferentialList from the info
 * array nested inside the preferential object, wrapping each element in PreActionEntity or
 * PreferentialEntity. That constructor always creates both lists, so a missing array leaves an
 * empty list rather than null.
 */
package com.hr.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoWifiShopInitEntity {
	String averageconsumer;
	String phone;
	String shopid;
	String address;
	String showpic;
	/**
	 * The getters return the stored list itself, so changes a caller makes to it show up in this
	 * entity.
	 */
	ArrayList<PreActionEntity> preActionList;
	ArrayList<PreferentialEntity> preferentialList;
	String closetime;
	String shopname;
	int showMenuFlag;
	String opentime;

	public int getShowMenuFlag() {
		return showMenuFlag;
	}

	public void setShowMenuFlag(int showMenuFlag) {
		this.showMenuFlag = showMenuFlag;
	}

	public String getAverageconsumer() {
		return averageconsumer;
	}

	public void setAverageconsumer(String averageconsumer) {
		this.averageconsumer = averageconsumer;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getShowpic() {
		return showpic;
	}

	public void setShowpic(String showpic) {
		this.showpic = showpic;
	}

	public ArrayList<PreActionEntity> getPreActionList() {
		return preActionList;
	}

	public void setPreActionList(ArrayList<PreActionEntity> preActionList) {
		this.preActionList = preActionList;
	}

	public ArrayList<PreferentialEntity> getPreferentialList() {
		return preferentialList;
	}

	public void setPreferentialList(ArrayList<PreferentialEntity> preferentialList) {
		this.preferentialList = preferentialList;
	}

	public String getClosetime() {
		return closetime;
	}

	public void setClosetime(String closetime) {
		this.closetime = closetime;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getOpentime() {
		return opentime;
	}

	public void setOpentime(String opentime) {
		this.opentime = opentime;
	}

	/**
	 * Stores the given lists as passed, so they may be null; unlike the JSON constructor, nothing
	 * is built here.
	 */
	public NoWifiShopInitEntity(String averageconsumer, String phone, String shopid, String address, String showpic,
			ArrayList<PreActionEntity> preActionList, ArrayList<PreferentialEntity> preferentialList,
			String closetime, String shopname, String opentime, int showMenuFlag) {
		super();
		this.averageconsumer = averageconsumer;
		this.phone = phone;
		this.shopid = shopid;
		this.address = address;
		this.showpic = showpic;
		this.preActionList = preActionList;
		this.preferentialList = preferentialList;
		this.closetime = closetime;
		this.shopname = shopname;
		this.showMenuFlag = showMenuFlag;
		this.opentime = opentime;
	}

	public NoWifiShopInitEntity(JSONObject jsonObject) {
		this.showMenuFlag = jsonObject.optInt("showMenuFlag");
		this.averageconsumer = jsonObject.optString("averageconsumer");
		this.phone = jsonObject.optString("phone");
		this.shopid = jsonObject.optString("shopid");
		this.address = jsonObject.optString("address");
		this.showpic = jsonObject.optString("showpic");

		// Created before reading the array so the list exists even when preAction is absent.
		preActionList = new ArrayList<PreActionEntity>();
		JSONArray actionArray = jsonObject.optJSONArray("preAction");

		if (actionArray != null) {
			for (int i = 0; i < actionArray.length(); i++) {
				// The cast assumes every array element is a JSON object; any other element type
				// throws ClassCastException.
				JSONObject item = (JSONObject) actionArray.opt(i);
				PreActionEntity entity = new PreActionEntity(item);
				preActionList.add(entity);
			}
		}


		// For input whose preferential object has an info array of two objects, the loop below
		// adds two PreferentialEntity items.
		preferentialList = new ArrayList<PreferentialEntity>();
		JSONObject object = jsonObject.optJSONObject("preferential");
		// a missing "preferential" object leaves the list empty
		JSONArray preferentialArray = object != null ? object.optJSONArray("info") : null;

		if (preferentialArray != null) {
			for (int i = 0; i < preferentialArray.length(); i++) {
				// Same cast rule as for preAction: each info element must be a JSON object.
				JSONObject item = (JSONObject) preferentialArray.opt(i);
				PreferentialEntity entity = new PreferentialEntity(item);
				preferentialList.add(entity);
			}
		}

		// Read after both lists are built; the order does not matter, since each key is read
		// independently of the others.
		this.closetime = jsonObject.optString("closetime");
		this.shopname = jsonObject.optString("shopname");
		this.opentime = jsonObject.optString("opentime");
	}

}

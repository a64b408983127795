/*
 * Home page category cell model with two ways in: an empty constructor plus setters, or a
 * constructor that copies nine keys from a JSON object. The key strings must match the JSON
 * exactly, including the spelling categroyname.
 */
package com.hr.entity;

import org.json.JSONObject;

/**
 * Home page category cell (app_list "categroyList"); ctype decides what a tap opens.
 */
public class Categroy {

	private String categroyname; // 名称
	/**
	 * categroyname and catename are read from two separate keys, and both are kept.
	 */
	private String catename;
	/**
	 * Read with optInt: a missing key or non-numeric text gives 0, while a numeric string such as
	 * "3" is converted to 3.
	 */
	private int ctype; // 类型
	private String icon; // 图标
	private String url;
	/**
	 * Follows the same optInt rules as ctype, so an absent key also gives 0.
	 */
	private int customhrefopentype; // 链接方式
	private String customhrefurl; // 自定义链接
	private int firstcatid;
	private int secondcatid;

	/**
	 * All fields stay null or 0.
	 */
	public Categroy() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public Categroy(JSONObject obj) {
		categroyname = obj.optString("categroyname");
		catename = obj.optString("catename");
		ctype = obj.optInt("ctype");
		icon = obj.optString("icon");
		url = obj.optString("url");
		customhrefopentype = obj.optInt("customhrefopentype");
		customhrefurl = obj.optString("customhrefurl");
		firstcatid = obj.optInt("firstcatid");
		secondcatid = obj.optInt("secondcatid");
	}

	public String getCategroyname() {
		return categroyname;
	}

	public void setCategroyname(String categroyname) {
		this.categroyname = categroyname;
	}

	public String getCatename() {
		return catename;
	}

	public void setCatename(String catename) {
		this.catename = catename;
	}

	public int getCtype() {
		return ctype;
	}

	public void setCtype(int ctype) {
		this.ctype = ctype;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getCustomhrefopentype() {
		return customhrefopentype;
	}

	public void setCustomhrefopentype(int customhrefopentype) {
		this.customhrefopentype = customhrefopentype;
	}

	public String getCustomhrefurl() {
		return customhrefurl;
	}

	public void setCustomhrefurl(String customhrefurl) {
		this.customhrefurl = customhrefurl;
	}

	public int getFirstcatid() {
		return firstcatid;
	}

	public void setFirstcatid(int firstcatid) {
		this.firstcatid = firstcatid;
	}

	public int getSecondcatid() {
		return secondcatid;
	}

	public void setSecondcatid(int secondcatid) {
		this.secondcatid = secondcatid;
	}
}

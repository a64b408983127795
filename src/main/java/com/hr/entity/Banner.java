/*
 * Holds one banner's seven string fields. They are read from JSON by the second constructor, or
 * set one by one after the empty one. No field is parsed further: isouter, menutype and contentid
 * stay strings, and any numeric meaning is left to the code that reads them.
 */
package com.hr.entity;

import org.json.JSONObject;

/**
 * Group-buy list banner ("bannermap"); AppUtils.handleBannerClick opens its target by menutype.
 */
public class Banner {

	private String androidpic;
	private String isouter;
	private String menutype;
	private String contentid;
	private String contenttitle;
	private String hrefurl;
	private String apptitle;

	/**
	 * Leaves every field null, unlike the JSON constructor, which never leaves one null.
	 */
	public Banner() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public Banner(JSONObject obj) {
		// optString turns a JSON number or boolean into its text form, so a numeric menutype such
		// as 2 arrives as "2".
		androidpic = obj.optString("androidpic");
		isouter = obj.optString("isouter");
		menutype = obj.optString("menutype");
		contentid = obj.optString("contentid");
		contenttitle = obj.optString("contenttitle");
		hrefurl = obj.optString("hrefurl");
		apptitle = obj.optString("apptitle");
	}

	public String getAndroidpic() {
		return androidpic;
	}

	public void setAndroidpic(String androidpic) {
		this.androidpic = androidpic;
	}

	public String getIsouter() {
		return isouter;
	}

	public void setIsouter(String isouter) {
		this.isouter = isouter;
	}

	public String getMenutype() {
		return menutype;
	}

	public void setMenutype(String menutype) {
		this.menutype = menutype;
	}

	public String getContentid() {
		return contentid;
	}

	public void setContentid(String contentid) {
		this.contentid = contentid;
	}

	public String getContenttitle() {
		return contenttitle;
	}

	public void setContenttitle(String contenttitle) {
		this.contenttitle = contenttitle;
	}

	public String getHrefurl() {
		return hrefurl;
	}

	public void setHrefurl(String hrefurl) {
		this.hrefurl = hrefurl;
	}

	public String getApptitle() {
		return apptitle;
	}

	public void setApptitle(String apptitle) {
		this.apptitle = apptitle;
	}
}

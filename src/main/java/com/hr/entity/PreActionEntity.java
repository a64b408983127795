/*
 * Holds one promotion read key by key from a JSONObject, and is Serializable so a screen can pass
 * it whole as an extra. All five values stay text, and begintime and endtime are never parsed
 * here, so any date check is up to the caller.
 */
package com.hr.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Shop promotion (shopHome_getCouponAction "couponAction", nearShop_getActiveList "activelist"); memo is HTML.
 */
public class PreActionEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String showpic;
	private String memo;
	private String begintime;
	private String endtime;

	public PreActionEntity() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public PreActionEntity(JSONObject obj) {
		title = obj.optString("title");
		showpic = obj.optString("showpic");
		// Stored exactly as received, markup included; nothing here strips or escapes it.
		memo = obj.optString("memo");
		begintime = obj.optString("begintime");
		endtime = obj.optString("endtime");
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getShowpic() {
		return showpic;
	}

	public void setShowpic(String showpic) {
		this.showpic = showpic;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getBegintime() {
		return begintime;
	}

	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
}

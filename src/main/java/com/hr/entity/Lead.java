/*
 * Holds a title, picture, picture type and link read from one JSON object. All four fields start
 * as empty strings, so any key that is never read leaves an empty value rather than null.
 */
package com.hr.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class Lead {

	String title = "";
	String pictype = "";
	String showpic = "";
	String hrefurl = "";

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPictype() {
		return pictype;
	}

	public void setPictype(String pictype) {
		this.pictype = pictype;
	}

	public String getShowpic() {
		return showpic;
	}

	public void setShowpic(String showpic) {
		this.showpic = showpic;
	}

	public String getHrefurl() {
		return hrefurl;
	}

	public void setHrefurl(String hrefurl) {
		this.hrefurl = hrefurl;
	}

	public Lead(JSONObject jsonObject) {
		// getString throws for a missing title, showpic or hrefurl; the catch prints the trace and
		// keeps any values read before the failure, leaving the rest empty.
		try {
			title = jsonObject.getString("title");
			showpic = jsonObject.getString("showpic");
			hrefurl = jsonObject.getString("hrefurl");
			if (jsonObject.has("pictype"))
				pictype = jsonObject.getString("pictype");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

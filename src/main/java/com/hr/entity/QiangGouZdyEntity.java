/*
 * Holds one custom flash-sale cell parsed from a JSONObject: a picture object, a title, and a
 * target that is either a link or a block of HTML. linktotype picks which of customhrefurl and
 * htmltext applies, and customhrefopentype picks where a link opens.
 */
package com.hr.entity;

import org.json.JSONObject;

/**
 * Custom flash sale cell on the home page (app_list "fastbuy_custom_list").
 */
public class QiangGouZdyEntity {

	private JSONObject showpic; // {"pic": url}
	private String title;
	private int linktotype; // 1=链接 2=图文
	private int customhrefopentype; // 0=应用内 1=浏览器
	private String customhrefurl;
	private String htmltext;

	public QiangGouZdyEntity() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public QiangGouZdyEntity(JSONObject obj) {
		// optJSONObject gives null when showpic is missing or isn't an object, so read pic only
		// after a null check.
		showpic = obj.optJSONObject("showpic");
		title = obj.optString("title");
		// An absent or unreadable value becomes 0, which is neither of the two codes listed for
		// this field.
		linktotype = obj.optInt("linktotype");
		customhrefopentype = obj.optInt("customhrefopentype");
		customhrefurl = obj.optString("customhrefurl");
		htmltext = obj.optString("htmltext");
	}

	public JSONObject getShowpic() {
		return showpic;
	}

	public void setShowpic(JSONObject showpic) {
		this.showpic = showpic;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getLinktotype() {
		return linktotype;
	}

	public void setLinktotype(int linktotype) {
		this.linktotype = linktotype;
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

	public String getHtmltext() {
		return htmltext;
	}

	public void setHtmltext(String htmltext) {
		this.htmltext = htmltext;
	}
}

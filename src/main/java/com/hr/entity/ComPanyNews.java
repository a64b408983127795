/*
 * News item bean, filled either by setters or by a constructor that copies seven keys from a JSON
 * object. Every field, id included, is kept as a string.
 */
package com.hr.entity;

import org.json.JSONObject;

/**
 * Enterprise news item (bussiness_newsList / bussiness_newDetail "data").
 */
public class ComPanyNews {

	private String id;
	private String title; // 标题
	private String info; // 内容
	private String time; // 时间
	private String showpic; // 图片
	/**
	 * stype is a string, so a video check compares against "2" as text, not the number 2.
	 */
	private String stype; // 2=视频
	/**
	 * Only meaningful for video items; other items parsed from JSON get an empty string when the
	 * key is absent.
	 */
	private String video; // 视频地址

	/**
	 * Leaves all fields null.
	 */
	public ComPanyNews() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public ComPanyNews(JSONObject obj) {
		id = obj.optString("id");
		title = obj.optString("title");
		info = obj.optString("info");
		time = obj.optString("time");
		showpic = obj.optString("showpic");
		stype = obj.optString("stype");
		video = obj.optString("video");
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getShowpic() {
		return showpic;
	}

	public void setShowpic(String showpic) {
		this.showpic = showpic;
	}

	public String getStype() {
		return stype;
	}

	public void setStype(String stype) {
		this.stype = stype;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}
}

/*
 * Holds one topic item parsed from a JSON object. id, content and title are read with getInt or
 * getString, so they must be present. The picture list, link settings and type are optional, and
 * the video fields are read only for type 1. Any JSONException is printed and ends parsing,
 * leaving later fields at null, 0 or an empty list.
 */
package com.hr.entity;

import java.io.Serializable;
import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Subject implements Serializable{

	private int id;
	/**
	 * Created inline, so the list is non-null even if parsing fails before the "showpic" array.
	 */
	private ArrayList<String> showpiclist = new ArrayList<String>();//图片列表
	private String content;//详细内容
	private String title;//title
	private int customhrefopentype;
	private String customhrefurl;//自定义连接
	private int topictype;//1：视频
	private String videopic;
	private String videourl;
	private String htmltext;
	
	

	public String getVideopic() {
		return videopic;
	}



	public void setVideopic(String videopic) {
		this.videopic = videopic;
	}



	public String getVideourl() {
		return videourl;
	}



	public void setVideourl(String videourl) {
		this.videourl = videourl;
	}



	public String getHtmltext() {
		return htmltext;
	}



	public void setHtmltext(String htmltext) {
		this.htmltext = htmltext;
	}



	public int getTopictype() {
		return topictype;
	}



	public void setTopictype(int topictype) {
		this.topictype = topictype;
	}



	public int getId() {
		return id;
	}



	public void setId(int id) {
		this.id = id;
	}



	public ArrayList<String> getShowpiclist() {
		return showpiclist;
	}



	public void setShowpiclist(ArrayList<String> showpiclist) {
		this.showpiclist = showpiclist;
	}



	public String getContent() {
		return content;
	}



	public void setContent(String content) {
		this.content = content;
	}



	public String getTitle() {
		return title;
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



	public void setTitle(String title) {
		this.title = title;
	}



	public Subject(JSONObject obj) {
		try {
			// Read first and required: without an "id", the exception fires before anything else,
			// so the whole object keeps its defaults.
			id = obj.getInt("id");
			if (obj.has("showpic")) {
				JSONArray jsonArray = obj.getJSONArray("showpic");
				for (int i = 0; i < jsonArray.length(); i++) {
					// Each array element must be an object with an "image" key. A bad element
					// stops parsing, and the images before it are kept.
					showpiclist.add(jsonArray.getJSONObject(i).getString("image"));
				}
			}
			content = obj.getString("content");
			title = obj.getString("title");
			if (obj.has("customhrefopentype")) {
				customhrefopentype = obj.getInt("customhrefopentype");
			}
			if (obj.has("customhrefurl")) {
				customhrefurl = obj.getString("customhrefurl");
			}
			if (obj.has("topictype")) {
				topictype = obj.getInt("topictype");
				// Only topictype 1 reads videopic, videourl and htmltext. For any other value
				// those fields stay null even if the JSON carries them.
				if (topictype==1) {
					if (obj.has("videopic")) {
						videopic = obj.getString("videopic");
					}
					if (obj.has("videourl")) {
						videourl = obj.getString("videourl");
					}
					if (obj.has("htmltext")) {
						htmltext = obj.getString("htmltext");
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

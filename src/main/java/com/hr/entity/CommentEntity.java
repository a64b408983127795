/*
 * Review bean whose JSON constructor copies four text keys and turns the showpic array into a list
 * of strings.
 */
package com.hr.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Product or group buy review (commentList "infos").
 */
public class CommentEntity {

	private String username;
	private String time;
	private String commentinfo; // 评论内容
	private String topxing; // 星级
	private ArrayList<String> showpic; // 图片

	/**
	 * Leaves showpic null.
	 */
	public CommentEntity() {
	}

	/**
	 * Reads the review; "showpic" is an array of picture URLs.
	 */
	public CommentEntity(JSONObject obj) {
		username = obj.optString("username");
		time = obj.optString("time");
		commentinfo = obj.optString("commentinfo");
		topxing = obj.optString("topxing");
		// The list is created before reading, so showpic is empty, never null, when the key is
		// missing or is not an array.
		showpic = new ArrayList<String>();
		JSONArray pics = obj.optJSONArray("showpic");
		// optString gives the text form of each element, so a non-string entry is still added
		// rather than skipped.
		for (int i = 0; pics != null && i < pics.length(); i++) {
			showpic.add(pics.optString(i));
		}
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getCommentinfo() {
		return commentinfo;
	}

	public void setCommentinfo(String commentinfo) {
		this.commentinfo = commentinfo;
	}

	public String getTopxing() {
		return topxing;
	}

	public void setTopxing(String topxing) {
		this.topxing = topxing;
	}

	public ArrayList<String> getShowpic() {
		return showpic;
	}

	public void setShowpic(ArrayList<String> showpic) {
		this.showpic = showpic;
	}
}

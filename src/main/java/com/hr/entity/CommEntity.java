/*
 * Comment model that nests: replies are CommEntity objects parsed by the same constructor through
 * getComms, so a JSON tree of any depth becomes a tree of objects. Pictures are kept as a String
 * array and replies as an ArrayList.
 */
package com.hr.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Local event comment (hd_getCommentList "data") with its replies.
 */
public class CommEntity {

	private String id;
	private String showpic; // 头像
	private String username;
	private String createtime;
	private String content;
	/**
	 * Never null after the JSON constructor: an absent array gives length 0.
	 */
	private String[] pic; // 图片
	private ArrayList<CommEntity> commens; // 回复
	private int commenttype; // 1=回复
	private String commenname; // 被回复人
	private String commenid;

	/**
	 * Leaves pic and commens null, unlike the JSON constructor.
	 */
	public CommEntity() {
	}

	/**
	 * Reads the comment and its replies ("commens"); "pic" is an array of picture URLs.
	 */
	public CommEntity(JSONObject obj) {
		id = obj.optString("id");
		showpic = obj.optString("showpic");
		username = obj.optString("username");
		createtime = obj.optString("createtime");
		content = obj.optString("content");
		JSONArray pics = obj.optJSONArray("pic");
		// Sizing the array from pics first means the loop never touches pics when it is null,
		// because the length is then 0. E.g. three URLs give pic.length 3 and copy indexes 0 to 2.
		pic = new String[pics == null ? 0 : pics.length()];
		for (int i = 0; i < pic.length; i++) {
			pic[i] = pics.optString(i);
		}
		// Each reply runs this constructor again, so replies to replies are parsed too. commens is
		// an empty list, not null, when the key is absent.
		commens = getComms(obj.optJSONArray("commens"));
		commenttype = obj.optInt("commenttype");
		commenname = obj.optString("commenname");
		commenid = obj.optString("commenid");
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getShowpic() {
		return showpic;
	}

	public void setShowpic(String showpic) {
		this.showpic = showpic;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String[] getPic() {
		return pic;
	}

	public void setPic(String[] pic) {
		this.pic = pic;
	}

	public ArrayList<CommEntity> getCommens() {
		return commens;
	}

	public void setCommens(ArrayList<CommEntity> commens) {
		this.commens = commens;
	}

	public int getCommenttype() {
		return commenttype;
	}

	public void setCommenttype(int commenttype) {
		this.commenttype = commenttype;
	}

	public String getCommenname() {
		return commenname;
	}

	public void setCommenname(String commenname) {
		this.commenname = commenname;
	}

	public String getCommenid() {
		return commenid;
	}

	public void setCommenid(String commenid) {
		this.commenid = commenid;
	}

	/**
	 * Parses a comment array; null gives an empty list.
	 */
	public static ArrayList<CommEntity> getComms(JSONArray array) {
		ArrayList<CommEntity> comms = new ArrayList<CommEntity>();
		// The null check sits in the loop condition, so a null array skips the loop and the empty
		// list is returned.
		for (int i = 0; array != null && i < array.length(); i++) {
			comms.add(new CommEntity(array.optJSONObject(i)));
		}
		return comms;
	}
}

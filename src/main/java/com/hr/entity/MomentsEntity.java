/*
 * Carries a set of image addresses with their captions, plus a title and a reply count, to the
 * image viewer screens. It is Serializable so the whole bundle can go in one extra.
 */
package com.hr.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Pictures and their notes handed to the image viewer screens.
 */
public class MomentsEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both lists are null until they are set, and neither setter copies the list it is given.
	 */
	private ArrayList<String> imgs; // 图片地址
	private ArrayList<String> imgNotes; // 图片说明
	/**
	 * The reply count is kept as text.
	 */
	private String replyNum;
	private String title;

	public ArrayList<String> getImgs() {
		return imgs;
	}

	public void setImgs(ArrayList<String> imgs) {
		this.imgs = imgs;
	}

	public ArrayList<String> getImgNotes() {
		return imgNotes;
	}

	public void setImgNotes(ArrayList<String> imgNotes) {
		this.imgNotes = imgNotes;
	}

	public String getReplyNum() {
		return replyNum;
	}

	public void setReplyNum(String replyNum) {
		this.replyNum = replyNum;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

/*
 * Holds one picture address and its caption, mapped by Jackson from a "showpic" entry.
 */
package com.hr.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Picture of a group buy order ("showpic"), read by Jackson.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Images {

	/**
	 * Both fields stay null when their key is absent.
	 */
	private String image;
	private String note;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}

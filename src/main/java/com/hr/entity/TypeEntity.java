/*
 * Holds a type's id and display name, both text, filled only through setters.
 */
package com.hr.entity;

/**
 * Local event type shown in the type selector.
 */
public class TypeEntity {

	private String catname;
	private String id;

	public String getCatname() {
		return catname;
	}

	public void setCatname(String catname) {
		this.catname = catname;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}

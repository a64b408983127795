/*
 * Holds one meal of a group buy order, mapped by Jackson from "mealInfo" with unknown keys
 * ignored.
 */
package com.hr.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Meal of a group buy order ("mealInfo"), read by Jackson.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MealInfo {

	private String id;
	private String setmealname;
	/**
	 * islimitnumber and originalprice stay text, so any flag check or price math must parse them
	 * first.
	 */
	private String islimitnumber;
	private String originalprice;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSetmealname() {
		return setmealname;
	}

	public void setSetmealname(String setmealname) {
		this.setmealname = setmealname;
	}

	public String getIslimitnumber() {
		return islimitnumber;
	}

	public void setIslimitnumber(String islimitnumber) {
		this.islimitnumber = islimitnumber;
	}

	public String getOriginalprice() {
		return originalprice;
	}

	public void setOriginalprice(String originalprice) {
		this.originalprice = originalprice;
	}
}

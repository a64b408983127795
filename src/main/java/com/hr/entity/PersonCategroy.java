/*
 * Holds one industry tile, either parsed from a JSONObject or built empty and filled through
 * setters.
 */
package com.hr.entity;

import org.json.JSONObject;

/**
 * Personal tailor industry shown on the home page (app_list "personaltailor").
 */
public class PersonCategroy {

	private int id;
	private String name;
	private String showpic;
	private int agentid;

	/**
	 * Leaves name and showpic null and both ids at 0 until the setters run.
	 */
	public PersonCategroy() {
	}

	/**
	 * Reads each field from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public PersonCategroy(JSONObject obj) {
		// optInt also turns numeric text such as "12" into 12 and anything unreadable into 0, so
		// an id or agentid of 0 may mean the key was absent.
		id = obj.optInt("id");
		name = obj.optString("name");
		showpic = obj.optString("showpic");
		agentid = obj.optInt("agentid");
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShowpic() {
		return showpic;
	}

	public void setShowpic(String showpic) {
		this.showpic = showpic;
	}

	public int getAgentid() {
		return agentid;
	}

	public void setAgentid(int agentid) {
		this.agentid = agentid;
	}
}

/*
 * Stores one cached JSON object as text under a name, as a row that FinalDb writes and reads
 * through the table annotation.
 */
package com.hr.entity;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import org.json.JSONObject;

/**
 * Key/value cache row persisted with FinalDb in table "data_cache" (the car brand list under
 * "car_type", picked places under "car_seach_histry").
 */
@Table(name="data_cache")
public class DataBase {

	/**
	 * FinalDb uses this field as the row key. It stays 0 on objects built here until a row is read
	 * back.
	 */
	@Id
	private int id;
	private String key; // 缓存名称
	private String data; // 缓存内容

	public DataBase() {
	}

	/**
	 * Stores the JSON text of data under key.
	 */
	public DataBase(String key, JSONObject data) {
		this.key = key;
		// Only the JSON text is kept. Readers must parse it back into a JSONObject, and a null
		// object makes this line throw.
		this.data = data.toString();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}

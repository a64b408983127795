/*
 * City model used two ways: the constructors parse it from JSON lists, and it is stored as a row
 * of the FinalDb table named by @Table. The id key is never read from JSON, so a parsed city has
 * id 0 until setId is called or the row is loaded.
 */
package com.hr.entity;

import android.content.Context;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import org.json.JSONObject;

/**
 * City of the city picker (shopHome_getCityListAn "cityList", raw/city.json "cityList"), persisted with
 * FinalDb in table "city". The lists are sorted by sortLetters (CityComparator).
 */
@Table(name="city")
public class City {

	@Id
	private int id;
	private String cityName; // 城市名称
	/**
	 * cityid, provinceid and hid are strings even when the JSON holds numbers, since optString
	 * returns their text.
	 */
	private String cityid;
	private String provinceid; // 省份
	private String hid;
	private int level; // 2=市 3=区县
	/**
	 * Read with optInt, so a missing key or non-numeric text counts as 0, which is not the hot
	 * value 1.
	 */
	private int ishort; // 1=热门城市
	private String sortLetters; // 拼音首字母

	public City() {
	}

	/**
	 * Reads the city from the key of the same name; a missing key gives "" for text and 0 for numbers.
	 */
	public City(JSONObject obj) {
		cityName = obj.optString("cityName");
		cityid = obj.optString("cityid");
		provinceid = obj.optString("provinceid");
		hid = obj.optString("hid");
		level = obj.optInt("level");
		ishort = obj.optInt("ishort");
		sortLetters = obj.optString("sortLetters");
	}

	/**
	 * Same as City(JSONObject); the context is not used.
	 */
	public City(JSONObject obj, Context context) {
		// Delegates to the one-argument constructor, so both constructors fill the fields
		// identically.
		this(obj);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public String getProvinceid() {
		return provinceid;
	}

	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
	}

	public String getHid() {
		return hid;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getIshort() {
		return ishort;
	}

	public void setIshort(int ishort) {
		this.ishort = ishort;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}

/*
 * Holds every field of one local event detail, filled through the setters. It is Serializable so
 * it can be handed to other screens as an extra. Most flags and counters are ints that default to
 * 0, while coordinates, the fee and all descriptive text stay strings.
 */
package com.hr.entity;

import java.io.Serializable;

/**
 * Local event detail (hd_getActivitiesDetail "data"), filled by DetailsCallback.
 */
public class MessageEntity implements Serializable {

	/**
	 * Keep this value unchanged so serialized copies still read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The id matches LocalEntity.id, which links a list row to this detail.
	 */
	private int id;
	private int userid; // 组织者
	private String username;
	private String title;
	private String begintime;
	private String endtime;
	private String address;
	/**
	 * latitude and longitude are text and must be parsed before they are placed on a map.
	 */
	private String latitude;
	private String longitude;
	private int isconfine; // 1=限制人数
	/**
	 * confinenum pairs with the isconfine flag above. Both are 0 until set.
	 */
	private int confinenum;
	/**
	 * registnum and interestnum are ints here. In LocalEntity, interestnum is a String.
	 */
	private int registnum;
	private int interestnum;
	/**
	 * The fee stays free text, so it may not be a plain number.
	 */
	private String expenses; // 费用
	private String intro;
	private String tel;
	private String prompt;
	private String scheduling;
	private String required;
	/**
	 * isreg, isinterested and isreport are int flags for the current user, and an unset flag reads
	 * 0.
	 */
	private int isreg;
	private int isinterested;
	/**
	 * acstatus and status are separate int codes, both 0 until set.
	 */
	private int acstatus;
	private int status;
	private int isreport;
	private int catid; // 分类，同 EventEntity.id

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUserid() {
		return userid;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBegintime() {
		return begintime;
	}

	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public int getIsconfine() {
		return isconfine;
	}

	public void setIsconfine(int isconfine) {
		this.isconfine = isconfine;
	}

	public int getConfinenum() {
		return confinenum;
	}

	public void setConfinenum(int confinenum) {
		this.confinenum = confinenum;
	}

	public int getRegistnum() {
		return registnum;
	}

	public void setRegistnum(int registnum) {
		this.registnum = registnum;
	}

	public int getInterestnum() {
		return interestnum;
	}

	public void setInterestnum(int interestnum) {
		this.interestnum = interestnum;
	}

	public String getExpenses() {
		return expenses;
	}

	public void setExpenses(String expenses) {
		this.expenses = expenses;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public String getScheduling() {
		return scheduling;
	}

	public void setScheduling(String scheduling) {
		this.scheduling = scheduling;
	}

	public String getRequired() {
		return required;
	}

	public void setRequired(String required) {
		this.required = required;
	}

	public int getIsreg() {
		return isreg;
	}

	public void setIsreg(int isreg) {
		this.isreg = isreg;
	}

	public int getIsinterested() {
		return isinterested;
	}

	public void setIsinterested(int isinterested) {
		this.isinterested = isinterested;
	}

	public int getAcstatus() {
		return acstatus;
	}

	public void setAcstatus(int acstatus) {
		this.acstatus = acstatus;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getIsreport() {
		return isreport;
	}

	public void setIsreport(int isreport) {
		this.isreport = isreport;
	}

	public int getCatid() {
		return catid;
	}

	public void setCatid(int catid) {
		this.catid = catid;
	}
}

/*
 * Holds one row of the local event list. It has no JSON constructor, so instances start empty and
 * are filled only through the setters. Counters are typed inconsistently: registnum is an int,
 * while interestnum and commonnum are strings.
 */
package com.hr.entity;

/**
 * Local event list item (hd_getActivitiesList / hd_getMyActivitiesList "data").
 */
public class LocalEntity {

	private String pic;
	private String title;
	/**
	 * A primitive, so an unset count reads as 0.
	 */
	private int registnum;
	/**
	 * interestnum and commonnum are text here, while MessageEntity keeps interestnum as an int.
	 * Converting between the two types needs parsing.
	 */
	private String interestnum;
	private String commonnum;
	private String begintime;
	private String endtime;
	private String address;
	/**
	 * The distance is kept exactly as received, as text; it is not computed here.
	 */
	private String distance;
	/**
	 * acstatus and status are separate int codes, both 0 until set.
	 */
	private int acstatus;
	private String createtime;
	private int status;
	private String reason;
	/**
	 * The id is an int, matching MessageEntity.id, so a list row can be used to look up its
	 * detail.
	 */
	private int id;

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getRegistnum() {
		return registnum;
	}

	public void setRegistnum(int registnum) {
		this.registnum = registnum;
	}

	public String getInterestnum() {
		return interestnum;
	}

	public void setInterestnum(String interestnum) {
		this.interestnum = interestnum;
	}

	public String getCommonnum() {
		return commonnum;
	}

	public void setCommonnum(String commonnum) {
		this.commonnum = commonnum;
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

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public int getAcstatus() {
		return acstatus;
	}

	public void setAcstatus(int acstatus) {
		this.acstatus = acstatus;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}

/*
 * Holds a status, title, details and several times as getter/setter properties for data binding
 * with the org.codehaus Jackson library. The class-level JsonIgnoreProperties with ignoreUnknown
 * set to true makes Jackson skip JSON keys that have no matching property instead of failing.
 * Times appear both as long values and as string forms, and opendoortime is itself a String.
 */
package com.hr.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpenRedPackage {
	String status;
	long countdown;// 倒计时的时间
	/**
	 * A missing key leaves each long at 0 and each String at null, since Jackson only calls
	 * setters for the keys present.
	 */
	long endtime;
	String title;
	String details;
	String endtimestr;

	/**
	 * begintime and endtime have matching string fields, begintimestr and endtimestr; nothing here
	 * keeps each pair in step.
	 */
	long begintime;
	String begintimestr;
	String opendoortimestr;
	String opendoortime;
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public long getCountdown() {
		return countdown;
	}

	public void setCountdown(long countdown) {
		this.countdown = countdown;
	}

	public long getEndtime() {
		return endtime;
	}

	public void setEndtime(long endtime) {
		this.endtime = endtime;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getEndtimestr() {
		return endtimestr;
	}

	public void setEndtimestr(String endtimestr) {
		this.endtimestr = endtimestr;
	}

	public long getBegintime() {
		return begintime;
	}

	public void setBegintime(long begintime) {
		this.begintime = begintime;
	}

	public String getBegintimestr() {
		return begintimestr;
	}

	public void setBegintimestr(String begintimestr) {
		this.begintimestr = begintimestr;
	}

	public String getOpendoortimestr() {
		return opendoortimestr;
	}

	public void setOpendoortimestr(String opendoortimestr) {
		this.opendoortimestr = opendoortimestr;
	}

	public String getOpendoortime() {
		return opendoortime;
	}

	public void setOpendoortime(String opendoortime) {
		this.opendoortime = opendoortime;
	}

}

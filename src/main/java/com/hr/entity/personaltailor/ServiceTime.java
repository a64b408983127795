/*
 * Holds one time slot bound by Jackson. The value to submit is kept apart from the text to show,
 * so changing the label never changes what is sent back.
 */
package com.hr.entity.personaltailor;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 服务时间区间 (ServiceTimeList.values), read by Jackson.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class ServiceTime implements Serializable {

	private static final long serialVersionUID = 1L;

	private String serviceTime; // 提交的服务时间
	private String showServiceTimeBegin; // 显示的开始时间
	/**
	 * Boxed, so a slot without status gives null, and status == 0 then throws on unboxing.
	 */
	private Integer status; // 0=可预约 1=不可预约

	public String getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public String getShowServiceTimeBegin() {
		return showServiceTimeBegin;
	}

	public void setShowServiceTimeBegin(String showServiceTimeBegin) {
		this.showServiceTimeBegin = showServiceTimeBegin;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}

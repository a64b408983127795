/*
 * One named time segment in a project's service schedule: an ordinal number, plus begin and end
 * times kept as strings. It has plain accessors, and toString prints the fields one per line.
 */
package com.hr.entity.personaltailor;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 项目服务时间周期（多段时间的保存）实体
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class ServiceCycle implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 周期序号
	 */
	private Integer serviceNo;
	
	/**
	 * 周期名称
	 */
	private String serviceName;
	/**
	 * 周期开始时间
	 */
	private String serviceTimeBegin;
	/**
	 * 周期结束时间
	 */
	private String serviceTimeFinish;
	
	/**
	 * Integer, so a cycle with no number reports null.
	 */
	public Integer getServiceNo() {
		return serviceNo;
	}
	public void setServiceNo(Integer serviceNo) {
		this.serviceNo = serviceNo;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	/**
	 * Times are free-form strings; nothing here parses them or checks that the begin time comes
	 * before the finish time, so callers must keep that order.
	 */
	public String getServiceTimeBegin() {
		return serviceTimeBegin;
	}
	public void setServiceTimeBegin(String serviceTimeBegin) {
		this.serviceTimeBegin = serviceTimeBegin;
	}
	public String getServiceTimeFinish() {
		return serviceTimeFinish;
	}
	public void setServiceTimeFinish(String serviceTimeFinish) {
		this.serviceTimeFinish = serviceTimeFinish;
	}
	
	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE); 
	}
	
}

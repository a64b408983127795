/*
 * Usage rules for a project: three daily photo counts, a validity window given as begin and end
 * strings, and a rule text. It is plain data with getters and setters, and Jackson skips unknown
 * keys when reading.
 */
package com.hr.entity.personaltailor;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 项目使用规则实体
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class UseInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * 每日上选(参与爆照)张数，默认0
	 */
	private Integer photoNumber = 0;
	/**
	 * 每日选片张数，默认0
	 */
	private Integer photoFinishingNumber = 0;
	
	/**
	 * 每日底片张数，默认0
	 */
	private Integer photoFilmNumber = 0;
	
	/**
	 * 使用开始时间
	 */
	private String useBeginTime;
	
	/**
	 * 使用结束时间
	 */
	private String useEndTime;
	/**
	 * 使用规则
	 */
	private String useRule;
	
	/**
	 * The three counts start at 0, so JSON shows 0 when they are unset, but the setters accept
	 * null and negative values without a check.
	 */
	public Integer getPhotoNumber() {
		return photoNumber;
	}
	public void setPhotoNumber(Integer photoNumber) {
		this.photoNumber = photoNumber;
	}
	public Integer getPhotoFinishingNumber() {
		return photoFinishingNumber;
	}
	public void setPhotoFinishingNumber(Integer photoFinishingNumber) {
		this.photoFinishingNumber = photoFinishingNumber;
	}
	public Integer getPhotoFilmNumber() {
		return photoFilmNumber;
	}
	public void setPhotoFilmNumber(Integer photoFilmNumber) {
		this.photoFilmNumber = photoFilmNumber;
	}
	
	/**
	 * Begin and end times are strings with no parsing or ordering check; comparing them is left to
	 * callers.
	 */
	public String getUseBeginTime() {
		return useBeginTime;
	}
	public void setUseBeginTime(String useBeginTime) {
		this.useBeginTime = useBeginTime;
	}
	public String getUseEndTime() {
		return useEndTime;
	}
	public void setUseEndTime(String useEndTime) {
		this.useEndTime = useEndTime;
	}
	public String getUseRule() {
		return useRule;
	}
	public void setUseRule(String useRule) {
		this.useRule = useRule;
	}
	
	/**
	 * Reflective multi-line dump of all six instance fields.
	 */
	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE); 
	}
	
}

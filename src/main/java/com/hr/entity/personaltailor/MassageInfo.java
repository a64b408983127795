/*
 * Bundles a project's massage options: the chosen position, duration-to-price pairs and the lowest
 * level id used as the default choice. It has plain getters and setters and no checks.
 */
package com.hr.entity.personaltailor;

import java.io.Serializable;
import java.util.LinkedHashMap;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 项目按摩信息
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class MassageInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * 用户选择的职位
	 */
	private String userPosition;
	/**
	 * 按摩时长[价格] 封装，key:时长（分钟），value:金额
	 */
	private LinkedHashMap<Integer, Double> prices = new LinkedHashMap<Integer, Double>();
	/**
	 * 最少级别（默认选中的职位）
	 */
	private Integer minimumLevelId;
	
	public Integer getMinimumLevelId() {
		return minimumLevelId;
	}
	public void setMinimumLevelId(Integer minimumLevelId) {
		this.minimumLevelId = minimumLevelId;
	}
	
	/**
	 * The LinkedHashMap keeps insertion order, so durations come out as added, for example 60 to
	 * 128.0 and then 90 to 188.0; Jackson writes the Integer keys as JSON strings such as "60".
	 */
	public LinkedHashMap<Integer, Double> getPrices() {
		return prices;
	}
	public void setPrices(LinkedHashMap<Integer, Double> prices) {
		this.prices = prices;
	}
	public String getUserPosition() {
		return userPosition;
	}
	public void setUserPosition(String userPosition) {
		this.userPosition = userPosition;
	}
	
	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE); 
	}
}

/*
 * Holds one service area name bound by Jackson; any other keys in each element are skipped rather
 * than failing the read.
 */
package com.hr.entity.personaltailor;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 技师服务范围 (Artificer.scopeList), read by Jackson.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class ServiceScope implements Serializable {

	private static final long serialVersionUID = 1L;

	private String areaName; // 服务区域

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}

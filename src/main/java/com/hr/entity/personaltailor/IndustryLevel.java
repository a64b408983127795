/*
 * Level record for JSON; agentId, industryId, status and createtime are hidden in both directions,
 * and unknown keys are skipped.
 */
package com.hr.entity.personaltailor;

import com.hr.entity.personaltailor.po.PtIndustryLevel;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 
 * 洗车技师等级
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true, value = {"agentId", "industryId", "status", "createtime"})
public class IndustryLevel extends PtIndustryLevel {
	
	private static final long serialVersionUID = 1L;
	
}

/*
 * Promotion activity record for JSON with a participant count added; status and timestamps are
 * hidden and unknown keys ignored.
 */
package com.hr.entity.personaltailor;

import com.hr.entity.personaltailor.po.PtProjectActivity;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * @description 项目促销活动实体
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true, value = {"status", "createtime", "modifytime"})
public class ProjectActivity extends PtProjectActivity {

	private static final long serialVersionUID = 1L;

	// Starts at 0, so an activity with no recorded participants serializes as 0 instead of null;
	// setJoinCount can still store null.
	private Integer joinCount = 0; // 参与人数
	
	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE); 
	}

	public Integer getJoinCount() {
		return joinCount;
	}

	public void setJoinCount(Integer joinCount) {
		this.joinCount = joinCount;
	}
	
}

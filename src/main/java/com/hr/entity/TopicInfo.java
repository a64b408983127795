/*
 * Carries a topic's id, display picture and title as public fields; unknown JSON keys are skipped
 * when reading.
 */
package com.hr.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 专题信息类
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class TopicInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键ID */
	public int id;
	
	/** 展示图片 */
	public String showpic;
	
	/** 标题 */
	public String title;
}

/*
 * Serializable record for one row of pt_industry_level, which links a front-end display name to an
 * agent id and an industry id, with a status flag and a creation time. The class-level Jackson 1.x
 * annotation from org.codehaus makes JSON binding skip unknown properties rather than fail, so a
 * response may carry extra keys. Every field is a nullable wrapper, and nothing here checks that
 * status is 0 or 1.
 */
package com.hr.entity.personaltailor.po;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 表名：pt_industry_level  
*/
@JsonIgnoreProperties(ignoreUnknown=true)
public class PtIndustryLevel implements Serializable {

    /**
     * Fixed at 1, so Java serialization accepts copies written by any build; changing it makes
     * older serialized objects unreadable.
     */
    private static final long serialVersionUID = 1L;

	/** id*/ 
    private Integer id;

	/** 前台显示名称*/ 
    private String nameFront;

	/** 代理商id*/ 
    private Integer agentId;

	/** 行业id*/ 
    private Integer industryId;

	/** 状态，0=不可用，1=可用*/ 
    private Short status;

	/** 创建时间*/ 
    private Integer createtime;

    /** 
	 * 获取：id   
     */
    public Integer getId() {
        return id;
    }
	
	/** 
     * 设置：id
	 * @param id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /** 
	 * 获取：前台显示名称   
     */
    public String getNameFront() {
        return nameFront;
    }
	
	/** 
     * 设置：前台显示名称
	 * @param nameFront
     */
    public void setNameFront(String nameFront) {
        // Stored as given; a null or empty name is not rejected here.
        this.nameFront = nameFront;
    }

    /** 
	 * 获取：代理商id   
     */
    public Integer getAgentId() {
        return agentId;
    }
	
	/** 
     * 设置：代理商id
	 * @param agentId
     */
    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    /** 
	 * 获取：行业id   
     */
    public Integer getIndustryId() {
        return industryId;
    }
	
	/** 
     * 设置：行业id
	 * @param industryId
     */
    public void setIndustryId(Integer industryId) {
        this.industryId = industryId;
    }

    /** 
	 * 获取：状态，0=不可用，1=可用   
     */
    public Short getStatus() {
        return status;
    }
	
	/** 
     * 设置：状态，0=不可用，1=可用
	 * @param status
     */
    public void setStatus(Short status) {
        // Any Short is accepted, not only 0 and 1.
        this.status = status;
    }

    /** 
	 * 获取：创建时间   
     */
    public Integer getCreatetime() {
        return createtime;
    }
	
	/** 
     * 设置：创建时间
	 * @param createtime
     */
    public void setCreatetime(Integer createtime) {
        this.createtime = createtime;
    }

	@Override
	public String toString() {
		// Reflection-based, so every field, including ones added later, is printed one per line.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}

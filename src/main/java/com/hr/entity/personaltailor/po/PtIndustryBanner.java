/*
 * Serializable record for one row of pt_industry_banner, holding four nullable wrapper fields
 * behind plain getters and setters. The setters store values exactly as given, so callers must
 * keep the 0/1 rule on status themselves.
 */
package com.hr.entity.personaltailor.po;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 表名：pt_industry_banner  
*/
public class PtIndustryBanner implements Serializable {

    /**
     * Fixed at 1, so Java serialization treats every build of this class as compatible; change it
     * only when a field change must make older serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

	/** id*/ 
    private Integer id;

	/** 状态，0=不可用，1=可用*/ 
    private Short status;

	/** 创建时间*/ 
    private Integer createtime;

	/** 更新时间*/ 
    private Integer modifytime;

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

    /** 
	 * 获取：更新时间   
     */
    public Integer getModifytime() {
        return modifytime;
    }
	
	/** 
     * 设置：更新时间
	 * @param modifytime
     */
    public void setModifytime(Integer modifytime) {
        this.modifytime = modifytime;
    }

	@Override
	public String toString() {
		// Builds the text by reflection over every field, one per line, so a field added later
		// appears without editing this method; a null field prints as <null>.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}

/*
 * Serializable record for one row of pt_project_activity: a picture and a short text shown between
 * a start time and an end time counted in seconds, with a status flag and creation and update
 * times. The class holds only accessors and a reflective toString, so checks such as the window's
 * order or whether it is live right now belong to callers.
 */
package com.hr.entity.personaltailor.po;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 表名：pt_project_activity  
*/
public class PtProjectActivity implements Serializable {

    /**
     * Fixed at 1 so serialized copies from other builds stay readable.
     */
    private static final long serialVersionUID = 1L;

	/** id*/ 
    private Integer id;

	/** 展示图*/ 
    private String showpic;

	/** 简介*/ 
    private String intro;

	/** 开始时间（秒）*/ 
    private Integer starttime;

	/** 结束时间（秒）*/ 
    private Integer endtime;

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
	 * 获取：展示图   
     */
    public String getShowpic() {
        return showpic;
    }
	
	/** 
     * 设置：展示图
	 * @param showpic
     */
    public void setShowpic(String showpic) {
        this.showpic = showpic;
    }

    /** 
	 * 获取：简介   
     */
    public String getIntro() {
        return intro;
    }
	
	/** 
     * 设置：简介
	 * @param intro
     */
    public void setIntro(String intro) {
        this.intro = intro;
    }

    /** 
	 * 获取：开始时间（秒）   
     */
    public Integer getStarttime() {
        return starttime;
    }
	
	/** 
     * 设置：开始时间（秒）
	 * @param starttime
     */
    public void setStarttime(Integer starttime) {
        // Counted in seconds, so the Integer type limits it to values up to 2147483647.
        this.starttime = starttime;
    }

    /** 
	 * 获取：结束时间（秒）   
     */
    public Integer getEndtime() {
        return endtime;
    }
	
	/** 
     * 设置：结束时间（秒）
	 * @param endtime
     */
    public void setEndtime(Integer endtime) {
        // Not checked against starttime; an end before the start is stored as given.
        this.endtime = endtime;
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
        // Kept apart from the time window; an activity inside its window can still carry 0 here.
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
		// Reflection prints every field, one per line.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}

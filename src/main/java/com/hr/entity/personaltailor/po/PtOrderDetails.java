/*
 * Serializable record for one row of pt_order_details: a single priced line of an order, holding a
 * copy of the project's id, name, price and surcharge together with a quantity. The class-level
 * Jackson 1.x annotation lets JSON binding ignore unknown keys instead of failing. Nothing here
 * computes a line total or checks the quantity, so that is left to callers.
 */
package com.hr.entity.personaltailor.po;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 表名：pt_order_details  
*/
@JsonIgnoreProperties(ignoreUnknown=true)
public class PtOrderDetails implements Serializable {

    /**
     * Fixed at 1 so serialized copies from other builds remain readable.
     */
    private static final long serialVersionUID = 1L;

	/** id*/ 
    private Integer id;

	/** 订单id*/ 
    private Integer orderid;

	/** 项目id*/ 
    private Integer projectId;

	/** 项目名称*/ 
    private String projectName;

	/** 项目价格*/ 
    private Double projectPrice;

	/** 附加费*/ 
    private Double projectPriceSurcharge;

	/** 数量*/ 
    private Integer projectNumber;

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
	 * 获取：订单id   
     */
    public Integer getOrderid() {
        return orderid;
    }
	
	/** 
     * 设置：订单id
	 * @param orderid
     */
    public void setOrderid(Integer orderid) {
        // Links this line to a PtOrder's id; the link is not checked here.
        this.orderid = orderid;
    }

    /** 
	 * 获取：项目id   
     */
    public Integer getProjectId() {
        return projectId;
    }
	
	/** 
     * 设置：项目id
	 * @param projectId
     */
    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    /** 
	 * 获取：项目名称   
     */
    public String getProjectName() {
        return projectName;
    }
	
	/** 
     * 设置：项目名称
	 * @param projectName
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /** 
	 * 获取：项目价格   
     */
    public Double getProjectPrice() {
        return projectPrice;
    }
	
	/** 
     * 设置：项目价格
	 * @param projectPrice
     */
    public void setProjectPrice(Double projectPrice) {
        // Stored as given, so the price recorded at order time stays as it was even if the
        // project's price changes later.
        this.projectPrice = projectPrice;
    }

    /** 
	 * 获取：附加费   
     */
    public Double getProjectPriceSurcharge() {
        return projectPriceSurcharge;
    }
	
	/** 
     * 设置：附加费
	 * @param projectPriceSurcharge
     */
    public void setProjectPriceSurcharge(Double projectPriceSurcharge) {
        // Kept apart from projectPrice; nothing here adds the two together or multiplies either
        // one by projectNumber.
        this.projectPriceSurcharge = projectPriceSurcharge;
    }

    /** 
	 * 获取：数量   
     */
    public Integer getProjectNumber() {
        return projectNumber;
    }
	
	/** 
     * 设置：数量
	 * @param projectNumber
     */
    public void setProjectNumber(Integer projectNumber) {
        // Null, zero and negative values are all accepted here.
        this.projectNumber = projectNumber;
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
		// Prints every field by reflection, one per line.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}

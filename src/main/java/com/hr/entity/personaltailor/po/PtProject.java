/*
 * Serializable record for one row of pt_project: a service item offered by an agent in a province,
 * city and area under an industry sub-category, with its texts, picture, prices, service length
 * and minimum quantity, a purchase counter, a JSON attribute string and two flags. The record
 * holds only getters, setters and a reflective toString, and keeps no rules of its own. The sale
 * flag and the availability status are separate fields, and nothing here relates one to the other.
 * Prices are Double values with no rounding or ordering checks.
 */
package com.hr.entity.personaltailor.po;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 表名：pt_project  
*/
public class PtProject implements Serializable {

    /**
     * Fixed at 1 so serialized copies from other builds stay readable.
     */
    private static final long serialVersionUID = 1L;

	/** id*/ 
    private Integer id;

	/** 代理商id*/ 
    private Integer agentId;

	/** 省份id*/ 
    private Integer provinceId;

	/** 城市id*/ 
    private Integer cityId;

	/** 区域id*/ 
    private Integer areaId;

	/** 行业二级分类id*/ 
    private Integer industryCategoryId;

	/** 项目名称*/ 
    private String title;

	/** 展示图*/ 
    private String showpic;

	/** 简介*/ 
    private String intro;

	/** 详情（HTML）*/ 
    private String details;

	/** 提示*/ 
    private String tips;

	/** 附加说明*/ 
    private String additional;

	/** 价格*/ 
    private Double price;

	/** 市场价*/ 
    private Double priceMarket;

	/** 附加费*/ 
    private Double priceSurcharge;

	/** 服务时长（分钟）*/ 
    private Integer serviceTime;

	/** 最少服务数量*/ 
    private Integer serviceMinimumNum;

	/** 购买人数*/ 
    private Integer purchaseCount;

	/** 属性json*/ 
    private String attributeJson;

	/** 是否上架*/ 
    private Short isSale;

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
	 * 获取：省份id   
     */
    public Integer getProvinceId() {
        return provinceId;
    }
	
	/** 
     * 设置：省份id
	 * @param provinceId
     */
    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    /** 
	 * 获取：城市id   
     */
    public Integer getCityId() {
        return cityId;
    }
	
	/** 
     * 设置：城市id
	 * @param cityId
     */
    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    /** 
	 * 获取：区域id   
     */
    public Integer getAreaId() {
        return areaId;
    }
	
	/** 
     * 设置：区域id
	 * @param areaId
     */
    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    /** 
	 * 获取：行业二级分类id   
     */
    public Integer getIndustryCategoryId() {
        return industryCategoryId;
    }
	
	/** 
     * 设置：行业二级分类id
	 * @param industryCategoryId
     */
    public void setIndustryCategoryId(Integer industryCategoryId) {
        // Refers to the second level of the industry categories, not to the top-level industry id
        // that PtOrder and PtIndustryLevel hold.
        this.industryCategoryId = industryCategoryId;
    }

    /** 
	 * 获取：项目名称   
     */
    public String getTitle() {
        return title;
    }
	
	/** 
     * 设置：项目名称
	 * @param title
     */
    public void setTitle(String title) {
        this.title = title;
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
	 * 获取：详情（HTML）   
     */
    public String getDetails() {
        return details;
    }
	
	/** 
     * 设置：详情（HTML）
	 * @param details
     */
    public void setDetails(String details) {
        // The HTML is stored unchanged; nothing here escapes or strips it.
        this.details = details;
    }

    /** 
	 * 获取：提示   
     */
    public String getTips() {
        return tips;
    }
	
	/** 
     * 设置：提示
	 * @param tips
     */
    public void setTips(String tips) {
        this.tips = tips;
    }

    /** 
	 * 获取：附加说明   
     */
    public String getAdditional() {
        return additional;
    }
	
	/** 
     * 设置：附加说明
	 * @param additional
     */
    public void setAdditional(String additional) {
        this.additional = additional;
    }

    /** 
	 * 获取：价格   
     */
    public Double getPrice() {
        return price;
    }
	
	/** 
     * 设置：价格
	 * @param price
     */
    public void setPrice(Double price) {
        // Stored as given; nothing requires it to be below priceMarket or above zero.
        this.price = price;
    }

    /** 
	 * 获取：市场价   
     */
    public Double getPriceMarket() {
        return priceMarket;
    }
	
	/** 
     * 设置：市场价
	 * @param priceMarket
     */
    public void setPriceMarket(Double priceMarket) {
        this.priceMarket = priceMarket;
    }

    /** 
	 * 获取：附加费   
     */
    public Double getPriceSurcharge() {
        return priceSurcharge;
    }
	
	/** 
     * 设置：附加费
	 * @param priceSurcharge
     */
    public void setPriceSurcharge(Double priceSurcharge) {
        // Kept separate from price, so any total that includes the surcharge is formed by callers.
        this.priceSurcharge = priceSurcharge;
    }

    /** 
	 * 获取：服务时长（分钟）   
     */
    public Integer getServiceTime() {
        return serviceTime;
    }
	
	/** 
     * 设置：服务时长（分钟）
	 * @param serviceTime
     */
    public void setServiceTime(Integer serviceTime) {
        // Measured in minutes, so a 90-minute service is stored as 90.
        this.serviceTime = serviceTime;
    }

    /** 
	 * 获取：最少服务数量   
     */
    public Integer getServiceMinimumNum() {
        return serviceMinimumNum;
    }
	
	/** 
     * 设置：最少服务数量
	 * @param serviceMinimumNum
     */
    public void setServiceMinimumNum(Integer serviceMinimumNum) {
        // Not checked against the quantity in any order; that comparison happens elsewhere, if
        // anywhere.
        this.serviceMinimumNum = serviceMinimumNum;
    }

    /** 
	 * 获取：购买人数   
     */
    public Integer getPurchaseCount() {
        return purchaseCount;
    }
	
	/** 
     * 设置：购买人数
	 * @param purchaseCount
     */
    public void setPurchaseCount(Integer purchaseCount) {
        // A plain stored value; no setter here increments it.
        this.purchaseCount = purchaseCount;
    }

    /** 
	 * 获取：属性json   
     */
    public String getAttributeJson() {
        return attributeJson;
    }
	
	/** 
     * 设置：属性json
	 * @param attributeJson
     */
    public void setAttributeJson(String attributeJson) {
        // Raw JSON text that is neither parsed nor validated here.
        this.attributeJson = attributeJson;
    }

    /** 
	 * 获取：是否上架   
     */
    public Short getIsSale() {
        return isSale;
    }
	
	/** 
     * 设置：是否上架
	 * @param isSale
     */
    public void setIsSale(Short isSale) {
        // Independent of status: a record can be on sale and unavailable at the same time, and no
        // code here rules that out.
        this.isSale = isSale;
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
		// Reflection prints every field, including the long HTML details, one per line.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}

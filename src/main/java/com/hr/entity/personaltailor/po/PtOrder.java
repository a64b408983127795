/*
 * Serializable record for one row of pt_order: who ordered, which artisan and industry it is for,
 * where and when the service happens, the amount, a status code and region ids. It has no
 * behaviour beyond getters, setters and a reflective toString, so every rule on its values is kept
 * by the code that fills it. The time fields mix types: ordertime is a Long count of seconds,
 * while createtime and modifytime are Integer. Amounts are Double, and the appointment time is
 * free text.
 */
package com.hr.entity.personaltailor.po;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 表名：pt_order  
*/
public class PtOrder implements Serializable {

    /**
     * Fixed at 1 so serialized copies from other builds still load; change it only to break that
     * on purpose.
     */
    private static final long serialVersionUID = 1L;

	/** id*/ 
    private Integer id;

	/** 订单号*/ 
    private String orderNumber;

	/** 行业id*/ 
    private Integer industryId;

	/** 工匠id*/ 
    private Integer artificerId;

	/** 工匠姓名*/ 
    private String artificerName;

	/** 联系人*/ 
    private String userName;

	/** 联系电话*/ 
    private String userPhone;

	/** 服务地址*/ 
    private String userAddress;

	/** 预约时间*/ 
    private String serviceTimeStr;

	/** 订单金额*/ 
    private Double amountOrder;

	/** 状态，0..9*/ 
    private Short status;

	/** 下单时间（秒）*/ 
    private Long ordertime;

	/** 省份id*/ 
    private Integer provinceId;

	/** 城市id*/ 
    private Integer cityId;

	/** 区域id*/ 
    private Integer areaId;

	/** 属性json*/ 
    private String attributeJson;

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
	 * 获取：订单号   
     */
    public String getOrderNumber() {
        return orderNumber;
    }
	
	/** 
     * 设置：订单号
	 * @param orderNumber
     */
    public void setOrderNumber(String orderNumber) {
        // Stored as given; nothing here checks the number's format or that it is unique.
        this.orderNumber = orderNumber;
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
	 * 获取：工匠id   
     */
    public Integer getArtificerId() {
        return artificerId;
    }
	
	/** 
     * 设置：工匠id
	 * @param artificerId
     */
    public void setArtificerId(Integer artificerId) {
        // Only an id is kept; artificerName is a separate copy, and this setter does not keep the
        // two in step.
        this.artificerId = artificerId;
    }

    /** 
	 * 获取：工匠姓名   
     */
    public String getArtificerName() {
        return artificerName;
    }
	
	/** 
     * 设置：工匠姓名
	 * @param artificerName
     */
    public void setArtificerName(String artificerName) {
        this.artificerName = artificerName;
    }

    /** 
	 * 获取：联系人   
     */
    public String getUserName() {
        return userName;
    }
	
	/** 
     * 设置：联系人
	 * @param userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** 
	 * 获取：联系电话   
     */
    public String getUserPhone() {
        return userPhone;
    }
	
	/** 
     * 设置：联系电话
	 * @param userPhone
     */
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /** 
	 * 获取：服务地址   
     */
    public String getUserAddress() {
        return userAddress;
    }
	
	/** 
     * 设置：服务地址
	 * @param userAddress
     */
    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    /** 
	 * 获取：预约时间   
     */
    public String getServiceTimeStr() {
        return serviceTimeStr;
    }
	
	/** 
     * 设置：预约时间
	 * @param serviceTimeStr
     */
    public void setServiceTimeStr(String serviceTimeStr) {
        // Kept as text, so no ordering, range or format check applies to the appointment time.
        this.serviceTimeStr = serviceTimeStr;
    }

    /** 
	 * 获取：订单金额   
     */
    public Double getAmountOrder() {
        return amountOrder;
    }
	
	/** 
     * 设置：订单金额
	 * @param amountOrder
     */
    public void setAmountOrder(Double amountOrder) {
        // Stored as a Double with no rounding, so sums of amounts carry binary fractions, e.g. 0.1
        // + 0.2 gives 0.30000000000000004.
        this.amountOrder = amountOrder;
    }

    /** 
	 * 获取：状态，0..9   
     */
    public Short getStatus() {
        return status;
    }
	
	/** 
     * 设置：状态，0..9
	 * @param status
     */
    public void setStatus(Short status) {
        // Any Short is stored; the 0..9 range in the field comment is not enforced here.
        this.status = status;
    }

    /** 
	 * 获取：下单时间（秒）   
     */
    public Long getOrdertime() {
        return ordertime;
    }
	
	/** 
     * 设置：下单时间（秒）
	 * @param ordertime
     */
    public void setOrdertime(Long ordertime) {
        // A Long is used here, while createtime is an Integer, so a caller converting between the
        // two must narrow the value explicitly.
        this.ordertime = ordertime;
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
        // Raw text; nothing here parses or validates the JSON.
        this.attributeJson = attributeJson;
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
		// Prints every field, one per line, by reflection.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}

package com.hr.entity.personaltailor;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Holds the id, number and createtime of an order. The fields are private and exposed through accessors.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class OrderResult implements Serializable {

	/**
	 * 订单id
	 */
	private Integer orderId;
	
	/**
	 * 订单编号
	 */
	private String  orderNumber;
	
	/**
	 * 创建时间
	 */
	private Integer createtime;

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public Integer getCreatetime() {
		return createtime;
	}

	public void setCreatetime(Integer createtime) {
		this.createtime = createtime;
	}
	
}

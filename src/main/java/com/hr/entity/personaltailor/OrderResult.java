package com.hr.entity.personaltailor;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Holds the id, number and createtime of an order. The fields are private and have no accessors.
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

	
}

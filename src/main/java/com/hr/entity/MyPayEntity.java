/*
 * Holds one payment record: String fields for shop, time, amount, type, state, mode and discount,
 * plus an order id and an int delivery flag. Instances come from the no-argument constructor
 * followed by setters, or from the six-argument constructor. The fields have package access, so
 * other classes in com.hr.entity can also read them directly.
 */
package com.hr.entity;

import java.io.Serializable;

public class MyPayEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	String orderid;
	String pay_shop_name;
	String pay_time;
	String pay_rmb;
	String pay_type;
	String pay_state;
	String pay_model;
	String pay_discount;
	/**
	 * Defaults to 0 unless setIsdelivery is called; neither constructor assigns it.
	 */
	int isdelivery;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public int getIsdelivery() {
		return isdelivery;
	}

	public void setIsdelivery(int isdelivery) {
		this.isdelivery = isdelivery;
	}

	public String getPay_discount() {
		return pay_discount;
	}

	public void setPay_discount(String pay_discount) {
		this.pay_discount = pay_discount;
	}

	public String getPay_model() {
		return pay_model;
	}

	public void setPay_model(String pay_model) {
		this.pay_model = pay_model;
	}

	public String getPay_shop_name() {
		return pay_shop_name;
	}

	public void setPay_shop_name(String pay_shop_name) {
		this.pay_shop_name = pay_shop_name;
	}

	public String getPay_time() {
		return pay_time;
	}

	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}

	public String getPay_rmb() {
		return pay_rmb;
	}

	public void setPay_rmb(String pay_rmb) {
		this.pay_rmb = pay_rmb;
	}

	public String getPay_type() {
		return pay_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public String getPay_state() {
		return pay_state;
	}

	public void setPay_state(String pay_state) {
		this.pay_state = pay_state;
	}

	/**
	 * Sets six of the nine fields; orderid and pay_model stay null and isdelivery stays 0.
	 */
	public MyPayEntity(String pay_shop_name, String pay_time, String pay_rmb, String pay_type, String pay_state,
			String pay_discount) {
		super();
		this.pay_shop_name = pay_shop_name;
		this.pay_time = pay_time;
		this.pay_rmb = pay_rmb;
		this.pay_type = pay_type;
		this.pay_state = pay_state;
		this.pay_discount = pay_discount;
	}

	@Override
	public String toString() {
		// Prints every field except orderid and isdelivery; a null field appears as the text null.
		return "MyPayEntity [pay_shop_name=" + pay_shop_name + ", pay_time=" + pay_time + ", pay_rmb=" + pay_rmb
				+ ", pay_type=" + pay_type + ", pay_state=" + pay_state + ", pay_model=" + pay_model + ""
				+ ",pay_discount=" + pay_discount + "]";
	}

	public MyPayEntity() {

	}

}

/*
 * Holds a payment's details as private String fields behind getters and setters, each of which
 * only stores or returns the field as given. Every value, prices and product count included, is
 * kept as text, so callers parse numbers themselves; nothing here checks or converts them.
 */
package com.hr.entity;

import java.io.Serializable;

public class MyPayDetailsEntity implements Serializable {
	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String shopname;
	private String productnum;
	private String ordertype;
	private String orderno;
	private String model;
	private String finalprice;
	private String orderstatus;
	private String createtime;
	/**
	 * Read and written like the other fields; every field starts as null until its setter runs.
	 */
	private String discountprice;

	public String getDiscountprice() {
		return discountprice;
	}

	public void setDiscountprice(String discountprice) {
		this.discountprice = discountprice;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getProductnum() {
		return productnum;
	}

	public void setProductnum(String productnum) {
		this.productnum = productnum;
	}

	public String getOrdertype() {
		return ordertype;
	}

	public void setOrdertype(String ordertype) {
		this.ordertype = ordertype;
	}

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getFinalprice() {
		return finalprice;
	}

	public String getOrderstatus() {
		return orderstatus;
	}

	public void setOrderstatus(String orderstatus) {
		this.orderstatus = orderstatus;
	}

	public void setFinalprice(String finalprice) {
		this.finalprice = finalprice;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

}

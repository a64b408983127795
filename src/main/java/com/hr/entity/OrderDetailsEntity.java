/*
 * Holds one line of an order detail view: an image reference, a name, a price kept as text and an
 * int quantity, set through the four-argument constructor or the setters.
 */
package com.hr.entity;

public class OrderDetailsEntity {

	String order_details_img;
	String order_details_name;
	/**
	 * Kept as text, so arithmetic with the count needs parsing first.
	 */
	String order_details_price;
	/**
	 * An int count; stays 0 after the no-argument constructor.
	 */
	int order_details_num;

	/**
	 * Leaves the three strings null and the count 0 until the setters run.
	 */
	public OrderDetailsEntity() {
		
	}
	public OrderDetailsEntity(String order_details_img, String order_details_name, String order_details_price,
			int order_details_num) {
		super();
		this.order_details_img = order_details_img;
		this.order_details_name = order_details_name;
		this.order_details_price = order_details_price;
		this.order_details_num = order_details_num;
	}
	
	public String getOrder_details_img() {
		return order_details_img;
	}
	public void setOrder_details_img(String order_details_img) {
		this.order_details_img = order_details_img;
	}
	public String getOrder_details_name() {
		return order_details_name;
	}
	public void setOrder_details_name(String order_details_name) {
		this.order_details_name = order_details_name;
	}
	public String getOrder_details_price() {
		return order_details_price;
	}
	public void setOrder_details_price(String order_details_price) {
		this.order_details_price = order_details_price;
	}
	public int getOrder_details_num() {
		return order_details_num;
	}
	public void setOrder_details_num(int order_details_num) {
		this.order_details_num = order_details_num;
	}

}

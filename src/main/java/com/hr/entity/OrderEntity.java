/*
 * Holds one menu product parsed from JSON, together with the order screen's own state. That state
 * is the chosen quantity, a running total, whether the row is expanded and whether the product was
 * ordered. Only the product fields come from JSON; the screen fields keep their defaults until the
 * screen sets them.
 */
package com.hr.entity;

import org.json.JSONObject;

/**
 * Product of a shop menu when ordering in the shop ("porductList"); productmum, open and orderOK
 * are kept by the order screen.
 */
public class OrderEntity {

	private String productid;
	private String productname;
	private String price;
	private String unit; // 单位
	/**
	 * Filled from the JSON key "showpic" even though the field is named shoppic.
	 */
	private String shoppic; // 图片
	private String content;
	private String starlevel; // 推荐星级
	/**
	 * optInt turns a missing "isover" into 0, which the field's own rule treats as sold out rather
	 * than orderable.
	 */
	private int isover; // 1=可点，其他为沽清
	/**
	 * The quantity starts at "1", not empty, so a newly parsed product already counts one unit. It
	 * is text and must be parsed before it is incremented.
	 */
	private String productmum = "1"; // 已点数量
	/**
	 * order_all_num, open and orderOK are not read from JSON, so they start at 0 and false.
	 */
	private int order_all_num;
	private boolean open; // 展开
	private boolean orderOK; // 已点

	public OrderEntity() {
	}

	/**
	 * Reads the product; the picture comes from "showpic".
	 */
	public OrderEntity(JSONObject obj) {
		productid = obj.optString("productid");
		productname = obj.optString("productname");
		price = obj.optString("price");
		unit = obj.optString("unit");
		// An object without "showpic" leaves shoppic as "".
		shoppic = obj.optString("showpic");
		content = obj.optString("content");
		starlevel = obj.optString("starlevel");
		isover = obj.optInt("isover");
	}

	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getShoppic() {
		return shoppic;
	}

	public void setShoppic(String shoppic) {
		this.shoppic = shoppic;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getStarlevel() {
		return starlevel;
	}

	public void setStarlevel(String starlevel) {
		this.starlevel = starlevel;
	}

	public int getIsover() {
		return isover;
	}

	public void setIsover(int isover) {
		this.isover = isover;
	}

	public String getProductmum() {
		return productmum;
	}

	public void setProductmum(String productmum) {
		this.productmum = productmum;
	}

	public int getOrder_all_num() {
		return order_all_num;
	}

	public void setOrder_all_num(int order_all_num) {
		this.order_all_num = order_all_num;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public boolean isOrderOK() {
		return orderOK;
	}

	/**
	 * The setter for orderOK is named setisOrderOK, so callers must use that exact name.
	 */
	public void setisOrderOK(boolean orderOK) {
		this.orderOK = orderOK;
	}
}

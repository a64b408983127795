/*
 * Plain bean with no parser. Every field stays null until its setter is called, and all four
 * fields, index included, are kept as strings.
 */
package com.hr.entity;

/**
 * Shop page advertisement (shopPicList / tgshowpicList entry); filled through the setters.
 */
public class AdvertisementEntity {

	private String picurl; // 图片地址
	private String index;
	private String href; // 链接
	private String totype; // 跳转方式

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	/**
	 * totype is stored exactly as given; nothing here checks its value.
	 */
	public String getTotype() {
		return totype;
	}

	public void setTotype(String totype) {
		this.totype = totype;
	}
}

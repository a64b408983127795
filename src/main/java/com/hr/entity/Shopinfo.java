/*
 * Plain data holder for a shop summary mapped by Jackson. @JsonIgnoreProperties(ignoreUnknown =
 * true) lets the JSON carry keys with no matching property without failing the mapping. The
 * numeric fields are boxed Integers, so a key absent from the input leaves null rather than 0, and
 * callers that unbox them must handle that. toString lists every field.
 */
package com.hr.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Shopinfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String logo;
	/**
	 * userid, used, shopid and indextype are Integer here, while ShopEntity keeps shopid and used
	 * as Strings, so moving values between the two needs parsing.
	 */
	private Integer userid;
	private String shopname;
	private Integer used;
	private String xiaofei;
	private Integer shopid;
	private String distance;
	private Integer indextype;
	private String address;
	private String showpic;
	private String categoryname;
	/**
	 * Coordinates are kept as text, so any arithmetic on them needs an explicit parse first.
	 */
	private String longitude, latitude;
	private String groupbuymsg;
	private String telephone;

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public Integer getUserid() {
		return userid;
	}

	public void setUserid(Integer userid) {
		this.userid = userid;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public Integer getUsed() {
		return used;
	}

	public void setUsed(Integer used) {
		this.used = used;
	}

	public String getXiaofei() {
		return xiaofei;
	}

	public void setXiaofei(String xiaofei) {
		this.xiaofei = xiaofei;
	}

	public Integer getShopid() {
		return shopid;
	}

	public void setShopid(Integer shopid) {
		this.shopid = shopid;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public Integer getIndextype() {
		return indextype;
	}

	public void setIndextype(Integer indextype) {
		this.indextype = indextype;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getShowpic() {
		return showpic;
	}

	public void setShowpic(String showpic) {
		this.showpic = showpic;
	}

	public String getCategoryname() {
		return categoryname;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getGroupbuymsg() {
		return groupbuymsg;
	}

	public void setGroupbuymsg(String groupbuymsg) {
		this.groupbuymsg = groupbuymsg;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	@Override
	public String toString() {
		// Prints each of the fifteen fields in declaration order. Null fields appear as "null"
		// through string concatenation.
		return "Shopinfo [logo=" + logo + ", userid=" + userid + ", shopname="
				+ shopname + ", used=" + used + ", xiaofei=" + xiaofei
				+ ", shopid=" + shopid + ", distance=" + distance
				+ ", indextype=" + indextype + ", address=" + address
				+ ", showpic=" + showpic + ", categoryname=" + categoryname
				+ ", longitude=" + longitude + ", latitude=" + latitude
				+ ", groupbuymsg=" + groupbuymsg + ", telephone=" + telephone
				+ "]";
	}

}

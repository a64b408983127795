/*
 * Holds one group-buy order that Jackson binds from server JSON and that the order screens then
 * show. Jackson matches each key to the setter with the same spelling, so setGb_orderstatus takes
 * "gb_orderstatus" and setIsdelete with isIsdelete take "isdelete". Unknown keys are ignored, so
 * renaming an accessor makes its key drop silently instead of failing. Most money and count values
 * are kept as text and only price is a number, so any arithmetic needs parsing first. The class is
 * Serializable, so an order can travel as an extra while every field type stays serializable.
 */
package com.hr.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Group buy order, read by Jackson (gb_orderList "orderlist", "orderbuyDetail"); isdelete and
 * isdeleteView are kept by the order list screen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderGroupBuy implements Serializable {

	/**
	 * Fixed at 1 so a serialized order still reads back after compatible edits to the class; it
	 * must change when a field change makes old data unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String orderid;
	private String orderno;
	private String groupid;
	private String title;
	private String subtitle;
	/**
	 * Each picture is a map from text to text; the list stays null, not empty, when the JSON has
	 * no showpic key.
	 */
	private ArrayList<HashMap<String, String>> showpic;
	/**
	 * Boxed, so a missing or null price stays null, and unboxing it for a total would then throw a
	 * NullPointerException.
	 */
	private Double price;
	private String originalprice;
	/**
	 * Text, so a quantity such as "2" must be parsed before it is multiplied by price, and parsing
	 * throws on null or non-numeric text.
	 */
	private String productnum;
	private String totalprice;
	private String expressfee;
	private Integer orderstatus;
	/**
	 * Read from its own key, separate from orderstatus; the two values are never reconciled here.
	 */
	private Integer gb_orderstatus;
	private Integer isdelivery;
	/**
	 * Primitive, unlike the boxed flags above, so an absent key reads as 0 and can't be told apart
	 * from a 0 the server sent.
	 */
	private int isdispatch;
	private String paytime;
	private String note;
	private String shippingname;
	private String shippingphone;
	private String shippingcity;
	private String shippingaddress;
	private String shippingpostcode;
	private String shippingtimetype;
	/**
	 * Both flags start false on every newly bound order unless the JSON carries them, so the
	 * selection is lost whenever the list is reloaded.
	 */
	private boolean isdelete; // 选中删除
	private boolean isdeleteView; // 显示删除框

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public String getGroupid() {
		return groupid;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public ArrayList<HashMap<String, String>> getShowpic() {
		return showpic;
	}

	public void setShowpic(ArrayList<HashMap<String, String>> showpic) {
		this.showpic = showpic;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getOriginalprice() {
		return originalprice;
	}

	public void setOriginalprice(String originalprice) {
		this.originalprice = originalprice;
	}

	public String getProductnum() {
		return productnum;
	}

	public void setProductnum(String productnum) {
		this.productnum = productnum;
	}

	public String getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}

	public String getExpressfee() {
		return expressfee;
	}

	public void setExpressfee(String expressfee) {
		this.expressfee = expressfee;
	}

	public Integer getOrderstatus() {
		return orderstatus;
	}

	public void setOrderstatus(Integer orderstatus) {
		this.orderstatus = orderstatus;
	}

	public Integer getGb_orderstatus() {
		return gb_orderstatus;
	}

	public void setGb_orderstatus(Integer gb_orderstatus) {
		this.gb_orderstatus = gb_orderstatus;
	}

	public Integer getIsdelivery() {
		return isdelivery;
	}

	public void setIsdelivery(Integer isdelivery) {
		this.isdelivery = isdelivery;
	}

	public int getIsdispatch() {
		return isdispatch;
	}

	public void setIsdispatch(int isdispatch) {
		this.isdispatch = isdispatch;
	}

	public String getPaytime() {
		return paytime;
	}

	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getShippingname() {
		return shippingname;
	}

	public void setShippingname(String shippingname) {
		this.shippingname = shippingname;
	}

	public String getShippingphone() {
		return shippingphone;
	}

	public void setShippingphone(String shippingphone) {
		this.shippingphone = shippingphone;
	}

	public String getShippingcity() {
		return shippingcity;
	}

	public void setShippingcity(String shippingcity) {
		this.shippingcity = shippingcity;
	}

	public String getShippingaddress() {
		return shippingaddress;
	}

	public void setShippingaddress(String shippingaddress) {
		this.shippingaddress = shippingaddress;
	}

	public String getShippingpostcode() {
		return shippingpostcode;
	}

	public void setShippingpostcode(String shippingpostcode) {
		this.shippingpostcode = shippingpostcode;
	}

	public String getShippingtimetype() {
		return shippingtimetype;
	}

	public void setShippingtimetype(String shippingtimetype) {
		this.shippingtimetype = shippingtimetype;
	}

	public boolean isIsdelete() {
		return isdelete;
	}

	public void setIsdelete(boolean isdelete) {
		this.isdelete = isdelete;
	}

	public boolean isIsdeleteView() {
		return isdeleteView;
	}

	public void setIsdeleteView(boolean isdeleteView) {
		this.isdeleteView = isdeleteView;
	}
}

/*
 * Holds one group-buy order as a mutable bean with a getter and setter per field and no other
 * logic. The Jackson annotation lets an ObjectMapper bind it from JSON. Jackson matches each JSON
 * key to a property name derived from the accessors, so keys must match that spelling and case.
 * Numeric fields are Integer wrappers and stay null when their key is absent. Nested lists and the
 * shop object are stored and returned by reference, with no copying.
 */
package com.hr.entity;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * With ignoreUnknown set, Jackson skips JSON keys that match no property; without it, any extra
 * key in a response would make deserialization throw.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupbuyOrder {
	

	private String packagetitle;
	public String getPackagetitle() {
		return packagetitle;
	}
	public void setPackagetitle(String packagetitle) {
		this.packagetitle = packagetitle;
	}

	private String subtitle;
	
	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * Numeric fields here are Integer, so an order read from JSON without this key returns null,
	 * and assigning that result to an int throws NullPointerException.
	 */
	private Integer orderstatus;
	
	public Integer getOrderstatus() {
		return orderstatus;
	}

	public void setOrderstatus(Integer orderstatus) {
		this.orderstatus = orderstatus;
	}

	private Integer isdelivery;
	
	public Integer getIsdelivery() {
		return isdelivery;
	}

	public void setIsdelivery(Integer isdelivery) {
		this.isdelivery = isdelivery;
	}

	private String shippingname;
	
	public String getShippingname() {
		return shippingname;
	}

	public void setShippingname(String shippingname) {
		this.shippingname = shippingname;
	}

	private String orderno;
	
	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	private String shopname;
	
	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	/**
	 * Payment time is kept as the raw string; nothing here parses it or checks its format.
	 */
	private String paytime;
	
	public String getPaytime() {
		return paytime;
	}

	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}

	private Integer isdispatch;
	
	public Integer getIsdispatch() {
		return isdispatch;
	}

	public void setIsdispatch(Integer isdispatch) {
		this.isdispatch = isdispatch;
	}

	private Integer shopid;
	
	public Integer getShopid() {
		return shopid;
	}

	public void setShopid(Integer shopid) {
		this.shopid = shopid;
	}

	private String title;
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Jackson derives the property name from the accessor by lowercasing the leading G, so the
	 * JSON key must be exactly gb_orderstatus, matched case-sensitively.
	 */
	private Integer gb_orderstatus;
	
	public Integer getGb_orderstatus() {
		return gb_orderstatus;
	}

	public void setGb_orderstatus(Integer gb_orderstatus) {
		this.gb_orderstatus = gb_orderstatus;
	}

	/**
	 * The setter stores the given list itself and the getter returns that same list, so edits made
	 * through any holder of the reference change this order too.
	 */
	private List<Images> showpic;
	
	public List<Images> getShowpic() {
		return showpic;
	}

	public void setShowpic(List<Images> showpic) {
		this.showpic = showpic;
	}

	/**
	 * The prices originalprice, totalprice and price are strings, while expressfee and
	 * discountprice are Integer; adding a fee to a total therefore needs a parse first, and that
	 * parse fails on a non-numeric string.
	 */
	private String originalprice;
	
	public String getOriginalprice() {
		return originalprice;
	}

	public void setOriginalprice(String originalprice) {
		this.originalprice = originalprice;
	}

	private Integer groupid;
	
	public Integer getGroupid() {
		return groupid;
	}

	public void setGroupid(Integer groupid) {
		this.groupid = groupid;
	}

	private String note;
	
	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	private String shippingaddress;
	
	public String getShippingaddress() {
		return shippingaddress;
	}

	public void setShippingaddress(String shippingaddress) {
		this.shippingaddress = shippingaddress;
	}

	private Integer shippingtimetype;
	
	public Integer getShippingtimetype() {
		return shippingtimetype;
	}

	public void setShippingtimetype(Integer shippingtimetype) {
		this.shippingtimetype = shippingtimetype;
	}

	/**
	 * Set independently of gb_orderstatus; no code in this class derives one from the other or
	 * keeps them in step.
	 */
	private String gb_orderstatusStr;
	
	public String getGb_orderstatusStr() {
		return gb_orderstatusStr;
	}

	public void setGb_orderstatusStr(String gb_orderstatusStr) {
		this.gb_orderstatusStr = gb_orderstatusStr;
	}

	private String totalprice;
	
	public String getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}

	private String shippingpostcode;
	
	public String getShippingpostcode() {
		return shippingpostcode;
	}

	public void setShippingpostcode(String shippingpostcode) {
		this.shippingpostcode = shippingpostcode;
	}

	private String shippingcity;
	
	public String getShippingcity() {
		return shippingcity;
	}

	public void setShippingcity(String shippingcity) {
		this.shippingcity = shippingcity;
	}

	private Integer expressfee;
	
	public Integer getExpressfee() {
		return expressfee;
	}

	public void setExpressfee(Integer expressfee) {
		this.expressfee = expressfee;
	}

	private String price;
	
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	private Integer iscomment;
	
	public Integer getIscomment() {
		return iscomment;
	}

	public void setIscomment(Integer iscomment) {
		this.iscomment = iscomment;
	}

	private Integer discountprice;
	
	public Integer getDiscountprice() {
		return discountprice;
	}

	public void setDiscountprice(Integer discountprice) {
		this.discountprice = discountprice;
	}

	private Integer orderid;
	
	
	public Integer getOrderid() {
		return orderid;
	}

	public void setOrderid(Integer orderid) {
		this.orderid = orderid;
	}

	private Integer productnum;
	
	public Integer getProductnum() {
		return productnum;
	}

	public void setProductnum(Integer productnum) {
		this.productnum = productnum;
	}

	private String shippingphone;
	
	public String getShippingphone() {
		return shippingphone;
	}

	public void setShippingphone(String shippingphone) {
		this.shippingphone = shippingphone;
	}

	private String shippingremark;
	
	public String getShippingremark() {
		return shippingremark;
	}

	public void setShippingremark(String shippingremark) {
		this.shippingremark = shippingremark;
	}

	/**
	 * Stored by reference like showpic and null until set, so a caller that iterates it without a
	 * null check throws.
	 */
	private List<UniquecodeList> uniquecodeList;
	
	public List<UniquecodeList> getUniquecodeList() {
		return uniquecodeList;
	}

	public void setUniquecodeList(List<UniquecodeList> uniquecodeList) {
		this.uniquecodeList = uniquecodeList;
	}

	private List<MealInfo> mealInfo;
	
	public List<MealInfo> getMealInfo() {
		return mealInfo;
	}

	public void setMealInfo(List<MealInfo> mealInfo) {
		this.mealInfo = mealInfo;
	}

	/**
	 * The accessors map to the JSON key shopInfo, so a response spelling it shopinfo leaves this
	 * null, because that key is treated as unknown and skipped.
	 */
	private Shopinfo shopInfo; 
	
	public Shopinfo getShopInfo() {
		return shopInfo;
	}

	public void setShopInfo(Shopinfo shopInfo) {
		this.shopInfo = shopInfo;
	}

	/**
	 * Same naming rule as shopInfo: the key must be comNum with a capital N.
	 */
	private Integer comNum;
	
	public Integer getComNum() {
		return comNum;
	}

	public void setComNum(Integer comNum) {
		this.comNum = comNum;
	}

	private Integer starlevel;
	

	public Integer getStarlevel() {
		return starlevel;
	}

	public void setStarlevel(Integer starlevel) {
		this.starlevel = starlevel;
	}

	@Override
	public String toString() {
		// Built by string concatenation, so unset fields print as null and lists and nested
		// objects print through their own toString; all 35 fields appear, though not in
		// declaration order.
		return "GroupbuyOrder [orderstatus=" + orderstatus
				+ ", isdelivery=" + isdelivery + ", shippingname="
				+ shippingname + ", orderno=" + orderno + ", shopname="
				+ shopname + ", paytime=" + paytime + ", isdispatch="
				+ isdispatch + ", shopid=" + shopid + ", title=" + title
				+ ", gb_orderstatus=" + gb_orderstatus + ", showpic="
				+ showpic + ", originalprice=" + originalprice + ", groupid="
				+ groupid + ", note=" + note + ", shippingaddress="
				+ shippingaddress + ", shippingtimetype=" + shippingtimetype
				+ ", gb_orderstatusStr=" + gb_orderstatusStr + ", totalprice="
				+ totalprice + ", shippingpostcode=" + shippingpostcode
				+ ", shippingcity=" + shippingcity + ", expressfee="
				+ expressfee + ", price=" + price + ", starlevel=" + starlevel
				+ ", discountprice=" + discountprice + ", orderid=" + orderid
				+ ", productnum=" + productnum + ", shippingphone="
				+ shippingphone + ", shippingremark=" + shippingremark
				+ ", subtitle=" + subtitle + ", uniquecodeList="
				+ uniquecodeList + ", mealInfo=" + mealInfo + ", shopInfo="
				+ shopInfo + ", iscomment=" + iscomment + ", comNum=" + comNum
				+ ", packagetitle=" + packagetitle + "]";
	}

}

/*
 * Carries one unique code record with the order, coupon, shop and agent ids it belongs to, its use
 * and expiry times, shipping recipient details and refund reasons. Every field is private and
 * reached only through its getter and setter, which Jackson uses to map the object to and from
 * JSON. Nothing is validated or derived: each setter stores what it is given, and every field
 * except ischeck starts null.
 */
package com.hr.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Unknown JSON properties are dropped on reading instead of failing, so callers may send extra
 * keys without breaking deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class UniquecodeList implements Serializable  {

		/** 是否使用 */
		private Integer isused;
		
		/**
		 * Unlabelled, and like the other time-valued fields an Integer, so it stays null until a
		 * setter or JSON supplies it.
		 */
		private Integer usedtime;

		/**  是否选中*/
		private String ischeck = "1";

		/** 收件人 */

		private String shippingname;

		/**  电话 */

		private String shippingphone;



		/** 订单id */
		private Integer orderid;

		/** 二维码地址 */
		private String qrcode;

		/** 优惠券id */
		private Integer groupbuyid;

		/** 优惠券价格 */
		private Double price;

		/**  核营员id */

		private	Integer agentid;

		/** 运费 */
		private Integer expressfee;

		/** 优惠券数量  */
		private Integer number;

		/** 收货人详细地址 */
		private String shippingaddress;

		/** 收货人城市 */

		private String shippingcity;

		/**  邮编 */

		private String shippingpostcode;

		/** 收货时间 */
		private Integer shippingtime;

		/** 配送方式 */
		private Integer shippingtimetype;

		/** 主键ID */
		private Integer id;

		/** 生成时间 */
		private Integer createtime;

		/** 卖家id */
		private Integer shopid;

		/**  订单二维码id */

		private	String uniquecode;

		/** 到期时间 */
		private Integer expiretime;

		/** 是否需要快递 */
		private String isshipping;

		/** 退款原因id */
		private String refundreasonids;

		/** 退款描述 */
		private String refundreasoninfo;

		/** 是否派单，设计给系统分单使用 */
		private Integer isdispatch;

		/** 收货人备注 */
		private String shippingremark;

		/** 优惠券名字 */
		private String title;

		/**
		 * Returns "1" for a freshly built object, since the field is initialised to that string;
		 * it becomes null only if setIscheck or JSON input passes null.
		 */
		public String getIscheck() {
			return ischeck;
		}

		/**
		 * Overwrites the "1" default; the value is stored as given, with no check on its content.
		 */
		public void setIscheck(String ischeck) {
			this.ischeck = ischeck;
		}

		public Integer getIsused() {
			return isused;
		}

		public void setIsused(Integer isused) {
			this.isused = isused;
		}

		public Integer getUsedtime() {
			return usedtime;
		}

		public void setUsedtime(Integer usedtime) {
			this.usedtime = usedtime;
		}

		public String getShippingname() {
			return shippingname;
		}

		public void setShippingname(String shippingname) {
			this.shippingname = shippingname;
		}

		public String getUniquecode() {
			return uniquecode;
		}

		public void setUniquecode(String uniquecode) {
			this.uniquecode = uniquecode;
		}

		public String getRefundreasonids() {
			return refundreasonids;
		}

		public void setRefundreasonids(String refundreasonids) {
			this.refundreasonids = refundreasonids;
		}

		public Integer getIsdispatch() {
			return isdispatch;
		}

		public void setIsdispatch(Integer isdispatch) {
			this.isdispatch = isdispatch;
		}

		/**
		 * The key is a boxed Integer, so a record with no id set reports null rather than 0.
		 */
		public Integer getId() {
			return id;
		}

		public void setId(Integer id) {
			this.id = id;
		}

		/**
		 * Times here are Integers, like expiretime and usedtime; this class applies no unit or
		 * conversion to them.
		 */
		public Integer getCreatetime() {
			return createtime;
		}

		public void setCreatetime(Integer createtime) {
			this.createtime = createtime;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public Integer getShopid() {
			return shopid;
		}

		public void setShopid(Integer shopid) {
			this.shopid = shopid;
		}

		public Integer getExpiretime() {
			return expiretime;
		}

		public void setExpiretime(Integer expiretime) {
			this.expiretime = expiretime;
		}

		public String getIsshipping() {
			return isshipping;
		}

		public void setIsshipping(String isshipping) {
			this.isshipping = isshipping;
		}

		public String getRefundreasoninfo() {
			return refundreasoninfo;
		}

		public void setRefundreasoninfo(String refundreasoninfo) {
			this.refundreasoninfo = refundreasoninfo;
		}

		public String getShippingaddress() {
			return shippingaddress;
		}

		public void setShippingaddress(String shippingaddress) {
			this.shippingaddress = shippingaddress;
		}

		public Integer getShippingtimetype() {
			return shippingtimetype;
		}

		public void setShippingtimetype(Integer shippingtimetype) {
			this.shippingtimetype = shippingtimetype;
		}

		public Integer getShippingtime() {
			return shippingtime;
		}

		public void setShippingtime(Integer shippingtime) {
			this.shippingtime = shippingtime;
		}

		public String getShippingpostcode() {
			return shippingpostcode;
		}

		public void setShippingpostcode(String shippingpostcode) {
			this.shippingpostcode = shippingpostcode;
		}

		public String getShippingremark() {
			return shippingremark;
		}

		public void setShippingremark(String shippingremark) {
			this.shippingremark = shippingremark;
		}

		public String getShippingcity() {
			return shippingcity;
		}

		public void setShippingcity(String shippingcity) {
			this.shippingcity = shippingcity;
		}

		public Integer getNumber() {
			return number;
		}

		public void setNumber(Integer number) {
			this.number = number;
		}

		public Integer getExpressfee() {
			return expressfee;
		}

		public void setExpressfee(Integer expressfee) {
			this.expressfee = expressfee;
		}

		public Integer getAgentid() {
			return agentid;
		}

		public void setAgentid(Integer agentid) {
			this.agentid = agentid;
		}

		/**
		 * Unboxes the Double field into a primitive, so while price is still null this call throws
		 * NullPointerException, and so does Jackson serialization, which reads price through this
		 * getter; set it first.
		 */
		public double getPrice() {
			return price;
		}

		/**
		 * Takes a primitive, so callers cannot clear price back to null through this setter; the
		 * value is autoboxed into the Double field.
		 */
		public void setPrice(double price) {
			this.price = price;
		}

		public Integer getGroupbuyid() {
			return groupbuyid;
		}

		public void setGroupbuyid(Integer groupbuyid) {
			this.groupbuyid = groupbuyid;
		}

		public String getQrcode() {
			return qrcode;
		}

		public void setQrcode(String qrcode) {
			this.qrcode = qrcode;
		}

		/**
		 * Null until set; nothing here ties this id to uniquecode or qrcode, so keeping them
		 * consistent is up to callers.
		 */
		public Integer getOrderid() {
			return orderid;
		}

		public void setOrderid(Integer orderid) {
			this.orderid = orderid;
		}

		public String getShippingphone() {
			return shippingphone;
		}

		public void setShippingphone(String shippingphone) {
			this.shippingphone = shippingphone;
		}

		/**
		 * Builds a bracketed name=value list by concatenation, and null fields print as "null". It
		 * covers every field except ischeck, so two objects that differ only in that flag print
		 * the same.
		 */
		@Override
		public String toString() {
			return "UniquecodeList [isused=" + isused + ", usedtime=" + usedtime + ", shippingname=" + shippingname
					+ ", uniquecode=" + uniquecode + ", refundreasonids=" + refundreasonids + ", isdispatch=" + isdispatch
					+ ", id=" + id + ", createtime=" + createtime + ", title=" + title + ", shopid=" + shopid
					+ ", expiretime=" + expiretime + ", isshipping=" + isshipping + ", refundreasoninfo=" + refundreasoninfo
					+ ", shippingaddress=" + shippingaddress + ", shippingtimetype=" + shippingtimetype + ", shippingtime="
					+ shippingtime + ", shippingpostcode=" + shippingpostcode + ", shippingremark=" + shippingremark
					+ ", shippingcity=" + shippingcity + ", number=" + number + ", expressfee=" + expressfee + ", agentid="
					+ agentid + ", price=" + price + ", groupbuyid=" + groupbuyid + ", qrcode=" + qrcode + ", orderid="
					+ orderid + ", shippingphone=" + shippingphone + "]";
		}

	}

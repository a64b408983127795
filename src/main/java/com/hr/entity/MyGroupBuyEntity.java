/*
 * Holds one group-buy order or refund record, filled through one of several constructors, each
 * reading a different source and covering a different subset of fields. One constructor reads
 * order and refund data from JSON with opt accessors. Another takes the title, expiry and code
 * from JSON. A third takes those three values as plain strings. The last parses a map of strings.
 * Fields a given constructor leaves untouched keep Java defaults (null or 0) until a setter runs.
 */
package com.hr.entity;

import java.io.Serializable;
import java.util.HashMap;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.json.JSONObject;

/**
 * 团购订单详情Model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyGroupBuyEntity implements Serializable {

	private String groupbuyname;// 团购名称
	private String validity;// 有效期
	private String redeemed;// 兑换码
	private String ordercode;
	private String refundprice;// 退款金额
	private String refundreasoninfo;// 退款原因备注
	private String createtimestr;// 申请时间
	private int state;// 退款状态
	private int refundstatus;// 申请退款
	private int orderid;
	private long refundtime;// 处理退款时间戳
	private double price;
	private long updatetime;
	private String ischeck;
	private String id;
	private long createtime;
	private int shopid;
	private int number;
	private String qrcode;
	private int isdispatch;// 是否配送
	private int groupbuyid;
	private String refundreasonids;// 原因索引
	private int isused;// 是否发送优惠券
	private String uniquecode;// 兑换码
	private String shippingname;// 接受人姓名
	private int expressfee;// 快递费
	private int agentid;// 代理商id

	public MyGroupBuyEntity(JSONObject jsonObject, String string) {
		if (jsonObject.has("id")) {
			// id is set only when the key exists, as the string form of optInt, while orderid is
			// always taken from the same key; for {"id":42} both become 42, and without the key id
			// stays null while orderid is 0.
			id = String.valueOf(jsonObject.optInt("id"));
		}
		orderid = jsonObject.optInt("id");
		ordercode = jsonObject.optString("ordercode");
		refundprice = jsonObject.optString("refundprice");
		refundreasoninfo = jsonObject.optString("refundreasoninfo");
		state = jsonObject.optInt("state");
		refundstatus = jsonObject.optInt("refundstatus");
		// Timestamps are read with optInt and widened to the long fields; a missing key gives 0.
		createtime = jsonObject.optInt("createtime");
		updatetime = jsonObject.optInt("updatetime");
		refundtime = jsonObject.optInt("refundtime");
		// optDouble gives NaN when price is missing or not numeric.
		price = jsonObject.optDouble("price");
		createtimestr = jsonObject.optString("createtimestr");
	}

	public String getOrdercode() {
		return ordercode;
	}

	public void setOrdercode(String ordercode) {
		this.ordercode = ordercode;
	}

	public String getRefundprice() {
		return refundprice;
	}

	public void setRefundprice(String refundprice) {
		this.refundprice = refundprice;
	}

	public String getRefundreasoninfo() {
		return refundreasoninfo;
	}

	public void setRefundreasoninfo(String refundreasoninfo) {
		this.refundreasoninfo = refundreasoninfo;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getRefundstatus() {
		return refundstatus;
	}

	public void setRefundstatus(int refundstatus) {
		this.refundstatus = refundstatus;
	}

	public long getRefundtime() {
		return refundtime;
	}

	public void setRefundtime(long refundtime) {
		this.refundtime = refundtime;
	}

	public long getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(int updatetime) {
		this.updatetime = updatetime;
	}

	public int getIsused() {
		return isused;
	}

	public void setIsused(int isused) {
		this.isused = isused;
	}

	public int getUsedtime() {
		return usedtime;
	}

	public void setUsedtime(int usedtime) {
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

	public int getIsdispatch() {
		return isdispatch;
	}

	public void setIsdispatch(int isdispatch) {
		this.isdispatch = isdispatch;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(int createtime) {
		this.createtime = createtime;
	}

	public int getShopid() {
		return shopid;
	}

	public void setShopid(int shopid) {
		this.shopid = shopid;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getExpressfee() {
		return expressfee;
	}

	public void setExpressfee(int expressfee) {
		this.expressfee = expressfee;
	}

	public int getAgentid() {
		return agentid;
	}

	public void setAgentid(int agentid) {
		this.agentid = agentid;
	}

	public int getGroupbuyid() {
		return groupbuyid;
	}

	public void setGroupbuyid(int groupbuyid) {
		this.groupbuyid = groupbuyid;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getQrcode() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	public int getOrderid() {
		return orderid;
	}

	public void setOrderid(int orderid) {
		this.orderid = orderid;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIscheck() {
		return ischeck;
	}

	public void setIscheck(String ischeck) {
		this.ischeck = ischeck;
	}

	public String getCreatetimestr() {
		return createtimestr;
	}

	public void setCreatetimestr(String createtimestr) {
		this.createtimestr = createtimestr;
	}

	/**
	 * Declared after its accessors, which Java permits; no constructor fills it, only setUsedtime
	 * does.
	 */
	private int usedtime;// 消费时间

	/**
	 * Maps title to groupbuyname, expiretime to validity and uniquecode to redeemed; a missing key
	 * gives an empty string, and every other field keeps its default.
	 */
	public MyGroupBuyEntity(JSONObject jsonObject) {
		groupbuyname = jsonObject.optString("title");
		validity = jsonObject.optString("expiretime");
		redeemed = jsonObject.optString("uniquecode");
	}

	public MyGroupBuyEntity() {

	}

	/**
	 * Also sets ischeck to "1", as the map constructor does; the other constructors leave it null.
	 */
	public MyGroupBuyEntity(String groupbuyname, String validity,
			String redeemed) {
		super();
		this.groupbuyname = groupbuyname;
		this.validity = validity;
		this.redeemed = redeemed;
		this.ischeck = "1";
	}

	public String getRedeemed() {
		return redeemed;
	}

	public void setRedeemed(String redeemed) {
		this.redeemed = redeemed;
	}

	/**
	 * Prints only the three fields this class uses for display, not the order or refund data.
	 */
	@Override
	public String toString() {
		return "MyGroupBuyEntity [groupbuyname=" + groupbuyname + ", validity="
				+ validity + ", redeemed=" + redeemed + "]";
	}

	public String getGroupbuyname() {
		return groupbuyname;
	}

	public void setGroupbuyname(String groupbuyname) {
		this.groupbuyname = groupbuyname;
	}

	public String getValidity() {
		return validity;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	/**
	 * isused, groupbuyid, orderid and price must be present and numeric: Integer.parseInt(null)
	 * throws NumberFormatException and Double.parseDouble(null) throws NullPointerException,
	 * either of which aborts construction. For example, "isused" mapped to "1" gives 1, while a
	 * map without groupbuyid throws. The string fields simply become null when absent.
	 */
	public MyGroupBuyEntity(HashMap<String, String> map) {
		ischeck = "1";
		isused = Integer.parseInt(map.get("isused"));
		shippingname = map.get("shippingname");
		uniquecode = map.get("uniquecode");
		refundreasonids = map.get("refundreasonids");
		groupbuyid = Integer.parseInt(map.get("groupbuyid"));
		qrcode = map.get("qrcode");
		orderid = Integer.parseInt(map.get("orderid"));
		id = map.get("id");
		price = Double.parseDouble(map.get("price"));
	}
}

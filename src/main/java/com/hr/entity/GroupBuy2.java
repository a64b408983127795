/*
 * Holds the full detail of one group buy: pictures, meals, use rules, delivery and purchase
 * limits. Jackson fills it through the setters by matching property names, and unknown keys are
 * ignored. Because it is Serializable and its collections are ArrayList and HashMap, the whole
 * object can be passed between screens as one extra.
 */
package com.hr.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Group buy detail, read by Jackson from teambuyDetail "teambuyDetail"; passed on as an extra.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupBuy2 implements Serializable {

	/**
	 * Keep this value fixed when fields change, so that serialized copies still read back.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String agentid;
	/**
	 * status is a boxed Integer and stays null when absent, unlike the int flags below, which
	 * default to 0.
	 */
	private Integer status; // 0=已结束
	private String title;
	private String subtitle;
	private ArrayList<HashMap<String, String>> showpic; // {"image","note"}
	/**
	 * price maps to a Double while originalprice stays a String, so the two must be converted
	 * before they can be compared or subtracted.
	 */
	private Double price;
	private String originalprice;
	private String purchasedcount;
	private String starttime;
	private String endtime;
	private String comNum; // 评论数
	/**
	 * A null starlevel means the key was absent; callers should check it before unboxing it for a
	 * rating widget.
	 */
	private Float starlevel;
	private int isFav; // 1=已收藏
	/**
	 * Each meal is a map of string keys to string values, so prices inside it are text.
	 */
	private ArrayList<HashMap<String, String>> mealInfo; // 套餐
	private String packagetitle;
	private String note;
	/**
	 * Like showpic and mealInfo, this list is null when the key is missing, not empty.
	 */
	private ArrayList<HashMap<String, String>> userules;
	private String usetime;
	private String notusetime;
	private String usescope;
	/**
	 * isdispatch, freenum, buycount and onebuycount are primitives, so a missing key reads as 0,
	 * which callers cannot tell apart from a real zero.
	 */
	private int isdispatch; // 1=配送
	/**
	 * Boxed, so a missing fee is null rather than 0.0.
	 */
	private Double expressfee; // 邮费
	private int freenum; // 满几件包邮
	private int buycount; // 库存
	private int onebuycount; // 每人限购

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAgentid() {
		return agentid;
	}

	public void setAgentid(String agentid) {
		this.agentid = agentid;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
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

	public String getPurchasedcount() {
		return purchasedcount;
	}

	public void setPurchasedcount(String purchasedcount) {
		this.purchasedcount = purchasedcount;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getComNum() {
		return comNum;
	}

	public void setComNum(String comNum) {
		this.comNum = comNum;
	}

	public Float getStarlevel() {
		return starlevel;
	}

	public void setStarlevel(Float starlevel) {
		this.starlevel = starlevel;
	}

	public int getIsFav() {
		return isFav;
	}

	public void setIsFav(int isFav) {
		this.isFav = isFav;
	}

	public ArrayList<HashMap<String, String>> getMealInfo() {
		return mealInfo;
	}

	public void setMealInfo(ArrayList<HashMap<String, String>> mealInfo) {
		this.mealInfo = mealInfo;
	}

	public String getPackagetitle() {
		return packagetitle;
	}

	public void setPackagetitle(String packagetitle) {
		this.packagetitle = packagetitle;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public ArrayList<HashMap<String, String>> getUserules() {
		return userules;
	}

	public void setUserules(ArrayList<HashMap<String, String>> userules) {
		this.userules = userules;
	}

	public String getUsetime() {
		return usetime;
	}

	public void setUsetime(String usetime) {
		this.usetime = usetime;
	}

	public String getNotusetime() {
		return notusetime;
	}

	public void setNotusetime(String notusetime) {
		this.notusetime = notusetime;
	}

	public String getUsescope() {
		return usescope;
	}

	public void setUsescope(String usescope) {
		this.usescope = usescope;
	}

	public int getIsdispatch() {
		return isdispatch;
	}

	public void setIsdispatch(int isdispatch) {
		this.isdispatch = isdispatch;
	}

	public Double getExpressfee() {
		return expressfee;
	}

	public void setExpressfee(Double expressfee) {
		this.expressfee = expressfee;
	}

	public int getFreenum() {
		return freenum;
	}

	public void setFreenum(int freenum) {
		this.freenum = freenum;
	}

	public int getBuycount() {
		return buycount;
	}

	public void setBuycount(int buycount) {
		this.buycount = buycount;
	}

	public int getOnebuycount() {
		return onebuycount;
	}

	public void setOnebuycount(int onebuycount) {
		this.onebuycount = onebuycount;
	}
}

/*
 * Holds one merchant record, filled either through setters or in one pass from a server JSON
 * object by the JSONObject constructor. That constructor copies plain keys with optString, so
 * absent keys become empty strings. The remaining keys are read only when has() finds them, so
 * those fields stay null or 0 unless a fallback is set. Nested data becomes child objects: each
 * entry of the preferential object's info array becomes a ShopInfoEntity in infoList, and a
 * discounts object becomes a ShopDiscount. Parsing stops at the first JSONException and keeps
 * whatever was set before it.
 */
package com.hr.entity;

import com.hr.util.Logger;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	// 商家ID
	private String shopid;
	// 商家图片
	private String showpic;
	// 商家图片2
	private String showpic2;
	// 商家图片3
	private String showpic3;
	// 保存下载图片地址
	private String savehttpicon;
	// 保存下载图片名称
	private String savename;
	// 商户名称
	private String shopname;
	private String used;
	// 地址
	private String address;
	// 距离
	private String distance;
	// 开始营业时间
	private String opentime;
	// 结束营业时间
	private String closetime;
	private String telephone;
	// 平均消费
	private String averageconsumer;
	private String model;
	// 经纬度
	private String longitude, latitude;
	// 消费金额
	private String xiaofei;
	// 省份
	private String provinceid;

	// 城市
	private String cityid;

	// 区域
	private String areaid;
	// 优惠活动信息
	private String preferential;

	// 商家优惠信息

	private ArrayList<ShopInfoEntity> infoList = new ArrayList<ShopInfoEntity>();

	/**
	 * Stays null unless the JSON has a "discounts" key holding an object, so callers must check it
	 * before use.
	 */
	private ShopDiscount discount;

	// 优惠活动INFO
	private String info;
	// 1收藏，0未收藏
	private int isfav;
	private int isvshop;
	private String moduleName;
	private String sort;
	/**
	 * Read from the JSON key "categoryid", not "parentid". The JSON constructor uses 73 when that
	 * key is absent, while the no-arg constructor leaves 0.
	 */
	private int parentid;

	private int indextype;
	private int isfee; // 市场、一卡通消费 1 终身2
	private String shopintro; // 商家介绍
	private String logo; // 商家logo

	/**
	 * routermac, gw_id and hostpodid are never read by the JSON constructor and only get values
	 * through their setters.
	 */
	private String routermac;
	private String gw_id;
	private String hostpodid;
	// 1表示隐藏时间
	private int ishidetime;

	private String opentime2;
	private String closetime2;
	private String groupbuymsg;
	/**
	 * Kept as a String here and copied with getString only when the key exists, so it stays null
	 * when the key is absent.
	 */
	private String sell_isshow;

	public String getSell_isshow() {
		return sell_isshow;
	}

	public void setSell_isshow(String sell_isshow) {
		this.sell_isshow = sell_isshow;
	}

	public String getGroupbuymsg() {
		return groupbuymsg;
	}

	public void setGroupbuymsg(String groupbuymsg) {
		this.groupbuymsg = groupbuymsg;
	}

	public String getClosetime() {
		return closetime;
	}

	public void setClosetime(String closetime) {
		this.closetime = closetime;
	}

	public String getAreaid() {
		return areaid;
	}

	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}

	/**
	 * preferential and info are not filled from JSON, because the "preferential" object is parsed
	 * into infoList instead. These getters return null unless the setters were called.
	 */
	public String getPreferential() {
		return preferential;
	}

	public void setPreferential(String preferential) {
		this.preferential = preferential;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getUsed() {
		return used;
	}

	public void setUsed(String used) {
		this.used = used;
	}

	public String getProvinceid() {
		return provinceid;
	}

	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public String getAverageconsumer() {
		return averageconsumer;
	}

	public void setAverageconsumer(String averageconsumer) {
		this.averageconsumer = averageconsumer;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getShowpic() {
		return showpic;
	}

	public void setShowpic(String showpic) {
		this.showpic = showpic;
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

	public String getOpentime() {
		return opentime;
	}

	public void setOpentime(String opentime) {
		this.opentime = opentime;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public ShopDiscount getDiscount() {
		return discount;
	}

	public void setDiscount(ShopDiscount discount) {
		this.discount = discount;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getSavename() {
		return savename;
	}

	public void setSavename(String savename) {
		this.savename = savename;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public int getIndextype() {
		return indextype;
	}

	public void setIndextype(int indextype) {
		this.indextype = indextype;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getShowpic2() {
		return showpic2;
	}

	public void setShowpic2(String showpic2) {
		this.showpic2 = showpic2;
	}

	public int getParentid() {
		return parentid;
	}

	public void setParentid(int parentid) {
		this.parentid = parentid;
	}

	public int getIsvshop() {
		return isvshop;
	}

	public void setIsvshop(int isvshop) {
		this.isvshop = isvshop;
	}

	public int getIsfav() {
		return isfav;
	}

	public void setIsfav(int isfav) {
		this.isfav = isfav;
	}

	public String getShowpic3() {
		return showpic3;
	}

	public void setShowpic3(String showpic3) {
		this.showpic3 = showpic3;
	}

	public int getIshidetime() {
		return ishidetime;
	}

	public void setIshidetime(int ishidetime) {
		this.ishidetime = ishidetime;
	}

	public String getOpentime2() {
		return opentime2;
	}

	public void setOpentime2(String opentime2) {
		this.opentime2 = opentime2;
	}

	public String getClosetime2() {
		return closetime2;
	}

	public void setClosetime2(String closetime2) {
		this.closetime2 = closetime2;
	}

	public int getIsfee() {
		return isfee;
	}

	public void setIsfee(int isfee) {
		this.isfee = isfee;
	}

	public String getXiaofei() {
		return xiaofei;
	}

	public void setXiaofei(String xiaofei) {
		this.xiaofei = xiaofei;
	}

	public String getShopintro() {
		return shopintro;
	}

	public void setShopintro(String shopintro) {
		this.shopintro = shopintro;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	/**
	 * Returns the list itself, not a copy. It is created empty at construction, so it is non-null
	 * unless setInfoList(null) is called.
	 */
	public ArrayList<ShopInfoEntity> getInfoList() {
		return infoList;
	}

	public void setInfoList(ArrayList<ShopInfoEntity> infoList) {
		this.infoList = infoList;
	}

	public String getRoutermac() {
		return routermac;
	}

	public void setRoutermac(String routermac) {
		this.routermac = routermac;
	}

	public String getGw_id() {
		return gw_id;
	}

	public void setGw_id(String gw_id) {
		this.gw_id = gw_id;
	}

	public String getHostpodid() {
		return hostpodid;
	}

	public void setHostpodid(String hostpodid) {
		this.hostpodid = hostpodid;
	}

	public String getSavehttpicon() {
		return savehttpicon;
	}

	public void setSavehttpicon(String savehttpicon) {
		this.savehttpicon = savehttpicon;
	}

	public ShopEntity(JSONObject obj) {
		try {
			showpic2 = obj.optString("showpic2");
			showpic3 = obj.optString("showpic3");
			closetime = obj.optString("closetime");
			areaid = obj.optString("areaid");
			// 优惠信息
			JSONObject infoAray;
			// Only a "preferential" value that is an object with an "info" array contributes. A
			// missing key, a non-object value or a missing array leaves infoList empty. Entries
			// are appended in array order.
			if ((infoAray = obj.optJSONObject("preferential")) != null) {
				JSONArray infoarr = infoAray.optJSONArray("info");
				if (infoarr != null) {
					for (int j = 0; j < infoarr.length(); j++) {
						// Each array element must be a JSON object for this cast. Each one becomes
						// a ShopInfoEntity that takes its "id", "shopid" and "info" keys.
						JSONObject inforobj = (JSONObject) infoarr.get(j);
						ShopInfoEntity info = new ShopInfoEntity(inforobj);
						infoList.add(info);
					}
				}
			}
			// 折扣
			if (obj.optJSONObject("discounts") != null) {
				// The object is looked up a second time after the null check. discount stays null
				// when "discounts" is absent or is not an object.
				JSONObject discountObj = obj.optJSONObject("discounts");
				discount = new ShopDiscount(discountObj);
			}
			// When parsing reaches these lines, optString gives "" for absent keys. For example, a
			// record without "telephone" gets telephone "" rather than null.
			address = obj.optString("address");
			used = obj.optString("used");
			provinceid = obj.optString("provinceid");
			shopname = obj.optString("shopname");
			cityid = obj.optString("cityid");
			averageconsumer = obj.optString("averageconsumer");
			shopid = obj.optString("shopid");
			distance = obj.optString("distance");
			showpic = obj.optString("showpic");
			longitude = obj.optString("longitude");
			latitude = obj.optString("latitude");
			opentime = obj.optString("opentime");
			model = obj.optString("model");
			// The icon address and file name come from the "desktopimg" and "desktopname" keys,
			// not from keys named like the fields.
			savehttpicon = obj.optString("desktopimg");
			// The icon address is passed to Logger.logTestInfo under the tag "savepic" before
			// parsing continues.
			Logger.logTestInfo("savepic", savehttpicon);
			savename = obj.optString("desktopname");
			telephone = obj.optString("telephone");
			// The sort label comes from "secondname". Without that key, sort stays null.
			if (obj.has("secondname")) {
				sort = obj.getString("secondname");
			}
			// For these int keys, getInt throws JSONException if the value cannot be read as a
			// number, which ends parsing. Absent keys leave the field at 0.
			if (obj.has("indextype")) {
				indextype = obj.getInt("indextype");
			}
			if (obj.has("isfee")) { // 市场、一卡通消费 1 终身2
				isfee = obj.getInt("isfee");
			}
			if (obj.has("xiaofei")) { // 消费金额
				xiaofei = obj.getString("xiaofei");
			}
			if (obj.has("shopintro")) {
				shopintro = obj.getString("shopintro");
			}
			if (obj.has("logo")) {
				logo = obj.getString("logo");
			}
			// Unlike the other has()-guarded strings, moduleName falls back to "", so it is not
			// null once parsing gets here.
			if (obj.has("moduleName")) {
				moduleName = obj.getString("moduleName");
			} else {
				moduleName = "";
			}
			if (obj.has("categoryid")) {
				parentid = obj.getInt("categoryid");
			} else {
				// Fixed fallback used when "categoryid" is missing.
				parentid = 73;
			}
			if (obj.has("isvshop")) {
				isvshop = obj.getInt("isvshop");
			}
			if (obj.has("ishidetime")) { // 1表示隐藏时间
				ishidetime = obj.getInt("ishidetime");
			}
			if (obj.has("opentime2")) { // 开业时间2
				opentime2 = obj.getString("opentime2");
			}
			if (obj.has("closetime2")) { // 闭店时间
				closetime2 = obj.getString("closetime2");
			}
			if (obj.has("groupbuymsg")) { //展示信息
				groupbuymsg = obj.getString("groupbuymsg");
			}
			if (obj.has("sell_isshow")) { //是否显示新商品，沽清
				sell_isshow = obj.getString("sell_isshow");
			}

		} catch (JSONException e) {
			// The exception is only printed. Fields assigned before the failing key keep their
			// values, and later ones keep their defaults. For example, a non-numeric "indextype"
			// leaves isfee at 0, xiaofei and moduleName null, and parentid at 0 instead of 73.
			e.printStackTrace();
		}
	}

	/**
	 * Leaves every field null or 0 except infoList, which is an empty list. Here moduleName is
	 * null and parentid is 0, unlike after the JSON constructor.
	 */
	public ShopEntity() {
	}
}

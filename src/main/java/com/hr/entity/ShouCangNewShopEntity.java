/*
 * Holds one product entry, built from a JSON object whose keys differ from the field names.
 * "title" fills shopname, "content" fills description, "price" fills nowprice, "purchasedcount"
 * fills soldout and "id" fills buyid. The image comes from the first element of the "logo" array.
 * Strings use optString and ints use optInt, so absent keys give "" or 0. distance is never read
 * from JSON and changes only through setDistance.
 */
package com.hr.entity;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShouCangNewShopEntity {

	String shopimg;// 图片
	String shopname;
	String distance;
	String description;
	String oldprice;
	
	int shopid;
	private int sell_isshow; //1 新商品 0 团购商品
	public int getSell_isshow() {
		return sell_isshow;
	}

	public void setSell_isshow(int sell_isshow) {
		this.sell_isshow = sell_isshow;
	}

	public int getBuyid() {
		return buyid;
	}

	public void setBuyid(int buyid) {
		this.buyid = buyid;
	}

	public int getShopid() {
		return shopid;
	}

	public void setShopid(int shopid) {
		this.shopid = shopid;
	}

	/**
	 * buyid holds the item's own "id" key and is kept apart from shopid, which comes from
	 * "shopid".
	 */
	int buyid;
	

	public String getProductid() {
		return productid;
	}

	public void setProductid(String productid) {
		this.productid = productid;
	}

	String nowprice;
	String soldout;
	String productid;
	String isguqing;

	public ShouCangNewShopEntity(JSONObject obj) {
		// Only the first logo entry is used, and only its "image" key. A missing or empty array
		// leaves shopimg null rather than "", unlike the other string fields.
		JSONArray jsonArray = obj.optJSONArray("logo");
		if (jsonArray != null && !jsonArray.equals("") && jsonArray.length() > 0) {
			JSONObject temp = jsonArray.optJSONObject(0);
			shopimg = temp.optString("image");
		}
		shopname = obj.optString("title");
		description = obj.optString("content");
		oldprice = obj.optString("oldprice");
		nowprice = obj.optString("price");
		soldout = obj.optString("purchasedcount");
		productid = obj.optString("productid");
		isguqing = obj.optString("isguqing"); // 是否沽清
		buyid = obj.optInt("id");
		shopid = obj.optInt("shopid");
		// When the key is absent, sell_isshow keeps its default 0, the same value an explicit 0
		// gives, so the two cases cannot be told apart.
		if (obj.has("sell_isshow")) { //新商品才会多这个属性
			sell_isshow = obj.optInt("sell_isshow"); 
		}
	}
	public ShouCangNewShopEntity() {
	}

	/**
	 * Fills only the seven given strings. distance and isguqing stay null, and shopid, buyid and
	 * sell_isshow stay 0.
	 */
	public ShouCangNewShopEntity(String shopimg, String shopname,
			String description, String oldprice, String nowprice,
			String soldout, String productid) {
		super();
		this.shopimg = shopimg;
		this.shopname = shopname;
		this.description = description;
		this.oldprice = oldprice;
		this.nowprice = nowprice;
		this.soldout = soldout;
		this.productid = productid;
	}

	public String getIsguqing() {
		return isguqing;
	}

	public void setIsguqing(String isguqing) {
		this.isguqing = isguqing;
	}
	@Override
	public String toString() {
		// Labels the output "NewShopEntity" and leaves out shopid, buyid and sell_isshow.
		return "NewShopEntity [shopimg=" + shopimg + ", shopname=" + shopname + ", distance=" + distance
				+ ", description=" + description + ", oldprice=" + oldprice + ", nowprice=" + nowprice + ", soldout="
				+ soldout + ", productid=" + productid + ", isguqing=" + isguqing + "]";
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}
	
	public String getShopimg() {
		return shopimg;
	}

	public void setShopimg(String shopimg) {
		this.shopimg = shopimg;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getOldprice() {
		return oldprice;
	}

	public void setOldprice(String oldprice) {
		this.oldprice = oldprice;
	}

	public String getNowprice() {
		return nowprice;
	}

	public void setNowprice(String nowprice) {
		this.nowprice = nowprice;
	}

	public String getSoldout() {
		return soldout;
	}

	public void setSoldout(String soldout) {
		this.soldout = soldout;
	}
}

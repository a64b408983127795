/*
 * Holds one promotional text line of a shop, built either from a JSON object or from a Parcel
 * through CREATOR. The JSON constructor uses optString, so absent keys become empty strings. The
 * key "shopid" fills info_shopid and the key "info" fills info_content.
 */
package com.hr.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShopInfoEntity implements Parcelable {

	String id;
	String info_shopid;// 店铺id
	String info_content; // 内容

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getInfo_shopid() {
		return info_shopid;
	}

	public void setInfo_shopid(String info_shopid) {
		this.info_shopid = info_shopid;
	}

	public String getInfo_content() {
		return info_content;
	}

	public void setInfo_content(String info_content) {
		this.info_content = info_content;
	}

	public ShopInfoEntity(JSONObject obj) {
		id = obj.optString("id");
		info_shopid = obj.optString("shopid");
		info_content = obj.optString("info");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order id, shop id, content must match the read order in ShopInfoCreator, or
		// the fields come back swapped.
		dest.writeString(this.id);
		dest.writeString(this.info_shopid);
		dest.writeString(this.info_content);
	}

	// Parcelable的CREATOR，这个不可少
	public static final Parcelable.Creator<ShopInfoEntity> CREATOR = new ShopInfoCreator();

	public ShopInfoEntity(String id, String info_shopid, String info_content) {
		this.id = id;
		this.info_shopid = info_shopid;
		this.info_content = info_content;
	}

}

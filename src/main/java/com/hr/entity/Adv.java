/*
 * Holds one advertisement parsed from a JSON object and passes it between Android components as a
 * Parcelable. The JSON constructor fills either the picture list and link, when adshowtypeid is 0,
 * or the single video string otherwise. The Parcel creator uses the five-argument constructor to
 * rebuild an instance from the values writeToParcel wrote.
 */
package com.hr.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.hr.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告对象
 * 
 */
public class Adv implements Parcelable {
	public String title;
	public ArrayList<String> showpicList = new ArrayList<String>();
	public int adshowtypeid;
	public String vdioStr = "";
	private String hrefurl = "";

	public Adv(String title, ArrayList<String> showpicList, int adshowtypeid,
			String vdioStr, String hrefurl) {

		this.title = title;
		this.showpicList = showpicList;
		this.adshowtypeid = adshowtypeid;
		this.vdioStr = vdioStr;
		this.hrefurl = hrefurl;
	}

	/**
	 * Missing keys fall back to the optString and optInt defaults, so a missing adshowtypeid reads
	 * as 0 and takes the picture branch.
	 */
	public Adv(JSONObject obj) {
		showpicList.clear();
		title = obj.optString("title");

		adshowtypeid = obj.optInt("adshowtypeid");
		if (adshowtypeid == 0) {
			// 图文, 0:图文 1视频
			if (obj.has("showpic")) {

				JSONArray shops = obj.optJSONArray("showpic");
				// A non-object element throws JSONException, which is printed and skipped, so the
				// list keeps the remaining pictures in order.
				for (int i = 0; i < shops.length(); i++) {
					try {
						JSONObject temp = shops.getJSONObject(i);
						String shopPic = temp.optString("pic");
						showpicList.add(shopPic);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}
			// hrefurl is read only for picture ads; video ads keep the empty default.
			hrefurl = obj.optString("hrefurl");
		} else {
			// 视频
			JSONArray shops = obj.optJSONArray("showpic");
			// Reads the first showpic object in this branch, if there is one.
			JSONObject first = shops == null ? null : shops.optJSONObject(0);
			if (first != null) {
				vdioStr = first.optString("pic");
			}
			Logger.logTestInfo("*******************", vdioStr);
		}

	}

	public String getHrefurl() {
		return hrefurl;
	}

	public void setHrefurl(String hrefurl) {
		this.hrefurl = hrefurl;
	}

	public String getTitle() {

		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<String> getShowpicList() {
		return showpicList;
	}

	public void setShowpicList(ArrayList<String> showpicList) {
		this.showpicList = showpicList;
	}

	public int getAdshowtypeid() {
		return adshowtypeid;
	}

	public void setAdshowtypeid(int adshowtypeid) {
		this.adshowtypeid = adshowtypeid;
	}

	public String getVdioStr() {
		return vdioStr;
	}

	public void setVdioStr(String vdioStr) {
		this.vdioStr = vdioStr;
	}

	public static Parcelable.Creator<Adv> getCreator() {
		return CREATOR;
	}

	public static final Parcelable.Creator<Adv> CREATOR = new Parcelable.Creator<Adv>() {

		@Override
		public Adv createFromParcel(Parcel source) {

			// Reads must follow writeToParcel's order exactly: title, picture list, type id, video
			// string, then link. Reordering either side shifts every later field.
			return new Adv(source.readString(), source.readArrayList(getClass()
					.getClassLoader()), source.readInt(), source.readString(),
					source.readString());
		}

		@Override
		public Adv[] newArray(int size) {
			return new Adv[size];
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {

		dest.writeString(title);
		dest.writeList(showpicList);
		dest.writeInt(adshowtypeid);
		dest.writeString(vdioStr);
		dest.writeString(hrefurl);

	}

}

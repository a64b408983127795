/*
 * Turns the home-page JSON into MainActivity's lists and fields, saves several switches and
 * settings through PrefsUtil, and reports by sending the supplied Message to activity.handler.
 * Success sends what 2 and a parse exception what 1. A network failure sends 1 or 4, depending on
 * currentBanner. A response without indexList changes nothing here yet still reports 2.
 */
package com.hr.order.activity;

import android.os.Message;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.Categroy;
import com.hr.entity.FastSale;
import com.hr.entity.HotBuy;
import com.hr.entity.MainBanner;
import com.hr.entity.PersonCategroy;
import com.hr.entity.QiangGouZdyEntity;
import com.hr.entity.Subject;
import com.hr.util.Logger;
import com.hr.util.PrefsUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for load index
 * 
 */
class IndexLoadCallback extends JsonHttpResponseHandler {
	final MainActivity activity;
	final Message message;
	
	IndexLoadCallback(MainActivity activity, Message message) {
		super();
		this.activity = activity;
		this.message = message;
	}

	/**
	 * Success callback. When "indexList" is present it clears the screen's lists and fills them
	 * from it.
	 */
	@Override
	public void onSuccess(JSONObject jsonObject) {
		try {
			Logger.logTestInfo("TAG", jsonObject.toString());
			if (jsonObject.has("indexList")) {
				JSONObject indexList = jsonObject.getJSONObject("indexList");

				// The old content is cleared as soon as indexList is present, before any section
				// is parsed.
				activity.clearData();
				// Each section is read only when its key is present. A malformed entry throws into
				// the catch after clearData, leaving the lists holding only the sections parsed so
				// far.
				if (indexList.has("bannerList")) {
					JSONArray bannerList = indexList
							.getJSONArray("bannerList");
					for (int index = 0; index < bannerList.length(); index++) {
						activity.mainBanners.add(new MainBanner(bannerList
								.getJSONObject(index)));
					}
				}
				if (indexList.has("showcity")) {
					activity.cityTextVisibility = indexList.getInt("showcity");
				}

				if (indexList.has("categroyList")) {
					JSONArray categroyList = indexList
							.getJSONArray("categroyList");
					for (int index = 0; index < categroyList.length(); index++) {
						activity.categories.add(new Categroy(categroyList
								.getJSONObject(index)));
					}
				}

				if (indexList.has("authconfig")) {
					JSONObject authconfig = indexList.optJSONObject("authconfig");
					// optString gives an empty string for a missing key, so weixin, momo and QQ
					// are all rewritten whenever authconfig is present.
					PrefsUtil.put("weixin", authconfig.optString("weixin"));
					PrefsUtil.put("momo", authconfig.optString("momo"));
					PrefsUtil.put("QQ", authconfig.optString("QQ"));
				}

				// 读取首页title
				if (indexList.has("customtitle")) {
					JSONObject customtitle = indexList
							.optJSONObject("customtitle");

					// Only hotrecommend is read from customtitle, and pageTitle becomes an empty
					// string if it is missing.
					activity.pageTitle = customtitle.optString("hotrecommend");
				}

				if (indexList.has("topicList")) {
					JSONArray topicList = indexList.getJSONArray("topicList");
					for (int index = 0; index < topicList.length(); index++) {
						activity.subjects.add(new Subject(topicList
								.getJSONObject(index)));
					}
				}

				// Removing before putting, and removing when the key is absent, keeps no stale
				// switch from an earlier response in preferences. privateFlag itself keeps its old
				// value when the key is absent.
				if (indexList.has("switchPersonaltailor")) {
					activity.privateFlag = indexList.getInt("switchPersonaltailor");
					PrefsUtil.remove("switchpersonaltailor");
					PrefsUtil.put("switchpersonaltailor", activity.privateFlag);
				} else {
					PrefsUtil.remove("switchpersonaltailor");
				}
				
				// Same rule as the tailor switch: preferences follow the response, while shakeFlag
				// keeps its old value when the key is absent.
				if (indexList.has("switchRedpackets")) {
					activity.shakeFlag = indexList.getInt("switchRedpackets");
					PrefsUtil.remove("switchredpackets");
					PrefsUtil.put("switchredpackets", activity.shakeFlag);
				} else {
					PrefsUtil.remove("switchredpackets");
				}

				// Tailor categories load only when the switch is 1. Otherwise privateCategories
				// stays empty, and IndustryItemClickListener answers every tap with its not-open
				// toast.
				if (activity.privateFlag == 1 && indexList.has("personaltailor")) {
					JSONArray personaltailors = indexList.getJSONArray("personaltailor");
					for (int index = 0; index < personaltailors.length(); index++) {
						activity.privateCategories.add(new PersonCategroy(personaltailors.getJSONObject(index)));
					}
				}
				if (indexList.has("iscustom")) {
					JSONObject iscustom = indexList.optJSONObject("iscustom");
					PrefsUtil.put("fastbuy",iscustom.optString("fastbuy"));
				}

				if (indexList.has("fastbuyMap")) {
					JSONObject fastbuyMap = indexList.getJSONObject("fastbuyMap");
					// fastbuyMap fields are written only when present, and absent ones are left
					// untouched here. The id goes into cityCode, which the flash-sale listeners
					// pass on as fastId.
					if (fastbuyMap.has("id")) {
						activity.cityCode = fastbuyMap.getString("id");
					}
					if (fastbuyMap.has("begintime")) {
						activity.fastSaleStartTime = fastbuyMap.getString("begintime");
					}
					if (fastbuyMap.has("endtime")) {
						activity.fastSaleEndTime = fastbuyMap.getString("endtime");
					}
					if (fastbuyMap.has("flashSaleList")) {
						JSONArray flashSaleList = fastbuyMap.getJSONArray("flashSaleList");
						for (int index = 0; index < flashSaleList.length(); index++) {
							activity.fastSales.add(new FastSale(flashSaleList.getJSONObject(index)));
						}
					}
				}
				if (indexList.has("fastbuy_custom_list")) {
					JSONArray fastbuy_custom_list2 = indexList.optJSONArray("fastbuy_custom_list");
					if (fastbuy_custom_list2.length() > 0) {
						for (int j = 0; j < fastbuy_custom_list2.length(); j++) {
							QiangGouZdyEntity qiangGouZdyEntity = new QiangGouZdyEntity(
									fastbuy_custom_list2.getJSONObject(j));
							activity.qiangGouList.add(qiangGouZdyEntity);
						}
					}
				}
				if (indexList.has("agentid")) {
					PrefsUtil.put("newagentid",indexList.getString("agentid"));
				}

				if (indexList.has("hotList")) {
					JSONArray hotList = indexList.getJSONArray("hotList");
					
					for (int index = 0; index < hotList.length(); index++) {
						activity.hotBuys.add(new HotBuy(hotList
								.getJSONObject(index)));
					}
					// A non-empty hotList gets one blank HotBuy appended, so 3 items become 4
					// entries, and HotBuyItemClickListener opens nothing for that last one. An
					// empty hotList hides hotLayout, and a missing hotList leaves its visibility
					// as it was.
					if (hotList.length() > 0) {
						activity.hotBuys.add(new HotBuy());
						activity.hotLayout.setVisibility(View.VISIBLE);
					} else {
						activity.hotLayout.setVisibility(View.GONE);
					}
				}
			}			
			message.what = 2;
			if (activity.handler != null) {
				activity.handler.sendMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A parse error reports what 1, the same code as a network failure while currentBanner
			// is 1.
			if (activity.handler != null) {
				message.what = 1;
			}
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure(Throwable throwable, String failureMsg) {		
		if (activity.currentBanner == 1) {
			message.what = 1;
		} else {
			message.what = 4;
		}
		if (activity.handler != null) {
			activity.handler.sendMessage(message);
		}
	}
	
}

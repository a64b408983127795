/*
 * Parses the "cityList" array from the reply and fills three lists on the activity before posting
 * 2 to its handler. Every city goes into allCities, level-2 cities also go into topLevelCities,
 * and level-2 cities whose getIshort() is 1 also go into hotCities.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.entity.City;
import com.hr.util.Logger;
import com.network.http.client.JsonResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: CityListResponseCallback
 * @Description: 处理网络请求返回数据的Callback
 * 
 */
class CityListResponseCallback extends JsonResponseHandler {

	final CityListActivity activity;
	final Message message;

	CityListResponseCallback(CityListActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("CityListActivity", response.toString());
		try {
			JSONArray jsonArray = response.getJSONArray("cityList");
			for (int i = 0; i < jsonArray.length(); i++) {
				City city = new City(jsonArray.getJSONObject(i));
				if (city.getIshort() == 1 && city.getLevel() == 2) {
					activity.hotCities.add(city); // isHort 为true的仅显示二级城市
				}
				if (city.getLevel() == 2) {
					activity.topLevelCities.add(city); // 二级城市
				}
				activity.allCities.add(city);
			}
			message.what = 2;
			activity.handler.sendMessage(message);
		} catch (JSONException e) {
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		activity.handler.sendMessage(message);
	}
}

/*
 * Parses a page of company news into CompanyNewsActivity.newsList, turning each element of "data"
 * into a ComPanyNews. On page 1 it clears the list first, so a refresh replaces the list and later
 * pages append to it. After any empty-result toast, it posts the shared Message with what 2; on a
 * JSON error or request failure it posts the message with its what unchanged.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.ComPanyNews;
import com.hr.util.AppUtils;
import com.hr.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CompanyNewsListCallback extends JsonHttpResponseHandler {
	final CompanyNewsActivity activity;
	final Message message;

	CompanyNewsListCallback(CompanyNewsActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		try {
			Logger.logTestInfo("TAG", jsonObject.toString());
			if (activity.pageNo == 1)
				activity.newsList.clear();

			JSONArray jsonArray = null;
			if (jsonObject.has("data")) {
				jsonArray = jsonObject.getJSONArray("data");

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jobj = jsonArray.getJSONObject(i);
					ComPanyNews news = new ComPanyNews(jobj);
					activity.newsList.add(news);
				}
			}

			// Example: pageNo 3 with an empty "data" array toasts "no more"; pageNo 1 that leaves
			// newsList empty toasts "no data".
			if (activity.pageNo != 1 && jsonArray != null && jsonArray.length() <= 0) {
				AppUtils.showToast(activity.context, "没有更多了");
			} else if (activity.newsList.size() <= 0) {
				AppUtils.showToast(activity.context, "当前没有数据");
			}

			message.what = 2;
			activity.handler.sendMessage(message);
		} catch (JSONException e) {
			e.printStackTrace();
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure(Throwable e, String s) {
		activity.handler.sendMessage(message);
	}
}

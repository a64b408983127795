/*
 * Parses a news detail reply into CompanyNewsDetailActivity.news and posts the shared Message with
 * what 2, which NewsDetailHandler turns into a loadData call. Without a "data" object the news
 * field keeps its previous value; JSON errors and request failures post the message with its what
 * unchanged.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.ComPanyNews;
import com.hr.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NewsDetailCallback extends JsonHttpResponseHandler {
	final CompanyNewsDetailActivity activity;
	final Message message;

	NewsDetailCallback(CompanyNewsDetailActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject json) {
		try {
			Logger.logTestInfo("TAG", json.toString());
			if (json.has("data")) {
				JSONObject jobj = json.getJSONObject("data");
				activity.news = new ComPanyNews(jobj);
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

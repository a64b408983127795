/*
 * Handles the city-lookup response by storing cityid, provinceid, the city to show and areaid in
 * preferences. It then sends the supplied Message to the activity's handler with what 3001 after
 * onSuccess or 3002 after onFailure.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;
import com.hr.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *get city information
 * 
 */
class CityInfoCallback extends JsonHttpResponseHandler {
	final MainActivity activity;

	final Message message;

	CityInfoCallback(MainActivity activity, Message message) {
		super();
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		Logger.logTestInfo(activity.TAG, "大爷的" + jsonObject.toString());
		try {
			// getString throws if is_need_agent is missing, which skips every store below. optInt
			// gives 0 for a missing cityid or provinceid, which is stored as "0".
			String needAgent = jsonObject
					.getString("is_need_agent");

			String cityid = jsonObject.optInt("cityid")+"";
			PrefsUtil.put("cityid", cityid);
			String provinceid = jsonObject.optInt("provinceid")+"";
			PrefsUtil.put("provinceid", provinceid);
			// With is_need_agent "1", the stored district becomes changecity and areaid comes from
			// the response. Otherwise the stored location city is used and areaid is "-1".
			if (needAgent.equals("1")) {
				PrefsUtil.put("changecity",PrefsUtil.getString("district", ""));
				PrefsUtil.put("areaid", jsonObject.getString("areaid"));
			} else {
				PrefsUtil.put("changecity",PrefsUtil.getString("locationcity", ""));
				PrefsUtil.put("areaid", "-1");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 3001 is sent even when parsing threw above.
		message.what = 3001;
		if (activity.handler != null) {
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure(Throwable throwable, String failureMsg) {
		message.what = 3002;
		activity.handler.sendMessage(message);
	}

}

/*
 * Parses the details response for one activity into fields of LocalActivitiesDetailsActivity and
 * signals the result through actionHandler. On code "0" it rebuilds imageUrls from the nested
 * picture list, replaces activityEntity with a new MessageEntity filled from "data", and then
 * sends what 1000. Any other code or any failure sends what 5. DetailsHandler reads these fields
 * when the 1000 message arrives, so they are all written before the message goes out.
 */
package com.hr.activity.local;

import android.os.Message;

import com.hr.entity.MessageEntity;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DetailsCallback extends JsonHttpResponseHandler {
	final LocalActivitiesDetailsActivity activity;
	final Message message;
	DetailsCallback(LocalActivitiesDetailsActivity localActivitiesDetailsActivity, Message message) {
		super();
		this.activity = localActivitiesDetailsActivity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("BindBankCardActivity", response.toString());
		if (response.optString("code").equals("0")) {
			JSONObject activityJson = response.optJSONObject("data");
			// The "pic" field holds a JSON document as a string, so it is parsed a second time. A
			// parse error is only printed and leaves jsonObject null, which skips the image
			// update.
			String picStr = activityJson.optString("pic");
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(picStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonObject != null && jsonObject.optJSONArray("pics") != null) {
				// A missing "pics" array also leaves imageUrls with its old value.
				JSONArray array = jsonObject.optJSONArray("pics");
				// The array is sized to the list, so a list of 3 entries gives imageUrls a length
				// of 3, which BannerPageListener uses as its modulus.
				activity.imageUrls = new String[array.length()];
				for (int i = 0; i < array.length(); i++) {
					JSONObject jObject = array.optJSONObject(i);
					activity.imageUrls[i] = jObject.optString("pic");
				}
			}
			// A fresh entity is built on each load, so no values carry over from an earlier one.
			// For missing keys the opt getters give 0 or an empty string.
			activity.activityEntity = new MessageEntity();
			activity.activityEntity.setId(activityJson.optInt("id"));
			activity.activityEntity.setUsername(activityJson.optString("username"));
			activity.activityEntity.setBegintime(activityJson.optString("begintime"));
			activity.activityEntity.setEndtime(activityJson.optString("endtime"));
			activity.activityEntity.setAddress(activityJson.optString("address"));
			activity.activityEntity.setLatitude(activityJson.optString("latitude"));
			activity.activityEntity.setLongitude(activityJson.optString("longitude"));
			activity.activityEntity.setCatid(activityJson.optInt("catid"));
			activity.activityEntity.setIsconfine(activityJson.optInt("isconfine"));
			activity.activityEntity.setConfinenum(activityJson.optInt("confinenum"));
			activity.activityEntity.setExpenses(activityJson.optString("expenses"));

			activity.activityEntity.setIntro(activityJson.optString("intro"));
			activity.activityEntity.setTel(activityJson.optString("tel"));
			activity.activityEntity.setPrompt(activityJson.optString("prompt"));
			activity.activityEntity.setScheduling(activityJson.optString("scheduling"));
			activity.activityEntity.setRequired(activityJson.optString("required"));

			activity.activityEntity.setUserid(activityJson.optInt("userid"));
			activity.activityEntity.setIsreg(activityJson.optInt("isreg"));
			activity.activityEntity.setIsinterested(activityJson.optInt("isinterested"));
			activity.activityEntity.setAcstatus(activityJson.optInt("acstatus"));
			activity.activityEntity.setStatus(activityJson.optInt("status"));

			activity.activityEntity.setRegistnum(activityJson.optInt("registnum"));
			activity.activityEntity.setInterestnum(activityJson.optInt("interestnum"));
			activity.activityEntity.setTitle(activityJson.optString("title"));
			activity.activityEntity.setIsreport(activityJson.optInt("isreport"));

			// Set only after every field has been written.
			message.what = 1000;
		} else {
			message.what = 5;
		}
		activity.actionHandler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what = 5;
		activity.actionHandler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable error, JSONObject response) {
		message.what = 5;
		activity.actionHandler.sendMessage(message);
		super.onFailure(error, response);
	}
}

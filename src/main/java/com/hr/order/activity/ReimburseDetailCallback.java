/*
 * Loads refund detail entries. Each object in the response's data array becomes a MyGroupBuyEntity
 * appended to the activity's groupBuys, and then what 2 tells ReimburseDetailHandler to refresh
 * the views. If the data key is missing, nothing is added but what 2 is still sent. HTTP failure
 * sends what 1.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.entity.MyGroupBuyEntity;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class ReimburseDetailCallback extends JsonHttpResponseHandler {

	final ReimburseDetailActivity  activity;
	final Message                  message;

	ReimburseDetailCallback(ReimburseDetailActivity activity ,Message message){
		this.activity  =  activity;
		this.message   =  message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		try {
			Logger.logTestInfo(ReimburseDetailActivity.tag, response.toString());
			if (response.has("data")) {
				JSONArray array = response.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					MyGroupBuyEntity group = new MyGroupBuyEntity(object, "");
					// Entries are appended and groupBuys is never cleared here, so each successful
					// reply adds to the existing list.
					activity.groupBuys.add(group);
				}
			}
			message.what  =  2;
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			// If one entry fails, the entries added before it stay in the list, and the message is
			// sent with whatever what value it already held.
			e.printStackTrace();
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		message.what  = 1;
		activity.handler.sendMessage(message);
	}
}

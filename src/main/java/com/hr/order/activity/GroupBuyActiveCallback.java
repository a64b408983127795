/*
 * Handles the shop-activities response for ShopGroupBuyActivity. Each entry of "activelist"
 * becomes a PreActionEntity appended to activity.activeList, and then the handler is told through
 * the Message supplied by the caller. Success sends what 1000. Failure sends 1 on the first page
 * and 4 on later pages.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.entity.PreActionEntity;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class GroupBuyActiveCallback extends JsonHttpResponseHandler {
    final ShopGroupBuyActivity activity;
    final Message message;

    GroupBuyActiveCallback(ShopGroupBuyActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
		try {
			Logger.logTestInfo("ShopGroupBuyActivity", jsonObject.toString());
			JSONArray actioLisArray = null;
			// A response without "activelist" adds nothing but still reports 1000.
			if (jsonObject.has("activelist")) {
				actioLisArray = jsonObject.getJSONArray("activelist");
				for (int i = 0; i < actioLisArray.length(); i++) {
					PreActionEntity entity = new PreActionEntity(actioLisArray.getJSONObject(i));
					this.activity.activeList.add(entity);
				}
			}
			message.what=1000;
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			// A parse error still sends the message, carrying whatever what value it already had,
			// so the handler hears back on this path too.
			e.printStackTrace();
			activity.handler.sendMessage(message);
		}
    }

	@Override
	public void onFailure(Throwable throwable, String s) {
		if (this.activity.currentPage == 1) {
			message.what = 1;
		} else {
			message.what = 4;
		}
		activity.handler.sendMessage(message);
	}
}

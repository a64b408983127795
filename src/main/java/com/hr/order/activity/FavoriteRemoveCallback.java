/*
 * Handles the remove-from-favorites reply in the same way as FavoriteAddCallback. The sucFlag is
 * kept in activity.lock; "1" deletes the shopId + "isFavrote" preference and posts 125. Any other
 * flag, including a missing one read as an empty string, and any failed request post 126.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;
import com.hr.util.PrefsUtil;

import org.json.JSONObject;

class FavoriteRemoveCallback extends JsonHttpResponseHandler {
    final CompanyIntroductionActivity activity;
    final Message message;

    FavoriteRemoveCallback(CompanyIntroductionActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo(activity.TAG, response.toString());
        activity.lock = response.optString("sucFlag");
        if (activity.lock.equals("1")) {
            message.what = 125;
            // Removing this key undoes the marker that FavoriteAddCallback writes for the same
            // shop.
            PrefsUtil.remove(activity.shopId + "isFavrote");
        } else {
            message.what = 126;
        }
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, String s) {
        message.what = 126;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject jsonObject) {
        message.what = 126;
        activity.handler.sendMessage(message);
        super.onFailure(e, jsonObject);
    }
}

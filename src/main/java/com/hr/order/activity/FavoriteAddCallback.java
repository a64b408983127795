/*
 * Handles the add-to-favorites reply for CompanyIntroductionActivity and stores its sucFlag in
 * activity.lock. A flag of "1" saves shopId followed by the flag under the key shopId +
 * "isFavrote" and posts 123. Any other flag, including a missing one (read as an empty string),
 * and any failed request post 124 for FavoriteHandler.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.PrefsUtil;

import org.json.JSONObject;

class FavoriteAddCallback extends JsonHttpResponseHandler {
    final CompanyIntroductionActivity activity;
    final Message message;

    FavoriteAddCallback(CompanyIntroductionActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.lock = response.optString("sucFlag");
        if (activity.lock.equals("1")) {
            message.what = 123;
            PrefsUtil.put(activity.shopId + "isFavrote", activity.shopId
                    + activity.lock);
        } else {
            message.what = 124;
        }
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, String s) {
        message.what = 124;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject jsonObject) {
        message.what = 124;
        activity.handler.sendMessage(message);
        super.onFailure(e, jsonObject);
    }
}

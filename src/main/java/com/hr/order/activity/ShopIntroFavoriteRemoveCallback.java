/*
 * Turns the remove-from-favourites response for ShopIntroActivity into a handler message, after
 * logging the raw response under ShopIntroActivity.TAG. It sends 125 when sucFlag is "1", also
 * removing the userId + "isFavrote" preference, and 126 for any other flag or a failed request.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;
import com.hr.util.PrefsUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class ShopIntroFavoriteRemoveCallback extends JsonHttpResponseHandler {
    final ShopIntroActivity activity;
    final Message message;

    ShopIntroFavoriteRemoveCallback(ShopIntroActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.logTestInfo(ShopIntroActivity.TAG, jsonObject.toString());
        // The flag is stored in activity.shopId and then compared with "1".
        activity.shopId = jsonObject.optString("sucFlag");
        if (activity.shopId.equals("1")) {
            message.what = 125;
            PrefsUtil.remove2(activity.userId + "isFavrote");
        } else {
            message.what = 126;
        }
        this.activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable arg0, String arg1) {
        message.what = 126;
        this.activity.handler.sendMessage(message);
    }

    /**
     * Both failure overloads send 126. This JSON overload also calls the superclass afterwards.
     */
    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        message.what = 126;
        this.activity.handler.sendMessage(message);
        super.onFailure(e, errorResponse);
    }
}

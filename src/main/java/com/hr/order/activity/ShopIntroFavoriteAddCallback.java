/*
 * Turns the add-to-favourites response for ShopIntroActivity into a handler message. It sends 123
 * when the response's sucFlag is "1", and 124 for any other flag or a failed request. On success
 * it also saves a preference under userId + "isFavrote" whose value is userId followed by
 * activity.shopId.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.util.PrefsUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class ShopIntroFavoriteAddCallback extends JsonHttpResponseHandler {
    final ShopIntroActivity activity;
    final Message message;

    ShopIntroFavoriteAddCallback(ShopIntroActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // The sucFlag value is kept in activity.shopId and then compared with "1".
        activity.shopId = jsonObject.optString("sucFlag");
        if (activity.shopId.equals("1")) {
            message.what = 123;
            PrefsUtil.saveValue(activity.userId + "isFavrote", activity.userId + activity.shopId);
        } else {
            message.what = 124;
        }
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable arg0, String arg1) {
        message.what = 124;
        activity.handler.sendMessage(message);
    }

    /**
     * Both failure overloads send 124. This JSON overload also forwards to the superclass after
     * notifying the handler.
     */
    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        message.what = 124;
        activity.handler.sendMessage(message);
        super.onFailure(e, errorResponse);
    }

}

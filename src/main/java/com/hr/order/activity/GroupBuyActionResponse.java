/*
 * Turns the reply to a group-buy action into handler messages. Code "0" posts 150, which resets
 * paging and reloads. Any other code, an exception or a failure posts 149, and for another code
 * the server's data.message is stored first so the handler can toast it.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class GroupBuyActionResponse extends JsonHttpResponseHandler {
    final MyGroupBuyAcitivity activity;
    final Message message;

    GroupBuyActionResponse(MyGroupBuyAcitivity activity, Message message) {
        super();
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        try {
            Logger.logTestInfo("MyGroupBuyAcitivity", jsonobject.toString());
            if (jsonobject.optString("code").equals("0")) {
                message.what = 150;
            } else {
                message.what = 149;
                // If data is absent, optJSONObject returns null and this call throws; the catch
                // still posts 149.
                activity.currentTitle = jsonobject.optJSONObject("data").optString("message");
            }
            activity.handler.sendMessage(message);
        } catch (Exception ex) {
            ex.printStackTrace();
            message.what = 149;
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        message.what = 149;
        activity.handler.sendMessage(message);
    }
}

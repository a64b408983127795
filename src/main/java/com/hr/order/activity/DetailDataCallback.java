/*
 * Handles the group-buy detail response: it parses the JSON into a TeamBuyDetailModel on the
 * activity and reports the outcome to shopHandler through the supplied Message, whose what code
 * selects the handler's branch.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.data.TeamBuyDetailModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.HashMap;

import org.json.JSONObject;

class DetailDataCallback extends JsonHttpResponseHandler {

    final GroupBuyDetailActivity activity;
    final Message message;

    DetailDataCallback(GroupBuyDetailActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(JSONObject arg0) {
        try {
            Logger.logTestInfo(GroupBuyDetailActivity.TAG, "返回结果:" + arg0.toString());
            // This HashMap copy is used only for the log line below.
            HashMap<String, Object> result = JsonUtils.deserializeAsObject(arg0
                    .toString(), HashMap.class);

            activity.groupBuyResponse = JsonUtils.deserializeAsObject(arg0
                    .toString(), TeamBuyDetailModel.class);
            Logger.logTestInfo(GroupBuyDetailActivity.TAG, "解析结果：" + result);

            // 1000 makes DetailMessageHandler call loadDetail, which reads the groupBuyResponse
            // set above.
            message.what = 1000;
            activity.shopHandler.sendMessage(message);

        } catch (Exception e) {
            e.printStackTrace();
            // 5 makes the handler show the failure toast.
            message.what = 5;
            activity.shopHandler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(Throwable arg0, String arg1) {
        // A network failure sends the message with whatever what value the caller set.
        activity.shopHandler.sendMessage(message);
    }

}

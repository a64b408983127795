/*
 * Handles the order-detail reply: it parses the JSON into an OrderModel stored on the detail
 * activity and sends the shared message to that activity's handler, marked 1000 when the code is
 * 0, while both failure overloads send it with what 5.
 */
package com.hr.activity.mypersonal;

import android.os.Message;

import com.hr.image.OrderModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class OrderDetailCallback extends JsonHttpResponseHandler {

    final MyNailArtOrderDetailActivity activity;
    final Message message;

    OrderDetailCallback(
            MyNailArtOrderDetailActivity myNailArtOrderDetailActivity,
            Message message2) {
        super();
        activity = myNailArtOrderDetailActivity;

        message = message2;
    }

    public void onSuccess(JSONObject jsonobject) {
        // The tag is read from the detail activity class itself rather than from the instance.
        Logger.logTestInfo(MyNailArtOrderDetailActivity.TAG, jsonobject.toString());
        activity.orderResult = (OrderModel) JsonUtils.deserializeAsObject(
                jsonobject.toString(),
                com.hr.image.OrderModel.class);
        if (activity.orderResult.code == 0)
            message.what = 1000;
        activity.handler.sendMessage(message);
    }

    public void onFailure(Throwable throwable, String s) {
        message.what = 5;
        activity.handler.sendMessage(message);
    }

    public void onFailure(Throwable throwable, JSONObject jsonobject) {
        message.what = 5;
        activity.handler.sendMessage(message);
        // The handler is notified before the superclass handles the failure.
        super.onFailure(throwable, jsonobject);
    }
}

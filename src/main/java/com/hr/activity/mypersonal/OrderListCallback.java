/*
 * Handles one page of the order list: the JSON reply is parsed into an OrderArrayListModel kept as
 * the activity's orderData, and on code 0 its entries are appended to the activity's running
 * orders list before the handler is told 1000; a nonzero code or a failure sends 5.
 */
package com.hr.activity.mypersonal;

import android.os.Message;

import com.hr.image.OrderArrayListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class OrderListCallback extends JsonHttpResponseHandler {

    final Message message;
    final MyNailArtOrderActivity activity;

    OrderListCallback(MyNailArtOrderActivity myNailArtOrderActivity,
            Message message) {
        super();
        activity = myNailArtOrderActivity;

        this.message = message;
    }

    public void onSuccess(JSONObject jsonobject) {
        Logger.logTestInfo(activity.TAG, jsonobject.toString());
        activity.orderData = (OrderArrayListModel) JsonUtils
                .deserializeAsObject(jsonobject.toString(),
                com.hr.image.OrderArrayListModel.class);
        Logger.logTestInfo(activity.TAG, activity.orderData.toString());
        if (activity.orderData.code == 0) {
            // addAll appends rather than replaces, so each loaded page grows orders; for instance
            // pages of 10 and 4 leave 14 entries.
            activity.orders.addAll(activity.orderData.data);
            message.what = 1000;
        } else {
            message.what = 5;
        }
        activity.handler.sendMessage(message);
    }

    public void onFailure(Throwable throwable, String s) {
        message.what = 5;
        activity.handler.sendMessage(message);
    }

    public void onFailure(Throwable throwable, JSONObject jsonobject) {
        message.what = 5;
        activity.handler.sendMessage(message);
        super.onFailure(throwable, jsonobject);
    }
}

package com.hr.activity.mypersonal;

import android.os.Message;

import com.hr.image.OrderModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class OrderDetailCallback extends com.c.a.a.q {

    final MyNailArtOrderDetailActivity activity;
    final Message message;

    OrderDetailCallback(
            MyNailArtOrderDetailActivity myNailArtOrderDetailActivity,
            Message message2) {
        super();
        activity = myNailArtOrderDetailActivity;

        message = message2;
    }

    public void a(JSONObject jsonobject) {
        Logger.logTestInfo(MyNailArtOrderDetailActivity.TAG, jsonobject.toString());
        activity.orderResult = (OrderModel) JsonUtils.deserializeAsObject(
                jsonobject.toString(),
                com.hr.image.OrderModel.class);
        // A nonzero code leaves what unchanged, so the handler may do nothing.
        if (activity.orderResult.code == 0)
            message.what = 1000;
        activity.handler.sendMessage(message);
    }

    public void a(Throwable throwable, String s) {
        message.what = 5;
        activity.handler.sendMessage(message);
    }

    public void a(Throwable throwable, JSONObject jsonobject) {
        message.what = 5;
        activity.handler.sendMessage(message);
        super.a(throwable, jsonobject);
    }
}

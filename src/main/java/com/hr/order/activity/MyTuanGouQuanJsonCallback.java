/*
 * Parses the group-buy response for MyTuanGouQuanActivity and reports the outcome to that
 * activity's handler through the single Message given at construction. On success it appends each
 * groupbuyList entry to the activity's dataList and sends code 1000. Any exception during parsing,
 * and both failure callbacks, send code 5.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.MyGroupBuyEntity;
import com.hr.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

class MyTuanGouQuanJsonCallback extends JsonHttpResponseHandler {

    final MyTuanGouQuanActivity activity;
    final Message message;


    MyTuanGouQuanJsonCallback(MyTuanGouQuanActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            // optJSONArray returns null when the key is absent, so the loop below then throws and
            // the catch turns the result into code 5.
            JSONArray jsGroup = jsonObject.optJSONArray("groupbuyList");
            Logger.logTestInfo(this.activity.TAG, jsonObject.toString());
            // 添加团购券
            for (int i = 0; i < jsGroup.length(); i++) {
                MyGroupBuyEntity order = new MyGroupBuyEntity(jsGroup.optJSONObject(i));
                this.activity.dataList.add(order);
            }
            message.what = 1000;
        }
        catch (Exception e) {
            message.what = 5;
        }

        // Sent after the try block so that the success path and the exception path both reach the
        // handler.
        this.activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        message.what = 5;
        this.activity.handler.sendMessage(message);
        super.onFailure(e, errorResponse);
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        message.what = 5;
        this.activity.handler.sendMessage(message);
    }
}

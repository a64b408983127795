/*
 * Fills MyZhongjiangQActivity's couponList from the data array of a JSON response and reports
 * through the activity's handler, reusing one Message. On success it always sends 1000, even when
 * there was nothing to add. Both failure callbacks send 5, and only the JSONObject variant also
 * passes the failure on to the superclass.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.ZhongJiangQuanEntity;
import com.hr.util.AppUtils;
import com.hr.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

class MyZhongjiangQJsonCallback extends JsonHttpResponseHandler {

    final MyZhongjiangQActivity activity;
    final Message message;


    MyZhongjiangQJsonCallback(MyZhongjiangQActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        JSONArray jsXjQ = jsonObject.optJSONArray("data");
        Logger.logTestInfo(this.activity.TAG, jsonObject.toString());
        // A missing data key makes optJSONArray return null, which shows a toast instead of adding
        // rows, and the list keeps its earlier contents.
        if (jsXjQ == null || jsXjQ.equals("")) {
            AppUtils.showToast(this.activity, "\u6ca1\u6709\u4e2d\u5956\u5238");
        }
        else {
            // 添加中奖券
            for (int i = 0; i < jsXjQ.length(); i++) {
                ZhongJiangQuanEntity order = new ZhongJiangQuanEntity(jsXjQ.optJSONObject(i));
                this.activity.couponList.add(order);
            }
        }
        // Set outside the if, so the handler binds the adapter and hides the loading layout in
        // both cases.
        message.what = 1000;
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

/*
 * Fills MainActivity.areas from the areaList array and then notifies the activity's handler. For
 * message 3000 the handler builds the area grid and hides the loading view.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.entity.Aread;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 说明:获取当前城市的地区回调
 */
class AreaListCallback extends JsonHttpResponseHandler {
    AreaListCallback(MainActivity activity, Message msg) {
        this.activity = activity;
        message = msg;
    }

    final private MainActivity activity;
    private final Message message;

    @Override
    public void onSuccess(JSONObject response) {
        try {
            Logger.logTestInfo(activity.TAG, response.toString());
            // Clearing first means a repeated request replaces the areas instead of appending to
            // them.
            activity.areas.clear();
            JSONArray ary_area = response.getJSONArray("areaList");
            for (int i = 0; i < ary_area.length(); i++) {
                activity.areas.add(new Aread(ary_area.getJSONObject(i)));
            }
            message.what = 3000;
            // The null check skips notifying when the activity has no handler.
            if (activity.handler != null) {
                activity.handler.sendMessage(message);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // On a parse error or a failed request, the message is sent with whatever what value
            // it arrived with. Only a successful parse is tagged 3000.
            if (activity.handler != null) {
                activity.handler.sendMessage(message);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        if (activity.handler != null) {
            activity.handler.sendMessage(message);
        }
    }
}

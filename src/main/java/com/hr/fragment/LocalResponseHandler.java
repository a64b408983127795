/*
 * Turns one page of the activities-list reply into LocalEntity objects on fragment.items, then
 * posts the request's Message to LocalHandler. arg1 carries the request code from loadList, so the
 * handler knows whether to replace or append.
 */
package com.hr.fragment;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.LocalEntity;
import com.hr.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class LocalResponseHandler extends JsonHttpResponseHandler {
    final LocalActivitiesFragment fragment;
    final Message message;
    final int requestCode;

    LocalResponseHandler(LocalActivitiesFragment localActivitiesFragment, Message message, int i) {
        this.fragment = localActivitiesFragment;
        this.message = message;
        this.requestCode = i;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.logTestInfo("BindBankCardActivity", jsonObject.toString());
        message.arg1 = requestCode;
        JSONArray jsonArray;
        if (jsonObject.optString("code").equals("0")) {
            jsonArray = jsonObject.optJSONArray("data");
            // A new list is built on every success, so fragment.items holds only the latest page;
            // LocalHandler passes it to setLocals on a refresh or to addLocals on a load-more.
            this.fragment.items = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                LocalEntity entity = new LocalEntity();
                // optInt and optString give 0 and an empty string for missing fields, so an item
                // with missing fields still becomes an entity.
                entity.setId(obj.optInt("id"));
                entity.setTitle(obj.optString("title"));
                entity.setPic(obj.optString("pic"));
                entity.setAddress(obj.optString("address"));
                entity.setDistance(obj.optString("distance"));
                entity.setCommonnum(obj.optString("commonnum"));
                entity.setRegistnum(obj.optInt("registnum"));
                entity.setInterestnum(obj.optString("interestnum"));
                entity.setAcstatus(obj.optInt("acstatus"));
                entity.setBegintime(obj.optString("begintime"));
                entity.setEndtime(obj.optString("endtime"));
                this.fragment.items.add(entity);
            }
            // what 1000 is set only when code is "0"; any other code, and any transport failure,
            // sends 5.
            message.what = 1000;
        } else {
            message.what = 5;
        }
        this.fragment.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        message.what = 5;
        this.fragment.handler.sendMessage(message);

    }

    @Override
    public void onFailure(Throwable error, JSONObject response) {
        message.what = 5;
        this.fragment.handler.sendMessage(message);
        super.onFailure(error, response);
    }

}

/*
 * Parses the shop list response into ShopEntity objects, replaces the map activity's shop list and
 * signals the activity handler with what 2 on success or what 1 when the request fails.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.entity.ShopEntity;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class ShopsLoadCallback extends JsonHttpResponseHandler {
    final MapActivity activity;
    final Message message;

    ShopsLoadCallback(MapActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            Logger.logTestInfo("TAG", response.toString());
            JSONArray shops = response.optJSONArray("shops");
            // Entries are collected in a local list first, so a parse error part way through
            // leaves activity.shops untouched.
            ArrayList list = new ArrayList();

            for (int i = 0; i < shops.length(); ++i) {
                JSONObject shopJson = (JSONObject) shops.opt(i);
                ShopEntity shop = new ShopEntity(shopJson);
                list.add(shop);
            }

            this.activity.shops.clear();
            this.message.what = 2;
            this.activity.shops.addAll(list);
            this.activity.handler.sendMessage(this.message);
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.handler.sendMessage(this.message);
        }

    }

    @Override
    public void onFailure(Throwable error, String content) {
        this.message.what = 1;
        this.activity.handler.sendMessage(this.message);
    }
}

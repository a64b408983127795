/*
 * Parses one page of shops for NearbyActivity, merges it into the activity's shopList, then
 * signals the handler. The activity's pageNo decides the mode: page 1 clears the list and sends 2,
 * while later pages append and send 3. Failures send 1 or 4 by the same test. An empty page shows
 * a toast that differs between the first page and later ones.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.ShopEntity;
import com.hr.util.AppUtils;
import com.hr.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class NearbyShopsJsonCallback extends JsonHttpResponseHandler {

    final NearbyActivity activity;
    final Message message;

    NearbyShopsJsonCallback(NearbyActivity activity, Message message){
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            Logger.logTestInfo("TAG", response.toString());
            // A missing shops key gives null here, so the loop throws and the catch sends the
            // Message unchanged, leaving shopList as it was.
            JSONArray jsonArray = response.optJSONArray("shops");
            // Entries are collected in a local list first, so the shared list is cleared only
            // after the whole page has parsed.
            ArrayList<ShopEntity> shopList = new ArrayList<ShopEntity>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = (JSONObject) jsonArray.opt(i);
                ShopEntity shop = new ShopEntity(obj);
                shopList.add(shop);
            }

            if (this.activity.pageNo == 1) {
                this.activity.shopList.clear();
                message.what = 2;
                if (shopList.size() <= 0) {
                    AppUtils.showToast(this.activity.context,
                            "\u8be5\u57ce\u5e02\u6682\u65e0\u6570\u636e\uff01");
                }
            }
            else {
                message.what = 3;
                if (shopList.size() <= 0) {
                    AppUtils.showToast(this.activity.context, "\u6ca1\u6709\u66f4\u591a\u4e86");
                }
            }
            // Because this append comes after the clear, page 1 replaces the list, while page 3,
            // for example, adds its rows after those of pages 1 and 2.
            this.activity.shopList.addAll(shopList);

            this.activity.handler.sendMessage(message);
        }
        catch (Exception e) {
            e.printStackTrace();
            this.activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        if (this.activity.pageNo == 1) {
            message.what = 1;
        }
        else {
            message.what = 4;
        }
        this.activity.handler.sendMessage(message);
    }
}

/*
 * Loads the shop type list for NearbyActivity. It appends each shoptype entry to sortList as a
 * Sort and caches the raw response under the shoptype preference. A response without that key
 * still counts as success and sends code 1000, which the handler turns into the city shop load. An
 * exception or a failure sends the Message with its initial what value.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.Sort;
import com.hr.util.Logger;
import com.hr.util.PrefsUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class NearbyShopTypeJsonCallback extends JsonHttpResponseHandler {

    final NearbyActivity activity;
    final Message message;


    NearbyShopTypeJsonCallback(NearbyActivity activity, Message message){
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            Logger.logTestInfo("NearbyActivity", response.toString());

            if (response.has("shoptype")) {
                JSONArray jsonArray = response.getJSONArray("shoptype");
                for (int i = 0; i < jsonArray.length(); i++) {
                    this.activity.sortList.add(new Sort(jsonArray
                            .getJSONObject(i)));
                }
                // The old cached value is removed first, then the full response text is stored,
                // not just the array.
                PrefsUtil.remove("shoptype");
                PrefsUtil.put("shoptype", response.toString());
            }
            message.what = 1000;
            this.activity.handler.sendMessage(message);
        }
        catch (Exception e) {
            e.printStackTrace();
            this.activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        this.activity.handler.sendMessage(message);
    }
}

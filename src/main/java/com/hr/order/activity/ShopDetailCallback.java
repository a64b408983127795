/*
 * Handles the detail response used for the shop section. It stores the parsed TeamBuyDetailModel,
 * builds a ShopEntity from teambuyDetail.shopInfo, and posts the supplied message to
 * detailHandler.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.data.TeamBuyDetailModel;
import com.hr.entity.ShopEntity;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class ShopDetailCallback extends JsonHttpResponseHandler {

    final GroupBuyDetailActivity activity;
    final Message message;

    ShopDetailCallback(GroupBuyDetailActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject arg0) {
        try {
            Logger.logTestInfo(GroupBuyDetailActivity.TAG, "返回结果:" + arg0.toString());
            activity.groupBuyResponse = JsonUtils.deserializeAsObject(arg0
                    .toString(), TeamBuyDetailModel.class);
            // Without teambuyDetail the shop stays as it was; with it, a missing shopInfo throws
            // and goes to the catch.
            if (arg0.has("teambuyDetail")) {
                JSONObject dObject = arg0.getJSONObject("teambuyDetail");
                activity.shop = new ShopEntity(dObject
                        .getJSONObject("shopInfo"));
            }

            // 2 reports success; the catch and onFailure send the message with the caller's what
            // value unchanged.
            message.what = 2;
            activity.detailHandler.sendMessage(message);

        } catch (Exception e) {
            e.printStackTrace();
            activity.detailHandler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(Throwable arg0, String arg1) {
        activity.detailHandler.sendMessage(message);
    }

}

/*
 * Loads product categories for ShopOrderActivity. Each object in "porductCategoryList" becomes an
 * OrderProductEntity appended to activity.productList, and then messageHandler receives 114.
 * Request failures send 115. ShopOrderHandler answers 114 by calling loadData and hiding the
 * loading layout, and 115 by hiding the layout only.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.entity.OrderProductEntity;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class ShopOrderCategoryCallback extends JsonHttpResponseHandler {
    final ShopOrderActivity activity;
    final Message message;

    ShopOrderCategoryCallback(ShopOrderActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // optJSONArray returns null when the key is missing or not an array, so such a response
        // adds nothing but still sends 114.
        JSONArray array = jsonObject.optJSONArray("porductCategoryList");
        if (array != null) {
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    OrderProductEntity orderData = new OrderProductEntity(
                            (JSONObject) array.opt(i));
                    activity.productList.add(orderData);
                }
            }
        }

        message.what = 114;
        Logger.logTestInfo("OrderActivity", jsonObject.toString());
        activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        message.what = 115;
        activity.messageHandler.sendMessage(message);
    }

    /**
     * Both failure overloads send 115. The JSON overload then forwards to the superclass.
     */
    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        message.what = 115;
        activity.messageHandler.sendMessage(message);
        super.onFailure(e, errorResponse);
    }
}

/*
 * Parses search results for ShopsSearchActivity. When currentTabKeyword is "1", each entry of
 * "shops" becomes a ShopEntity appended to shopList. Otherwise the body is deserialized as
 * ShopListModel and its shops are appended to groupList. The message gets 503 during load-more and
 * 500 otherwise, and is sent from the finally block.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.entity.ShopEntity;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShopsSearchResponseHandler extends JsonHttpResponseHandler {
    final ShopsSearchActivity activity;
    final Message message;

    ShopsSearchResponseHandler(ShopsSearchActivity shopssearchactivity, Message message1) {
        activity = shopssearchactivity;
        message = message1;
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        // Neither failure callback sets what, so the handler sees the value the caller put in the
        // message.
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, JSONObject jsonobject) {
        activity.handler.sendMessage(message);
        super.onFailure(throwable, jsonobject);
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        try {
            Logger.logTestInfo("ShopsSearchActivity", jsonobject.toString());
            // Results are appended, so entries already in shopList or groupList stay.
            if(activity.currentTabKeyword.equals("1"))
            {
                JSONArray jsonarray = jsonobject.optJSONArray("shops");
                for(int i = 0; i < jsonarray.length(); i++)
                {
                    JSONObject shopJson = jsonarray.getJSONObject(i);
                    ShopEntity shopentity = new ShopEntity(shopJson);
                    activity.shopList.add(shopentity);
                }

            } else
            {
                activity.shopData = JsonUtils.deserializeAsObject(jsonobject.toString(), com.hr.data.ShopListModel.class);
                // When deserialization returns null, groupList is left unchanged but the message
                // is still marked and sent.
                if(activity.shopData != null)
                    activity.groupList.addAll(activity.shopData.shops);
            }
            // isLoadingMore is read when the response arrives, not when the request was made.
            if(activity.isLoadingMore)
                message.what = 503;
            else
                message.what = 500;
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            // The finally block still sends the message after this return. what keeps the caller's
            // value, because the exception came before it was set.
            return;
        }
        finally
        {
            activity.handler.sendMessage(message);
        }
    }
}

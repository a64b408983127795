/*
 * Deserialises a page of group-buy orders into the activity's orders list, clearing it first for
 * page 1. It posts 2 for a first page and 3 for a later one. In delete mode every loaded order is
 * flagged for delete view. Failures post 1 for page 1 and 4 otherwise.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.data.OrderGroupBuyListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class GroupBuyListResponse extends JsonHttpResponseHandler {
    final MyGroupBuyAcitivity activity;
    final Message message;

    GroupBuyListResponse(MyGroupBuyAcitivity activity, Message message) {
        super();
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        try {
            Logger.logTestInfo("MyGroupBuyAcitivity", jsonobject.toString());
            OrderGroupBuyListModel model = JsonUtils.deserializeAsObject(jsonobject.toString(), OrderGroupBuyListModel.class);
            // pageNo is read when the reply arrives, so a value changed in the meantime decides
            // whether the list is cleared.
            if (activity.pageNo == 1) {
            	activity.orders.clear();
            	message.what = 2;
            } else {
            	message.what = 3;
            }
            activity.orders.addAll(model.orderList);
            // Every order is flagged, not just the new page.
            if (activity.orders.size() > 0 && activity.isDeleteMode)
                for (int i = 0; i < activity.orders.size(); i++)
                    activity.orders.get(i).setIsdeleteView(true);

            activity.handler.sendMessage(message);
        } catch (Exception exception) {
            exception.printStackTrace();
            // An exception still sends the message so loading finishes; its what is whatever was
            // set before the exception.
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        if (activity.pageNo == 1) {
            message.what = 1;
        } else {
            message.what = 4;
        }
        activity.handler.sendMessage(message);
    }
}

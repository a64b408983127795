/*
 * Handles the server reply after cancelling or deleting an order from the list adapter. A reply
 * whose code is 0 toasts the result matching the action type and asks the activity to reload; any
 * other reply toasts a generic failure. In every onSuccess path, even a JSON parse error, the
 * shared message then goes to the activity's handler, and transport failures send it with what 5.
 */
package com.hr.activity.mypersonal;

import android.os.Message;

import com.hr.activity.mypersonal.MyNailArtOrderActivity.OrderAdapter;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class OrderActionCallback extends JsonHttpResponseHandler {

    final OrderAdapter adapter;
    final int actionType;
    final Message message;

    OrderActionCallback(OrderAdapter orderadapter, int i, Message message1) {
        super();
        adapter = orderadapter;
        actionType = i;
        message = message1;
    }

    public void onSuccess(JSONObject jsonobject) {
        Logger.logTestInfo(adapter.activity.TAG, jsonobject.toString());
        try {
            // has is checked first, so a reply without code falls to the failure toast instead of
            // throwing from getInt.
            if (jsonobject.has("code")
                    && jsonobject.getInt("code") == 0) {
                // actionType 0 is cancel and anything else is delete, matching the values passed
                // to showConfirmDialog.
                if (actionType == 0)
                    AppUtils.showToast(adapter.activity.activityContext, "取消订单成功");
                else
                    AppUtils.showToast(adapter.activity.activityContext, "删除订单成功！");
                // The reload runs only on success, so a failed action leaves the list as shown.
                adapter.activity.reloadOnRestart();
            } else {
                AppUtils.showToast(adapter.activity.activityContext, "操作失败！");
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        // Sent after the try block, so the handler hears back even when reading the reply fails.
        adapter.activity.handler.sendMessage(message);
    }

    public void onFailure(Throwable throwable, String s) {
        message.what = 5;
        adapter.activity.handler.sendMessage(message);
    }

    public void onFailure(Throwable throwable, JSONObject jsonobject) {
        message.what = 5;
        adapter.activity.handler.sendMessage(message);
        super.onFailure(throwable, jsonobject);
    }
}

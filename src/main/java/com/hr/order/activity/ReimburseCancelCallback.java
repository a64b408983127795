/*
 * Handles the reply to cancelling a refund. A data value of "200" shows the loading layout,
 * empties groupBuys and calls loadRefundReason. Any other value shows a toast saying the voucher
 * can no longer be cancelled. A JSON error is printed, and the stored Message is sent to the
 * handler unchanged.
 */
package com.hr.order.activity;

import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class ReimburseCancelCallback extends JsonHttpResponseHandler {
    private final ReimburseDetailActivity activity;
    private final Message message;

    ReimburseCancelCallback(ReimburseDetailActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onFailure(Throwable errResponse, String message) {
    }

    /**
     * 返回值为200时显示加载并加载退款原因.
     * @param response response.
     */
    @Override
    public void onSuccess(JSONObject response) {
        try {
            Logger.logTestInfo(ReimburseDetailActivity.tag, response.toString());
            // Without a data key nothing changes: no toast and no reload.
            if (response.has("data")) {
                String status = response.getString("data");
                if (status.equals("200")) {
                    activity.loadingLayout.setVisibility(View.VISIBLE);
                    // Cleared before loadRefundReason runs, so the list stays empty while the
                    // reload is pending.
                    activity.groupBuys.clear();
                    activity.loadRefundReason();
                }else {
                    AppUtils.showToast(activity.context, "该团购券已不能取消退款！");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendMessage(message);
        }
    }
}

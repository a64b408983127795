/*
 * Stores the service-time list reply on WorksDetailActivity as serviceTimeResult. When showPopup
 * is set, it also opens a new ServiceTimePopup anchored at the bottom centre over the
 * subscribetime view. A successful reply sends no message, while transport or JSON failures send
 * what 5 to messageHandler.
 */
package com.hr.activity.personal.nailart;

import android.os.Message;
import android.view.Gravity;

import com.network.http.client.JsonResponseHandler;
import com.hr.image.ServiceTimeListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.jalmevex.huaibei.R;

import org.json.JSONObject;

class WorksDetailCallback extends JsonResponseHandler {
    final WorksDetailActivity activity;
    /**
     * False only refreshes serviceTimeResult; true also shows the popup.
     */
    final boolean showPopup;
    final Message message;

    WorksDetailCallback(final WorksDetailActivity activity,
                               final boolean showPopup, final Message message) {
        this.activity = activity;
        this.showPopup = showPopup;
        this.message = message;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        Logger.logTestInfo("WorksDetailActivity", response.toString());
        activity.serviceTimeResult = JsonUtils.deserializeAsObject(
                response.toString(), ServiceTimeListModel.class);
        if (showPopup) {
            activity.serviceTimes.clear();
            // A new popup is created on each call rather than reusing timePopup, and serviceTimes
            // is emptied just before it is built.
            activity.timePopup = activity.new ServiceTimePopup(
                    activity);
            activity.timePopup
                    .showAtLocation(
                            (android.view.View) activity
                                    .findViewById(R.id.subscribetime),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        Logger.logTestInfo("WorksDetailActivity",
                activity.serviceTimeResult.toString());
    }

    @Override
    public void onFailure(Throwable throwable, String error) {
        message.what = 5;
        activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onJsonFailure(Throwable throwable, JSONObject error) {
        message.what = 5;
        activity.messageHandler.sendMessage(message);
        super.onJsonFailure(throwable, error);
    }
}

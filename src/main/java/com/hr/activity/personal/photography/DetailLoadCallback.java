/*
 * Handles the reply to a service-time request and stores the parsed ServiceTimeListModel in
 * activity.timeTable. When showPopup is true, a logged-in user gets the booking-time popup and a
 * signed-out user is sent to the login screen. With showPopup false the reply is only stored and
 * logged. Either failure posts what=5 to uiHandler.
 */
package com.hr.activity.personal.photography;

import android.content.Intent;
import android.os.Message;

import com.hr.order.activity.LoginActivity;
import com.hr.image.ServiceTimeListModel;
import com.hr.util.AppUtils;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

/** 获取预订时间回调 */
class DetailLoadCallback extends JsonHttpResponseHandler {
    final PhotographyDetailActivity activity;
    final Message message;
    /**
     * When true, a successful reply opens the time popup or the login screen; when false it is
     * only stored.
     */
    final boolean showPopup;

    DetailLoadCallback(PhotographyDetailActivity photographyDetailActivity, boolean flag, Message msg) {
        activity = photographyDetailActivity;
        showPopup = flag;
        message = msg;
    }

    @Override
    public void onSuccess(JSONObject res) {
        Logger.logTestInfo("GroupBuyDetailActivity", res.toString());
        activity.timeTable = JsonUtils.deserializeAsObject(res.toString(), ServiceTimeListModel.class);
        if (showPopup) {
            if (PrefsUtil.isLoggedIn()) {
                if (activity.timeTable != null) {
                    // serviceTimes is emptied before a new TimeSlotPopup is built, and the popup
                    // is created as an inner instance of the activity.
                    activity.serviceTimes.clear();
                    activity.timePopup = activity.new TimeSlotPopup(activity);
                    activity.timePopup.showAtLocation((android.view.View) activity.findViewById(R.id.subscribetime), 81, 0, 0);
                } else {
                    // A null parse result asks the activity to load the service times again,
                    // passing true so that the next reply may open the popup.
                    activity.loadServiceTimes(true);
                }
            } else {
                AppUtils.showToast(activity.context, "请先登录");
                Intent intent = new Intent();
                intent.putExtra("type", "no");
                intent.setClass(activity.context, LoginActivity.class);
                activity.startActivity(intent);
            }
        }
        // Logged whether or not a popup was requested.
        if (activity.timeTable != null) {
            Logger.logTestInfo("GroupBuyDetailActivity", activity.timeTable.toString());
        }
    }

    @Override
    public void onFailure(Throwable error, String r) {
        message.what = 5;
        activity.uiHandler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        message.what = 5;
        activity.uiHandler.sendMessage(message);
        super.onFailure(e, errorResponse);
    }
}

/*
 * Parses the work-detail reply into activity.projectResult and sends the shared Message to
 * messageHandler. It sends what 1000 when the code is 0, which makes WorksDetailHandler redraw the
 * page; transport or JSON failures send what 5.
 */
package com.hr.activity.personal.nailart;

import android.os.Message;

import com.network.http.client.JsonResponseHandler;
import com.hr.image.ProjectModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class WorksInfoCallback extends JsonResponseHandler {
    final WorksDetailActivity activity;
    final Message message;

    WorksInfoCallback(final WorksDetailActivity activity, final Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        Logger.logTestInfo("WorksDetailActivity", response.toString());
        activity.projectResult = JsonUtils.deserializeAsObject(
                response.toString(), ProjectModel.class);
        // projectResult is replaced even when the code is nonzero, and in that case the message is
        // sent with its what unchanged.
        if (activity.projectResult.code == 0) {
            message.what = 1000;
        }
        activity.messageHandler.sendMessage(message);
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

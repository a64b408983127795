/*
 * Handles WorksDetailActivity requests whose successful reply is only logged. A transport or JSON
 * failure sends the shared Message to messageHandler with what 5, which WorksDetailHandler shows
 * as a failure toast.
 */
package com.hr.activity.personal.nailart;

import android.os.Message;

import com.network.http.client.JsonResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class WorksLoggingCallback extends JsonResponseHandler {
    final WorksDetailActivity activity;
    final Message message;

    WorksLoggingCallback(final WorksDetailActivity activity,
                                final Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        // No message is sent on success, so the screen does not change in response.
        Logger.logTestInfo("WorksDetailActivity", response.toString());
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

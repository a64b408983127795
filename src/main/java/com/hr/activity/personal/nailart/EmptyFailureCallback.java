/*
 * Handles WorksDetailActivity requests whose successful reply is ignored. Only transport and JSON
 * failures are reported: they send the shared Message to messageHandler with what 5, which
 * WorksDetailHandler shows as a failure toast.
 */
package com.hr.activity.personal.nailart;

import android.os.Message;

import com.network.http.client.JsonResponseHandler;

import org.json.JSONObject;

class EmptyFailureCallback extends JsonResponseHandler {
    final WorksDetailActivity activity;
    final Message message;

    EmptyFailureCallback(final WorksDetailActivity activity, final Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        // 空实现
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

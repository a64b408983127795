/*
 * Handles the cancel-favorite request the same way as the add request. A code of "0" sends what
 * 1000 to the details page's handler, and any other reply or failure sends nothing.
 */
package com.hr.activity.personal.massage;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class ProjectUnfavoriteCallback extends JsonHttpResponseHandler {
    private final ProjectDetailsActivity activity;

    private final Message message;

    ProjectUnfavoriteCallback (ProjectDetailsActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo("ProjectDetailsActivity", response.toString());
        if (response.optString("code").equals("0")) {
            message.what = 1000;
            activity.handler.sendMessage(message);
        }
    }

    /**
     * Network errors are dropped without any feedback.
     */
    @Override
    public void onFailure(Throwable e, String error) {

    }

    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        super.onFailure(e, errorResponse);
    }
}

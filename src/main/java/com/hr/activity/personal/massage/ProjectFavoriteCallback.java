/*
 * Handles the add-favorite request. Only a reply whose code reads "0" sends what 1000 to the
 * details page's handler. Other codes and both failure paths send nothing, so the star and flag
 * stay as they were.
 */
package com.hr.activity.personal.massage;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class ProjectFavoriteCallback extends JsonHttpResponseHandler {
    private final ProjectDetailsActivity activity;

    private final Message message;

    ProjectFavoriteCallback (ProjectDetailsActivity activity, Message message) {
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

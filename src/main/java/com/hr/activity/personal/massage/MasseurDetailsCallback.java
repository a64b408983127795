/*
 * Response handler for a masseur details request that only logs a successful JSON body. The string
 * failure is swallowed and the JSON failure falls through to the library default, so no outcome
 * reaches the page's handler.
 */
package com.hr.activity.personal.massage;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class MasseurDetailsCallback extends JsonHttpResponseHandler {
    private final MasseurDetailsActivity activity;

    MasseurDetailsCallback (MasseurDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo("MasseurDetailsActivity", response.toString());
    }

    @Override
    public void onFailure(Throwable e, String error) {

    }

    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
        super.onFailure(e, errorResponse);
    }
}

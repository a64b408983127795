/*
 * Response handler for a masseur details request. A JSON success body is only logged under the
 * "MasseurDetailsActivity" tag, a failure with a JSON body goes to the base handler, and a failure
 * with a text body does nothing.
 */
package com.hr.activity.personal.massage;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;

import org.json.JSONObject;

class MasseurDetailsResponseHandler extends JsonHttpResponseHandler {
    final MasseurDetailsActivity activity;

    MasseurDetailsResponseHandler(MasseurDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e, String response) {

    }

    @Override
    public void onFailure(Throwable e, JSONObject response) {
        super.onFailure(e, response);

    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo("MasseurDetailsActivity", response.toString());
    }
}

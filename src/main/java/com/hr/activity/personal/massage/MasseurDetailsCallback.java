package com.hr.activity.personal.massage;

import com.c.a.a.q;
import com.hr.util.Logger;

import org.json.JSONObject;

/**
 * Response callback for the masseur details request; it only logs the successful body and drops
 * plain failures without telling the activity.
 */
class MasseurDetailsCallback extends q {
    private final MasseurDetailsActivity activity;

    MasseurDetailsCallback (MasseurDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(JSONObject response) {
        Logger.logTestInfo("MasseurDetailsActivity", response.toString());
    }

    @Override
    public void a(Throwable e, String error) {

    }

    @Override
    public void a(Throwable e, JSONObject errorResponse) {
        super.a(e, errorResponse);
    }
}

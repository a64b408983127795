package com.hr.activity.personal.massage;

import com.c.a.a.q;
import com.hr.util.Logger;

import org.json.JSONObject;

class MasseurDetailsResponseHandler extends q {
    final MasseurDetailsActivity activity;

    MasseurDetailsResponseHandler(MasseurDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Throwable e, String response) {

    }

    @Override
    public void a(Throwable e, JSONObject response) {
        super.a(e, response);

    }

    /**
     * A successful response is only logged. The failure overrides do nothing beyond what the base
     * class does.
     */
    @Override
    public void a(JSONObject response) {
        Logger.logTestInfo("MasseurDetailsActivity", response.toString());
    }
}

/*
 * Opens ShopsSearchActivity from NearbyActivity's context, whatever view was clicked, and passes
 * no filters or other extras.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class NearbySearchClickListener implements View.OnClickListener {

    final NearbyActivity activity;

    NearbySearchClickListener(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent i = new Intent();
        i.setClass(this.activity.context, ShopsSearchActivity.class);
        this.activity.startActivity(i);
    }
}

/*
 * Launches CaptureActivity for a result with request code 0, so the result comes back through
 * NearbyActivity's onActivityResult.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class NearbyScanClickListener implements View.OnClickListener {

    final NearbyActivity activity;

    NearbyScanClickListener(NearbyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(this.activity.context, CaptureActivity.class);
        this.activity.startActivityForResult(i, 0);
    }
}

/*
 * Ends the nail-art order list screen when its close control is tapped, by calling finish on that
 * activity.
 */
package com.hr.activity.mypersonal;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final MyNailArtOrderActivity activity;

    CloseClickListener(MyNailArtOrderActivity myNailArtOrderActivity) {
        super();
        activity = myNailArtOrderActivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * Click listener that only closes NailArtActivity's callDialog and dials nothing.
 */
package com.hr.activity.personal.nailart;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final NailArtActivity activity;

    DismissDialogListener(NailArtActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	activity.callDialog.dismiss();
    }
}

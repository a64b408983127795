/*
 * Click listener that closes FavorableActivity by finishing it, without setting a result.
 */
package com.hr.activity.personal.nailart;

import android.view.View;

class FavorableFinishListener implements View.OnClickListener {

    final FavorableActivity activity;

    FavorableFinishListener(FavorableActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	activity.finish();
    }
}

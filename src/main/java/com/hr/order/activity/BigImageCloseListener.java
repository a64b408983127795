/*
 * Closes the big-image screen on click by finishing the activity held in the screen's own activity
 * field, not the screen object itself.
 */
package com.hr.order.activity;

import android.view.View;

class BigImageCloseListener implements View.OnClickListener {

    private final SeeTheBigImgActivity activity;

    BigImageCloseListener(SeeTheBigImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.activity.finish();
    }

}

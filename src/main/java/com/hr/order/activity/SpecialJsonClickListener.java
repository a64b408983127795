/*
 * Opens activity.specialJson through ShopsActivity.openJsonTarget only when
 * ShopsActivity.isJsonValid accepts it; an invalid value leaves the click without effect.
 */
package com.hr.order.activity;

import android.view.View;

class SpecialJsonClickListener implements View.OnClickListener {
    final ShopsActivity activity;
    SpecialJsonClickListener(ShopsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (ShopsActivity.isJsonValid(activity, activity.specialJson)) {
            ShopsActivity.openJsonTarget(activity, activity.specialJson);
        }
    }
}

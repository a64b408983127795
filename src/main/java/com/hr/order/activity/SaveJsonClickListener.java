/*
 * Opens activity.saveJson through ShopsActivity.openJsonTarget when ShopsActivity.isJsonValid
 * accepts it, and ignores the click otherwise.
 */
package com.hr.order.activity;

import android.view.View;

class SaveJsonClickListener implements View.OnClickListener {
    final ShopsActivity activity;
    SaveJsonClickListener(ShopsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (ShopsActivity.isJsonValid(activity, activity.saveJson)) {
            ShopsActivity.openJsonTarget(activity, activity.saveJson);
        }
    }
}

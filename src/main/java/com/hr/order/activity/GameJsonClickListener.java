/*
 * Opens the target described by activity.gameJson through ShopsActivity.openJsonTarget, but only
 * if ShopsActivity.isJsonValid accepts it; otherwise the click does nothing.
 */
package com.hr.order.activity;

import android.view.View;

class GameJsonClickListener implements View.OnClickListener {
    final ShopsActivity activity;
    GameJsonClickListener(ShopsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (ShopsActivity.isJsonValid(activity, activity.gameJson)) {
            ShopsActivity.openJsonTarget(activity, activity.gameJson);
        }
    }
}

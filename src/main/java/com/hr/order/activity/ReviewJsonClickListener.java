/*
 * Opens activity.reviewJson through ShopsActivity.openJsonTarget if ShopsActivity.isJsonValid
 * accepts it; an invalid value makes the click a no-op.
 */
package com.hr.order.activity;

import android.view.View;

class ReviewJsonClickListener implements View.OnClickListener {
    final ShopsActivity activity;
    ReviewJsonClickListener(ShopsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (ShopsActivity.isJsonValid(activity, activity.reviewJson)) {
            ShopsActivity.openJsonTarget(activity, activity.reviewJson);
        }
    }
}

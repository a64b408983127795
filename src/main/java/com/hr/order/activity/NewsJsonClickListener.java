/*
 * Opens activity.newsJson through ShopsActivity.openJsonTarget when ShopsActivity.isJsonValid
 * accepts it, and ignores the click otherwise.
 */
package com.hr.order.activity;

import android.view.View;

class NewsJsonClickListener implements View.OnClickListener {
    final ShopsActivity activity;
    NewsJsonClickListener(ShopsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (ShopsActivity.isJsonValid(activity, activity.newsJson)) {
            ShopsActivity.openJsonTarget(activity, activity.newsJson);
        }
    }
}

/*
 * Finishes ImageTextShowActivity when its close view is tapped.
 */
package com.hr.order.activity;

import android.view.View;

class ImageTextCloseClickListener implements View.OnClickListener {
    final ImageTextShowActivity activity;

    ImageTextCloseClickListener(ImageTextShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

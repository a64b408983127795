/*
 * Finishes the single-shop map activity when its close view is clicked.
 */
package com.hr.order.activity;

import android.view.View;

class SingleShopCloseListener implements View.OnClickListener {
    final MapSingleShopActivity activity;

    SingleShopCloseListener(MapSingleShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}

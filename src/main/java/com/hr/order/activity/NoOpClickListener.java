/*
 * Click listener that ignores every click and just keeps a reference to the ShopsActivity.
 */
package com.hr.order.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final ShopsActivity activity;

    NoOpClickListener(ShopsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 无操作
    }
}

/*
 * Click listener whose click does nothing; it only holds the ShopsActivity reference.
 */
package com.hr.order.activity;

import android.view.View;

class BlankClickListener implements View.OnClickListener {
    final ShopsActivity activity;
    BlankClickListener(ShopsActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        // 无操作
    }
}

/*
 * Receives taps on rows of ShopOrderActivity's order list and does nothing with them, so tapping a
 * row triggers no action here.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

class ShopOrderItemClickListener implements AdapterView.OnItemClickListener {
    final ShopOrderActivity activity;

    ShopOrderItemClickListener(ShopOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}

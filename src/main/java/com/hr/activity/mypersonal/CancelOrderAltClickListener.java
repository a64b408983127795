/*
 * Click handler that asks the order adapter to confirm cancelling one order, given by that order's
 * id.
 */
package com.hr.activity.mypersonal;

import android.view.View;

import com.hr.activity.mypersonal.MyNailArtOrderActivity.OrderAdapter;
import com.hr.entity.personaltailor.Order;

class CancelOrderAltClickListener implements View.OnClickListener {

    final OrderAdapter adapter;

    final Order order;

    CancelOrderAltClickListener(OrderAdapter orderadapter, Order order1) {
        super();
        adapter = orderadapter;
        order = order1;
    }

    public void onClick(View view) {
        // Action type 0 selects cancelling; the delete handlers pass 1 instead.
        adapter.showConfirmDialog(order.getId(), 0);
    }
}

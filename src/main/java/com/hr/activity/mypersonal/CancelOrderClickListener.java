/*
 * Tap handler for an order row that opens the adapter's confirmation dialog for cancelling that
 * order, identified by its id.
 */
package com.hr.activity.mypersonal;

import android.view.View;

import com.hr.activity.mypersonal.MyNailArtOrderActivity.OrderAdapter;
import com.hr.entity.personaltailor.Order;

class CancelOrderClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    final Order order;

    CancelOrderClickListener(OrderAdapter orderadapter, Order order1) {
        super();
        adapter = orderadapter;
        order = order1;
    }

    public void onClick(View view) {
        // Action type 0 means cancel; the delete listeners pass 1.
        adapter.showConfirmDialog(order.getId(), 0);
    }
}

/*
 * Tap handler that opens the adapter's confirmation dialog for deleting one order, given by its
 * id.
 */
package com.hr.activity.mypersonal;

import android.view.View;

import com.hr.activity.mypersonal.MyNailArtOrderActivity.OrderAdapter;
import com.hr.entity.personaltailor.Order;

class ConfirmRemoveOrderClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    final Order order;

    ConfirmRemoveOrderClickListener(OrderAdapter orderadapter, Order order1) {
        super();
        adapter = orderadapter;
        order = order1;
    }

    public void onClick(View view) {
        // Action type 1 means delete; the cancel handlers pass 0.
        adapter.showConfirmDialog(order.getId(), 1);
    }
}

/*
 * Click handler for a delete control on an order row; it opens the adapter's confirmation dialog
 * with the order id and action type 1, the value used for deletion.
 */
package com.hr.activity.mypersonal;

import android.view.View;

import com.hr.activity.mypersonal.MyNailArtOrderActivity.OrderAdapter;
import com.hr.entity.personaltailor.Order;

class RemoveOrderClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    final Order order;

    RemoveOrderClickListener(OrderAdapter orderadapter, Order order1) {
        super();
        adapter = orderadapter;
        order = order1;
    }

    public void onClick(View view) {
        adapter.showConfirmDialog(order.getId(), 1);
    }
}

/*
 * Starts a WeChat payment from an order row by handing the order's second detail entry to the
 * adapter's payWithWechat.
 */
package com.hr.activity.mypersonal;

import android.view.View;

import com.hr.activity.mypersonal.MyNailArtOrderActivity.OrderAdapter;
import com.hr.entity.personaltailor.Order;
import com.hr.entity.personaltailor.po.PtOrderDetails;

class OrderDetailClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    final Order order;

    OrderDetailClickListener(OrderAdapter orderadapter, Order order1) {
        super();
        adapter = orderadapter;
        order = order1;
    }

    public void onClick(View view) {
        // Lists with one entry or none do nothing; with two or more, the entry at index 1 is paid.
        if (order.getDetailsList().size() > 1) {
            adapter.payWithWechat((PtOrderDetails) order.getDetailsList().get(
                    1));
        }
    }
}

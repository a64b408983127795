/*
 * Opens the order confirmation screen for one order, passing the order id as a string extra named
 * orderid.
 */
package com.hr.activity.mypersonal;

import android.content.Intent;
import android.view.View;

import com.hr.activity.mypersonal.MyNailArtOrderActivity.OrderAdapter;
import com.hr.activity.personal.nailart.OrderAffirmActivity;
import com.hr.entity.personaltailor.Order;

class ConfirmOrderClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    final Order order;

    ConfirmOrderClickListener(OrderAdapter orderadapter, Order order1) {
        super();
        adapter = orderadapter;
        order = order1;
    }

    public void onClick(View view) {
        // The id is turned into text through StringBuilder, so an id of 42 travels as the extra
        // "42"; the intent is built from the activity's activityContext field.
        Intent intent = (new Intent(adapter.activity.activityContext,
                OrderAffirmActivity.class))
                .putExtra("orderid",
                        (new StringBuilder()).append(order.getId()).toString());
        adapter.activity.startActivity(intent);
    }
}

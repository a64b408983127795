/*
 * Opens the comment-writing screen for one order, passing the Order itself as the data extra.
 */
package com.hr.activity.mypersonal;

import android.content.Intent;
import android.view.View;

import com.hr.activity.mypersonal.MyNailArtOrderActivity.OrderAdapter;
import com.hr.entity.personaltailor.Order;

class WriteCommentClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    final Order order;

    WriteCommentClickListener(OrderAdapter orderadapter, Order order1) {
        super();
        adapter = orderadapter;
        order = order1;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity,
                NailArtCommentActivity.class);
        intent.putExtra("data", order);
        // Started for a result with request code 0, so the order list activity receives
        // onActivityResult when the comment screen closes.
        adapter.activity.startActivityForResult(intent, 0);
    }
}

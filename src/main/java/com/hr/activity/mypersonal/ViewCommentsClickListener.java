/*
 * Opens the comment list screen for one order; the whole Order goes into the intent under the key
 * data, so Order has to be a type an intent extra can carry.
 */
package com.hr.activity.mypersonal;

import android.content.Intent;
import android.view.View;

import com.hr.activity.mypersonal.MyNailArtOrderActivity.OrderAdapter;
import com.hr.entity.personaltailor.Order;

class ViewCommentsClickListener implements View.OnClickListener {

    final OrderAdapter adapter;
    final Order order;

    ViewCommentsClickListener(OrderAdapter orderadapter, Order order1) {
        super();
        adapter = orderadapter;
        order = order1;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity,
                NailArtCommentListActivity.class);
        intent.putExtra("data", order);
        adapter.activity.startActivity(intent);
    }
}

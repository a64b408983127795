/*
 * Opens the detail screen for a tapped order, passing that order's id as a string extra named
 * data.
 */
package com.hr.activity.mypersonal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

    final MyNailArtOrderActivity activity;

    OrderItemClickListener(MyNailArtOrderActivity myNailArtOrderActivity) {
        super();
        activity = myNailArtOrderActivity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Taps are ignored until an order reply has been parsed and its list is non-empty.
        if (activity.orderData != null && activity.orderData.data.size() > 0) {
            Intent intent = new Intent(activity,
                    MyNailArtOrderDetailActivity.class);
            intent.putExtra("data",
                    (new StringBuilder()).append(
                            activity.orderData.data.get(i - 1)
                                    .getId()).toString());
            activity.startActivity(intent);
        }
    }
}

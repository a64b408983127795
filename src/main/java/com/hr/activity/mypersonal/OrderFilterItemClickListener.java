/*
 * Applies an order status filter chosen in the tab bar: it highlights the tab, maps the tab index
 * to a status code, clears the loaded orders and fetches page 1 again.
 */
package com.hr.activity.mypersonal;

import android.view.View;
import android.widget.AdapterView;

class OrderFilterItemClickListener implements AdapterView.OnItemClickListener {

    final MyNailArtOrderActivity activity;

    OrderFilterItemClickListener(MyNailArtOrderActivity myNailArtOrderActivity) {
        super();
        activity = myNailArtOrderActivity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        activity.statusAdapter.setSelectedIndex(i);
        // If orderData or its list is null, only the highlight changes and nothing is reloaded.
        if (activity.orderData != null && activity.orderData.data != null) {
            // Tabs 0 to 5 map to status -1, 1, 2, 5, 6 and 0; for example tab 3 requests status 5.
            if (i == 0) {
                activity.status = -1;
                activity.orderData.data.clear();
            } else if (i == 1) {
                activity.orderData.data.clear();
                activity.status = 1;
            } else if (i == 2) {
                activity.orderData.data.clear();
                activity.status = 2;
            } else if (i == 3) {
                activity.orderData.data.clear();
                activity.status = 5;
            } else if (i == 4) {
                activity.orderData.data.clear();
                activity.status = 6;
            } else if (i == 5) {
                activity.orderData.data.clear();
                activity.status = 0;
            }
            // An index above 5 keeps the previous status and skips the clear, yet still resets the
            // page and reloads.
            activity.loadingLayout.setVisibility(0);
            activity.orderData = null;
            activity.pageNo = 1;
            activity.loadOrders();
        }
    }
}

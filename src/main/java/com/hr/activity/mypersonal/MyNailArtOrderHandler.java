/*
 * Runs on the thread that created it and reacts to the result codes posted by the order-list
 * requests by updating MyNailArtOrderActivity's views; any other code is ignored.
 */
package com.hr.activity.mypersonal;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;

/**
 * Results of the order-list requests: 1000 shows the loaded page, 5 ends the loading state, 0 is
 * no network.
 */
class MyNailArtOrderHandler extends Handler {

    final MyNailArtOrderActivity activity;

    MyNailArtOrderHandler(MyNailArtOrderActivity myNailArtOrderActivity) {
        super();
        activity = myNailArtOrderActivity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
        // Code 0 only shows a toast and leaves the loading view as it is.
        case 0:
            AppUtils.showToast(activity.activityContext, "请检查您的网络!");
            break;

        case 5:
            activity.loadingLayout.setVisibility(View.GONE);
            break;

        case 1000:
            // The rows are the page just loaded; OrderItemClickListener indexes the same list.
            activity.orderAdapter = activity.new OrderAdapter(activity,
                    activity.orderData.data);
            activity.orderList.setAdapter(activity.orderAdapter);
            // onLoadFinished is called after the new adapter is set, so it already sees the new
            // rows.
            activity.onLoadFinished();
            break;

        default:
            break;
        }
    }
}

/*
 * Binds the downloaded artificers to the income list on the main thread for what 1000, hiding the
 * loading layout only on the first load; other codes are ignored.
 */
package com.hr.activity.personal.massage;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PlaceAnOrder2Handler extends Handler {
    private final PlaceAnOrderActivity2 activity;

    PlaceAnOrder2Handler (PlaceAnOrderActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                if (activity.firstLoad) {
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.firstLoad = false;
                }
                // When data is null the loading layout is still hidden, but the list keeps its old
                // adapter.
                if (activity.orderData.data != null) {
                    activity.adapter.setArtificers(activity.orderData.data);
                    activity.incomeList.setAdapter(activity.adapter);
                }

                break;
            default:break;
        }
    }
}

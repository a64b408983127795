/*
 * Reacts only to what 2, which the city list handler sends after a successful parse, by filling
 * the list and hiding the loading layout.
 */
package com.hr.activity.personal;

import android.os.Handler;
import android.os.Message;

class LocationCityHandler extends Handler {
    final LocationCityActivity activity;

    LocationCityHandler(LocationCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                this.activity.loadData();
                this.activity.loadingLayout.setVisibility(8);
                break;
            default:
                break;
        }
    }
}

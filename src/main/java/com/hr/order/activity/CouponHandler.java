/*
 * Main-thread handler that reacts to the coupon request's outcome. 120 means data arrived and the
 * activity loads it; 121 means failure. Both hide the loading layout.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

class CouponHandler extends Handler {
    final private MyCouponActivity activity;
    
    CouponHandler(MyCouponActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Any other what value matches no case and is ignored.
        switch (message.what) {
            case 121:
                // 8 is View.GONE.
                activity.loadingLayout.setVisibility(8);
                return;

            case 120:
                activity.loadData();
                activity.loadingLayout.setVisibility(8);
                return;
        }
    }
}

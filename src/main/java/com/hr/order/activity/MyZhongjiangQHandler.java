/*
 * Main-thread handler for MyZhongjiangQActivity that reacts to codes posted by
 * MyZhongjiangQJsonCallback. Code 1000 binds a new CouponAdapter2 over couponList. Code 5 only
 * hides the loading layout, with no message. Code 0 hides it and shows a toast. Any other code is
 * ignored.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.adapter.CouponAdapter2;
import com.hr.util.AppUtils;

class MyZhongjiangQHandler extends Handler {

    final MyZhongjiangQActivity activity;

    MyZhongjiangQHandler(MyZhongjiangQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                // couponList may be empty here, because the callback also sends 1000 when no data
                // came back.
                this.activity.adapter = new CouponAdapter2(this.activity,
                        this.activity.couponList);
                this.activity.listView.setAdapter(this.activity.adapter);
                this.activity.loadingLayout.setVisibility(View.GONE);
                break;
            case 5:
                this.activity.loadingLayout.setVisibility(View.GONE);
                break;
            case 0:
                this.activity.loadingLayout.setVisibility(View.GONE);
                AppUtils.showToast(this.activity, "\u65e0\u7f51\u7edc");
                break;
            default:
                break;
        }
    }
}

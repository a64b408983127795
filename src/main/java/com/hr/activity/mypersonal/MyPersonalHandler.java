/*
 * Main-thread handler for the personal screen: what 1000 loads the fetched data into the activity
 * and 0 shows a network toast, while other values, including 5 from the callback, do nothing.
 */
package com.hr.activity.mypersonal;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class MyPersonalHandler extends Handler {

    final MyPersonalActivity activity;

    MyPersonalHandler(
            MyPersonalActivity myPersonalActivity) {
        super();
        activity = myPersonalActivity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
        default:
            break;

        case 0:
            AppUtils.showToast(activity.context, "请检查您的网络!");
            break;

        case 1000:
            activity.loadData();
            break;
        }
    }
}

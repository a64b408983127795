/*
 * Turns a message with what 0 into a data load on the owning sort activity; every other what is
 * ignored.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

class AllSortHandler extends Handler {
    final AllSortActivity activity;

    AllSortHandler(AllSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message message) {
        switch (message.what) {
            case 0:
                this.activity.loadData();
            default:
        }
    }
}

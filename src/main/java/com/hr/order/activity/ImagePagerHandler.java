/*
 * On any message, moves the image pager to the position held in activity.reserved, whatever the
 * message's what value.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

class ImagePagerHandler extends Handler {
    final ImageShowActivity activity;

    ImagePagerHandler(ImageShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.pager.setCurrentItem(activity.reserved);
    }
}

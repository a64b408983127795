/*
 * Opens activity.wechatJson through ShopsActivity.openJsonTarget if ShopsActivity.isJsonValid
 * accepts it, and ignores the click otherwise.
 */
package com.hr.order.activity;

import android.view.View;

class WechatJsonClickListener implements View.OnClickListener {
    final ShopsActivity activity;
    WechatJsonClickListener(ShopsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (ShopsActivity.isJsonValid(activity, activity.wechatJson)) {
            ShopsActivity.openJsonTarget(activity, activity.wechatJson);
        }
    }
}

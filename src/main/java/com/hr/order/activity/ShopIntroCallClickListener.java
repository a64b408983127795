/*
 * Shows a two-button dialog asking whether to call the shop and stores it in
 * activity.progressDialog. The cancel and confirm listeners created here read that field back to
 * dismiss the dialog.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;

class ShopIntroCallClickListener implements View.OnClickListener {
    final ShopIntroActivity activity;

    ShopIntroCallClickListener(ShopIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.progressDialog = AppUtils.createCustomDialog(activity, "", "是否允许拨打电话？",
                "取消", "拨打", new ShopIntroCallCancelClickListener(this),
                new ShopIntroCallConfirmClickListener(this));
    }
}

/*
 * Dismisses the call dialog, then dials the shop's telephone number, or shows a toast when no
 * number is stored.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;

class ShopIntroCallConfirmClickListener implements View.OnClickListener {
    final ShopIntroCallClickListener parent;

    ShopIntroCallConfirmClickListener(ShopIntroCallClickListener that) {
        this.parent = that;
    }

    @Override
    public void onClick(View v) {
        parent.activity.progressDialog.dismiss();
        // Only an exact empty string counts as having no number. The dialog is dismissed first, so
        // it closes whether or not a call starts.
        if (!parent.activity.shop.getTelephone().equals("")) {
            AppUtils.dialPhone(parent.activity, parent.activity.shop.getTelephone());
        } else {
            AppUtils.showToast(parent.activity.context, "暂无电话");
        }
    }
}

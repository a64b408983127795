package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;

class IntroCallConfirmListener implements View.OnClickListener {
    final IntroCallClickListener parent;

    IntroCallConfirmListener(IntroCallClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.dialog.dismiss();
        // An empty or missing telephone string shows a toast instead of dialing, as does a shop
        // that has not loaded yet.
        if (parent.activity.shopEntity != null && parent.activity.shopEntity.getTelephone() != null
                && !parent.activity.shopEntity.getTelephone().equals("")) {
            AppUtils.dialPhone(parent.activity.context, parent.activity.shopEntity.getTelephone());// 拨打电话
        } else {
            AppUtils.showToast(parent.activity.context, "暂无电话");
        }

    }
}

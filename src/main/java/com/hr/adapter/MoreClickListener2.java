/*
 * Handles a tap on the "more" view of a collected-shop row by showing a fixed toast through the
 * owning adapter's activity.
 */
package com.hr.adapter;

import android.view.View;

import com.hr.util.AppUtils;

class MoreClickListener2 implements View.OnClickListener {

    final CollectedShopAdapter owner;


    MoreClickListener2(CollectedShopAdapter shoucangadapter) {
        owner = shoucangadapter;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showToast(owner.activity, "查看更多");
    }
}

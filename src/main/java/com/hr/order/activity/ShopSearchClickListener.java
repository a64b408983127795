/*
 * Opens ShopsSearchActivity from the main screen when the search view is clicked, passing no
 * extras.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class ShopSearchClickListener implements View.OnClickListener {
    ShopSearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    final private MainActivity activity;

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent();
        intent.setClass(activity, ShopsSearchActivity.class);
        activity.startActivity(intent);// 跳转到搜索页面
    }
}

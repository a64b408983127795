/*
 * Sends the user from the cart to LoginActivity. It first saves the typed phone number under the
 * preference key "mobile" and tags the intent with type "SHOPCARD".
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.DHotelApplication;
import com.hr.util.ActivityStack;
import com.hr.util.PrefsUtil;

/**
 * 购物车登录按钮监听
 */
class ShopCartLoginClickListener implements View.OnClickListener {

    final ShopCartctivity activity;

    ShopCartLoginClickListener(ShopCartctivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PrefsUtil.saveValue("mobile", activity.phoneEdit.getText().toString());
        Intent intent = new Intent(activity, LoginActivity.class);
        // Records in DHotelApplication.pendingCount how many activities ActivityStack holds at
        // this moment, before LoginActivity is started.
        DHotelApplication.pendingCount = ActivityStack.activities.size();
        intent.putExtra("type", "SHOPCARD");
        activity.startActivity(intent);
    }

}

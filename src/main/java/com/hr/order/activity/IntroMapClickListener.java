/*
 * Opens MapSingleShopActivity with the activity's ShopEntity passed whole as the "shop" extra.
 * With no shop loaded, it toasts that the merchant's data is not maintained instead.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.util.AppUtils;

class IntroMapClickListener implements View.OnClickListener {
    final CompanyIntroductionActivity activity;

    IntroMapClickListener(CompanyIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.shopEntity != null) {
            Intent intent = new Intent(activity.context, MapSingleShopActivity.class);
            intent.putExtra("shop", activity.shopEntity);
            activity.startActivity(intent);
        } else {
            AppUtils.showToast(activity.context, "商家后台未维护");
        }
    }
}

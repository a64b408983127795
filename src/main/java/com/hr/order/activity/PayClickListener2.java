/*
 * Opens ShopPayActivity only when activity.departmentJson passes ShopsActivity.isJsonValid and the
 * shop's module name contains "pay". It passes the text of the pay title label plus the shop's
 * name, model, id, discount and index type as extras.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.util.AppUtils;

class PayClickListener2 implements View.OnClickListener {
    final ShopsActivity activity;
    PayClickListener2(ShopsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // An invalid departmentJson ends the click silently, without any toast.
        if (ShopsActivity.isJsonValid(activity, activity.departmentJson)) {
            // getModuleName is called directly, so it must be non-null once shopEntity exists;
            // without "pay", a toast says the merchant has not enabled it yet.
            if (activity.shopEntity != null && activity.shopEntity.getModuleName().contains("pay")) {
                Intent intent1 = new Intent();
                intent1.putExtra("titleName", activity.payTitleView.getText().toString());
                intent1.putExtra("shopname", activity.shopEntity.getShopname());
                intent1.putExtra("model", activity.shopEntity.getModel());
                intent1.putExtra("shopid", activity.shopId);
                intent1.putExtra("discount", activity.shopEntity.getDiscount());
                intent1.putExtra("type", activity.shopEntity.getIndextype());
                intent1.setClass(activity, ShopPayActivity.class);
                activity.startActivity(intent1);
            } else {
                AppUtils.showToast(activity.context, "商户暂未开通");
            }
        }
    }
}

/*
 * Opens LoadHtml5Activity on the shop's promotion page, building the H5 URL with type 1, the shop
 * id and the id of the first entry in activity.dataList.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.util.AppUtils;

class ShopHuoDongPromoClickListener implements View.OnClickListener {
    final ShopHuoDongActivity activity;

    ShopHuoDongPromoClickListener(ShopHuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The page opens only when dataList has exactly two entries: entry 0 feeds this URL and
        // entry 1 feeds the service listener's URL. With any other size, or a null list, the click
        // does nothing.
        if (activity.dataList != null && activity.dataList.size() > 0 && activity.dataList.size() == 2) {
            Intent intent = new Intent();
            intent.putExtra("titlename", "优惠活动");
            intent.putExtra("isshowTitle", false);
            intent.putExtra("url", AppUtils.buildH5Url(activity, 1, activity.shopId, "", activity.dataList.get(0).getId()));
            intent.setClass(activity.context, LoadHtml5Activity.class);
            activity.startActivity(intent);
        }
    }
}

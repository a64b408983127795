/*
 * Opens LoadHtml5Activity on the shop's featured-service page, building the H5 URL with type 2,
 * the shop id and the id of the second entry in activity.dataList.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.util.AppUtils;

class ShopHuoDongServiceClickListener implements View.OnClickListener {
    final ShopHuoDongActivity activity;

    ShopHuoDongServiceClickListener(ShopHuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Requires exactly two dataList entries, because index 1 is read below and index 0 belongs
        // to the promotion listener. Any other size, or a null list, ignores the click.
        if (activity.dataList != null && activity.dataList.size() > 0 && activity.dataList.size() == 2) {
            Intent intent = new Intent();
            intent.putExtra("titlename", "特色服务");
            intent.putExtra("isshowTitle", false);
            intent.putExtra("url", AppUtils.buildH5Url(activity, 2, activity.shopId, "", activity.dataList.get(1).getId()));
            intent.setClass(activity.context, LoadHtml5Activity.class);
            activity.startActivity(intent);
        }
    }
}

/*
 * Opens LoadHtml5Activity on the WeChat-follow page for the current shop. It passes the title
 * text, isshowTitle false, and a URL from AppUtils.buildH5Url with type 5, the shop id and two
 * empty strings.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.util.AppUtils;

class ShopHuoDongWeixinClickListener implements View.OnClickListener {
    final ShopHuoDongActivity activity;

    ShopHuoDongWeixinClickListener(ShopHuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.putExtra("titlename", "微信关注");
        intent.putExtra("isshowTitle", false);
        // Unlike the promotion and service pages, no dataList entry is needed, so this click opens
        // the page whatever the list holds.
        intent.putExtra("url", AppUtils.buildH5Url(activity, 5, activity.shopId + "", "", ""));
        intent.setClass(activity.context, LoadHtml5Activity.class);
        activity.startActivity(intent);

    }
}

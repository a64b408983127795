/*
 * Opens LoadHtml5Activity on the scratch-card page for the current shop. It passes the title text,
 * isshowTitle false, and a URL that AppUtils.buildH5Url builds from type 4, the shop id and the
 * fixed id "6922".
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.util.AppUtils;

class ShopHuoDongLuckyCardClickListener implements View.OnClickListener {
    final ShopHuoDongActivity activity;

    ShopHuoDongLuckyCardClickListener(ShopHuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.putExtra("titlename", "刮刮卡");
        intent.putExtra("isshowTitle", false);
        // shopId is appended to an empty string so that its string form is passed to buildH5Url.
        intent.putExtra("url", AppUtils.buildH5Url(activity, 4, activity.shopId + "", "", "6922"));
        intent.setClass(activity.context, LoadHtml5Activity.class);
        activity.startActivity(intent);

    }
}

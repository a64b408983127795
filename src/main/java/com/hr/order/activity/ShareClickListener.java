/*
 * Shares the loaded deal as a link, or asks the user to retry while the data is missing.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

import java.util.HashMap;

class ShareClickListener implements View.OnClickListener {
    final GroupBuyDetailActivity activity;

    ShareClickListener(GroupBuyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sharing needs a stored weixinid and a loaded detail; if either is missing, the retry
        // toast is shown.
        if (PrefsUtil.getString("weixinid", "").equals("")
                || activity.groupBuyResponse == null || activity.groupBuyResponse.teamBuyDetail == null) {
            AppUtils.showToast(activity.context, "正在加载分享内容...稍后重试");
        } else {
            // The picture is the image entry of the first showpic map, or an empty string when
            // that list is empty.
            AppUtils.shareLink(1,
                    activity.groupBuyResponse.teamBuyDetail.getId() + "", activity,
                    activity.groupBuyResponse.teamBuyDetail.getTitle(),
                    activity.groupBuyResponse.teamBuyDetail.getSubtitle(),
                    activity.groupBuyResponse.teamBuyDetail.getShowpic().size() > 0 ? (String) ((HashMap) activity.groupBuyResponse.teamBuyDetail.getShowpic().get(0)).get("image") : "");
        }
    }
}

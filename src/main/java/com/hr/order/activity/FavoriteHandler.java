/*
 * Applies favorite results on the main thread. Codes 123 and 125 come from the add and remove
 * callbacks on success and keep three things in step: the isFavorite flag, the shop entity's isfav
 * value (1 or 0) and the star button's background. Codes 124 and 126 only toast a failure, leaving
 * all three unchanged.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

class FavoriteHandler extends Handler {
    final CompanyIntroductionActivity activity;

    FavoriteHandler(CompanyIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 123:
                AppUtils.showToast(activity, "收藏成功");
                activity.isFavorite = true;
                activity.shopEntity.setIsfav(1);
                activity.favoriteButton.setBackgroundResource(R.drawable.xing);
                break;
            case 124:
                AppUtils.showToast(activity, "收藏失败");
                break;
            case 125:
                AppUtils.showToast(activity, "取消收藏");
                activity.isFavorite = false;
                activity.shopEntity.setIsfav(0);
                activity.favoriteButton.setBackgroundResource(R.drawable.top_xing);
                break;
            case 126:
                AppUtils.showToast(activity, "取消收藏失败");
                break;
        }
    }
}

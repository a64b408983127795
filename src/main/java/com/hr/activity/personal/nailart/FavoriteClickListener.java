/*
 * Toggles the favorite state of the work shown in WorksDetailActivity. A logged-out user gets a
 * toast and is sent to LoginActivity. Otherwise the icon, the local favorites flag and the server
 * call are switched together, and the local flag is updated before the request is made.
 */
package com.hr.activity.personal.nailart;

import android.content.Intent;
import android.view.View;

import com.hr.order.activity.LoginActivity;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

class FavoriteClickListener implements View.OnClickListener {
    final WorksDetailActivity activity;

    FavoriteClickListener(final WorksDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (!PrefsUtil.isLoggedIn()) {
            AppUtils.showToast(activity.context, "请先登录");
            final Intent intent = new Intent();
            // LoginActivity is started with type "no" as an extra.
            intent.putExtra("type", "no");
            intent.setClass(activity.context, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            // isFavorites 1 means the work is already a favorite, so the click removes it; any
            // other value adds it. Nothing happens while projectResult or its data is still null.
            if (activity.projectResult != null && activity.projectResult.data != null &&
                    activity.projectResult.data.isFavorites() == 1) {
                activity.favoriteBtn.setImageResource(R.drawable.top_xing);
                AppUtils.showToast(activity.context, "取消收藏");
                activity.projectResult.data.setFavorites(0);
                activity.cancelFavorite();
            } else if (activity.projectResult != null && activity.projectResult.data != null) {
                activity.favoriteBtn.setImageResource(R.drawable.xing);
                AppUtils.showToast(activity.context, "收藏成功");
                activity.projectResult.data.setFavorites(1);
                activity.addFavorite();
            }
        }

    }
}

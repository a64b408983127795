/*
 * Toggles a masseur's favorite state from the details screen. A user who is not logged in is sent
 * to LoginActivity with extra "type" set to "no".
 */
package com.hr.activity.personal.massage;

import android.content.Intent;
import android.view.View;

import com.hr.order.activity.LoginActivity;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

class MasseurFavoriteClickListener implements View.OnClickListener {
    final MasseurDetailsActivity activity;

    MasseurFavoriteClickListener(MasseurDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!PrefsUtil.isLoggedIn()) {
            AppUtils.showToast(activity, "请先登录");
            Intent intent = new Intent();
            intent.putExtra("type", "no");
            intent.setClass(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {

            // A favorites value of 1 means already favorited, so the click cancels, and any other
            // value adds. The star image and toast change at once, before the request from
            // cancelFavorite or addFavorite returns. The local flag is flipped last so the next
            // click takes the other branch.
            if (activity.artificer != null && activity.artificer.isFavorites() == 1) {
                activity.favoriteButton.setImageResource(R.drawable.top_xing);
                AppUtils.showToast(activity, "取消收藏");
                activity.cancelFavorite();
                activity.artificer.setFavorites(0);
            } else {
                activity.favoriteButton.setImageResource(R.drawable.xing);
                AppUtils.showToast(activity, "收藏成功");
                activity.addFavorite();
                activity.artificer.setFavorites(1);
            }
        }
    }
}

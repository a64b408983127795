/*
 * Drives the favorite star on the project details page. A signed-out user gets a toast and is sent
 * to the login screen. A signed-in user toggles the favorite, with the project's current flag
 * choosing the activity's add or cancel request.
 */
package com.hr.activity.personal.massage;

import android.content.Intent;
import android.view.View;

import com.hr.order.activity.LoginActivity;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class FavoriteClickListener implements View.OnClickListener {
    private final ProjectDetailsActivity activity;

    FavoriteClickListener (ProjectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!PrefsUtil.isLoggedIn()) {
            AppUtils.showToast(activity, "请先登录");
            Intent loginIntent = new Intent();
            loginIntent.putExtra("type", "no");
            loginIntent.setClass(activity, LoginActivity.class);
            activity.startActivity(loginIntent);
        } else {
            // A null project counts as not favorited, so the tap adds it.
            if (activity.project != null && activity.project.isFavorites() == 1) {
                // 取消收藏
                activity.cancelFavorite();
            } else {
                activity.addFavorite();
                // 添加收藏
            }
        }
    }
}

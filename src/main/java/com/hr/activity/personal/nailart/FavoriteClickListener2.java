/*
 * Toggles the favorite state of NailDetailActivity's artificer. A logged-out user gets a toast and
 * is sent to LoginActivity with extra type "no". Otherwise the star icon, the toast, the server
 * call and the local favorites flag change together, so the next tap reads the new state.
 */
package com.hr.activity.personal.nailart;

import android.content.Intent;
import android.view.View;

import com.hr.order.activity.LoginActivity;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

/**
 * 
 * 收藏 listener
 *
 */
class FavoriteClickListener2 implements View.OnClickListener {

    final NailDetailActivity activity;

    FavoriteClickListener2(NailDetailActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	if (!PrefsUtil.isLoggedIn()) {
	    AppUtils.showToast(activity, "请先登录");
	    Intent mIntent = new Intent();
	    mIntent.putExtra("type", "no");
	    // 设置要跳转的Activity
	    mIntent.setClass(activity, LoginActivity.class);
	    activity.startActivity(mIntent);
	} else {
	    // A null artificer falls into the add branch, which then skips the local flag update.
	    if (activity.artificer != null && activity.artificer.isFavorites() == 1) {
		activity.favoriteButton.setImageResource(R.drawable.top_xing);
		AppUtils.showToast(activity, "取消收藏");
		activity.cancelFavorite();
		activity.artificer.setFavorites(0);
	    } else {
		activity.favoriteButton.setImageResource(R.drawable.xing);
		AppUtils.showToast(activity, "收藏成功");
		activity.addFavorite();
		if (activity.artificer != null) {
		    activity.artificer.setFavorites(1);
		}
	    }
	}
    }
}

/*
 * Updates the favorite star after an add-favorite or remove-favorite request succeeds; only what
 * 1000 is handled.
 */
package com.hr.activity.personal.washcar;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

class ExtraValueMealDetailFavoriteHandler extends Handler {

	private final ExtraValueMealDetailActivity activity;

	ExtraValueMealDetailFavoriteHandler(ExtraValueMealDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1000:
				// An arg1 of 0 marks the project as favorited (star xing, favorites 1); any other
				// arg1 unmarks it (top_xing, 0).
				if (msg.arg1 == 0) {
					activity.favoriteButton.setImageResource(R.drawable.xing);
					activity.project.setFavorites(1);
					AppUtils.showToast(activity, "收藏成功");
				} else {
					activity.favoriteButton.setImageResource(R.drawable.top_xing);
					activity.project.setFavorites(0);
					AppUtils.showToast(activity, "取消收藏");
				}
				break;
		}
	}
}

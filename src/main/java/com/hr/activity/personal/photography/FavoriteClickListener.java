/*
 * Toggles the favorite state of the shown artificer. The star image, a toast, the server request
 * and the local favorites flag are all switched together, before any server reply arrives.
 */
package com.hr.activity.personal.photography;

import android.view.View;

import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

class FavoriteClickListener implements View.OnClickListener {

	final PhotographyerDetailActivity activity;

	FavoriteClickListener(PhotographyerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.artificer == null){
			return;
		}
		if(activity.artificer != null && activity.artificer.isFavorites() == 1){
			activity.favoriteButton.setImageResource(R.drawable.top_xing);
			AppUtils.showToast(activity, "取消收藏");
			activity.cancelFavorite();
			// The local flag changes at once; neither favorite callback reverts it if the request
			// fails.
			activity.artificer.setFavorites(0);
		}else{
			activity.favoriteButton.setImageResource(R.drawable.xing);
			AppUtils.showToast(activity, "收藏成功");
			activity.addFavorite();
			activity.artificer.setFavorites(1);
		}
	}

}

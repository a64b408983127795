/*
 * Toggles the favorite state of the loaded project. It flips the star image and the local
 * favorites flag and shows a toast before calling cancelFavorite or addFavorite on the activity.
 * Taps do nothing until projectResult and its data exist.
 */
package com.hr.activity.personal.photography;

import android.view.View;

import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

class FavoriteClickListener2 implements View.OnClickListener{
    final PhotographyDetailActivity activity;
    FavoriteClickListener2(PhotographyDetailActivity photographyDetailActivity) {
        activity = photographyDetailActivity;
    }
    @Override
    public void onClick(View arg0) {
        // nothing to toggle until the project has been loaded
        if (activity.projectResult == null || activity.projectResult.data == null) {
            return;
        }
        // The guard above already ensures data exists. A flag of 1 means the project is favorited,
        // and any other value is treated as not favorited.
        if (activity.projectResult != null && activity.projectResult.data != null && activity.projectResult.data.isFavorites() == 1) {
            activity.favoriteButton.setImageResource(R.drawable.top_xing);
            AppUtils.showToast(activity.context, "取消收藏");
            // The local flag changes before the request, so a second tap toggles back without
            // waiting for any reply.
            activity.projectResult.data.setFavorites(0);
            activity.cancelFavorite();

        }else{
            activity.favoriteButton.setImageResource(R.drawable.xing);
            activity.projectResult.data.setFavorites(1);
            AppUtils.showToast(activity.context, "收藏成功");
            activity.addFavorite();//在这里做收藏把
        }

    }

}

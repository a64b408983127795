/*
 * Flips the favourite state of the loaded item and shows a matching toast.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;

class FavoriteClickListener implements View.OnClickListener {
    final GroupBuyDetailActivity activity;

    FavoriteClickListener(GroupBuyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only a loaded detail with isFav 1 counts as favourited; before loading, a tap always
        // asks to add.
        if (activity.groupBuyResponse != null && activity.groupBuyResponse.teamBuyDetail != null
                && activity.groupBuyResponse.teamBuyDetail.getIsFav() == 1) {
            activity.toggleFavorite(false);
            // The toast text follows the branch taken and is not tied to any result of
            // toggleFavorite.
            AppUtils.showToast(activity.context, "取消收藏");
        } else {
            activity.toggleFavorite(true);
            AppUtils.showToast(activity.context, "收藏成功");
        }
    }
}

/*
 * Updates the details page on the main thread after a favorite request, with arg1 choosing the
 * direction. A value of 0 marks the project favorited, shows the filled star and toasts success.
 * Any other value clears the flag and restores the plain star.
 */
package com.hr.activity.personal.massage;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

class FavoriteStateHandler extends Handler {
    private final ProjectDetailsActivity activity;

    FavoriteStateHandler (ProjectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what 1000 is acted on; every other code is ignored.
        switch (msg.what) {
            case 1000:
                if (msg.arg1 == 0) {
                    activity.favoriteImage.setImageResource(R.drawable.xing);
                    activity.project.setFavorites(1);
                    AppUtils.showToast(activity, "收藏成功");
                } else {
                    activity.favoriteImage.setImageResource(R.drawable.top_xing);
                    activity.project.setFavorites(0);
                    AppUtils.showToast(activity, "取消收藏");
                }
                break;

            default:break;
        }
    }
}

/*
 * Toggles the UGC menu on each click by flipping activity.isAnimating. It then shows or hides the
 * menu via MenuAnimations with argument 500 and swaps ugcImage's drawable to match. Starting from
 * false, the first click shows the menu.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.animation.MenuAnimations;
import com.jalmevex.huaibei.R;

class ToggleImageClickListener implements View.OnClickListener {
    final ShopsActivity activity;
    ToggleImageClickListener(ShopsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.isAnimating = !activity.isAnimating;
        if (activity.isAnimating) {
            MenuAnimations.showMenu(activity.ugcLayout, activity.ugcBackground, activity.ugcImage, 500);
            activity.ugcImage.setImageResource(R.drawable.xiaoma);
        } else {
            MenuAnimations.hideMenu(activity.ugcLayout, activity.ugcBackground, activity.ugcImage, 500);
            activity.ugcImage.setImageResource(R.drawable.dan);
        }
    }
}

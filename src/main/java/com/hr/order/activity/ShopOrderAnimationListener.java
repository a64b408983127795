/*
 * Shows the given view while an animation runs and hides it with GONE when the animation ends, so
 * the view takes no layout space afterwards. Repeats change nothing.
 */
package com.hr.order.activity;

import android.view.View;
import android.view.animation.Animation;

class ShopOrderAnimationListener implements Animation.AnimationListener {
    final ShopOrderActivity activity;
    final View view;

    ShopOrderAnimationListener(ShopOrderActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation arg0) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        view.setVisibility(View.GONE);
    }
}

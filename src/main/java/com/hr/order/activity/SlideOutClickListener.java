/*
 * Starts a MenuAnimations.fadeAndScale(500) animation on activity.introText and attaches a
 * SlideOutAnimationListener, which does the follow-up work when it ends. A new animation and
 * listener are built on every click.
 */
package com.hr.order.activity;

import android.view.View;
import android.view.animation.Animation;

import com.hr.animation.MenuAnimations;

class SlideOutClickListener implements View.OnClickListener {
    final ShopsActivity activity;
    SlideOutClickListener(ShopsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Animation animation = MenuAnimations.fadeAndScale(500);
        animation.setAnimationListener(new SlideOutAnimationListener(this));
        activity.introText.startAnimation(animation);
    }
}

/*
 * Runs when the intro text's animation started by SlideOutClickListener ends. It calls
 * animateUgcView, then opens activity.introJson if ShopsActivity.isJsonValid accepts it, so any
 * navigation waits for the animation to finish.
 */
package com.hr.order.activity;

import android.view.animation.Animation;

class SlideOutAnimationListener implements Animation.AnimationListener {
    private final SlideOutClickListener owner;

    SlideOutAnimationListener(SlideOutClickListener owner) {
        this.owner = owner;
    }

    public void onAnimationStart(Animation animation) {}
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.activity.animateUgcView();
        if (ShopsActivity.isJsonValid(owner.activity, owner.activity.introJson)) {
            ShopsActivity.openJsonTarget(owner.activity, owner.activity.introJson);
        }
    }
}

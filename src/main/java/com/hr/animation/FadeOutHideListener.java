/*
 * Animation listener that acts only when the animation ends, then sets both views it was built
 * with to INVISIBLE.
 */
package com.hr.animation;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides both views once their shared fade-out ends.
 */
final class FadeOutHideListener implements Animation.AnimationListener {
	final View first;
	final View second;

	FadeOutHideListener(View first, View second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Unlike GONE, INVISIBLE keeps both views' space in the layout.
		first.setVisibility(View.INVISIBLE);
		second.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}

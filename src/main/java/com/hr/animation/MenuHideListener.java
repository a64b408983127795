/*
 * Animation listener that acts only at the end of the animation, when it takes the menu view and
 * the settings view off the screen.
 */
package com.hr.animation;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the menu and its settings view once a menu item's close animation ends.
 */
final class MenuHideListener implements Animation.AnimationListener {
	final View menu;
	final View settings;

	MenuHideListener(View menu, View settings) {
		this.menu = menu;
		this.settings = settings;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE drops both views from layout, so the views around them close up the space.
		menu.setVisibility(View.GONE);
		settings.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}

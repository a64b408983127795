/*
 * Listener for a single view; its start and repeat callbacks do nothing, so only the end callback
 * changes visibility.
 */
package com.hr.animation;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides a panel once its slide-out ends. INVISIBLE keeps its height, which the next slide-in reads.
 */
final class PanelHideListener implements Animation.AnimationListener {
	final View panel;

	PanelHideListener(View panel) {
		this.panel = panel;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Runs once per finished animation; a repeating animation reaches here only after its last
		// repeat.
		panel.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}

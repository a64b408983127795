/*
 * Finishes the collapse of a title bar once its scale-out animation ends. The four views are
 * captured at construction; on end, the wrapper shrinks back to wrap-content height, the content
 * panel leaves the layout, the title text reappears and the toggle arrow points down. The start
 * and repeat callbacks do nothing.
 */
package com.hr.animation;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevex.huaibei.R;

final class CollapseListener implements Animation.AnimationListener {
	final ViewGroup titleBarWrapper;
	final ViewGroup titleBarContentPanel;
	final TextView titleText;
	final ImageView collapseExpand;

	CollapseListener(ViewGroup titleBarWrapper,
			ViewGroup titleBarContentPanel, TextView titleText,
			ImageView collapseExpand) {
		this.titleBarWrapper = titleBarWrapper;
		this.titleBarContentPanel = titleBarContentPanel;
		this.titleText = titleText;
		this.collapseExpand = collapseExpand;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// New FrameLayout params are built here so the wrapper's height reverts, since expanding
		// replaced its params with match-parent ones.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		titleBarWrapper.setLayoutParams(lp);
		titleBarContentPanel.setVisibility(ViewGroup.GONE);
		titleText.setVisibility(TextView.VISIBLE);
		collapseExpand
				.setImageResource(R.drawable.title_bar_arrow_down);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}

/*
 * Fades the top bar's background in as the view scrolls past the header image. setHeaderViews
 * stores both views and sets the alpha once for the current position, and every later scroll
 * change recomputes it from the new offset.
 */
package com.hr.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 顶部是大图的ScrollView：向上滚过大图时，顶栏背景由透明渐变为不透明。
 */
public class MyScrollViewHy extends ScrollView {

	private ImageView headerImage;
	private LinearLayout topBar;

	public MyScrollViewHy(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHeaderViews(ImageView headerImage, LinearLayout topBar) {
		this.headerImage = headerImage;
		this.topBar = topBar;
		updateTopBar(getScrollY());
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateTopBar(t);
	}

	/**
	 * The alpha is scrollY × 255 / (image height − bar height), clamped to 0..255; for example, an
	 * image of 500, a bar of 100 and scrollY 200 give 127. mutate() keeps the change off other
	 * views that share the drawable's state, and max(1, …) avoids dividing by zero before layout.
	 */
	private void updateTopBar(int scrollY) {
		if (topBar == null || topBar.getBackground() == null) {
			return;
		}
		int height = Math.max(1, headerImage.getHeight() - topBar.getHeight());
		Drawable background = topBar.getBackground().mutate();
		background.setAlpha(Math.min(255, Math.max(0, scrollY * 255 / height)));
	}
}

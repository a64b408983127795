// Stands in for com.slidingmenu.lib.SlidingMenu (jfeinstein10's SlidingMenu): a FrameLayout laid over the
// activity's window that holds the menu layout set by setMenu; toggle() shows and hides it. The menu sits
// on the mode's side and leaves the behind offset of the content uncovered; shadow, fade and touch
// settings are kept out (no sliding animation).
package com.slidingmenu.lib;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int RIGHT = 1;
	public static final int SLIDING_WINDOW = 0;
	public static final int TOUCHMODE_MARGIN = 0;

	private int mode;
	private int behindOffset;
	private View menu;

	public SlidingMenu(Activity activity) {
		super(activity);
		setVisibility(View.GONE);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
	}

	public void setShadowWidthRes(int resId) {
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void setFadeEnabled(boolean enabled) {
	}

	public void setFadeDegree(float degree) {
	}

	/**
	 * slideStyle is ignored; the library treats SLIDING_CONTENT differently from SLIDING_WINDOW.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		((ViewGroup) activity.getWindow().getDecorView()).addView(this,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Mode and behind offset are read only at this point, so set them before setMenu; the library
	 * applies them whenever they are set.
	 */
	public void setMenu(int layoutRes) {
		removeAllViews();
		menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT);
		if (mode == RIGHT) {
			params.leftMargin = behindOffset;
		} else {
			params.rightMargin = behindOffset;
		}
		addView(menu, params);
	}

	public View getMenu() {
		return menu;
	}

	public void toggle() {
		setVisibility(getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}

/*
 * Advances the selection by one every 4000 ms, wrapping to 0 after the last item. The runnable
 * reposts itself, so it keeps going until setAutoGallery(false) or detach removes it.
 */
package com.hr.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 轮播用的Gallery，setAutoGallery(true)后每隔几秒自动翻到下一张。
 */
public class MyGallery extends Gallery {

	private static final long INTERVAL = 4000;
	private final Runnable next = new Runnable() {
		public void run() {
			int position = getSelectedItemPosition() + 1;
			setSelection(position < getCount() ? position : 0, true);
			postDelayed(this, INTERVAL);
		}
	};

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAutoGallery(boolean auto) {
		// Removing first keeps repeated calls from stacking several timers.
		removeCallbacks(next);
		if (auto) {
			postDelayed(next, INTERVAL);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(next);
		super.onDetachedFromWindow();
	}
}

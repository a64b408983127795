/*
 * Counts down to endTime in epoch milliseconds, reposting tick once a second until nothing is
 * left.
 */
package com.hr.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时显示：setEndTime后每秒刷新一次离结束时间的剩余时分秒，到时显示00:00:00。
 */
public class CustomDigitalClock extends TextView {

	private long endTime;

	private final Runnable tick = new Runnable() {
		public void run() {
			// Clamped at zero. For example, 3725 s left shows 01:02:05; hours do not wrap, so 100
			// h shows 100:00:00.
			long left = Math.max(0, (endTime - System.currentTimeMillis()) / 1000);
			setText(String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
			if (left > 0) {
				postDelayed(this, 1000);
			}
		}
	};

	public CustomDigitalClock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
		// Removing first stops a second chain of ticks from running alongside the new one.
		removeCallbacks(tick);
		tick.run();
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(tick);
		super.onDetachedFromWindow();
	}
}

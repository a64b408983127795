/*
 * Works as a horizontal pager. Children are measured to the container's width and laid side by
 * side, and dragging scrolls the container directly. On release, a Scroller animates to the
 * nearest page and updates curIndex, the indicator and the page listener. Horizontal drags past
 * the touch slop are taken from the children, while taps and short moves still reach them.
 */
package com.hr.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 横向分页的容器，每个子View占一整页，手指左右滑动后停在最近的一页。
 */
public class ScrollLayout extends ViewGroup {

	public interface OnPageChangedListener {
		public void onPageChanged(int index);
	}

	private Scroller scroller;
	/**
	 * The page shown; onLayout scrolls back to it, so a relayout keeps the same page.
	 */
	private int curIndex;
	private float lastX;
	private float downX;
	private int touchSlop;
	private OnPageChangedListener listener;
	PageControlView indicator;

	public ScrollLayout(Context context) {
		this(context, null);
	}

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public int getCurIndex() {
		return curIndex;
	}

	public void setOnScreenChangeListenerDataLoad(OnPageChangedListener l) {
		listener = l;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Every child gets exactly the container's width; the container's height is the tallest
		// child's, resolved against the parent's height spec.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
			height = Math.max(height, child.getMeasuredHeight());
		}
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		// Re-applies the current page's offset after any relayout, for example after a width
		// change.
		scrollTo(curIndex * width, 0);
	}

	@Override
	public void computeScroll() {
		// computeScroll runs on each draw, and postInvalidate asks for another frame until the
		// Scroller finishes.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	private void snapToScreen(int index) {
		// Clamps to the pages that exist. The duration is 1 ms per pixel, so 250 px to go takes
		// 250 ms. Listeners are told at once, before the animation ends, and only when the page
		// changes.
		index = Math.max(0, Math.min(index, getChildCount() - 1));
		int dx = index * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx));
		invalidate();
		if (index != curIndex) {
			curIndex = index;
			if (indicator != null) {
				indicator.setCurrentPage(index);
			}
			if (listener != null) {
				listener.onPageChanged(index);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// downX and lastX are set here because a child that takes the DOWN keeps onTouchEvent
			// from ever seeing it.
			downX = lastX = ev.getX();
			return false;
		case MotionEvent.ACTION_MOVE:
			// Once intercepted, the next MOVE goes to onTouchEvent, which scrolls by the distance
			// from lastX, including the slop already travelled.
			return Math.abs(ev.getX() - downX) > touchSlop;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// Moving the finger left makes lastX − x positive, which scrolls toward later pages.
			scrollBy((int) (lastX - ev.getX()), 0);
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int width = getWidth();
			// Picks the nearest page, rounding half up: at width 400, scrollX 650 gives
			// (650+200)/400 = 2 and 550 gives 1. A width of zero keeps the current page and avoids
			// dividing by zero.
			snapToScreen(width == 0 ? curIndex : (getScrollX() + width / 2) / width);
			break;
		}
		// Returning true keeps the rest of the gesture coming here.
		return true;
	}
}

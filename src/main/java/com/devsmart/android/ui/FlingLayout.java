/*
 * Lays its children out in one column starting at nextY, and moves them by changing nextY and
 * requesting layout rather than by scrolling the view. Scroller animations (a fling or the return
 * to the top) are advanced inside onLayout. onLayout copies the current scroller position into
 * nextY and posts further work while the animation runs. Touch events feed a GestureDetector whose
 * handler receives this layout, and lifting the finger starts the return animation.
 */
package com.devsmart.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Stacks its children top to bottom and moves them up and down with the finger. A fling keeps
 * moving them (GestureHandler starts it); when the finger is lifted with no fling running, the
 * children spring back to the top. Taps, double taps and long presses on a child go to the item
 * gesture listener.
 */
public class FlingLayout extends ViewGroup {

	public interface ItemGestureListener {
		void onItemClick(View child, int x, int y);

		void onItemDoubleClick(View child, int x, int y);

		void onItemLongClick(View child, int x, int y);
	}

	ItemGestureListener itemGestureListener;
	final Scroller scroller;
	/** True while a finger is down. */
	boolean touched;
	/** Vertical position of the first child. */
	int nextY;
	/** How far the running fling has moved the children so far. */
	int flingOffset;
	private final GestureDetector gestureDetector;

	public FlingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureHandler(this));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children are measured with an unspecified height so each takes its full natural height,
		// while the layout itself takes the sizes it is given.
		measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (scroller.computeScrollOffset()) {
			// Example: a return that started at nextY -120 and has reached -60 gives a flingOffset
			// of 60.
			flingOffset = scroller.getCurrY() - scroller.getStartY();
			nextY = scroller.getCurrY();
			post(new RelayoutRunnable(this));
		}
		int y = nextY;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(0, y, child.getMeasuredWidth(), y + child.getMeasuredHeight());
			y += child.getMeasuredHeight();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = gestureDetector.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			touched = false;
			if (scroller.isFinished() && nextY != 0) {
				// Animates nextY back to 0; from -120 it moves by +120. It is skipped while
				// another scroller animation is running, so a fling is not cut short.
				scroller.startScroll(0, nextY, 0, -nextY);
				post(new LayoutRequestRunnable(this));
			}
		}
		return handled;
	}
}

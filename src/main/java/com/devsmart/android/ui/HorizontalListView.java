/*
 * Keeps one child per adapter item, recreating them all whenever the adapter is set or reports a
 * change, and places them left to right shifted by offsetX. Dragging and flinging only change
 * offsetX, which is always clamped to 0..maxOffsetX, and then request layout. maxOffsetX is
 * recomputed on every layout from the children's total width. Touches reach the children first and
 * are then always given to the GestureDetector as well.
 */
package com.devsmart.android.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list laid out left to right. It scrolls and flings sideways, and a tap on an item goes to the
 * OnItemClickListener. Every item of the adapter is kept as a child, which suits the short lists
 * (tabs, avatars) it is used for.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter adapter;
	private int offsetX;
	private int maxOffsetX;
	private boolean dataChanged = true;
	private Scroller scroller;
	private GestureDetector gestureDetector;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			dataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceX is the previous x minus the current x, so dragging left gives a
				// positive value, raises offsetX and moves the items left.
				scrollToOffset(offsetX + Math.round(distanceX));
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Velocity is negated because a rightward fling must lower the offset; the
				// scroller is bounded to the same 0..maxOffsetX range.
				scroller.fling(offsetX, 0, -Math.round(velocityX), 0, 0, maxOffsetX, 0, 0);
				post(flingStep);
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				Rect rect = new Rect();
				// Children are kept in adapter order, so the index of the hit child is also its
				// adapter position.
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					child.getHitRect(rect);
					if (rect.contains((int) e.getX(), (int) e.getY())) {
						performItemClick(child, i, adapter.getItemId(i));
						break;
					}
				}
				return true;
			}
		});
	}

	private final Runnable flingStep = new Runnable() {
		public void run() {
			// Reposts itself each frame until the scroller ends. forceFinished in onDown makes
			// computeScrollOffset return false, which stops the loop.
			if (scroller.computeScrollOffset()) {
				scrollToOffset(scroller.getCurrX());
				post(this);
			}
		}
	};

	private void scrollToOffset(int x) {
		// Before the first layout maxOffsetX is 0, so any offset clamps to 0.
		offsetX = Math.max(0, Math.min(x, maxOffsetX));
		requestLayout();
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		offsetX = 0;
		dataChanged = true;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		int height = bottom - top;
		if (dataChanged) {
			dataChanged = false;
			removeAllViewsInLayout();
			for (int i = 0; i < adapter.getCount(); i++) {
				View child = adapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				}
				// Adding with preventRequestLayout avoids requesting another layout from inside
				// onLayout.
				addViewInLayout(child, -1, params, true);
			}
		}
		int x = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
			child.layout(x - offsetX, 0, x - offsetX + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		// Example: four 200-pixel items in a 600-pixel view give x 800 and maxOffsetX 200; content
		// narrower than the view gives 0.
		maxOffsetX = Math.max(0, x - (right - left));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		// The detector sees the event even when a child handled it, which keeps taps and drags
		// over items working.
		return gestureDetector.onTouchEvent(ev) || handled;
	}
}

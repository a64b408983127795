/*
 * Keeps currentItem as an index into the adapter and dragOffset in pixels. Touch moves add to the
 * offset, and each full item height crossed calls setCurrentItem one step, which clamps or wraps
 * the index and notifies listeners. onDraw shifts the five rows by the leftover offset, so the
 * wheel follows the finger between steps.
 */
package com.hr.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: the current item is drawn in the middle with its label, the neighbours above
 * and below. Dragging by one item height moves to the next item and tells every changing listener.
 */
public class WheelView extends View {

	private static final int VISIBLE_ITEMS = 5;

	/** Text size in pixels. */
	public int TEXT_SIZE = 24;

	private NumericWheelAdapter adapter;
	private int currentItem;
	private boolean cyclic;
	private String label;
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float lastY;
	private float dragOffset;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		// Clamps a current item that no longer fits the new adapter, without notifying listeners.
		if (currentItem >= adapter.getItemsCount()) {
			currentItem = adapter.getItemsCount() - 1;
		}
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			// Wraps into 0..count-1, negatives included. For example, index -1 with 12 items gives
			// (-1 % 12 + 12) % 12 = 11.
			index = (index % count + count) % count;
		}
		// Listeners hear only real changes, and only after currentItem is updated.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	private int itemHeight() {
		// Each row is twice the text size. At the default 24 that is 48 px, so five rows ask for
		// 240 px of height.
		return TEXT_SIZE * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(TEXT_SIZE * 4, widthMeasureSpec),
				resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		paint.setTextSize(TEXT_SIZE);
		int count = adapter.getItemsCount();
		// A positive dragOffset (finger moved down) shifts every row down.
		float centerY = getHeight() / 2f + dragOffset;
		for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
			int index = currentItem + i;
			if (cyclic && count > 0) {
				index = (index % count + count) % count;
			}
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			if (i == 0 && label != null) {
				text = text + label;
			}
			paint.setColor(i == 0 ? 0xff000000 : 0xff888888);
			// Adding a third of the text size to the baseline roughly centres the glyphs on their
			// row.
			canvas.drawText(text, getWidth() / 2f, centerY + i * itemHeight() + TEXT_SIZE / 3f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			dragOffset = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			dragOffset += event.getY() - lastY;
			lastY = event.getY();
			while (Math.abs(dragOffset) >= itemHeight()) {
				// Dragging down a full row selects the previous item. The offset is pulled back by
				// one row so the leftover motion carries over; a large move steps several times.
				int step = dragOffset > 0 ? -1 : 1;
				dragOffset += step * itemHeight();
				setCurrentItem(currentItem + step);
			}
			invalidate();
			break;
		// Up or cancel drops the leftover offset so the rows snap back into place.
		default:
			dragOffset = 0;
			invalidate();
			break;
		}
		return true;
	}
}

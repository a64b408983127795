/*
 * Creates one CheckBox per item, inflated from child_layout when it is set, and lays them out left
 * to right. A new row starts when the next box would pass the width. onMeasure and onLayout repeat
 * the same wrapping walk, so they must stay in step. Selection lives only in the boxes and is read
 * back by child position, matched to items by index.
 */
package com.hr.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多行排列的选项组，每个选项是一个CheckBox，一行放不下时换行。single_choice为真时只能选一个。
 */
public class MultiLineRadioGroup extends ViewGroup {

	public interface CheckedChangeListener {
		public void onCheckedChanged(MultiLineRadioGroup group, int checkedIndex);
	}

	private int marginHorizontal;
	private int marginVertical;
	private int childLayout;
	private boolean singleChoice;
	private List<String> items = new ArrayList<String>();
	private CheckedChangeListener listener;

	public MultiLineRadioGroup(Context context) {
		this(context, null);
	}

	public MultiLineRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiLineRadioGroup);
		// The defaults of 15 and 5 are raw pixels, not dp.
		marginHorizontal = a.getDimensionPixelSize(R.styleable.MultiLineRadioGroup_child_margin_horizontal, 15);
		marginVertical = a.getDimensionPixelSize(R.styleable.MultiLineRadioGroup_child_margin_vertical, 5);
		childLayout = a.getResourceId(R.styleable.MultiLineRadioGroup_child_layout, 0);
		singleChoice = a.getBoolean(R.styleable.MultiLineRadioGroup_single_choice, true);
		CharSequence[] values = a.getTextArray(R.styleable.MultiLineRadioGroup_child_values);
		a.recycle();
		if (values != null) {
			List<String> list = new ArrayList<String>();
			for (CharSequence value : values) {
				list.add(value.toString());
			}
			setItems(list);
		}
	}

	public void setOnCheckChangedListener(CheckedChangeListener l) {
		listener = l;
	}

	public void setItems(List<String> items) {
		// Copies the list and rebuilds every box, so earlier checks are lost.
		this.items = new ArrayList<String>(items);
		removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			CheckBox box = childLayout != 0
					? (CheckBox) LayoutInflater.from(getContext()).inflate(childLayout, this, false)
					: new CheckBox(getContext());
			box.setText(items.get(i));
			final int index = i;
			box.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// The click has already toggled the box. selectItem then forces it checked and
					// clears the rest, so a second click cannot uncheck it in single mode.
					if (singleChoice) {
						selectItem(index);
					}
					if (listener != null) {
						// The listener gets only the index; the box's new state has to be read
						// back through getCheckedItems.
						listener.onCheckedChanged(MultiLineRadioGroup.this, index);
					}
				}
			});
			addView(box);
		}
	}

	public void selectItem(int index) {
		for (int i = 0; i < getChildCount(); i++) {
			// In multi mode only the given box is touched and set checked; in single mode every
			// box is set, checked only at index.
			if (singleChoice || i == index) {
				((CheckBox) getChildAt(i)).setChecked(i == index);
			}
		}
	}

	public int[] getCheckedItems() {
		List<Integer> checked = new ArrayList<Integer>();
		for (int i = 0; i < getChildCount(); i++) {
			if (((CheckBox) getChildAt(i)).isChecked()) {
				checked.add(i);
			}
		}
		int[] result = new int[checked.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = checked.get(i);
		}
		return result;
	}

	public List<String> getCheckedValues() {
		List<String> values = new ArrayList<String>();
		for (int i : getCheckedItems()) {
			values.add(items.get(i));
		}
		return values;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int x = 0, y = 0, rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			// A box wraps only when the row already holds one, so a box wider than the row still
			// sits alone on its own row.
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				x = 0;
				y += rowHeight + marginVertical;
				rowHeight = 0;
			}
			// marginHorizontal follows every box, the last in a row included, when the next box is
			// tested against the width.
			x += child.getMeasuredWidth() + marginHorizontal;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		// Height is the last row's top plus its height. For example, two rows of 40 px with a
		// margin of 5 give 85.
		setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int x = 0, y = 0, rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				x = 0;
				y += rowHeight + marginVertical;
				rowHeight = 0;
			}
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			x += child.getMeasuredWidth() + marginHorizontal;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
	}
}

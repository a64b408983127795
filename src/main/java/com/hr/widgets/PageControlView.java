/*
 * Shows a row of dot images for a pager. setImgs picks the two drawables, setCount builds one dot
 * per page, and setCurrentPage (or setCurrentIndex, which forwards to it) gives one dot the
 * selected image and the rest the normal one. The dots show no picture until setImgs has set the
 * resource ids.
 */
package com.hr.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 轮播图下方的指示点，一行圆点中当前页的那个显示为选中图。
 */
public class PageControlView extends LinearLayout {

	private int selectedRes;
	private int normalRes;
	private int count;

	public PageControlView(Context context) {
		this(context, null);
	}

	public PageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setImgs(int selectedRes, int normalRes) {
		this.selectedRes = selectedRes;
		this.normalRes = normalRes;
	}

	public void setCount(int count) {
		this.count = count;
		// Old dots are cleared, so repeated calls replace the row rather than add to it; new dots
		// stay blank until setCurrentPage runs.
		removeAllViews();
		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(getContext());
			dot.setPadding(5, 0, 5, 0);
			addView(dot);
		}
	}

	public void setCurrentPage(int page) {
		// A page outside 0..count−1, such as −1, leaves every dot normal.
		for (int i = 0; i < count; i++) {
			((ImageView) getChildAt(i)).setImageResource(i == page ? selectedRes : normalRes);
		}
	}

	public void setCurrentIndex(int index) {
		setCurrentPage(index);
	}
}

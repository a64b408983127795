/*
 * Takes its count and current page from the ScrollLayout at bind time, then stores itself in the
 * layout's indicator field.
 */
package com.hr.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.jalmevex.huaibei.R;

/**
 * 分类页的指示点，跟随ScrollLayout翻页。
 */
public class FenleiPageControlView extends PageControlView {

	public FenleiPageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setImgs(R.drawable.circle_02, R.drawable.circle_01);
	}

	public void bindScrollLayout(ScrollLayout scrollLayout) {
		setCount(scrollLayout.getChildCount());
		setCurrentPage(scrollLayout.getCurIndex());
		scrollLayout.indicator = this;
	}
}

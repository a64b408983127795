/*
 * Adds no behaviour to LinearLayout; only its type sets it apart, so it needs just the inflation
 * constructor.
 */
package com.hr.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * ViewUtils按屏幕缩放布局时跳过此布局。
 */
public class AdaptExemptLayout extends LinearLayout {

	public AdaptExemptLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

/*
 * A plain View with no drawing of its own; only its type sets it apart.
 */
package com.hr.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewUtils按屏幕缩放布局时跳过此类View。
 */
public class AdaptExemptView extends View {

	public AdaptExemptView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

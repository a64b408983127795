/*
 * Each call builds a new ViewGroup.LayoutParams: wrap content both ways, or full parent width with
 * content height.
 */
package com.devsmart.android.ui;

import android.view.ViewGroup.LayoutParams;

public class LayoutParamsFactory {

	public static LayoutParams newWrapParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}
	
	public static LayoutParams newMatchWidthParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
}

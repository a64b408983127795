/*
 * Fetches the screen size and density from the given context's resources.
 */
package com.hr.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayMetricsUtils {

	public static DisplayMetrics getDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}
}

/*
 * Two static entry points, each handing one of the app's private directories (the cache dir or the
 * files dir) to AppUtils.deleteDirectory.
 */
package com.hr.util;

import android.content.Context;

/**
 * "Clear cache" on the settings screen.
 */
public class CacheUtils {

	/** Empties the app's cache directory. */
	public static void clearCache(Context context) {
		AppUtils.deleteDirectory(context.getCacheDir());
	}

	/** Empties the app's private files directory. */
	public static void clearData(Context context) {
		AppUtils.deleteDirectory(context.getFilesDir());
	}
}

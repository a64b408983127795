/*
 * Holds no state, so any instance gives the same answers. The cache location comes straight from
 * AppConstants.AD_CACHE_DIR.
 */
package com.hr.util;

import android.content.Context;
import android.os.Environment;

import net.tsz.afinal.FinalBitmap;

/**
 * Image loading set-up shared by the list and detail screens: checks the sdcard (the image cache
 * lives there) and hands out the FinalBitmap that displays remote images.
 */
public class ImageLoaderHelper {

	/**
	 * True when external storage is mounted read-write.
	 */
	public boolean isStorageMounted() {
		// MEDIA_MOUNTED excludes the read-only mounted state, which has its own constant.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public FinalBitmap initImageLoader(Context context) {
		return FinalBitmap.create(context);
	}

	/**
	 * Directory that downloaded images are cached in.
	 */
	public String getCachePath() {
		return AppConstants.AD_CACHE_DIR;
	}
}

/*
 * Two independent static helpers: one fetches a URL's body as text through HttpClient2, and the
 * other resolves a picked image's Uri to a file path.
 */
package com.hr.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.hr.net.HttpClient2;

import java.io.IOException;

public class FileUtils {

	/**
	 * GETs the url and returns the body text, or null when the request fails.
	 */
	public static String downloadText(String url) {
		try {
			// A new client is made per call, and an IOException is only printed, so callers must
			// treat null as failure.
			return new HttpClient2().get(url).getBody();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * File path of a picked image: the path of a file Uri, or the MediaStore data column of a
	 * content Uri (null when the provider has no such row).
	 */
	public static String getFilePathFromUri(Context context, Uri uri) {
		// A file Uri carries the path directly, so no provider query is made.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			// Only the first row is read; an empty cursor leaves path null.
			if (cursor.moveToFirst()) {
				path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
			cursor.close();
		}
		return path;
	}
}

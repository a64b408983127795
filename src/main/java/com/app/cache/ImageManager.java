/*
 * Queries MediaStore for every external image, newest first, and groups the rows by folder name
 * into Buckets. Buckets keep the order in which each folder is first seen. The result is cached in
 * a single process-wide instance and reused until a caller asks for a refresh.
 */
package com.app.cache;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.app.model.Bucket;
import com.app.model.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the phone's images from MediaStore, grouped into one Bucket per folder. Each ImageItem
 * holds the image id in path and the file path in displayName (the thumbnail key) and folderName
 * (the source), as the picker adapters read them.
 */
public class ImageManager {

	private static ImageManager instance;
	private Context context;
	private List<Bucket> buckets;

	private ImageManager(Context context) {
		this.context = context;
	}

	/**
	 * Only the Context from the first call is kept; later calls return the same instance whatever
	 * context they pass.
	 */
	public static synchronized ImageManager getInstance(Context context) {
		if (instance == null) {
			instance = new ImageManager(context);
		}
		return instance;
	}

	/**
	 * The folders read last time, or read again when refresh is true or nothing was read yet.
	 */
	public List<Bucket> getBuckets(boolean refresh) {
		if (buckets != null && !refresh) {
			return buckets;
		}
		// LinkedHashMap keeps insertion order, and the rows are sorted by DATE_ADDED descending,
		// so the buckets come out ordered by their newest image.
		LinkedHashMap<String, Bucket> map = new LinkedHashMap<String, Bucket>();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
						MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// A null cursor gives an empty list, and that empty list is still cached.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String name = cursor.getString(1);
				Bucket bucket = map.get(name);
				if (bucket == null) {
					bucket = new Bucket();
					bucket.name = name;
					bucket.images = new ArrayList<ImageItem>();
					map.put(name, bucket);
				}
				ImageItem item = new ImageItem();
				item.path = cursor.getString(0);
				item.displayName = cursor.getString(2);
				item.folderName = cursor.getString(2);
				bucket.images.add(item);
				bucket.imageCount++;
			}
			cursor.close();
		}
		buckets = new ArrayList<Bucket>(map.values());
		return buckets;
	}
}

package com.app.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Background thread that decodes one image, caches it and posts the result to the main thread.
 */
class LoadTask extends Thread {

	final ImageLoader loader;
	final String key;
	final String localPath;
	final String url;
	/**
	 * Despite its name, this carries isThumb: it picks the thumb sampling and the thumb cache key.
	 */
	final boolean useCache;
	final ImageView imageView;

	Bitmap bitmap;

	LoadTask(ImageLoader loader, String key, String localPath, String url,
			boolean useCache, 
			ImageView imageView) {
		super();
		this.loader = loader;
		this.key = key;
		this.localPath = localPath;
		this.url = url;
		this.useCache = useCache;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		try {
			// A local path key is decoded at full size with no sampling unless a thumb is wanted;
			// decodeSampledBitmap runs for thumbs or if that yields null.
			if (!useCache && key != null && key.equals(localPath)) {
				bitmap = BitmapFactory.decodeFile(key);
			}
			if (bitmap == null) {
				bitmap = loader.decodeSampledBitmap(url, useCache);
			}
		} catch (Exception e) {
		}

		if (bitmap != null) {
			// thumbnail cache key: the path followed by the thumb width and height
			loader.putBitmap(useCache ? (key + "256256")
					: key, bitmap);
		}
		// The view may be updated only on the main thread, hence the post to the loader's handler.
		loader.mainHandler.post(new DisplayTask(this));
	}
}

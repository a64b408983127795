/*
 * Loads images from local files into ImageViews on background threads, and keeps decoded bitmaps
 * in a shared map of soft references. displayImage picks a key, tags the view with it, and either
 * shows a cached bitmap at once or starts a LoadTask. That thread decodes through
 * decodeSampledBitmap, stores the result with putBitmap and posts back through mainHandler. There
 * showBitmap sets the image only if the view's tag still matches. The view tag is the shared state
 * that ties each view to its latest request.
 */
package com.app.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import com.jalmevex.huaibei.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Loads local images into ImageViews, keeping decoded bitmaps in a soft-reference memory cache.
 */
public class ImageLoader {

	//》》》》》》Singleton
	private static ImageLoader instance;
	/**
	 * A Handler built with no Looper argument binds to the Looper of the thread that constructs
	 * it, so every DisplayTask that LoadTask posts runs on the thread that first created the
	 * loader.
	 */
	public Handler mainHandler = new Handler();
	public final String TAG = getClass().getSimpleName();

	//images cache
	private HashMap<String, SoftReference<Bitmap>> memoryCache = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * Double-checked creation under the class lock: only the first caller's context is used, and
	 * contexts passed later are ignored.
	 */
	public static ImageLoader getInstance(Context context) {
		if (instance == null) {
			synchronized (ImageLoader.class) {
				if (instance == null) {
					instance = new ImageLoader(context);
				}
			}
		}
		return instance;
	}

	private Context context;

	// screen width
	private int screenWidth;

	// screen height
	private int screenHeight;
	
	//<<<<<<<<Singleton

	/** max thumb image size */
	private static final int MAX_THUMB_WIDTH = 256;

	/** max thumb image size */
	private static final int MAX_THUMB_HEIGHT = 256;

	/**
	 * Keeps the application context when there is one, so the long-lived shared instance does not
	 * hold the passed context; the screen size read here bounds non-thumbnail decodes.
	 */
	public ImageLoader(Context context) {
		if (context.getApplicationContext() != null) {
			this.context = context.getApplicationContext();
		} else {
			this.context = context;
		}
		DisplayMetrics metrics = new DisplayMetrics();
		metrics = this.context.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	/**
	 * Empty keys and null bitmaps are dropped, and an existing entry for the key is replaced; soft
	 * references let the system reclaim bitmaps under memory pressure, so a later lookup may find
	 * a cleared reference.
	 */
	public void putBitmap(String key, Bitmap bitmap) {
		if (!TextUtils.isEmpty(key) && bitmap != null) {
			synchronized (memoryCache) {
				memoryCache.put(key, new SoftReference<Bitmap>(bitmap));
			}
		}
	}

	public void displayImage(ImageView imageView, String localPath, String url) {
		displayImage(imageView, localPath, url, true);
	}

	public void displayImage(ImageView imageView, String localPath, String url,
							 boolean isThumb) {

		//确认至少存在一个路径
		if (TextUtils.isEmpty(localPath) && TextUtils.isEmpty(url)) {
			//暂无图片被传入
			Log.e(TAG, "no paths pass in");
			return;
		}
		// A view whose tag already equals the url is left as it is, so a repeated call for the
		// same url does not reload.
		final Object tag = imageView.getTag();
		//判断是否与之前加载的是同一个图片
		if (tag != null && tag.equals(url)) {
			return;
		}
		showPlaceholder(imageView);

		// Thumbnails key on the local path when one is given; full images, or calls with no local
		// path, key on the url. For example, isThumb with path /a.jpg gives key /a.jpg.
		final String key = TextUtils.isEmpty(localPath) || !isThumb ? url
				: localPath;
		
		if (TextUtils.isEmpty(key)) {
			return;
		}

		imageView.setTag(key);

		// The thumb size is appended as text, so /a.jpg becomes /a.jpg256256, and the thumbnail
		// and full image of one path are cached apart.
		final String realKey = isThumb ? (key + MAX_THUMB_WIDTH + MAX_THUMB_HEIGHT)
				: key;
		SoftReference<Bitmap> ref;
		synchronized (memoryCache) {
			ref = memoryCache.get(realKey);
		}
		// A missing entry or a cleared soft reference falls through to a fresh load.
		if (ref != null) {
			Bitmap b = ref.get();
			if (b != null) {
				showBitmap(imageView, b, key);
				return;
			}
		}
		// The view is blanked before the thread starts so an old image is not shown while loading;
		// the tag set above lets DisplayTask drop the result if the view is reused first.
		imageView.setImageBitmap(null);
		new LoadTask(this, key, localPath, url, isThumb, imageView).start();
	}

	void showBitmap(ImageView imageView, Bitmap bitmap, String key) {
		if (imageView != null && bitmap != null && key != null) {
			imageView.setImageBitmap(bitmap);
			imageView.setTag(key);
		}
	}

	private void showPlaceholder(ImageView imageView) {
		imageView.setBackgroundResource(R.drawable.bg_img);
	}

	/**
	 * Reads the file twice: first only the bounds, then the pixels, with a power-of-two sample
	 * size that brings both sides within the limit.
	 */
	public Bitmap decodeSampledBitmap(String path, boolean isThumb)
			throws IOException {
		BufferedInputStream bis = new BufferedInputStream(
				new FileInputStream(new File(path)));
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(bis, null, opt);
		bis.close();

		if (isThumb) {
			int sample = 0;
			// Example: a 1000x800 image for a thumb needs sample 2 (1000>>1 is 500, 1000>>2 is
			// 250), so inSampleSize is 4 and the result is about 250x200.
			while (opt.outWidth >> sample > MAX_THUMB_WIDTH
					|| opt.outHeight >> sample > MAX_THUMB_HEIGHT)
				sample++;
			// The bounds pass has consumed the first stream, so a new one is opened for the real
			// decode.
			bis = new BufferedInputStream(new FileInputStream(new File(path)));
			opt.inSampleSize = (int) Math.pow(2d, sample);
			opt.inJustDecodeBounds = false;
			try {
				return BitmapFactory.decodeStream(bis, null, opt);
			} finally {
				bis.close();
			}
		}

		// Full images are bounded by the screen size instead of the thumb limit, using the same
		// shifting loop.
		int sample = 0;
		while (opt.outWidth >> sample > screenWidth
				|| opt.outHeight >> sample > screenHeight)
			sample++;
		bis = new BufferedInputStream(new FileInputStream(new File(path)));
		opt.inSampleSize = (int) Math.pow(2d, sample);
		opt.inJustDecodeBounds = false;
		try {
			return BitmapFactory
					.decodeStream(bis, null, opt);
		} finally {
			bis.close();
		}
	}

	public interface DisplayCallback {
		void onBitmapLoaded(ImageView view, Bitmap bitmap, Object... tags);
	}

}

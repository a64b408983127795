/*
 * An ImageView that can play an android.graphics.Movie animation in place of its normal image, or
 * load an image through ImageViewLoader with a cache path. While a movie is set, onDraw draws the
 * frame for the current time and then invalidates itself, so the view redraws continuously.
 * setImageBitmap clears the movie and returns to normal drawing. The measured size while a movie
 * plays comes from setImageWidth and setImageHeight, which must be called first, or the view
 * measures as 0 by 0.
 */
package com.hr.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 自定义<b>PowerImageView </b>，可播放Movie动画，并通过ImageViewLoader加载图片的ImageView
 */
public class PowerImageView extends ImageView {

	private Movie movie = null;
	// 加载动画的开始时间
	private long startTime = 0;
	private String cachePath = null;
	private int imageWidth;
	private int imageHeight;

	public PowerImageView(Context context) {
		super(context);
	}

	public PowerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PowerImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Starting a run resets startTime to 0, so onDraw restarts the animation from its first frame;
	 * passing false changes nothing.
	 */
	private void setMovieRunning(boolean running) {
		if (running) {
			setWillNotCacheDrawing(false);
			startTime = 0;
		}
	}

	public void setMovie(Movie m) {
		if (movie != m) {
			movie = m;
			if (movie != null) {
				setMovieRunning(true);
				requestLayout();
			} else {
				setMovieRunning(false);
			}
			invalidate();
		}
	}

	/**
	 * 根据路径加载图片
	 * 
	 * @param path
	 *            图片路径
	 * @param setImageWidth
	 *            imageview的width
	 * @param setImageHeight
	 *            imageview的height
	 */
	public void loadImage(String path, int setImageWidth, int setImageHeight,
			int wait) {
		// The cache path is looked up once per view and reused for later loads.
		if (cachePath == null) {
			ImageLoaderHelper helper = new ImageLoaderHelper();
			this.cachePath = helper.getCachePath();
		}

		ImageViewLoader.loadImage(path, this, setImageWidth, setImageHeight,
				cachePath, wait);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		// Clearing the movie first stops the continuous redraw loop before the bitmap is shown.
		setMovie(null);
		super.setImageBitmap(bm);
		requestLayout();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		// Unlike setImageBitmap, these setters leave a current movie in place, so onDraw keeps
		// drawing the movie instead of the new image.
		setMovieRunning(false);
		super.setImageDrawable(drawable);

	}

	@Override
	public void setImageResource(int resId) {
		setMovieRunning(false);
		super.setImageResource(resId);
	}

	@Override
	public void setImageURI(Uri uri) {
		setMovieRunning(false);
		super.setImageURI(uri);
	}

	public void setImageWidth(int setImageWidth) {
		this.imageWidth = setImageWidth;
	}

	public void setImageHeight(int setImageHeight) {
		this.imageHeight = setImageHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (movie != null) {
			// While a movie is set, the measure specs are overridden by imageWidth and
			// imageHeight.
			setMeasuredDimension(imageWidth, imageHeight);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null) {
			super.onDraw(canvas);
		} else {
			long now = SystemClock.uptimeMillis();
			// The first frame drawn after a reset fixes the start time, so elapsed time counts
			// from that frame.
			if (startTime == 0)
				startTime = now;
			int duration = movie.duration();
			// Example: a duration of 0 is treated as 1000 ms. With a duration of 2000 ms and 4500
			// ms elapsed, relTime is 500, so playback loops.
			if (duration == 0)
				duration = 1000;

			int relTime = (int) ((now - startTime) % duration);
			movie.setTime(relTime);

			movie.draw(canvas, 0, 0);
			// invalidate触发onDraw(即进行重绘制)
			invalidate();
		}
	}

	@Override
	public void setWillNotCacheDrawing(boolean willNotCacheDrawing) {
		// 播放Movie时始终允许绘制缓存
		if (movie != null) {
			super.setWillNotCacheDrawing(false);
		} else {
			super.setWillNotCacheDrawing(willNotCacheDrawing);
		}
	}
}

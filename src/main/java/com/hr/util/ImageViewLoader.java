/*
 * Runs on a new thread. The bytes come from the cache file or the network for http paths, and from
 * disk otherwise. Data starting with the GIF signature is decoded as a Movie, anything else as a
 * Bitmap, and the result is posted to the view. Cache files are named by
 * AppUtils.getFileName(path), so URLs that yield the same name share one file.
 */
package com.hr.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Movie;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image or GIF (a URL or a local path) into a PowerImageView on a worker thread, keeping
 * downloaded files in a cache directory.
 */
public class ImageViewLoader {

	/**
	 * @param width
	 *            width the view measures to while it plays a GIF
	 * @param height
	 *            height the view measures to while it plays a GIF
	 * @param cachePath
	 *            directory a downloaded file is kept in, under its file name
	 * @param wait
	 *            milliseconds the worker waits before it starts
	 */
	public static void loadImage(final String path, final PowerImageView view, final int width,
			final int height, final String cachePath, final int wait) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// A zero wait starts at once; a negative one makes sleep throw, and the catch
					// below swallows it.
					Thread.sleep(wait);
					byte[] data;
					if (path.startsWith("http")) {
						File file = new File(cachePath, AppUtils.getFileName(path));
						if (file.exists()) {
							data = readFile(file);
						} else {
							InputStream is = new URL(path).openStream();
							data = AppUtils.readAll(is);
							is.close();
							// Creates the cache directory on first use, before the file is
							// written.
							file.getParentFile().mkdirs();
							FileOutputStream out = new FileOutputStream(file);
							out.write(data);
							out.close();
						}
					} else {
						data = readFile(new File(path));
					}
					final boolean gif = data.length > 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F';
					final Movie movie = gif ? Movie.decodeByteArray(data, 0, data.length) : null;
					// Falls back to BitmapFactory whenever Movie returns null, including for GIF
					// data it could not parse. If both fail, the view is left unchanged.
					final Bitmap bitmap = movie == null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
					// The view is only touched on its UI thread, hence post.
					view.post(new Runnable() {
						@Override
						public void run() {
							if (movie != null) {
								// Width and height are passed to the view only for GIFs.
								view.setImageWidth(width);
								view.setImageHeight(height);
								view.setMovie(movie);
							} else if (bitmap != null) {
								view.setImageBitmap(bitmap);
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	private static byte[] readFile(File file) throws java.io.IOException {
		FileInputStream in = new FileInputStream(file);
		byte[] data = AppUtils.readAll(in);
		in.close();
		return data;
	}
}

// Stands in for afinal's net.tsz.afinal.FinalHttp: download(url, target, callBack) fetches the URL into
// the target file on a thread of its own and calls the AjaxCallBack on the main thread (onStart, onLoading
// at most once a second and once at the end, then onSuccess with the file or onFailure with the HTTP
// status, 0 when there is none).
package net.tsz.afinal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import net.tsz.afinal.http.AjaxCallBack;

public class FinalHttp {
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Returns nothing and runs on a plain thread in this stub, unlike afinal, whose download
	 * returns an HttpHandler the caller can use to stop the transfer.
	 */
	public void download(final String url, final String target, final AjaxCallBack<File> callBack) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					@Override
					public void run() {
						callBack.onStart();
					}
				});
				int status = 0;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					status = connection.getResponseCode();
					if (status >= 300) {
						throw new java.io.IOException("HTTP " + status + " for " + url);
					}
					final long count = connection.getContentLength();
					final File file = new File(target);
					file.getParentFile().mkdirs();
					InputStream in = connection.getInputStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buffer = new byte[8192];
					long current = 0;
					long lastPost = SystemClock.uptimeMillis();
					try {
						for (int n; (n = in.read(buffer)) != -1;) {
							out.write(buffer, 0, n);
							current += n;
							if (SystemClock.uptimeMillis() - lastPost >= 1000) {
								lastPost = SystemClock.uptimeMillis();
								postLoading(callBack, count, current);
							}
						}
					} finally {
						out.close();
						in.close();
					}
					postLoading(callBack, count, current);
					handler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onSuccess(file);
						}
					});
				} catch (final Exception e) {
					final int errorNo = status;
					handler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(e, errorNo, e.getMessage());
						}
					});
				}
			}
		}).start();
	}

	private void postLoading(final AjaxCallBack<File> callBack, final long count, final long current) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onLoading(count, current);
			}
		});
	}
}

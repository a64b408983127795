// Stands in for the Baidu location SDK's com.baidu.location.LocationClient (device location). There is no
// fix to be had: once after start(), each registered listener gets, on the main thread, a BDLocation with
// no city, as the SDK reports a failed locate; the app's own failure path then runs.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	/**
	 * The option is ignored, unlike the SDK, which applies its scan span, coordinate type and GPS
	 * setting.
	 */
	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		started = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					if (started) {
						listener.onReceiveLocation(new BDLocation());
					}
				}
			}
		});
	}

	public void stop() {
		started = false;
	}
}

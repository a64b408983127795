/*
 * Reports a shake when the summed change across the three accelerometer axes between two
 * consecutive samples exceeds THRESHOLD. start registers for accelerometer samples and stop
 * unregisters. The previous sample is kept in fields, and the first sample after start only seeds
 * them.
 */
package com.hr.widgets;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇检测：监听加速度传感器，两次采样间加速度变化超过阈值即算一次摇动。
 */
public class ShakeDetector implements SensorEventListener {

	public interface ShakeListener {
		public void onShake();
	}

	/** 两次采样间三个方向加速度变化之和的阈值（m/s²） */
	private static final float THRESHOLD = 25f;

	private SensorManager sensorManager;
	private ShakeListener listener;
	private boolean hasLast;
	private float lastX, lastY, lastZ;

	public ShakeDetector(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void setListener(ShakeListener listener) {
		this.listener = listener;
	}

	public void start() {
		// Clearing hasLast keeps readings from before a stop out of the first comparison.
		hasLast = false;
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		float change = Math.abs(x - lastX) + Math.abs(y - lastY) + Math.abs(z - lastZ);
		// The test is strictly greater: from (0,0,9.8) to (15,10,9.8) the change is 25, which is
		// no shake, while to (15,11,9.8) it is 26, which is one.
		boolean shaken = hasLast && change > THRESHOLD;
		hasLast = true;
		lastX = x;
		lastY = y;
		lastZ = z;
		// The sample is stored before the listener runs, so the next comparison is against this
		// sample.
		if (shaken && listener != null) {
			listener.onShake();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}

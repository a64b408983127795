/*
 * Handles the second, confirming location dialog. Opening location repeats the first dialog's
 * client setup behind the same shakeEnabled flag, which LocationDialogListener set to true before
 * showing this dialog. Giving up opens LocationFailActivity.
 */
package com.hr.order.activity;

import android.content.Intent;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hr.util.ConfirmDialog.ConfirmDialogListener;

class LocationFailDialogListener implements ConfirmDialogListener {
	final LocationDialogListener listener;

	LocationFailDialogListener(LocationDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onOpenLocation() {
		if (listener.activity.shakeEnabled) {
			// Clearing the flag before doing any work makes extra taps no-ops until something sets
			// it back to true.
			listener.activity.shakeEnabled = false;
			listener.activity.locationDialog.getOpenLocationButton().setText("正在定位...");
			listener.activity.locationClient = new LocationClient(listener.activity);
			listener.activity.locationListener = listener.activity.new LocationListener();
			listener.activity.locationClient.registerLocationListener(listener.activity.locationListener);
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			option.setCoorType("bd09ll");
			option.setScanSpan(2000);
			option.setIsNeedAddress(true);
			option.setNeedDeviceDirect(true);
			option.setOpenGps(true);
			listener.activity.locationClient.setLocOption(option);
			listener.activity.locationClient.start();
		}
	}

	@Override
	public void onCancel() {
		// Starts the fail screen from the activity's stored context; the shake screen itself is
		// not finished.
		Intent intent = new Intent(listener.activity.context, LocationFailActivity.class);
		listener.activity.startActivity(intent);
	}

}

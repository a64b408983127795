/*
 * Handles the first location dialog on the shake screen. Opening location starts a Baidu
 * LocationClient that reports to the activity's LocationListener. Cancelling replaces the dialog
 * with a second confirmation whose buttons go to LocationFailDialogListener. The shakeEnabled flag
 * is a one-shot gate, so repeated taps never start more than one client.
 */
package com.hr.order.activity;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hr.util.ConfirmDialog;
import com.hr.util.ConfirmDialog.ConfirmDialogListener;

class LocationDialogListener implements ConfirmDialogListener {
	final YaoYiYaoActivity activity;

	LocationDialogListener(YaoYiYaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOpenLocation() {
		if (activity.shakeEnabled) {
			// The flag is cleared first, so a second tap while location is in progress skips the
			// whole setup.
			activity.shakeEnabled = false;
			activity.locationDialog.getOpenLocationButton().setText("正在定位...");
			activity.locationClient = new LocationClient(activity);
			activity.locationListener = activity.new LocationListener();
			activity.locationClient.registerLocationListener(activity.locationListener);
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			option.setCoorType("bd09ll");
			// Requests a high-accuracy, GPS-enabled fix with an address, in bd09ll coordinates,
			// repeating every 2000 ms.
			option.setScanSpan(2000);
			option.setIsNeedAddress(true);
			option.setNeedDeviceDirect(true);
			option.setOpenGps(true);
			activity.locationClient.setLocOption(option);
			activity.locationClient.start();
		}
	}

	@Override
	public void onCancel() {
		// Ask once more before giving up on location
		activity.locationDialog = new ConfirmDialog(activity);
		activity.locationDialog.getMessageText().setText("确定吗？");
		activity.locationDialog.getSubtitleText().setText("获取定位后才可以参加摇一摇活动哦~");
		activity.locationDialog.getOpenLocationButton().setText("开启定位");
		activity.locationDialog.getCancelButton().setText("放弃");
		activity.locationDialog.show();
		// Re-arms the gate so that the open button on this second dialog can start location.
		activity.shakeEnabled = true;
		activity.locationDialog.setListener(new LocationFailDialogListener(this));
	}

}

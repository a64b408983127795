/*
 * Dialog button handler that starts the APK download from activity.updateUrl unless the activity
 * is flagged ready. StringUtils.isBlank treats a null, empty or whitespace-only URL as blank, and
 * a blank URL shows a download-error toast instead.
 */
package com.hr.order.activity;

import android.content.DialogInterface;

import com.hr.util.AppUtils;

import org.apache.commons.lang3.StringUtils;

class DownloadDialogClickListener implements DialogInterface.OnClickListener {
	final ShopsActivity activity;
	
	DownloadDialogClickListener(ShopsActivity activity){ 
		this.activity = activity; 
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!activity.isReady) {
			if (!StringUtils.isBlank(activity.updateUrl)) {
				activity.downloadApk(activity.updateUrl);
			} else {
				AppUtils.showToast(activity.context, "下载出现错误");
			}		
		} else {
			AppUtils.showToast(activity.context, "");
		}
	}
}

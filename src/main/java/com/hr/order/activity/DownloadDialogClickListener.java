package com.hr.order.activity;

import android.content.DialogInterface;

import com.hr.util.AppUtils;

class DownloadDialogClickListener implements DialogInterface.OnClickListener {
	final ShopsActivity activity;
	
	DownloadDialogClickListener(ShopsActivity activity){ 
		this.activity = activity; 
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!activity.isReady) {
			if (!org.a.a.a.v.c((CharSequence) activity.updateUrl)) {
				activity.downloadApk(activity.updateUrl);
			} else {
				AppUtils.showToast(activity.context, "下载出现错误");
			}		
		} else {
			AppUtils.showToast(activity.context, "");
		}
	}
}

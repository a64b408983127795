/*
 * Closes the QR-code scanning screen when its back button is clicked, by finishing the activity it
 * was built with.
 */
package com.hr.order.activity;

import android.view.View;

/**
 * 
 * @ClassName: CaptureBackListener
 * @Description: 二维码扫描返回按钮点击监听器
 * 
 */
class CaptureBackListener implements View.OnClickListener {

	final CaptureActivity activity;

	CaptureBackListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

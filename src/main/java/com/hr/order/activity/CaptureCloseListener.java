/*
 * Finishes the QR-code scanning screen when its close control is clicked, in the same way as the
 * back listener.
 */
package com.hr.order.activity;

import android.view.View;

/**
 * 
 * @ClassName: CaptureCloseListener
 * @Description: 二维码扫描页面关闭点击监听器
 */
class CaptureCloseListener implements View.OnClickListener {
	final CaptureActivity activity;

	CaptureCloseListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

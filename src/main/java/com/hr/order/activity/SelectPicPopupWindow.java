/*
 * Dialog-style activity whose pop_layout taps go to PopupOutsideClickListener.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.jalmevex.huaibei.R;

/**
 * 以对话框样式显示的选择窗口；点击窗口内提示，点击窗口外部关闭。
 */
public class SelectPicPopupWindow extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_popdialog);
		findViewById(R.id.pop_layout).setOnClickListener(new PopupOutsideClickListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch no child view consumed, including the first ACTION_DOWN, finishes the activity
		// at once.
		finish();
		return true;
	}
}

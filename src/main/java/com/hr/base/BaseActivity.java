package com.hr.base;

import android.app.Activity;
import android.os.Bundle;

import com.jalmevex.huaibei.R;

/**
 * Common base for these screens: plays the slide-in transition on create, and gives page
 * callbacks that subclasses override (loadData hands on to updateViews).
 */
public class BaseActivity extends Activity implements PageCallbacks {

	public static final int STATUS_NONE = 0;
	public static final int STATUS_ERROR = -1;
	public static final int STATUS_LOADING = 2;
	public static final int STATUS_DONE = 1;

	/**
	 * Same value as STATUS_LOADING (2), so these two codes cannot be told apart.
	 */
	public static final int STATUS_RETRY = 2;

	protected int pageSize = 100;
	protected String typeCode = "01";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 页面动画效果
		this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	public void initViews() {
	}

	/**
	 * Called when the page's data has arrived; shows it through updateViews.
	 */
	@Override
	public void loadData() {
		updateViews();
	}

	@Override
	public void updateViews() {
	}

}

/*
 * Starts LoadHtml5HuangYeActivity's SaveImageTask when the title check on the clicked menu item
 * passes and returns true; otherwise it returns false so the click is left to other handling.
 */
package com.hr.order.activity;

import android.view.MenuItem;

/**
 * @see MenuItem.OnMenuItemClickListener#onMenuItemClick(MenuItem)
 */
class LoadHtml5HuangYeMenuListener implements MenuItem.OnMenuItemClickListener {
	final LoadHtml5HuangYeActivity loadHtml5HuangYeActivity;

	LoadHtml5HuangYeMenuListener(LoadHtml5HuangYeActivity act) {
		this.loadHtml5HuangYeActivity = act;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		if (item.getTitle() == "保存到手机") {
			loadHtml5HuangYeActivity.new SaveImageTask().execute();
			return true;
		}
		return false;
	}
}

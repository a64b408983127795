/*
 * Starts LoadHtml5Activity's SaveImageTask when the clicked menu item passes the title check,
 * returning true only then.
 */
package com.hr.order.activity;

import android.view.MenuItem;

/**
 * @see MenuItem.OnMenuItemClickListener#onMenuItemClick(MenuItem)
 */
class LoadHtml5MenuItemListener implements MenuItem.OnMenuItemClickListener {
	final LoadHtml5Activity loadHtml5Activity;

	LoadHtml5MenuItemListener(LoadHtml5Activity act) {
		this.loadHtml5Activity = act;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		if (item.getTitle() == "保存到手机") {
			// SaveImageTask is an inner class, so it is created through the activity instance.
			loadHtml5Activity.new SaveImageTask().execute();
			return true;
		}
		return false;
	}
}

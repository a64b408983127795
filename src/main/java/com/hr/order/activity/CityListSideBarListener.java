/*
 * Scrolls the city list to the first city in the section of the letter touched on the side bar.
 */
package com.hr.order.activity;

import com.hr.sortlistview.SideBar;

/**
 * 
 * @ClassName: CityListSideBarListener
 * @Description: SiderBar控件的触摸事件监听器
 * 
 */
class CityListSideBarListener implements SideBar.OnTouchingLetterChangedListener {

	final CityListActivity activity;

	CityListSideBarListener(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTouchingLetterChanged(String s) {
		// 该字母首次出现的位置
		int position = activity.cityAdapter.getPositionForSection(s.charAt(0));
		// A position of -1 means no city has that letter, and nothing scrolls. Otherwise the list
		// selects the row one past the position the adapter returned.
		if (position != -1) {
			activity.cityListView.setSelection(position + 1);
		}
	}
}

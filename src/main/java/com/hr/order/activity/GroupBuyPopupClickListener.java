/*
 * Opens the city filter popup, type 2. If areaid is stored and is neither "0" nor "-1", the popup
 * opens only when AppUtils.isAreaSelectable() agrees; with "0" or "-1" it always opens. With no
 * areaid stored, the default "" takes the first path.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class GroupBuyPopupClickListener implements View.OnClickListener {
	final GroupBuyActivity activity;
	final View view;
	GroupBuyPopupClickListener(GroupBuyActivity activity,View view){
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		if (!PrefsUtil.getString("areaid", "").equals("0")
				&& !PrefsUtil.getString("areaid", "").equals("-1")) {
			if (AppUtils.isAreaSelectable()) {
				activity.highlightCityTab();
				activity.showFilterPopup(activity.topLineText, view, 2);
			}
			return;
		}

		activity.highlightCityTab();
		activity.showFilterPopup(activity.topLineText, view, 2);
	}
}

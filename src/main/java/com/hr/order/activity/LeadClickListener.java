/*
 * Routes the lead screen's click to the next screen according to the app mode. In mode 0 it opens
 * the main tab host when the activity has no shop id or the id "0", otherwise that shop's pages;
 * every other mode leaves the choice to routeByCity.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.Logger;

/**
 * @see View.OnClickListener#onClick(View)
 */
class LeadClickListener implements View.OnClickListener {
	final LeadActivity leadActivity;

	LeadClickListener(LeadActivity act) {
		this.leadActivity = act;
	}

	@Override
	public void onClick(View view) {
		Logger.logTestInfo("LeadActivity",
				"api-type:" + AppUtils.getAppMode());
		if (AppUtils.getAppMode() == 0) {
			Logger.logTestInfo("LeadActivity", "城市门户+shopid" + leadActivity.shopId);
			// Example: mode 0 with shopId "25" goes to startShops, while shopId null or "0" goes
			// to startTabHost.
			if (leadActivity.shopId == null || leadActivity.shopId.equals("0")) {
				leadActivity.startTabHost();
				Logger.logTestInfo("LeadActivity", "主页" + leadActivity.shopId);
			} else {
				Logger.logTestInfo("LeadActivity", "商家主页" + leadActivity.shopId);
				leadActivity.startShops();
			}

		} else {
			Logger.logTestInfo("LeadActivity", "美甲其他");
			leadActivity.routeByCity();

		}
	}
}

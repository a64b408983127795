package com.hr.activity.personal.washcar;

import android.view.View;
import android.widget.AdapterView;

/**
 * Status filter click; maps the tab position to the order status sent to the server.
 */
class CarOrderFilterClickListener implements AdapterView.OnItemClickListener {

	private final CarOrderActivity activity;

	CarOrderFilterClickListener(CarOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.statusAdapter.setSelected(position);
		// Nothing reloads while orderArrayListModel is null, so a tap during an ongoing load only moves the
		// highlight.
		if (activity.orderArrayListModel != null && activity.orderArrayListModel.data != null) {
			// Tabs map as 0→-1 (all), 1→1, 2→2, 3→5, 4→6, 5→0; other positions keep the old
			// status.
			if (position == 0) {
				activity.orderStatus = -1;
				activity.orderArrayListModel.data.clear();
			} else if (position == 1) {
				activity.orderArrayListModel.data.clear();
				activity.orderStatus = 1;
			} else if (position == 2) {
				activity.orderArrayListModel.data.clear();
				activity.orderStatus = 2;
			} else if (position == 3) {
				activity.orderArrayListModel.data.clear();
				activity.orderStatus = 5;
			} else if (position == 4) {
				activity.orderArrayListModel.data.clear();
				activity.orderStatus = 6;
			} else if (position == 5) {
				activity.orderArrayListModel.data.clear();
				activity.orderStatus = 0;
			}
			activity.loadingLayout.setVisibility(View.VISIBLE);
			// The model is cleared and paging reset to page 1 so the next load starts a fresh list.
			activity.orderArrayListModel = null;
			activity.pageNo = 1;
			activity.loadOrders();
		}
	}
}

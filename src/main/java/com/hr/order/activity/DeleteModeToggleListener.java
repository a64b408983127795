/*
 * Switches the group-buy list in and out of delete mode. It sets every order's delete-view flag,
 * redraws the adapter, records the mode on the activity, and shows or hides the confirm button.
 */
package com.hr.order.activity;

import android.view.View;

class DeleteModeToggleListener implements View.OnClickListener {
	final MyGroupBuyAcitivity.OrderAdapter adapter;

	DeleteModeToggleListener(MyGroupBuyAcitivity.OrderAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		// With no orders loaded the click does nothing, and the mode stays as it was.
		if (adapter.activity.orders != null
				&& adapter.activity.orders.size() > 0) {
			if (!adapter.activity.isDeleteMode) {

				for (int i = 0; i < adapter.activity.orders.size(); i++)
					adapter.activity.orders.get(i).setIsdeleteView(true);

				adapter.notifyDataSetChanged();
				// isDeleteMode is also read by the list response, which flags newly loaded pages
				// for delete view while it is set.
				adapter.activity.isDeleteMode = true;
				adapter.activity.deleteSureButton.setVisibility(View.VISIBLE);
			} else {
				for (int i = 0; i < adapter.activity.orders.size(); i++) {
					adapter.activity.orders.get(i).setIsdeleteView(false);
				}
				adapter.notifyDataSetChanged();
				adapter.activity.isDeleteMode = false;
				adapter.activity.deleteSureButton.setVisibility(View.GONE);
			}
		}
	}
}

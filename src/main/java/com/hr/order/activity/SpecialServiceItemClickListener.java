/*
 * Opens the details screen for the tapped special service and passes the SpecialService at that
 * position in serviceList as the "ss" extra.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.SpecialService;

class SpecialServiceItemClickListener implements AdapterView.OnItemClickListener {
	private final ShopSpecialServiceActivity activity;

	SpecialServiceItemClickListener(ShopSpecialServiceActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes serviceList directly, so the list must match the adapter's rows one to
		// one.
		final SpecialService ss = activity.serviceList.get(position);
		final Intent intent = new Intent(activity, ShopSpecialServiceDetailsActivity.class);
		intent.putExtra("ss", ss);
		activity.startActivity(intent);
	}
}

/*
 * Receives row taps from MyMessageBoxActivity's message list. Its body has no statements, so a tap
 * changes nothing.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

class MessageBoxItemClickListener implements AdapterView.OnItemClickListener {
	
	final MyMessageBoxActivity activity;
	
	MessageBoxItemClickListener(MyMessageBoxActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

	}
}

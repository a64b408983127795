/*
 * Click listener that starts AddAddressActivity from the OrderActivity held by an OrderHandler and
 * asks for a result under request code 200.
 */
package com.hr.activity.personal.nailart;

import android.content.Intent;
import android.view.View;

/**
 * Opens the add-address page
 *
 */
class AddAddressClickListener implements View.OnClickListener {

    final OrderHandler handler;

    AddAddressClickListener(OrderHandler handler) {
	this.handler = handler;
    }

    @Override
    public void onClick(View view) {
	Intent intent = new Intent(handler.activity, AddAddressActivity.class);
	handler.activity.startActivityForResult(intent, 200);
    }
}

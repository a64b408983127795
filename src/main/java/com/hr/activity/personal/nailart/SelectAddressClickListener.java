/*
 * Opens SelectAddressActivity for a result under request code 200 and passes OrderActivity's
 * selectedTimeIndex as the "flagPosition" extra. OrderHandler attaches it when addresses exist.
 */
package com.hr.activity.personal.nailart;

import android.content.Intent;
import android.view.View;

class SelectAddressClickListener implements View.OnClickListener {

    final OrderHandler handler;

    SelectAddressClickListener(OrderHandler handler) {
	this.handler = handler;
    }

    @Override
    public void onClick(View view) {
	Intent intent = new Intent(handler.activity, SelectAddressActivity.class);
	intent.putExtra("flagPosition", handler.activity.selectedTimeIndex);
	handler.activity.startActivityForResult(intent, 200);
    }
}

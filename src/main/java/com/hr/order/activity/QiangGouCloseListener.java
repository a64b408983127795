/*
 * Finishes the QiangGouActivity when the view this listener is attached to is clicked.
 */
package com.hr.order.activity;

import android.view.View;

class QiangGouCloseListener implements View.OnClickListener {

	final QiangGouActivity   activity;

	QiangGouCloseListener(QiangGouActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

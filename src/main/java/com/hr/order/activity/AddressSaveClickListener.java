/*
 * Validates the address form in a fixed order (name, telephone presence, phone format, region,
 * detailed address) and toasts the message of the first check that fails. When every check passes,
 * it packs the five field texts into an Intent, calls the activity's saveAddress, returns that
 * Intent with result code 500 and closes the editor.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

import com.hr.util.AppUtils;

class AddressSaveClickListener implements View.OnClickListener {
	final EditAdrressActivity activity;

	AddressSaveClickListener(EditAdrressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.nameView.getText().toString().length() > 0) {
			if (activity.telView.getText().toString().length() > 0) {
				// Runs only once the number is non-empty; the format rule itself lives in
				// AppUtils.isValidPhone.
				if (AppUtils.isValidPhone(activity.telView.getText().toString())) {
					if (activity.regionView.getText().toString().length() > 0) {
						if (activity.addressView.getText().toString().length() > 0) {
							Intent data = new Intent();
							data.putExtra("name", activity.nameView.getText().toString());
							data.putExtra("tel", activity.telView.getText().toString());
							data.putExtra("shenshi", activity.regionView.getText().toString());
							data.putExtra("addr", activity.addressView.getText().toString());
							// The postcode is the one field copied without a non-empty check, so
							// an empty postcode is accepted.
							data.putExtra("youbian", activity.postcodeView.getText().toString());
							activity.saveAddress();
							activity.setResult(500, data);
							activity.finish();
						} else {
							AppUtils.showToast(activity.context, "地址不能为空");
						}
					} else {
						AppUtils.showToast(activity.context, "省市不能为空");
					}
				} else {
					AppUtils.showToast(activity.context, "手机号不正确");
				}
			} else {
				AppUtils.showToast(activity.context, "姓名不能为空");
			}
		} else {
			AppUtils.showToast(activity.context, "姓名不能为空");
		}
	}
}

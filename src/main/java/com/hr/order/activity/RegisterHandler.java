/*
 * Applies registration request results on the handler's thread. 100 fills the code input, records
 * when the code was requested and locks the phone field. 101 and 107 dismiss the progress dialog,
 * and 107 also shows title as a toast when it is not blank. 106 requests a code for the stored
 * phone. 0 reports that there is no network.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

class RegisterHandler extends  Handler  {

	final  RegisterActivity   activity;

	RegisterHandler(RegisterActivity activity){
		this.activity =   activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 100:
				activity.progressDialog.dismiss();
				activity.codeInput.setText(activity.verificationCode);
				// The time is formatted as year, month, day, then hours, minutes and seconds, with
				// the spaces and trailing padding written in the pattern.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss     ");
				Date date = new Date(System.currentTimeMillis());
				activity.requestCodeTime = sdf.format(date);
				activity.phoneInput.setEnabled(false);
				break;
			case 101:
				activity.progressDialog.dismiss();
				break;
			case 107:
				if (StringUtils.isNotBlank(activity.title)) {
					AppUtils.showToast(activity, activity.title);
				}
				activity.progressDialog.dismiss();
				break;
			case 106:
				// Unlike every other handled case, 106 leaves the progress dialog showing.
				activity.requestVerificationCode(activity.phone);
				break;
			case 0: // 无网络
				activity.progressDialog.dismiss();
				AppUtils.showToast(activity, "请检查您的网络!");
				break;
			default:
				break;
		}
	}
}

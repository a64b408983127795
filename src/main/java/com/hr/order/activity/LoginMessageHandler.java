/*
 * Applies login results to LoginActivity: what 0 and 14 dismiss the loading dialog and report an
 * error, while 10000 and 15 close the screen after a success. For 15 the loginType string decides
 * the follow-up: a result code, a jump to the tab host with selecttab 3, or unwinding the activity
 * stack to DHotelApplication.pendingCount.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.DHotelApplication;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;

/**
 * @see Handler#handleMessage(Message)
 */
class LoginMessageHandler extends Handler {
	final LoginActivity loginActivity;

	LoginMessageHandler(LoginActivity act) {
		this.loginActivity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			loginActivity.loadingDialog.dismiss();
			AppUtils.showToast(loginActivity, "请检查您的网络!");
			break;
		case 10000:
			loginActivity.waitDialog.dismiss();
			loginActivity.finish();
			AppUtils.showToast(loginActivity, "登录成功！");
			break;
		case 15:
			loginActivity.loadingDialog.dismiss();
			AppUtils.showToast(loginActivity, "登录成功");
			Intent intent = new Intent();
			if(loginActivity.loginType != null && loginActivity.loginType.contains("mylogin")){
				loginActivity.setResult(300);
			}else if(loginActivity.loginType != null && loginActivity.loginType.contains("tab")){
				intent.putExtra("selecttab", 3);
				intent.setClass(loginActivity, TabHostActivity.class);
				loginActivity.startActivity(intent);
			}
			
			// This test runs independently of the one above, so its result code wins: loginType
			// "mylogin SHOPCARD" sets 300, then 200.
			if(loginActivity.loginType != null && loginActivity.loginType.contains("SHOPCARD")){
				loginActivity.setResult(200);
				ActivityStack.getInstance().popUntilCount(DHotelApplication.pendingCount);
			}
			
			loginActivity.finish();
			break;
		case 14:
			loginActivity.loadingDialog.dismiss();
			loginActivity.errorLayout.setVisibility(View.VISIBLE);
			// LoginCallback2 sets pendingStatus on code -1 before sending 14, and its failure
			// paths send 14 without changing it.
			loginActivity.errorText.setText(loginActivity.pendingStatus);
			break;
		default:
			break;
		}
	}
}

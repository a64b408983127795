/*
 * Changes the user's password. onClick checks the three fields in a fixed order and shows the
 * first failure as a toast. Only when every check passes does it show a cancelable progress dialog
 * and call submitPassword. submitPassword posts the current and new passwords with the stored
 * mobile and token, handing this activity and a status message to PasswordUpdateCallback.
 */
package com.hr.order.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;
import com.loopj.android.http.RequestParams;

public class ModificationPasswordAcitivity extends BaseActivity implements
		View.OnClickListener {
	ProgressDialog progressDialog;
	private TextView titleView;
	private TextView currentPasswordView;
	private TextView newPasswordView;
	private TextView confirmPasswordView;
	private Button submitButton;
	private ImageView goHomeButton;
	protected String pendingTag;
	Handler handler = new PasswordChangeHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modification_passwd);
		ActivityStack.getInstance().push(this);
		initViews();
	}

	@Override
	public void initViews() {
		initTitleBar();
		currentPasswordView = (TextView) findViewById(R.id.current_password);
		newPasswordView = (TextView) findViewById(R.id.new_password);
		confirmPasswordView = (TextView) findViewById(R.id.sure_passwd);
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		super.initViews();
	}


	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("修改密码");
		goHomeButton = (ImageView) findViewById(R.id.gohome_btn);
		goHomeButton.setVisibility(View.VISIBLE);
		goHomeButton.setOnClickListener(this);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.submit:
			// Checks stop at the first failure, and each break leaves the switch, so no dialog or
			// request follows. Only the new and confirm fields are trimmed, and only for the
			// emptiness and length checks; the equality tests use the raw text. Example: new
			// "abcdef " passes the length check (6 after trimming) but differs from confirm
			// "abcdef", so the mismatch toast appears; new "  abc  " trims to length 3 and is
			// rejected.
			if (currentPasswordView.getText().toString().isEmpty()) {
				AppUtils.showToast(ModificationPasswordAcitivity.this,"请输入当前密码");
				break;
			} else if (newPasswordView.getText().toString().trim().isEmpty()) {
				AppUtils.showToast(ModificationPasswordAcitivity.this,"请输入新密码");
				break;
			} else if (newPasswordView.getText().toString().trim().length() < 6) {
				AppUtils.showToast(ModificationPasswordAcitivity.this,"新密码必须是六位以上");
				break;
			} else if (confirmPasswordView.getText().toString().trim()
					.isEmpty()) {
				AppUtils.showToast(ModificationPasswordAcitivity.this,"请再次输入新密码");
				break;
			} else if (currentPasswordView.getText().toString()
					.equals(newPasswordView.getText().toString())) {
				AppUtils.showToast(ModificationPasswordAcitivity.this,"原密码与新密码一致");
				break;
			} else if (!newPasswordView.getText().toString()
					.equals(confirmPasswordView.getText().toString())) {
				AppUtils.showToast(ModificationPasswordAcitivity.this,"新密码两次输入不一致，请重新输入");
				break;
			}
			// Reached only when all six checks pass; the dialog is shown before the request
			// starts, and the user can cancel it.
			progressDialog = ProgressDialog.show(ModificationPasswordAcitivity.this,
					null, getResources().getString(R.string.subing), true);
			progressDialog.setCancelable(true);
			submitPassword();
			break;
		default:
			break;
		}
	}

	
	/**
	 * 密码提交
	 */
	public void submitPassword() {
		AppUtils.initDeviceInfo();
		// what is 1, or 0 when no network is available; a request is posted only when a network is
		// available, and msg goes with this activity to PasswordUpdateCallback.
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			// Passwords are sent untrimmed, exactly as typed; mobile and token come from
			// preferences and are empty strings when unset.
			params.put("password", currentPasswordView.getText().toString());
			params.put("newPassword", newPasswordView.getText().toString());
			params.put("mobile", PrefsUtil.getString2("mobile", ""));
			params.put("token", PrefsUtil.getString2("token", ""));
			RestClient.post(ApiConstants.updatePasswordAltApi, params, new PasswordUpdateCallback(this, msg));
		}
	}

}

/*
 * First step of a password reset. Get-code checks the phone format, shows a cancelable progress
 * dialog and calls checkUsername, which posts to getUserByNameApi through
 * ForgetPasswordResponseHandler. sendSmsCode asks getYzmApi for a code with msgtype "1" through
 * RegCodeResponseHandler. The package-visible sentCode, phone and progressDialog are what those
 * handlers and ForgetPasswordHandler share with this screen. Submit passes only when the typed
 * code equals sentCode and the phone equals the stored "forgetmobile" preference; it then opens
 * ReSetPasswdActivity with the mobile number and closes this screen.
 */
package com.hr.order.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.base.BaseActivity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import org.apache.commons.lang3.StringUtils;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends
		BaseActivity implements View.OnClickListener {
	protected String savedMobile;

	private ImageView backButton;
	private TextView titleView;

	private EditText phoneEdit;
	private EditText codeEdit;

	private Button getCodeButton;
	private Button submitButton;

	private String verifyCode;
	/**
	 * Stays blank until a code has been sent; submit treats a blank value as "no code requested
	 * yet".
	 */
	String sentCode;
	String phone;

	Handler handler = new ForgetPasswordHandler(this);
	ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		ActivityStack.getInstance().push(this);
		initViews();
	}

	@Override
	public void initViews() {
		getCodeButton = (Button) findViewById(R.id.btn_get_code);
		getCodeButton.setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.forget_phone);
		codeEdit = (EditText) findViewById(R.id.forget_code);

		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		initTitleBar();

		super.initViews();

	}

	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("忘记密码");
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
	}

	@Override
	public void updateViews() {
		super.updateViews();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {

		case R.id.submit:
			// 已获取验证码时，核对验证码和获取验证码时的手机号
			if (!(StringUtils.isBlank(sentCode))) {
				// The phone must also equal the stored forgetmobile, so changing the number after
				// requesting a code fails even with the right code.
				if ((sentCode.equals(codeEdit.getText().toString()))
						&& (phoneEdit.getText().toString().equals(PrefsUtil
								.get("forgetmobile", "")))) {
					intent.putExtra("mobile", phoneEdit.getText().toString());
					intent.setClass(this, ReSetPasswdActivity.class);
					// Finishing first keeps this screen off the back stack; the new activity still
					// starts.
					finish();
					startActivity(intent);
				} else {
					AppUtils.showToast(this, "验证码错误，请重新输入");
				}
			} else {
				if (StringUtils.isBlank(codeEdit.getText().toString())) {
					AppUtils.showToast(this, "验证码不能为空");
				} else {
					AppUtils.showToast(this, "请输入正确的手机号来获取验证码");
				}
			}
			break;
		case R.id.btn_get_code:

			phone = phoneEdit.getText().toString();
			// The progress dialog is shown and the request sent only for a number that passes the
			// mobile-number check.
			if (AppUtils.isMobileNumber(phone)) {
				progressDialog = ProgressDialog.show(this, null, getResources()
						.getString(R.string.subing), true);
				progressDialog.setCancelable(true);
				// The username check runs first; get-code never calls sendSmsCode directly.
				checkUsername(phone);

			} else
				AppUtils.showToast(this, "请输入正确的手机号");
			break;
		case R.id.gohome_btn:
			finish();
			break;
		}

	}

	public void sendSmsCode(String mobile) {

		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			// Offline, the handler gets what 0 immediately, and no request is made.
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			params.put("mobile", mobile);
			// msgtype "1" is sent with every code request from this screen.
			params.put("msgtype", "1");
			RestClient.post(ApiConstants.getYzmApi, params,
					new RegCodeResponseHandler(this, msg));
		}
	}

	public void checkUsername(String username) {

		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			params.put("username", username);
			RestClient.post(ApiConstants.getUserByNameApi, params,
					new ForgetPasswordResponseHandler(this, msg));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}

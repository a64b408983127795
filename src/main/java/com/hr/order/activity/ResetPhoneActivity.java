/*
 * Changes the user's bound phone number in two steps. Tapping the get-code button checks the
 * number, keeps it in newPhone and posts getYzmApi through ResetPhoneAuthCodeCallback. Tapping
 * submit checks that expectedCode is set and matches the typed code, then posts bindingMobileApi
 * with newPhone and the stored userid through ResetPhoneBindCallback. Both requests give their
 * callback a Message whose what is 1 online or 0 offline, and each shows a cancelable progress
 * dialog first.
 */
package com.hr.order.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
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

public class ResetPhoneActivity extends BaseActivity implements View.OnClickListener {

	private Button getCodeButton;
	private EditText phoneInput;
	private Context context;
	private Button submitButton;
	private TextView titleText;
	private ImageView backButton;
	String savedPhone;
	private String userId;
	/**
	 * Never assigned by this class's own methods; validateAndSubmit refuses to submit while it is
	 * null or empty.
	 */
	String expectedCode;
	EditText codeInput;
	/**
	 * Set only when the get-code button is tapped; requestChangePhone sends this value, not the
	 * current text of phoneInput.
	 */
	String newPhone;
	@SuppressLint("HandlerLeak")
	Handler handler = new ResetPhoneHandler(this);
	ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_resetphone); // 加载布局文件
		ActivityStack.getInstance().push(this);
		initViews();
	}

	/**
	 * 加载组件
	 */
	@Override
	public void initViews() {

		new PrefsUtil();
		getCodeButton = (Button) findViewById(R.id.btn_get_code);
		getCodeButton.setOnClickListener(this);
		phoneInput = (EditText) findViewById(R.id.register_phone);
		codeInput = (EditText) findViewById(R.id.register_code);
		// The code field starts disabled, and this class never enables it.
		codeInput.setEnabled(false);
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		initTitleBar(); // 初始化标题
		super.initViews(); // 父类初始化方法
	}

	/**
	 * 加载标题栏
	 */
	private void initTitleBar() {

		titleText = (TextView) this.findViewById(R.id.title_name); // 绑定标题文件
		titleText.setText("修改手机号"); // 标题文字
		backButton = (ImageView) findViewById(R.id.gohome_btn); // 绑定返回按钮文件
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
	}

	@Override
	public void loadData() {
		super.loadData();
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.submit:
			validateAndSubmit();
			break;
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.btn_get_code:
			newPhone = phoneInput.getText().toString();
			if (AppUtils.isMobileNumber(newPhone)) {
				// The dialog is kept in the package-visible progressDialog field. Being cancelable
				// lets the user close it if no reply arrives.
				progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.subing), true);
				progressDialog.setCancelable(true);
				requestVerifyCode(newPhone);
			} else {
				AppUtils.showToast(this, "请输入正确的手机号");
			}
			break;
		}
	}

	/**
	 * 添加绑定手机号
	 */
	private void validateAndSubmit() {
		if (phoneInput.getText().toString().length() > 0) {
			if (AppUtils.isMobileNumber(phoneInput.getText().toString())) {
				// With no requested code there is nothing to compare the typed code against.
				if (expectedCode == null || expectedCode.equals("")) {
					AppUtils.showToast(context, "请获取验证码！");
					return;
				}

				// Exact string match between the typed code and expectedCode, including case and
				// whitespace.
				if (expectedCode.equals(codeInput.getText().toString())) {
					progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.subing), true);
					progressDialog.setCancelable(true);
					requestChangePhone();
				} else {
					AppUtils.showToast(this, "验证码错误，请重新输入");
				}
			} else {
				AppUtils.showToast(this, "请输入正确的手机号");
			}
		} else {
			AppUtils.showToast(this, "请输入绑定手机号");
		}
	}

	public void requestChangePhone() {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("mobile", newPhone);
			// userid comes from stored preferences, or "0" if none is stored.
			params.put("userid", PrefsUtil.getString("userid", "0"));
			RestClient.post(ApiConstants.bindingMobileApi, params, new ResetPhoneBindCallback(this, msg));
		}
	}

	public void requestVerifyCode(String phone) {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("mobile", phone);
			RestClient.post(ApiConstants.getYzmApi, params, new ResetPhoneAuthCodeCallback(this, msg));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this); // 统计时长
	}

}

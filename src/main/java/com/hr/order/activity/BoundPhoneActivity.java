/*
 * Binds a phone number to the logged-in user: first request a verification code for the typed
 * number, then submit once the typed code matches verifyCode. It reuses the registration layout,
 * and the code field starts disabled. The get-code click checks the number with isMobileNumber,
 * shows a cancelable progress dialog and calls sendVerifyCode. Submit runs validateAndSubmit,
 * which must pass all of its checks before bindPhone posts mobile and userid. The activity pushes
 * itself onto ActivityStack and reports resume and pause to MobclickAgent.
 */
package com.hr.order.activity;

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

import com.hr.base.BaseActivity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

public class BoundPhoneActivity extends BaseActivity implements View.OnClickListener {

    private Button getCodeButton;
    private EditText phoneEditText;
    EditText codeEditText;
    private Button submitButton;

    private ImageView backButton;
    private TextView titleText;

    String mobileNumber;
    String phone;
    /**
     * Starts as "" rather than null, so the get-a-code-first check in validateAndSubmit fires
     * until a code is stored; that check also covers null.
     */
    String verifyCode = "";
    ProgressDialog progressDialog;
    Handler handler = new BoundPhoneMessageHandler(this);
    private String savedCode;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        context = this;
        ActivityStack.getInstance().push(this);
        initViews();
    }

    @Override
    public void initViews() {
        PrefsUtil prefs = new PrefsUtil();
        getCodeButton = (Button) findViewById(R.id.btn_get_code);
        getCodeButton.setOnClickListener(this);
        phoneEditText = (EditText) findViewById(R.id.register_phone);
        codeEditText = (EditText) findViewById(R.id.register_code);
        codeEditText.setEnabled(false);
        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        initTitleBar();
        super.initViews();
    }

    private void initTitleBar() {

        titleText = (TextView) findViewById(R.id.title_name);
        titleText.setText("绑定手机号");
        backButton = (ImageView) findViewById(R.id.gohome_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void onClick(View v) {

        Intent mIntent = new Intent();
        switch (v.getId()) {

        case R.id.submit:
            validateAndSubmit();
            break;

        case R.id.btn_get_code:
            // Stored untrimmed in the phone field. bindPhone later sends this value, not the
            // current text, so a number edited after requesting a code is validated but not the
            // one posted.
            phone = phoneEditText.getText().toString();
            if (AppUtils.isMobileNumber(phone)) {
                progressDialog = ProgressDialog.show(BoundPhoneActivity.this, null,
                        getResources().getString(R.string.subing), true);
                progressDialog.setCancelable(true);
                sendVerifyCode(phone);
            }else{
                AppUtils.showToast(BoundPhoneActivity.this, "请输入正确的手机号");
            }
            break;
        case R.id.gohome_btn:
            finish();
            break;
        }
    }

    /**
     * Validates the input before binding the phone number
     */
    private void validateAndSubmit() {
        // Checks run in this order, each stopping with its own toast. For example, empty text
        // gives "enter a phone number", "12345" gives "enter a valid phone number", a valid number
        // while verifyCode is "" gives "get a code first", and a mismatched code gives "wrong
        // code". Only when all four pass is the dialog shown and the number bound.
        if (phoneEditText.getText().toString().length() > 0) {

            if (AppUtils.isMobileNumber(phoneEditText.getText().toString())) {

                if (verifyCode == null || verifyCode.equals("")) {
                    AppUtils.showToast(context, "请获取验证码！");
                    return;
                }
                // This is an exact, untrimmed string comparison against the stored code.
                if (!verifyCode.equals(codeEditText.getText().toString())) {
                    AppUtils.showToast(BoundPhoneActivity.this, "验证码错误，请重新输入");
                    return;
                }else{
                    progressDialog = ProgressDialog.show(BoundPhoneActivity.this, null,
                            getResources().getString(R.string.subing), true);
                    progressDialog.setCancelable(true);
                    bindPhone();
                }

            } else {
                AppUtils.showToast(BoundPhoneActivity.this, "请输入正确的手机号");
                return;
            }

        } else {
            AppUtils.showToast(BoundPhoneActivity.this, "请输入绑定手机号");
            return;
        }

    }

    /**
     * Only mobile and userid are posted, with userid "0" when none is stored; the code was already
     * checked on the device. Offline, what is set to 0 and no request is made.
     */
    public void bindPhone() {
        Message msg = new Message();
        msg.what = 1;

        if (!NetworkUtil.isNetworkAvailable(getApplicationContext()))
            msg.what = 0;
        else {
            RequestParams params = new RequestParams();
            params.put("mobile", phone);
            params.put("userid", PrefsUtil.getString("userid", "0"));
            RestClient.post(ApiConstants.bindingMobileApi, params,new BoundPhoneCodeCallback(this,msg));
        }
    }

    /**
     * Posts only the number it is given, with no message type, unlike the msgtype "1" request in
     * the other bind screen.
     */
    public void sendVerifyCode(String number){
        Message msg = new Message();
        msg.what = 1;
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext()))
            msg.what = 0;
        else {

            RequestParams params = new RequestParams();
            params.put("mobile", number);
            RestClient.post(ApiConstants.getYzmApi, params,new BoundPhoneRegCodeCallback(this,msg));
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause must be paired so session time is recorded for this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

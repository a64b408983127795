/*
 * Binds or changes the logged-in user's phone number in two steps: look up the typed number, then
 * submit it together with a code the user typed. The get-code click validates the number, shows a
 * cancelable progress dialog and calls checkUsername, which posts the number to the
 * get-user-by-name API. The bind click accepts the code only when it equals verifyCode, then
 * bindPhone posts mobile, authcode and userid. Two handlers keep the routes apart: codeHandler
 * takes the lookup step's offline result and bindHandler takes the bind step's. A 60-second
 * countdown for the get-code button is built at start-up.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.AppUtils;
import com.hr.util.FormValidator;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.util.StringUtils;
import com.loopj.android.http.RequestParams;
import com.jalmevex.huaibei.R;

public class BindPhoneActivity extends Activity implements View.OnClickListener {

    private ImageView backButton;

    private Button getCodeButton;
    private EditText codeEditText;
    private EditText phoneEditText;

    private Button bindButton;


    private TextView titleText;
    ProgressDialog progressDialog;
    private String inputCode;
    protected String savedPhone;
    CodeCountdownTimer countDownTimer;
    /**
     * 60000 ms in total with 1000 ms ticks makes the button count down from about 60 seconds to 1.
     */
    private long totalMillis = 60000;
    private long intervalMillis = 1000;
    /**
     * verifyCode is what the typed code must match before binding. This class never assigns it, so
     * while it is null every bind attempt ends in the wrong-code toast, because
     * inputCode.equals(null) is false.
     */
    String verifyCode;
    String phone;

    Handler codeHandler = new BindPhoneMessageHandler(this);
    Handler bindHandler = new BindPhoneDismissHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bandphone);
        initViews();
        initTitleBar();
    }


    private void initTitleBar(){
        titleText = ((TextView) findViewById(R.id.title_name));
        // The title depends on the stored bound state: "change bound phone number" when a phone is
        // already bound, "bind phone number" otherwise.
        if(PrefsUtil.isPhoneBound()){
            titleText.setText("修改绑定手机号");
        }else{
            titleText.setText("绑定手机号");
        }

        backButton = (ImageView) findViewById(R.id.gohome_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

    }

    private void initViews() {
        getCodeButton = (Button) findViewById(R.id.tv_verification_code);
        codeEditText = (EditText) findViewById(R.id.et_verification_code);
        phoneEditText = (EditText) findViewById(R.id.et_phone);
        bindButton = (Button) findViewById(R.id.btn_band);
        bindButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        countDownTimer = new CodeCountdownTimer(totalMillis, intervalMillis);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_verification_code:
                // phone is a field, so the trimmed number stored here is what sendVerifyCode and
                // bindPhone later send; the bind click overwrites it with the current text.
                phone = phoneEditText.getText().toString().trim();
                // 验证手机号
                String validateResult = FormValidator.validatePhone(phone);
                // validatePhone returns error text to show, and an empty result means the number
                // passed.
                if (StringUtils.isNotEmpty(validateResult)){
                    AppUtils.showToast(BindPhoneActivity.this, validateResult);
                } else {
                    progressDialog = ProgressDialog.show(BindPhoneActivity.this, null, "正在获取验证码", true);
                    progressDialog.setCancelable(true);
                    checkUsername(phone);
                }
                break;
            case R.id.btn_band:
                phone = phoneEditText.getText().toString().trim();
                // 验证手机号
                String validateResult1 = FormValidator.validatePhone(phone);

                if (StringUtils.isNotEmpty(validateResult1)){
                    AppUtils.showToast(BindPhoneActivity.this, validateResult1);
                } else {
                    // Unlike the phone number, the code is not trimmed, so a trailing space makes
                    // the equality check below fail.
                    inputCode = codeEditText.getText().toString();
                    String codeResult = FormValidator.validateCode(inputCode);

                    if (StringUtils.isNotEmpty(codeResult)){
                        AppUtils.showToast(BindPhoneActivity.this, codeResult);
                    } else {

                        // The code is checked on the device before any request is made; bindPhone
                        // still sends it to the server as authcode.
                        if(!inputCode.equals(verifyCode)){
                            AppUtils.showToast(BindPhoneActivity.this, "请输入正确的验证码");
                        }else{
                            progressDialog = ProgressDialog.show(BindPhoneActivity.this, null, "正在绑定", true);
                            progressDialog.setCancelable(true);
                            bindPhone();

                        }
                    }
                }

                break;
            case R.id.gohome_btn:
                finish();
                break;
        }
    }

    /**
     * Starts with what=1. Offline, what is set to 0 and sent to codeHandler with no request;
     * online, the Message goes to the response handler along with the lookup.
     */
    public void checkUsername(String number){
        Message msg = new Message();
        msg.what = 1;

        if(!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            msg.what = 0;
            codeHandler.sendMessage(msg);
        } else {
            RequestParams params = new RequestParams();
            params.put("username", number);
            RestClient.post(ApiConstants.getUserByNameApi, params,new BindPhoneResponseHandler(this,msg));
        }
    }

    /**
     * Offline, what 0 goes to bindHandler. Online, it posts the field phone, the typed code and
     * the stored userid, with "0" when none is stored.
     */
    public void bindPhone() {
        Message msg = new Message();
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            msg.what = 0;
            bindHandler.sendMessage(msg);
        } else {
            RequestParams params = new RequestParams();
            params.put("mobile", phone);
            params.put("authcode", inputCode);
            params.put("userid", PrefsUtil.getString("userid", "0"));
            RestClient.post(ApiConstants.bindMobileForWxUserApi, params,new BindPhoneSendCodeResponseHandler(this,msg));
        }

    }

    /**
     * Requests a code for the phone field with msgtype "1"; the Message, starting at 1, is passed
     * to the response handler.
     */
    public void sendVerifyCode(){
        Message msg = new Message();
        msg.what = 1;
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext()))
            msg.what = 0;
        else {
            RequestParams params = new RequestParams();
            params.put("mobile", phone);
            params.put("msgtype", "1");
            RestClient.post(ApiConstants.getYzmApi, params,new BindPhoneRegCodeResponseHandler(this,msg));
        }

    }


    /**
     * Locks the get-code button while counting down, e.g. 42000 ms left shows "42秒". On finish it
     * restores the button with the text "verify again" and makes it clickable.
     */
    class CodeCountdownTimer extends CountDownTimer {

        public CodeCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getCodeButton.setText("重新验证");
            getCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long arg0) {
            getCodeButton.setClickable(false);
            getCodeButton.setText((arg0 / 1000) + "秒");
        }
    }

}

/*
 * First step of phone registration: the user enters a mobile number, requests a verification code,
 * types it in and moves on to SetPasswdActivity. The get-code button checks the number format,
 * shows a progress dialog and calls checkUsername. That method asks the server whether the number
 * is already used and passes the reply to RegisterCheckCallback. requestVerificationCode posts the
 * number to the code API with RegisterCodeCallback. Submit compares the typed code with
 * verificationCode and forwards the mobile, code, request time and the intent's type extra.
 */
package com.hr.order.activity;

import android.annotation.SuppressLint;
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

/**
 * @Description: 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 顶部标题啊
     */
    protected String title;

    /**
     * 顶部标题
     */
    private TextView titleView;

    /**
     * 顶部关闭按钮
     */
    private ImageView homeButton;

    /**
     * 提交按钮
     */
    private Button submitButton;

    /**
     * 获取验证码按钮
     */
    private Button getCodeButton;

    // 手机
    EditText phoneInput;

    // 验证码
    EditText codeInput;

    // 进度对话框
    ProgressDialog progressDialog;

    // 验证码
    String verificationCode;

    // 验证码请求时间
    String requestCodeTime;

    /**
     * Number read when get code is tapped; submit reads the input field again rather than this
     * value.
     */
    String phone;
    /**
     * 声明一个Handler变量
     */
    Handler handler = new RegisterHandler(this);

    private String pendingCode;
    /**
     * Value of the intent extra "type", passed unchanged to SetPasswdActivity.
     */
    private String type = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ActivityStack.getInstance().push(this);
        type = getIntent().getStringExtra("type");
        initViews();
    }

    @Override
    public void initViews() {
        PrefsUtil prefsUtil = new PrefsUtil();
        getCodeButton = (Button) findViewById(R.id.btn_get_code);
        getCodeButton.setOnClickListener(this);

        phoneInput = (EditText) findViewById(R.id.register_phone);
        codeInput = (EditText) findViewById(R.id.register_code);
        // The code input starts disabled, so it cannot be typed into when the screen first opens.
        codeInput.setEnabled(false);
        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        initTitleBar();
        super.initViews();
    }

    private void initTitleBar() {
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("注册");

        homeButton = (ImageView) findViewById(R.id.gohome_btn);
        homeButton.setVisibility(View.VISIBLE);
        homeButton.setOnClickListener(this);
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        super.loadData();
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.submit:
                // Passes only when the field is non-empty and exactly equals verificationCode,
                // with no trimming; an empty field and a wrong code get different toasts.
                if (!codeInput.getText().toString().isEmpty()
                        && verificationCode.equals(codeInput.getText().toString())) {
                    intent.putExtra("mobile", phoneInput.getText().toString());
                    intent.putExtra("verificationCode", verificationCode);
                    // The code and its request time travel to SetPasswdActivity along with the
                    // mobile and type.
                    intent.putExtra("requestCodeTime", requestCodeTime);
                    intent.setClass(this, SetPasswdActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);

                } else {
                    if (codeInput.getText().toString().isEmpty()) {
                        AppUtils.showToast(this, "验证码不能为空");
                    } else {
                        AppUtils.showToast(this, "验证码错误，请重新输入");
                    }
                }
                break;
            case R.id.btn_get_code:
                phone = phoneInput.getText().toString();
                // AppUtils.isMobileNumber gates the request; a number that fails it only gets a
                // toast and no dialog.
                if (AppUtils.isMobileNumber(phone)) {
                    // 显示对话框
                    progressDialog = ProgressDialog.show(this, null,
                            getResources().getString(R.string.subing), true);
                    progressDialog.setCancelable(true);
                    // The first network step is the registration check, not the code request;
                    // requestVerificationCode is a separate public method taking the same number.
                    checkUsername(phone);

                } else {
                    AppUtils.showToast(this, "请输入正确的手机号");
                }
                break;
            case R.id.gohome_btn:
                finish();
                break;
            default:
                break;
        }
    }

    // 获取验证码
    public void requestVerificationCode(final String mobile) {
        // 声明一个消息
        final Message msg = new Message();
        // what=1 is handed to RegisterCodeCallback; what=0 marks no network.
        msg.what = 1;

        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            msg.what = 0;
        } else {

            RequestParams params = new RequestParams();
            params.put("mobile", mobile);

            RestClient.post(ApiConstants.getYzmApi, params, new RegisterCodeCallback(this, msg));
        }
    }

    // 检查电话是否已经被注册
    public void checkUsername(final String username) {
        // 声明一个消息
        final Message msg = new Message();
        msg.what = 1;

        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            msg.what = 0;
            // Without network the result goes straight to RegisterHandler with what=0 and no
            // request is made.
            handler.sendMessage(msg);
        } else {
            RequestParams params = new RequestParams();
            params.put("username", username);

            // The mobile number is sent under the key username.
            RestClient.post(ApiConstants.getUserByNameApi, params, new RegisterCheckCallback(this, msg));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports resume and pause to the Umeng analytics agent, paired with the onPause report
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}

/*
 * Takes the phone number, verification code, code request time and source type from the launching
 * intent, then lets the user enter and confirm a password. On submit, the inputs are checked in a
 * fixed order and the first failing check shows a toast. Only when every check passes is a
 * progress dialog shown and the registration request sent. When offline, a Message with what 0
 * goes straight to handler; when online, the Message is handed to SetPasswdRegisterCallback with
 * the request. The close button simply finishes the page.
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
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 注册第二步：设置密码
 */
public class SetPasswdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 顶部标题
     */
    private TextView titleView;

    /**
     * 顶部关闭按钮
     */
    private ImageView homeButton;

    /**
     * 密码输入框
     */
    private EditText passwordInput;

    /**
     * 确认密码输入框
     */
    private EditText confirmInput;

    private Button submitButton;

    // 进度对话框
    ProgressDialog progressDialog;

    // 手机号
    String phone;

    // 验证码
    private String verificationCode;

    // 验证码请求时间
    private String requestCodeTime;

    // 注册来源（登录页传来的type）
    String fromSource;

    // 注册失败的提示信息
    String errorMessage;

    Intent nextIntent;

    /**
     * 声明一个Handler变量
     */
    Handler handler = new SetPasswdHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_passwd);
        ActivityStack.getInstance().push(this);
        phone = getIntent().getStringExtra("mobile");
        verificationCode = getIntent().getStringExtra("verificationCode");
        requestCodeTime = getIntent().getStringExtra("requestCodeTime");
        fromSource = getIntent().getStringExtra("type");
        initViews();
    }

    @Override
    public void initViews() {
        initTitleBar();

        nextIntent = new Intent();

        passwordInput = (EditText) findViewById(R.id.passwd);
        confirmInput = (EditText) findViewById(R.id.passwd_sure);

        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);

        super.initViews();
    }

    // 初始化标题栏
    private void initTitleBar() {
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("设置密码");

        homeButton = (ImageView) findViewById(R.id.gohome_btn);
        homeButton.setVisibility(View.VISIBLE);
        homeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // isBlank treats whitespace-only input as empty, so "   " gets the enter-password
                // toast.
                if (StringUtils.isBlank(passwordInput.getText().toString())) {
                    AppUtils.showToast(this, "请输入密码");
                } else if (passwordInput.getText().toString().trim().length() < 6) {
                    AppUtils.showToast(this, "密码长度必须是6位以上");
                } else if (StringUtils.isBlank(confirmInput.getText().toString())) {
                    AppUtils.showToast(this, "请再次输入密码");
                } else if (!passwordInput.getText().toString()
                        .equals(confirmInput.getText().toString())) {
                    // Reached when the untrimmed texts differ, for example "abc123" against
                    // "abc123 ".
                    AppUtils.showToast(this, "两次密码输入不一致");
                } else {
                    // 显示对话框
                    progressDialog = ProgressDialog.show(this, null,
                            getResources().getString(R.string.subing), true);
                    // Cancelable, so the back key can dismiss the dialog while the request keeps
                    // running.
                    progressDialog.setCancelable(true);
                    // The untrimmed text is sent, so any surrounding spaces become part of the
                    // password.
                    register(passwordInput.getText().toString());
                }
                break;
            case R.id.gohome_btn:
                finish();
                break;
            default:
                break;
        }
    }

    // 提交注册
    private void register(final String password) {
        // 声明一个消息
        final Message msg = new Message();
        // what starts at 1 for a request that is sent. Offline it becomes 0, the Message is posted
        // at once and no request is made.
        msg.what = 1;
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            msg.what = 0;
            handler.sendMessage(msg);
        } else {
            RequestParams params = new RequestParams();
            params.put("mobile", phone);
            params.put("password", password);
            params.put("verificationCode", verificationCode);
            params.put("requestCodeTime", requestCodeTime);
            // clientid comes from the static AppUtils.userId, not from this page's extras.
            params.put("clientid", AppUtils.userId);

            RestClient.post(ApiConstants.registeredApi, params, new SetPasswdRegisterCallback(this, msg));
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

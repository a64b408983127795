/*
 * Presents a phone-and-password login form plus a WeChat authorization button. Password login
 * checks that both fields are non-empty, shows a cancelable progress dialog, then login() either
 * sends a Message with what=0 to handler when offline or posts mobile, password and clientid to
 * the login API with a LoginCallback2 holding a Message preset to what=1. WeChat login sends an
 * auth request through the IWXAPI registered in onCreate and closes this screen at once. Saved
 * preferences prefill the last phone number and can hide the WeChat section.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMSocialService;
import com.jalmevex.huaibei.R;

/** 用户登录 */
public class LoginActivity extends Activity implements View.OnClickListener {
    private Button  loginButton, weixinButton;
    private EditText passwordInput;
    private TextView titleView,  registerView,  forgetPasswordView;
    private ImageView  goHomeView;
    EditText phoneInput;
    ProgressDialog loadingDialog, waitDialog;
    /**
     * Filled from the intent's "type" extra in onCreate, which gives null when the extra is
     * absent, and passed on unchanged to RegisterActivity.
     */
    String loginType = "";
    private LinearLayout loginLayout;
    protected String pendingStatus;
    UMSocialService shareService;
    public static final int REQUEST_CODE = 10000;

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run right after super.onCreate so this activity slides in from the bottom.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        setContentView(R.layout.activity_login);
        // wxApi has to exist before any click, because the button1 branch of onClick calls
        // wxApi.sendReq.
        initWeChat();
        loginType = getIntent().getStringExtra("type");
        ActivityStack.getInstance().push(this);

        initViews();
    }
    
    LinearLayout errorLayout;
    TextView  errorText;

    /**
     * 注册微信
     */
    private void initWeChat() {
    	// The third argument asks the SDK to check the app signature; registerApp then binds the
    	// same app id used by sendReq.
    	wxApi = WXAPIFactory.createWXAPI(this, AppConstants.wxAppId, true);
    	wxApi.registerApp(AppConstants.wxAppId);// 将该app注册到微信
    }

    public void initViews() {
        initTitleBar();
        registerView = (TextView) findViewById(R.id.register);
        registerView.setOnClickListener(this);
        weixinButton = (Button)findViewById(R.id.button1);
        weixinButton.setOnClickListener(this);
        errorLayout = (LinearLayout)findViewById(R.id.layout_error);
        loginLayout = (LinearLayout)findViewById(R.id.login_layout);
        errorText = (TextView)findViewById(R.id.text_error);
        phoneInput = (EditText)findViewById(R.id.login_phone);
        passwordInput = (EditText)findViewById(R.id.login_passwd);
        loginButton = (Button)findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        forgetPasswordView = (TextView)findViewById(R.id.forget_password);
        forgetPasswordView.setOnClickListener(this);
        
        // The field is prefilled only when a non-empty "mobile" value was saved; otherwise it
        // keeps the layout's default.
        if(!PrefsUtil.getString("mobile", "").equals("")){
        	phoneInput.setText(PrefsUtil.getString("mobile", ""));
        }
        // 微信状态为0时隐藏微信登录
        if(PrefsUtil.getString("weixin", "").equals("0")){
        	// Both the button and loginLayout are hidden only for the exact value "0"; a missing
        	// flag reads as "" and shows them.
        	weixinButton.setVisibility(View.GONE);
            loginLayout.setVisibility(View.GONE);
        }else{
        	weixinButton.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Initialize title */
    private void initTitleBar() {
        this.titleView = (TextView)findViewById(R.id.title_name);
        this.titleView.setText("登录");
        this.goHomeView = (ImageView)findViewById(R.id.gohome_btn);
        this.goHomeView.setVisibility(View.VISIBLE);
        this.goHomeView.setOnClickListener(this);
    }

    public void reset() {
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onClick(View v) {
        // One Intent is built per click but is used only by the register and forget-password
        // branches.
        Intent i = new Intent();
        switch (v.getId()) {
	        case R.id.button1:
	        	
				// 微信授权登录
				SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				req.state = "wechat_sdk_demo_test";
				wxApi.sendReq(req);
				// Closes right after sending, so the authorization result is not handled in this
				// activity.
				finish();
				break;
            case R.id.btn_login:
                String phone = phoneInput.getText().toString();
                String pass = passwordInput.getText().toString();
                // The four branches cover every empty and non-empty combination. For example,
                // phone "" with password "abc" shows "手机号不能为空". Input is not trimmed, so a field
                // holding only spaces counts as filled.
                if (!phone.equals("") && !pass.equals("")) {
                    // Kept in a field so it can be closed later; because it is cancelable, the
                    // user can dismiss it while the request is still running.
                    loadingDialog = ProgressDialog.show(this, null, getResources().getString(R.string.logining), true);
                    loadingDialog.setCancelable(true);
                    login(phone, pass);
                }else if (phone.equals("") && !pass.equals("")) {
                    // 手机号为空
                    AppUtils.showToast(this, "手机号不能为空");
                }else if (!phone.equals("") && pass.equals("")) {
                    // 密码为空
                    AppUtils.showToast(this, "密码不能为空");
                }else if (phone.equals("") && pass.equals("")) {
                    // 输入为空
                    AppUtils.showToast(this, "输入不能为空");
                }
                break;
            case R.id.register:
                i.setClass(this, RegisterActivity.class);
                // Forwards the type this screen was opened with, which may be null.
                i.putExtra("type", this.loginType);
                startActivity(i);
                break;
            case R.id.forget_password:
                i.setClass(this, ForgetPasswordActivity.class);
                startActivity(i);
                break;
            case R.id.gohome_btn:
            	finish();
                break;
        }
    }

    /** 用户登录 */
    public void login(String phone, String passwd) {
        // Runs before params are built, and AppUtils.userId is read from there as clientid.
        AppUtils.initDeviceInfo();
        // The same Message reaches either handler or LoginCallback2. Its what value stays 1 unless
        // the device is offline, in which case it becomes 0.
        final Message msg = new Message();
        msg.what = 1;
        // 验证手机是否连接到互联网
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            msg.what = 0;
            // No request is made when offline; handler receives what=0 instead.
            handler.sendMessage(msg);
        } else {
            RequestParams params = new RequestParams();
            params.put("mobile", phone);
            params.put("password", passwd);
            params.put("clientid", AppUtils.userId);

            // 网络连接到-登录接口 loginApi
            RestClient.post(ApiConstants.loginApi, params, new LoginCallback2(this, msg));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below so Umeng analytics can track each visit to this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Created when the activity is constructed, so it already exists when login() sends it the
     * offline message.
     */
    Handler handler = new LoginMessageHandler(this); // 创建消息处理器对象

    
}

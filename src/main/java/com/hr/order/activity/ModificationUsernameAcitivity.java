/*
 * Lets the signed-in user change their username. onCreate reads the current name from the
 * launching intent and shows it as the input hint. Tapping confirm checks the entry, shows a
 * cancelable progress dialog and posts the new name with the stored phone number. The reply goes
 * to UsernameUpdateCallback, which gets the activity and a Message whose what field is 1.
 */
package com.hr.order.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.jalmevex.huaibei.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ModificationUsernameAcitivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;// 标题
    private ImageView backButton;// 返回按钮
    private TextView sureButton;// 确认按钮
    private String username;
    EditText nameEdit;// 用户名输入框
    ProgressDialog progressDialog;// 进度条

    protected String pendingValue;
    Handler handler = new UsernameChangeHandler(this);
    public static final String EXTRA_USERNAME = "username";

    /**
     * 初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_username);
        ActivityStack.getInstance().push(this);
        // This may be null when the caller sets no EXTRA_USERNAME. In that case the hint is simply
        // empty.
        username = getIntent().getStringExtra(EXTRA_USERNAME);
        initViews();
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        initTitleBar();
        nameEdit = (EditText) findViewById(R.id.real_name);
        // The old name appears only as a hint, so confirming an untouched field counts as empty
        // and nothing is sent.
        nameEdit.setHint(username);
        // The views are bound before the base initViews runs, so any base logic that follows can
        // already use them.
        super.initViews();
    }

    private void initTitleBar() {
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("修改用户名");

        sureButton = (TextView) findViewById(R.id.sure);
        sureButton.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.gohome_btn);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
        sureButton.setVisibility(View.VISIBLE);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gohome_btn:// 返回关闭当前页面
                finish();
                break;
            case R.id.sure:/// 确认按钮
                // Length is measured after trimming, so "ab  " counts as 2. Anything over six
                // characters is rejected before any request goes out.
                if (nameEdit.getText().toString().isEmpty() || nameEdit.getText().toString().trim().length() > 6) {
                        if (nameEdit.getText().toString().trim().length() > 6) {
                            AppUtils.showToast(this, "用户名最多可输入6个字符！");
                        } else {
                            AppUtils.showToast(this, "请输入新的呢称");
                        }
                }else {
                    // 用户名长度和输入内容都符合要求
                    // 显示进度弹出层
                    progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.subing), true);
                    // The user can dismiss the dialog with back. This only hides it; the posted
                    // request still goes through.
                    progressDialog.setCancelable(true);
                    // 提交用户名
                    submitModification();// 提交修改信息
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交用户名修改
     */
    public void submitModification() {
        // Device info is refreshed before the request is built, so that shared request state is
        // current.
        AppUtils.initDeviceInfo();
        Message message = new Message();
        message.what = 1;
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            message.what = 0;
        } else {
            // 网络正常
            RequestParams params = new RequestParams();
            // The phone number comes from the stored "usertel" preference and defaults to an empty
            // string when it is absent.
            params.put("mobile", PrefsUtil.getString("usertel", ""));// 手机号
            try {
                // 用户名
                params.put("username", URLEncoder.encode(nameEdit.getText().toString().trim(),"UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // 提交修改
            RestClient.post(ApiConstants.updateRealNameApi, params, new UsernameUpdateCallback(this, message));
        }
    }

}

/*
 * Lets the logged-in user change their password by entering the current password, a new one and a
 * confirmation. On submit, the new password and the confirmation must be equal. If they are, a
 * cancelable progress dialog is shown and changePassword posts userid, old password, new password
 * and token from stored prefs to updatePasswordApi, passing a ChangePasswdResponseCallback with
 * the Message. A mismatch shows a toast and sends nothing. The activity pushes itself onto
 * ActivityStack and reports resume and pause to MobclickAgent.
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

/**
 * 更改密码
 */
public class ChangePasswdActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private EditText currentPasswordEditText;
    private EditText newPasswordEditText;
    private EditText confirmPasswordEditText;
    protected String savedPassword;
    private Button submitButton;
    private TextView titleText;

    ProgressDialog progressDialog;
    /**
     * This handler belongs to the activity and is built with a reference back to it.
     */
    Handler handler = new ChangePasswdHandler(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ActivityStack.getInstance().push(this);
        initViews();
    }

    @Override
    public void initViews() {
        initTitleBar();
        currentPasswordEditText = (EditText) findViewById(R.id.current_password);
        newPasswordEditText = (EditText) findViewById(R.id.new_password);
        confirmPasswordEditText = (EditText) findViewById(R.id.new_password_sure);

        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        // This class's views are bound before the base class's initViews runs.
        super.initViews();
    }


    private void initTitleBar() {
        titleText = ((TextView) findViewById(R.id.title_name));
        titleText.setText("修改密码");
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

                String oPassword = currentPasswordEditText.getText().toString();
                String newPassword = newPasswordEditText.getText().toString();
                String cpPassword = confirmPasswordEditText.getText().toString();
                // The comparison is exact and untrimmed, so "abc123" and "abc123 " differ and give
                // the "entries differ" toast. Two empty fields count as equal and go through to
                // the request.
                if (newPassword.equals(cpPassword)) {
                    progressDialog = ProgressDialog.show(ChangePasswdActivity.this, null,
                            getResources().getString(R.string.subing), true);
                    progressDialog.setCancelable(true);
                    changePassword(oPassword, newPassword);
                } else {
                    AppUtils.showToast(ChangePasswdActivity.this, "两次输入不相同，请重新输入");
                }
                break;
            case R.id.gohome_btn:
                finish();
                break;

        }
    }


    /**
     * Starts with what=1; offline it becomes 0 and no request is made. The current password is
     * sent as "password" and the new one as "newPassword".
     */
    public void changePassword(String oldPassword, String newPassword) {
        Message msg = new Message();
        msg.what = 1;

        if (!NetworkUtil.isNetworkAvailable(getApplicationContext()))
            msg.what = 0;
        else {
            RequestParams params = new RequestParams();
            // userid and token default to null when not stored, unlike the bind screens, which
            // default userid to "0".
            params.put("userid", PrefsUtil.getString("userid", null));
            params.put("password", oldPassword);
            params.put("newPassword", newPassword);
            params.put("token", PrefsUtil.getString("token", null));
            RestClient.post(ApiConstants.updatePasswordApi, params,new ChangePasswdResponseCallback(this,msg));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MobclickAgent resume and pause calls are paired so this screen's session time is
        // recorded.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

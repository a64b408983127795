/*
 * Changes the logged-in user's phone number from an old one to a new one, gated by a verification
 * code. The get-code click validates only the new number, shows a cancelable progress dialog and
 * requests a code for it. The bind click calls changePhone only when the typed code equals
 * expectedCode. changePhone posts old and new numbers, userid and token to updateMobileApi,
 * passing a callback that carries the Message. The activity pushes itself onto ActivityStack and
 * reports resume and pause to MobclickAgent.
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
 * 修改手机号
 */
public class ChangePhoneNumActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;

    private Button getCodeButton;
    private Button bindButton;
    EditText codeEditText;

    private EditText oldPhoneEditText;
    private EditText newPhoneEditText;


    private TextView titleText;
    ProgressDialog progressDialog;
    /**
     * Public and null until assigned from outside this class; the bind click compares the typed
     * code against it.
     */
    public String expectedCode;
    protected String savedPhone;

    Handler handler = new ChangePhoneNumHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_number);
        ActivityStack.getInstance().push(this);
        initViews();
    }


    @Override
    public void initViews() {
        initTitleBar();
        oldPhoneEditText = (EditText) findViewById(R.id.mible_num);
        newPhoneEditText = (EditText) findViewById(R.id.new_mobilw_num);
        codeEditText = (EditText) findViewById(R.id.edit_code);
        // The code field starts disabled, and nothing in this class enables it.
        codeEditText.setEnabled(false);
        getCodeButton = (Button) findViewById(R.id.btn_get_code);
        getCodeButton.setOnClickListener(this);
        bindButton = (Button) findViewById(R.id.btn_bound);
        bindButton.setOnClickListener(this);
        super.initViews();
    }


    private void initTitleBar() {
        titleText = ((TextView) findViewById(R.id.title_name));
        titleText.setText("更改手机号");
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
        // Both numbers are read on every click, including the back button, before the switch picks
        // the action.
        String newMobileNum = newPhoneEditText.getText().toString();
        String oldMobileNum = oldPhoneEditText.getText().toString();

        switch (v.getId()) {
            case R.id.btn_get_code:
                // Only the new number is checked with isMobileNumber; the old number is never
                // validated here.
                if (AppUtils.isMobileNumber(newMobileNum)) {
                    progressDialog = ProgressDialog.show(ChangePhoneNumActivity.this, null,
                            getResources().getString(R.string.subing), true);
                    progressDialog.setCancelable(true);
                    sendVerifyCode(newMobileNum);
                } else {
                    AppUtils.showToast(ChangePhoneNumActivity.this, "请输入正确的手机号");
                }
                break;
            case R.id.btn_bound:
                // no code requested yet counts as a wrong code
                if (expectedCode != null && expectedCode.equals(codeEditText.getText().toString())) {
                    changePhone(oldMobileNum, newMobileNum);
                } else {
                    AppUtils.showToast(ChangePhoneNumActivity.this, "验证码错误，请重新输入");
                }
                break;
            case R.id.gohome_btn:
                finish();
                break;
        }
    }

    /**
     * Starts with what=1; offline it becomes 0 and no request is made. The code itself is not
     * sent. userid and token default to null when missing.
     */
    public void changePhone(String oldMobileNum, String newMobileNum) {
        Message msg = new Message();
        msg.what = 1;

        if (!NetworkUtil.isNetworkAvailable(getApplicationContext()))
            msg.what = 0;
        else {
            RequestParams params = new RequestParams();
            params.put("mobile", oldMobileNum);
            params.put("newMobile", newMobileNum);
            params.put("userid", PrefsUtil.getString("userid", null));
            params.put("token", PrefsUtil.getString("token", null));
            RestClient.post(ApiConstants.updateMobileApi, params, new ChangePhoneNumUpdateCallback(this, msg));
        }

    }

    /**
     * Requests a code for the number it is given, which is always the new number here.
     */
    public void sendVerifyCode(String number) {
        Message msg = new Message();
        msg.what = 1;
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext()))
            msg.what = 0;
        else {
            RequestParams params = new RequestParams();
            params.put("mobile", number);
            RestClient.post(ApiConstants.getYzmApi, params, new ChangePhoneNumRegCodeCallback(this, msg));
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

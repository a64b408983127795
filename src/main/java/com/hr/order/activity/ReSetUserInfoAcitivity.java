/*
 * Account screen showing the username from the intent, the phone in masked form, entries to change
 * username, password or bound phone, and logout. The login_type preference decides what is shown
 * and allowed. Type 1 gets a bind-phone row that reacts to clicks and is refused username changes.
 * Other types see their phone as the current account, with the arrow hidden. Leaving through the
 * close button or the back key sets result 300. A result of 200 from the username screen updates
 * the name shown. Logout goes through a confirm dialog whose buttons use
 * ResetUserInfoConfirmListener and ResetUserInfoCancelListener.
 */
package com.hr.order.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.hr.util.StringUtils;
import com.jalmevex.huaibei.R;

/**
 * 修改用户信息
 *
 */
public class ReSetUserInfoAcitivity extends BaseActivity implements View.OnClickListener {

    /**
     * 顶部标题
     */
    private TextView titleView;

    /**
     * 顶部关闭按钮
     */
    private ImageView homeButton;

    /**
     * 重新设置用户名
     */
    private TextView resetUsernameView;

    /**
     * 重新设置密码
     */
    private TextView resetPasswordView;

    /**
     * 退出登录
     */
    private Button exitButton;
    private String username;
    /**
     * 用户名
     */
    private TextView usernameView;
    private TextView bindStatusView;
    private TextView phoneView;
    private ImageView arrowView;
    /**
     * 绑定手机
     */
    private LinearLayout bindPhoneLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_reset);
        ActivityStack.getInstance().push(this);
        username = getIntent().getStringExtra("username");
        // initViews must run before the branches below, which write into bindStatusView, phoneView
        // and arrowView.
        initViews();
        // login_type 1 shows bind status from PrefsUtil.isPhoneBound; any other value treats the
        // stored mobile as the account itself.
        if (PrefsUtil.getInt("login_type", 0) == 1) {
            if (PrefsUtil.isPhoneBound()) {
                bindStatusView.setText("当前绑定手机号");
                String phone = PrefsUtil.getString("mobile", "");
                if (StringUtils.isNotEmpty(phone)) {
                    phoneView.setVisibility(View.VISIBLE);
                    // Characters 0 to 2 are kept, "****" replaces 3 to 6 and the rest from index 7
                    // follows, so 13812345678 becomes 138****5678.
                    phone = phone.substring(0, 3) + "****"
                            + phone.substring(7, phone.length());
                    phoneView.setText(phone);
                }
            } else {
                bindStatusView.setText("绑定手机号");
                phoneView.setVisibility(View.GONE);
            }
        } else {
            bindStatusView.setText("当前账号");
            String phone = PrefsUtil.getString("mobile", "");
            if (StringUtils.isNotEmpty(phone)) {
                phone = phone.substring(0, 3) + "****"
                        + phone.substring(7, phone.length());
                phoneView.setText(phone);
            }
            // The arrow is hidden because the bind-phone row only reacts to clicks when login_type
            // is 1.
            arrowView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads bind state each time the screen comes back to the front, so a newly bound phone
        // shows without recreating the activity; unlike onCreate, this does not check login_type.
        if (PrefsUtil.isPhoneBound()) {
            bindStatusView.setText("当前绑定手机号");
            String phone = PrefsUtil.getString("mobile", "");
            if (StringUtils.isNotEmpty(phone)) {
                phoneView.setVisibility(View.VISIBLE);
                phone = phone.substring(0, 3) + "****"
                        + phone.substring(7, phone.length());
                phoneView.setText(phone);
            }
        } else {
            bindStatusView.setText("绑定手机号");
            phoneView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        // 设置顶部标题
        initTitleBar();
        bindStatusView = (TextView) findViewById(R.id.tv_name);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        arrowView = (ImageView) findViewById(R.id.iv_right);
        usernameView = (TextView) findViewById(R.id.username);
        // username must already be read from the intent, which onCreate does before calling
        // initViews.
        usernameView.setText(username);

        resetUsernameView = (TextView) findViewById(R.id.reset_username);
        resetPasswordView = (TextView) findViewById(R.id.reset_password);
        bindPhoneLayout = (LinearLayout) findViewById(R.id.ll_bindphone);
        resetUsernameView.setOnClickListener(this);
        resetPasswordView.setOnClickListener(this);
        bindPhoneLayout.setOnClickListener(this);
        exitButton = (Button) findViewById(R.id.exit);
        exitButton.setOnClickListener(this);
    }

    // 设置顶部标题
    private void initTitleBar() {
        titleView = (TextView) findViewById(R.id.title_name);
        titleView.setText("我的账户");

        homeButton = (ImageView) findViewById(R.id.gohome_btn);
        homeButton.setVisibility(View.VISIBLE);
        homeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.gohome_btn:
                // Sets result code 300 before finishing; the back key sets the same code.
                setResult(300);
                finish();
                break;
            case R.id.reset_username:
                if (PrefsUtil.getInt("login_type", 0) == 1) {
                    AppUtils.showToast(this,"微信登录不允许修改用户名");
                } else {
                    intent.setClass(this, ModificationUsernameAcitivity.class);
                    intent.putExtra("username", username);
                    // Request code 200; onActivityResult looks at the result code, not this
                    // request code, to pick up the new name.
                    startActivityForResult(intent, 200);
                }

                break;
            case R.id.reset_password:
                // Changing the password needs a bound phone, so an unbound account is sent to
                // BindPhoneActivity instead.
                if (!PrefsUtil.isPhoneBound()) {
                    intent.setClass(this, BindPhoneActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, ModificationPasswordAcitivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_bindphone:
                // Only login_type 1 opens the bind screen; for other types the click does nothing.
                if (PrefsUtil.getInt("login_type", 0) == 1) {
                    intent.setClass(this, BindPhoneActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.exit:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sets result 300 and finishes, then still passes the event on to the default
            // handling.
            setResult(300);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showLogoutDialog() {
        new AlertDialog.Builder(this).setTitle("确认注销吗？")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setPositiveButton("确定", new ResetUserInfoConfirmListener(this))
                .setNegativeButton("返回", new ResetUserInfoCancelListener(this)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode: 200 replaces the shown name with the "realname" extra, and any
        // other code is ignored.
        switch (resultCode) {
            case 200:
                usernameView.setText(data.getStringExtra("realname"));
                break;
        }
    }

}

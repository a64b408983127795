/*
 * Registration-success screen with a fixed title and one submit button, whose click is handled by
 * RegisterSussTaskListener. The close button is hidden but still gets RegisterSussCloseListener,
 * so that listener only runs if the button is made visible.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.hr.util.ActivityStack;
import com.jalmevex.huaibei.R;

/**
 * @Description:注册成功
 *
 */
public class RegisterSussActivity extends BaseActivity {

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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_suss);
		ActivityStack.getInstance().push(this);
		initViews();
	}

	@Override
	public void initViews() {
		// 设置顶部标题
		initTitleBar();
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(new RegisterSussTaskListener(this));
		super.initViews();
	}

	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("注册");

		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		// Hidden, so on this screen the submit button is the only on-screen way forward.
		homeButton.setVisibility(View.GONE);
		homeButton.setOnClickListener(new RegisterSussCloseListener(this));
	}
}

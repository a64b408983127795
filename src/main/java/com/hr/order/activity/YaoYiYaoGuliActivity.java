/*
 * Shows a fixed shake result page. The home button and the "again" button are each wired to a
 * listener built with this activity.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.jalmevex.huaibei.R;

public class YaoYiYaoGuliActivity extends BaseActivity {

	private ImageView homeButton;
	private TextView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_yaoyiyao_guli);
		initViews();
	}

	@Override
	public void initViews() {
		// The title bar is set up before the base class's initViews runs.
		initTitleBar();
		super.initViews();
	}

	private void initTitleBar() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new GuliFinishClickListener(this));
		Button again_btn = (Button) findViewById(R.id.btn_again);
		again_btn.setOnClickListener(new GuliBackClickListener(this));
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("摇一摇");
	}

}

/*
 * Shows a static layout under the title 约美甲 with a visible back button that finishes the activity.
 * It registers on ActivityStack in onCreate before building the title bar.
 */
package com.hr.activity.personal.nailart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.hr.util.ActivityStack;
import com.jalmevex.huaibei.R;

public class ModellingActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nail_modelling);
		// Registers the screen with the app-wide ActivityStack before its views are bound.
		ActivityStack.getInstance().push(this);
		initViews();
	}

	@Override
	public void initViews() {
		initTitleBar();
	}

	private void initTitleBar() {
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("约美甲");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		default:
			break;
		}
	}
}

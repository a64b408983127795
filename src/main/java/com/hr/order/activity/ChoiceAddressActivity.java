/*
 * Shows a screen titled "shopping cart" with one tappable address row and a back button. Tapping
 * the row opens EditAdrressActivity without asking for a result, so nothing comes back to this
 * screen. Back finishes the activity. The activity pushes itself onto ActivityStack when created.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.hr.util.ActivityStack;
import com.jalmevex.huaibei.R;

public class ChoiceAddressActivity extends BaseActivity implements
		View.OnClickListener{

	private LinearLayout addressLayout;

	private ImageView backButton;
	private TextView titleText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choice_address);

		ActivityStack.getInstance().push(this);
		initViews();
	}

	@Override
	public void initViews() {
		initTitleBar();
		addressLayout = (LinearLayout) findViewById(R.id.edit_address);
		addressLayout.setOnClickListener(this);


        // The base class's initViews runs after the row and title bar are wired.
        super.initViews();
	}

	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("购物车");
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_address:
			startActivity(new Intent(this,EditAdrressActivity.class));
			break;
		case R.id.gohome_btn:
			finish();
			break;

		// Clicks from any other view are ignored.
		default:
			break;
		}
	}
}

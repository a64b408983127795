/*
 * Shows the "立即预约" screen: onCreate sets the layout, registers this activity with ActivityStack
 * and sets up a title bar whose home button, the only click handled, finishes the activity.
 */
package com.hr.activity.personal.nailart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.hr.util.ActivityStack;
import com.jalmevex.huaibei.R;

public class PromptlyOrderActivity extends BaseActivity implements View.OnClickListener{

	private ImageView homeButton;
	private TextView titleView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nail_promptly_order);
		ActivityStack.getInstance().push(this);
		this.initViews();
	}
	
	@Override
	public void initViews() {
		this.initTitleBar();
	}
	
	/**
	 * initViews does nothing but this title-bar setup, so the layout's other views get no
	 * listeners here.
	 */
	private void initTitleBar(){
		homeButton = (ImageView)findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.title_name);
		titleView.setText("立即预约");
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

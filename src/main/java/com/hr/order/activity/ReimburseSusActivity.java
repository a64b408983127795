/*
 * Shows the confirmation screen after a refund request. Its submit opens MyGroupBuyNosendActivity
 * with the order id this screen received.
 */
package com.hr.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.hr.util.ActivityStack;
import com.jalmevex.huaibei.R;

public class ReimburseSusActivity extends BaseActivity {

	private TextView titleText;
	private ImageView backButton;
	private Context context;
	private String groupId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reimbursesus);
		// submit builds its Intent from this context.
		context=this;
		ActivityStack.getInstance().push(this);
		groupId=getIntent().getStringExtra("id");
		initViews();
	}

	/**
	 * Initial all View
	 */
	@Override
	public void initViews() {
		super.initViews();
			initTitleBar();
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		titleText = (TextView) this.findViewById(R.id.title_name);
		titleText.setText("申请退款 ");
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new ReimburseSusCloseListener(this));
	}


	public void submit(View v) {
		// Forwards groupId under the same "id" key it was read from, so the next screen receives
		// the order id unchanged.
		startActivity(new Intent(context, MyGroupBuyNosendActivity.class).putExtra("id", groupId));
	}
}

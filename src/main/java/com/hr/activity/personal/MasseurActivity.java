/*
 * Hosts MasseurListFragment under a title bar and stores the launch extras in the application
 * object. onCreate pushes itself onto ActivityStack, writes the industry id through setOrderStatus
 * and the agent id through setSortMode, and resets the tab index to 0. It then builds the views
 * and swaps in the fragment.
 */
package com.hr.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.DHotelApplication;
import com.hr.order.activity.MyActivity;
import com.hr.artificer.list.MasseurListFragment;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

/**
 * 推拿师
 */
public class MasseurActivity extends FragmentActivity implements View.OnClickListener {

	public static final String INDUSTRY_ID_KEY = "industryId";
	public static final String AGENT_ID_KEY = "agentId";

	private ImageView homeImage, leftButton;
	private TextView cityText;
	private DHotelApplication app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project);
		ActivityStack.getInstance().push(this);

		// Extras must be present; a missing key reads as 0.
		Bundle bundle = getIntent().getExtras();
		app = (DHotelApplication) getApplicationContext();
		app.setOrderStatus(bundle.getInt(INDUSTRY_ID_KEY)); // 行业ID
		app.setSortMode(bundle.getInt(AGENT_ID_KEY));// 渠道ID
		app.setTabIndex(0);
		showIndexFragment();
	}

	public void showIndexFragment() {
		initViews();
		FragmentTransaction transaction= getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.local_framelayout, MasseurListFragment.newInstance());
		transaction.commit();
	}

	private void initViews() {
		cityText = (TextView) findViewById(R.id.changecity);
		// The city text is shown, with the saved location city, only when the app mode is not 0.
		if (AppUtils.getAppMode() != 0) {
			cityText.setVisibility(View.VISIBLE);
			cityText.setText(PrefsUtil.getString("personnallocationcity", ""));
		}
		homeImage = (ImageView) findViewById(R.id.gohome_btn);
		leftButton = (ImageView) findViewById(R.id.left_quickmark_btn);
		// The left button is hidden but keeps a listener that opens MyActivity with isshowback set
		// to true.
		leftButton.setVisibility(View.GONE);
		leftButton.setImageResource(R.drawable.top_gxxx_title);
		leftButton.setOnClickListener(this);
		TextView titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("推拿师");
		homeImage.setVisibility(View.GONE);
		cityText.setOnClickListener(this);
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.left_quickmark_btn: {
			Intent intent = new Intent(this,MyActivity.class).putExtra("isshowback",
					true);
			startActivity(intent);
			break;
		}
		case R.id.changecity:
			Intent intent = new Intent(this, LocationCityActivity.class);
			// Opens the city picker with request code 0.
			startActivityForResult(intent, 0);
			break;
		default:
			break;
		}
	}

}

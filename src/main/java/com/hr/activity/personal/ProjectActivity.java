/*
 * Hosts ProjectListFragment for one industry and agent and asks the server for that industry's
 * index data. onCreate stores the extras in the application through setOrderStatus and
 * setSortMode, then builds a title bar whose buttons depend on the app mode and swaps in the
 * fragment. Last, it posts both ids to personaltailor/industryIndex, reading them back from the
 * application, so the setters must run first. ProjectResponseHandler receives the reply along with
 * this activity.
 */
package com.hr.activity.personal;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.order.activity.LoginActivity;
import com.hr.order.activity.MyActivity;
import com.hr.artificer.list.ProjectListFragment;
import com.hr.image.IndustryModel;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

/**
 * 行业
 * 
 */
public class ProjectActivity extends FragmentActivity implements View.OnClickListener {

	public static final String INDUSTRY_ID_KEY = "industryId";
	public static final String AGENT_ID_KEY = "agentId";
	private ImageView homeImage;
	 ImageView leftButton;
	private TextView titleText, cityText;
	private DHotelApplication app;
	private Intent intent;
	protected String selectedValue = "";

	protected static final String TAG = "ProjectActivity";
	Dialog callDialog;
	protected IndustryModel contentFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project);
		ActivityStack.getInstance().push(this);

		Bundle bundle = getIntent().getExtras();
		app = (DHotelApplication) getApplicationContext();
		app.setOrderStatus(bundle.getInt(INDUSTRY_ID_KEY)); // 行业ID
		app.setSortMode(bundle.getInt(AGENT_ID_KEY));// 渠道ID
		app.setTabIndex(0);
		showIndexFragment();
		loadIndustryIndex();
	}

	public void showIndexFragment() {
		leftButton = (ImageView) findViewById(R.id.left_quickmark_btn);
		initViews();

		FragmentTransaction transaction= getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.local_framelayout, ProjectListFragment.newInstance());
		transaction.commit();
	}
	private void initViews() {
		homeImage = (ImageView) findViewById(R.id.gohome_btn);
		titleText = (TextView) findViewById(R.id.title_name);
		leftButton = (ImageView) findViewById(R.id.left_quickmark_btn);
		cityText = (TextView) findViewById(R.id.changecity);
		// In any mode other than 0 the bar shows the city text and hides the home and left
		// buttons; mode 0 shows home and the left button with its icon.
		if (AppUtils.getAppMode() != 0) {
			homeImage.setVisibility(View.GONE);
			cityText.setVisibility(View.VISIBLE);
			cityText.setText(PrefsUtil.getString("personnallocationcity", ""));
			leftButton.setVisibility(View.GONE);
		} else {
			
			homeImage.setVisibility(View.VISIBLE);
			leftButton.setImageResource(R.drawable.top_gxxx_title);// 个性信息.
			leftButton.setVisibility(View.VISIBLE);
		}
		cityText.setOnClickListener(this);
		homeImage.setOnClickListener(this);
		leftButton.setOnClickListener(this);

		titleText.setText(getString(R.string.app_name));
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.left_quickmark_btn:
			// Mode 1 offers a call dialog; other modes open LoginActivity when logged out, or
			// MyActivity with isshowback true when logged in.
			if ((AppUtils.getAppMode() == 1)) {
								callPhone();
			}else{
				if(!PrefsUtil.isLogin()){
				intent=new Intent(this,
						LoginActivity.class);
				startActivity(intent);
				}else{
				intent=new Intent(this,
						MyActivity.class).putExtra("isshowback",
						true);
				startActivity(intent);
				}
			}
			break;
		case R.id.changecity:
			Intent intent = new Intent(this, LocationCityActivity.class);
			startActivityForResult(intent, 0);
			break;

		default:
			break;
		}

	}

	/**
	 * The dialog is kept in callDialog; ProjectCloseClickListener and ProjectCallClickListener
	 * handle cancel and confirm.
	 */
	private void callPhone() {
		callDialog = AppUtils.createCustomDialog(this, "", "是否允许拨打电话？", "取消",
				"拨打", new ProjectCloseClickListener(this),
				new ProjectCallClickListener(this));
	}


	private void loadIndustryIndex() {
		RequestParams params = new RequestParams();
		// Ids are sent as strings built by concatenating with an empty string, so 3 becomes "3".
		params.put("industryId", "" + app.getOrderStatus());
		params.put("agentId", "" + app.getSortMode());
		RestClient.post("personaltailor/industryIndex", params,
				new ProjectResponseHandler(this));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Refreshes the city label on return so it follows the saved location city after another
		// screen closes.
		cityText.setText(PrefsUtil.getString("personnallocationcity", ""));
	}

}

/*
 * Hosts the works list as a NailWorksFragment and switches it between two tabs. For tab indices
 * 102, 106 and 104 it hides the tab row and the order entry and shows a fixed title. For any other
 * index it sets orderMode and shows the order entry only when the stored industryid is 0. Checking
 * a tab records currentTab and replaces the fragment with type 0 or 1. The add button opens
 * WorkAndNailSearchActivity with currentTab as the search type, and the order entry sends users
 * who are not logged in to LoginActivity and others to OrderActivity.
 */
package com.hr.activity.personal.nailart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hr.DHotelApplication;
import com.hr.fragment.NailWorksFragment;
import com.hr.entity.OrderEnty;
import com.hr.order.activity.LoginActivity;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

public class WorksActivity extends android.support.v4.app.FragmentActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {

	/**
	 * Intent key shared by the search screens for the search type; its value is just this key
	 * string.
	 */
	public static final String EXTRA_SEARCH_TYPE = "WorkAndNailSearchActivity";
	private ImageView homeButton;
	private RadioGroup tabGroup;
	private LinearLayout orderLayout;
	OrderEnty order;
	private ImageView addButton;
	/**
	 * 0 for the left tab and 1 for the right, matching the fragment type and the search type
	 * handed to the search screen.
	 */
	private int currentTab = 0;
	private TextView titleView;
	/**
	 * True only outside tab indices 102, 106 and 104; passed to every fragment built here.
	 */
	private boolean orderMode = false;
	private DHotelApplication app;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nail_works);
		ActivityStack.getInstance().push(this);
		// Null when the intent has no OrderEnty extra; passed as is to each fragment.
		order = (OrderEnty)getIntent().getSerializableExtra("OrderEnty");
		app = (DHotelApplication)getApplicationContext();
		this.initViews();
	}
	
	public void initViews() {
		initTitleBar();
		
		tabGroup = (RadioGroup)findViewById(R.id.rg_nail_title);
		tabGroup.setOnCheckedChangeListener(this);
		// Stored industry id, 0 when absent; only 0 shows the order entry.
		int industryId = PrefsUtil.getInt("industryid", 0);
		orderLayout = (LinearLayout)findViewById(R.id.ll_yuyue);
		addButton = (ImageView)findViewById(R.id.left_quickmark_btn);
		addButton.setOnClickListener(this);
		addButton.setVisibility(View.VISIBLE);
		if(app.getTabIndex() == 102){
			tabGroup.setVisibility(View.GONE);
			orderLayout.setVisibility(View.GONE);
			titleView.setVisibility(View.VISIBLE);
			titleView.setText("美睫");
		}else if(app.getTabIndex() == 106){
			tabGroup.setVisibility(View.GONE);
			orderLayout.setVisibility(View.GONE);
			titleView.setVisibility(View.VISIBLE);
			titleView.setText("美容");
		}else if(app.getTabIndex() == 104){
			tabGroup.setVisibility(View.GONE);
			orderLayout.setVisibility(View.GONE);
			titleView.setVisibility(View.VISIBLE);
			titleView.setText("化妆造型");
		}else{
			orderMode = true;
			if(industryId == 0){
				orderLayout.setVisibility(View.VISIBLE);
				orderLayout.setOnClickListener(this);
			}else{
				orderLayout.setVisibility(View.GONE);
			}
		}
		
		FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
		// The first fragment uses type 0, the value currentTab starts with.
		transaction.replace(R.id.fragment, NailWorksFragment.newInstance(0, order, true, orderMode));
		transaction.commit();
	}
	
	private void initTitleBar(){
		homeButton = (ImageView)findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.left_quickmark_btn:
			Intent intent = new Intent(this, WorkAndNailSearchActivity.class);
			intent.putExtra(EXTRA_SEARCH_TYPE, currentTab);
			startActivity(intent);
			break;
		case R.id.ll_yuyue:
			if(!PrefsUtil.isLoggedIn()){
				AppUtils.showToast(this, "请先登录");
				Intent itlogin = new Intent();
				// type "no" is the only extra handed to the login screen.
				itlogin.putExtra("type", "no");
				itlogin.setClass(this, LoginActivity.class);
				this.startActivity(itlogin);
			}else{
				this.startActivity(new Intent(this,OrderActivity.class));
			}
			break;
        default:
            break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup rg, int checkId) {
		// Reads the group's current selection rather than checkId; any other id leaves both the
		// fragment and currentTab unchanged.
		switch(rg.getCheckedRadioButtonId()){
		case R.id.rb_nail_left:
			currentTab = 0;
			FragmentTransaction leftTransaction = this.getSupportFragmentManager().beginTransaction();
			leftTransaction.replace(R.id.fragment, NailWorksFragment.newInstance(0, order, true, orderMode));
			leftTransaction.commit();
			break;
		case R.id.rb_nail_right:
			currentTab = 1;
			FragmentTransaction rightTransaction = this.getSupportFragmentManager().beginTransaction();
			rightTransaction.replace(R.id.fragment, NailWorksFragment.newInstance(1, order, true, orderMode));
			rightTransaction.commit();
			break;
		default :
			break;
		}
	}

}

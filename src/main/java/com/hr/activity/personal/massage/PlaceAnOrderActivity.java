/*
 * Runs the address step of placing an order. A logged-in user picks a service address in
 * SelectAddressActivity, and the address that comes back is shown on screen. Next is refused until
 * an address index has been returned. After that it copies the address fields into the shared
 * app.orderSubmit and opens PlaceAnOrderActivity1. The step-three marker in the title bar shows
 * only when the shared order type is 0.
 */
package com.hr.activity.personal.massage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.DHotelApplication;
import com.hr.base.BaseActivity;
import com.hr.order.activity.LoginActivity;
import com.hr.activity.personal.nailart.SelectAddressActivity;
import com.hr.entity.personaltailor.Address;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

public class PlaceAnOrderActivity extends BaseActivity implements View.OnClickListener{
	
	private ImageView backButton,stepThreeView;
	private DHotelApplication app;
	private LinearLayout addressClickLayout,addressLayout;
	private TextView tipView,nameView,phoneView,addressView;//提示信息
	private Button nextButton;
	/**
	 * Set only in onActivityResult; Next reads it once selectedPosition is no longer -1.
	 */
	private Address address;
	
	/**
	 * Stays -1 until an address comes back; it is sent to SelectAddressActivity as flagPosition,
	 * and while it is -1 Next is refused.
	 */
	private int selectedPosition = -1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_place_order);
		app = (DHotelApplication) getApplicationContext();//初始化
		ActivityStack.getInstance().push(this);
		// 初始化控件
		initViews();
	}
	@Override
	public void initViews() {
		super.initViews();
		initTitleBar();
		addressClickLayout=(LinearLayout) findViewById(R.id.ll_click_address);
		tipView=(TextView) findViewById(R.id.tv_tshi);
		addressLayout=(LinearLayout) findViewById(R.id.ll_address);
		nameView=(TextView) findViewById(R.id.tv_name);
		phoneView=(TextView) findViewById(R.id.tv_phone);
		addressView=(TextView) findViewById(R.id.tv_address);
		nextButton=(Button) findViewById(R.id.btn_next);
		
		addressClickLayout.setOnClickListener(this);
		nextButton.setOnClickListener(this);
				
	}

	
	private void initTitleBar() {
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		stepThreeView=(ImageView) findViewById(R.id.iv_three);
		TextView titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("下单");
		// An order type of 0 shows the step-three marker; any other value hides it.
		if(app.orderSubmit.getOrderType()==0){
			stepThreeView.setVisibility(View.VISIBLE);
		}else{
			stepThreeView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.ll_click_address:
			// Choosing an address needs a login; otherwise LoginActivity is opened with the extra
			// type set to no.
			if (!PrefsUtil.isLogin()) {
				AppUtils.showToast(PlaceAnOrderActivity.this, "请先登录");
				Intent intent = new Intent();
				intent.putExtra("type", "no");
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
			} else {
				//选择服务地址
				Intent intent=new Intent(this,SelectAddressActivity.class);
				intent.putExtra("flagPosition", selectedPosition);
				// Started with request code 200, but onActivityResult checks only for result code
				// 200.
				startActivityForResult(intent, 200);
				
			}
			break;
		case R.id.btn_next:
			if(selectedPosition==-1){
				AppUtils.showToast(PlaceAnOrderActivity.this, "请填写服务地址！");				
			}else{			
				// Copies the name, address, phone, longitude, latitude and server address into the
				// shared entity that OrderSubmitActivity later shows and submits.
				app.orderSubmit.setUsername(address.getRealname());
				app.orderSubmit.setAddress(address.getAddress());
				app.orderSubmit.setTel(address.getMobile());			
				app.orderSubmit.setLon(address.getLon());
				app.orderSubmit.setLat(address.getLat());
				app.orderSubmit.setServerAddress(address.getServerAddress());
	
				Intent intent=new Intent(this,PlaceAnOrderActivity1.class);				
				startActivity(intent);								
					  					  			
			}
			break;
		}		 		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {	
		super.onActivityResult(requestCode, resultCode, data);
		// A result code of 200 means data carries the chosen Address under the key data.
		if (resultCode == 200) {
			address = (Address) data.getSerializableExtra("data");
			//显示收货人的信息
			tipView.setVisibility(View.GONE);
			addressLayout.setVisibility(View.VISIBLE);
			// The returned index is read from flagposition, spelled with a lowercase p, and is -1
			// when that extra is absent, so Next stays refused in that case.
			selectedPosition = data.getIntExtra("flagposition", -1);
			phoneView.setText(address.getMobile());
			nameView.setText(address.getRealname());			
			addressView.setText(address.getAddress());
		}
			
	}
	

}

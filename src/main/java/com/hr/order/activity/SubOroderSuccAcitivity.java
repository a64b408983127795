/*
 * Confirms a submitted order by showing the order number passed in the "ordernumber" extra. Back
 * press or the home button leads to exitToHome, which closes earlier screens according to
 * DHotelApplication.displayMode and then finishes.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.DHotelApplication;
import com.hr.base.BaseActivity;
import com.hr.util.ActivityStack;
import com.jalmevex.huaibei.R;

public class SubOroderSuccAcitivity extends BaseActivity {
	private TextView titleView;
	private ImageView homeButton;
	private String orderNumber="";
	private TextView orderIdView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suborder_succ);
		// If the extra is missing this is null, and the TextView then shows empty text.
		orderNumber=getIntent().getStringExtra("ordernumber");
		initTitleBar();
		orderIdView=(TextView)this.findViewById(R.id.order_id);
		orderIdView.setText(orderNumber);
				
		
		
	}

	private void initTitleBar() {
		titleView = (TextView) this.findViewById(R.id.title_name);
		titleView.setText("提交成功");
		homeButton = (ImageView) this.findViewById(R.id.gohome_btn);
		homeButton.setOnClickListener(new SubOrderSuccessClickListener(this));

	}

	
	@Override
	public void onBackPressed() {
		// exitToHome already calls finish, and super.onBackPressed runs after it.
		exitToHome();
		super.onBackPressed();
	}

	/**
	 * 按显示模式关闭之前的页面，并结束当前页面。
	 */
	public void exitToHome() {
		// Mode 1 pops four activities and mode 2 pops three; any other mode only finishes this
		// one.
		if (DHotelApplication.displayMode== 1) {
			ActivityStack.getInstance().popFourActivities();
		}
		if(DHotelApplication.displayMode== 2){
			ActivityStack.getInstance().popThreeActivitiesOnExit();	
		}
		finish();
	}

}

/*
 * Shows the outcome of a payment passed in the intent: "type" 1 means success, 2 means cancelled,
 * and anything else, including the default of -1 when the extra is missing, means failure. On
 * success with an order id, it posts that id through RestClient, and PaySusCallbackOne handles the
 * reply. After a success the back key opens TabHostActivity on tab 2 instead of only closing the
 * screen.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.NetworkUtil;
import com.jalmevex.huaibei.R;
import com.loopj.android.http.RequestParams;

public class PaySusActivity extends BaseActivity {
	private TextView titleText;
	private ImageView homeButton;
	private TextView payStateText;
	private ImageView payStateImage;
	int payType = 0;
	private long startTime;
	private String orderId;
	private int orderType;
	Handler messageHandler = new PaySusHandler(this);


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_sus);
		payType = getIntent().getIntExtra("type", -1);
		orderId = getIntent().getStringExtra("orderid");
		orderType = getIntent().getIntExtra("ordertype", -1);
		ActivityStack.getInstance().push(this);
		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();
		initTitleBar();
		payStateText = (TextView) findViewById(R.id.pay_state);
		payStateImage = (ImageView) findViewById(R.id.img);
		if (payType == 1) {
			titleText.setText("支付成功");
			payStateText.setText("支付成功!");
			payStateImage.setBackgroundResource(R.drawable.order_suss);
			// Without an order id the success screen is still shown, but nothing is sent.
			if (orderId != null) {
				queryPaymentResult();
				
			}
		} else if (payType == 2) {
			titleText.setText("取消支付");
			payStateText.setText("取消支付!");
			payStateImage.setBackgroundResource(R.drawable.tanhao);
		} else {
			titleText.setText("支付失败");
			payStateText.setText("支付失败!");
			payStateImage.setBackgroundResource(R.drawable.tanhao);

		}
	}

	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);

		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new PaySusClickListener(this));
		

	}

	@Override
	public void loadData() {
		super.loadData();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = true;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
				if (payType == 1) {
					Intent intent = new Intent();
					intent.putExtra("selecttab", 2);
					intent.setClass(this, TabHostActivity.class);
					startActivity(intent);
					finish();
				} else {
					finish();
				}
			}
		} else {
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}


	private void queryPaymentResult() {
		final Message msg = new Message();
		// When offline no request is made.
		boolean isOnline = NetworkUtil.isNetworkAvailable(getApplicationContext());
		if (!isOnline) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("orderid", "" + orderId);
			RestClient.post(ApiConstants.alertReceiptsApi, params, new PaySusCallbackOne(this));
		}
	}
	
	/**
	 * Same request shape as queryPaymentResult, sent to printReceiptsApi and answered through
	 * PaySusCallbackTwo.
	 */
	private void queryOrderStatus() {
		final Message msg = new Message();
		boolean isOnline = NetworkUtil.isNetworkAvailable(getApplicationContext());
		if (!isOnline) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("orderid", "" + orderId);
			RestClient.post(ApiConstants.printReceiptsApi, params, new PaySusCallbackTwo(this));
		}
	}

}

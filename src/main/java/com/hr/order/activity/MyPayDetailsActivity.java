/*
 * Shows the details of one payment handed in as the "payInfo" extra and asks the server for that
 * order's info. onCreate must read payInfo before initViews, because initPayViews picks the status
 * button's label from the payment's type, model and state. requestDetails then posts the order id
 * and token with a MyPayDetailsResponseHandler, or, when offline, sends a what=0 message straight
 * to MyPayDetailsHandler. Both receive this activity. The status button is wired to
 * MyPayDetailsPayClickListener. onClick handles the home button, which closes the screen, and the
 * mBtnPayment id, which opens payment selection.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.base.BaseActivity;
import com.hr.entity.MyPayDetailsEntity;
import com.hr.entity.MyPayEntity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppConstants;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

public class MyPayDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Holds the simple name of MyActivity, not of this class.
	 */
	public static String TAG = MyActivity.class.getSimpleName();

	private TextView titleText;
	private ImageView homeButton;
	Button payButton;

	LinearLayout loadingLayout;

	MyPayEntity payInfo;
	MyPayDetailsEntity detailsEntity;

	private boolean pendingFlag;
	private String orderState;

	TextView firstInfoText;
	TextView secondInfoText;
	TextView thirdInfoText;
	TextView fifthInfoText;
	TextView seventhInfoText;
	TextView eighthInfoText;

	TextView tenthInfoText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_pay_details);
		ActivityStack.getInstance().push(this);
		// getSerializableExtra returns null when the extra is absent, and then the first
		// payInfo.getPay_type() call in initPayViews throws a NullPointerException.
		payInfo = (MyPayEntity) getIntent()
				.getSerializableExtra("payInfo");
		
		initViews();
		requestDetails();
	}

	@Override
	public void initViews() {
		// The title bar and pay button are set up before super.initViews runs.
		initPayViews();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		super.initViews();
	}

	private void initPayViews() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("支付详情");
		payButton = (Button) findViewById(R.id.pay);
		firstInfoText = (TextView) findViewById(R.id.textView1);
		thirdInfoText = (TextView) findViewById(R.id.textView3);
		secondInfoText = (TextView) findViewById(R.id.textView2);
		fifthInfoText = (TextView) findViewById(R.id.textView5);
		seventhInfoText = (TextView) findViewById(R.id.textView7);
		eighthInfoText = (TextView) findViewById(R.id.textView8);
		tenthInfoText = (TextView) findViewById(R.id.textView10);
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
		
		// The lookup table is chosen in this order. For pay_type "1", pay_model "1" uses
		// paymentStatusNames and "2" uses confirmStatusNames; any other model leaves the layout's
		// own text. Type "2" and every unknown type use deliveryStatusNames. Type "3" uses
		// shipStatusNames when isdelivery is 1, else consumeStatusNames. For example, type "3"
		// with isdelivery 0 and state s shows consumeStatusNames.get(s). A null pay_type or
		// pay_model throws on equals.
		if (payInfo.getPay_type().equals("1")) {
			if (payInfo.getPay_model().equals("1")) {
				payButton.setText(AppConstants.paymentStatusNames
						.get(payInfo.getPay_state()));
			} else if (payInfo.getPay_model().equals("2")) {
				payButton.setText(AppConstants.confirmStatusNames.get(payInfo
						.getPay_state()));
			}
		} else if (payInfo.getPay_type().equals("2")) {
			payButton.setText(AppConstants.deliveryStatusNames.get(payInfo
					.getPay_state()));
		} else if (payInfo.getPay_type().equals("3")) {
			if (payInfo.getIsdelivery() == 1) {
				payButton.setText(AppConstants.shipStatusNames.get(payInfo
						.getPay_state()));
			} else {
				payButton.setText(AppConstants.consumeStatusNames.get(payInfo
						.getPay_state()));
			}
		} else {
			payButton.setText(AppConstants.deliveryStatusNames.get(payInfo
					.getPay_state()));
		}
		// a pending payment shows the button without a label
		if (payButton.getText().toString().equals("待支付")) {
			payButton.setVisibility(View.VISIBLE);
			payButton.setText("");
		}
		// The listener is attached whatever label or visibility the button ended with.
		payButton.setOnClickListener(new MyPayDetailsPayClickListener(this));
	}

	@Override
	public void loadData() {
		super.loadData();
	}

	/**
	 * Created during construction, so it exists before onCreate calls requestDetails.
	 */
	Handler handler = new MyPayDetailsHandler(this);

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// Starts payment selection for this order with request code 0, which the result callback
		// can match.
		case R.id.mBtnPayment:
			intent = new Intent(this, SelectPaymentActivity.class);
			intent.putExtra("orderid", payInfo.getOrderid());
			startActivityForResult(intent, 0);
			break;
		case R.id.gohome_btn:
			this.finish();
			break;
		}
	}

	/**
	 * Message what=0 marks no network and 1 a request sent; offline, no request is made and the
	 * message goes to the handler at once.
	 */
	public void requestDetails() {
		Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
			handler.sendMessage(message);
		} else {
			RequestParams params = new RequestParams();
			// The token comes from saved preferences on each call, so a fresh login is picked up
			// on the next request.
			params.put("orderid", payInfo.getOrderid());
			params.put("token", PrefsUtil.getToken());
			// The same Message object is passed to the response handler, which carries what=1 for
			// a request that was sent.
			RestClient.post(ApiConstants.getOrderInfoApi, params,
					new MyPayDetailsResponseHandler(this, message));
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		// Pairs with MobclickAgent.onPause below, so the analytics session spans only the time the
		// screen is in front.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}

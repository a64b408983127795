/*
 * Shows the user's wallet balance and links to cash-out, card binding and income screens.
 * loadBalance posts the stored user id to getUserBalance with a callback that carries a Message
 * with what 1. When offline, it sends what 0 to handler instead. onActivityResult reloads the
 * balance when a screen returns REFRESH_RESULT_CODE, showing the loading layout again.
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

import com.hr.base.BaseActivity;
import com.hr.net.RestClient;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.loopj.android.http.RequestParams;
import com.jalmevex.huaibei.R;

/**
 * 我的钱包
 */
public class MyMoneyActivity extends BaseActivity {
	/**
	 * A screen that returns this result code makes this one fetch the balance again.
	 */
	public final static int REFRESH_RESULT_CODE = 120;
	private ImageView homeButton;
	TextView moneyText;
	TextView bankAccountText;
	LinearLayout bankLayout;
	LinearLayout loadingLayout;
	LinearLayout addCardLayout;
	TextView noteText;
	Handler handler = new MoneyHandler(this);
	MyMoneyActivity activity;


	// 顶部标题
	private TextView titleText;
	private LinearLayout moneyLayout;
	protected String userPhone;
	protected String userName;
	private Button incomeButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_money);
		activity = this;
		initViews();
	}

	@Override
	public void initViews() {
		// Runs before the views are looked up. On the offline path, handler only receives a queued
		// Message, which is handled after this method returns, by which time the views are set.
		loadBalance();
		initTitleBar();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		moneyText = (TextView) findViewById(R.id.money);
		bankAccountText = (TextView) findViewById(R.id.bankaccount);
		bankLayout = (LinearLayout) findViewById(R.id.layout_bank);
		addCardLayout = (LinearLayout) findViewById(R.id.layout_add_backcard);
		moneyLayout = (LinearLayout) findViewById(R.id.layout_my_money);
		noteText = (TextView) findViewById(R.id.layout_bz);
		moneyLayout.setOnClickListener(new EnchashmentClickListener(
				MyMoneyActivity.this));
		addCardLayout.setOnClickListener(new BindCardClickListener(this));
		super.initViews();
	}

	private void initTitleBar() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new MoneyFinishListener(this));

		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("我的钱包");

		incomeButton = (Button) this.findViewById(R.id.btn_income);
		incomeButton.setVisibility(View.VISIBLE);
		incomeButton.setOnClickListener(new IncomeClickListener(this));
	}

	public void loadBalance() {
		// Refreshes device info before each balance request.
		AppUtils.initDeviceInfo();
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			// Falls back to "0" when no user id is stored.
			params.put("userid", PrefsUtil.getString("userid", "0"));
			RestClient.post("getUserBalance", params,
					new MoneyInfoCallback(this, msg));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other result codes leave the shown balance as it is.
		if (resultCode == REFRESH_RESULT_CODE) {
			loadingLayout.setVisibility(View.VISIBLE);
			loadBalance();
		}
	}

}

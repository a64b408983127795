/*
 * Shows the refund details of one group-buy order and lets the user cancel the refund. onCreate
 * stores the order id, price and code passed by intent and binds a RefundAdapter to groupBuys. It
 * then posts getrefundreason with the order id through ReimburseDetailCallback, passing a Message
 * whose what is 1 online or 0 offline. The title bar's right-hand button triggers cancelRefund,
 * which posts returnrefundreason for the same id through ReimburseCancelCallback.
 */
package com.hr.order.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.RefundAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.MyGroupBuyEntity;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class ReimburseDetailActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleText;
	private ImageView backButton;
	private TextView sureButton;

	private RefundAdapter groupAdapter;

	private ListView groupList;

	LinearLayout loadingLayout;
	private TextView priceView;
	private TextView maText;

	private String priceString;
	private String uniqueCode;
	private String groupId;
	Context context;
	@SuppressLint("HandlerLeak")
	Handler handler = new ReimburseDetailHandler(this);
	/**
	 * Shared with groupAdapter; the rows shown come from this list once refreshViews notifies the
	 * adapter.
	 */
	ArrayList<MyGroupBuyEntity> groupBuys = new ArrayList<MyGroupBuyEntity>();
	protected static final String tag = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reimbursedetail);
		context = this;
		ActivityStack.getInstance().push(this);
		groupId = getIntent().getStringExtra("id");
		priceString = getIntent().getStringExtra("price");
		uniqueCode = getIntent().getStringExtra("code");
		// initViews must come first, because the offline branch of loadRefundReason hides
		// loadingLayout.
		initViews();
		loadRefundReason();
	}

	protected void refreshViews() {

		// The price extra must be numeric text; null or non-numeric text makes parseDouble throw.
		priceView.setText(AppUtils.formatPrice(Double.parseDouble(priceString)));
		maText.setText(uniqueCode);
		if (groupAdapter != null) {
			groupAdapter.notifyDataSetChanged();
		}

		loadingLayout.setVisibility(View.GONE); // 隐藏框架布局
	}

	/**
	 * Initial all View
	 */
	@Override
	public void initViews() {

		initTitleBar();
		priceView = (TextView) findViewById(R.id.price);
		maText = (TextView) findViewById(R.id.ma);
		groupList = (ListView) findViewById(R.id.listView);
		groupAdapter = new RefundAdapter(this, groupBuys);
		groupList.setAdapter(groupAdapter);
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout); // 绑定加载布局文件
	}

	private void initTitleBar() {
		titleText = (TextView) this.findViewById(R.id.title_name); // 绑定标题文件
		titleText.setText("退款详情"); // 标题文字
		backButton = (ImageView) findViewById(R.id.gohome_btn); // 绑定返回按钮文件
		sureButton = (TextView) findViewById(R.id.sure);
		backButton.setVisibility(View.VISIBLE);
		// The shared title bar's sure button is shown and relabelled as the cancel-refund action.
		sureButton.setVisibility(View.VISIBLE);
		sureButton.setText("取消退款");
		backButton.setOnClickListener(new ReimburseDetailCloseListener(this));
		// Back uses its own listener, so onClick only has to handle R.id.sure.
		sureButton.setOnClickListener(this);
	}

	/**
	 * 加载退款详情
	 */
	final void loadRefundReason() {

		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			loadingLayout.setVisibility(View.GONE);
			// Offline, the Message goes straight to the handler with what 0 instead of to the
			// callback.
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			params.put("ordergroupbuyid",groupId);
			RestClient.post("getrefundreason", params, new ReimburseDetailCallback(this, msg));
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.sure:
			cancelRefund();
			break;
		}
	}

	private void cancelRefund() {

		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			// Sends the same ordergroupbuyid that was used to load the details.
			params.put("ordergroupbuyid", groupId);
			RestClient.post("returnrefundreason", params, new ReimburseCancelCallback(this, msg));
		}
	}
}

/*
 * Shows the user's messages in a pull-to-refresh, load-more list. loadMessages posts the user id,
 * token, curPage and pageSize to the message-list endpoint, and passes a callback that carries a
 * Message with what 1. When offline, it sends what 0 to handler instead. The clear button posts
 * the user id and token to the clear endpoint while a progress dialog is shown. onLoadFinished
 * stops both list indicators.
 */
package com.hr.order.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.adapter.MessageAdapter;
import com.hr.base.BaseActivity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

/**
 * 我的消息盒子
 */
public class MyMessageBoxActivity extends BaseActivity implements
		OnClickListener {
	public static String TAG = MyActivity.class.getSimpleName();

	private TextView titleText;
	private ImageView homeButton;
	XListView messageList;
	MessageAdapter messageAdapter;
	TextView clearButton;
	/**
	 * Page number sent as "curpage", starting at 1.
	 */
	int curPage = 1;

	Handler handler = new MessageBoxHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_message_box);
		ActivityStack.getInstance().push(this);
		this.initViews();
		loadMessages();
	}


	@Override
	public void initViews() {
		initTitleBar();
		messageList = (XListView) this.findViewById(R.id.list_my_message);
		messageList.setOnItemClickListener(new MessageBoxItemClickListener(this));
		messageList.setPullLoadEnable(true);
		messageList.setPullRefreshEnable(true);
		messageList.setXListViewListener(new MessageBoxRefreshListener(this));
		// Runs the base class setup only after the list and title bar are wired.
		super.initViews();
	}

	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("消息盒子");

		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);

		// The shared title-bar button is relabelled here to act as the clear button.
		clearButton = (TextView) this.findViewById(R.id.btn_income);
		clearButton.setText("清空");
		clearButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			this.finish();
			break;
		case R.id.btn_income:
			clearMessages();
			break;
		}
	}

	/**
	 * Stops both the refresh header and the load-more footer, since either one may have started
	 * the load, and resets the refresh time label.
	 */
	final void onLoadFinished() {
		messageList.stopRefresh();
		messageList.stopLoadMore();
		messageList.setRefreshTime("刚刚");
	}

	public void clearMessages() {
		// The dialog is handed to the clear callback and not dismissed here.
		ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage("正在清空");
		pd.show();
		RequestParams params = new RequestParams();
		params.put("userid", PrefsUtil.getUserId());
		params.put("token", PrefsUtil.getToken());
		RestClient.post(ApiConstants.msgClearApi, params, new ClearMessagesCallback(this,pd));
	}

	public void loadMessages() {
		Message msg = new Message();
		msg.what = 1;
		// When offline, no request is made, and the what 0 Message goes straight to handler.
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", PrefsUtil.getUserId());
			params.put("token", PrefsUtil.getToken());
			params.put("curpage", Integer.toString(curPage));
			params.put("pagesize", Integer.toString(pageSize));

			RestClient.post(ApiConstants.msgListApi, params, new LoadMessagesCallback(this,msg));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Pairs with MobclickAgent.onPause so the analytics library can time this page.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}

/*
 * Shows the promotion content of the RedPackets passed in the "redpackets" extra inside a WebView.
 * It also starts a countdown that GuangGaoCountdownTimerTask and GuangGaoCountdownHandler share
 * through the countdown field. The title bar's share button offers a share link naming the shop.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.hr.entity.RedPackets;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

/**
 * 摇一摇广告活动页面
 */
public class YaoYiYaoGuangGaoActivity extends BaseActivity implements View.OnClickListener {
	Timer countdownTimer;

	/**
	 * Starts at 3; the timer task and handler created by this activity work from this value.
	 */
	int countdown = 3;
	private WebView webView;
	Handler handler = new GuangGaoCountdownHandler(this);
	TextView backTextView;
	RedPackets redPackets;
	private ImageView shareButton;
	private TextView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_yaoyiyao_guanggao);
		redPackets = (RedPackets) getIntent().getSerializableExtra("redpackets");
		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();
		initTimerAndViews();
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		// The HTML is reduced to its visible text first, so content with only markup and no text
		// is not loaded.
		if (StringUtils.isNotBlank(Html.fromHtml(redPackets.getContent()).toString())) {
			webView.loadData(redPackets.getContent(), "text/html; charset=UTF-8", null);
		}
		((Button) (findViewById(R.id.button1))).setOnClickListener(new GuangGaoShareClickListener(this));
	}

	private void initTimerAndViews() {
		backTextView = (TextView) findViewById(R.id.tv_guanggao_back);
		backTextView.setVisibility(View.VISIBLE);
		countdownTimer = new Timer();
		TimerTask task = new GuangGaoCountdownTimerTask(this);
		// First tick after one second, then every second, on the Timer's own thread rather than
		// the UI thread.
		countdownTimer.schedule(task, 1000, 1000);
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("摇一摇");
		shareButton = (ImageView) findViewById(R.id.left_quickmark_btn);
		shareButton.setImageResource(R.drawable.top_share);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_quickmark_btn:
			// Sharing happens only when a "weixinid" preference is stored; otherwise the tap does
			// nothing.
			if (!PrefsUtil.getPref("weixinid", "").equals("") && !PrefsUtil.getPref("weixinid", "").equals("")) {
				AppUtils.shareLink(3,"", this, "下载" + getString(R.string.app_name) + "摇大奖", "给刚抽中了" + redPackets.getShopname() + "的优惠券...", "");
			}
			break;
		default:
			break;
		}
	}
}

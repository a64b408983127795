/*
 * Shows the details of a coupon won by shaking the phone. onCreate sets the layout, pushes the
 * screen onto ActivityStack, plays the shake sound, reads the RedPackets object from the
 * "redpackets" extra, and builds the views. initViews wires the title bar, the contact fields, and
 * the my-packets and share buttons. It creates an image loader only when storage is mounted, and
 * it calls loadData last, once every view is found. Clicks on the phone number and on share go
 * through this activity's onClick.
 */
package com.hr.order.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.base.BaseActivity;
import com.hr.entity.RedPackets;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import net.tsz.afinal.FinalBitmap;

import com.hr.util.StringUtils;

/**
 * 
 * @ClassName: YaoYiYaoYouHuiQuanActivity
 * @Description: 摇一摇优惠券详细介绍页面
 */
public class YaoYiYaoYouHuiQuanActivity extends BaseActivity implements View.OnClickListener {

	private ImageView homeButton;

	// 名字
	private TextView titleView;

	private TextView shopNameView;
	private TextView expireDateView;
	private TextView codeView;
	private TextView contentView;
	private TextView addressView;
	private TextView phoneView;

	private ImageView logoView;

	/**
	 * The coupon being shown. It is taken from the launching intent before initViews, because
	 * loadData reads it.
	 */
	RedPackets redPackets;
	/**
	 * Holds the dialog created when the phone number is tapped.
	 */
	Dialog dialog;

	private FinalBitmap bitmapUtils;
	private ImageLoaderHelper imageHelper;
	private TextView myRedPacketView;
	
	private TextView shareView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.acitivity_yaoyiyao_youhuiquan);
		// Registers this screen on the shared activity stack right after the layout is set.
		ActivityStack.getInstance().push(this);
		AppUtils.playShakeSound(this);

		redPackets = (RedPackets) this.getIntent().getSerializableExtra("redpackets");

		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();

		initTitleBar();

		imageHelper = new ImageLoaderHelper();
		// Without mounted storage no loader is created, bitmapUtils stays null, and loadData skips
		// the logo.
		if (imageHelper.isStorageMounted()) {
			bitmapUtils = imageHelper.initImageLoader(this);
		} else {
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
		}

		shopNameView = (TextView) this.findViewById(R.id.shop_name);
		codeView = (TextView) this.findViewById(R.id.code);
		contentView = (TextView) this.findViewById(R.id.content);
		expireDateView = (TextView) this.findViewById(R.id.expiredate);
		logoView = (ImageView) this.findViewById(R.id.shop_logo);
		addressView = (TextView) this.findViewById(R.id.adr);
		phoneView = (TextView) this.findViewById(R.id.tel);
		// The address and phone views both send clicks to this activity's onClick.
		addressView.setOnClickListener(this);
		phoneView.setOnClickListener(this);
		
		myRedPacketView = (TextView) this.findViewById(R.id.myredpakage);
		myRedPacketView.setOnClickListener(new YouHuiQuanMyMoneyClickListener(this));
		
		Button button = (Button) findViewById(R.id.button1);
		button.setOnClickListener(new YouHuiQuanShareClickListener(this));
		// loadData runs only after every view used by it has been looked up.
		loadData();

	}

	@Override
	public void loadData() {
		super.loadData();

		shopNameView.setText(redPackets.getShopname());
		// If there is no expiry date, a fixed no-expiry text is shown instead of an empty view.
		if (StringUtils.isNotEmpty(redPackets.getExpiredate())) {
			expireDateView.setText("" + redPackets.getExpiredate());
		} else {
			expireDateView.setText("有效期至：无有效期");
		}

		// Prefixing an empty string makes the coupon code text, so a numeric code is not taken as
		// a resource id.
		codeView.setText("" + redPackets.getCode());

		contentView.setText(redPackets.getContent());

		// Concatenating with an empty string also turns a null address or phone into the text
		// "null" instead of failing.
		addressView.setText(redPackets.getAddress() + "");
		phoneView.setText(redPackets.getPhone() + "");
		// 用FinalBitmap 实现图片加载
		if (null != bitmapUtils && !"".equals(redPackets.getLogo())) {
			bitmapUtils.display(logoView, redPackets.getLogo());
		}
	}

	private void initTitleBar() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new YouHuiQuanFinishClickListener(this));

		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("");
		
		shareView = (TextView) findViewById(R.id.share);
		shareView.setVisibility(View.VISIBLE);
		shareView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tel:
			// Tapping the phone number builds a custom dialog with two listeners created from this
			// activity, one for dismissing and one for calling. The dialog is kept in the dialog
			// field.
			dialog = AppUtils.createCustomDialog(YaoYiYaoYouHuiQuanActivity.this, "", "", "", "", new YouHuiQuanDismissClickListener(this), new YouHuiQuanCallClickListener(this));
			break;
		case R.id.share:
			// Sharing requires a stored, non-empty "weixinid" preference. The shared text holds
			// only the shop name, not the amount shown on the cash screen.
			if(!PrefsUtil.getString("weixinid", "").equals("")){
				AppUtils.shareLink(3, "", this, getString(R.string.app_name)+"", redPackets.getShopname()+"", "");
			}
			break;
		}
	}
}

/*
 * Shows a cash red packet won by shaking the phone. onCreate plays the shake sound, reads the
 * RedPackets object passed as the "redpackets" extra, and then builds the views. initViews wires
 * the title bar, the my-packets and share buttons, creates an image loader when storage is
 * mounted, and calls loadData to fill in the shop name, amount, content and logo. redPackets must
 * be read before initViews runs, because loadData uses it.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.base.BaseActivity;
import com.hr.entity.RedPackets;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import net.tsz.afinal.FinalBitmap;

/**
 * 
 * @ClassName: YaoYiYaoXianJinActivity
 * @Description: 摇一摇现金红包页面
 */
public class YaoYiYaoXianJinActivity extends BaseActivity implements View.OnClickListener {

	private ImageView homeButton;

	// 名字
	private TextView titleView;

	private TextView shopNameView;
	private TextView contentView;
	private TextView moneyView;
	private ImageView logoView;

	/**
	 * The packet being shown. It comes from the launching intent and is not reloaded later.
	 */
	RedPackets redPackets;

	private FinalBitmap bitmapUtils;
	private ImageLoaderHelper imageHelper;
	
	private TextView myRedPacketView;
	private TextView shareView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.acitivity_yaoyiyao_xianjin);
		AppUtils.playShakeSound(this);

		redPackets = (RedPackets) this.getIntent().getSerializableExtra("redpackets");

		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();

		initTitleBar();

		imageHelper = new ImageLoaderHelper();
		// The loader is created only when storage is mounted. Otherwise bitmapUtils stays null,
		// and loadData leaves the logo view as it is.
		if (imageHelper.isStorageMounted()) {
			bitmapUtils = imageHelper.initImageLoader(this);
		} else {
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
		}
		
		myRedPacketView = (TextView) this.findViewById(R.id.myredpakage);
		myRedPacketView.setOnClickListener(new XianJinMyMoneyClickListener(this));
		
		shopNameView = (TextView) this.findViewById(R.id.shop_name);
		moneyView = (TextView) this.findViewById(R.id.money);
		contentView = (TextView) this.findViewById(R.id.content);
		logoView = (ImageView) this.findViewById(R.id.shop_logo);

		// Called after the text and image views are looked up, because loadData writes into them.
		loadData();
		
		Button button = (Button) findViewById(R.id.button1);
		button.setOnClickListener(new XianJinShareClickListener(this));
	}
	
	
	@Override
	public void loadData() {
		super.loadData();

		shopNameView.setText(redPackets.getShopname());
		// Concatenating with an empty string turns the amount into text, so a numeric value is not
		// treated as a resource id by setText.
		moneyView.setText(redPackets.getMoney() + "");
		contentView.setText(redPackets.getContent());
		// 用FinalBitmap 实现图片加载
		if (null != bitmapUtils && !"".equals(redPackets.getLogo())) {
			bitmapUtils.display(logoView, redPackets.getLogo());
		}
	}

	private void initTitleBar() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		// The home button gets its own listener, while the share text is handled by this
		// activity's onClick.
		homeButton.setOnClickListener(new XianJinFinishClickListener(this));

		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("");
		
		shareView = (TextView) findViewById(R.id.share);
		shareView.setVisibility(View.VISIBLE);
		// Share clicks reach the onClick switch below through the id R.id.share.
		shareView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share:
			// Sharing happens only when a non-empty "weixinid" preference is stored. Otherwise the
			// click does nothing.
			if(!PrefsUtil.getString("weixinid", "").equals("")){
				// The shared text is built from the shop name and the amount, and the first part
				// uses the app name.
				AppUtils.shareLink(3, "", this, getString(R.string.app_name)+"", redPackets.getShopname()+""+redPackets.getMoney()+"", "");
			}
			break;
		}
	}
}

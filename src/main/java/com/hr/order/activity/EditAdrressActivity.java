/*
 * Edits the single shipping address kept in PrefsUtil. onCreate fills five text fields from the
 * stored keys name, tel, shenshi, addr and youbian, and saveAddress writes the same five keys
 * back. The button listeners receive this activity to save or cancel. The keys in showAddress and
 * saveAddress must stay identical, or a saved field would not reappear.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.util.ActivityStack;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

public class EditAdrressActivity extends Activity {
	private TextView titleView;
	private ImageView backButton;
	TextView nameView;
	TextView telView;
	TextView regionView;
	TextView addressView;
	TextView postcodeView;

	private Button saveButton;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editadrress);
		ActivityStack.getInstance().push(this);
		context = this;
		initViews();
		// Must follow initViews, because it writes into the views that initViews looks up.
		showAddress();
	}

	private void showAddress() {
		// A key that was never saved shows as empty text.
		nameView.setText(PrefsUtil.get("name", ""));// 名字
		telView.setText(PrefsUtil.get("tel", ""));// 电话
		regionView.setText(PrefsUtil.get("shenshi", ""));// 地区
		addressView.setText(PrefsUtil.get("addr", ""));// 地址
		postcodeView.setText(PrefsUtil.get("youbian", ""));// 邮编
	}

	private void initViews() {
		initTitleBar();
		nameView = (TextView) findViewById(R.id.name);
		telView = (TextView) findViewById(R.id.tel);
		regionView = (TextView) findViewById(R.id.shenshi);
		addressView = (TextView) findViewById(R.id.address);
		postcodeView = (TextView) findViewById(R.id.youbian);
		saveButton = (Button) findViewById(R.id.save);
		saveButton.setOnClickListener(new AddressSaveClickListener(this));
	}
	/**
	 * 存储收货地址的数据
	 *  
	 */
	protected void saveAddress() {
		// All five keys are always overwritten, so a blank field stores an empty string over the
		// old value.
		PrefsUtil.put("name", nameView.getText().toString());
		PrefsUtil.put("tel", telView.getText().toString());
		PrefsUtil.put("shenshi", regionView.getText().toString());
		PrefsUtil.put("addr", addressView.getText().toString());
		PrefsUtil.put("youbian", postcodeView.getText().toString());
	}

	/**
	 * 初始化标题栏
	 * 
	 */
	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new AddressCancelListener(this));
		titleView.setText("编辑收货地址");
	}
}

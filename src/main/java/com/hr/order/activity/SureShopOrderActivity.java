/*
 * Shows the confirmation screen for a shop-cart order before payment. onCreate reads the total
 * price, shipping fee, delivery time and order id from the launching intent and registers the
 * WXAPI client with the configured app id. Then initViews fills the views from those extras, from
 * saved address preferences and from the application-wide cart list. Tapping the payment row
 * passes the order id to SelectPaymentActivity, and the home button closes the screen.
 */
package com.hr.order.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.DHotelApplication;
import com.hr.adapter.ShopCartAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.Coupon;
import com.hr.util.ActivityStack;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class SureShopOrderActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView titleText;
	private ImageView homeButton;

	private XListView shopCartList;

	private LinearLayout logisticsLayout;// 物流信息，快递

	/**
	 * Taken from the "orderid" extra and passed unchanged to the payment screen.
	 */
	private String orderId = "";
	private TextView totalPriceText;
	/**
	 * Raw text of the "titalPrice" extra, shown with a 元 suffix; it is never parsed as a number
	 * here.
	 */
	private String totalPrice = "";
	private LinearLayout wechatPayLayout;
	private IWXAPI wxApi;
	private ProgressDialog progressDialog;
	private TextView reserveText, shippingFeeText;
	/**
	 * Text of the "yunfei" extra; the value "0" is shown as free shipping, and any other value
	 * gets a 元 suffix.
	 */
	private String shippingFee;
	private TextView deliveryTimeText;
	private String deliveryTime;
	LinearLayout shippingLayoutHolder;
	private LinearLayout shippingLayout;
	protected Double priceBoxed;
	protected double priceAmount;
	private TextView nameText,telText,provinceText,addressText,postcodeText;
	protected String tag = SureShopOrderActivity.class.getSimpleName();
	
	protected ArrayList<Coupon> coupons = new ArrayList<Coupon>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_sure_shop_order);
		ActivityStack.getInstance().push(this);
		totalPrice = getIntent().getStringExtra("titalPrice");
		shippingFee = getIntent().getStringExtra("yunfei");
		deliveryTime = getIntent().getStringExtra("songhuoTime");
		orderId = getIntent().getStringExtra("orderid");
		// The client is created and registered with the same app id from AppConstants before any
		// view is built.
		wxApi = WXAPIFactory.createWXAPI(this, AppConstants.wxAppId, false);
		wxApi.registerApp(AppConstants.wxAppId);
		// initViews runs after the extras are read because it writes them straight into the views.
		initViews();

	}

	@Override
	public void initViews() {

		initTitleBar();
		shopCartList = (XListView) findViewById(R.id.list_my_shopcart);
		// Paging and pull-to-refresh are both off because the list shows a fixed cart, not loaded
		// pages.
		shopCartList.setPullLoadEnable(false);
		shopCartList.setPullRefreshEnable(false);
		// The footer is added before the adapter is set below, which older ListView versions
		// require.
		shopCartList.addFooterView(LayoutInflater.from(this).inflate(
				R.layout.sure_shopcart_footer, null));
		logisticsLayout = (LinearLayout) findViewById(R.id.wuliuxinxi);
		shippingLayout=(LinearLayout)findViewById(R.id.yunfei_layout);
		// The logistics and shipping sections are shown only when AppUtils.hasDeliveryItem reports
		// a cart item that needs delivery.
		if(!AppUtils.hasDeliveryItem()){
			logisticsLayout.setVisibility(View.GONE);
			shippingLayout.setVisibility(View.GONE);
		}else{
			logisticsLayout.setVisibility(View.VISIBLE);
			shippingLayout.setVisibility(View.VISIBLE);
		}
		totalPriceText = (TextView) findViewById(R.id.tital_price);
		totalPriceText.setText(totalPrice + "元");

		wechatPayLayout = (LinearLayout) findViewById(R.id.weixinzhifu);
		wechatPayLayout.setOnClickListener(this);
		reserveText = (TextView) findViewById(R.id.yunfei_text);// 运费
		deliveryTimeText = (TextView) findViewById(R.id.songhuo_time); // 派送时间
		deliveryTimeText.setText(deliveryTime);
	
		
		// This is an exact string compare: "0" shows 免运费, while "0.00" or "8" is shown as "0.00元"
		// or "8元". The extra must be present, because equals is called on it.
		if (shippingFee.equals("0"))
			reserveText.setText("免运费");
		else {
			reserveText.setText(shippingFee + "元");
		}

			nameText = (TextView)findViewById(R.id.name);
			telText = (TextView)findViewById(R.id.tel);
			provinceText = (TextView)findViewById(R.id.shenshi);
			addressText = (TextView)findViewById(R.id.addr);
			postcodeText  = (TextView)findViewById(R.id.youbian);
			// Recipient fields come from preferences under the keys name, tel, shenshi, addr and
			// youbian, and a missing key shows as an empty line.
			nameText.setText(PrefsUtil.getString("name", ""));
			telText.setText(PrefsUtil.getString("tel", ""));
			provinceText.setText(PrefsUtil.getString("shenshi", ""));
			addressText.setText(PrefsUtil.getString("addr", ""));
			postcodeText.setText(PrefsUtil.getString("youbian", ""));
			// The adapter is given the shared DHotelApplication.shopCards list, not data from the
			// intent.
			ShopCartAdapter shopCartAdapter = new ShopCartAdapter(this,
					DHotelApplication.shopCards);	
			shopCartList.setAdapter(shopCartAdapter);

		// The base class initViews is called last, after every view here is set up.
		super.initViews();
	}

	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("确认商品订单");

		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.weixinzhifu:
			// The order id and order type 101 travel as extras to SelectPaymentActivity.
			Intent in = new Intent(SureShopOrderActivity.this, SelectPaymentActivity.class);
			in.putExtra("orderid", orderId);
			in.putExtra("ordertype", 101);
			startActivity(in);
			break;
		case R.id.gohome_btn:

			this.finish();
		default:
			break;
		}
	}

}

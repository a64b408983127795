/*
 * Loads one order by its "orderid" extra and shows its shop, order number and mobile-pay discount.
 * It then fetches coupons for the order's shop, and separately fetches a server list of payment
 * methods. Network results come back through JsonHttpResponseHandler callbacks that carry a
 * Message for handler, so view updates happen on the main thread; message 1000 carries the payment
 * list. The order must arrive before the coupons are requested, because that request reads
 * orderDetails.shopid. Choosing 微信支付, from the button or from the list, requests a prepay order
 * through WeChatPayCallback. Leaving before paying, by the home button or the back key, first asks
 * for confirmation.
 */
package com.hr.order.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.PaymentAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.Coupon;
import com.hr.entity.MyOrderDetailsEntity;
import com.hr.entity.PaymentEntity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择支付方式：按"orderid"取订单和代金券，显示应付金额和支付方式列表，微信支付走预付单。
 * "ordertype"：100 买单，101 团购/商品订单，不传为点菜或"我的"页面。
 */
public class SelectPaymentActivity extends BaseActivity implements
		View.OnClickListener {

	static String logTag = "SelectPaymentActivity";

	private TextView titleView;
	private ImageView homeButton;
	private TextView shopNameText;
	private TextView orderNoText;
	private LinearLayout discountLayout;
	private TextView discountText;
	LinearLayout loadingLayout;
	TextView totalText;
	XListView paymentList;
	PaymentAdapter paymentAdapter;
	ProgressDialog progressDialog;

	String orderId;
	String orderNo;
	int orderType;
	MyOrderDetailsEntity orderDetails;
	ArrayList<Coupon> couponList = new ArrayList<Coupon>();

	// 是否享受手机支付折扣
	boolean discountApplied;
	// 折后金额
	double totalAmount;

	IWXAPI wxApi;

	/**
	 * Created at field initialization, so it exists before onCreate sends any request. The offline
	 * branches and the payment-list response post here directly; the other callbacks are given a
	 * Message to fill in.
	 */
	Handler handler = new SelectPaymentHandler(this);
	// 微信支付结果（WXPayEntryActivity）交给正在付款的这一页
	public static Handler payResultHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actvity_select_payment);
		ActivityStack.getInstance().push(this);
		orderId = getIntent().getStringExtra("orderid");
		orderType = getIntent().getIntExtra("ordertype", -1);
		// The API object is created and registered with the same app id once per page, before any
		// WeChat call it makes.
		wxApi = WXAPIFactory.createWXAPI(this, AppConstants.wxAppId, false);
		wxApi.registerApp(AppConstants.wxAppId);
		// Static and reassigned on every onCreate, so pay results always go to the most recently
		// created page, not to an earlier instance still on the stack.
		payResultHandler = new PayResultHandler(this);
		initViews();
		// The order and payment-list requests run in parallel, and their results may reach handler
		// in either order. initViews runs first because those results write into the views.
		loadOrder();
		loadPaymentList();
	}

	@Override
	public void initViews() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("选择支付方式");
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);

		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		// Stays visible until hideLoading is called.
		loadingLayout.setVisibility(View.VISIBLE);
		shopNameText = (TextView) findViewById(R.id.shop_name);
		orderNoText = (TextView) findViewById(R.id.ordernumber);
		discountLayout = (LinearLayout) findViewById(R.id.dislin);
		discountText = (TextView) findViewById(R.id.discont);
		totalText = (TextView) findViewById(R.id.totalprice);

		findViewById(R.id.weixinzhifu).setOnClickListener(
				new WeChatPayClickListener(this));

		paymentList = (XListView) findViewById(R.id.mXlvPayment);
		// Pull refresh and load-more are off because the list is fetched only once, in onCreate.
		paymentList.setPullRefreshEnable(false);
		paymentList.setPullLoadEnable(false);
		paymentList.setOnItemClickListener(new PaymentItemClickListener(this));
		super.initViews();
	}

	// 获取订单信息
	private void loadOrder() {
		Message msg = new Message();
		// what is 1 for a request that was sent and 0 when offline. The offline Message is posted
		// at once and delivered after onCreate returns; the online one is handed to
		// OrderDetailsCallback.
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			params.put("orderid", orderId);
			params.put("token", PrefsUtil.getToken());
			params.put("userid", PrefsUtil.getUserId());
			RestClient.post(ApiConstants.getProductInfoApi, params,
					new OrderDetailsCallback(this, msg));
		}
	}

	// 获取可用的代金券
	private void loadCoupons() {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			// Reads orderDetails, so this must only run after the order has loaded, as
			// reloadPayment ensures. The empty-string prefix turns shopid into a String.
			params.put("shopid", "" + orderDetails.shopid);
			params.put("token", PrefsUtil.getToken());
			params.put("userid", PrefsUtil.getUserId());
			RestClient.post(ApiConstants.allCouponApi, params,
					new CouponListCallback2(this, msg));
		}
	}

	// 获取支付方式列表
	private void loadPaymentList() {
		if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			RestClient.postWithParams(ApiConstants.helpPaymentListUrl, new RequestParams(),
					new JsonHttpResponseHandler() {
						@Override
						public void onSuccess(JSONObject response) {
							// A missing "data" array yields an empty list, which is still sent as
							// message 1000.
							JSONArray array = response.optJSONArray("data");
							ArrayList<PaymentEntity> payments = new ArrayList<PaymentEntity>();
							for (int i = 0; array != null && i < array.length(); i++) {
								PaymentEntity entity = new PaymentEntity();
								// Only paymentName is copied from each item.
								entity.paymentName = array.optJSONObject(i)
										.optString("paymentName");
								payments.add(entity);
							}
							Message msg = new Message();
							msg.what = 1000;
							msg.obj = payments;
							handler.sendMessage(msg);
						}
					});
		}
	}

	/**
	 * 订单信息到达（消息100）：显示订单和折扣，再取代金券。
	 */
	void reloadPayment() {
		orderNo = orderDetails.orderno;
		shopNameText.setText(orderDetails.shopname);
		orderNoText.setText("订单号：" + orderDetails.orderno);
		// Exact match on the string "1"; any other value, including null, means no discount.
		discountApplied = "1".equals(orderDetails.isDiscount);
		if (discountApplied) {
			// totalAmount changes only on this branch, so without a discount it keeps its previous
			// value (0.0 on first load). Double.parseDouble throws on a null or non-numeric
			// discountprice.
			totalAmount = Double.parseDouble(orderDetails.discountprice);
			discountText.setText("手机支付享受" + orderDetails.discount + "折优惠。");
			discountLayout.setVisibility(View.VISIBLE);
		} else {
			discountLayout.setVisibility(View.GONE);
		}
		loadCoupons();
	}

	/**
	 * 应付金额：有折后金额时付折后金额，否则付订单金额。
	 */
	double calcPayable(double discountPrice) {
		// Any positive argument wins; 0 or a negative value falls back to finalprice. For example,
		// calcPayable(30) returns 30, and calcPayable(0) with finalprice "38.5" returns 38.5.
		if (discountPrice > 0) {
			return discountPrice;
		}
		return Double.parseDouble(orderDetails.finalprice);
	}

	void hideLoading() {
		loadingLayout.setVisibility(View.GONE);
	}

	void onPaymentSelected(PaymentEntity entity) {
		// Matches the server's name text exactly. A match is routed through performClick, so the
		// list entry and the button share WeChatPayClickListener.
		if ("微信支付".equals(entity.paymentName)) {
			findViewById(R.id.weixinzhifu).performClick();
		} else {
			AppUtils.showToast(this, "暂不支持" + entity.paymentName);
		}
	}

	// 微信支付：请求预付单，WeChatPayCallback 发起支付
	void startWeChatPay() {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("orderid", orderId);
			// Only orderid is sent, without the token and userid that the order and coupon
			// requests carry.
			RestClient.postWithParams(ApiConstants.wxPrepayUrl, params,
					new WeChatPayCallback(this, msg));
		}
	}

	void cancelPayment() {
		finish();
	}

	// 放弃支付前确认
	private void confirmCancel() {
		// The negative button has no listener, so it only dismisses the dialog and the page stays
		// open.
		new AlertDialog.Builder(this).setTitle("提示")
				.setMessage("订单尚未支付，确定要离开吗？")
				.setPositiveButton("确定", new PaymentDialogClickListener(this))
				.setNegativeButton("取消", null).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			confirmCancel();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmCancel();
			// Returning true consumes the back key, so the activity is not finished until the user
			// confirms.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}

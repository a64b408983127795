/*
 * Shows the shopping cart held in DHotelApplication.shopCards and turns it into an order. The
 * screen fills the shipping address from PrefsUtil, works out freight against a free-shipping
 * threshold and loads the user's coupons on a worker thread. The submit button takes one of two
 * paths. A logged-in user goes through submitOrder. Anyone else goes through
 * requestVerificationCode, which calls the registration API with the phone number captured by the
 * get-code button. Results come back to ShopCartHandler as Message codes. The pricing methods
 * share the fields freight, cartTotal, couponPrice and payPrice, so updateFreight and refreshPrice
 * must run before submitOrder reads them.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.base.BaseActivity;
import com.hr.entity.Coupon;
import com.hr.entity.ShopCardEntity;
import com.hr.net.ApiConstants;
import com.hr.net.HttpClient2;
import com.hr.net.HttpResponse2;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import net.tsz.afinal.FinalBitmap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名：ShopCartctivity 从购物车中立即购买的操作类
 */

public class ShopCartctivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Message code handled by ShopCartHandler; nothing in the code shown here sends it.
	 */
	private static final int MSG_ORDER_ERROR = 601;
	/**
	 * Dialog id that onClick passes to onCreateDialog to build the delivery-method chooser.
	 */
	private static final int DIALOG_DELIVERY_TYPE = 1000;
	/**
	 * Default what for the submit message; submitOrder changes it to 0 when there is no network.
	 */
	protected static final int MSG_ORDER_SUBMITTED = 602;

	private TextView titleText, nameText, telText, regionText, addressText, postcodeText;
	private LinearLayout choiceAddressLayout, choiceTimeLayout, editAddressLayout;
	private LinearLayout freightLayout, remarkLayout, deliveryInfoLayout, discountLayout, loginDialogLayout, needFreightLayout;
	private XListView cartList;
	private ImageView homeButton;
	private Button submitButton;
	ProgressDialog progressDialog;
	/**
	 * Set by DeliveryChoiceListener to the chosen index plus one, so the first option gives 1.
	 */
	private int deliveryType = 1;
	CartAdapter cartAdapter;
	private ArrayList<ShopCardEntity> cartItems = new ArrayList<ShopCardEntity>();
	/**
	 * Product total from AppUtils.getTotalPrice, refreshed by updateFreight; it is compared with
	 * sendPrice and sent as totalprice.
	 */
	double cartTotal = 0.0;
	/**
	 * Overwritten on every submit: 0 when no discount is stored, otherwise discountContent divided
	 * by 100.
	 */
	private double discountRate = 1.0;
	private EditText remarkEdit, shippingRemarkEdit;
	private TextView deliveryTimeText, discountText;// 配送时间、优惠
	TextView freightText, couponText, totalPriceText;// 运费、优惠券、总价
	TextView sendTimeText;
	private TextView needFreightText;
	private Button getCodeButton;
	EditText phoneEdit, codeEdit;
	LinearLayout loadingLayout;
	Double pendingAmount = 0.0;
	private String requestTime;
	Dialog confirmDialog;
	String phoneNumber;
	/**
	 * Amount after the coupon, set by refreshPrice and used as the base for the discountprice
	 * parameter.
	 */
	protected double payPrice;
	/**
	 * Sent as the verificationCode parameter when registering.
	 */
	protected String verificationCode;
	/** 定义满足店家要求的金额 */
	protected Double sendPrice = 0.0, couponPrice;
	/**
	 * Filled by the coupon loaders, which append and never clear it; getSelectedCoupon reads it.
	 */
	protected ArrayList<Coupon> couponList = new ArrayList<Coupon>();
	protected String logTag = "ShopCartctivity";

	/**
	 * Receives the numbered messages: 0 for no network, 1 for failure, 2 for coupons loaded, 602
	 * for order submission.
	 */
	Handler handler = new ShopCartHandler(this);

	/**
	 * The activity is pushed onto ActivityStack before any view is bound.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_cart);
		// 打开Activity 入栈
		ActivityStack.getInstance().push(this);
		// 初始化操作
		initViews();
	}

	@Override
	public void initViews() {
		// 加载标题信息
		bindTitleViews();
		// 加载网络数据的Loading动画
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);

		// Both pull gestures are switched off because the list only shows the cart and never
		// pages.
		cartList = (XListView) findViewById(R.id.list_shop_cart);
		cartList.setPullLoadEnable(false);
		cartList.setPullRefreshEnable(false);

		// 加载收货信息
		bindAddressViews();

		// 加载用户的优惠卷信息
		loadCouponsOnStart();

		// 提交购物车
		submitButton = (Button) findViewById(R.id.sub_order);
		// 设置监听器
		submitButton.setOnClickListener(this);

		// The adapter wraps the shared application list itself, so quantity changes made through
		// it show up in what buildProductIds and countCartItems read at submit time.
		cartAdapter = new CartAdapter(this, DHotelApplication.shopCards);
		Logger.logTestInfo("-----------------------", DHotelApplication.shopCards.size() + DHotelApplication.shopCards.toString());
		cartList.setAdapter(cartAdapter);

		// The superclass initViews runs last, after every view field here is bound.
		super.initViews();
	}

	/**
	 * Hides every delivery-related row; updateFreight calls it when the cart has no item needing
	 * delivery.
	 */
	public void hideDeliveryRows() {
		editAddressLayout.setVisibility(View.GONE);
		freightLayout.setVisibility(View.GONE);
		remarkLayout.setVisibility(View.GONE);
		deliveryInfoLayout.setVisibility(View.GONE);
		choiceAddressLayout.setVisibility(View.GONE);
		choiceTimeLayout.setVisibility(View.GONE);
		deliveryTimeText.setVisibility(View.GONE);
		needFreightLayout.setVisibility(View.GONE);
	}

	/**
	 * Hides the same eight views as hideDeliveryRows.
	 */
	void hideDeliveryFields() {
		editAddressLayout.setVisibility(View.GONE);
		freightLayout.setVisibility(View.GONE);
		remarkLayout.setVisibility(View.GONE);
		deliveryInfoLayout.setVisibility(View.GONE);
		choiceAddressLayout.setVisibility(View.GONE);
		choiceTimeLayout.setVisibility(View.GONE);
		deliveryTimeText.setVisibility(View.GONE);
		needFreightLayout.setVisibility(View.GONE);
	}

	private TextView chooseAddressText;
	private LinearLayout editAddressLine;

	/**
	 * Besides binding views, this method decides which address panel shows, computes freight,
	 * shows the discount banner and shows the login panel only to logged-out users. updateFreight
	 * is called only after freightText and needFreightLayout are bound, because it writes to them.
	 */
	private void bindAddressViews() {

		editAddressLine = (LinearLayout) findViewById(R.id.lineditadress);// 编辑地址

		chooseAddressText = (TextView) findViewById(R.id.choseaddress);// 选择地址
		chooseAddressText.setOnClickListener(this);
		freightLayout = (LinearLayout) findViewById(R.id.yunfei_layout);
		remarkLayout = (LinearLayout) findViewById(R.id.beizhu_layout);
		deliveryInfoLayout = (LinearLayout) findViewById(R.id.peisongshuoming);

		// 选择收货地址
		choiceAddressLayout = (LinearLayout) findViewById(R.id.choice_address);

		editAddressLayout = (LinearLayout) findViewById(R.id.edit_shouhuo_address);
		editAddressLayout.setOnClickListener(this);

		choiceAddressLayout.setOnClickListener(this);

		choiceTimeLayout = (LinearLayout) findViewById(R.id.choice_delivery_time);
		// 选择配送时间
		choiceTimeLayout.setOnClickListener(this);

		deliveryTimeText = (TextView) findViewById(R.id.choice_time_text);
		freightText = (TextView) findViewById(R.id.yunfei_text);

		nameText = (TextView) findViewById(R.id.name);
		telText = (TextView) findViewById(R.id.tel);
		regionText = (TextView) findViewById(R.id.shenshi);
		addressText = (TextView) findViewById(R.id.addr);
		postcodeText = (TextView) findViewById(R.id.youbian);

		// A blank saved name shows the edit-address panel and hides the address chooser; any saved
		// name shows the chooser.
		if (StringUtils.isBlank(PrefsUtil.getString("name", ""))) {
			choiceAddressLayout.setVisibility(View.GONE);
			editAddressLayout.setVisibility(View.VISIBLE);
			nameText.setText(PrefsUtil.getString("name", ""));
			telText.setText(PrefsUtil.getString("tel", ""));
			regionText.setText(PrefsUtil.getString("shenshi", ""));
			addressText.setText(PrefsUtil.getString("addr", ""));
			postcodeText.setText(PrefsUtil.getString("youbian", ""));
		} else {
			choiceAddressLayout.setVisibility(View.VISIBLE);
			editAddressLayout.setVisibility(View.GONE);
		}
		// 配送时间
		sendTimeText = (TextView) findViewById(R.id.send_time);
		// 总价
		totalPriceText = (TextView) findViewById(R.id.tital_price);

		// 姓名
		nameText.setText(PrefsUtil.getString("name", ""));
		// 联系方式
		telText.setText(PrefsUtil.getString("tel", ""));
		// 省市
		regionText.setText(PrefsUtil.getString("shenshi", ""));
		// 详细地址
		addressText.setText(PrefsUtil.getString("addr", ""));
		// 邮编
		postcodeText.setText(PrefsUtil.getString("youbian", ""));
		// 优惠券
		couponText = (TextView) findViewById(R.id.youhuiquan);

		discountLayout = (LinearLayout) findViewById(R.id.zhekou);
		discountText = (TextView) findViewById(R.id.zhekou_text);

		needFreightLayout = (LinearLayout) findViewById(R.id.yunfeiLayout);
		needFreightText = (TextView) findViewById(R.id.need_yunfei_text);

		remarkEdit = (EditText) findViewById(R.id.beizhu);
		shippingRemarkEdit = (EditText) findViewById(R.id.peisong);
		// 运费更新
		updateFreight();

		// Example: a stored discountContent of "85" shows "手机支付享85折".
		if (!StringUtils.isBlank(PrefsUtil.getString("discountContent", ""))) {
			discountLayout.setVisibility(View.VISIBLE);
			discountText.setText("手机支付享" + PrefsUtil.getString("discountContent", "") + "折");
		} else {
			discountLayout.setVisibility(View.GONE);
		}
		getCodeButton = (Button) findViewById(R.id.btn_get_code);
		getCodeButton.setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.register_phone);
		codeEdit = (EditText) findViewById(R.id.register_code);

		loginDialogLayout = (LinearLayout) findViewById(R.id.login_dialog);

		if (PrefsUtil.isLogin()) {
			loginDialogLayout.setVisibility(View.GONE);
		} else {
			loginDialogLayout.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * Freight is the largest express fee among the cart items, or 0 when nothing needs delivery.
	 * When sendflag is not "0", sendprice must parse as a number, because parseDouble throws
	 * otherwise. Example: with sendprice "50" and a cart total of 45 the fee stays; with a total
	 * of 60, freight becomes 0 and the text shows "0.0".
	 */
	final void updateFreight() {
		cartTotal = AppUtils.getTotalPrice();
		if (!AppUtils.hasDeliveryItem()) {
			hideDeliveryRows();
			needFreightLayout.setVisibility(View.GONE);
			freight = 0;
		} else {
			freight = AppUtils.getMaxExpressFee();
			// 免运费金额的设定
			if (PrefsUtil.getString("sendflag", "").equals("0")) {
				// A sendflag of "0" means there is no free-shipping threshold, so the fee is
				// always charged.
				needFreightLayout.setVisibility(View.GONE);
				freightText.setText("" + freight);
			} else {
				needFreightLayout.setVisibility(View.VISIBLE);
				sendPrice = Double.parseDouble(PrefsUtil.getString("sendprice", ""));
				needFreightText.setText("满" + sendPrice + "免运费");
				if (cartTotal >= sendPrice) {
					freight = 0;
					freightText.setText("0.0");
				} else {
					freightText.setText("" + freight);
				}
			}
		}
	}

	/**
	 * 加载标题栏的信息
	 */
	private void bindTitleViews() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("购物车");
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setOnClickListener(this);
	}

	/**
	 * Routes clicks from the home button, submit button, address views, delivery-time row and
	 * get-code button.
	 */
	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.sub_order:
			// 提交订单
			if (AppUtils.hasDeliveryItem()) {
				if (!StringUtils.isBlank(nameText.getText().toString()) && !StringUtils.isBlank(telText.getText().toString()) && !StringUtils.isBlank(regionText.getText().toString()) && !StringUtils.isBlank(addressText.getText().toString())) {
					if (DHotelApplication.shopCards.size() != 0) {
						// 判断用户是否登录
						if (PrefsUtil.isLogin()) {
							progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.subing), true);
							progressDialog.setCancelable(true);
							submitOrder();
						} else {
							// Only the phone field is checked for text here;
							// requestVerificationCode sends the phoneNumber field, which is set
							// when the get-code button is pressed.
							if (!StringUtils.isBlank((phoneEdit.getText().toString()))) {
								progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.subing), true);
								progressDialog.setCancelable(true);
								requestVerificationCode();
							} else {
								AppUtils.showToast(ShopCartctivity.this, "请输入正确的手机号");
							}
						}
					} else {
						AppUtils.showToast(ShopCartctivity.this, "购物车为空，请添加商品到购物车");
					}
				} else {
					AppUtils.showToast(ShopCartctivity.this, "为方便您安全收到货物，请填写完整收货信息");
				}
			} else {
				// Orders without delivery items skip the address and empty-cart checks, and this
				// progress dialog is not made cancelable.
				progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.subing), true);
				if (PrefsUtil.isLogin()) {
					submitOrder();
				} else {
					requestVerificationCode();
				}
			}
			break;

		// All three address views open the same edit screen with request code 500, which
		// onActivityResult handles.
		case R.id.choseaddress:// 选择地址
		case R.id.lineditadress:// 编辑地址
		case R.id.edit_shouhuo_address:
			intent = new Intent(this, EditAdrressActivity.class);
			startActivityForResult(intent, 500);
			break;
		case R.id.choice_delivery_time:
			// onCreateDialog is called directly, so a new dialog is built on every tap instead of
			// being cached by the activity.
			onCreateDialog(DIALOG_DELIVERY_TYPE).show();
			break;
		case R.id.btn_get_code:
			// The number is stored in phoneNumber before validation, so it is kept even when
			// isMobileNumber rejects it.
			phoneNumber = phoneEdit.getText().toString();
			if (AppUtils.isMobileNumber(phoneNumber)) {
				progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.subing), true);
				progressDialog.setCancelable(true);
				checkUsername(phoneNumber);

			} else {
				AppUtils.showToast(ShopCartctivity.this, "请输入正确的手机号");
			}
			break;
		}

	}

	/**
	 * 获取选中的优惠卷
	 * 
	 * @return
	 */
	final Coupon getSelectedCoupon() {

		// A coupon is eligible when its limituse is a real number not above the payable total, and
		// among eligible coupons the last one in Coupon's natural sort order is returned. A
		// limituse that is blank or the text "null" is skipped, and any other non-numeric value
		// makes parseDouble throw. Example: with a payable total of 80 and limits 50 and 100, only
		// the 50 coupon qualifies. The list is rebuilt on every call.
		ArrayList<Coupon> couponsToShow = new ArrayList<Coupon>();
		for (int i = 0; i < couponList.size(); i++) {
			Coupon coupon = couponList.get(i);
			if (StringUtils.isNotBlank(coupon.getLimituse()) && !coupon.getLimituse().equals("null") && Double.parseDouble(coupon.getLimituse()) <= getPayableTotal()) {
				couponsToShow.add(coupon);
			}
		}

		Coupon selectedCoupon = null;
		if (couponsToShow.size() > 0) {
			Collections.sort(couponsToShow);
			selectedCoupon = couponsToShow.get(couponsToShow.size() - 1);
		}

		return selectedCoupon;
	}

	/**
	 * Uses the freight value left by the last updateFreight call.
	 */
	private double getPayableTotal() {
		return Double.valueOf(AppUtils.getTotalPrice() + freight);
	}

	/**
	 * Runs the request on the calling thread and, unlike loadCouponsOnStart, sends no token.
	 * Message 2 is sent on success and message 1 on failure. When the server replies with code
	 * "-1", or no response arrives, no message is sent at all.
	 */
	public void loadCouponList(String userid) {
		Message msg = new Message();
		msg.what = 1;
		String api = ApiConstants.apiBaseUrl + ApiConstants.allCouponApi;
		try {
			HttpClient2 httpClient2 = new HttpClient2();
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("userid", PrefsUtil.getUserId());
			paramsMap.put("shopid", PrefsUtil.getString("shopid", ""));
			HttpResponse2 hResponse2 = httpClient2.post(api, paramsMap);
			if (hResponse2 != null) {
				JSONObject bodyObject = new JSONObject(hResponse2.getBody().toString());

				try {
					if (!bodyObject.optString("code").equals("-1")) {
						JSONArray jsonArray = bodyObject.optJSONArray("allCoupon");
						// optJSONArray returns null when "allCoupon" is absent, which counts as no
						// coupons.
						if (jsonArray != null && jsonArray.length() != 0) {
							for (int i = 0; i < jsonArray.length(); i++) {
								Coupon coupon = new Coupon(jsonArray.optJSONObject(i));
								couponList.add(coupon);
								Logger.logTestInfo(logTag, couponList.toString());
							}
						} else {
							couponText.setText("暂无优惠劵");
						}
						msg.what = 2;
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					msg.what = 1;
					handler.sendMessage(msg);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			handler.sendMessage(msg);
		} catch (JSONException e) {
			e.printStackTrace();
			handler.sendMessage(msg);
		}
	}

	/**
	 * The request runs on a worker thread; the "no coupons" text is set on the main thread before
	 * the handler's message. It must run after bindAddressViews because it may write to couponText.
	 */
	private void loadCouponsOnStart() {
		// The message is final because the worker Runnable captures it.
		final Message msg = new Message();
		msg.what = 1;
		final String api = ApiConstants.apiBaseUrl + ApiConstants.allCouponApi;
		// 网络请求在子线程中执行；界面在界面线程中更新，handler 随后收到 msg
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpClient2 httpClient2 = new HttpClient2();
					HashMap<String, String> paramsMap = new HashMap<String, String>();
					paramsMap.put("userid", PrefsUtil.getUserId());
					paramsMap.put("shopid", PrefsUtil.getString("shopid", ""));
					paramsMap.put("token", PrefsUtil.getToken());
					HttpResponse2 hResponse2 = httpClient2.post(api, paramsMap);
					if (hResponse2 != null) {
						hResponse2.getResponseCode();
						Logger.logTestInfo("OrderActivity", hResponse2.getBody().toString());
						JSONObject bodyObject = new JSONObject(hResponse2.getBody().toString());
						JSONArray jsonArray = bodyObject.optJSONArray("allCoupon");
						if (jsonArray != null && jsonArray.length() != 0) {
							for (int i = 0; i < jsonArray.length(); i++) {
								Coupon coupon = new Coupon(jsonArray.optJSONObject(i));
								couponList.add(coupon);
								Logger.logTestInfo(logTag, couponList.toString());
							}
						} else {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									couponText.setText("暂无优惠劵");
								}
							});
						}
						// Message 2 signals success to the handler. Message 1 means no response was
						// received or it could not be read.
						msg.what = 2;
					} else {
						msg.what = 1;
					}
					// Exactly one message is sent per run unless an unchecked exception ends the
					// thread first.
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendMessage(msg);
				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	final void submitOrder() {
		try {
			Message msg = new Message();
			msg.what = MSG_ORDER_SUBMITTED;
			// 判断网络是否可以访问
			if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
				// 将必须请求的参数加入其中
				RequestParams params = new RequestParams();
				// 从本地存储中获取保存的键值对
				String shopid = PrefsUtil.getString("shopid", "");
				params.put("shopid", shopid);
				params.put("userid", "" + PrefsUtil.getUserId());
				// The fallback repeats the same usertel lookup with an empty default.
				params.put("mobile", PrefsUtil.getString("usertel", PrefsUtil.getString("usertel", "")));
				params.put("orderno", "");
				// orderType为4
				params.put("ordertype", "4");
				params.put("productids", buildProductIds());
				// countCartItems already returns plain digits, so the replace leaves the value
				// unchanged.
				params.put("productnum", "" + countCartItems().replace("份商品", ""));
				params.put("totalprice", "" + cartTotal);
				// Example: a cart total of 100, freight of 10 and a coupon of 20 give "90.0".
				params.put("finalprice", "" + (cartTotal + freight - couponPrice));
				// "-1" is sent when no coupon qualifies, otherwise the chosen coupon's id.
				params.put("couponid", getSelectedCoupon() == null || getSelectedCoupon().equals("") ? "-1" : "" + getSelectedCoupon().getId());
				// 获取折扣
				if (!PrefsUtil.getString("discountContent", "").equals("")) {
					// Example: discountContent "85" gives a rate of 0.85, a discount of "85.0"
					// and, with payPrice 90, a discountprice of 76.5. With no discount the rate is
					// 0 and discountprice equals payPrice.
					discountRate = Double.parseDouble(PrefsUtil.getString("discountContent", "")) / 100;
				} else {
					discountRate = 0;
				}

				params.put("discount", "" + discountRate * 100);
				params.put("discountprice", discountRate == 0 ? payPrice + "" : payPrice * discountRate + "");
				if (AppUtils.hasDeliveryItem()) {
					// The fee is taken from the displayed text, so it matches what updateFreight
					// showed, including "0.0" after the threshold.
					params.put("expressfee", freightText.getText().toString());
					// Free-text fields are URL-encoded as UTF-8; phone and postcode are sent raw.
					params.put("shippingname", URLEncoder.encode(nameText.getText().toString(), "utf-8"));
					params.put("shippingaddress", URLEncoder.encode(addressText.getText().toString(), "utf-8"));
					params.put("shippingtimetype", shippingTimeType + "");
					params.put("shippingphone", telText.getText().toString());
					params.put("shippingpostcode", postcodeText.getText().toString());
					params.put("remark", URLEncoder.encode(remarkEdit.getText().toString(), "utf-8"));
					params.put("shippingremark", URLEncoder.encode(shippingRemarkEdit.getText().toString(), "utf-8"));
				} else {
					// Orders without delivery send empty shipping fields and time type "0".
					params.put("expressfee", freightText.getText().toString());
					params.put("shippingname", "");
					params.put("shippingaddress", "");
					params.put("shippingtimetype", "0");
					params.put("shippingphone", "");
					params.put("shippingpostcode", "");
					params.put("remark", "");
					params.put("shippingremark", "");
				}

				// 通过订单接口提交网络请求
				RestClient.post(ApiConstants.submitProductOrderApi, params, new SubmitOrderCallback3(this, msg));
			} else {
				// With no network nothing is posted and the handler gets message 0.
				msg.what = 0;
				handler.sendMessage(msg);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Example: two cart entries, id 7 quantity 2 and id 9 quantity 1, give "7*2,9*1". An empty
	 * cart gives "".
	 */
	private String buildProductIds() {
		String productIds = "";
		for (ShopCardEntity card : DHotelApplication.shopCards) {
			productIds += card.getProductid() + "*" + card.getNumber() + ",";
		}
		if (!productIds.isEmpty()) {
			productIds = productIds.substring(0, productIds.length() - 1);
		}
		return productIds;
	}

	/**
	 * Each entry's number string is parsed with Integer.valueOf, which throws on non-numeric text.
	 * Example: quantities "2" and "3" give "5".
	 */
	private String countCartItems() {// 计算商品的数量
		int quantity = 0;
		for (int i = 0; i < DHotelApplication.shopCards.size(); i++) {
			quantity += Integer.valueOf(DHotelApplication.shopCards.get(i).getNumber());
		}
		return "" + quantity;
	}

	/**
	 * Sent as shippingtimetype for orders that include delivery items.
	 */
	protected int shippingTimeType = 1;
	double freight = 0.00;
	/**
	 * Base amount that refreshPrice subtracts the coupon from to get payPrice.
	 */
	double cartSubtotal = 0.0;
	protected String couponCode = "";
	protected String desc = "";

	/**
	 * 快递方式对话框
	 */
	@Override
	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int type) {
		// Only DIALOG_DELIVERY_TYPE builds a dialog; any other id returns null.
		Dialog dialog = null;

		switch (type) {
		case DIALOG_DELIVERY_TYPE:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.icon);
			builder.setTitle("配送方式");

			// The positive button listener gets the same choice listener, so it can read which
			// option was picked.
			DeliveryChoiceListener clickListener = new DeliveryChoiceListener();
			// Options come from R.array.howtoget, with the first one pre-selected.
			builder.setSingleChoiceItems(R.array.howtoget, 0, clickListener);
			builder.setPositiveButton("确定", new DeliveryDialogClickListener(this, clickListener));
			dialog = builder.create();
			break;
		default:
			break;
		}
		return dialog;
	}

	// 快递的方式
	class DeliveryChoiceListener implements android.content.DialogInterface.OnClickListener {
		/**
		 * Zero-based index of the last tapped option; it starts at 0 to match the pre-selected
		 * item.
		 */
		private int selectedIndex = 0;

		private DeliveryChoiceListener() {
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Example: tapping the second option (which 1) stores index 1 and sets deliveryType to
			// 2.
			selectedIndex = which;
			deliveryType = which + 1;
		}

		public int getSelectedIndex() {
			return selectedIndex;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 500:
			// Panels switch to the chooser only when name, phone, region and address are all
			// saved; otherwise the screen is left unchanged.
			if (!PrefsUtil.getString("name", "").equals("") && !PrefsUtil.getString("tel", "").equals("") && !PrefsUtil.getString("shenshi", "").equals("") && !PrefsUtil.getString("addr", "").equals("")) {
				choiceAddressLayout.setVisibility(View.VISIBLE);
				editAddressLayout.setVisibility(View.GONE);
				// 姓名
				nameText.setText(PrefsUtil.getString("name", ""));
				// 联系方式
				telText.setText(PrefsUtil.getString("tel", ""));
				// 省市
				regionText.setText(PrefsUtil.getString("shenshi", ""));
				// 详细地址
				addressText.setText(PrefsUtil.getString("addr", ""));
				// 邮编
				postcodeText.setText(PrefsUtil.getString("youbian", ""));
			}

			break;
		default:
			break;

		}
	}

	/**
	 * Registers an account for the entered phone, with a random UUID as the password and
	 * AppUtils.userId as the client id. ShopCartLoginCallback gets message 1, or the handler gets
	 * 0 when offline.
	 */
	private void requestVerificationCode() {
		AppUtils.initDeviceInfo();
		Message msg = new Message();
		msg.what = 1;
		if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			// 将必须请求的参数加入其中
			RequestParams params = new RequestParams();
			// 新账号各有一个随机密码，不是人人相同的固定值（用户可经找回密码另设）
			params.put("password", UUID.randomUUID().toString());
			params.put("clientid", AppUtils.userId);
			Logger.logTestInfo(logTag, "阿福你哥傻吊：" + PrefsUtil.getString("userid", "0"));
			params.put("mobile", phoneNumber);
			params.put("verificationCode", verificationCode);
			// The request time is sent as formatted text in a Chinese date pattern, including its
			// trailing spaces.
			requestTime = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss     ").format(new Date(System.currentTimeMillis()));
			params.put("requestCodeTime", requestTime);

			// 通过注册接口，提交提交网络请求
			RestClient.post(ApiConstants.registeredApi, params, new ShopCartLoginCallback(ShopCartctivity.this, msg));
		} else {
			msg.what = 0;
			handler.sendMessage(msg);
		}
	}

	/**
	 * 登录获取短信认证码
	 */
	public void sendSmsCode(String phoneNumber) {
		// The parameter hides the phoneNumber field; only the argument is posted to the SMS-code
		// API.
		Message msg = new Message();
		msg.what = 1;
		if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			// 将必须请求的参数加入其中
			RequestParams params = new RequestParams();
			params.put("mobile", phoneNumber);
			// 通过验证码接口提交网络请求
			RestClient.post(ApiConstants.getYzmApi, params, new ShopCartAuthCodeCallback(ShopCartctivity.this, msg));
		} else {
			msg.what = 0;
			handler.sendMessage(msg);
		}
	}

	/**
	 * 验证用手机号码登录或注册时，检查帐号是否存在
	 * 
	 * @param username
	 */
	public void checkUsername(String username) {
		// Posts the username to the user lookup API, and ShopCartCheckCodeCallback handles the
		// reply using message 1.
		Message msg = new Message();
		msg.what = 1;
		if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			RequestParams params = new RequestParams();
			params.put("username", username);
			RestClient.post(ApiConstants.getUserByNameApi, params, new ShopCartCheckCodeCallback(ShopCartctivity.this, msg));
		} else {
			msg.what = 0;
			handler.sendMessage(msg);
		}

	}

	/**
	 * The window width is applied after show(); example: a 1080-pixel-wide screen gives 810. The
	 * yes button's listener handles login and the no button's listener dismisses the dialog.
	 */
	final void showConfirmDialog() {
		confirmDialog = new Dialog(this, R.style.dialog);
		View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog, null);
		confirmDialog.setContentView(view);
		confirmDialog.show();
		WindowManager.LayoutParams params = confirmDialog.getWindow().getAttributes();
		params.width = AppUtils.getScreenWidth(this) * 3 / 4;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		confirmDialog.getWindow().setAttributes(params);

		view.findViewById(R.id.yes).setOnClickListener(new ShopCartLoginClickListener(this));
		view.findViewById(R.id.no).setOnClickListener(new ShopCartDismissClickListener(this));

	}

	/**
	 * The login panel is hidden here only when the user is logged in and the confirm dialog is
	 * still showing.
	 */
	@Override
	protected void onResume() {
		// 如果正确登录了以后，将登录框隐藏起来
		if (PrefsUtil.isLogin()) {
			if (confirmDialog != null && confirmDialog.isShowing()) {
				confirmDialog.dismiss();
				loginDialogLayout.setVisibility(View.GONE);
			}
		}
		super.onResume();
	}

	/**
	 * 购物车适配器
	 */
	public class CartAdapter extends BaseAdapter {

		/**
		 * The same list object as DHotelApplication.shopCards, not a copy.
		 */
		ArrayList<ShopCardEntity> entities;

		Activity activity;
		/**
		 * Explicit reference to the enclosing activity.
		 */
		final ShopCartctivity cartActivity = ShopCartctivity.this;

		private ImageLoaderHelper storageHelper;

		/**
		 * Stays null when storage is not mounted, and getView then skips image loading.
		 */
		private FinalBitmap bitmapLoader;

		protected double subtotal = 0.0;

		Context context;

		public CartAdapter(Activity activity, ArrayList<ShopCardEntity> entities) {
			this.entities = entities;
			this.activity = activity;
			storageHelper = new ImageLoaderHelper();
			// 判断是否安装SD卡
			if (storageHelper.isStorageMounted()) {
				bitmapLoader = storageHelper.initImageLoader(activity);
			} else {
				Toast.makeText(activity, "sd卡不存在", Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		public int getCount() {
			// The count follows the shared cart list directly.
			return entities.size();
		}

		@Override
		public Object getItem(int position) {
			return entities.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Adds to the shared cart list; nothing here calls notifyDataSetChanged.
		 */
		public void addEntity(ShopCardEntity entity) {
			entities.add(entity);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated only when there is no recycled view; recycled rows reuse the
			// holder stored in their tag.
			if (convertView == null) {
				convertView = activity.getLayoutInflater().inflate(R.layout.list_shop_cart_item, null);
				// 将View存入到ViewHolder中
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				// 解析缓存中的数据
				holder = (ViewHolder) convertView.getTag();
			}
			final ShopCardEntity entity = entities.get(position);
			// An image is requested only when the loader exists and the image path is not the
			// empty string.
			if (bitmapLoader != null && !"".equals(entity.getShopImg())) {
				// 加载商品图片
				bitmapLoader.display(holder.shopImage, entity.getShopImg());
			}
			holder.shopName.setText(entity.getShopName());
			holder.shopPrice.setText(entity.getShopPrice() + "元");
			holder.numberText.setText(entity.getNumber());
			//商品数减少按钮的监听
			holder.subButton.setOnClickListener(new ShopCartMinusClickListener(this, holder, entity,position));
			holder.addButton.setOnClickListener(new ShopCartPlusClickListener(this, holder, entity,position));
			
			return convertView;
		}

		/**
		 * 更新支付的金额
		 */
		protected void refreshPrice() {
			// With no qualifying coupon, couponPrice becomes 0 and payPrice equals cartSubtotal.
			// Otherwise the coupon price is subtracted; example: a subtotal of 120 with a 20
			// coupon gives 100. getSelectedCoupon is re-evaluated on each call.
			if (getSelectedCoupon() == null || getSelectedCoupon().equals("")) {
				couponPrice = 0.0;
				payPrice = cartSubtotal;
				couponText.setText("暂无优惠劵");
				totalPriceText.setText("" + AppUtils.formatPrice(payPrice));
			} else {
				couponPrice = Double.valueOf(getSelectedCoupon().getPrice());
				couponText.setText(couponPrice + "");
				payPrice = cartSubtotal - couponPrice;
				totalPriceText.setText("" + AppUtils.formatPrice(payPrice));
			}
		}

		// 缓存的优化，使用惯用法（方法回传对象后运行不用每次都setTag）
		public class ViewHolder {
			/**
			 * Looked up once per inflated row, then reused through the view tag.
			 */
			ImageView addButton, subButton, shopImage;
			TextView shopName, shopPrice, numberText;

			public ViewHolder(View convertView) {
				// findViewById
				shopImage = (ImageView) convertView.findViewById(R.id.shop_img);
				shopName = (TextView) convertView.findViewById(R.id.shop_name);
				shopPrice = (TextView) convertView.findViewById(R.id.shop_price);
				numberText = (TextView) convertView.findViewById(R.id.number);
				subButton = (ImageView) convertView.findViewById(R.id.sub);
				addButton = (ImageView) convertView.findViewById(R.id.add);
			}
		}
	}
}

/*
 * Confirms an order for the cart held in DHotelApplication.shopCards: it lists the items, shows
 * the goods total and delivery fee, fetches the user's coupons and posts the order to the submit
 * API. initViews binds the views and works out deliveryFee from prefs. onResume rebuilds the
 * shipping address card from prefs. onClick routes each tap to address editing, payment choice,
 * the delivery dialog, login or submission. Fields such as deliveryFee, payType, couponList and
 * finalPrice are filled along the way and read together when submitOrder builds its RequestParams.
 * Each network call carries a Message, which is either sent straight to handler or given to a
 * response handler object along with this activity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.hr.util.ViewUtils;
import com.hr.widgets.XListView;
import com.loopj.android.http.RequestParams;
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

public class SureOrderActivity extends BaseActivity implements View.OnClickListener {

	private EditText phoneEdit;

	TextView couponView;

	private Button submitButton;

	private LinearLayout deliveryDescLayout;// 配送说明

	private LinearLayout sendLayout;

	private TextView remarkView;// 备注

	private LinearLayout loginLayout;

	ProgressDialog progressDialog;
	String phone;
	String verifyCode;
	Dialog loginDialog;

	TextView sendTimeView;
	TextView finalPriceView;

	private static final int MSG_SUBMIT_FAILED = 601;
	private static final int MSG_ORDER_SUBMITTED = 602;
	private LinearLayout addressEmptyLayout;
	private LinearLayout deliveryTimeLayout;
	private LinearLayout deliveryPayLayout;
	private LinearLayout onlinePayLayout;
	private RelativeLayout addressInfoLayout;
	private ImageView editAddressIcon;
	private ImageView onlinePayIcon;
	private ImageView deliveryPayIcon;
	private TextView nameView;
	private TextView mobileView;
	private TextView addressView;
	private TextView postcodeView;

	private TextView totalPriceView;
	private TextView deliveryFeeView;
	private TextView titleView;
	private XListView orderListView;
	private ShopCartAdapter cartAdapter;
	private ImageView goHomeButton;
	/**
	 * Only the online_pay and delivery_pay taps change this, and submitOrder picks its discount
	 * rule from it.
	 */
	int payType = 0;// 0-在线支付；1-上门支付

	protected String logTag = "ShopCartctivity";

	/**
	 * onResume sets this from whether a saved receiver name exists, and onClick refuses to submit
	 * a delivery order while it is false.
	 */
	private boolean hasAddress = false;

	/**
	 * The worker thread in loadCoupons appends to this list and getBestCoupon searches it; entries
	 * are never removed here.
	 */
	protected ArrayList<Coupon> couponList = new ArrayList<Coupon>();

	/**
	 * Starts as the largest express fee from AppUtils and is zeroed in initViews when free
	 * shipping applies; it is also added into getTotalAmount for coupon thresholds and sent as
	 * expressfee.
	 */
	double deliveryFee = 0.00;
	/**
	 * Read from the sendprice pref only when sendflag is not "0".
	 */
	private double freeShippingThreshold = 0.0;
	double discountedPrice = 0; // 折扣价

	protected String orderTag = "";
	/**
	 * submitOrder recomputes this from the discountContent pref as a percentage, so "95" gives
	 * 0.95; an empty pref gives 0.0, which the online-pay branch treats as no discount.
	 */
	private double discountRate = 1.0;
	/**
	 * Sent as finalprice and used as the base for discountprice in submitOrder.
	 */
	double finalPrice = 0.00;
	/**
	 * Receives the Messages sent directly to it, such as what 0 when no network is available and
	 * the coupon result from loadCoupons.
	 */
	Handler handler = new SureOrderHandler(this);

	String remark = "";

	/**
	 * DeliveryChoiceListener sets this to the chosen row index plus one; the initial 1 matches the
	 * dialog's preselected row 0.
	 */
	private int deliveryTimeType = 1;
	/**
	 * Sent as shippingtimetype for delivery orders.
	 */
	int shippingTimeType = 1;
	String emptyText = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sure_order);
		ActivityStack.getInstance().push(this);
		initViews();

	}

	@Override
	public void initViews() {

		initTitleBar();
		orderListView = (XListView) findViewById(R.id.list_shop_cart);
		// The list is not paged here: pull-to-load and pull-to-refresh are both turned off.
		orderListView.setPullLoadEnable(false);
		orderListView.setPullRefreshEnable(false);
		// initAddressViews and initOrderViews must run before the delivery block below, which
		// hides layouts and writes deliveryFeeView through the fields they set.
		initAddressViews();
		initOrderViews();
		// loadCoupons makes its HTTP call through HttpClient2 on a worker thread; the coupon
		// and the final price are shown when the handler hears back.
		loadCoupons();
		totalPriceView.setText(AppUtils.formatPrice(AppUtils.getTotalPrice()));
		// 获取最大运费、判断是否有免费送货额度
		if (AppUtils.hasDeliveryItem()) {
			// Only the first cart entry's isdeliverypay flag is checked; any value other than "1"
			// hides the pay-on-delivery option.
			if (!DHotelApplication.shopCards.get(0).getIsdeliverypay()
					.equals("1")) {
				deliveryPayLayout.setVisibility(View.GONE);
			}
			// 计算送货费
			deliveryFee = AppUtils.getMaxExpressFee();
			// When sendflag is "0", the maximum express fee is charged whatever the total;
			// otherwise it is waived once the goods total reaches sendprice.
			if ((PrefsUtil.getString("sendflag", "")).equals("0")) {
				deliveryFeeView.setText(deliveryFee + "");// 直接设置运费
			} else {
				// sendprice must parse as a number here, because the empty default makes
				// parseDouble throw NumberFormatException. Example: with a threshold of 50, a
				// total of 60 sets the fee to 0.00, while a total of 30 keeps the express fee.
				freeShippingThreshold = Double.parseDouble(PrefsUtil.getString(
						"sendprice", ""));
				if (AppUtils.getTotalPrice() >= freeShippingThreshold) {
					deliveryFee = 0.00;
					deliveryFeeView.setText("0.0");
				} else {
					deliveryFeeView.setText(deliveryFee + "");
				}
			}
		} else {
			// With no delivery item, the address, time, delivery-pay and shipping sections are all
			// hidden, and deliveryFee keeps its initial 0.00.
			addressEmptyLayout.setVisibility(View.GONE);
			addressInfoLayout.setVisibility(View.GONE);
			deliveryTimeLayout.setVisibility(View.GONE);
			deliveryPayLayout.setVisibility(View.GONE);
			sendLayout.setVisibility(View.GONE);
			deliveryDescLayout.setVisibility(View.GONE);
		}

		// The get-code button and the phone and code inputs belong to the inline login block,
		// which is visible only while the user is not logged in.
		getCodeButton = (Button) findViewById(R.id.btn_get_code);
		getCodeButton.setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.register_phone);
		verifyCodeInput = (EditText) findViewById(R.id.register_code);
		loginLayout = (LinearLayout) findViewById(R.id.login_dialog);

		if (PrefsUtil.isLoggedIn()) {
			loginLayout.setVisibility(View.GONE);
		} else {
			loginLayout.setVisibility(View.VISIBLE);
		}

		// The adapter keeps a reference to the shared shopCards list rather than a copy of it.
		cartAdapter = new ShopCartAdapter(SureOrderActivity.this,
				DHotelApplication.shopCards);
		Logger.logTestInfo("-----------------------",
				DHotelApplication.shopCards.size() + ""
						+ DHotelApplication.shopCards.toString());

		orderListView.setAdapter(cartAdapter);
		ViewUtils.fitListViewHeight(orderListView);

		super.initViews();
	}

	private Button getCodeButton;
	EditText verifyCodeInput;

	/**
	 * Binds the price summary views and the submit button; sendLayout and deliveryDescLayout are
	 * bound here too, so initViews can hide them for orders without delivery.
	 */
	private void initOrderViews() {
		totalPriceView = (TextView) findViewById(R.id.shop_tital_price);// 原商品价格
		deliveryFeeView = (TextView) findViewById(R.id.yunfei);// 运费
		couponView = (TextView) findViewById(R.id.youhuijuan);// 优惠卷
		finalPriceView = (TextView) findViewById(R.id.titalprice);// 总计
		remarkView = (TextView) findViewById(R.id.beizhu);// 备注
		submitButton = (Button) findViewById(R.id.sub_order);// 提交订单按钮

		deliveryDescLayout = (LinearLayout) findViewById(R.id.peisongshuoming);
		sendLayout = (LinearLayout) findViewById(R.id.lin_send);
		submitButton.setOnClickListener(this);

	}

	/**
	 * Binds the address card, the delivery-time row and the payment icons, and registers this
	 * activity as the click listener that onClick dispatches for them.
	 */
	private void initAddressViews() {
		addressEmptyLayout = (LinearLayout) findViewById(R.id.edit_shouhuo_address);
		addressEmptyLayout.setOnClickListener(this);

		addressInfoLayout = (RelativeLayout) findViewById(R.id.shouhuo_info);

		editAddressIcon = (ImageView) findViewById(R.id.edit_address);
		editAddressIcon.setOnClickListener(this);
		deliveryTimeLayout = (LinearLayout) findViewById(R.id.choice_delivery_time);
		deliveryTimeLayout.setOnClickListener(this);
		sendTimeView = (TextView) findViewById(R.id.send_time);

		onlinePayIcon = (ImageView) findViewById(R.id.online_pay);
		deliveryPayIcon = (ImageView) findViewById(R.id.delivery_pay);
		onlinePayIcon.setOnClickListener(this);
		deliveryPayIcon.setOnClickListener(this);
		deliveryPayLayout = (LinearLayout) findViewById(R.id.layout_delivery_pay);
		onlinePayLayout = (LinearLayout) findViewById(R.id.layout_online_pay);

		nameView = (TextView) findViewById(R.id.name);
		mobileView = (TextView) findViewById(R.id.mobile);
		addressView = (TextView) findViewById(R.id.address);
		postcodeView = (TextView) findViewById(R.id.youbian);
	}

	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("确认下单");
		goHomeButton = (ImageView) findViewById(R.id.gohome_btn);
		goHomeButton.setOnClickListener(this);
	}

	/**
	 * Runs again when the screen returns from EditAdrressActivity or BindPhoneActivity, so the
	 * address card and hasAddress are rebuilt from the saved prefs each time.
	 */
	@Override
	protected void onResume() {
		if (AppUtils.hasDeliveryItem()) {
			// A blank saved name counts as no address at all, whatever the other address prefs
			// hold.
			if (StringUtils.isBlank(PrefsUtil
					.getString("name", ""))) {
				addressEmptyLayout.setVisibility(View.VISIBLE);
				addressInfoLayout.setVisibility(View.GONE);
				hasAddress = false;
			} else {
				addressEmptyLayout.setVisibility(View.GONE);
				addressInfoLayout.setVisibility(View.VISIBLE);
				nameView.setText(PrefsUtil.getString("name", ""));
				mobileView.setText(PrefsUtil.getString("tel",
						""));
				// The shown address is the shenshi pref followed directly by addr, and submitOrder
				// later sends this joined text as shippingaddress.
				addressView.setText(PrefsUtil.getString(
						"shenshi", "")
						+ PrefsUtil.getString(
								"addr", ""));
				postcodeView.setText(PrefsUtil.getString(
						"youbian", ""));
				hasAddress = true;
			}

		}

		// If login finished while the login dialog was open, both the dialog and the inline login
		// block are removed.
		if (PrefsUtil.isLoggedIn()
				&& loginDialog != null && loginDialog.isShowing()) {
			loginDialog.dismiss();
			loginLayout.setVisibility(View.GONE);
		}
		super.onResume();

	}

	/**
	 * List adapter for this screen's cart rows, each showing an image, name, price and quantity.
	 */
	public class ShopCartAdapter extends BaseAdapter {

		private ArrayList<ShopCardEntity> items;
		protected double total = 0.00;
		Context context;
		Activity activity;
		private FinalBitmap bitmapLoader;
		private ImageLoaderHelper imageHelper;

		public ShopCartAdapter(Activity activity,
				ArrayList<ShopCardEntity> items) {
			// Stores the caller's list itself, so addItem changes that same list.
			this.items = items;
			this.activity = activity;
			imageHelper = new ImageLoaderHelper();
			// Without mounted storage, bitmapLoader stays null and getView skips every image load.
			if (imageHelper.isStorageMounted()) {
				bitmapLoader = imageHelper.initImageLoader(activity);
			} else {
				Toast.makeText(activity, "sd卡不存在", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int i) {
			return items.get(i);
		}

		@Override
		public long getItemId(int i) {
			// The row position doubles as its id.
			return i;
		}

		public void addItem(ShopCardEntity item) {
			items.add(item);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated and tagged with its ViewHolder only when no recycled view is
			// passed in; otherwise the holder is read back from the tag.
			if (convertView == null) {
				convertView = activity.getLayoutInflater().inflate(
						R.layout.list_sure_order, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			ShopCardEntity item = items.get(position);
			// The divider is hidden on the first row.
			if (position == 0) {
				holder.lineView.setVisibility(View.GONE);
			}
			// An empty image path or a null loader skips the image load.
			if (bitmapLoader != null
					&& !"".equals(item.getShopImg())) {
				bitmapLoader.display(holder.image, item.getShopImg());
			}
			holder.nameView.setText(item.getShopName());

			holder.priceView.setText(item.getShopPrice());
			// Quantity shows as X plus the number, e.g. X2.
			holder.numberView.setText("X" + item.getNumber());
			return convertView;
		}

		public class ViewHolder {

			ImageView image;

			TextView nameView;
			TextView priceView;
			TextView numberView;
			TextView lineView;

			public ViewHolder(View view) {
				image = (ImageView) view.findViewById(R.id.shop_img);
				nameView = (TextView) view.findViewById(R.id.shop_name);
				priceView = (TextView) view.findViewById(R.id.shop_price);
				numberView = (TextView) view.findViewById(R.id.shop_number);
				lineView = (TextView) view.findViewById(R.id.imageview_line);
			}
		}

	}

	/**
	 * 获取购物车内所有商品的id及数量
	 */
	private String getProductIds() {
		// Builds id*count pairs joined by commas, then drops the trailing comma. Example: product
		// 12 twice and product 7 once give "12*2,7*1," and then "12*2,7*1". The cart must hold at
		// least one entry, since substring(0, -1) throws on an empty string.
		String productid = "";
		for (ShopCardEntity shopCart : DHotelApplication.shopCards) {
			productid += shopCart.getProductid() + "*" + shopCart.getNumber()
					+ ",";
		}
		return productid.substring(0, productid.length() - 1);
	}

	/**
	 * 获取购物车内商品总数
	 */
	private String getTotalCount() {
		int total = 0;
		for (int i = 0; i < DHotelApplication.shopCards.size(); i++) {
			// Each number string must be an integer, e.g. counts "2" and "1" total "3"; a
			// non-numeric count throws NumberFormatException.
			int num = Integer
					.valueOf(DHotelApplication.shopCards.get(i).getNumber());
			total += num;
		}
		return total + "";

	}

	/**
	 * 提交订单
	 */
	final void submitOrder() {
		// msg starts as MSG_ORDER_SUBMITTED and is handed to the response handler; only the
		// no-network case sends it to handler from here, with what 0.
		try {
			Message msg = new Message();
			msg.what = MSG_ORDER_SUBMITTED;

			if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
				msg.what = 0;
				handler.sendMessage(msg);
			} else {
				RequestParams params = new RequestParams();
				params.put("shopid", DHotelApplication.shopCards
						.get(0).getShopid());// 商家id
				params.put("userid", PrefsUtil.getUserId()
						+ "");
				params.put("mobile", PrefsUtil.getString("usertel",
						PrefsUtil.getString("usertel", "")));// 用户手机号
				params.put("orderno", "");// 订单编号
				params.put("ordertype", "4");// 订单流程类型
				params.put("productids", getProductIds());// 商品id*商品数量,商品id*商品数量
				params.put("productnum", getTotalCount().replace("份商品", "") + "");// 商品总数
				params.put("totalprice", AppUtils.getTotalPrice() + "");// 商品总价
				params.put("finalprice", finalPrice + "");// 最终实付总价
				// couponid is -1 when getBestCoupon finds no qualifying coupon; otherwise it is
				// that coupon's id.
				params.put(
						"couponid",
						getBestCoupon() == null || getBestCoupon().equals("") ? "-1"
								: getBestCoupon().getId() + "");// 当前使用的优惠券ID
																// -1代表未使用
				if(!PrefsUtil.getString("discountContent", "").equals("")){
					// discountContent holds a percentage, so "95" becomes 0.95.
					discountRate = Double.parseDouble(PrefsUtil.getString("discountContent", ""))/100.0;
				} else {
					discountRate = 0.0;
				}
				params.put("paytype", payType + "");// 0-在线支付；1-上门支付
				// Pay on delivery gets no discount: discount is 0 and discountprice equals
				// finalPrice. Online payment applies the rate, so rate 0.95 with finalPrice 100
				// sends discount 95.0 and discountprice 95.0. A rate of 0.0 sends finalPrice
				// unchanged.
				if (payType == 1) {
					params.put("discount", "0");
					params.put("discountprice", finalPrice + "");// 当前使用的优惠后价格
				} else {
					// 当在线支付时折扣减免
					params.put("discount", discountRate*100 + "");// 当前使用的优惠的折扣率
					params.put("discountprice", discountRate == 0.0 ? finalPrice+"" : finalPrice*discountRate + "");// 当前使用的优惠后价格
				}
				// Delivery orders send the receiver fields read back from the address card views,
				// with name, address and remark URL-encoded as UTF-8. Other orders send empty
				// shipping fields and shippingtimetype 0.
				if (AppUtils.hasDeliveryItem()) {
					params.put("expressfee", deliveryFee + "");// 运费
					params.put("shippingname", URLEncoder.encode(
							nameView.getText().toString(), "utf-8"));// 收货人姓名
					params.put("shippingaddress",
							URLEncoder.encode(addressView.getText().toString(),
									"utf-8"));// 收货地址
					params.put("shippingtimetype", shippingTimeType + "");
					params.put("shippingphone", mobileView.getText().toString());// 收货人手机号
					params.put("shippingpostcode", postcodeView.getText()
							.toString());// 邮政编码
					params.put("remark",
							URLEncoder.encode(remarkView.getText().toString(),
									"utf-8") );// 买家备注
				} else {
					params.put("expressfee", deliveryFee + "");// 运费
					params.put("shippingname", "");// 收货人姓名
					params.put("shippingaddress",
							"");// 收货地址
					params.put("shippingtimetype", "0");
					params.put("shippingphone", "");// 收货人手机号
					params.put("shippingpostcode", "");// 邮政编码
					params.put("remark",
									"");// 买家备注
					params.put("shippingremark", "");// 送货时间备注
				}
				// The Message travels with the request to the response handler together with this
				// activity.
				RestClient.post(ApiConstants.submitProductOrderApi, params,
						new SureOrderSubmitResponseHandler(SureOrderActivity.this,msg));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加载所有优惠券
	 */
	private void loadCoupons() {
		// The Message is final so the worker thread can set its code and send it. It starts at 1,
		// which is the code sent when an IOException or JSONException interrupts the request.
		final Message msg = new Message();
		msg.what = 1;
		final String url = ApiConstants.apiBaseUrl + ApiConstants.allCouponApi;
		final HttpClient2 client = new HttpClient2();
		// 网络请求在子线程中执行；界面在界面线程中更新，handler 随后收到 msg
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HashMap<String, String> maps = new HashMap<String, String>();
					maps.put("userid", PrefsUtil.getUserId());
					maps.put("shopid", PrefsUtil.getString("shopid", ""));
					maps.put("token",PrefsUtil.getToken() );
					HttpResponse2 response = client.post(url, maps);
					if (response != null) {
						response.getResponseCode();
						Logger.logTestInfo("OrderActivity", response.getBody()
								.toString());
						// The body must be a JSON object; a body that does not parse throws
						// JSONException, and the message then goes out with what 1.
						JSONObject result = new JSONObject(response.getBody().toString());
						JSONArray array = result.optJSONArray("allCoupon");
						// optJSONArray returns null when "allCoupon" is missing or is not an array, which
						// counts as no coupons.
						if(array != null && array.length()!=0){
						for (int i = 0; i < array.length(); i++) {
							Coupon temp = new Coupon(array.optJSONObject(i));
							couponList.add(temp);
							Logger.logTestInfo(logTag, couponList.toString());
						}
						}else{
							// couponView may only be changed on the UI thread, so the empty-state
							// text is posted through runOnUiThread.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									couponView.setText("暂无优惠劵");
								}
							});
						}
						// What 2 means the coupons were parsed; what 1 means no response came back
						// or it could not be read.
						msg.what = 2;
					} else {
						msg.what = 1;
					}
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendMessage(msg);
				}catch (JSONException e) {
					e.printStackTrace();
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * 获取最合适的优惠劵
	 */
	final Coupon getBestCoupon() {

		// Keeps coupons whose limituse is neither blank nor the text "null" and whose numeric
		// threshold is at most the goods total plus deliveryFee. It returns the last one after
		// Collections.sort, the greatest under Coupon's natural ordering, or null when none
		// qualifies. Example: a total of 25 plus a fee of 5 gives 30, so a limituse of "20"
		// qualifies and "50" does not.
		ArrayList<Coupon> temp = new ArrayList<Coupon>();
		for (Coupon coupon : couponList) {
			if(StringUtils.isNotBlank(coupon.getLimituse())){
			if (!coupon.getLimituse().equals("null") && Double.parseDouble(coupon.getLimituse()) <= getTotalAmount()) {
				temp.add(coupon);
			}
		  }
		}
		if (temp.size() > 0) {
			Collections.sort(temp);
			return temp.get(temp.size() - 1);
		}
		return null;
	}

	/**
	 * Goods total plus deliveryFee, the amount that coupon thresholds are compared against.
	 */
	private double getTotalAmount() {
		return Double.valueOf(AppUtils.getTotalPrice() + deliveryFee);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_get_code:
			// 手机号格式验证
			phone = phoneEdit.getText().toString();
			// Only a well-formed mobile number opens the progress dialog and starts the username
			// lookup; the number stays in phone, which sendVerifyCode later sends.
			if (AppUtils.isMobileNumber(phone)) {
				progressDialog = ProgressDialog.show(this, null, getResources()
						.getString(R.string.subing), true);
				progressDialog.setCancelable(true);
				checkUsername(phone);
			} else {
				AppUtils.showToast(SureOrderActivity.this, "请输入正确的手机号");
			}

			break;
		// Both the empty-address row and the edit icon open the address editor, and onResume
		// reloads the address when this screen returns.
		case R.id.edit_address:
		case R.id.edit_shouhuo_address:
			Intent intent = new Intent(SureOrderActivity.this,
					EditAdrressActivity.class);
			startActivity(intent);
			break;
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.sub_order:
			// A delivery order needs a saved address, then either a logged-in user with a bound
			// phone or a typed phone for the verification-code login. An order with no delivery
			// item skips the address and phone checks.
			if (AppUtils.hasDeliveryItem()) {
				if (hasAddress) {
					if (PrefsUtil.isLoggedIn()) {
						// A logged-in user without a bound phone is sent to BindPhoneActivity, and
						// nothing is submitted on this tap.
						if (!PrefsUtil.isPhoneBound()) {
							startActivity(new Intent(SureOrderActivity.this,
									BindPhoneActivity.class));
						} else {
							progressDialog = ProgressDialog.show(this, null,
									getResources().getString(R.string.subing),
									true);
							progressDialog.setCancelable(true);
							submitOrder();
						}

					} else {
						// sendVerifyCode sends the phone field, which the get-code tap sets from
						// phoneEdit.
						if (!StringUtils.isBlank(phoneEdit.getText()
								.toString())) {
							progressDialog = ProgressDialog.show(this, null,
									getResources().getString(R.string.subing),
									true);
							progressDialog.setCancelable(true);
							sendVerifyCode();
						} else {
							AppUtils.showToast(SureOrderActivity.this,
									"请输入正确的手机号");
						}
					}
				} else {
					AppUtils.showToast(this, "为方便您安全收到货物，请填写完整收货信息");
				}
			} else {
				// The four-argument show leaves this progress dialog not cancelable, unlike the
				// other branches.
				progressDialog = ProgressDialog.show(this, null, getResources()
						.getString(R.string.subing), true);
				if (PrefsUtil.isLoggedIn()) {
					submitOrder();
				} else {
					sendVerifyCode();
				}
			}
			break;
		case R.id.choice_delivery_time:
			// onCreateDialog is called directly instead of through showDialog, so each tap builds
			// a fresh dialog with row 0 preselected.
			onCreateDialog(DIALOG_DELIVERY_TYPE).show();
			break;
		case R.id.online_pay:
			// The two icons work as a radio pair: the chosen one gets green_gou, the other gets
			// hui_gou, and payType records the choice.
			payType = 0;
			onlinePayIcon.setImageResource(R.drawable.green_gou);
			deliveryPayIcon.setImageResource(R.drawable.hui_gou);
			break;
		case R.id.delivery_pay:
			payType = 1;
			onlinePayIcon.setImageResource(R.drawable.hui_gou);
			deliveryPayIcon.setImageResource(R.drawable.green_gou);
			break;
		}

	}

	private static final int DIALOG_DELIVERY_TYPE = 1000;

	/**
	 * Only DIALOG_DELIVERY_TYPE is built; any other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_DELIVERY_TYPE: {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.icon);
			builder.setTitle("配送方式");
			DeliveryChoiceListener listener = new DeliveryChoiceListener();
			// The listener tracks taps on the rows, and SureOrderDeliveryDialogListener receives
			// the same listener for the confirm button.
			builder.setSingleChoiceItems(R.array.howtoget, 0, listener);
			SureOrderDeliveryDialogListener m=new SureOrderDeliveryDialogListener(
			        	SureOrderActivity.this,listener);
			builder.setPositiveButton("确定",m);
			dialog = builder.create();
		}

			break;
		}
		return dialog;
	}

	/**
	 * Records the tapped row: getSelected returns its index and deliveryTimeType becomes the index
	 * plus one, so row 0 gives 1 and row 2 gives 3.
	 */
	class DeliveryChoiceListener implements
			android.content.DialogInterface.OnClickListener {
		private int selected = 0;

		private DeliveryChoiceListener() {
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			selected = which;
			deliveryTimeType = which + 1;
		}

		public int getSelected() {

			return this.selected;
		}
	}

	/**
	 * Posts to the registration API with the typed phone and verifyCode. When the network is down,
	 * msg.what is set to 0 and the message goes straight to the handler.
	 */
	private void sendVerifyCode() {
		// msg starts at 1 and is handed to SureOrderLoginResponseHandler when the request goes
		// out.
		AppUtils.initDeviceInfo();
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			// 新账号各有一个随机密码，不是人人相同的固定值（用户可经找回密码另设）
			params.put("password", UUID.randomUUID().toString());
			params.put("clientid", AppUtils.userId);
			params.put("mobile", phone);
			params.put("verificationCode", verifyCode);
			// The time is formatted in the device's default locale, kept in requestTime and sent
			// as requestCodeTime.
			requestTime = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss     ")
					.format(new Date(System.currentTimeMillis()));
			params.put("requestCodeTime", requestTime);
			RestClient.post(ApiConstants.registeredApi, params,
					new SureOrderLoginResponseHandler(this,msg));
		}
	}

	/**
	 * Same shape as checkUsername: code 1 goes with the request to
	 * SureOrderAuthCodeResponseHandler, and code 0 goes straight to handler when there is no
	 * network.
	 */
	public void requestSmsCode(String phone) {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();

			params.put("mobile", phone);
			RestClient.post(ApiConstants.getYzmApi, params,
					new SureOrderAuthCodeResponseHandler(this,msg));
		}
	}

	private String requestTime;

	/**
	 * Looks up this phone through the user-by-name API; SureOrderCodeResponseHandler gets the
	 * Message and this activity and deals with the result.
	 */
	public void checkUsername(String phone) {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();

			params.put("username", phone);
			RestClient.post(ApiConstants.getUserByNameApi, params,
					new SureOrderCodeResponseHandler(this,msg));
		}
	}

	/**
	 * Builds a new Dialog on each call and stores it in loginDialog, which onResume dismisses once
	 * login has happened.
	 */
	final void showLoginDialog() {
		loginDialog = new Dialog(this, R.style.dialog);
		View view = LayoutInflater.from(this).inflate(
				R.layout.layout_dialog, null);
		loginDialog.setContentView(view);
		// The window attributes are changed after show(). Width is three quarters of the screen
		// width using integer math, e.g. 1080 gives 3240 / 4 = 810.
		loginDialog.show();
		WindowManager.LayoutParams p = loginDialog.getWindow().getAttributes();
		p.width = AppUtils.getScreenWidth(this) * 3 / 4;
		p.height = WindowManager.LayoutParams.WRAP_CONTENT;
		loginDialog.getWindow().setAttributes(p);
		View yesBtn = view.findViewById(R.id.yes);
		View noBtn = view.findViewById(R.id.no);
		// The yes and no buttons each get a listener that holds this activity.
		yesBtn.setOnClickListener(new SureOrderLoginClickListener(SureOrderActivity.this));
		noBtn.setOnClickListener(new SureOrderDismissClickListener(SureOrderActivity.this));

	}

}

/*
 * Checkout screen for one shop's cart: it takes the cart list shared by ShopOrderActivity, lists
 * it, and works out item count, subtotal, voucher and percentage discount to show a payable total.
 * Coupon data is requested from the server on creation. refreshCouponViews must run before any
 * total is drawn, because it sets couponAmount and selectedCoupon, which calcFinalPrice and
 * submitOrder read. Submitting needs a table number and a non-empty cart; a logged-in user with a
 * bound phone posts the order, while a guest's phone is first used for a registration request.
 * Network replies, row buttons and price refreshes go to separate callback, listener and handler
 * classes that are given this activity.
 */
package com.hr.order.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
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
import com.hr.base.BaseActivity;
import com.hr.entity.Coupon;
import com.hr.entity.OrderEntity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import net.tsz.afinal.FinalBitmap;

import org.apache.commons.lang3.StringUtils;

public class MyNowOrderActivity extends BaseActivity implements View.OnClickListener {
	private TextView priceView;
	private TextView totalPriceView;//总价
	private TextView productCountView;
	private TextView couponTextView;
	private TextView couponView;
	private Button submitButton;
	/**
	 * Mode read from the "model" extra, "1" when absent; "1" labels the submit button 支付, any
	 * other value 提交订单.
	 */
	String orderModel;
	private int productCount = 0;
	protected Context context;
	private EditText tableNumberEdit;
	private EditText remarkEdit;//留言
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	private FinalBitmap imageLoader;
	private LinearLayout loadingLayout;
	private ImageLoaderHelper sdCardHelper;
	private XListView orderListView;
	private ImageView checkBox;
	/**
	 * Whether the online-payment box is ticked; it starts true. Only while it is true is
	 * couponAmount taken off the shown total and the selected coupon id sent on submit.
	 */
	private boolean useOnlinePay = true;	
	private LinearLayout loginLayout;
	
	private EditText phoneEdit;
	EditText codeEdit;
	private Button getCodeButton;
	
	Dialog bindDialog;
	

	/**
	 * Passed to calcFinalPrice as its discount: 1 means no discount, and any other value is taken
	 * as a percentage of the subtotal.
	 */
	private double discountRate = 1d;
	/**
	 * Value of the applied voucher; refreshCouponViews resets it to 0 and derives it again on
	 * every call.
	 */
	private double couponAmount = 00d;
	private LinearLayout couponLayout;
	private TextView couponHintView;
	private LinearLayout couponBannerLayout;
	private TextView titleView;
	private int pageNumber;
	/**
	 * Receives MSG_REFRESH_PRICE from sendRefreshMessage; the 600 to 602 codes below differ from
	 * the 0 and 1 codes the request methods put in their messages.
	 */
	Handler handler = new NowOrderHandler(this);
	private static final int MSG_REFRESH_PRICE = 600;
	private static final int MSG_REFRESH_ORDER = 601;
	protected static final int MSG_SUBMIT_ORDER = 602;
	private int screenWidth;
	private int pageSize3 = 100;
	private int pageIndex = 1;
	
	protected static final String TAG = "MyNowOrderActivity";
	/**
	 * Replaced in onCreate by ShopOrderActivity.cartOrders, so this screen and the shop screen
	 * read and change the same list object.
	 */
	ArrayList<OrderEntity> orderEntities=new ArrayList<OrderEntity>();
	private ImageView homeImage;;
	String shopId="";
	protected ArrayList<Coupon> shopCoupons = new ArrayList<Coupon>();
	/**
	 * Both coupon lists start empty and are sorted in place by the lookup methods below;
	 * shopCoupons feeds the applied voucher, claimableCoupons the hint text.
	 */
	protected ArrayList<Coupon> claimableCoupons = new ArrayList<Coupon>();
	/**
	 * Percentage-discount coupon. When it is null, submitOrder sends discount "0"; when it is null
	 * or its price is empty, the discount banner is hidden.
	 */
	Coupon discountCoupon = null;
	
	
	/**
	 * orderModel must be set before initViews reads it for the button label, and screenWidth is
	 * taken here before any alert is sized.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_noworder);
		ActivityStack.getInstance().push(this);
		context=this;
		shopId=this.getIntent().getStringExtra("shopid");
		
		if(this.getIntent().getStringExtra("model")!=null){
			orderModel=this.getIntent().getStringExtra("model");
		}else{
			orderModel="1";
		}
		initScreenMetrics();
		
		orderEntities = ShopOrderActivity.cartOrders;
	    initViews();
	    requestShopInfo();
	}
	
	/**
	 * Asks the coupon-init endpoint for this shop and user (userid "0" when none is stored) and
	 * hands the message to CouponListCallback; what starts at 1 and becomes 0 only offline, in
	 * which case nothing is posted.
	 */
	private void requestShopInfo() {
		Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("Shopid", shopId);
			params.put("userid", PrefsUtil.getString("userid", "0"));
			RestClient.post(ApiConstants.getCouponInitApi, params,
					new CouponListCallback(this, message));
		}

	}	
	
	
	
	/**
	 * 优惠券列表
	 */
	final void requestOrderDetail() {
		// Posts shop id, token and user id to the all-coupon endpoint and passes the reply to
		// AllCouponCallback; offline nothing is posted.
		Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("shopid", "" + shopId);
			params.put("token", PrefsUtil.getToken());
			params.put("userid", PrefsUtil.getString("userid", "0"));
			RestClient.post(ApiConstants.allCouponApi, params,
					new AllCouponCallback(this, message));
		}
	}
	
	
	
	@Override
	public void initViews() {
		super.initViews();
		
		initTitleBar();
		// The loading overlay stays visible until loadData hides it after the first price refresh.
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout2);
		loadingLayout.setVisibility(View.VISIBLE);
		sdCardHelper = new ImageLoaderHelper();
		// Without mounted storage imageLoader stays null, and the adapter then skips item
		// pictures.
		if (sdCardHelper.isStorageMounted()) {
			imageLoader = sdCardHelper.initImageLoader(context);
		} else {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
		
		orderListView = (XListView)findViewById(R.id.gridView1);
		orderListView.setSelector(new ColorDrawable(0));
		LayoutInflater inflater = LayoutInflater.from(this);
		
		orderListView.addFooterView(inflater.inflate(R.layout.shop_order_card_footer, null));
		orderListView.setPullLoadEnable(false);
		orderListView.setPullRefreshEnable(false);
		
		// This overwrites the view initTitleBar stored, so later titleView writes (the discount
		// banner text) go to R.id.title, not to the title bar.
		titleView = (TextView)findViewById(R.id.title);
		
		couponHintView = (TextView)findViewById(R.id.title2);
		couponBannerLayout = (LinearLayout)findViewById(R.id.top);
		couponLayout = (LinearLayout)findViewById(R.id.lin2);	
		tableNumberEdit = (EditText) findViewById(R.id.desknumber);
		remarkEdit = (EditText) findViewById(R.id.beizhu);
		checkBox = (ImageView) findViewById(R.id.checkBox1);
		couponTextView = (TextView) findViewById(R.id.quantext);
		productCountView = (TextView) findViewById(R.id.orderNumber);
		priceView = (TextView) findViewById(R.id.price);
		couponView = (TextView)findViewById(R.id.quan);
		totalPriceView = (TextView) findViewById(R.id.totalprice);
		submitButton = (Button) findViewById(R.id.submit);
		if(orderModel.equals("1")){
			submitButton.setText("支付");
		}else{
			submitButton.setText("提交订单");
		}
		orderAdapter = new OrderListAdapter();

		submitButton.setOnClickListener(this);
		checkBox.setOnClickListener(this);
		orderListView.setOnItemClickListener(new NowOrderItemClickListener(this));
		getCodeButton = (Button) findViewById(R.id.btn_get_code);
		getCodeButton.setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.register_phone);
		codeEdit = (EditText) findViewById(R.id.register_code);
		loginLayout = (LinearLayout) findViewById(R.id.login_dialog);
		// The inline phone login block is shown only to users who are not logged in; onResume
		// hides it after a login.
		if (PrefsUtil.isLoggedIn()) {
			loginLayout.setVisibility(View.GONE);
		} else {
			loginLayout.setVisibility(View.VISIBLE);
		}
	}
	
	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("我的购物车");
		homeImage = (ImageView) findViewById(R.id.gohome_btn);
		homeImage.setVisibility(View.VISIBLE);
		homeImage.setOnClickListener(this);
	}
	
	/**
	 * Fills the price and coupon views and only then removes the loading overlay.
	 */
	@Override
	public void loadData() {
		super.loadData();
		refreshPriceViews();
		
		loadingLayout.setVisibility(View.GONE);
	}

	void initScreenMetrics(){
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
	}

	protected String extraText;
	protected String resultText = "";
	private double discountFactor = 1;
	/**
	 * Submit checks, in order, a non-empty table number, a non-empty cart, login and a bound
	 * phone; each failure shows a message instead of sending. The get-code button validates the
	 * phone and asks whether it is registered; the pay box flips useOnlinePay and asks the handler
	 * to refresh prices.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit:
			if(tableNumberEdit.getText().toString().length()>0){
				if(orderEntities.size()>0){
				    if(PrefsUtil.isLoggedIn()){
				    	if(PrefsUtil.isPhoneBound()){
				    		progressDialog = ProgressDialog.show(MyNowOrderActivity.this,
									null, getResources().getString(R.string.subing), true);
							progressDialog.setCancelable(true);
				    		submitOrder();
				    	}else{
				    		AppUtils.showToast(MyNowOrderActivity.this, "下单请先绑定手机号");
				    		Intent intent = new Intent(context, BindPhoneActivity.class);
					    	startActivity(intent);
				    	}
				    }else{
				    	// A guest with a non-blank phone field goes to requestVerificationCode,
				    	// which posts a registration rather than the order; that request sends
				    	// phoneNumber, which only the get-code branch assigns.
				    	if(!StringUtils.isBlank(phoneEdit.getText().toString())){
							progressDialog = ProgressDialog.show(MyNowOrderActivity.this,
									null, getResources().getString(R.string.subing), true);
							progressDialog.setCancelable(true);
							requestVerificationCode();
						}else{
							AppUtils.showToast(this, "请输入正确的手机号");
						}
				    }
					
				}else{
					showAlert("返回选择几个菜品吧", 0);
				}
			}else{
				showAlert("请填写桌号", 0);
			}
			
			break;
		case R.id.btn_get_code:
			phoneNumber = phoneEdit.getText().toString();
			if (!AppUtils.isMobileNumber(phoneNumber)) {
				AppUtils.showToast(this, "请输入正确的手机号");
			} else {
				progressDialog = ProgressDialog.show(
						MyNowOrderActivity.this,
						null,
						getResources().getString(R.string.subing),
						true);
				progressDialog.setCancelable(true);
				checkUsername(phoneNumber);
			}
			break;
		case R.id.gohome_btn:
		    finish();
			break;	
		case R.id.checkBox1:
			if(!useOnlinePay){
				useOnlinePay = true;
				checkBox.setImageResource(R.drawable.title_pay);
				sendRefreshMessage();
			}else{
				useOnlinePay = false;
				checkBox.setImageResource(R.drawable.title1_kong);
				sendRefreshMessage();
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Sends the order to SubmitOrderCallback2 with what set to MSG_SUBMIT_ORDER. If URLEncoder
	 * throws, the exception is only printed and no request is made.
	 */
	final void submitOrder() {
		Message message = new Message();
		message.what = MSG_SUBMIT_ORDER;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {
			try {
               
				RequestParams params = new RequestParams();
				params.put("shopid", "" + shopId);
				params.put("userid", "" + PrefsUtil.getUserId());
				params.put("mobile", PrefsUtil.getString("usertel", PrefsUtil.getString("usertel", "")));
				params.put("orderno", "");
				params.put("ordertype", "1");
				// buildProductIds fails on an empty list, which onClick rules out before calling
				// here.
				params.put("productids", buildProductIds());
				params.put("tableno", ""+tableNumberEdit.getText().toString());
				params.put("remark", URLEncoder.encode(remarkEdit.getText().toString(), "utf-8"));
				// The count is read back from the label refreshPriceViews writes by stripping its
				// 菜品数: prefix, so the prefix must match in both places.
				params.put("productnum", ""+productCountView.getText().toString().replace("菜品数:", ""));
				params.put("totalprice", ""+getTotalPrice());
				// With discount 1, calcFinalPrice returns subtotal minus voucher, rounded to two
				// decimals; e.g. subtotal 50 and voucher 5 give 45.0, or 50.0 when online pay is
				// off.
				params.put("finalprice", calcFinalPrice(1, useOnlinePay?couponAmount:0)+"");
				// -1 means no voucher; it is sent when online pay is off or no coupon is selected.
				params.put("couponid", useOnlinePay&&selectedCoupon!=null?selectedCoupon.getId():"-1");
				if(discountCoupon==null||discountCoupon.getPrice().equals("")){
					discountFactor = 1;
				}else{
					discountFactor = Double.parseDouble(discountCoupon.getPrice());
				}
				// discountprice comes from calcDiscountAmount, e.g. a 45.0 payable with a coupon
				// price of 90 gives 40.5.
				params.put("discountprice", ""+calcDiscountAmount());
				params.put("discount", discountCoupon!=null?discountCoupon.getPrice():"0");
				RestClient.post(ApiConstants.submitMyProductApi, params, new SubmitOrderCallback2(this, message));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	
	/**
	 * Applies discountCoupon's price as a percentage to the payable total: with discountRate 1,
	 * subtotal 50, voucher 5 and coupon price "90", 45.0 * 90 / 100 = 40.5. Without a coupon the
	 * payable total is returned unchanged; a non-numeric coupon price throws
	 * NumberFormatException.
	 */
	private double calcDiscountAmount() {
		double discountPrice = 0;
		if (discountCoupon != null) {
			discountPrice = calcFinalPrice(discountRate, couponAmount)
					* Double.parseDouble(discountCoupon.getPrice()) / 100;
		} else {
			discountPrice = calcFinalPrice(discountRate, couponAmount);
		}
		return discountPrice;
	}
	
	/**
	 * Joins cart lines as productid*count separated by commas, e.g. product 12 (×2) and product 7
	 * (×1) give "12*2,7*1". Cutting the trailing comma throws on an empty cart.
	 */
	private String buildProductIds(){
		String text = "";
		for (OrderEntity entity : orderEntities) {
			text += entity.getProductid()+"*"+entity.getProductmum()+",";
		}
		text =  text.substring(0,text.length()-1);
		return text;
	}
	
	/**
	 * Posts MSG_REFRESH_PRICE to the handler instead of redrawing directly; NowOrderHandler
	 * decides what follows.
	 */
	void sendRefreshMessage(){
		handler.sendEmptyMessage(MSG_REFRESH_PRICE);
	}

	Dialog alertDialog;
	/**
	 * Shows a centred alert screenWidth - 30 pixels wide and 400 tall that closes on back or on an
	 * outside touch; the window is sized and filled after show().
	 */
	void showAlert(String title, final int position) {
		View dialogView = getLayoutInflater().inflate(
				R.layout.dialog_alert, null);
		alertDialog = new Dialog(this, R.style.MyDialog);
		alertDialog.show();
		alertDialog.getWindow().setGravity(Gravity.CENTER);
		alertDialog.getWindow().setLayout((screenWidth-30), 400);
		alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
		alertDialog.getWindow().setContentView(dialogView);
		bindAlertView(dialogView, title, position);
	}
	
	private void bindAlertView(View dialogView, String title, final int position) {
		TextView titleView = (TextView) dialogView.findViewById(R.id.alerttitle);
		Button sureButton = (Button) dialogView.findViewById(R.id.sure);
		LinearLayout cancleLayout = (LinearLayout) dialogView.findViewById(R.id.lincanle);
		Button cancleButton = (Button) dialogView.findViewById(R.id.canle);
		titleView.setText(title);
		// Only the 确认删除 title keeps the cancel button; every other alert has just the confirm
		// button, whose listener also receives the title and position.
		if(!title.equals("确认删除")){
			cancleLayout.setVisibility(View.GONE);
		}
		sureButton.setOnClickListener(new DeleteConfirmListener(this,title,position));
		cancleButton.setOnClickListener(new CancelDialogListener(this));
	}
	
	
	
	/**
	 * Sums count × unit price over the cart, e.g. 2 × 12.5 + 1 × 8 = 33.0. As a side effect it
	 * resets productCount and sets it to the item total (3 here); non-numeric counts or prices
	 * throw NumberFormatException.
	 */
	public double getTotalPrice() {
		double total = 0;
		productCount = 0;
		for (OrderEntity entity : orderEntities) {
			total += Integer.parseInt(entity.getProductmum())
					* Double.parseDouble(entity.getPrice());
			productCount += Integer.parseInt(entity.getProductmum());

		}
		return total;
	}
	
	/**
	 * Rounds through a DecimalFormat with US symbols, so the text uses a dot and parses back with
	 * Double.parseDouble. A discount of 1 keeps the whole subtotal; any other value is a
	 * percentage, e.g. subtotal 50, discount 90, voucher 5 gives 50 * 90 / 100 - 5 = 40.0. A
	 * voucher above the total gives a negative result.
	 */
	public double calcFinalPrice(double discount, double couponValue) {
		DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
		if (discount == 1) {
			return Double.parseDouble(df.format(getTotalPrice() * discount
					- couponValue));
		} else {
			return Double.parseDouble(df.format(getTotalPrice() * discount
					/ 100 - couponValue));
		}
	}	
	
	/**
	 * Calls refreshCouponViews before drawing the total because that call recomputes couponAmount.
	 * The count label comes last and relies on the productCount set by the getTotalPrice calls
	 * above.
	 */
	public void refreshPriceViews() {
		
		priceView.setText("菜品金额："+"￥"+new DecimalFormat("#0.00").format(getTotalPrice()));
		
		refreshCouponViews();
		
		// The voucher is taken off the shown total only while online pay is ticked.
		if(useOnlinePay){
			totalPriceView.setText(String.format(
					context.getResources().getString(R.string.total),
					new DecimalFormat("#0.00").format(calcFinalPrice(
							discountRate, couponAmount))));
		}else{
			totalPriceView.setText(String.format(
					context.getResources().getString(R.string.total),
					new DecimalFormat("#0.00").format(calcFinalPrice(
							discountRate, 0))));
		}
		
		
		productCountView.setText("菜品数:" + productCount);
	}

	/**
	 * Shows or hides the discount banner, refreshes the claim hint, then picks the best voucher
	 * the subtotal qualifies for and sets couponAmount from it. The voucher applies only when its
	 * shop id equals this shop's and its price is neither blank nor the text "null"; otherwise the
	 * labels show no voucher and couponAmount stays 0.
	 */
	void refreshCouponViews() {
		// 添加折扣信息
		
		
		if(discountCoupon!=null&&!discountCoupon.getPrice().equals("")&&!discountCoupon.getPrice().equals("")){
			couponBannerLayout.setVisibility(View.VISIBLE);
			titleView.setText("手机支付享受"+discountCoupon.getPrice()+"折");
		}else{
			couponBannerLayout.setVisibility(View.GONE);
		}
		
		refreshClaimHint();

		couponAmount = 0;
		if (shopCoupons.size() > 0) {


			// selectedCoupon is reassigned only while shopCoupons is non-empty.
			selectedCoupon = getMatchingShopCoupon();
			if (selectedCoupon != null
					&& selectedCoupon.getShopid().equals(shopId)) {
				if (StringUtils.isNotBlank(selectedCoupon.getPrice())&&!selectedCoupon.getPrice().equals("null")) {
					couponAmount = Double
							.parseDouble(selectedCoupon.getPrice());
					couponTextView.setText("在线支付可使用" + couponAmount + "元代金券");
					couponView.setText("代金券￥"+couponAmount);
				} else {
					couponTextView.setText("暂无代金券");
					couponView.setText("代金券￥0");
				}
			} else {
				couponTextView.setText("暂无代金券");
				couponView.setText("代金券￥0");
			}
		} else {
			couponTextView.setText("暂无代金券");
			couponView.setText("代金券￥0");

		}
		

		// Listeners and the adapter are attached again on every refresh; setAdapter also redraws
		// the cart list.
		couponLayout.setOnClickListener(new FavorableClickListener(this));
		couponBannerLayout.setOnClickListener(new ShopFavorableClickListener(this));
		orderListView.setAdapter(orderAdapter);
	}

	/**
	 * When claimable coupons exist, the hint names the first coupon, by Coupon's natural order,
	 * whose usage threshold is above the subtotal, or else the greatest claimable one. With no
	 * claimable coupons the block is hidden.
	 */
	private void refreshClaimHint() {
		Coupon sheCoupon = getNextClaimableCoupon();

		if (claimableCoupons.size() > 0) {

			couponLayout.setVisibility(View.VISIBLE);
			if (sheCoupon != null) {
				// The shortfall uses limitprice, while selection used limituse; e.g. limitprice
				// 100 and subtotal 60 show 再消费40.00元. A gap of zero or less shows the coupon as
				// claimable now.
				double deta = Double.parseDouble(sheCoupon.getLimitprice()) - getTotalPrice();
				if ( deta> 0) {
					couponHintView.setText("再消费"
							+ new DecimalFormat("#0.00").format(deta)
							+ "元在线支付可领" + sheCoupon.getPrice() + "元优惠券");
				} else {
					couponHintView.setText("在线支付可领取"
							+ sheCoupon.getPrice() + "元代金券");
				}
			} else {
				Coupon coupon2 = getLargestClaimableCoupon();

				if (coupon2 != null) {
					couponHintView.setText("在线支付可领取"
							+ coupon2.getPrice() + "元代金券");
				} else {
					couponHintView.setText("可获得商家优惠券");
				}

			}

		} else {
			couponLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Sorts shopCoupons in place by Coupon's natural order and returns the last one, or null when
	 * the list is empty.
	 */
	private Coupon getLargestShopCoupon() {
		Coupon coupon = null;
		if (shopCoupons.size() > 0) {
			Collections.sort(shopCoupons);
			coupon = shopCoupons.get(shopCoupons.size() - 1);
		}
		return coupon;
	}
	
	private Coupon selectedCoupon;

	/**
	 * Keeps shop coupons whose limituse is non-blank, not "null" and not above the subtotal, then
	 * returns the greatest by natural order, or null when none qualify. The subtotal is recomputed
	 * for each coupon.
	 */
	private Coupon getMatchingShopCoupon() {
		ArrayList<Coupon> coupons = new ArrayList<Coupon>();
		for (Coupon coupon : shopCoupons) {
			if (StringUtils.isNotBlank(coupon.getLimituse())&&!coupon.getLimituse().equals("null")
					&& Double.parseDouble(coupon.getLimituse()) <= getTotalPrice()) {
				coupons.add(coupon);
			}
		}
		Coupon coupon = null;
		if (coupons.size() > 0) {
			Collections.sort(coupons);
			coupon = coupons.get(coupons.size() - 1);
		}
		return coupon;
	}
	
	/**
	 * Counterpart of getMatchingShopCoupon for claimable coupons: keeps those whose limituse is
	 * above the subtotal and returns the least by natural order, or null.
	 */
	private Coupon getNextClaimableCoupon() {
		ArrayList<Coupon> coupons = new ArrayList<Coupon>();
		for (Coupon coupon : claimableCoupons) {
			if (StringUtils.isNotBlank(coupon.getLimituse()) &&!coupon.getLimituse().equals("null")
					&& Double.parseDouble(coupon.getLimituse()) > getTotalPrice()) {
				coupons.add(coupon);
			}
		}
		Coupon coupon = null;
		if (coupons.size() > 0) {
			Collections.sort(coupons);
			coupon = coupons.get(0);
		}
		return coupon;
	}

	/**
	 * Sorts claimableCoupons in place and returns its greatest element, or null when the list is
	 * empty.
	 */
	public Coupon getLargestClaimableCoupon() {
		Coupon coupon = null;
		if (claimableCoupons.size() > 0) {
			Collections.sort(claimableCoupons);
			coupon = claimableCoupons.get(claimableCoupons.size() - 1);
		}
		return coupon;
	}
	
	
	

	/**
	 * Binds each cart entry to a row. Rows are recycled through the OrderItemHolder stored in the
	 * view tag, so a bind writes into views that may still show an earlier entry.
	 */
	public class OrderListAdapter extends BaseAdapter {

		final MyNowOrderActivity activity = MyNowOrderActivity.this;
		@Override
		public int getCount() {
			return orderEntities.size();
		}

		@Override
		public Object getItem(int position) {
			return orderEntities.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			OrderItemHolder holder;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.list_shop_cart_item, null);
				holder = new OrderItemHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (OrderItemHolder) convertView.getTag();
			}

			holder.nameView.setText(orderEntities.get(position).getProductname());
			holder.numberView.setText(orderEntities.get(position).getProductmum());
			holder.priceView.setText(new DecimalFormat("#0.00")
					.format(Double.parseDouble(orderEntities.get(position).getPrice())));
			holder.unitView.setText("/"+orderEntities.get(position).getUnit());
			if (imageLoader != null
					&& !"".equals(orderEntities.get(position).getShoppic())) {
				
				imageLoader.display(holder.shopImage, orderEntities.get(position)
						.getShoppic());
			}

			// 添加点击事件
			holder.addButton.setOnClickListener(new OrderCountIncreaseListener(this, position));
			// New listeners are built on every bind and get the adapter and the row position, so
			// the plus and minus buttons act on that entry.
			holder.subButton.setOnClickListener(new OrderCountDecreaseListener(this, position));
			return convertView;
		}

		public class OrderItemHolder {
			ImageView shopImage;
			TextView nameView;
			TextView priceView;
			TextView unitView;
			TextView numberView;
			ImageView addButton;
			ImageView subButton;

			OrderItemHolder(View rootView) {
				numberView = (TextView) rootView.findViewById(R.id.number);
				shopImage = (ImageView) rootView.findViewById(R.id.shop_img);
				addButton = (ImageView) rootView.findViewById(R.id.add);
				subButton = (ImageView) rootView.findViewById(R.id.sub);
				nameView = (TextView) rootView.findViewById(R.id.shop_name);
				priceView = (TextView) rootView
						.findViewById(R.id.shop_price);
				unitView = (TextView) rootView
						.findViewById(R.id.shop_dw);
			}

		}
		
		
	}
	
	OrderListAdapter orderAdapter;
	/**
	 * When the user comes back logged in while the bind dialog is still open, the dialog is
	 * dismissed and the inline login block hidden. MobclickAgent.onResume pairs with onPause below
	 * for Umeng session tracking.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if(PrefsUtil.isLoggedIn() && bindDialog!=null&&bindDialog.isShowing()){
			
			bindDialog.dismiss();
			loginLayout.setVisibility(View.GONE);
		}
		MobclickAgent.onResume(this);
	}
	
	
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		
	}
	
	protected  String verificationCode;
	private String requestTime;

	
	String phoneNumber;
	ProgressDialog progressDialog;
	/**
	 * Posts a registration: a random password, the device client id, the phone number, the stored
	 * verificationCode and a request timestamp. The reply goes to OrderLoginCallback.
	 */
	private void requestVerificationCode() {

		AppUtils.initDeviceInfo();
		Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {
			RequestParams params = new RequestParams();
			// 新账号各有一个随机密码，不是人人相同的固定值（用户可经找回密码另设）
			params.put("password", UUID.randomUUID().toString());
			params.put("clientid", AppUtils.userId);
			Logger.logTestInfo(TAG, "阿强你哥傻吊："+PrefsUtil.getString("userid","0"));
			params.put("mobile", phoneNumber);
			params.put("verificationCode", verificationCode);
			// The timestamp text uses the device's default locale and keeps the trailing spaces of
			// the pattern.
			requestTime = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss     ")
					.format(new Date(System.currentTimeMillis()));
			params.put("requestCodeTime", requestTime);

			RestClient.post(ApiConstants.registeredApi, params,
					new OrderLoginCallback(this, message));
		}
	}
	
	/**
	 * 获取验证码
	 * **/
	public void requestSmsCode(String phone) {
		// Posts only the phone number to the code endpoint; VerifyCodeCallback2 handles the reply,
		// and offline nothing is sent.
		Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("mobile",phone);// 手机号码

			RestClient.post(ApiConstants.getYzmApi, params,
					new VerifyCodeCallback2(this, message));
		}
	}

	/**
	 * 检查用户名是否注册了
	 */
	public void checkUsername(String str) {
		// Called from the get-code button with the validated phone as username;
		// OrderConfirmCallback receives the reply.
		Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("username", str);
			RestClient.post(ApiConstants.getUserByNameApi, params,
					new OrderConfirmCallback(this, message));
		}
	}
	
	final void showBindDialog() {
		
		// The dialog is three quarters of the screen width with wrapped height, set after show().
		// The yes button goes to LoginClickListener2 and the no button to DialogDismissListener2;
		// onResume closes the dialog once a login has happened.
		bindDialog = new Dialog(this, R.style.dialog);
		View shareView = LayoutInflater.from(this).inflate(R.layout.layout_dialog,
				null);
		bindDialog.setContentView(shareView);
		bindDialog.show();
		
		WindowManager.LayoutParams params = bindDialog.getWindow().getAttributes();
		params.width = AppUtils.getScreenWidth(this) * 3 / 4;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		bindDialog.getWindow().setAttributes(params);
		
		View yesButton = shareView.findViewById(R.id.yes);
		yesButton.setOnClickListener(new LoginClickListener2(this));
		shareView.findViewById(R.id.no).setOnClickListener(new DialogDismissListener2(this));
	}
	
	
	
}

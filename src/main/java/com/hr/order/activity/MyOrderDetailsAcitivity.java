/*
 * Shows one order, chosen by the "orderid" intent extra, as a list of its products framed by a
 * header and footer holding time, prices, status, shop, delivery and logistics data. onCreate
 * binds the views, posts the order id to the receipts endpoint through loadDetails, and then
 * requests the order itself through loadOrder. loadData works from orderDetails and does nothing
 * while it is null. When the order is present, loadData turns it into visible text and decides
 * whether the pay button and the discount, express, recipient and logistics sections show. Clicks
 * dial the shop, open the discount or payment screens, or reload the order.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.OrderDetailsAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.MyOrderDetailsEntity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import org.apache.commons.lang3.StringUtils;

import java.text.DecimalFormat;

public class MyOrderDetailsAcitivity extends BaseActivity implements
		View.OnClickListener {

	public static String TAG = MyActivity.class.getSimpleName();

	private ImageView homeButton;
	private TextView titleView;
	private Button favoriteButton;

	/**
	 * Order entity read by loadData and by the dial branch of onClick; both do nothing while it is
	 * null.
	 */
	MyOrderDetailsEntity orderDetails;
	private OrderDetailsAdapter productAdapter;

	private LinearLayout loadingLayout,discountLayout;

	private XListView detailsListView;
	private View headerView, footerView;

	/**
	 * Taken from the intent, sent with both requests, and passed on to the payment screen.
	 */
	private String orderId;

	Handler handler = new MyOrderDetailsHandler(this);

	private TextView shopNameView;
	private ImageView shopCallButton;
	/**
	 * Passed as the "shopid" extra when the discount bar is tapped.
	 */
	public String shopId;

	private Button payButton;
	private LinearLayout expressLayout;
	private TextView expressFeeView;
	private LinearLayout personLayout;
	private TextView nameView;
	private TextView telView;
	private TextView addressView;
	private LinearLayout logisticsLayout;
	private TextView logisticsCompanyView;
	private TextView logisticsNumberView;
	private TextView logisticsTypeView;
	private TextView discountTipView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_details);
		ActivityStack.getInstance().push(this);

		// getStringExtra returns null when the intent carries no "orderid".
		orderId = getIntent().getStringExtra("orderid");

		initViews();
		loadDetails();

		// Two requests go out at start: loadDetails to the receipts endpoint and loadOrder for the
		// order itself.
		loadOrder();
		
	}

	@Override
	public void initViews() {
		
		initTitleBar();

		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		// Header and footer are inflated without a parent so they can be added to the list; their
		// child views are looked up through them, not through the activity layout.
		headerView = LayoutInflater.from(this).inflate(
				R.layout.list_my_order_datails_header, null);
		footerView = LayoutInflater.from(this).inflate(
				R.layout.list_my_order_datails_footer, null);


		//header
		logisticsLayout=(LinearLayout) headerView.findViewById(R.id.layout_wuliu);
		logisticsCompanyView=(TextView) headerView.findViewById(R.id.wuliu_company);
		logisticsNumberView=(TextView) headerView.findViewById(R.id.wuliu_number);
		logisticsTypeView=(TextView) headerView.findViewById(R.id.wuliu_type);
		
		shopNameView = (TextView) headerView.findViewById(R.id.shop_name);
		shopCallButton = (ImageView) headerView.findViewById(R.id.shop_call);
		shopCallButton.setOnClickListener(this);

		//order
		detailsListView = (XListView) findViewById(R.id.list_my_order_details);
		detailsListView.addHeaderView(headerView);
		detailsListView.addFooterView(footerView);

		// productAdapter is still unset at this point; loadData replaces it with an adapter built
		// from the order's products.
		detailsListView.setAdapter(productAdapter);
		detailsListView.setPullLoadEnable(false);
		detailsListView.setPullRefreshEnable(false);
		
		detailsListView
				.setOnItemClickListener(new MyOrderDetailsItemClickListener(this));
		detailsListView
				.setXListViewListener(new MyOrderDetailsRefreshListener(this));
		
		// The discount tip and the bar around it belong to the activity layout, not the header;
		// tapping the bar opens FavorableActivity.
		discountTipView=(TextView) findViewById(R.id.mTvTitle01);
		
		discountLayout=(LinearLayout) findViewById(R.id.top);
		discountLayout.setOnClickListener(this);
		
		payButton=(Button) findViewById(R.id.pay);
		// Express fee views live in the header and recipient views in the footer; loadData shows
		// them only for delivery orders.
		expressLayout=(LinearLayout) headerView.findViewById(R.id.linex);
		expressFeeView=(TextView) headerView.findViewById(R.id.expressfee);

		personLayout=(LinearLayout) footerView.findViewById(R.id.linperson);
		nameView=(TextView) footerView.findViewById(R.id.name);
		telView=(TextView) footerView.findViewById(R.id.tel);
		addressView=(TextView) footerView.findViewById(R.id.adr);
		
		payButton.setOnClickListener(this);
		
		super.initViews();
	}

	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("订单详情");
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		favoriteButton = (Button) findViewById(R.id.myfavorite);
		homeButton.setVisibility(View.VISIBLE);
		// The favourite button is hidden, but its click handler still reloads the order.
		favoriteButton.setVisibility(View.GONE);
		homeButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.shop_call:
			// The telephone number is dialled unless StringUtils.isBlank rejects it. Otherwise the
			// handphone number is dialled, and if both are rejected nothing happens.
			if (orderDetails == null) {
				break;
			}
			if (StringUtils.isBlank(orderDetails.telephone)) {
				if (StringUtils.isBlank(orderDetails.handphone)) {

				} else {
					AppUtils.dialPhone(this, orderDetails.handphone);
				}
			}else {
				AppUtils.dialPhone(this, orderDetails.telephone);
			}
			break;
		case R.id.top:
			// Opens FavorableActivity with shopId, which stays null unless it is set from outside
			// this class.
			Intent intentDiscount=new Intent();
			intentDiscount.putExtra("shopid",shopId);
			intentDiscount.setClass(this,FavorableActivity.class);
			startActivity(intentDiscount);
			break;
		case R.id.myfavorite:
			// Reloads only when the order id is neither null nor empty.
			if (orderId != null && !orderId.equals("")) {
				loadOrder();
			}
			break;
		case R.id.pay:
			// Blank order ids are ignored; otherwise the payment screen receives the same id under
			// "orderid".
			if(StringUtils.isNotBlank(orderId)){
				Intent intent=new Intent();
				intent.putExtra("orderid",	orderId);
				intent.setClass(this,SelectPaymentActivity.class);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Requests the details of the current order.
	 */
	public void loadOrder() {
		Message msg = new Message();
		// On the online path what stays 1 and the message travels with the response handler.
		msg.what = 1;
		if (NetworkUtil.isNetworkAvailable(getApplicationContext()) == false) {
			msg.what = 0;
			// The handler takes only 1000, so the offline case is shown here.
			loadingLayout.setVisibility(View.GONE);
			AppUtils.showToast(this, "请检查您的网络!");
		} else {
			RequestParams params = new RequestParams();
			// Sends the order id together with the stored token and user id.
			params.put("orderid", orderId);
			params.put("token", PrefsUtil.getToken());
			params.put("userid", PrefsUtil.getUserId());

			RestClient.post(ApiConstants.getProductInfoApi, params,
					new MyOrderDetailsResponseHandler(this, msg));

		}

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

	@Override
	public void loadData() {
		super.loadData();
		
		if (orderDetails != null) {
			
			// A new adapter is built from the products on every call, replacing whatever the list
			// held before.
			productAdapter = new OrderDetailsAdapter(this,orderDetails.products);
			detailsListView.setAdapter(productAdapter);

			bindHeaderInfo();
			
			double totalPrice = Double.parseDouble(orderDetails.totalprice);
			double finalPrice = Double.parseDouble(orderDetails.finalprice);
			double erfPrice = Double.parseDouble(orderDetails.expressfee);
			// The voucher amount is how far goods price plus express fee is from the final price.
			// For example, total 50.00, fee 5.00 and final 48.00 give 7.00. parseDouble throws if
			// any of these strings is not a number.
			double mf = Math.abs(totalPrice+erfPrice- finalPrice);
			
			// "#.00" always prints two decimals and no leading zero, so 0.5 shows as ".50" and 7
			// as "7.00".
			DecimalFormat df = new DecimalFormat("#.00");
			
			// Model "1" uses payment status names and shows pay for status "0"; model "2" uses
			// confirm status names and shows pay for status "1".
			if(orderDetails.model.equals("1")){
				((TextView) headerView.findViewById(R.id.order_state)).setText(AppConstants.paymentStatusNames.get(orderDetails.orderstatus));
				if(orderDetails.orderstatus.equals("0"))
					payButton.setVisibility(View.VISIBLE);
			}
			if(orderDetails.model.equals("2")){
				((TextView) headerView.findViewById(R.id.order_state)).setText(AppConstants.confirmStatusNames.get(orderDetails.orderstatus));
				if(orderDetails.orderstatus.equals("1"))
					payButton.setVisibility(View.VISIBLE);
			}
			
			// Only a positive difference shows the voucher note; an exact match clears the text.
			if (mf > 0) {
				((TextView) headerView.findViewById(R.id.textView4)).setText("(代金券:"
						+ df.format(mf)+" )");
			}else {
				((TextView) headerView.findViewById(R.id.textView4)).setText("");
			}
			
			// With isDiscount "1", the header discount note is hidden or filled according to model
			// and status; otherwise the whole discount bar is hidden.
			if(orderDetails.isDiscount.equals("1")){
				if(orderDetails.model.equals("1")){
					
					if(orderDetails.orderstatus.equals("0")){
						discountTipView.setText("手机支付享受"+orderDetails.discount+"折优惠。");
						((TextView) headerView.findViewById(R.id.shop_discount)).setVisibility(View.GONE);
					}
					if(orderDetails.orderstatus.equals("1")){
						((TextView) headerView.findViewById(R.id.shop_discount)).setText("( 手机折扣享"+orderDetails.discount+"折)");
					}
					
				}
				if(orderDetails.model.equals("2")){
					if(orderDetails.orderstatus.equals("1")){
						((TextView) headerView.findViewById(R.id.shop_discount)).setVisibility(View.GONE);
					}
					if(orderDetails.orderstatus.equals("2")){
						((TextView) headerView.findViewById(R.id.shop_discount)).setText("( 手机折扣享"+orderDetails.discount+"折)");
					}
				}
				// Sets the tip for every model and status, so the tip always shows whenever
				// isDiscount is "1".
				discountTipView.setText("手机支付享受"+orderDetails.discount+"折优惠。");
			}else {
				discountLayout.setVisibility(View.GONE);
			}
			
			// Type "4" with isdelivery 1 is treated as a delivery order: the final price is shown,
			// the discount bar is hidden, and the express and recipient sections appear.
			if (orderDetails.ordertype.equals("4")
					&& orderDetails.isdelivery == 1) {
				((TextView) headerView.findViewById(R.id.textView2)).setText(
						"￥" + orderDetails.finalprice);
				discountLayout.setVisibility(View.GONE);
				((TextView) headerView.findViewById(R.id.textView2Totalprice))
						.setText("( 商品金额：￥" + orderDetails.totalprice);
				expressLayout.setVisibility(View.VISIBLE);
				personLayout.setVisibility(View.VISIBLE);
				expressFeeView.setText(" 运费："+orderDetails.expressfee+")");

				nameView.setText(orderDetails.shippingname);
				telView.setText(orderDetails.shippingphone);
				addressView.setText(orderDetails.shippingaddress);
				
				String status;
				// isdelivery is already 1 inside this branch, so the delivery status names are the
				// ones chosen here.
				if (orderDetails.isdelivery == 1) {
					 status = AppConstants.deliveryStatusNames.get(orderDetails.orderstatus);
					((TextView) headerView.findViewById(R.id.order_state))
					.setText(status);
				} else {
					 status = AppConstants.payStatusNames.get(orderDetails.orderstatus);
					((TextView) headerView.findViewById(R.id.order_state))
					.setText(status);
				}
				
				// Pay button and logistics follow the status name. "Awaiting payment" with paytype
				// "0" shows pay and hides logistics, and paytype "2" leaves both unchanged.
				// "Delivered" shows logistics: a self-delivery remark for logisticstype "1",
				// company and tracking number for "2", and otherwise hides both. Any other status
				// hides both.
				if(status.equals("待支付")){
					if(orderDetails.paytype.equals("0")){
						payButton.setVisibility(View.VISIBLE);
						logisticsLayout.setVisibility(View.GONE);
					}else if(!orderDetails.paytype.equals("2")){
						payButton.setVisibility(View.GONE);
						logisticsLayout.setVisibility(View.GONE);
					}
				}else if(status.equals("已送货")){
					payButton.setVisibility(View.GONE);
					logisticsLayout.setVisibility(View.VISIBLE);
					if(orderDetails.logisticstype.equals("1")){
						//自配送
						logisticsTypeView.setText("物流备注：");
						logisticsCompanyView.setText("卖家亲自送货上门");
						logisticsNumberView.setText(orderDetails.logisticsremark);
					}else if(orderDetails.logisticstype.equals("2")){
						//物流
						logisticsTypeView.setText("物流单号：");
						logisticsCompanyView.setText(orderDetails.logisticscompany);
						logisticsNumberView.setText(orderDetails.logisticsno);
					}else {
						payButton.setVisibility(View.GONE);
						logisticsLayout.setVisibility(View.GONE);
					}
				}else {
					payButton.setVisibility(View.GONE);
					logisticsLayout.setVisibility(View.GONE);
				}
				
			} else {
				((TextView) headerView.findViewById(R.id.textView2Totalprice))
				.setText("( 商品金额：￥" + orderDetails.totalprice+")");
				// Non-delivery orders show the goods price, hide the express, recipient and
				// logistics sections, and show pay only when the delivery status name is "awaiting
				// payment".
				expressLayout.setVisibility(View.GONE);
				personLayout.setVisibility(View.GONE);
				
				((TextView) headerView.findViewById(R.id.order_state))
				.setText(AppConstants.deliveryStatusNames.get(orderDetails.orderstatus));
				
				if(AppConstants.deliveryStatusNames.get(orderDetails.orderstatus).equals("待支付")){
					payButton.setVisibility(View.VISIBLE);
				}
				
				logisticsLayout.setVisibility(View.GONE);
			}
			
			// For type "1" orders the status text is set again, and for model "2" pay visibility
			// too, overriding the earlier blocks.
			if(orderDetails.ordertype.equals("1")){
				if(orderDetails.model.equals("1")){
					((TextView) headerView.findViewById(R.id.order_state))
					.setText(AppConstants.paymentStatusNames.get(orderDetails.orderstatus));
				}else if(orderDetails.model.equals("2")){
					((TextView) headerView.findViewById(R.id.order_state))
					.setText(AppConstants.confirmStatusNames.get(orderDetails.orderstatus));
					if(orderDetails.orderstatus.equals("1")){
						payButton.setVisibility(View.VISIBLE);
					}else {
						payButton.setVisibility(View.GONE);
					}
				}
			}
			
			shopNameView.setText(orderDetails.shopname);

			// The loading overlay and refresh state are only cleared when there was an order to
			// show.
			loadingLayout.setVisibility(View.GONE);
			stopRefreshing();
		}
	}

	/**
	 * Fills creation time, order number and item count. For type "4" orders the third line shows
	 * the remark when isdelivery is 1 and is hidden otherwise; other types show the table number
	 * there. The price shows discountprice unless it is "", "0" or "0.00", in which case
	 * finalprice is shown; for delivery orders loadData later sets this price to finalprice
	 * anyway.
	 */
	private void bindHeaderInfo() {
		((TextView) headerView.findViewById(R.id.TextView02)).setText("下单时间："
				+ orderDetails.createtime);
		((TextView) headerView.findViewById(R.id.TextView01))
				.setText("单号：" + orderDetails.orderno);
		if (orderDetails.ordertype.equals("4")) {
			if (orderDetails.isdelivery == 1) {
				((TextView) headerView.findViewById(R.id.TextView01Table))
						.setText("备注：" + orderDetails.remark);
			}else{
				((TextView) headerView.findViewById(R.id.TextView01Table)).setVisibility(View.GONE);
			}
		} else {
			((TextView) headerView.findViewById(R.id.TextView01Table))
					.setText("桌号：" + orderDetails.tableno);
		}
		((TextView) headerView.findViewById(R.id.textView1)).setText("共"
				+ orderDetails.productnum + "份商品");
		if (orderDetails.discountprice.equals("")||orderDetails.discountprice.equals("0")||orderDetails.discountprice.equals("0.00")) {
			((TextView) headerView.findViewById(R.id.textView2)).setText("￥"
					+ orderDetails.finalprice);
		} else {
			((TextView) headerView.findViewById(R.id.textView2)).setText("￥"
					+ orderDetails.discountprice);
		}
		
	}

	/**
	 * Ends the refresh and load-more states of the details list and sets its label to the "just
	 * now" text.
	 */
	private void stopRefreshing() {
		detailsListView.stopRefresh();
		detailsListView.stopLoadMore();
		detailsListView.setRefreshTime("刚刚");
	}

	/**
	 * Posts only the order id to the receipts endpoint with MyOrderDetailsCallback; when offline
	 * it sends nothing.
	 */
	private void loadDetails() {
		Message msg = new Message();
		if (NetworkUtil.isNetworkAvailable(getApplicationContext()) == false) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("orderid", "" + orderId);
			RestClient.post(ApiConstants.alertReceiptsApi, params,
					new MyOrderDetailsCallback(this));

		}
	}
}

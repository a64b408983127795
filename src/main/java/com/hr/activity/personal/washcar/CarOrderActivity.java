/*
 * Lists the user's orders for one industry id taken from the launching intent, with a horizontal
 * row of status filter tabs above a pull-to-refresh order list. loadOrders posts the industry id,
 * token, status filter and page number to the server and hands a prepared Message to
 * CarOrderListCallback, or sends it straight to the handler when offline. pageNo, orderStatus and
 * orderArrayListModel are shared between loading, refreshing and paging: onRefresh resets the page
 * to 1 and clears the model before loading, and finishRefresh turns on load-more once the model
 * holds more than four orders. OrderAdapter draws each order and chooses its buttons from the
 * numeric status, giving every click listener the adapter and the order so it can reach the pay,
 * cancel and delete helpers.
 */
package com.hr.activity.personal.washcar;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.devsmart.android.ui.HorizontalListView;
import com.hr.DHotelApplication;
import com.hr.base.BaseActivity;
import com.hr.entity.personaltailor.Order;
import com.hr.entity.personaltailor.po.PtOrderDetails;
import com.hr.image.OrderArrayListModel;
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
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

import org.apache.commons.lang3.StringUtils;

public class CarOrderActivity extends BaseActivity implements View.OnClickListener,
		XListView.OnXListViewListener {
	private TextView titleView;

	private ImageView homeButton;

	private HorizontalListView statusList;
	/**
	 * Width of one status tab in pixels, a quarter of the screen width, so four of the six tabs
	 * are visible at once and the rest scroll.
	 */
	private int itemWidth;
	/**
	 * Read from the "industryid" extra (0 when absent); it picks the title text and is sent with
	 * every list request.
	 */
	private int industryId;
	OrderAdapter orderAdapter;

	XListView orderListView;

	LinearLayout loadingLayout;
	StatusAdapter statusAdapter;
	IWXAPI wxApi;
	/**
	 * When the "FLAGPROJECT" extra is true, the home button is hidden in initTitle.
	 */
	private boolean isProjectFlag;
	private DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * Tab labels in display order; StatusAdapter reads this array for both its count and its
	 * labels.
	 */
	private String[] statusNames = new String[] { "全部", "待付款", "已付款", "待评价",
			"已完成", "已关闭" };
	/**
	 * Receives the Message that loadOrders sends when there is no network.
	 */
	Handler handler = new CarOrderHandler(this);
	/**
	 * Null after onRefresh until a response sets it; finishRefresh reads its data size to decide
	 * whether to enable load-more.
	 */
	protected OrderArrayListModel orderArrayListModel;
	protected String tag = "MyNailArtOrderActivity";
	/**
	 * One-based page sent as "pageno"; onRefresh resets it to 1 and onLoadMore adds one.
	 */
	int pageNo = 1;
	/**
	 * Sent unchanged as the "status" parameter; it stays -1 until other code changes it.
	 */
	int orderStatus = -1;
   /**
    * Shown while WeChat pay starts and dismissed in onPause if it is still showing.
    */
   public ProgressDialog progressDialog;
   Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nail_art_order);
		ActivityStack.getInstance().push(this);
		industryId = getIntent().getIntExtra("industryid", 0);
		
		isProjectFlag = getIntent().getBooleanExtra("FLAGPROJECT", false);
		// The WeChat API is created and registered with the app id here, before any payment can be
		// started from the list.
		wxApi = WXAPIFactory.createWXAPI(this, AppConstants.wxAppId, false);
		wxApi.registerApp(AppConstants.wxAppId);
		context = this;
		// Views are bound before the first load, so loading and response handling can use them.
		initViews();
		loadOrders();

	}

	@Override
	public void initViews() {
		initTitle();
		// Must run before the status adapter draws, because getView sizes each tab with itemWidth.
		initMetrics();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		statusList = (HorizontalListView) findViewById(R.id.hlistview);
		statusAdapter = new StatusAdapter();
		statusList.setAdapter(statusAdapter);
		statusList.setOnItemClickListener(new CarOrderFilterClickListener(
				this));

		orderListView = (XListView) findViewById(R.id.listview);

		orderListView.setPullRefreshEnable(true);
		// Load-more stays off until finishRefresh sees more than four orders.
		orderListView.setPullLoadEnable(false);
		orderListView.setOnItemClickListener(new CarOrderItemClickListener(
				this));
		orderListView.setXListViewListener(this);
		super.initViews();
	}

	private void initTitle() {
		titleView = (TextView) findViewById(R.id.title_name);
		// Industry ids 1 to 4 each have their own title; any other id, including the default 0,
		// gets the generic title.
		if (industryId == 1) {
			titleView.setText("约美甲订单");
		} else if (industryId == 2) {
			titleView.setText("约摄影订单");
		} else if (industryId == 3) {
			titleView.setText("约推拿订单");
		} else if (industryId == 4) {
			titleView.setText("约洗车订单");
		} else {
			titleView.setText("订制订单列表");
		}

		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setOnClickListener(new CarOrderCloseListener(this));
		if (isProjectFlag) {
			homeButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.nail_Art:
			intent.setClass(this, CarOrderActivity.class);
			startActivity(intent);
			break;
		}
	}

	private void initMetrics() {
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Integer division, so a 1080-pixel-wide screen gives tabs 270 pixels wide.
		itemWidth = metrics.widthPixels / 4;
	}

	/**
	 * Sends the current filter and page to the server. Without a network msg.what is set to 0 and
	 * the message goes to handler instead. Other result handling happens in CarOrderListCallback.
	 */
	public void loadOrders() {
		Message msg = new Message();
		// what starts at 1 for the online path and changes to 0 only when the network is missing.
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			params.put("industryId", industryId + "");
			params.put("token", PrefsUtil.getToken());
			params.put("status", orderStatus + "");
			params.put("pageno", pageNo + "");
			// The page size is fixed at 100 orders per request.
			params.put("pagesize", 100 + "");
			RestClient.post("personaltailor/orderPage",
					params, new CarOrderListCallback(this, msg));
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		refreshOnRestart();
	}

	/**
	 * Shows the loading overlay again and reloads from page 1 whenever the activity comes back
	 * from the stopped state.
	 */
	final void refreshOnRestart() {
		loadingLayout.setVisibility(View.VISIBLE);
		onRefresh();
	}

	/**
	 * Binds the order list given to the constructor to list rows and keeps the pay, cancel and
	 * delete helpers that the row listeners call.
	 */
	class OrderAdapter extends BaseAdapter {

		final CarOrderActivity activity = CarOrderActivity.this;
		ArrayList<Order> orders;
		private FinalBitmap bitmapLoader;
		private Bitmap defaultBitmap;

		@Override
		public Object getItem(int position) {
			return getOrder(position);
		}

		@Override
		public int getCount() {
			return orders.size();
		}

		OrderAdapter(Context context, ArrayList<Order> orders) {
			this.orders = orders;
			// One image loader per adapter; defaultBitmap is passed as both the loading image and
			// the failure image.
			bitmapLoader = FinalBitmap.create(context);
			defaultBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.img_chat_error);
		}

		public Order getOrder(int position) {
			return orders.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			OrderViewHolder holder;

			// Rows are recycled, so each status branch below sets the visibility of both buttons
			// itself instead of trusting the recycled state.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(parent
						.getContext());
				convertView = inflater.inflate(R.layout.list_nail_art_ite, null);
				holder = new OrderViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (OrderViewHolder) convertView.getTag();
			}

			final Order order = orders.get(position);

			if (StringUtils.isNotBlank(order.getShowpic())) {
				holder.picView.setVisibility(View.VISIBLE);
				bitmapLoader.display(holder.picView, order.getShowpic(), defaultBitmap,defaultBitmap);
			} else {
				holder.picView.setVisibility(View.GONE);
			}
			holder.nameView.setText("服务人员："+ order.getArtificerName());

			holder.statusView.setText(AppConstants.orderStatusNames.get(""+order.getStatus()));

			// Status 0 shows only a delete button; statuses 7, 8 and 9 hide both buttons.
			if (order.getStatus().shortValue() == 0) {
				
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.actionButton.setVisibility(View.GONE);
				holder.cancelButton.setText("删除订单");
				holder.cancelButton.setOnClickListener(new CarOrderDeleteClickListener(this,order));

			} else if (order.getStatus().shortValue() == 1) {// 未支付
				
				
				holder.cancelButton.setText("取消订单");
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.actionButton.setText("去支付");

				holder.actionButton.setOnClickListener(new CarOrderAffirmClickListener(this,order));
				holder.cancelButton.setOnClickListener(new CarOrderCancelClickListener(this,order));

			} else if (order.getStatus().shortValue() == 2 || order.getStatus().shortValue() == 3) {
				
				
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.cancelButton.setText("取消订单");
				holder.actionButton.setVisibility(View.GONE);

				holder.cancelButton.setOnClickListener(new CarOrderCancelConfirmListener(this,order));

			} else if (order.getStatus().shortValue() == 4) { 
				
				
				// For status 4 the extra-charge pay button appears only when the order has more
				// than one detail entry, for example two entries give a visible button and one
				// entry hides it; the listener is attached in both cases.
				if(order.getDetailsList().size()>1){
					holder.actionButton.setText("附加费支付");
					holder.actionButton.setVisibility(View.VISIBLE);
				}else{
					holder.actionButton.setVisibility(View.GONE);
				}
				holder.cancelButton.setVisibility(View.GONE);
				holder.actionButton.setOnClickListener(new CarOrderDetailsClickListener(this,order));

			} else if (order.getStatus().shortValue() == 5) {// 待评价
				
				
				holder.cancelButton.setVisibility(View.GONE);
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.actionButton.setText("去评价");
				holder.actionButton.setOnClickListener(new CarOrderCommentClickListener(this,order));

			} else if (order.getStatus().shortValue() == 6) {// 已完成
				
				
				// For status 6 the view-comments button is hidden, though its text and listener
				// are still set.
				holder.actionButton.setVisibility(View.GONE);
				holder.actionButton.setText("查看评价");
				holder.cancelButton.setText("删除订单");
				holder.cancelButton.setVisibility(View.VISIBLE);

				holder.actionButton.setOnClickListener(new CarOrderCommentListClickListener(this,order));
				holder.cancelButton.setOnClickListener(new CarOrderDeleteDialogListener(this,order));

			} else if (order.getStatus().shortValue() == 7) {
				
				
				holder.cancelButton.setVisibility(View.GONE);
				holder.actionButton.setVisibility(View.GONE);
			} else if (order.getStatus().shortValue() == 8) {
				
				
				holder.cancelButton.setVisibility(View.GONE);
				holder.actionButton.setVisibility(View.GONE);
			} else if (order.getStatus().shortValue() == 9) {
				
				
				holder.cancelButton.setVisibility(View.GONE);
				holder.actionButton.setVisibility(View.GONE);
			}

			// The first detail entry supplies title, price, surcharge and quantity, so every order
			// needs at least one entry in its details list.
			holder.titleView.setText(order.getDetailsList().get(0)
					.getProjectName());
			holder.priceView.setText("￥" + order.getDetailsList().get(0).getProjectPrice());
			holder.timeView.setText("" + order.getServiceTimeStr());
			// The address is set only when the car info and its address are present; otherwise the
			// text is not changed.
			if(order.getCarInfo() != null && order.getCarInfo().getAddress() != null){
				holder.addressView.setText(order.getCarInfo().getAddress());
			}
			holder.surchargeView.setText("附加费：￥"
					+ order.getDetailsList().get(0).getProjectPriceSurcharge());

			holder.numberView.setText("数量：" +order.getDetailsList().get(0).getProjectNumber());
			holder.totalPriceView.setText("￥" + order.getAmountOrder());
			return convertView;
		}

		class OrderViewHolder {
			ImageView picView;
			TextView nameView;
			TextView statusView;

			TextView titleView;
			TextView priceView;
			TextView timeView;
			TextView addressView;
			TextView surchargeView;
			TextView numberView;
			TextView totalPriceView;

			Button cancelButton;
			Button actionButton;

			OrderViewHolder(View convertView) {
				picView = (ImageView) convertView.findViewById(R.id.showpic);
				nameView = (TextView) convertView.findViewById(R.id.person_name);
				statusView = (TextView) convertView.findViewById(R.id.order_statue);
				titleView = (TextView) convertView.findViewById(R.id.title_name);
				priceView = (TextView) convertView.findViewById(R.id.price);
				timeView = (TextView) convertView.findViewById(R.id.time);
				addressView = (TextView) convertView.findViewById(R.id.address);
				surchargeView = (TextView) convertView
						.findViewById(R.id.additional_charge);
				numberView = (TextView) convertView.findViewById(R.id.number);
				totalPriceView = (TextView) convertView
						.findViewById(R.id.all_price);
				cancelButton = (Button) convertView.findViewById(R.id.canle);
				actionButton = (Button) convertView
						.findViewById(R.id.btn_orderstate);
			}
		}
		/**
		 * Checks that the WeChat package is installed, shows a cancelable progress dialog, then
		 * requests prepay with the detail's order id and its own id as the surcharge id.
		 */
		protected void startWeixinPay(PtOrderDetails details) {
			if(AppUtils.isPackageInstalled(context, "com.tencent.mm")){
				progressDialog = ProgressDialog.show(context, null, "启动微信支付,稍等...", true);
				progressDialog.setCancelable(true);
				requestWeixinPay(details.getOrderid()+"",details.getId()+"");
		}else{
			AppUtils.showToast(context, "您未安装微信");
		}
		}
		
		/**
		 * When offline only msg.what changes to 0 and no request is made; otherwise
		 * CarOrderPayCallback gets the adapter, the order id and the message.
		 */
		public void requestWeixinPay(String orderid, String surchargeId) {
			Message msg = new Message();
			msg.what = 1;

			if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
				msg.what = 0;
			} else {
				RequestParams params = new RequestParams();
				params.put("orderid", orderid);
				params.put("surchargeid", surchargeId);
				
				// The agent id comes from the application meta-data key "AGENTID", with 0 when the
				// key is missing.
				params.put("agentid", DHotelApplication.getAppInfo().metaData.getInt("AGENTID", 0)+"");
				RestClient.postWithParams(ApiConstants.prepayPersonalTailorUrl,
						params, new CarOrderPayCallback(this,orderid,msg));
			}

		}
		
		 /**
		  * action 1 words the dialog as a delete and any other value as a cancel; confirming
		  * passes the order id and action to CarOrderDeleteConfirmListener.
		  */
		 protected void confirmDelete(final Integer orderId,final int action) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setTitle("请确认");
				dialog.setMessage("是否"+(action == 1 ? "删除" : "取消")+"此订单？");
				dialog.setPositiveButton("确认", new  CarOrderDeleteConfirmListener(this, orderId, action));
				dialog.setNegativeButton("取消", null);
				dialog.show();
			}
			protected void cancelOrDeleteOrder(int orderId,final int action) {

				Message msg = new Message();
				if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
					msg.what = 0;
				} else {
					RequestParams params = new RequestParams();
					params.put("token", PrefsUtil.getToken());
					params.put("orderId", orderId + "");
					// action 0 calls the cancel endpoint and any other value calls the delete
					// endpoint, matching confirmDelete where 1 means delete.
					RestClient.post(action == 0 ? "personaltailor/orderCancel"
							: "personaltailor/orderDelete", params,
							new CarOrderCancelCallback(this, action, msg));

				}
			}
	}

	/**
	 * Draws the status tabs and remembers which one is selected; setSelected redraws them so the
	 * highlight moves.
	 */
	class StatusAdapter extends BaseAdapter {

		int selectedIndex = 0;

		public void setSelected(int selectedIndex) {
			this.selectedIndex = selectedIndex;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return statusNames.length;
		}

		@Override
		public Object getItem(int position) {
			return statusNames[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			StatusViewHolder holder = null;
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(parent
						.getContext());
				convertView = inflater.inflate(R.layout.order_statue_item, null);
				holder = new StatusViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (StatusViewHolder) convertView.getTag();
			}
			// The selected tab gets the accent colour and the underline drawable; other tabs only
			// have their text colour reset to black.
			if (selectedIndex == position) {
				holder.titleView.setTextColor(getResources().getColor(
						R.color.person_stylecolor));
				holder.indicatorView.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.order_nav_line));
			} else {
				holder.titleView.setTextColor(getResources().getColor(
						android.R.color.black));
			}
			// Every tab gets the same fixed width, so the row scrolls evenly.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
			holder.titleView.setLayoutParams(params);
			holder.titleView.setText(statusNames[position]);
			return convertView;
		}

		class StatusViewHolder {
			TextView titleView = null;
			ImageView indicatorView = null;

			StatusViewHolder(View convertView) {
				titleView = (TextView) convertView.findViewById(R.id.title);
				indicatorView = (ImageView) convertView
						.findViewById(R.id.imageView1);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// The pay progress dialog is closed when the activity pauses, so it does not stay on
		// screen over the next activity.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

	}

	@Override
	public void onRefresh() {
		// Resets paging before loading so the first page replaces the current list.
		pageNo = 1;
		orderArrayListModel = null;
		loadOrders();
	}

	@Override
	public void onLoadMore() {
		// Requests the next page with the same status filter and page size.
		pageNo += 1;
		loadOrders();
	}

	/**
	 * Stops both list animations, stamps the refresh label and hides the overlay; load-more is
	 * turned on when the model holds five or more orders and is not turned off here again.
	 */
	final void finishRefresh() {
		orderListView.stopRefresh();
		orderListView.stopLoadMore();
		orderListView.setRefreshTime("刚刚");
		loadingLayout.setVisibility(View.GONE);
		if (orderArrayListModel != null) {
			if (orderArrayListModel.data.size() > 4) {
				orderListView.setPullLoadEnable(true);
			}

		}
	}
	
	}

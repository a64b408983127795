/*
 * Shows the user's orders for one industry as a pull-to-refresh list, with a horizontal row of six
 * status tabs above it. loadOrders posts the token, industry id, current status filter and page
 * number to the order-page endpoint, and hands the reply and a Message for the activity's handler
 * to OrderListCallback. The fields status, pageNo, orders and orderData carry state between these
 * calls. OrderAdapter turns each order's status code into which of two row buttons show and what
 * they do, and also holds the WeChat prepay request and the cancel/delete request with its
 * confirmation dialog. The list reloads in onResume, and onRestart adds a refresh of its own.
 */
package com.hr.activity.mypersonal;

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
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

import org.apache.commons.lang3.StringUtils;

public class MyNailArtOrderActivity extends BaseActivity implements
		View.OnClickListener, XListView.IXListViewListener {

	private ImageView gohomeButton;
	private TextView titleView;

	/**
	 * A quarter of the screen width in pixels, set by initColumnWidth and used by StatusAdapter as
	 * each tab's width. For example, a 1080-pixel-wide screen gives 270, so four of the six tabs
	 * fit at once.
	 */
	private int columnWidth;
	private DisplayMetrics metrics = new DisplayMetrics();

	private HorizontalListView statusList;
	StatusAdapter statusAdapter;

	/**
	 * Parsed result of the last load. onRefresh sets it to null, and onLoadFinished enables
	 * pull-to-load-more only when it is non-null with more than four entries.
	 */
	protected OrderArrayListModel orderData;
	private int industryId;

	IWXAPI wxApi;
	XListView orderList;
	LinearLayout loadingLayout;

	Context activityContext;
	public ProgressDialog progressDialog;

	/**
	 * Order rows kept by the activity; onResume empties it before each reload.
	 */
	ArrayList<Order> orders = new ArrayList<Order>();

	OrderAdapter orderAdapter;
	Handler handler = new MyNailArtOrderHandler(this);
	protected String TAG = "MyNailArtOrderActivity";

	/**
	 * Status filter sent with each request. It starts at -1 and is sent unchanged until something
	 * else assigns it.
	 */
	int status = -1;
	/**
	 * Page number for the request. onRefresh resets it to 1 and onLoadMore increments it before
	 * loading.
	 */
	int pageNo = 1;
	private boolean isProject;

	/**
	 * Labels of the six tabs in display order. StatusAdapter's count and items come straight from
	 * this array, and index 0 starts selected.
	 */
	private String[] statusNames = new String[] { "全部", "待付款", "已付款", "待评价",
			"已完成", "已关闭" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nail_art_order);
		ActivityStack.getInstance().push(this);

		// isProject must be read before initViews, since initTitleBar uses it to decide whether to
		// hide the home button.
		Intent intent = getIntent();
		industryId = intent.getIntExtra("industryid", 0);
		isProject = intent.getBooleanExtra("FLAGPROJECT", false);
		// The WeChat API object is created and registered with the configured app id once per
		// activity creation.
		wxApi = WXAPIFactory.createWXAPI(this, AppConstants.wxAppId, false);
		wxApi.registerApp(AppConstants.wxAppId);
		activityContext = this;
		initViews();
	}

	@Override
	protected void onResume() {
		// Clearing before loadOrders keeps rows from the previous visit out of the new load; on an
		// empty list the clear is skipped.
		if (orders.size() > 0) {
			orders.clear();
		}
		loadOrders();
		super.onResume();
	}

	@Override
	public void initViews() {
		initTitleBar();
		// Must come before setAdapter on the status list, because StatusAdapter.getView sizes each
		// tab from columnWidth.
		initColumnWidth();

		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		statusList = (HorizontalListView) findViewById(R.id.hlistview);
		statusAdapter = new StatusAdapter();
		statusList.setAdapter(statusAdapter);
		statusList.setOnItemClickListener(new OrderFilterItemClickListener(this));

		orderList = (XListView) findViewById(R.id.listview);
		// Pull-to-refresh is on from the start, but load-more stays off until onLoadFinished sees
		// more than four results.
		orderList.setPullRefreshEnable(true);
		orderList.setPullLoadEnable(false);
		orderList.setOnItemClickListener(new OrderItemClickListener(this));
		// Registers this activity's onRefresh and onLoadMore as the list's pull handlers.
		orderList.setXListViewListener(this);
		super.initViews();
	}

	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("订单");
		gohomeButton = (ImageView) findViewById(R.id.gohome_btn);
		gohomeButton.setOnClickListener(new CloseClickListener(this));
		if (isProject) {
			gohomeButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		// Only the nail_Art id is handled, and it opens a fresh instance of this same activity;
		// any other id does nothing.
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.nail_Art:
			intent.setClass(this, MyNailArtOrderActivity.class);
			startActivity(intent);
			break;
		}
	}

	private void initColumnWidth() {
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		columnWidth = metrics.widthPixels / 4;
	}

	public void loadOrders() {

		// what starts at 1 for a request that is sent, and this same Message goes to the callback.
		Message msg = new Message();
		msg.what = 1;

		// With no network the method returns before posting a request, so it closes the loading
		// views itself and sends what 0 for the handler's no-network notice.
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			onLoadFinished();
			handler.sendMessage(msg);
			return;
		}

		RequestParams params = new RequestParams();
		params.put("industryId", "" + industryId);
		params.put("token", PrefsUtil.getToken());
		params.put("status", "" + status);
		params.put("pageno", "" + pageNo);
		// Page size is fixed at 100, so each page request asks for up to 100 orders.
		params.put("pagesize", "100");
		RestClient.post("personaltailor/orderPage", params,
				new OrderListCallback(this, msg));
	}

	/**
	 * Binds a list of Order objects to item rows and chooses each row's buttons from the order
	 * status. It also holds the payment and cancel/delete request methods, and every row listener
	 * receives this adapter together with its order.
	 */
	class OrderAdapter extends BaseAdapter {

		final MyNailArtOrderActivity activity = MyNailArtOrderActivity.this;
		/**
		 * The list given to the constructor. getCount and getView read it directly, so after it
		 * changes, notifyDataSetChanged must run for the rows to follow.
		 */
		ArrayList<Order> orders;
		private FinalBitmap bitmapLoader;
		/**
		 * Decoded once in the constructor and passed as both bitmap arguments of
		 * FinalBitmap.display for every row picture.
		 */
		private Bitmap placeholderBitmap;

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
			this.bitmapLoader = FinalBitmap.create(context);
			this.placeholderBitmap = BitmapFactory.decodeResource(
					getResources(), R.drawable.img_chat_error);
		}

		public Order getOrder(int position) {
			return orders.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Uses the row position as the id, so ids follow list order rather than the order
			// itself.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			OrderViewHolder holder = null;
			// A new row is inflated and given a holder only when no recycled view is offered;
			// otherwise the holder stored in the tag is reused. Because rows are reused, the
			// status branches below must set both buttons' visibility.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.list_nail_art_ite, null);
				holder = new OrderViewHolder(convertView);
				convertView.setTag(holder);
			} else
				holder = (OrderViewHolder) convertView.getTag();

			final Order order = orders.get(position);

			// A blank or missing picture URL hides the image view instead of loading anything.
			if (StringUtils.isNotBlank(order.getShowpic())) {
				holder.showPic.setVisibility(View.VISIBLE);
				bitmapLoader
						.display(holder.showPic, order.getShowpic(),
								placeholderBitmap, placeholderBitmap);
			} else {
				holder.showPic.setVisibility(View.GONE);
			}

			holder.personName.setText("服务人员：" + order.getArtificerName());

			holder.orderStatus.setText(AppConstants.orderStatusNames.get(""
					+ order.getStatus()));
			// Status codes 0 to 9 each set both buttons, and a code outside that range leaves the
			// buttons as the recycled row last had them. Code 0 offers only a delete button.
			if (order.getStatus() == 0) {
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.actionButton.setVisibility(View.GONE);
				holder.cancelButton.setText("删除订单");
				holder.cancelButton.setOnClickListener(new RemoveOrderClickListener(this, order));
			} else if (order.getStatus() == 1) {
				// 待支付
				holder.cancelButton.setText("取消订单");
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.actionButton.setText("去支付");
				holder.actionButton.setOnClickListener(new ConfirmOrderClickListener(this, order));
				holder.cancelButton.setOnClickListener(new CancelOrderClickListener(this, order));
			} else if (order.getStatus() == 2 || order.getStatus() == 3) {
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.cancelButton.setText("取消订单");
				holder.actionButton.setVisibility(View.GONE);
				holder.cancelButton.setOnClickListener(new CancelOrderAltClickListener(this, order));
			} else if (order.getStatus() == 4) {
				// 附加费仅在有多条明细时可支付
				if (order.getDetailsList().size() > 1) {
					holder.actionButton.setText("附加费支付");
					holder.actionButton.setVisibility(View.VISIBLE);
				} else {
					holder.actionButton.setVisibility(View.GONE);
				}
				holder.cancelButton.setVisibility(View.GONE);
				holder.actionButton.setOnClickListener(new OrderDetailClickListener(this, order));
			} else if (order.getStatus() == 5) {
				// 待评价
				holder.cancelButton.setVisibility(View.GONE);
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.actionButton.setText("去评价");
				holder.actionButton.setOnClickListener(new WriteCommentClickListener(this, order));
			} else if (order.getStatus() == 6) {
				holder.actionButton.setVisibility(View.GONE);
				holder.actionButton.setText("查看评价");
				holder.cancelButton.setText("删除订单");
				holder.cancelButton.setVisibility(View.VISIBLE);
				holder.actionButton.setOnClickListener(new ViewCommentsClickListener(this, order));
				holder.cancelButton.setOnClickListener(new ConfirmRemoveOrderClickListener(this, order));
			} else if (order.getStatus() == 7) {
				holder.cancelButton.setVisibility(View.GONE);
				holder.actionButton.setVisibility(View.GONE);
			} else if (order.getStatus() == 8) {
				holder.cancelButton.setVisibility(View.GONE);
				holder.actionButton.setVisibility(View.GONE);
			} else if (order.getStatus() == 9) {
				holder.cancelButton.setVisibility(View.GONE);
				holder.actionButton.setVisibility(View.GONE);
			}

			// Each order must have at least one entry in its details list. The title, unit price,
			// surcharge and quantity all come from the first entry, and an empty list throws
			// IndexOutOfBoundsException.
			holder.titleText.setText(order.getDetailsList().get(0)
					.getProjectName());
			holder.priceText.setText("￥"
					+ order.getDetailsList().get(0).getProjectPrice());

			holder.timeText.setText("" + order.getServiceTimeStr());

			holder.addressText.setText(order.getUserAddress());

			// A non-null car-info address replaces the user address set just above.
			if (order.getCarInfo() != null
					&& order.getCarInfo().getAddress() != null)
				holder.addressText.setText(order.getCarInfo().getAddress());

			holder.additionalChargeText.setText("附加费：￥"
					+ order.getDetailsList().get(0).getProjectPriceSurcharge());

			holder.numberText.setText("数量："
					+ order.getDetailsList().get(0).getProjectNumber());

			// The total comes from the order's own amount, not from the first detail's price.
			holder.allPriceText.setText("￥" + order.getAmountOrder());

			return convertView;
		}

		class OrderViewHolder {
			ImageView showPic;
			TextView personName;
			TextView orderStatus;

			TextView titleText;
			TextView priceText;
			TextView timeText;
			TextView addressText;
			TextView additionalChargeText;
			TextView numberText;
			TextView allPriceText;

			Button cancelButton;
			Button actionButton;

			OrderViewHolder(View itemView) {
				showPic = (ImageView) itemView.findViewById(R.id.showpic);
				personName = (TextView) itemView
						.findViewById(R.id.person_name);
				orderStatus = (TextView) itemView
						.findViewById(R.id.order_statue);
				titleText = (TextView) itemView.findViewById(R.id.title_name);
				priceText = (TextView) itemView.findViewById(R.id.price);
				timeText = (TextView) itemView.findViewById(R.id.time);
				addressText = (TextView) itemView.findViewById(R.id.address);
				additionalChargeText = (TextView) itemView
						.findViewById(R.id.additional_charge);
				numberText = (TextView) itemView.findViewById(R.id.number);
				allPriceText = (TextView) itemView.findViewById(R.id.all_price);
				cancelButton = (Button) itemView.findViewById(R.id.canle);
				actionButton = (Button) itemView
						.findViewById(R.id.btn_orderstate);
			}
		}

		/**
		 * Runs only when the WeChat package is installed; otherwise a toast says it is missing.
		 * The progress dialog is stored in the activity field so onPause can dismiss it. The
		 * detail's order id and its own id are sent as orderid and surchargeid.
		 */
		protected void payWithWechat(PtOrderDetails orderDetail) {
			if (AppUtils.isPackageInstalled(activityContext, "com.tencent.mm")) {
				progressDialog = ProgressDialog.show(activityContext, null,
						"启动微信支付,稍等...", true);
				progressDialog.setCancelable(true);
				payOrder("" + orderDetail.getOrderid(),
						"" + orderDetail.getId());
			} else {
				AppUtils.showToast(activityContext, "您未安装微信");
			}
		}

		public void payOrder(String id, String surchargeid) {

			Message msg = new Message();
			msg.what = 1;
			// With no network the method returns without a request or message, so a progress
			// dialog opened by payWithWechat stays up until the user cancels it or onPause
			// dismisses it.
			if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
				msg.what = 0;
				return;
			}
			RequestParams params = new RequestParams();
			params.put("orderid", id);
			params.put("surchargeid", surchargeid);
			// The agent id is read from the application's meta-data key AGENTID, falling back to 0
			// when that key is absent.
			params.put("agentid",
					""
							+ DHotelApplication.getAppInfo().metaData.getInt(
									"AGENTID", 0));
			// Posts to the full prepay URL with postWithParams, and WxPayCallback receives the
			// adapter, the order id and msg.
			RestClient.postWithParams(ApiConstants.prepayPersonalTailorUrl,
					params, new WxPayCallback(this, id, msg));
		}

		/**
		 * actionType 1 words the question as deleting the order, and any other value as cancelling
		 * it. The positive button hands orderId and actionType to OrderActionDialogClickListener,
		 * and the negative button just closes the dialog.
		 */
		protected void showConfirmDialog(final Integer orderId,
				final int actionType) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
			builder.setTitle("请确认");
			builder.setMessage("是否"
					+ (actionType == 1 ? "删除" : "取消") + "此订单？");
			builder.setPositiveButton("确认",
					new OrderActionDialogClickListener(this, orderId, actionType));
			builder.setNegativeButton("取消", null);
			builder.show();
		}

		/**
		 * actionType 0 posts to orderCancel and any other value to orderDelete, so for 1 the
		 * dialog's wording and the endpoint agree on deletion. With no network it returns without
		 * a request.
		 */
		protected void cancelOrDeleteOrder(int orderId, final int actionType) {
			Message msg = new Message();
			msg.what = 1;
			if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
				msg.what = 0;
				return;
			}

			RequestParams params = new RequestParams();
			params.put("token", PrefsUtil.getToken());
			params.put("orderId", "" + orderId);
			RestClient.post(
					actionType == 0 ? "personaltailor/orderCancel"
							: "personaltailor/orderDelete", params,
					new OrderActionCallback(this, actionType, msg));
		}
	}

	/**
	 * Draws the six status tabs; selectedIndex marks the highlighted one and starts at 0, the
	 * first label.
	 */
	class StatusAdapter extends BaseAdapter {

		private ImageView indicatorView;
		int selectedIndex = 0;

		/**
		 * notifyDataSetChanged makes the list redraw the visible tabs so the highlight moves.
		 */
		public void setSelectedIndex(int index) {
			selectedIndex = index;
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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			StatusViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.order_statue_item, null);
				holder = new StatusViewHolder(convertView);
				convertView.setTag(holder);
			} else
				holder = (StatusViewHolder) convertView.getTag();

			// The selected tab gets the highlight color and the underline drawable; the other tabs
			// only get the normal text color.
			if (selectedIndex == position) {
				holder.title.setTextColor(getResources().getColor(
						R.color.person_stylecolor));
				holder.imageView.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.order_nav_line));
			} else {
				holder.title.setTextColor(getResources().getColor(
						R.color.order_text_color));
			}
			// Each tab is forced to columnWidth. With six labels at a quarter-screen width each,
			// the row is one and a half screens long and scrolls.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(columnWidth,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			holder.title.setLayoutParams(lp);
			holder.title.setText(statusNames[position]);

			return convertView;
		}

		class StatusViewHolder {

			TextView title = null;
			ImageView imageView = null;

			StatusViewHolder(View itemView) {
				title = (TextView) itemView.findViewById(R.id.title);
				imageView = (ImageView) itemView.findViewById(R.id.imageView1);
			}
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Android calls onResume after onRestart, so coming back to this activity runs loadOrders
		// from both reloadOnRestart and onResume.
		reloadOnRestart();
	}

	final void reloadOnRestart() {
		// Shows the loading overlay first; onLoadFinished hides it again.
		loadingLayout.setVisibility(View.VISIBLE);
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// Restarting at page 1 with orderData cleared means the next onLoadFinished cannot enable
		// load-more from the old result.
		pageNo = 1;
		orderData = null;
		loadOrders();
	}

	@Override
	public void onLoadMore() {
		// The page advances before the request, so each pull-up asks for the next 100 orders.
		pageNo++;
		loadOrders();
	}

	/**
	 * loadOrders calls this on its no-network path. It stops both pull indicators, stamps the
	 * refresh time and hides the overlay. Load-more is only ever switched on here, never off.
	 */
	final void onLoadFinished() {
		orderList.stopRefresh();
		orderList.stopLoadMore();
		orderList.setRefreshTime("刚刚");
		loadingLayout.setVisibility(View.GONE);
		if (null != orderData && orderData.data.size() > 4) {
			orderList.setPullLoadEnable(true);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Closes a payment progress dialog left open when the activity leaves the foreground.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}

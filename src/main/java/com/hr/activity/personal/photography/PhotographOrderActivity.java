/*
 * Shows one photography booking order and lets the user pay for it through WeChat. onCreate
 * registers the WeChat API and reads the "orderid" extra. It then binds the views and posts a
 * details request with that id and the stored token. loadData copies the order held in orderHolder
 * into the views, taking name, prices, time and count from the first entry of the order's detail
 * list. The comment and photographer rows open other screens only once orderHolder holds data.
 * submit checks that WeChat is installed, shows a progress dialog and posts a prepay request, and
 * onPause clears that dialog.
 */
package com.hr.activity.personal.photography;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.activity.mypersonal.NailArtCommentListActivity;
import com.hr.activity.personal.nailart.NailtechnicianInfoActivity;
import com.hr.base.BaseActivity;
import com.hr.entity.personaltailor.Artificer;
import com.hr.entity.personaltailor.ServiceScope;
import com.hr.entity.personaltailor.po.PtOrderDetails;
import com.hr.image.OrderModel;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.jalmevex.huaibei.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import net.tsz.afinal.FinalBitmap;

/**
 * 摄影预约订单入口
 * 
 */
public class PhotographOrderActivity extends BaseActivity implements View.OnClickListener {
	protected static final String TAG = "PhotographOrderActivity";
	Context context;
	String orderId;
	IWXAPI wxApi;// 微信支付
	/**
	 * Null at start; loadData and the row clicks test both it and its data before reading.
	 */
	protected OrderModel orderHolder;
	Handler handler = new OrderHandler(this);
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private TextView titleText;// title 文字
	private ImageView backButton, showPicImage, coverImage;
	private TextView projectNameText, subtitleText, priceText, oldPriceText,
			stateText, usernameText, gradeText, curPriceText, nailNumText,
			serverScopeText, commentText, telText, serviceTimeText,
			addressText, orderNumberText, projectNumberText, totalPriceText,
			createTimeText, addressNameText, photoTypeText;
	private LinearLayout commentLayout, userLayout, loadingLayout;
	private Button callButton;
	ProgressDialog progressDialog;
	Dialog callDialog;
	private FinalBitmap bitmapLoader;
	private DisplayImageOptions imageOptions;// 异步加载图片配置
	private ImageLoaderHelper sdCardUtil;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photoorder);
		context = this;
		ActivityStack.getInstance().push(this);
		wxApi = WXAPIFactory.createWXAPI(this, AppConstants.wxAppId, false);
		wxApi.registerApp(AppConstants.wxAppId);
		// The extra key is lower-case "orderid"; the same value is sent as "orderId" in the
		// details request and as "orderid" in the prepay request.
		orderId = getIntent().getStringExtra("orderid");
		initViews();
		loadOrderDetails();
	}

	@Override
	public void initViews() {
		super.initViews();
		initTitleBar();
		initImageLoader();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		showPicImage = (ImageView) findViewById(R.id.show_pic);
		projectNameText = (TextView) findViewById(R.id.title);
		subtitleText = (TextView) findViewById(R.id.subtitle);
		priceText = (TextView) findViewById(R.id.price);
		oldPriceText = (TextView) findViewById(R.id.oldprice);
		stateText = (TextView) findViewById(R.id.state);
		usernameText = (TextView) findViewById(R.id.username);
		coverImage = (ImageView) findViewById(R.id.civ_cover_pic);
		gradeText = (TextView) findViewById(R.id.grade);
		curPriceText = (TextView) findViewById(R.id.curprice);
		nailNumText = (TextView) findViewById(R.id.tv_nail_num);
		serverScopeText = (TextView) findViewById(R.id.serverscope);
		commentText = (TextView) findViewById(R.id.comment);
		telText = (TextView) findViewById(R.id.tel);
		serviceTimeText = (TextView) findViewById(R.id.servertime);
		addressText = (TextView) findViewById(R.id.adr);
		addressNameText = (TextView) findViewById(R.id.tv_address_name);
		photoTypeText = (TextView) findViewById(R.id.phototype);
		orderNumberText = (TextView) findViewById(R.id.ordernumber);
		createTimeText = (TextView) findViewById(R.id.create_ordernumber);
		projectNumberText = (TextView) findViewById(R.id.number);
		totalPriceText = (TextView) findViewById(R.id.totalprice);
		commentLayout = (LinearLayout) findViewById(R.id.comment_layout);
		userLayout = (LinearLayout) findViewById(R.id.user_layout);

		commentLayout.setOnClickListener(this);
		userLayout.setOnClickListener(this);
	}

	private void initImageLoader() {
		sdCardUtil = new ImageLoaderHelper();
		// Without mounted storage bitmapLoader stays null, so loadData skips the main picture
		// while every other field still fills.
		if (sdCardUtil.isStorageMounted()) {
			bitmapLoader = sdCardUtil.initImageLoader(context);
		} else {
			Toast.makeText(context, "sd卡不存在", Toast.LENGTH_SHORT).show();
		}
		// These options serve only the photographer avatar: head_icon while loading, for empty
		// URLs and on failure, cached in memory and on disk, drawn with rounded corners of radius
		// 100.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.head_icon).showImageForEmptyUri(R.drawable.head_icon)
				.showImageOnFail(R.drawable.head_icon).cacheInMemory(true).cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(100)).build();
	}

	private void loadOrderDetails() {
		Message msg = new Message();
		// msg.what records whether the network was up (1) or down (0); the offline branch never
		// sends or hands on the message, it only hides the loader and shows a toast.
		msg.what = 1;// 有网络
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;// 没网络
			loadingLayout.setVisibility(View.GONE);
			AppUtils.showToast(this, "网络不可用");
		} else {
			// The details request carries the order id and the saved login token; its callback
			// receives this activity and the prepared message.
			RequestParams params = new RequestParams();
			params.put("orderId", orderId);
			params.put("token", PrefsUtil.getToken());
			RestClient.post("personaltailor/orderDetails", params,
					new OrderInfoCallback(this, msg));
		}
	}

	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		callButton = (Button) findViewById(R.id.myfavorite);
		// The call button starts hidden, but its listener is still set, so the call dialog works
		// if the button is ever shown.
		callButton.setVisibility(View.GONE);
		callButton.setBackgroundResource(R.drawable.sjjj_title2);
		callButton.setOnClickListener(this);
		titleText.setText("订单确认");
	}

	@Override
	public void onClick(View v) {
		// A fresh Intent is built on every click; only the two row cases use it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.comment_layout:
			// orderHolder is set only after the details request; taps before it arrives are ignored.
			if (orderHolder == null || orderHolder.data == null)
				break;
			intent.setClass(context, NailArtCommentListActivity.class);
			// The comment list gets the whole order data object, while the photographer row below
			// sends only its artificer.
			intent.putExtra("data", orderHolder.data);
			this.startActivity(intent);
			break;
		case R.id.user_layout:
			if (orderHolder == null || orderHolder.data == null)
				break;
			intent.setClass(context, NailtechnicianInfoActivity.class).putExtra(
					"data", orderHolder.data.getArtificer());
			startActivity(intent);
			break;
		case R.id.myfavorite:
			// The dialog has an empty title and cancel and call buttons; what each button does
			// lives in its listener, and both listeners are built around this activity.
			callDialog = AppUtils.createCustomDialog(this, "", "是否允许拨打电话？",
					"取消", "拨打", new OrderDismissClickListener(this),
					new OrderCallClickListener(this));
			break;

		default:
			break;
		}
	}

	@Override
	public void loadData() {
		super.loadData();
		// Nothing is drawn until orderHolder and its data exist, so an early call does nothing
		// beyond super.loadData().
		if (orderHolder != null && orderHolder.data != null) {
			if (bitmapLoader != null)
				bitmapLoader
						.display(showPicImage, orderHolder.data.getShowpic());

			// The detail list must have at least one entry; only entry 0 is ever shown.
			projectNameText.setText(orderHolder.data.getDetailsList().get(0)
					.getProjectName());
			subtitleText.setVisibility(View.GONE);
			priceText.setText("￥"
					+ AppUtils.formatPrice(orderHolder.data.getDetailsList().get(0)
							.getProjectPrice()));
			oldPriceText.setVisibility(View.GONE);
			// The status text is always set to unpaid here, whatever the order holds.
			stateText.setText("待支付");

			// Photographer fields are filled only when an artificer is present; otherwise those
			// views keep their layout defaults.
			if (orderHolder.data.getArtificer() != null) {
				usernameText.setText(orderHolder.data.getArtificer()
						.getRealname());
				imageLoader.displayImage(orderHolder.data.getArtificer().getShowpic(), coverImage, imageOptions);
				gradeText.setText(orderHolder.data.getArtificer().getLevelName());
				curPriceText.setText("均价：￥"
						+ AppUtils.formatPrice(orderHolder.data.getArtificer()
								.getAveragePrice()));
				nailNumText.setText(""
						+ orderHolder.data.getArtificer().getCountOrder());
				serverScopeText.setText(getServiceScopeNames(orderHolder.data.getArtificer()));
				commentText.setText("顾客评价(" + orderHolder.data.getArtificer().getCountGeneral() + ")");
			}

			addressNameText.setText(orderHolder.data.getUserName());
			telText.setText(orderHolder.data.getUserPhone());
			addressText.setText(orderHolder.data.getUserAddress());
			serviceTimeText.setText(orderHolder.data.getServiceTimeStr());
			photoTypeText.setText(orderHolder.data.getIndustryCategory()
					.getName());
			orderNumberText.setText("" + orderHolder.data.getOrderNumber());
			// createtime is multiplied by 1000 before formatting, so it is treated as seconds;
			// 12.5 becomes 12500 milliseconds.
			createTimeText.setText("" + AppUtils.formatTimeMillis((long) (orderHolder.data.getDetailsList().get(0).getCreatetime() * 1000)));
			// For the total below, a unit price of 150 and a project number of 2 give
			// formatPrice(300).
			projectNumberText.setText(""
					+ orderHolder.data.getDetailsList().get(0)
							.getProjectNumber());
			// The total is the first item's unit price times its project number.
			totalPriceText.setText("总价：￥"
					+ AppUtils.formatPrice(orderHolder.data.getDetailsList().get(0)
							.getProjectPrice()
							* orderHolder.data.getDetailsList().get(0)
									.getProjectNumber()));
			// The loading layout is hidden last, so it stays up if any earlier line throws.
			loadingLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Joins area names with "、" between them and none after the last: areas A, B, C give "A、B、C",
	 * one area gives "A", and a null or empty scope list gives "".
	 */
	public String getServiceScopeNames(Artificer artificer) {
		String serviceScopeNames = "";
		if (artificer.getScopeList() != null) {
			for (int i = 0; i < artificer.getScopeList().size(); i++) {
				ServiceScope scope = artificer.getScopeList().get(i);
				if (i < artificer.getScopeList().size() - 1)
					serviceScopeNames += scope.getAreaName() + "、";
				else
					serviceScopeNames += scope.getAreaName();
			}
		}
		return serviceScopeNames;
	}

	/**
	 * The View parameter fits the form of a layout onClick handler; without the WeChat package
	 * only a toast shows.
	 */
	public void submit(View v) {
		if (AppUtils.isPackageInstalled(this, "com.tencent.mm")) {
			progressDialog = ProgressDialog.show(this, null, "启动微信支付,稍等...",
					true);
			// The dialog is cancelable so the user can back out if the prepay reply never comes.
			progressDialog.setCancelable(true);
			requestWechatPay();
		} else
			AppUtils.showToast(this, "您未安装微信");
	}

	public void requestWechatPay() {
		Message msg = new Message();
		msg.what = 1;// 有网络
		// Offline, only msg.what changes; no request is sent and the progress dialog stays until
		// it is cancelled or the activity pauses.
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;// 没网络
		} else {
			RequestParams params = new RequestParams();
			params.put("orderid", orderId);
			// agentid comes from the application meta-data key "AGENTID", 0 when absent, and is
			// sent as text.
			params.put("agentid", ""
					+ DHotelApplication.getAppInfo().metaData.getInt("AGENTID",
							0));
			RestClient.postWithParams(ApiConstants.prepayPersonalTailorUrl, params,
					new PayCallback(this, msg));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dismissing here keeps the progress dialog from outliving the activity's time in the
		// foreground, for example when another app opens.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}
}

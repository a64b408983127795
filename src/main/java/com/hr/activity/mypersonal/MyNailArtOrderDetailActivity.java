/*
 * Shows one personal-tailor order's details, fetched by the order id passed in the intent's data
 * extra. onCreate sets up the views and calls loadOrderDetail, which posts the id and token to the
 * order-details endpoint and gives the reply and a Message to OrderDetailCallback. loadData copies
 * orderResult's fields into the labels and hides the loading overlay. Pictures are shown only when
 * external storage was mounted when the views were set up.
 */
package com.hr.activity.mypersonal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.base.BaseActivity;
import com.hr.image.OrderModel;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;
import com.loopj.android.http.RequestParams;

import net.tsz.afinal.FinalBitmap;

public class MyNailArtOrderDetailActivity extends BaseActivity implements
		View.OnClickListener {

	protected OrderModel orderResult;
	protected static final String TAG = null;
	private LinearLayout loadingLayout;
	private ImageView gohomeButton;
	private TextView titleView;

	private TextView headerView;
	private TextView telView, addressView, timeView, usernameView,
			titleTextView, priceView, surchargeView, numberView,
			totalPriceView, orderNumberView, createTimeView, statusView;

	private ImageView iconView;

	private FinalBitmap bitmapLoader;

	private com.hr.util.ImageLoaderHelper sdHelper;

	Handler handler = new OrderDetailHandler(this);

	Context context;
	private String orderId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nailart_order_detail);
		ActivityStack.getInstance().push(this);

		context = this;
		Intent i = getIntent();
		// Read as a string and sent unchanged as orderId; a missing extra gives null.
		orderId = i.getStringExtra("data");

		initViews();
		loadOrderDetail();

	}

	@Override
	public void initViews() {
		initTitleBar();
		sdHelper = new com.hr.util.ImageLoaderHelper();
		// Without mounted storage, bitmapLoader stays null and loadData then skips the picture.
		if (sdHelper.isStorageMounted()) {
			bitmapLoader = sdHelper.initImageLoader(context);
		} else
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();

		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);

		telView = (TextView) findViewById(R.id.tel);
		addressView = (TextView) findViewById(R.id.adr);
		timeView = (TextView) findViewById(R.id.time);
		usernameView = (TextView) findViewById(R.id.username);
		iconView = (ImageView) findViewById(R.id.icon);
		titleTextView = (TextView) findViewById(R.id.title);
		priceView = (TextView) findViewById(R.id.price);
		surchargeView = (TextView) findViewById(R.id.fujia);
		numberView = (TextView) findViewById(R.id.number);
		totalPriceView = (TextView) findViewById(R.id.totalprice);
		orderNumberView = (TextView) findViewById(R.id.odernumber);
		createTimeView = (TextView) findViewById(R.id.order_createtime);
		statusView = (TextView) findViewById(R.id.tv_order_status);

	}

	private void initTitleBar() {

		gohomeButton = (ImageView) findViewById(R.id.gohome_btn);
		gohomeButton.setVisibility(View.VISIBLE);
		gohomeButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("订单详情");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.gohome_btn:
			this.finish();
			break;
		}
	}

	@Override
	public void loadData() {
		super.loadData();
		// With no result yet, the method returns early and the loading overlay stays visible.
		if (orderResult == null || orderResult.data == null)
			return;

		telView.setText("联系电话：" + orderResult.data.getUserPhone());
		addressView.setText(orderResult.data.getUserAddress());
		timeView.setText("预约时间："
				+ orderResult.data.getServiceTimeStr());

		if (orderResult.data.getArtificer() != null)
			usernameView.setText(orderResult.data.getArtificer().getRealname());

		if (bitmapLoader != null && !"".equals(orderResult.data.getShowpic()))
			bitmapLoader.display(iconView, orderResult.data.getShowpic());

		// The first details entry supplies the title, prices and quantity. The list must therefore
		// be non-empty, and its price fields non-null, since doubleValue is called on them.
		titleTextView.setText(orderResult.data.getDetailsList().get(0)
				.getProjectName());
		priceView.setText(AppUtils.formatPrice(orderResult.data.getDetailsList()
				.get(0).getProjectPrice().doubleValue()));
		surchargeView
				.setText(AppUtils.formatPrice(orderResult.data.getDetailsList()
						.get(0).getProjectPriceSurcharge().doubleValue()));
		numberView.setText(""
				+ orderResult.data.getDetailsList().get(0).getProjectNumber());
		totalPriceView.setText(AppUtils.formatPrice(orderResult.data
				.getAmountOrder().doubleValue()));
		orderNumberView.setText(orderResult.data.getOrderNumber());
		// The order time is multiplied by 1000 before formatting, treating it as seconds; for
		// example, 1,600,000,000 becomes 1,600,000,000,000 milliseconds. A null value throws when
		// unboxed.
		Long ordertime = orderResult.data.getOrdertime();
		createTimeView.setText(""
				+ AppUtils.formatTimeMillis(ordertime * 1000));

		loadingLayout.setVisibility(View.GONE);
		// The status label comes from the shared status-name map keyed by the status as text, the
		// same lookup the order list uses.
		statusView.setText(AppConstants.orderStatusNames.get(""
				+ orderResult.data.getStatus()));

	}

	/**
	 * With no network the method hides the loading overlay, posts a message with what 0 to the
	 * handler and returns.
	 */
	private void loadOrderDetail() {

		Message msg = new Message();
		msg.what = 1;

		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			loadingLayout.setVisibility(View.GONE);
			handler.sendMessage(msg);
			return;
		}

		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		params.put("token", PrefsUtil.getToken());

		RestClient.post("personaltailor/orderDetails", params,
				new OrderDetailCallback(this, msg));
	}

}

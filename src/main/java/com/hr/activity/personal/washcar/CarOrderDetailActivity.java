/*
 * Shows the details of one order whose id comes from the "data" intent extra. onCreate binds the
 * views and then calls loadDetail, which posts the order id and token and passes the activity and
 * a Message to CarOrderDetailCallback. loadData, an override of the base activity method, fills
 * the views from orderResponse and returns early while it or its data is null. The image loader is
 * created only when storage is mounted; without it the picture section is hidden.
 */
package com.hr.activity.personal.washcar;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.hr.base.BaseActivity;
import com.hr.image.OrderModel;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import net.tsz.afinal.FinalBitmap;

import org.apache.commons.lang3.StringUtils;

public class CarOrderDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView titleView;
	private ImageView homeButton;

	private ImageView iconView;
	private TextView userNameView;
	private TextView timeView;
	private TextView plateView;
	private TextView modelView;
	private TextView addressView;
	private TextView phoneView;
	private TextView orderNumberView;
	private TextView createTimeView;

	/**
	 * Declared null and not used by the code shown here.
	 */
	protected static final String tag = null;
	LinearLayout loadingLayout;

	/**
	 * Filled from outside this class; loadData reads it and does nothing while it or its data is
	 * null.
	 */
	protected OrderModel orderResponse;
	private LinearLayout picLayout;
	private ImageLoaderHelper sdCardHelper;
	private TextView priceView;
	private TextView surchargeView;
	private TextView numberView;
	private TextView totalPriceView;
	private TextView productNameView;
	private TextView hintView;
	private TextView statusView;
	Handler handler = new CarOrderDetailHandler(this);
	Context context;
	private String orderId;
	/**
	 * Stays null when storage is not mounted, which makes loadData hide the picture layout.
	 */
	private FinalBitmap bitmapLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_order_detail);
		ActivityStack.getInstance().push(this);
		context = this;
		// The order id is read as a string and sent as the "orderId" parameter without conversion.
		orderId = getIntent().getStringExtra("data");
		initViews();
		loadDetail();
	}

	@Override
	public void initViews() {
		initTitleBar();
		sdCardHelper = new ImageLoaderHelper();
		// The image loader needs mounted storage; otherwise only a toast is shown and bitmapLoader
		// stays null.
		if (sdCardHelper.isStorageMounted()) {
			bitmapLoader = sdCardHelper.initImageLoader(context);
		} else {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		picLayout = (LinearLayout) findViewById(R.id.showpic_layout);
		phoneView = (TextView) findViewById(R.id.tel);
		addressView = (TextView) findViewById(R.id.adr);
		plateView = (TextView) findViewById(R.id.chepai);
		modelView = (TextView) findViewById(R.id.chexing);
		timeView = (TextView) findViewById(R.id.time);
		userNameView = (TextView) findViewById(R.id.username);
		iconView = (ImageView) findViewById(R.id.icon);
		productNameView = (TextView) findViewById(R.id.title);
		priceView = (TextView) findViewById(R.id.price);
		surchargeView = (TextView) findViewById(R.id.fujia);
		numberView = (TextView) findViewById(R.id.number);
		totalPriceView = (TextView) findViewById(R.id.totalprice);
		orderNumberView = (TextView) findViewById(R.id.odernumber);

		createTimeView = (TextView) findViewById(R.id.order_createtime);
		statusView = (TextView) findViewById(R.id.tv_order_status);
	}

	private void initTitleBar() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("订单详情");
		homeButton.setVisibility(View.VISIBLE);
		// Uses this activity's onClick, which finishes the activity for the home button id.
		homeButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		}
	}

	@Override
	public void loadData() {
		super.loadData();
		if (orderResponse == null || orderResponse.data == null) {
			return;
		}
		phoneView.setText("联系电话："+ orderResponse.data.getUserPhone());
		addressView.setText(orderResponse.data.getUserAddress());
		plateView.setText(orderResponse.data.getCarInfo().getNumber());
		modelView.setText(orderResponse.data.getCarInfo().getModel());
		timeView.setText("预约时间："+ orderResponse.data.getServiceTimeStr());
		// The technician is optional; when it is missing, the name view keeps its layout text.
		if (orderResponse.data.getArtificer() != null) {
			userNameView.setText(orderResponse.data.getArtificer().getRealname());
		}

		// The picture needs both a loader and a non-blank showpic URL; if either is missing, the
		// whole picture layout is hidden.
		if (bitmapLoader != null && StringUtils.isNotBlank(orderResponse.data.getShowpic())) {
			bitmapLoader.display(iconView,
					orderResponse.data.getShowpic());
		} else {
			picLayout.setVisibility(View.GONE);
		}

		// As in the list, the first detail entry supplies name, price, surcharge and quantity, so
		// the list must not be empty.
		productNameView.setText(orderResponse.data.getDetailsList().get(0)
				.getProjectName());
		priceView.setText("￥"
				+ AppUtils.formatPrice(orderResponse.data.getDetailsList()
						.get(0).getProjectPrice().doubleValue()));
		surchargeView
				.setText("￥"
						+ AppUtils.formatPrice(orderResponse.data
								.getDetailsList().get(0)
								.getProjectPriceSurcharge().doubleValue()));
		numberView.setText(""
				+ orderResponse.data.getDetailsList().get(0).getProjectNumber());
		totalPriceView.setText("￥"
				+ AppUtils.formatPrice(orderResponse.data.getAmountOrder()
						.doubleValue()));

		orderNumberView.setText(orderResponse.data.getOrderNumber());
		Long ordertime = orderResponse.data.getOrdertime();

		// ordertime is in seconds and is multiplied by 1000 for millisecond formatting, for
		// example 1,500,000,000 becomes 1,500,000,000,000.
		createTimeView.setText(""
				+ AppUtils.formatTimeMillis(ordertime.longValue() * 1000));
		// The loading overlay is hidden only after the fields have been filled.
		loadingLayout.setVisibility(View.GONE);
		statusView.setText(AppConstants.orderStatusNames.get(""+orderResponse.data.getStatus()));
	}

	/**
	 * With no network msg.what is set to 0, the loading overlay is hidden and a toast says so.
	 * Otherwise CarOrderDetailCallback handles the result.
	 */
	private void loadDetail() {
		Message msg = new Message();
		// what stays 1 on the online path and becomes 0 only when the network is missing.
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(this.getApplicationContext())) {
			msg.what = 0;
			// No response will arrive when offline, so the overlay is hidden here and the user is
			// told to check the network.
			loadingLayout.setVisibility(View.GONE);
			AppUtils.showToast(this, "请检查您的网络!");
		} else {
			RequestParams params = new RequestParams();
			params.put("orderId", this.orderId);
			params.put("token", PrefsUtil.getToken());
			RestClient.post("personaltailor/orderDetails", params,
					new CarOrderDetailCallback(this, msg));
		}
	}
}

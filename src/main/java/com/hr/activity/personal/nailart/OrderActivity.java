/*
 * Collects what is needed to book a nail service: a contact address and a service time. The
 * address arrives through onActivityResult with result code 200. The time is picked in
 * ServiceTimePopup, which reads the server's slots from timeSlotData, so that field must be
 * populated before a popup is constructed. Pressing the order button checks that both texts are
 * filled, copies them into an OrderEnty, opens WorksActivity with it under ORDER_ENTY_KEY and
 * finishes this page.
 */
package com.hr.activity.personal.nailart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hr.adapter.ServiceTimeAdapter;
import com.hr.base.BaseActivity;
import com.hr.image.ServiceTimeListModel;
import com.hr.entity.OrderEnty;
import com.hr.entity.personaltailor.Address;
import com.hr.entity.personaltailor.ServiceTime;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.util.StringUtils;
import com.loopj.android.http.RequestParams;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

/**
 * 提交订单页面
 * 
 */
public class OrderActivity extends BaseActivity implements View.OnClickListener {
	protected String TAG = "MobileCarWashActivity";
	private TextView titleView;
	private TextView addressView; // 地址
	private TextView nameView;
	private TextView phoneView;
	private ImageView homeButton;
	/**
	 * Set only in onActivityResult; the address text is filled from it at the same moment, so a
	 * non-empty address text means this is non-null when the order is built.
	 */
	private Address address;
	LinearLayout addressLayout;
	public static final String ORDER_ENTY_KEY = "OrderEnty";

	int unusedFlag;

	TextView timeView; // 预约时间

	ServiceTimePopup timePopup;

	/**
	 * Backing list of the time grid; the popup fills it with the first column on creation and
	 * clears and refills it whenever a day tab is tapped.
	 */
	ArrayList<ServiceTime> serviceTimes = new ArrayList<ServiceTime>();
	/**
	 * Its data keys supply the four tab labels, and its data values hold one list of ServiceTime
	 * per tab at the same index.
	 */
	protected ServiceTimeListModel timeSlotData;

	int selectedTimeIndex = -1;
	ProgressDialog progressDialog;

	Handler handler = new OrderHandler(this);

	private TextView tipView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nail_order);
		ActivityStack.getInstance().push(this);
		initViews();
		loadAddresses();
	}

	/**
	 * Sends the user id from preferences, defaulting to "0" when none is stored; offline,
	 * message.what becomes 0 and no request is made.
	 */
	public void loadAddresses() {
		Message message = new Message();
		message.what = 1;
		boolean rs = NetworkUtil.isNetworkAvailable(getApplicationContext());
		if (!rs) {
			message.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", PrefsUtil.getString("userid", "0"));
			RestClient.post("u_findAddressList", params,
					new OrderListCallback(this, message));
		}
	}

	@Override
	public void initViews() {
		initTitleBar();
		findViewById(R.id.btn_order).setOnClickListener(this);
		addressLayout = (LinearLayout) findViewById(R.id.ll_nail_address);
		findViewById(R.id.ll_nail_time).setOnClickListener(this);

		addressView = (TextView) findViewById(R.id.tv_nail_address);
		nameView = (TextView) findViewById(R.id.tv_nail_name);
		phoneView = (TextView) findViewById(R.id.tv_nail_phone);
		timeView = (TextView) findViewById(R.id.tv_nail_time);
		tipView = (TextView) findViewById(R.id.tv_tishi);
	}

	/**
	 * 初始化顶部控件，点击事件监听等
	 */
	private void initTitleBar() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("预约");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_nail_time:
			// The progress dialog is shown before the request; loadServiceTimes dismisses it
			// itself only on the offline path.
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("加载服务器时间");
			progressDialog.show();
			loadServiceTimes();
			break;
		case R.id.btn_order:

			// Checks run in order, so with both fields empty only the address toast appears.
			if (StringUtils.isEmpty(addressView.getText().toString())) {
				AppUtils.showToast(this, "地址不能为空!");
			} else if (StringUtils.isEmpty(timeView.getText().toString())) {
				AppUtils.showToast(this, "预约服务时间不能为空!");
			} else {
				Intent intent2 = new Intent(OrderActivity.this,
						WorksActivity.class);
				// The contact name, phone, coordinates and server address come from the picked
				// Address; the time is whatever text the popup put in timeView.
				OrderEnty orderInfo = new OrderEnty();
				orderInfo.setUsername(address.getRealname());
				orderInfo.setPhoneNum(address.getMobile());
				orderInfo.setAddress(address.getAddress());
				orderInfo.setLat(address.getLat());
				orderInfo.setLon(address.getLon());
				orderInfo.setServerAddress(address.getServerAddress());
				orderInfo.setTime(timeView.getText().toString());
				intent2.putExtra(ORDER_ENTY_KEY, orderInfo);
				startActivity(intent2);
				// Finishing here takes this page off the back stack once WorksActivity opens.
				finish();
			}
			break;
		case R.id.gohome_btn:
			finish();
			break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 200 counts as an address pick; the tip is hidden even when no data
		// intent came back.
		if (resultCode == 200) {
			tipView.setVisibility(View.GONE);
			if (data != null) {
				address = (Address) data.getSerializableExtra("data");
				addressView.setText(address.getAddress());

				nameView.setText(address.getRealname());
				phoneView.setText(address.getMobile());
			}
		}
	}

	public void loadServiceTimes() {
		Message message = new Message();
		message.what = 1;
		boolean rs = NetworkUtil.isNetworkAvailable(getApplicationContext());
		// Offline, this closes the dialog opened in onClick and shows a toast instead of posting.
		if (!rs) {
			message.what = 0;
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			AppUtils.showToast(this, "网络连接失败!");
		} else {
			RequestParams params = new RequestParams();
			// The industry id is sent as a fixed string together with the login token.
			params.put("industryId", "4");
			params.put("token",PrefsUtil.getToken());
			RestClient
					.post("personaltailor/orderAvailableServiceTime",
							params,
							new OrderDetailCallback(this,
									message));
		}
	}

	/**
	 * @desc 预约时间选择窗口
	 */
	@SuppressLint("ResourceAsColor")
	public class ServiceTimePopup extends PopupWindow implements
			View.OnClickListener, AdapterView.OnItemClickListener {
		View contentView;
		GridView timeGrid;
		private TextView slot1View;
		private TextView slot2View;
		private TextView slot3View;
		private TextView slot4View;
		private int selectedColumn;
		private int unusedPosition;

		/**
		 * Needs timeSlotData to have at least four keys for the tab labels and at least one value
		 * list for the initial grid, which starts on column 0 to match the default selectedColumn.
		 */
		public ServiceTimePopup(Activity context) {
			super(context);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			contentView = inflater.inflate(R.layout.car_server_time_dialog,
					null);
			timeGrid = (GridView) contentView.findViewById(R.id.gridView1);
			// A transparent selector removes the grid's default tap highlight.
			timeGrid.setSelector(new ColorDrawable(0));

			slot1View = (TextView) contentView.findViewById(R.id.time1);
			slot2View = (TextView) contentView.findViewById(R.id.time2);
			slot3View = (TextView) contentView.findViewById(R.id.time3);
			slot4View = (TextView) contentView.findViewById(R.id.time4);

			serviceTimes.addAll(timeSlotData.data.getValues().get(0));
			ServiceTimeAdapter adapter = new ServiceTimeAdapter(OrderActivity.this,
					serviceTimes);
			timeGrid.setAdapter(adapter);

			slot1View.setText(timeSlotData.data.getKeys().get(0));
			slot2View.setText(timeSlotData.data.getKeys().get(1));
			slot3View.setText(timeSlotData.data.getKeys().get(2));
			slot4View.setText(timeSlotData.data.getKeys().get(3));

			timeGrid.setOnItemClickListener(this);
			slot1View.setOnClickListener(this);
			slot2View.setOnClickListener(this);
			slot3View.setOnClickListener(this);
			slot4View.setOnClickListener(this);

			setContentView(contentView);
			// 设置弹出框宽
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			// 设置弹出框高
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			setFocusable(true);
			setAnimationStyle(R.style.AnimBottom);

			// Translucent black background behind the popup content.
			ColorDrawable dw = new ColorDrawable(0xb0000000);
			// 设置弹出窗体的背景
			setBackgroundDrawable(dw);
			// The touch listener gets both the popup and the activity.
			contentView.setOnTouchListener(new PopupTouchListener2(this,
					OrderActivity.this));

		}

		/**
		 * Paints every tab label in the hui color; onClick then repaints only the chosen tab in
		 * person_stylecolor.
		 */
		public void resetTabColors() {
			slot1View.setTextColor(getResources().getColor(R.color.hui));
			slot2View.setTextColor(getResources().getColor(R.color.hui));
			slot3View.setTextColor(getResources().getColor(R.color.hui));
			slot4View.setTextColor(getResources().getColor(R.color.hui));
		}

		@Override
		public void onClick(View v) {
			// Each tab records its column index, refills the shared list from that column's slots,
			// sets a fresh adapter and highlights itself; e.g. time3 sets column 2 and shows
			// values.get(2).
			switch (v.getId()) {
			case R.id.time1:
				selectedColumn = 0;
				serviceTimes.clear();
				serviceTimes.addAll(timeSlotData.data.getValues().get(0));
				ServiceTimeAdapter adapter1 = new ServiceTimeAdapter(OrderActivity.this,
						serviceTimes);
				timeGrid.setAdapter(adapter1);
				resetTabColors();
				slot1View.setTextColor(getResources().getColor(
						R.color.person_stylecolor));
				break;
			case R.id.time2:
				serviceTimes.clear();
				selectedColumn = 1;
				serviceTimes.addAll(timeSlotData.data.getValues().get(1));
				ServiceTimeAdapter adapter2 = new ServiceTimeAdapter(OrderActivity.this,
						serviceTimes);
				timeGrid.setAdapter(adapter2);
				resetTabColors();
				slot2View.setTextColor(getResources().getColor(
						R.color.person_stylecolor));
				break;
			case R.id.time3:
				serviceTimes.clear();
				selectedColumn = 2;
				serviceTimes.addAll(timeSlotData.data.getValues().get(2));
				ServiceTimeAdapter adapter3 = new ServiceTimeAdapter(OrderActivity.this,
						serviceTimes);
				timeGrid.setAdapter(adapter3);
				resetTabColors();
				slot3View.setTextColor(getResources().getColor(
						R.color.person_stylecolor));
				break;
			case R.id.time4:
				serviceTimes.clear();
				selectedColumn = 3;
				serviceTimes.addAll(timeSlotData.data.getValues().get(3));
				ServiceTimeAdapter adapter4 = new ServiceTimeAdapter(OrderActivity.this,
						serviceTimes);
				timeGrid.setAdapter(adapter4);
				resetTabColors();
				slot4View.setTextColor(getResources().getColor(
						R.color.person_stylecolor));
				break;
			}

		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Availability is read from the selected column at the tapped position; e.g. on the
			// second tab, position 3 checks values.get(1).get(3). Status 0 copies that slot's time
			// into timeView and closes the popup, and any other status shows a "not bookable"
			// toast.
			if(timeSlotData.data.getValues().get(selectedColumn).get(position).getStatus()==0){
				timeView.setText(serviceTimes.get(position).getServiceTime());
				ServiceTime serviceTime = (ServiceTime) parent.getAdapter()
						.getItem(position);
				this.dismiss();
			}else{
				AppUtils.showToast(OrderActivity.this, "不可预约!");
			}

		}

	}
}

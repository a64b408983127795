/*
 * Collects the details for ordering one service package and posts the order. The package arrives
 * as a serialized Project in the launching intent. Car details and the parking place come back
 * from two child activities through onActivityResult, and the service time is picked in a popup
 * filled by a server request. Submitting first runs checkInput, then posts the form fields with a
 * JSON car-info blob built from the shared carModel, carNumber, carColor and place fields. Network
 * results go to callback classes and a Handler with a prepared Message whose what code marks the
 * outcome, with 0 set when no network is available.
 */
package com.hr.activity.personal.washcar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.adapter.ServiceTimeAdapter;
import com.hr.base.BaseActivity;
import com.hr.image.ServiceTimeListModel;
import com.hr.entity.baidu.Place;
import com.hr.entity.personaltailor.CarInfo;
import com.hr.entity.personaltailor.Project;
import com.hr.entity.personaltailor.ServiceTime;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.JsonUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the click listener itself, so a single onClick dispatches on the view id of every
 * clickable row and of the submit button.
 */
public class MealOrderActivity extends BaseActivity implements
		OnClickListener {
	/**
	 * Read once in onCreate and dereferenced throughout initViews and submit without null checks,
	 * so the launching intent must carry it under "data".
	 */
	private Project project;

	private TextView titleView;
	private TextView contentView;
	private TextView newPriceView;
	private TextView oldPriceView;
	private ImageView picView;
	private FinalBitmap bitmap;
	private ImageLoaderHelper sdCardHelper;
	RelativeLayout serverTimeLayout;

	private EditText phoneEdit;
	private RelativeLayout mobileLayout;
	private TextView carTypeText;
	private RelativeLayout carInfoLayout;
	private TextView positionText;
	private RelativeLayout parkingLayout;
	private TextView timeText;
	private TextView totalText;
	private Button submitButton;
	protected static final String TAG = "OrderSubmitActivity";

	private TextView titleText;
	private ImageView homeButton;
	ProgressDialog loadingDialog;
	private DHotelApplication app;
	int orderId;
	IWXAPI wxApi;
	
	ServiceTimePopup timePopup;
	
	/**
	 * Shared between the activity, the popup and its adapter; holds the time slots of the group
	 * currently shown in the grid.
	 */
	ArrayList<ServiceTime> serviceTimes = new ArrayList<ServiceTime>();
	
	protected String pendingTime = "";
	/**
	 * Receives the Message results of the service-time load; the offline case of loadServiceTimes
	 * is sent here directly.
	 */
	Handler handler = new MealOrderHandler(this);

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meal_order);

		// Must be set before initViews runs, because initViews reads the title, intro, prices and
		// picture from it.
		project = (Project) getIntent().getSerializableExtra("data");
		app = (DHotelApplication) getApplicationContext();
		// The WeChat API object is created and registered under the configured app id each time
		// the activity is created.
		wxApi = WXAPIFactory.createWXAPI(this, AppConstants.wxAppId,false);
	    wxApi.registerApp(AppConstants.wxAppId);
		initViews();
	}

	/**
	 * Filled only by onActivityResult with result code 300; they stay empty until then, and
	 * checkInput refuses to submit while carModel is empty.
	 */
	private String carModel = "";
	private String carNumber = "";
	private String carColor = "";
	private void submit() {
		// The message carries code 402 to MealOrderSubmitCallback when online; offline its code
		// becomes 0 and no request is made.
		Message msg = new Message();
		msg.what = 402;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("token", PrefsUtil.getToken());
			// These three ids come from the application fields sortMode, orderStatus and tabIndex
			// as they stand at submit time.
			params.put("agentId", "" + app.sortMode);
			params.put("industryId", "" + app.orderStatus);
			params.put("industryCategoryId", "" + app.tabIndex);
			params.put("userName", PrefsUtil.getString("username", ""));
			params.put("userPhone", phoneEdit.getText().toString());
			params.put("userAddress", positionText.getText().toString());
			// The top-level coordinates are always sent as 0; the picked place's real coordinates
			// travel inside attributeJson from buildCarInfo.
			params.put("userLongitude", "0");
			params.put("userLatitude", "0");
			params.put("artificerId", "0");
			params.put("serviceTimeStr", timeText.getText().toString());
			params.put("projectId", "" + project.getId());
			params.put("projectNumber", "1");
			params.put("attributeJson", JsonUtils.seriazileAsString(buildCarInfo()));
			RestClient.post("personaltailor/orderGenerate", params,
					new MealOrderSubmitCallback(this, msg));
		}
	}
	
	/**
	 * Packs the car fields and, only when a parking place has been picked, its name and
	 * coordinates converted to strings; without a place only number, model and color are set.
	 */
	private CarInfo buildCarInfo()
	{
		CarInfo info = new CarInfo();
		info.setNumber(carNumber);
		info.setModel(carModel);
		info.setColor(carColor);
		if(place!=null)
		{
			info.setAddress(place.getName());
			info.setLongitude(""+place.getLocation().getLng());
			info.setLatitude(""+place.getLocation().getLat());
		}
		return info;
	}

	@Override
	public void initViews() {
		initTitleBar();
		sdCardHelper = new ImageLoaderHelper();
		// The image loader is created only when external storage is mounted; otherwise bitmap
		// stays null and the picture is skipped below.
		if (sdCardHelper.isStorageMounted()) {
			bitmap = sdCardHelper.initImageLoader(this);
		} else {
			Toast.makeText(this, "sd卡不存在", Toast.LENGTH_SHORT).show();
		}
		
		mobileLayout = (RelativeLayout) findViewById(R.id.my_mobile);
		carInfoLayout = (RelativeLayout) findViewById(R.id.my_car_info);
		parkingLayout = (RelativeLayout) findViewById(R.id.my_parking_bay);
		serverTimeLayout = (RelativeLayout) findViewById(R.id.server_time);

		submitButton = (Button) findViewById(R.id.button1);
		timeText = (TextView) findViewById(R.id.tv_time);

		mobileLayout.setOnClickListener(this);
		carInfoLayout.setOnClickListener(this);
		parkingLayout.setOnClickListener(this);
		serverTimeLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		phoneEdit = (EditText) findViewById(R.id.car_order_tel);

		carTypeText = (TextView) findViewById(R.id.cartype);

		positionText = (TextView) findViewById(R.id.carposition);
		titleView = (TextView) findViewById(R.id.title);
		contentView = (TextView) findViewById(R.id.content);
		newPriceView = (TextView) findViewById(R.id.newprice);
		oldPriceView = (TextView) findViewById(R.id.oldprice);
		picView = (ImageView) findViewById(R.id.pic);
		totalText = (TextView) findViewById(R.id.tv_hj);

		if (StringUtils.isNotBlank(project.getTitle())) {
			titleView.setText(project.getTitle());
		}

		if (StringUtils.isNotBlank(project.getIntro())) {
			contentView.setText(project.getIntro());
		}

		// Calling toString means the price values must not be null, even though
		// StringUtils.isNotBlank guards the result. The total below uses the same price for the
		// single unit sent as projectNumber "1".
		if (StringUtils.isNotBlank(project.getPrice().toString())) {
			newPriceView.setText("￥：" + AppUtils.formatPrice(project.getPrice().doubleValue()));
		}

		if (StringUtils.isNotBlank(project.getPriceMarket().toString())) {
			oldPriceView.setText("￥：" + AppUtils.formatPrice(project.getPriceMarket().doubleValue()));
		}

		// Strikes through the market price so it reads as the former price beside the current one.
		oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		// The picture loads only when the loader exists and the project's picture URL is not the
		// empty string.
		if (bitmap != null && !"".equals(project.getShowpic())) {
			bitmap.display(picView, project.getShowpic());
		}

		totalText.setText("￥" + AppUtils.formatPrice(project.getPrice().doubleValue()));
		// The base class setup runs last, after all views of this screen are bound and filled.
		super.initViews();
	}

	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("套餐下单");
		
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		// The back button's behavior is handled by MealOrderBackListener, which receives this
		// activity.
		homeButton.setOnClickListener(new MealOrderBackListener(this));
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.button1:
			if(checkInput())
				submit();
			break;
			
		case R.id.my_car_info:
			intent.setClass(this, EditCarInfoActivity.class);
			startActivityForResult(intent, 0);
			break;
		case R.id.my_parking_bay:
			intent.setClass(this, EditCarParkPlaceActivity.class);
			startActivityForResult(intent, 1);
			break;

		case R.id.server_time:
			// Each tap creates a new dialog and replaces the loadingDialog reference before the
			// time request starts.
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage("加载服务器时间");
			loadingDialog.show();
			loadServiceTimes();
			break;

		// The phone row also routes here, since initViews registers it, but it has no case, so
		// tapping it does nothing here.
		default:
			break;
		}
	}
	
	/**
	 * Checks run in a fixed order and stop at the first failure with a toast: phone present, phone
	 * valid, car model set, place picked, time chosen. For example, a valid phone with an empty
	 * carModel shows the car-info toast and returns false without looking at place or time.
	 */
	private boolean checkInput()
	{
		if(phoneEdit.getText().toString().length()>0)
		{
			if(!AppUtils.isMobileNumber(phoneEdit.getText().toString()))
			{
				AppUtils.showToast(this, "请输入正确的手机号!");
				return false;
			}
			if(carModel.length()>0)
			{
				if(place!=null)
				{
					if(timeText.getText().toString().length()>0)
					{
						return true;
					}
					else
					{
						AppUtils.showToast(this, "请输入您的预约时间!");
						return false;
					}
				}
				else
				{
					AppUtils.showToast(this, "请输入您的爱车位置!");
					return false;
				}
			}
			else
			{
				AppUtils.showToast(this, "请输入您的爱车信息!");
				return false;
			}
		}
		else
		{
			AppUtils.showToast(this, "手机号不能为空!");
			return false;
		}
	}
	
	/**
	 * A ServiceTimePopup reads this when it is built, so it must already hold at least four keys
	 * and four value lists.
	 */
	ServiceTimeListModel timeData;

	/**
	 * Uses a fixed industryId of "4" instead of the app field used in submit. When offline,
	 * msg.what becomes 0 and goes to the handler, which ends the wait.
	 */
	public void loadServiceTimes()
	{
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			params.put("industryId", "4");
			params.put("token", PrefsUtil.getToken());
			RestClient.post("personaltailor/orderAvailableServiceTime",
					params, new MealOrderSubmitCallback2(this, msg));
		}
	}
	

	/**
	 * Asks for payment preparation of the order in orderId; the agent id comes from the
	 * application meta-data key AGENTID, or 0 when that key is absent.
	 */
	public void fetchOrder() {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("orderid", "" + orderId);
			params.put("agentid", ""
					+ DHotelApplication
							.getAppInfo().metaData
							.getInt("AGENTID", 0));
			RestClient.postWithParams(ApiConstants.prepayPersonalTailorUrl, params,
					new MealOrderWechatPayCallback(this, msg));
		}
	}
	
	
	private Place place;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on the result code, not the request code: 300 carries car info from the car
		// editor and 400 carries a position from the parking picker.
		if (resultCode == 300) {
			carModel = data.getStringExtra("carType");
			carNumber = data.getStringExtra("carNumber");
			carColor = data.getStringExtra("carColor");
			if (carModel.length() > 0) {
				// With model "Sedan" and color "white" the row shows "Sedan(white)"; it is left
				// unchanged when the model is empty.
				carTypeText.setText(carModel+"("+carColor+")");
			}
		} else if (resultCode == 400) {
			// Stored place is what checkInput requires and what buildCarInfo reads for the address
			// and coordinates.
			place = (Place)data.getSerializableExtra("position");
			positionText.setText(place.getName());
		}
	}
	
	/**
	 * A bottom popup with four tabs, labelled by the first four keys of timeData, above a grid of
	 * the selected tab's time slots. It rewrites the activity's serviceTimes list for the grid and
	 * writes the chosen slot into timeText.
	 */
	@SuppressLint("ResourceAsColor") 
	public class ServiceTimePopup extends PopupWindow implements OnClickListener,OnItemClickListener {
		View popupView;
		GridView timeGrid;
		private TextView slot1View;
		private TextView slot2View;
		private TextView slot3View;
		private TextView slot4View;
		
		public ServiceTimePopup(Activity context) {
			super(context);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// 加载popupWindow的布局文件
			popupView = inflater.inflate(R.layout.car_server_time_dialog, null);
			timeGrid = (GridView)popupView.findViewById(R.id.gridView1);
			// A transparent selector removes the grid's default highlight on the pressed item.
			timeGrid.setSelector(new ColorDrawable(0)); 
			
			slot1View = (TextView) popupView.findViewById(R.id.time1);
			slot2View = (TextView) popupView.findViewById(R.id.time2);
			slot3View = (TextView) popupView.findViewById(R.id.time3);
			slot4View = (TextView) popupView.findViewById(R.id.time4);
			
			
			// Opens on the first group; the list is appended to here, and the tab handlers below
			// clear it before refilling.
			serviceTimes.addAll(timeData.data.getValues().get(0));
			ServiceTimeAdapter adapter = new ServiceTimeAdapter(MealOrderActivity.this,serviceTimes);
			timeGrid.setAdapter(adapter);
			
			slot1View.setText(timeData.data.getKeys().get(0));
			slot2View.setText(timeData.data.getKeys().get(1));
			slot3View.setText(timeData.data.getKeys().get(2));
			slot4View.setText(timeData.data.getKeys().get(3));
			timeGrid.setOnItemClickListener(this);
			slot1View.setOnClickListener(this);
			slot2View.setOnClickListener(this);
			slot3View.setOnClickListener(this);
			slot4View.setOnClickListener(this);
			
			// 设置View
			this.setContentView(popupView);
			// 设置弹出窗口的宽
			this.setWidth(LayoutParams.FILL_PARENT);
			// 设置弹出窗口的高
			this.setHeight(LayoutParams.WRAP_CONTENT);
			// 设置弹出窗口可点击
			this.setFocusable(true);
			// 设置弹出窗口动画效果
			this.setAnimationStyle(R.style.AnimBottom);

			// A translucent black background dims the area behind the popup's content.
			ColorDrawable dw = new ColorDrawable(0xb0000000);
			// 设置弹出窗口的背景
			this.setBackgroundDrawable(dw);
			// Touches on the popup's view go to MealOrderPopTouchListener, which receives both the
			// popup and the activity.
			popupView.setOnTouchListener(new MealOrderPopTouchListener(this,MealOrderActivity.this));
		}
		
		/**
		 * Greys all four tab labels so the click handler can then highlight just the selected one.
		 */
		public void resetTextColors()
		{
			slot1View.setTextColor(getResources().getColor(R.color.hui));
			slot2View.setTextColor(getResources().getColor(R.color.hui));
			slot3View.setTextColor(getResources().getColor(R.color.hui));
			slot4View.setTextColor(getResources().getColor(R.color.hui));
		}

		@Override
		public void onClick(View v) {
			switch(v.getId())
			{
			case R.id.time1:
				// Each tab swaps the shared list's contents for its own group and binds a fresh
				// adapter; the four branches differ only in the group index and the highlighted
				// label.
				serviceTimes.clear();
				serviceTimes.addAll(timeData.data.getValues().get(0));
				ServiceTimeAdapter adapter = new ServiceTimeAdapter(MealOrderActivity.this,serviceTimes);
				timeGrid.setAdapter(adapter);
				resetTextColors();
				slot1View.setTextColor(getResources().getColor(R.color.person_stylecolor));
				break;
			case R.id.time2:
				serviceTimes.clear();
				serviceTimes.addAll(timeData.data.getValues().get(1));
				adapter = new ServiceTimeAdapter(MealOrderActivity.this,serviceTimes);
				timeGrid.setAdapter(adapter);
				resetTextColors();
				slot2View.setTextColor(getResources().getColor(R.color.person_stylecolor));
				break;
			case R.id.time3:
				serviceTimes.clear();
				serviceTimes.addAll(timeData.data.getValues().get(2));
				adapter = new ServiceTimeAdapter(MealOrderActivity.this,serviceTimes);
				timeGrid.setAdapter(adapter);
				resetTextColors();
				slot3View.setTextColor(getResources().getColor(R.color.person_stylecolor));
				break;
			case R.id.time4:
				serviceTimes.clear();
				serviceTimes.addAll(timeData.data.getValues().get(3));
				adapter = new ServiceTimeAdapter(MealOrderActivity.this,serviceTimes);
				timeGrid.setAdapter(adapter);
				resetTextColors();
				slot4View.setTextColor(getResources().getColor(R.color.person_stylecolor));
				break;
			default:
				
				break;
			}
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			// Only a slot with status 0 can be chosen; its time text becomes the serviceTimeStr
			// that submit sends and that checkInput requires to be non-empty.
			if(serviceTimes.get(position).getStatus()==0)
			{
				timeText.setText(serviceTimes.get(position).getServiceTime());
				this.dismiss();
			}
			else
				AppUtils.showToast(MealOrderActivity.this, "不可预约!");
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// A progress dialog still on screen is dismissed when the activity pauses, so it does not
		// outlive the visible screen.
		if(null != progressDialog && progressDialog.isShowing()){
			progressDialog.dismiss();;
		}
	}
	
	ProgressDialog progressDialog;
}

/*
 * Runs the mobile car wash order screen. It requests the service project on start, takes car
 * details and a parking place back from child activities, offers service times in a bottom popup
 * and sends the order. Each request goes through RestClient with a Message whose what code marks
 * the case, and each reply object is handed this activity. The popup reads serviceData, and
 * updatePrice and submit read project, so these must be loaded first.
 */
package com.hr.activity.personal.washcar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.adapter.ServiceTimeAdapter;
import com.hr.base.BaseActivity;
import com.hr.image.ProjectArrayListModel;
import com.hr.image.ServiceTimeListModel;
import com.hr.entity.baidu.Place;
import com.hr.entity.personaltailor.CarInfo;
import com.hr.entity.personaltailor.Project;
import com.hr.entity.personaltailor.ServiceTime;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.JsonUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class MobileCarWashActivity extends BaseActivity implements View.OnClickListener {
	
	private Button submitButton;
	private EditText phoneEdit; 
	private TextView carTypeView,positionView; 
	private RelativeLayout mobileLayout,carInfoLayout,parkingLayout;
	private ImageView backButton;
	private TextView titleView;
	RelativeLayout serverTimeLayout;
	private TextView timeView;
	/**
	 * Its checked state adds the project's surcharge in updatePrice, and buildCarInfo sends it as
	 * interiorClean "1" or "0".
	 */
	ToggleButton interiorCleanToggle;
	ProgressDialog progressDialog;
	ServerTimePopup timePopup;
	/**
	 * Shown while service times load; a new one is made on every tap of the service time row.
	 */
	ProgressDialog loadingDialog;
	TextView trimView,totalPriceView,priceView;
	LinearLayout loadingLayout;
	
	protected String logTag = "MobileCarWashActivity"; 
	/**
	 * Backing list for every ServiceTimeAdapter the time popup makes; tab taps clear and refill it
	 * with one group, and item clicks read it by position.
	 */
	ArrayList<ServiceTime> serviceTimes = new ArrayList<>();
	/**
	 * Service time groups: getKeys() gives the four tab labels and getValues() gives the
	 * ServiceTime list for each label, matched by index.
	 */
	protected ServiceTimeListModel serviceData;
	
	Handler handler = new MobileCarWashHandler(this);
	
	protected ProjectArrayListModel orderData;
	protected String serviceJson;
	
	/**
	 * Project being ordered; while it is null, updatePrice skips and submit shows a toast.
	 */
	protected Project project;
	
	public ColorStateList textColorNormal,textColorChecked;
	
	/**
	 * Set from the car info result (code 300) and empty until then; validateInput takes a nonempty
	 * carType to mean a car was chosen.
	 */
	private String carNumber="",carColor="",carType="";
	
	/**
	 * Set from the parking place result (code 400); while it is null, buildCarInfo leaves out
	 * address and coordinates.
	 */
	private Place place;
	
	protected static final int REQUEST_CODE_FIRST = 100;
	
	protected static final int REQUEST_CODE_SECOND = 101;
	int orderId;
	
	private DHotelApplication app;
	
	IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_wash_mobile);
		app=(DHotelApplication)getApplicationContext();
		
		// Creates the WX API client for the app id and registers that app id with it.
		wxApi = WXAPIFactory.createWXAPI(this, AppConstants.wxAppId,false);
		wxApi.registerApp(AppConstants.wxAppId);
		
		initViews();
		
		loadProjects();
	}
	
	/**
	 * Finds the views and sends the submit button, the time text and the four rows to onClick;
	 * super.initViews() runs after the fields are set.
	 */
	@Override
    public void initViews() {
		
		
		initTitleBar();
		
		submitButton = (Button) findViewById(R.id.button1);
		submitButton.setOnClickListener(this);
		
		phoneEdit = (EditText) findViewById(R.id.car_order_tel);
		
		carTypeView = (TextView) findViewById(R.id.cartype);
		
		positionView = (TextView) findViewById(R.id.carposition);
		
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		
		trimView = (TextView) findViewById(R.id.trim);
		
		totalPriceView = (TextView) findViewById(R.id.totalprice);
		
		priceView = (TextView) findViewById(R.id.price);
		
		mobileLayout = (RelativeLayout) findViewById(R.id.my_mobile);
		
		carInfoLayout = (RelativeLayout) findViewById(R.id.my_car_info);
		
		parkingLayout = (RelativeLayout) findViewById(R.id.my_parking_bay);
		
		serverTimeLayout = (RelativeLayout) findViewById(R.id.server_time);
		
		timeView = (TextView) findViewById(R.id.tv_time);
		
		interiorCleanToggle = (ToggleButton) findViewById(R.id.toggle_button);
		
		timeView.setOnClickListener(this);
		
		// The toggle reports to its own listener, which is given this activity, instead of going
		// through onClick.
		interiorCleanToggle.setOnCheckedChangeListener(new MobileCarWashCheckedListener(this));
		
		mobileLayout.setOnClickListener(this);
		
		carInfoLayout.setOnClickListener(this);
		
		parkingLayout.setOnClickListener(this);
		
		serverTimeLayout.setOnClickListener(this);
		
		super.initViews();
	}
	
	/**
	 * Shows the project price in priceView and inside a sentence in totalPriceView: the surcharge
	 * plus the base price when interior clean is checked, otherwise the base price alone. Nothing
	 * changes while project is null, and the unchecked branch also skips a null base price.
	 */
	protected void updatePrice(){
		if(project!=null){
			if(interiorCleanToggle.isChecked()){
				priceView.setText(AppUtils.formatPrice(project.getPriceSurcharge() + project.getPrice()));
				totalPriceView.setText("\u60a8\u7684\u8f66\u578b\u4ef7\u683c\u662f" + AppUtils.formatPrice(project.getPriceSurcharge() + project.getPrice()) + "\u5143");
				
			}else{
				if(project.getPrice()!=null){
					priceView.setText(AppUtils.formatPrice(project.getPrice()));
					totalPriceView.setText("\u60a8\u7684\u8f66\u578b\u4ef7\u683c\u662f" + AppUtils.formatPrice(project.getPrice()) + "\u5143");
				}
			}
		}
	}
	
	/**
	 * Sets the screen title and sends back-button taps to MobileCarWashCloseListener.
	 */
	private void initTitleBar(){
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("\u4e0a\u95e8\u6d17\u8f66");
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setOnClickListener(new MobileCarWashCloseListener(this));
	}

	/**
	 * The Intent is used only by the two child-screen cases. Their request codes 0 and 1 are never
	 * read back, because onActivityResult tells results apart by result code.
	 */
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()){
		case R.id.button1:
			if(validateInput()){
				submit();
			}
			break;
		case R.id.my_car_info:
			intent.setClass(MobileCarWashActivity.this, EditCarInfoActivity.class);
			startActivityForResult(intent, 0);
			break;
		case R.id.my_parking_bay:
			intent.setClass(MobileCarWashActivity.this, EditCarParkPlaceActivity.class);
			startActivityForResult(intent,1);
			break;
		case R.id.server_time:
			// The wait dialog is shown before the request starts, and each tap makes a new dialog
			// and a new request.
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage("\u52a0\u8f7d\u670d\u52a1\u5668\u65f6\u95f4");
			loadingDialog.show();
			loadServiceTimes();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Checks in a fixed order: phone given, phone a valid mobile number, car chosen, place text,
	 * time text. It shows a toast only for the first check that fails. The car check reads carType
	 * rather than the visible text.
	 */
	private boolean validateInput(){
		if(phoneEdit.getText().toString().length()>0){
			if(AppUtils.isMobileNumber(phoneEdit.getText().toString())){
				if(carType.length()>0){
					if(positionView.getText().toString().length()>0){
						if(timeView.getText().toString().length()>0){
							return true;
						}else{
							AppUtils.showToast(this, "\u8bf7\u8f93\u5165\u60a8\u7684\u9884\u7ea6\u65f6\u95f4!");
						}
					}else{
						AppUtils.showToast(this, "\u8bf7\u8f93\u5165\u60a8\u7684\u7231\u8f66\u4f4d\u7f6e!");
					}
				}else{
					AppUtils.showToast(this, "\u8bf7\u8f93\u5165\u60a8\u7684\u7231\u8f66\u4fe1\u606f!");
				}
			}else{
				AppUtils.showToast(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7!");
			}
		}else{
			AppUtils.showToast(this, "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a!");
		}
		return false;
	}
	
	
	/**
	 * Bottom popup with four tab labels taken from serviceData's keys and a grid of times for the
	 * selected tab; picking a free time fills the activity's timeView and closes the popup. It
	 * reads keys and values 0 to 3, so serviceData must hold at least four groups before the popup
	 * is built.
	 */
	@SuppressLint("ResourceAsColor")
	public class ServerTimePopup extends PopupWindow implements View.OnClickListener,AdapterView.OnItemClickListener{  
		 
	     View contentView;  
	     GridView timeGrid;
	     private TextView timeView1,timeView2,timeView3,timeView4;
	 
	     public ServerTimePopup(Activity context){  
	          super(context);  
	 
	          LayoutInflater inflater = (LayoutInflater) context  
	                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
	          contentView =inflater.inflate(R.layout.car_server_time_dialog, null);
	          
	          timeGrid = (GridView) contentView.findViewById(R.id.gridView1);
	          
	          timeGrid.setSelector(new ColorDrawable(0));
	          
	          timeView1 = (TextView) contentView.findViewById(R.id.time1);
	          
	          timeView2 = (TextView) contentView.findViewById(R.id.time2);
	          
	          timeView3 = (TextView) contentView.findViewById(R.id.time3);
	          
	          timeView4 = (TextView) contentView.findViewById(R.id.time4);
	          
	          serviceTimes.addAll(serviceData.data.getValues().get(0));
	          ServiceTimeAdapter adapter = new ServiceTimeAdapter(MobileCarWashActivity.this,serviceTimes);
	          timeGrid.setAdapter(adapter);
	          
	          // The labels use keys 0 to 3, the same indexes the tab clicks use for values, so
	          // each label stays matched to its times.
	          timeView1.setText(serviceData.data.getKeys().get(0));
	          timeView2.setText(serviceData.data.getKeys().get(1));
	          timeView3.setText(serviceData.data.getKeys().get(2));
	          timeView4.setText(serviceData.data.getKeys().get(3));
	          
	          timeGrid.setOnItemClickListener(this);
	          
	          timeView1.setOnClickListener(this);
	          timeView2.setOnClickListener(this);
	          timeView3.setOnClickListener(this);
	          timeView4.setOnClickListener(this);
	          
	          this.setContentView(contentView);   
	          
	          // 设置弹出窗体的宽和高  
	          this.setWidth(LayoutParams.FILL_PARENT);   
	          this.setHeight(LayoutParams.WRAP_CONTENT);   
	          
	          this.setFocusable(true);  
	          this.setAnimationStyle(R.style.AnimBottom);
	          ColorDrawable dw = new ColorDrawable(0xb0000000);   
	          this.setBackgroundDrawable(dw);   
	          
	          // Touches on the content go to CarWashPopTouchListener, which gets this popup and
	          // the activity.
	          contentView.setOnTouchListener(new CarWashPopTouchListener(this,MobileCarWashActivity.this));
	     }
	     
	     /**
	      * Puts all four labels back to the normal colour so the caller can then highlight only
	      * the tapped one.
	      */
	     public void resetTimeColors(){
    		 timeView1.setTextColor(getResources().getColor(R.color.hui));
    		 timeView2.setTextColor(getResources().getColor(R.color.hui));
    		 timeView3.setTextColor(getResources().getColor(R.color.hui));
    		 timeView4.setTextColor(getResources().getColor(R.color.hui));
	    }

		/**
		 * Each tab clears serviceTimes, refills it from the values at its index (time1 is 0, time4
		 * is 3) and sets a new adapter, so a grid position in onItemClick points into the group
		 * now shown.
		 */
		@Override
		public void onClick(View v) {
		      switch (v.getId()){  
			      case R.id.time1:  
			    	  serviceTimes.clear();
				      serviceTimes.addAll(serviceData.data.getValues().get(0));
				      ServiceTimeAdapter adapter = new ServiceTimeAdapter(MobileCarWashActivity.this,serviceTimes);
				      timeGrid.setAdapter(adapter);
				      
				      resetTimeColors();
				      timeView1.setTextColor(getResources().getColor(R.color.person_stylecolor));
			    	  break;  
			      case R.id.time2:  
			    	  serviceTimes.clear();
				      serviceTimes.addAll(serviceData.data.getValues().get(1));
				      ServiceTimeAdapter adapter2 = new ServiceTimeAdapter(MobileCarWashActivity.this,serviceTimes);
				      timeGrid.setAdapter(adapter2);
				      
				      resetTimeColors();
				      timeView2.setTextColor(getResources().getColor(R.color.person_stylecolor));
					      
			    	  break;  
			      case R.id.time3:  
			    	  serviceTimes.clear();
				      serviceTimes.addAll(serviceData.data.getValues().get(2));
				      ServiceTimeAdapter adapter3 = new ServiceTimeAdapter(MobileCarWashActivity.this,serviceTimes);
				      timeGrid.setAdapter(adapter3);
				      
				      resetTimeColors();
				      timeView3.setTextColor(getResources().getColor(R.color.person_stylecolor));
					      
			    	  break;  
			      case R.id.time4:  
			    	  serviceTimes.clear();
				      serviceTimes.addAll(serviceData.data.getValues().get(3));
				      ServiceTimeAdapter adapter4 = new ServiceTimeAdapter(MobileCarWashActivity.this,serviceTimes);
				      timeGrid.setAdapter(adapter4);
				      
				      resetTimeColors();
				      timeView4.setTextColor(getResources().getColor(R.color.person_stylecolor));
			    	  break;  
			      default:  
			          break;  
		     }  
		}

		/**
		 * Only a ServiceTime with status 0 can be picked. Its time text goes to the activity's
		 * timeView, which validateInput then finds nonempty. Any other status keeps the popup open
		 * and shows a toast.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			if(serviceTimes.get(position).getStatus()==0){
				timeView.setText(serviceTimes.get(position).getServiceTime());
				this.dismiss();
			}else{
				AppUtils.showToast(MobileCarWashActivity.this, "\u4e0d\u53ef\u9884\u7ea6!");
			}
			
		}
	}
	
	/**
	 * Asks the server for the available service times. The message starts as 1 and becomes 0 when
	 * there is no network; in that case it goes to the handler, which ends the wait.
	 */
	public void loadServiceTimes(){
		Message message = new Message();
    	message.what = 1;
    	if (!NetworkUtil.isNetworkAvailable(getApplicationContext())){
    		message.what = 0;
    		handler.sendMessage(message);
    	}else{
    		RequestParams params = new RequestParams();
    		
    		// industryId is fixed at 4 here, while loadProjects and submit take it from the
    		// application.
    		params.put("industryId", "4");
    		
    		params.put("token", PrefsUtil.getToken());
    		
    		RestClient.post("personaltailor/orderAvailableServiceTime", params, new MobileCarWashOrderCallback(this, message));
    	}
	}
	
	/**
	 * Requests the project list for the stored city, using industry and agent ids from the
	 * application and type 0. The reply goes to MobileCarWashPriceCallback along with the message.
	 * A request is made only when the network is available.
	 */
	public void loadProjects(){
		Message message = new Message();
    	message.what = 1;
    	if (!NetworkUtil.isNetworkAvailable(getApplicationContext())){
    		message.what = 0;
    	}else{
    		RequestParams params = new RequestParams();
    		
    		params.put("industryId", app.getOrderStatus() + "");
    		
    		params.put("agentId", app.getSortMode() + "");
    		
    		params.put("type", "0");
    		
    		params.put("cityId", PrefsUtil.getInt("personnal_cityid", 0) + "");
    		
    		RestClient.post("personaltailor/searchProjectPage", params, new MobileCarWashPriceCallback(this, message));
    	}
	}
	
    /**
     * Result code 300 carries the car type, number and color, and 400 carries a Place; other
     * codes, such as a cancelled screen, change nothing. The car label reads number, type, then
     * color in brackets, so A1, T and red give "A1 T(red)", and it is set only for a nonempty
     * type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
   
    	if(resultCode==300){
    		carType = data.getStringExtra("carType");
			carNumber = data.getStringExtra("carNumber");
			carColor = data.getStringExtra("carColor");
			if(carType.length()>0){
    			carTypeView.setText(carNumber+" "+carType+"("+carColor+")");
    		}
    	}else if(resultCode==400){
    		place = (Place) data.getSerializableExtra("position");
    		positionView.setText(place.getName());
    	}
    	
    }
    
    /**
     * Posts orderId and the AGENTID value from the app info's metadata (0 when absent) to the
     * prepay URL; MobileCarWashPayCallback gets the reply and the message.
     */
    public void queryOrderStatus(){
		Message message = new Message();
    	message.what = 1;
    	if (!NetworkUtil.isNetworkAvailable(getApplicationContext())){
    		message.what = 0;
    	}else{
    		RequestParams params = new RequestParams();
    		
    		params.put("orderid", orderId + "");
    		
    		params.put("agentid", DHotelApplication.getAppInfo().metaData.getInt("AGENTID", 0) + "");
    		
			RestClient.postWithParams(ApiConstants.prepayPersonalTailorUrl, params, new MobileCarWashPayCallback(this, message));
	    	
    	}
	}
    
    @Override
    protected void onPause() {
    	super.onPause();

    	if (progressDialog != null && progressDialog.isShowing()) {
    		progressDialog.dismiss();
    	}
    }

    /**
     * Sends the order. It relies on validateInput having passed; while no project is set (the list
     * did not load) it says so and sends nothing. The top-level coordinates are sent as 0, and the
     * real location goes in attributeJson.
     */
    private void submit(){
    	Message message = new Message();
    	// 402 is the code handed to MobileCarWashCreateCallback with the request; it becomes 0
    	// when there is no network.
    	message.what = 402;
    	if (!NetworkUtil.isNetworkAvailable(getApplicationContext())){
    		message.what = 0;
    	}else if(project==null){
    		AppUtils.showToast(this, "\u83b7\u53d6\u5931\u8d25!");
    	}else{
    		RequestParams params = new RequestParams();
    		
    		params.put("token", PrefsUtil.getToken());
    		params.put("agentId", app.sortMode + "");
    		params.put("industryId", app.orderStatus + "");
    		params.put("industryCategoryId", app.tabIndex + "");
    		
    		params.put("userName", PrefsUtil.getString("username", ""));
    		
    		params.put("userPhone", phoneEdit.getText().toString());
    		
    		params.put("userAddress", positionView.getText().toString());
    		
    		params.put("userLongitude", "0");
    			
			params.put("userLatitude", "0");
			
			params.put("artificerId", "0");
			
			params.put("serviceTimeStr", timeView.getText().toString() );
			
			params.put("projectId", project.getId() + "");
			
			params.put("projectNumber", "1");
			
			// The car and place details travel as one JSON string built by buildCarInfo.
			params.put("attributeJson", JsonUtils.seriazileAsString(buildCarInfo()));
			
			RestClient.post("personaltailor/orderGenerate", params, new MobileCarWashCreateCallback(this, message));
    	}
    }
    
    /**
     * Copies the car fields from the car result and stores the interior-clean flag as "1" or "0".
     * Address and coordinates are added only when a place has been chosen, taken from the Place's
     * name and location.
     */
    private CarInfo buildCarInfo(){
    	CarInfo carInfo = new CarInfo();
    	carInfo.setNumber(carNumber);
		carInfo.setModel(carType);
		carInfo.setColor(carColor);
		carInfo.setInteriorClean((interiorCleanToggle.isChecked()?1:0) + "");
		if(place!=null){
			carInfo.setAddress(place.getName());
			carInfo.setLongitude(place.getLocation().getLng() + "");
			carInfo.setLatitude(place.getLocation().getLat() + "");
		}
		return carInfo;
    }
}

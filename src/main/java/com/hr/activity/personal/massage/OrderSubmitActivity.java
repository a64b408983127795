/*
 * Shows a booked project and the customer's contact details taken from the shared app.orderSubmit
 * entity, and then offers WeChat payment. On the first creation only, initViews posts the order to
 * orderGenerate. The restored flag has to be set in onCreate before initViews runs, so a recreated
 * screen does not submit the same order twice. orderId is saved with the instance state and later
 * sent to the prepay endpoint by requestWxPay. bindProject runs after initViews and needs both the
 * project and the masseur on the shared entity.
 */
package com.hr.activity.personal.massage;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.base.BaseActivity;
import com.hr.entity.personaltailor.Artificer;
import com.hr.entity.personaltailor.Project;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.jalmevex.huaibei.R;

import net.tsz.afinal.FinalBitmap;

/**
 * 订单添加成功并选择支付方式
 *
 */
public class OrderSubmitActivity extends BaseActivity implements View.OnClickListener{

	protected static final String TAG = "OrderSubmitActivity";
	/**
	 * 返回按钮
	 */
	private ImageView backButton;
	/**
	 * 本地图片加载
	 */
	private FinalBitmap bitmapLoader;
	/**
	 * 默认图面
	 */
	private Bitmap errorBitmap;
	/**
	 * 项目图面
	 */
	private ImageView picView;
	/**
	 * 项目名称
	 */
	private TextView nameView;
	/**
	 * 项目类型
	 */
	private ImageView postureView;
	/**
	 * 钱数
	 */
	private TextView moneyView;
	/**
	 * 时间
	 */
	private TextView timeView;
	
	private DHotelApplication app;
	/**
	 * 姓名
	 */
	 String contactName;
	/**
	 * 电话
	 */
	String contactPhone;
	TextView orderNumberView;
	TextView createTimeView;
	
	/**
	 * Sent as orderid when asking for a WeChat prepay; it is saved in onSaveInstanceState and
	 * restored in onCreate under the key orderId.
	 */
	int orderId;
	
	private TextView weixinButton;//微信

	IWXAPI wxApi;
	/**
	 * Shown when the WeChat button is clicked; it stays null until then and is dismissed in
	 * onPause.
	 */
	ProgressDialog payDialog;

	Handler handler = new OrderSubmitHandler( this);

	/**
	 * True when the activity is rebuilt from saved state; initViews then skips submit().
	 */
	private boolean restored;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_submit);
        app = (DHotelApplication) getApplicationContext();
        // 获取本地图片加载对象
        bitmapLoader = FinalBitmap.create(this);
        // 如果图片未加载时的默认图片
        errorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_chat_error);
    	// Creates the WeChat API with signature checking turned off and registers the app id
    	// before any payment request.
    	wxApi = WXAPIFactory.createWXAPI(this, AppConstants.wxAppId, false);
        wxApi.registerApp(AppConstants.wxAppId);
        restored = savedInstanceState != null;
        if (restored) {
            // Falls back to the field's current value, 0, when the key is missing.
            orderId = savedInstanceState.getInt("orderId", orderId);
        }
        // 初始化
        initViews();
        // 绑定项目数据
        bindProject();
       
    }
	 // 绑定项目数据
	private void bindProject() {
		// 得到项目
		Project project = app.orderSubmit.getProject();
		// Both the project and the masseur on app.orderSubmit must be non-null, since they are
		// read without checks.
		Artificer artificer=app.orderSubmit.getArtificer();
		// 匹配控件和数据
		picView = (ImageView) findViewById(R.id.iv_project_pic);
		
		nameView = (TextView) findViewById(R.id.tv_project_name);
		moneyView = (TextView) findViewById(R.id.tv_project_money);
		timeView = (TextView) findViewById(R.id.tv_project_time);
		postureView = (ImageView) findViewById(R.id.iv_project_posture);
		TextView masseurNameView = (TextView) findViewById(R.id.tv_masseur_name);
	
		//显示推拿师
		masseurNameView.setText("推拿师："+artificer.getRealname());
		// 加载项目图片
		bitmapLoader.display(picView, project.getShowpic(), errorBitmap, errorBitmap);
		
		// 项目名称
		nameView.setText(project.getTitle());
		// 价格
		moneyView.setText("" +AppUtils.formatPrice(project.getPrice()));
		
		// When massage info is present, its user position must be non-null. 坐 and 卧 pick a posture
		// icon; any other value leaves the layout's image.
		if(project.getMassageInfo()!=null){
			String position=project.getMassageInfo().getUserPosition();
			if(position.equals("坐")){
				postureView.setImageResource(R.drawable.person_massage_zuo);
			}else if(position.equals("卧")){
				postureView.setImageResource(R.drawable.person_massage_wo);
			}
		}	
		// 服务时间
			timeView.setText(project.getServiceTime()+"分钟  (" +project.getServiceMinimumNum() + "人起)");
	}
	 // 初始化界面
	@Override
	public void initViews() {
		super.initViews();
		TextView telView=(TextView) findViewById(R.id.tel);
		// This local timeView shows the booking time from R.id.time. It hides the field of the
		// same name, which bindProject later binds to tv_project_time.
		TextView timeView=(TextView) findViewById(R.id.time);
		TextView addressView=(TextView) findViewById(R.id.adr);	
		TextView name=(TextView) findViewById(R.id.tv_name);
		
		TextView num=(TextView) findViewById(R.id.tv_order_num);
		TextView money=(TextView) findViewById(R.id.tv_order_money);
		orderNumberView=(TextView) findViewById(R.id.tv_order_number);
		createTimeView=(TextView) findViewById(R.id.tv_order_createtime);
		weixinButton=(TextView) findViewById(R.id.tv_weixin);
		weixinButton.setOnClickListener(this);
				
		telView.setText(app.orderSubmit.getTel());
		timeView.setText(app.orderSubmit.getTime());
		addressView.setText(app.orderSubmit.getAddress());
		name.setText(app.orderSubmit.getUsername());
		// The order count is turned into text, so 2 shows as "2".
		num.setText(app.orderSubmit.getOrderNum()+"");
		money.setText(AppUtils.formatPrice(app.orderSubmit.getMoney()));
		
		
		initTitleBar();
		// The order is submitted when the screen is first built; a recreated activity keeps the
		// saved orderId instead of posting orderGenerate again.
		if (!restored) {
			submit();
		}
	}
	// 初始化标题
		private void initTitleBar() {
			// 标题栏
			backButton = (ImageView) findViewById(R.id.gohome_btn);
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(this);

			// 标题栏
			TextView titleView = (TextView) findViewById(R.id.title_name);
			titleView.setText("订单确认");
		}
		/**
		 * 提交订单
		 */
		private void submit() {
			Message msg = new Message();
			// OrderSubmitCallback receives msg with what set to 402. When offline, msg is set to 0
			// and nothing is posted.
			msg.what = 402;
			if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
				msg.what = 0;
			} else {
				RequestParams params = new RequestParams();
				params.put("token", PrefsUtil.getToken());
				params.put("agentId", app.sortMode + "");
				params.put("industryId", app.orderStatus + "");
				params.put("industryCategoryId", app.tabIndex + "");
				// The user name is sent with the 推拿师: prefix added.
				params.put("userName", "推拿师:"+app.orderSubmit.getUsername());
				params.put("userPhone", app.orderSubmit.getTel());
				// Joins the two address parts with a comma; for example, A路1号 and 3楼 are sent as
				// "A路1号,3楼".
				params.put("userAddress", app.orderSubmit.getAddress()+","+app.orderSubmit.getServerAddress());
				params.put("userLongitude", app.orderSubmit.getLon());
				params.put("userLatitude", app.orderSubmit.getLat());
				// The masseur and project ids must be non-null, because toString() is called on
				// them.
				params.put("artificerId", app.orderSubmit.getArtificer().getId().toString());
				params.put("serviceTimeStr", app.orderSubmit.getTime());
				params.put("projectId", app.orderSubmit.getProject().getId().toString() );
				params.put("projectNumber",app.orderSubmit.getOrderNum()+"");
				RestClient.post("personaltailor/orderGenerate", params, new OrderSubmitCallback(
						this, msg));
			}
		}
	// 点击事件
	@Override
	public void onClick(View request) {
		switch (request.getId()) {
		// 返回到主页
		case R.id.gohome_btn:
			// Finishes without setting a result.
			finish();
			break;
		case R.id.tv_weixin:
			// Payment starts only when the com.tencent.mm package is installed; the progress
			// dialog can be cancelled by the user.
			if (AppUtils.isPackageInstalled(OrderSubmitActivity.this, "com.tencent.mm")) {
		    		payDialog = ProgressDialog.show(this, null,"启动微信支付,稍等...", true);
		    		payDialog.setCancelable(true);
		    		requestWxPay();
			    } else {
			    	AppUtils.showToast(OrderSubmitActivity.this, "您未安装微信");
			    	
			    }
				break;
		}
	}
	
	/**
    * 请求微信支付
    */
   public void requestWxPay() {
	
       Message msg = new Message();
       msg.what =1;
       if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
           msg.what = 0;
       } else {
           RequestParams params = new RequestParams();
           params.put("orderid",  orderId+"");
           // agentid is read from the AGENTID meta-data entry, defaulting to 0, and
           // WeixinPayCallback receives msg with what set to 1.
           params.put("agentid", DHotelApplication.getAppInfo().metaData.getInt("AGENTID", 0)+"");
           RestClient.postWithParams(ApiConstants.prepayPersonalTailorUrl, params, new WeixinPayCallback(this, msg));

       }
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
       super.onSaveInstanceState(outState);
       outState.putInt("orderId", orderId);
   }

   @Override
   protected void onPause() {
       super.onPause();
       // Dismisses the progress dialog whenever the screen pauses, for example when another app
       // comes to the front.
       if (payDialog != null && payDialog.isShowing()) {
    	   payDialog.dismiss();
       }
       
   }
}

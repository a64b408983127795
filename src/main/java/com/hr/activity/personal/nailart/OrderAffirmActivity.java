/*
 * Shows a personal-tailor order for confirmation and starts its payment. onCreate builds the views
 * with the loading layout visible and registers the IWXAPI instance under AppConstants.wxAppId. It
 * then reads the "orderid" extra and posts it, with the saved token, to
 * personaltailor/orderDetails through OrderAffirmCallback. loadData copies orderInfo into the
 * views and hides the loading layout. The commit button, when package com.tencent.mm is installed,
 * shows a progress dialog and posts the order and agent ids to the prepay URL through
 * OrderPayCallback; onPause dismisses that dialog.
 */
package com.hr.activity.personal.nailart;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.hr.base.BaseActivity;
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

import net.tsz.afinal.FinalBitmap;

public class OrderAffirmActivity extends BaseActivity implements View.OnClickListener{

	Context context;
	protected static final String TAG = "OrderAffirmActivity";
	private TextView phoneView,timeView,projectTitleView,priceView,surchargeView,numberView,totalPriceView,addressView;
	private TextView nameView;
	private ImageView iconView,homeButton;
	private Button commitButton;
	private TextView placeholderView,titleView;
	ProgressDialog progressDialog;
	private LinearLayout loadingLayout;
	private ImageLoaderHelper cacheHelper;
	private DisplayImageOptions displayOptions;
	private FinalBitmap imageLoader;
	/**
	 * Order response read by loadData; when it or its data member is null, loadData leaves the
	 * screen unchanged.
	 */
	OrderModel orderInfo;

	IWXAPI wxApi;
	/**
	 * Taken from the launching intent's "orderid" extra, null if absent; sent as "orderId" for the
	 * details request and as "orderid" for the prepay request.
	 */
	String orderId;
	
	Handler handler = new OrderAffirmHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_order_affirm);
		context = this;
		this.initViews();
		ActivityStack.getInstance().push(this);
		// Created and registered with the same app id before any click can reach submitPayOrder.
		wxApi = WXAPIFactory.createWXAPI(this, AppConstants.wxAppId, false);
		wxApi.registerApp(AppConstants.wxAppId);
		orderId = getIntent().getStringExtra("orderid");
		
		loadOrderDetails();
	}
	
	private void loadOrderDetails(){
		// what starts at 1 and drops to 0 without network; the message reaches OrderAffirmCallback
		// only on the network branch.
		Message msg = new Message();
		msg.what = 1;
		if(!NetworkUtil.isNetworkAvailable(getApplicationContext())){
		    msg.what=0;
		}else{
		    RequestParams params = new RequestParams();
		    params.put("orderId", orderId);
		    params.put("token", PrefsUtil.getToken());
		    RestClient.post("personaltailor/orderDetails", params, new OrderAffirmCallback(this,msg));
		}
		
	}
	
	private void initTitleBar(){
		homeButton = (ImageView)findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.title_name);
		titleView.setText("订单确认");
	}
	
	@Override
	public void initViews() {
		initTitleBar();
		cacheHelper = new ImageLoaderHelper();
		// Without mounted storage no FinalBitmap is created and imageLoader stays null, which
		// loadData checks before showing the picture.
		if(cacheHelper.isStorageMounted()){
			imageLoader = cacheHelper.initImageLoader(context);
		}else{
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
		loadingLayout = (LinearLayout)findViewById(R.id.theme_loading_layout);
		// Stays visible until loadData has order data to show.
		loadingLayout.setVisibility(View.VISIBLE);
		phoneView = (TextView)findViewById(R.id.tel);
		addressView = (TextView)findViewById(R.id.adr);
		timeView = (TextView)findViewById(R.id.time);
		nameView = (TextView)findViewById(R.id.username);
		iconView = (ImageView)findViewById(R.id.icon);
		projectTitleView = (TextView)findViewById(R.id.title);
		priceView = (TextView)findViewById(R.id.price);
		surchargeView = (TextView)findViewById(R.id.fujia);
		numberView = (TextView)findViewById(R.id.number);
		totalPriceView = (TextView)findViewById(R.id.totalprice);
		commitButton = (Button)findViewById(R.id.btn_local_commit);
		commitButton.setOnClickListener(this);
	}
	
	@Override
	public void loadData() {
		super.loadData();
		// While the response or its data is missing nothing is filled in, so the loading layout
		// stays up.
		if(orderInfo == null || orderInfo.data == null){
			
		}else{
			phoneView.setText("联系电话："+orderInfo.data.getUserPhone());
			// Industry id 4 takes the address from the car info; every other id uses the user's
			// own address.
			if(orderInfo.data.getIndustryId() == 4){
				addressView.setText("服务地址："+orderInfo.data.getCarInfo().getAddress());
			}else{
				addressView.setText("服务地址："+orderInfo.data.getUserAddress());
			}
			timeView.setText("预约时间："+orderInfo.data.getServiceTimeStr());
			if(orderInfo.data.getArtificer() != null){
				nameView.setText(orderInfo.data.getArtificer().getRealname());
			}
			// The picture is skipped when no loader exists or showpic is the empty string.
			if(imageLoader != null && !"".equals(orderInfo.data.getShowpic())){
				imageLoader.display(iconView, orderInfo.data.getShowpic());
			}
			// Only the first details entry is shown, so the list needs at least one element;
			// price, surcharge and count come from that entry, while the total comes from the
			// order amount.
			projectTitleView.setText(orderInfo.data.getDetailsList().get(0).getProjectName());
			priceView.setText("￥"+AppUtils.formatPrice(orderInfo.data.getDetailsList().get(0).getProjectPrice().doubleValue()));
			surchargeView.setText("￥"+AppUtils.formatPrice(orderInfo.data.getDetailsList().get(0).getProjectPriceSurcharge().doubleValue()));
			numberView.setText(""+orderInfo.data.getDetailsList().get(0).getProjectNumber());
			totalPriceView.setText("￥"+AppUtils.formatPrice(orderInfo.data.getAmountOrder().doubleValue()));
			loadingLayout.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_local_commit:
			if(AppUtils.isPackageInstalled(this, "com.tencent.mm")){
				// Indeterminate dialog shown before the request starts; setCancelable lets the
				// back key close it.
				progressDialog = ProgressDialog.show(this, null, "启动微信支付,稍等...", true);
				progressDialog.setCancelable(true);
				submitPayOrder();
			}else{
				AppUtils.showToast(this, "您未安装微信");
			}
			break;
		case R.id.gohome_btn:
			finish();
			break;
        default:
            break;
		}
	}
	
	public void submitPayOrder(){
		Message msg = new Message();
		msg.what = 1;
		if(!NetworkUtil.isNetworkAvailable(getApplicationContext())){
		    msg.what=0;
		}else{
		    RequestParams params = new RequestParams();
		    params.put("orderid", orderId);
		    // Agent id comes from the application's meta-data; with no AGENTID entry getInt
		    // returns 0 and the request carries "0".
		    params.put("agentid", ""+DHotelApplication.getAppInfo().metaData.getInt("AGENTID", 0));
		    RestClient.postWithParams(ApiConstants.prepayPersonalTailorUrl, params, new OrderPayCallback(this,msg));
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Closes the payment dialog once the activity leaves the foreground, so it is not still
		// showing on return.
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}
	
	
}

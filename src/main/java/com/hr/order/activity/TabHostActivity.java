/*
 * Hosts the app's bottom tab bar and runs app-wide startup work. onCreate reads the selected tab
 * from the "selecttab" extra, makes the logo clickable when the isWifiSates preference is 1,
 * starts the push agent, builds the tabs, registers a broadcast receiver and uploads the push
 * registration id. setupTabs picks the tab set: five default tabs when no industry id is saved and
 * the app mode is 0, or three industry tabs when an industry id is saved. The receiver is
 * unregistered in onDestroy; it reacts to network errors and to requests to switch tabs, and the
 * back key needs two presses within five seconds to exit.
 */
package com.hr.order.activity;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.activity.mypersonal.MyNailArtOrderActivity;
import com.hr.activity.personal.IndustryMyActivity;
import com.hr.activity.personal.MasseurActivity;
import com.hr.activity.personal.ProjectActivity;
import com.hr.activity.personal.nailart.NailArtActivity;
import com.hr.activity.personal.photography.PhotographyActivity;
import com.hr.activity.personal.washcar.CarOrderActivity;
import com.hr.activity.personal.washcar.CarWashActivity;
import com.hr.service.MyPushIntentService;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.jalmevex.huaibei.R;

public class TabHostActivity extends TabActivity implements TabHost.OnTabChangeListener {

	/**
	 * Broadcast action that makes ActionReceiver switch to the tab at index 1.
	 */
	public static String TAB_CHANGE_ACTION = "com.hr.tab.change";

	/**
	 * Tab index from the "selecttab" extra; only setupDefaultTabs applies it.
	 */
	int selectedTab;
	Context context;
	TabHost tabHost;
	private String deviceToken;
	private ActionReceiver tabReceiver;
	private PushAgent pushAgent;
	/**
	 * Industry id from preferences, where 0 selects the default tab set.
	 */
	int industryId;
	int appMode;
	/**
	 * Read from the AGENTID meta-data of the application info and passed to the industry home tab
	 * and the masseur tab.
	 */
	private int agentId;

	ImageView logoImage;
	public static final String FLAG_PROJECT_EXTRA = "FLAGPROJECT";
	private String tag = TabHostActivity.class.getSimpleName();
	/**
	 * Time of the last back press that showed the exit toast; because it starts at 0, the first
	 * press always shows the toast.
	 */
	private long lastBackPressTime = 0;

	public Handler handler = new Handler();

	public IUmengRegisterCallback registerCallback = new TabHostUmengRegisterCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		context = this;
		selectedTab = getIntent().getIntExtra("selecttab", 0);
		logoImage = (ImageView) findViewById(R.id.logo_img);
		Logger.logTestInfo(tag, PrefsUtil.getInt("isWifiSates", 0)+"");
		// The logo is clickable only when isWifiSates is 1; any other value, including a missing
		// key read as 0, disables it.
		if(PrefsUtil.getInt("isWifiSates", 0) == 1){
			logoImage.setEnabled(true);
			logoImage.setOnClickListener(new TabHostShopsClickListener(this));
		}else{
			logoImage.setEnabled(false);
		}
		ActivityStack.getInstance().push(this);

		pushAgent = PushAgent.getInstance(this);
		// The agent gets its message service and callback here, before registerPush reads its
		// registration id at the end of onCreate.
		pushAgent.onAppStart();
		pushAgent.setPushIntentServiceClass(MyPushIntentService.class); //自定义消息接收服务
		pushAgent.enable(registerCallback);

		// Tabs are built before the receiver is registered, so a TAB_CHANGE_ACTION broadcast
		// always finds the tab host already filled.
		initTabs();
		IntentFilter filter = new IntentFilter();
		filter.addAction("permission check error");
		filter.addAction("network error");
		filter.addAction(TAB_CHANGE_ACTION);
		tabReceiver = new ActionReceiver();
		// Balanced by unregisterReceiver in onDestroy.
		registerReceiver(tabReceiver, filter);
		registerPush();
	
	}
	/**
	 * 开启周边检测服务
	 */
	private void startWifiCheckService(){
		Logger.logTestInfo(tag, "周边云检测服务开启！！！");
		// The service is found by its action plus this app's package; setPackage makes the intent
		// explicit, which newer Android versions require for startService.
		Intent intent = new Intent();
		intent.setAction("com.hr.service.CHECKWIFI");
		intent.setPackage(getPackageName());
		startService(intent);
	}


	public void initTabs() {
		tabHost = getTabHost();
		
		LayoutInflater inflater = LayoutInflater.from(this);
		// The maintab layout only supplies the tab icon views; it is inflated with no parent and
		// is never shown itself.
		View v = inflater.inflate(R.layout.maintab, null, false);
		setupTabs(v);
		

	}

	private void setupTabs(View v) {
		// When industryid is 0 and AppUtils.getAppMode is not 0, neither branch runs and no tab is
		// added. The wifi check service starts only for the default tabs.
		industryId = PrefsUtil.getInt("industryid", 0);
		agentId = DHotelApplication.getAppInfo().metaData.getInt("AGENTID",0);
		if (industryId == 0) {
			if (AppUtils.getAppMode() == 0) {
				startWifiCheckService();
				
				setupDefaultTabs(v);
			}
		} else {
			setupPersonalTabs(v);
		}
	}

	private void setupPersonalTabs(View v) {
		ViewGroup vp1,vp2,vp3;
		ImageView tab_item1;
		ImageView tab_item4;
		ImageView tab_item5;
		Intent intent1;
		Intent intent4;
		Intent intent5;
		TabHost.TabSpec tabspec1;
		TabHost.TabSpec tabspec4;
		TabHost.TabSpec tabspec5;
		
		tab_item1 = (ImageView) v.findViewById(R.id.tab1);//初始化获取ImageView
		// Each icon is detached from its parent in the inflated layout first, because Android
		// throws if a view that already has a parent is added as a tab indicator.
		vp1 =(ViewGroup) tab_item1.getParent();
		vp1.removeView(tab_item1);
		tab_item1.setImageResource(R.drawable.person_tab_indexpage);
		
		tab_item4 = (ImageView) v.findViewById(R.id.tab4);//初始化获取ImageView
		vp2 =(ViewGroup) tab_item4.getParent();
		vp2.removeView(tab_item4);
		tab_item4.setImageResource(R.drawable.person_tab_order);
		
		tab_item5 = (ImageView) v.findViewById(R.id.tab5);//初始化获取ImageView
		vp3 =(ViewGroup) tab_item5.getParent();
		vp3.removeView(tab_item5);
		tab_item5.setImageResource(R.drawable.person_tab_my);
		
		intent1 = new Intent();
		intent4 = new Intent();
		intent5 = new Intent();
		
		// These three tabs get the tags "1", "2" and "3", and the switch below fills their
		// intents.
		tabspec1 = tabHost.newTabSpec("1").setIndicator(tab_item1);
		tabspec4 = tabHost.newTabSpec("2").setIndicator(tab_item4);
		tabspec5 = tabHost.newTabSpec("3").setIndicator(tab_item5);
		// Industries 1 and 2 share MyNailArtOrderActivity for orders but send their own id,
		// industry 3 puts MasseurActivity in the middle tab, and industry 4 uses the car wash
		// pair. The order intents use the key "industryid" while the home tabs use "industryId",
		// so each receiving screen must read the key spelled as sent here.
		switch (industryId) {
		case 1:
			intent1.setClass(this, NailArtActivity.class);
			intent1.putExtra("industryId", industryId).putExtra("agentId",
					agentId);
			intent1.putExtra(FLAG_PROJECT_EXTRA, true);
			
			
			intent4.setClass(this, MyNailArtOrderActivity.class);
			intent4.putExtra("industryid", 1);
			intent4.putExtra(FLAG_PROJECT_EXTRA, true);
			
			intent5.setClass(this, IndustryMyActivity.class);
			intent5.putExtra("industryId", industryId);
			
			break;
		case 2:
			intent1.setClass(this, PhotographyActivity.class);
			intent1.putExtra("industryId", industryId).putExtra("agentId",
					agentId);
			
			intent4.setClass(this, MyNailArtOrderActivity.class);
			intent4.putExtra("industryid", 2);
			intent4.putExtra(FLAG_PROJECT_EXTRA, true);
			
			intent5.setClass(this, IndustryMyActivity.class);
			intent5.putExtra("industryId", industryId);
			
			break;
		case 3:
			intent1.setClass(this, ProjectActivity.class);
			intent1.putExtra("industryId", industryId).putExtra("agentId",
					agentId);
			
			intent4.setClass(this, MasseurActivity.class);
			intent4.putExtra("industryId", industryId).putExtra("agentId",
					agentId);
			
			intent5.setClass(this, IndustryMyActivity.class);
			intent5.putExtra("industryId", industryId);
			
			break;
		case 4:
			intent1.setClass(this, CarWashActivity.class);
			intent1.putExtra("titlename", "洗车").putExtra("industryId",
					industryId).putExtra("agentId", agentId);
			
			intent4.setClass(this, CarOrderActivity.class);
			intent4.putExtra("titlename", "订单");
			intent4.putExtra("industryid", 4);
			intent4.putExtra(FLAG_PROJECT_EXTRA, true);
			
			intent5.setClass(this, IndustryMyActivity.class);
			intent5.putExtra("industryId", industryId);
			
			break;
		default:
		
			break;
		}
		// Tabs are added only after the switch, so each TabSpec gets its intent as filled for the
		// saved industry.
		tabspec1.setContent(intent1);
		tabHost.addTab(tabspec1);
		
		tabspec4.setContent(intent4);
		tabHost.addTab(tabspec4);
		
		tabspec5.setContent(intent5);
		tabHost.addTab(tabspec5);
		// Tab changes in this set go to TabHostTabChangeListener, not to this activity's
		// onTabChanged.
		tabHost.setOnTabChangedListener(new TabHostTabChangeListener(this));
	}

	private void setupDefaultTabs(View v) {
		Intent intent2;

		TabHost.TabSpec tabspec2;

		ViewGroup vp1, vp2, vp3, vp4, vp5;
		ImageView tab_item1 = (ImageView) v.findViewById(R.id.tab1);
		vp1 = (ViewGroup) tab_item1.getParent();
		vp1.removeView(tab_item1);

		ImageView tab_item2 = (ImageView) v.findViewById(R.id.tab2);
		vp2 = (ViewGroup) tab_item2.getParent();
		vp2.removeView(tab_item2);

		ImageView tab_item3 = (ImageView) v.findViewById(R.id.tab3);
		vp3 = (ViewGroup) tab_item3.getParent();
		vp3.removeView(tab_item3);

		ImageView tab_item4 = (ImageView) v.findViewById(R.id.tab4);
		vp4 = (ViewGroup) tab_item4.getParent();
		vp4.removeView(tab_item4);

		ImageView tab_item5 = (ImageView) v.findViewById(R.id.tab5);
		vp5 = (ViewGroup) tab_item5.getParent();
		vp5.removeView(tab_item5);

		Intent intent1 = new Intent(this, MainActivity.class);
		// All five default tabs use the empty tag, so they are told apart only by index.
		TabHost.TabSpec tabSpec1 = tabHost.newTabSpec("").setIndicator(tab_item1)
				.setContent(intent1);
		tabHost.addTab(tabSpec1);

		intent2 = new Intent(this, GroupBuyActivity.class);
		intent2.putExtra("titlename", "团购");
		intent2.putExtra("ishaveGoHome", false);
		tabspec2 = tabHost.newTabSpec("").setIndicator(tab_item2)
				.setContent(intent2);
		tabHost.addTab(tabspec2);

		 Intent intent3;
	
		intent3 = new Intent().setClass(this, NearbyActivity.class);
		intent3.putExtra("titlename", "商家");
		TabHost.TabSpec tabSpec3 = tabHost.newTabSpec("").setIndicator(tab_item3)
				.setContent(intent3);
		tabHost.addTab(tabSpec3);

		Intent intent4 = null;
		intent4 = new Intent().setClass(this, MyActivity.class);
		intent4.putExtra("titlename", "我的");
		TabHost.TabSpec tabSpec4 = tabHost.newTabSpec("").setIndicator(tab_item4)
				.setContent(intent4);
		tabHost.addTab(tabSpec4);

		Intent intent5 = null;
		intent5 = new Intent().setClass(this, MoreActivity.class);
		intent5.putExtra("titlename", "更多");
		TabHost.TabSpec tabSpec5 = tabHost.newTabSpec("").setIndicator(tab_item5)
				.setContent(intent5);
		tabHost.addTab(tabSpec5);

		// The third tab, NearbyActivity (商家), is disabled, so tapping it does nothing.
		tabHost.getTabWidget().getChildAt(2).setEnabled(false);

		// Applies the "selecttab" extra: 0 opens MainActivity and 1 opens the group-buy tab.
		tabHost.setCurrentTab(selectedTab);

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Every back key event, whether down, up or repeat, is consumed by returning true, so the
		// default finish never runs. Example: a press at 10,000 ms shows the toast and stores
		// 10,000. A press at 13,000 ms is 3,000 apart, within 5,000, so restartApp runs and the
		// activity finishes. A press at 16,000 ms would show the toast again instead.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				
				if (System.currentTimeMillis() - lastBackPressTime > 5000) {
					Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
							.show();
					lastBackPressTime = System.currentTimeMillis();
				} else {
					ActivityStack.getInstance().restartApp(TabHostActivity.this);
					finish();
				}
			}

			return true;

		}
		return super.dispatchKeyEvent(event);

	}

	/**
	 * 上传DeviceToken到云端
	 * */
	private void uploadDeviceToken() {
		Message msg = new Message();
		msg.what = 1;
		// The token is posted only when the network is available; otherwise nothing is sent.
		if (NetworkUtil.isNetworkAvailable(getApplicationContext()) == false) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			// The request pairs the saved clientid preference with the push registration id, and
			// TabHostPushResponseHandler handles the reply.
			params.put("clientid", PrefsUtil.getString("clientid", null));
			params.put("devicetoken", deviceToken);

			RestClient.post(ApiConstants.initTokenApi, params, new TabHostPushResponseHandler(this));

		}
	}

	

	@Override
	public void onResume() {
		super.onResume();
		// The analytics session calls are paired with onResume and onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(tabReceiver);
	}


	final void registerPush() {
		// The upload runs only when the push agent returns a non-null registration id.
		deviceToken = pushAgent.getRegistrationId();

		Logger.logTestInfo("device_token", "他娘的"+deviceToken);

		if (deviceToken != null) {
			uploadDeviceToken();
		}
	}

	public class ActionReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Log.d("Application", "action: " + action);

			if (action.equals("permission check error")) {
			} else if (action.equals("network error")) {
				AppUtils.showToast(TabHostActivity.this.context, "网络出错");
			} else if (action.equals(TAB_CHANGE_ACTION)) {
				// Index 1 is GroupBuyActivity in the default tabs and the second tab (tag "2") in
				// the industry tabs.
				tabHost.setCurrentTab(1);
			}

		}
	}

	@Override
	public void onTabChanged(String tabId) {
		// Sends the com.sendbroadcast.more broadcast when the tab tagged "5" becomes current.
		if (tabId.equals("5")) {
			sendBroadcast(new Intent("com.sendbroadcast.more"));
		}
	}

	
}

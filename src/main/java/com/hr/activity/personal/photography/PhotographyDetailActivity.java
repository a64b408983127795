/*
 * Shows one photography project and lets a logged-in user book it. onCreate reads the project id
 * from the launching intent, builds the views, and posts a detail request. loadData then copies
 * projectResult into the price, artificer and album views, and fills the image carousel. A Timer
 * posts a message every three seconds to SlideHandler, which advances the ViewFlipper on the main
 * thread and keeps the dot indicator in step. Booking needs a service time and an address: the
 * time comes from TimeSlotPopup, built from timeTable, and the address comes from
 * SelectAddressActivity. submit then sends these together with fields of projectResult and
 * artificer.
 */
package com.hr.activity.personal.photography;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.order.activity.LoginActivity;
import com.hr.activity.mypersonal.NailArtCommentListActivity;
import com.hr.activity.personal.nailart.NailtechnicianInfoActivity;
import com.hr.activity.personal.nailart.SelectAddressActivity;
import com.hr.adapter.ServiceTimeAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.GroupBuy;
import com.hr.entity.personaltailor.Address;
import com.hr.entity.personaltailor.Artificer;
import com.hr.entity.personaltailor.Order;
import com.hr.entity.personaltailor.ServiceScope;
import com.hr.entity.personaltailor.ServiceTime;
import com.hr.entity.personaltailor.UseInfo;
import com.hr.entity.personaltailor.po.PtOrderDetails;
import com.hr.image.ProjectModel;
import com.hr.image.ServiceTimeListModel;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.PageControlView;
import com.jalmevex.huaibei.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.FinalBitmap;

/**
 * Handles clicks for the title bar, the comment row, the artificer row, the address row and the
 * time row through one switch in onClick.
 */
public class PhotographyDetailActivity extends BaseActivity implements View.OnClickListener{
	private static final String logTag = "GroupBuyDetailActivity";
	ArrayList<GroupBuy> groupBuys = new ArrayList<GroupBuy>();
	/*********************** 轮播图 ***********************/
	ViewFlipper imageFlipper;
	/**
	 * Dot indicator under the carousel; its current page is kept equal to currentPage by
	 * showNextImage and showPreviousImage.
	 */
	private PageControlView pageControl;	// 焦点轮标记
	GestureDetector gestureDetector;
	/**
	 * Created on the main thread in initViewFlipper, so its no-argument constructor binds it to
	 * the main looper and carousel changes run on the UI thread.
	 */
	private SlideHandler slideHandler;	// 自动轮播
	Context context;
	private TextView titleText;
	private View homeButton;
	private String projectId;
	protected Dialog loadingDialog;
	private ImageLoaderHelper sdCardHelper;
	private FinalBitmap bitmapLoader;
	/*********************** 定义工具 ***********************/
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DHotelApplication app;
	private ImageView shareButton;
	private DisplayImageOptions imageOptions;
	private int unusedCounter;
	/**
	 * Index into imageUrls of the picture shown; it wraps at both ends rather than going out of
	 * range.
	 */
	protected int currentPage = 0;			// 当前图片的编号
	/*********************** 定义控件 ***********************/
	private ImageView coverImage;	//封面图片
	private TextView userNameText;	//技师姓名
	private TextView gradeText;		//技师的等级
	private TextView didNumberText;
	private TextView nailNumText;	//做过客户数量
	private TextView curPriceText;	//技师现在平均价格
	private TextView priceText;		//项目当前价格
	private TextView oldPriceText;	//项目市场价格
	private TextView shopNameText;
	private TextView infoText;
	private TextView picNumberText;	//底片照片数量
	private TextView payedText;		//已支付人数
	private TextView payedTimeText;	//服务耗时
	private TextView subscribeTimeText;//预约时间
	private TextView addressText;	//预约地址
	private TextView serverScopeText;//服务区域
	private TextView commentText;	//评论
	private TextView perfectPicNumberText;//精修照片数量
	private TextView negativePicNumberText;//底片张数
	private TextView notesText;		//注意事项
	private TextView projectInfoText;//项目信息
	private TextView labelOne;
	private TextView labelTwo;
	private ImageView nailRightIcon;
	
	private LinearLayout commentLayout;
	private LinearLayout subscribeTimeLayout;
	private LinearLayout addressLayout;
	private LinearLayout userLayout;
	private LinearLayout loadingLayout;
	/*********************** 程序变量 ***********************/
	ArrayList<String> imageUrls = new ArrayList<String>();	// 图片列表
	private DisplayMetrics displayMetrics = new DisplayMetrics();  
	private int screenWidth;		//屏幕宽度
	private int screenHeight;   	//屏幕高度  
	private Artificer artificer;
	protected ProjectModel projectResult;	
	private Address selectedAddress;
	protected ServiceTimeListModel timeTable;
	/**
	 * Sent to SelectAddressActivity as "flagPosition" each time the address row is tapped.
	 */
	protected int selectedPosition = -1; // 当前选择的地址
	protected int itemCount;
	private String extraText;
	private String extraText2;
	private String extraText3;
	public ColorStateList textColors;
	public ColorStateList altTextColors;
	TimeSlotPopup timePopup;		//时间预约pop
	ProgressDialog submitDialog;	// 提交预约窗口
	private ServiceTimeAdapter timeAdapter;	// 时间预约的适配器
	/**
	 * Which of the four day tabs the popup grid shows (0 to 3); onItemClick uses it to read the
	 * booking status from the same day's list.
	 */
	private int timeSlotIndex = 0;	// 当前选择日期的下标
	/**
	 * Backing list of the popup grid, refilled in place with one day's slots whenever a tab is
	 * chosen.
	 */
	ArrayList<ServiceTime> serviceTimes = new ArrayList<ServiceTime>();
	ImageView favoriteButton;	//收藏按钮	
	private ImageView placeholderIcon;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_photography_detail);
		ActivityStack.getInstance().push(this);
		Intent intent=getIntent();        
		projectId=intent.getStringExtra("projectid");
		app=(DHotelApplication)getApplicationContext();
		context = this;
		//获取屏幕分辨率
		readScreenSize();
		//加载组件
		initViews();
		
		// Runs after initViews because its offline branch uses loadingLayout.
		loadProjectDetail();	//拉取项目详情数据
	}
	private void loadProjectDetail() {
		// what defaults to 1 for a successful request and is set to 0 when offline; online, the
		// message goes to the callback together with this activity.
		final Message msg = new Message();
		msg.what = 1;
    	// 网络不可用时标记为失败
    	if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) 
    	{
    		msg.what = 0;
    		loadingLayout.setVisibility(View.GONE);
    		// Offline, the failure message goes straight to uiHandler, so the loading overlay is
    		// already hidden here.
    		uiHandler.sendMessage(msg);
    	} else 
    	{
    		// 拼接参数
    		RequestParams params = new RequestParams();
    		// Prefixing with "" turns a missing extra into the text "null" instead of a null
    		// parameter.
    		params.put("projectId",""+projectId);
    		String token = PrefsUtil.getToken();
    		params.put("token", token);
    		// 创建对象，传递参数
    		RestClient.post("personaltailor/searchProjectDetails", params, new DetailInfoCallback(this, msg));
    	}
	}
	protected ArrayList<String> introList = new ArrayList<String>();
	/**
	 * 初始化各控件对象
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void initViews() {
		
		initTitleBar();
		// 判断图片加载方式
		sdCardHelper = new ImageLoaderHelper();
		// bitmapLoader stays null without mounted storage; addImageViews checks for that and then
		// adds the carousel views without loading pictures.
		if (sdCardHelper.isStorageMounted()) {
			bitmapLoader = sdCardHelper.initImageLoader(context);
		} else
			Toast.makeText(context, "sd卡不存在", Toast.LENGTH_SHORT).show();
		// Options for the round artificer avatar: head_icon is shown while loading, for an empty
		// URI and on failure, and the picture is cached in memory and on disk.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.head_icon)
	    .showImageForEmptyUri(R.drawable.head_icon)
	    .showImageOnFail(R.drawable.head_icon)
	    .cacheInMemory(true)
	    .cacheOnDisk(true)
	    .displayer(new RoundedBitmapDisplayer(100)).build(); 
		// Builds the carousel and starts its timer before any image URLs exist; AutoSlideTask does
		// nothing until at least two URLs are loaded.
		initViewFlipper();// 初始化viewfipper
		//初始化文本控件
		loadingLayout = (LinearLayout)findViewById(R.id.theme_loading_layout);
		priceText = (TextView)findViewById(R.id.price);
		oldPriceText = (TextView)findViewById(R.id.oldprice);
		shopNameText = (TextView)findViewById(R.id.shopname);
		infoText = (TextView)findViewById(R.id.info);
		payedTimeText = (TextView)findViewById(R.id.payedtime);
		payedText = (TextView)findViewById(R.id.payed);
		subscribeTimeText = (TextView)findViewById(R.id.subscribetime);
		addressText = (TextView)findViewById(R.id.address);
		userNameText = (TextView)findViewById(R.id.username);
		coverImage = (ImageView)findViewById(R.id.civ_cover_pic);
		gradeText = (TextView)findViewById(R.id.grade);
		didNumberText = (TextView)findViewById(R.id.didnumber);
		curPriceText = (TextView)findViewById(R.id.curprice);
		nailNumText = (TextView)findViewById(R.id.tv_nail_num);
		
		//评论UI和点击事件
		commentLayout = (LinearLayout)findViewById(R.id.comment_layout);
		userLayout = (LinearLayout)findViewById(R.id.user_layout);
		addressLayout = (LinearLayout)findViewById(R.id.saddr_layout);
		subscribeTimeLayout = (LinearLayout)findViewById(R.id.stime_layout);
		serverScopeText = (TextView)findViewById(R.id.serverscope);
		commentText = (TextView)findViewById(R.id.comment);
		picNumberText = (TextView)findViewById(R.id.picnumber);
		projectInfoText = (TextView)findViewById(R.id.project_info);
		notesText = (TextView)findViewById(R.id.xuzhi);
		perfectPicNumberText = (TextView)findViewById(R.id.perfect_picnumber);
		negativePicNumberText = (TextView)findViewById(R.id.negative);
		 //评论提示图片
		nailRightIcon = (ImageView)findViewById(R.id.iv_nail_right);
		nailRightIcon.setVisibility(View.GONE);
		
		// The four clickable rows are all routed to this activity's onClick.
		commentLayout.setOnClickListener(this);
		userLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		subscribeTimeLayout.setOnClickListener(this);
	}
	
	/**
	 * 加载数据
	 */
	@Override
	public void loadData() {
		// Fetches the bookable time table in the background without a dialog, so the popup can
		// open at once when the time row is tapped later.
		loadServiceTimes(false);
		if (projectResult != null) {
			if (projectResult.data!=null) {
				//将数据传到对应控件
				artificer = projectResult.data.getArtificer();
				// Each album entry adds one URL and one intro at the same index, keeping the two
				// lists parallel; both lists are appended to, not cleared.
				for(int i=0;i<projectResult.data.getAlbum().size();i++){
					imageUrls.add(projectResult.data.getAlbum().get(i).getShowpic());
					introList.add(projectResult.data.getAlbum().get(i).getIntro());
				}
				showImages();
				priceText.setText("￥"+AppUtils.formatPrice(projectResult.data.getPrice().doubleValue()));
				payedText.setText(projectResult.data.getPurchaseCount()+"");
				// An empty intro hides the intro view instead of leaving a blank line.
				if(!projectResult.data.getIntro().equals("")){
					infoText.setText(projectResult.data.getIntro());
				}else{
					infoText.setVisibility(View.GONE);
				}
				if(projectResult.data.getServiceTime()!=null){
					// The cast applies to the float before the division, so the value is divided
					// by 60 with integer truncation. 150 gives 2.0 and shows "2.0小时". 3000 gives
					// 50, which is 24 or more, so it is divided by 24 with truncation to 2.0 and
					// shows "2.0天".
					float serviceTime = (int)projectResult.data.getServiceTime().floatValue()/60;
					if(serviceTime>=24){
						float days = (int)serviceTime/24;
						payedTimeText.setText(days+"天");	
					}else{
						payedTimeText.setText(serviceTime+"小时");
					}
				}
				shopNameText.setText(projectResult.data.getTitle());
				picNumberText.setText(projectResult.data.getTips()+"张");
				
				priceText = (TextView)findViewById(R.id.price);
				oldPriceText = (TextView)findViewById(R.id.oldprice);
				oldPriceText.setText("￥"+AppUtils.formatPrice(projectResult.data.getPriceMarket().doubleValue()));
				// Shows the market price struck through, next to the current price.
				oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				userNameText.setText(projectResult.data.getArtificer().getRealname());
				//头像
				imageLoader.displayImage(projectResult
						.data.getArtificer()
						.getShowpic(), coverImage, imageOptions);
				projectInfoText.setText(projectResult.data.getAdditional());
				notesText.setText(projectResult.data.getDetails());
				UseInfo info = projectResult.data.getUseInfo();
				// Without UseInfo both photo counts show "0张" rather than staying empty.
				if(info!=null){
					perfectPicNumberText.setText(info.getPhotoFinishingNumber()+"张");
					negativePicNumberText.setText(info.getPhotoFilmNumber()+"张");
				}else{
					perfectPicNumberText.setText("0张");
					negativePicNumberText.setText("0张");
				}
				// Level, average price, order count, service area and comment count need the
				// artificer; without it those views keep their layout text.
				if(artificer!=null){
					gradeText.setText(artificer.getLevelName());
					curPriceText.setText("均价："+"￥" + AppUtils.formatPrice(artificer.getAveragePrice().doubleValue()));
					nailNumText.setText(artificer.getCountOrder()+"");
					serverScopeText.setText(buildScopeText());	//服务区域
					commentText.setText("顾客评价("+artificer.getCountGeneral()+")");
				}
				//收藏按钮
				if(projectResult.data!=null&&projectResult.data.isFavorites() == 1){
					favoriteButton.setImageResource(R.drawable.xing);
				}else{
					favoriteButton.setImageResource(R.drawable.top_xing);
				}
			}
		}
		// Hides the loading overlay whether or not data arrived, then moves focus to the title so
		// no other view takes initial focus.
		loadingLayout.setVisibility(View.GONE);
		titleText.setFocusable(true);
		titleText.setFocusableInTouchMode(true);
		titleText.requestFocus();
	}
	/**
	 * Joins the artificer's area names with "、" and puts no separator after the last one. For
	 * example, areas A, B and C give "A、B、C", one area gives just its name, and a null list gives
	 * "". The artificer must be non-null.
	 */
	public String buildScopeText() {
		String text = "";
		if (artificer.getScopeList() != null) {
			for (int i = 0; i < artificer.getScopeList().size(); i++) {
				ServiceScope s = artificer.getScopeList().get(i);
				if (i < artificer.getScopeList().size() - 1) {
					text += s.getAreaName() + "、";
				} else {
					text += s.getAreaName();
				}
			}
		}

		return text;
	}
	/**
	 * Favorite and share clicks go to separate listener objects that receive this activity, not to
	 * onClick.
	 */
	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
		titleText.setText("作品详情");
		
		shareButton=(ImageView)findViewById(R.id.share);
		
		favoriteButton=(ImageView)findViewById(R.id.favirate);
		favoriteButton.setOnClickListener(new FavoriteClickListener2(this));
		shareButton.setOnClickListener(new ShareClickListener2(this));
		
	}
	//执行取消收藏
	final void cancelFavorite() {
		final Message msg = new Message();
		msg.what = 1;
		// 网络不可用时标记为失败
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			// 拼接参数
			RequestParams params = new RequestParams();
			//项目ID
			params.put("projectId", ""+projectId);
			//栏目ID
			params.put("industryId", app.getOrderStatus()+"");
			params.put("token", PrefsUtil.getToken());
			// 创建对象，传递参数
			RestClient.post("personaltailor/favoritesProjectCancel", params,
					new DetailLogCallback(this, msg));
		}
	}
	//执行收藏
	final void addFavorite() {
		final Message msg = new Message();
		msg.what = 1;
		// 网络不可用时标记为失败
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			// 拼接参数
			RequestParams params = new RequestParams();
			params.put("projectId", ""+projectId);
			params.put("industryId", app.orderStatus+"");
			params.put("token", PrefsUtil.getToken());
			// 创建对象，传递参数
			RestClient.post("personaltailor/favoritesProjectOk", params,
					new DetailErrorCallback(this, msg));
		}
	}

	/**
	 * 显示下一幅图
	 */
	final void showNextImage() {
		if (currentPage >= imageUrls.size() - 1) {
			currentPage = 0;
			pageControl.setCurrentPage(currentPage);
		} else {
			pageControl.setCurrentPage(++currentPage);
		}
	}

	/**
	 * 显示上一幅图
	 */
	final void showPreviousImage() {
		if (currentPage <= 0) {
			currentPage = imageUrls.size() - 1;
			pageControl.setCurrentPage(currentPage);
		} else {
			pageControl.setCurrentPage(--currentPage);
		}
	}

	/**
	 * Runs on the Timer's own thread, so it only posts a message; the views are changed in
	 * SlideHandler.
	 */
	TimerTask slideTask = slideTask = new AutoSlideTask();	// 自动轮播
	Timer slideTimer = new Timer();		// 轮播消息发送
	/**
	 * 功能：初始化viewfipper
	 */
	private void initViewFlipper() {
		// 轮播图片容器
		imageFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
		pageControl = (PageControlView) findViewById(R.id.list_line_pageControl);
		pageControl.setImgs(R.drawable.circle_01,R.drawable.circle_02);
		// 手动滚动图片
		gestureDetector = new GestureDetector(new ImageFlipGestureListener(this));
		slideHandler = new SlideHandler();		// 接收自动轮播的消息	
		// First run after 3000 ms, then again every 3000 ms until onDestroy cancels the timer.
		slideTimer.schedule(slideTask, 3000, 3000);
		imageFlipper.setOnTouchListener(new AppTouchListener(this));
	}
	/**
	 * 功能：展示确定数量的轮播图
	 */
	private void showImages() {
		addImageViews();
		if (imageUrls.size() == 1) {
			// 当只有一个图片时不显示焦点轮
			pageControl.setVisibility(View.GONE);
		}
		/* 设置标记图片*/
		pageControl.setCount(imageUrls.size());
		pageControl.setCurrentPage(0);
	}
	/**
	 * 功能：往viewfilpper里加入图片视图
	 */
	private void addImageViews() {
		for (int i = 0; i < imageUrls.size(); i++) {
			ImageView iv  = new ImageView(this);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth,
					screenHeight / 3);
			iv.setLayoutParams(layoutParams);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			if(bitmapLoader!=null&&!"".equals(imageUrls.get(i)))
				bitmapLoader.display(iv, imageUrls.get(i));
			imageFlipper.addView(iv);
			iv.setOnClickListener(new ImageShowClickListener(this));
		}
	}

	/**
	 * 功能：读取手机屏幕的分辨率
	 */
	private void readScreenSize(){
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;   
		screenHeight = displayMetrics.heightPixels;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		slideTimer.cancel();
		slideHandler.removeCallbacksAndMessages(null);
	}
	/**
	 * 控件点击事件
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.gohome_btn:
			setResult(20, intent);
			finish();
			break;
		case R.id.stime_layout:
			// Booking a time needs a login. If timeTable has not arrived yet, tapping fetches it
			// again with a dialog instead of opening the popup.
			if(PrefsUtil.isLoggedIn()){
				if(timeTable!=null){
					// Cleared first because the popup constructor appends day 0's slots to this
					// list.
					serviceTimes.clear();
					timePopup = new TimeSlotPopup(this);
					timePopup.showAtLocation((View) findViewById(R.id.subscribetime), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}else{
					loadServiceTimes(true);
				}
				
			}else{
				AppUtils.showToast(context, "请先登录");
				intent.putExtra("type", "no");
				intent.setClass(context, LoginActivity.class);
				startActivity(intent);
			}
		break;
		case R.id.saddr_layout:
			// Request code 200; onActivityResult checks only for result code 200 before reading
			// the chosen Address.
			intent.setClass(context, SelectAddressActivity.class);
			intent.putExtra("flagPosition", selectedPosition);
			startActivityForResult(intent, 200);
			
			break;
		case R.id.comment_layout:
			// Leaves the switch without navigating until the detail and artificer data have
			// loaded.
			if (artificer == null || projectResult == null || projectResult.data == null) break;
			PtOrderDetails details = new PtOrderDetails();
			Order order = new Order();			
			ArrayList<PtOrderDetails> list = new ArrayList<PtOrderDetails>();
			list.add(details);
			order.setDetailsList(list);
			order.setArtificerId(artificer.getId());
			order.setId(0);
			order.getDetailsList().get(0).setProjectId(projectResult.data.getId());
			intent.setClass(context,
					NailArtCommentListActivity.class).putExtra("data", order);//此处传递到已评论页面（假数据，是因为为了获取技师ID）	
			startActivity(intent);
			break;
			
		case R.id.user_layout:
			intent.setClass(context,
					NailtechnicianInfoActivity.class).putExtra("data", artificer);
			startActivity(intent);
			break;
			default:
				break;
		}
	}

	///////////////////////////////////// 事件响应  /////////////////////////////////////
	/**
	 * 功能：点击返回按钮事件响应
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(20, new Intent());
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 200) {
			selectedAddress = (Address) data.getSerializableExtra("data");
			addressText.setText(selectedAddress.getAddress());
		}
	}

	

///////////////////////////////////// 处理数据/////////////////////////////////////

	public void loadServiceTimes(final boolean showDialog) {
		final Message msg = new Message();
		// 网络不可用时标记为失败
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			// 拼接参数
			RequestParams params = new RequestParams();
			params.put("industryId", "1");
			params.put("token", PrefsUtil.getToken());
			// 创建对象，传递参数
			RestClient.post("personaltailor/orderAvailableServiceTime", params,
					new DetailLoadCallback(this, showDialog, msg));
		}
	}

	
	//提交预约
	public void submitOrder(View view){
			if(PrefsUtil.isLoggedIn())
			{
				if(validateOrderInput()){
					submitDialog = ProgressDialog.show(this, null, "提交中,稍等..." , true);
					submitDialog.setCancelable(true);
					submit();
				}
			}else{
				AppUtils.showToast(context, "请先登录");
				Intent intent = new Intent();
				intent.putExtra("type", "no");
				intent.setClass(context, LoginActivity.class);
				startActivity(intent);
			}
	}
	
	/**
	 * Builds the order from projectResult.data, selectedAddress, artificer and the chosen time
	 * text, so all of these must be present. msg starts at 402, and the address is sent as the
	 * address and the server address joined by a comma.
	 */
	private void submit() {
		final Message msg = new Message();
		msg.what = 402;
		// 网络不可用时标记为失败
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			// 拼接参数
			RequestParams params = new RequestParams();
			String token = PrefsUtil.getToken();		
			params.put("token", token);		
			params.put("agentId", projectResult.data.getAgentId().toString());
			params.put("industryId", app.getOrderStatus() + "");
			params.put("industryCategoryId",  projectResult.data.getIndustryCategoryId().toString());
			params.put("provinceId", projectResult.data.getProvinceId().toString());
			params.put("cityId", projectResult.data.getCityId().toString());
			params.put("areaId", projectResult.data.getAreaId().toString());
			params.put("userName", selectedAddress.getRealname());
			params.put("userPhone", selectedAddress.getMobile());
			params.put("userAddress", selectedAddress.getAddress()+","+selectedAddress.getServerAddress());
			params.put("userLongitude", selectedAddress.getLon());
			params.put("userLatitude", selectedAddress.getLat());
			params.put("artificerId", artificer.getId().toString());
			params.put("serviceTimeStr", subscribeTimeText.getText().toString());
			params.put("projectId", projectResult.data.getId().toString());
			// One unit of the project per order.
			params.put("projectNumber", "1");//项目预定数量
			// 创建对象，传递参数
			RestClient.post("personaltailor/orderGenerate", params,
					new SubmitOrderCallback(this, msg));
		}
	}
	
	
	/**
	 * Checks the time first and then the address; only the first missing field gets a toast.
	 */
	private boolean validateOrderInput() {
		if(subscribeTimeText.getText().toString().length() > 0) {
			if(addressText.getText().toString().length() > 0 ) {
				return true;
			} else
				AppUtils.showToast(context, "请选择预约地址！");			
		} else {
			AppUtils.showToast(context, "请选择预约时间！");
		}
		return false;
	}	
		
	/**
	 * Created with the activity instance, before onCreate, so loadProjectDetail can post to it.
	 */
	Handler uiHandler = new DetailMessageHandler(this);
		
	/**
	 * Bottom popup with four day tabs and a grid of that day's slots. It reads timeTable.data,
	 * which needs at least four keys and a value list at each of those indexes.
	 */
	@SuppressLint("ResourceAsColor")
	public class TimeSlotPopup extends PopupWindow implements
			View.OnClickListener,AdapterView.OnItemClickListener {
		GridView timeGrid;
		View contentView;
		private TextView time1Text;
		private TextView time2Text;
		private TextView time3Text;
		private TextView time4Text;

		public TimeSlotPopup(Activity activity) {
			super(activity);
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			contentView = inflater.inflate(R.layout.car_server_time_dialog, null);
			timeGrid = (GridView) contentView.findViewById(R.id.gridView1);
			timeGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
			time1Text = (TextView) contentView.findViewById(R.id.time1);
			time2Text = (TextView) contentView.findViewById(R.id.time2);
			time3Text = (TextView) contentView.findViewById(R.id.time3);
			time4Text = (TextView) contentView.findViewById(R.id.time4);
			timeSlotIndex = 0;
			// Opens on day 0 and resets timeSlotIndex so onItemClick reads status from the same
			// day's list.
			serviceTimes.addAll(timeTable.data.getValues().get(0));
			ServiceTimeAdapter adapter = new ServiceTimeAdapter(PhotographyDetailActivity.this,
					serviceTimes);
			timeGrid.setAdapter(adapter);
			time1Text.setText(timeTable.data.getKeys().get(0));
			time2Text.setText(timeTable.data.getKeys().get(1));
			time3Text.setText(timeTable.data.getKeys().get(2));
			time4Text.setText(timeTable.data.getKeys().get(3));
			timeGrid.setOnItemClickListener(this);
			time1Text.setOnClickListener(this);
			time2Text.setOnClickListener(this);
			time3Text.setOnClickListener(this);
			time4Text.setOnClickListener(this);

			setContentView(contentView);
			setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
			setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

			setFocusable(true);
			setAnimationStyle(R.style.AnimBottom);
			// Semi-transparent dark background behind the popup content.
			setBackgroundDrawable(new ColorDrawable(0xb0000000));

			contentView.setOnTouchListener(new PopupTouchListener(this, PhotographyDetailActivity.this));
		}

		/**
		 * Turns all four tabs gray so that only the chosen tab is highlighted afterwards.
		 */
		public void resetTimeColors() {
			time1Text.setTextColor(getResources().getColor(
					R.color.hui));
			time2Text.setTextColor(getResources().getColor(
					R.color.hui));
			time3Text.setTextColor(getResources().getColor(
					R.color.hui));
			time4Text.setTextColor(getResources().getColor(
					R.color.hui));
		}

		@Override
		public void onClick(View view) {
			// Each tab sets the day index, refills serviceTimes with that day's slots, sets a new
			// adapter and highlights itself.
			switch (view.getId()) {
			case R.id.time1: {
				timeSlotIndex = 0;
				serviceTimes.clear();
				serviceTimes.addAll(timeTable.data
						.getValues().get(0));
				ServiceTimeAdapter adapter = new ServiceTimeAdapter(PhotographyDetailActivity.this,
						serviceTimes);
				timeGrid.setAdapter(adapter);

				resetTimeColors();
				time1Text.setTextColor(getResources()
						.getColor(R.color.person_stylecolor));
				break;
			}
			case R.id.time2: {
				timeSlotIndex = 1;
				serviceTimes.clear();
				serviceTimes.addAll(timeTable.data
						.getValues().get(1));
				ServiceTimeAdapter adapter = new ServiceTimeAdapter(PhotographyDetailActivity.this,
						serviceTimes);
				timeGrid.setAdapter(adapter);
				resetTimeColors();
				time2Text.setTextColor(getResources()
						.getColor(R.color.person_stylecolor));
				break;
			}
			case R.id.time3: {
				timeSlotIndex = 2;
				serviceTimes.clear();
				serviceTimes.addAll(timeTable.data
						.getValues().get(2));
				ServiceTimeAdapter adapter = new ServiceTimeAdapter(PhotographyDetailActivity.this,
						serviceTimes);
				timeGrid.setAdapter(adapter);
				resetTimeColors();
				time3Text.setTextColor(getResources()
						.getColor(R.color.person_stylecolor));
				break;
			}
			case R.id.time4: {
				timeSlotIndex = 3;
				serviceTimes.clear();
				serviceTimes.addAll(timeTable.data
						.getValues().get(3));
				ServiceTimeAdapter adapter = new ServiceTimeAdapter(PhotographyDetailActivity.this,
						serviceTimes);
				timeGrid.setAdapter(adapter);
				resetTimeColors();
				time4Text.setTextColor(getResources()
						.getColor(R.color.person_stylecolor));
				break;
			}
			default:
				break;
			}

		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// A status of 0 means the slot can be booked. The status comes from timeTable and the
			// text from serviceTimes, and both come from the same day index, so they describe the
			// same slot.
			if (timeTable.data.getValues().get(timeSlotIndex).get(position).getStatus() == 0) {
				subscribeTimeText.setText(serviceTimes.get(position).getServiceTime());
				dismiss();
			} else {
				AppUtils.showToast(context, "不可预约!");
			}

		}
	}

///////////////////////////////////// 轮播视图 /////////////////////////////////
	/**
	 * 功能：接收自动轮播的消息
	 */
	class SlideHandler extends Handler {
		public SlideHandler() {
		}
		public SlideHandler(Looper looper) {
			super(looper);
		}
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// Drops other queued slide messages so that a backlog moves the carousel by one
				// image, not several.
				slideHandler.removeMessages(0);
				imageFlipper.setInAnimation(getApplicationContext(),R.anim.push_left_in);
				imageFlipper.setOutAnimation(getApplicationContext(),R.anim.push_left_out);
				imageFlipper.showNext();
				// Keeps the dot indicator on the image the flipper now shows.
				showNextImage();
			}
		}
	}

	/*
	 * 自动滑起
	 */
	class AutoSlideTask extends TimerTask {
		@Override
		public void run() {
			if (imageUrls.size() > 1)
				slideHandler.sendEmptyMessage(0);
		}
	}
}

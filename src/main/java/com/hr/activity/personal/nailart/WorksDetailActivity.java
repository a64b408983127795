/*
 * Shows one service project's details (price, intro, duration, minimum headcount, the artisan's
 * scores and service areas) and lets a logged-in user pick a time slot and address, change the
 * quantity and post an order. onCreate reads the project id and an optional prefilled OrderEnty
 * from the intent, binds the views and posts a detail request whose callback gets a Message;
 * loadData fills the views from projectResult once it is set. The quantity in numberView is shared
 * state: changeCount and updateTotal recompute totals from it, and submit sends it. Time slots
 * reach subscribeTimeView through ServiceTimePopup, and addresses reach selectedAddress through
 * onActivityResult; a ViewFlipper with a page indicator shows the project picture.
 */
package com.hr.activity.personal.nailart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.hr.DHotelApplication;
import com.hr.order.activity.LoginActivity;
import com.hr.activity.mypersonal.NailArtCommentListActivity;
import com.hr.adapter.ServiceTimeAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.OrderEnty;
import com.hr.entity.personaltailor.Address;
import com.hr.entity.personaltailor.Artificer;
import com.hr.entity.personaltailor.Order;
import com.hr.entity.personaltailor.ServiceScope;
import com.hr.entity.personaltailor.ServiceTime;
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

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.FinalBitmap;

/**
 * 
 * @ClassName: WorksDetailActivity
 * @Description: 作品详情
 * 
 */
public class WorksDetailActivity extends BaseActivity implements
		View.OnClickListener {
	protected static final String TAG = "WorksDetailActivity";
	private ImageLoaderHelper sdCardUtil;
	private FinalBitmap bitmapUtils;
	LinearLayout loadingLayout;
	private TextView priceView, purchaseCountView, commentCountView,
			subscribeTimeView, usernameView, gradeView, communicationView,
			scopeView, timeKeepingView, curPriceView, majorView, addressView,
			personNumberView, keepView, payedTimeView, infoView;
	private LinearLayout userLayout, serviceAddressLayout, serviceTimeLayout,commentLayout;
	private ImageView coverPicView;
	ProjectModel projectResult;
	private String projectId;
	private Artificer artificer;
	private TextView nailNumView;
	ServiceTimePopup timePopup;
	private String userName;//用户所选的名字
	private String userAddress;//用户所选的地址
	private String userPhone;// 用户的电话
	private OrderEnty orderEnty;
	ProgressDialog progressDialog;
	private DisplayImageOptions imageOptions;
	private TextView numberView;
	private ImageView addBtn, subBtn;
	private TextView unitPriceView, totalTimeView, totalPriceView;
	private DHotelApplication app;
	private Address selectedAddress;
	protected ServiceTimeListModel serviceTimeResult;
	protected int flagIndex;
	public ColorStateList colorStateNormal;
	public ColorStateList colorStateSelected;
	private ImageView gohomeBtn;
	private TextView titleView;
	ImageView favoriteBtn;//收藏按钮

	private ImageView shareBtn;//分享按钮
	private PageControlView pageControl;
	ViewFlipper imageFlipper;
	GestureDetector gestureDetector;
	private SlideHandler slideHandlerField;
	private int screenWidth;
	private int screenHeight;
	Context context;
	/**
	 * Index of the highlighted page-indicator dot, kept within 0..imageUrls.size()-1 by nextImage
	 * and previousImage.
	 */
	protected int currentIndex = 0;
	/**
	 * The timer runs slideTask on its own background thread; onDestroy cancels it.
	 */
	Timer timer = new Timer();
	TimerTask slideTask = new AutoSlideTask();
	/**
	 * Backing list for the popup's time grid; it is cleared and refilled with one day's slots
	 * whenever a day tab is chosen.
	 */
	ArrayList<ServiceTime> serviceTimes = new ArrayList<ServiceTime>();
	ArrayList<String> imageUrls = new ArrayList<String>();
	ArrayList<String> selectedTimes = new ArrayList<String>();
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	/**
	 * Which day's list (0 to 3) is currently in serviceTimes; onItemClick uses it to find the
	 * tapped slot's status in serviceTimeResult.
	 */
	private int selectedTimeTab = 0;
	
	Handler messageHandler =new WorksDetailHandler(this);
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Passed to SelectAddressActivity as flagPosition so that screen can mark the current choice;
	 * -1 means nothing is chosen.
	 */
	int selectedAddressPosition= -1;
	/**
	 * -1 means the address list has not been fetched yet; while it is -1, tapping the address row
	 * fetches the list instead of opening an address screen.
	 */
	protected int addressCount=-1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_worksdetail);
		ActivityStack.getInstance().push(this);
		app = (DHotelApplication) getApplicationContext(); // 全局类
		context = this; // 上下文
		// Must run before initViews, because addImageViews sizes each image from screenWidth and
		// screenHeight.
		initScreenSize();
		projectId = getIntent().getStringExtra("projectid");
		orderEnty = (OrderEnty)getIntent().getSerializableExtra("OrderEnty");
		initViews();
		// The request is asynchronous; the loading layout made visible in initViews stays up until
		// the result arrives.
		loadProjectDetails();
		// Round-cornered options used for the artisan's avatar in loadData; the head icon stands
		// in while loading, on failure and for an empty URL.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.head_icon) // 加载图片时的图片
				.showImageOnFail(R.drawable.head_icon) // 加载失败图片
				.showImageForEmptyUri(R.drawable.head_icon) // url爲空會显示该图片，自己放在drawable里面的
				.cacheInMemory(true) // 缓存至内存
				.cacheOnDisk(true) // 缓存至sd卡
				.displayer(new RoundedBitmapDisplayer(100))
				.build(); // 构建完成

	}

	@Override
	public void initViews() {
		super.initViews();
		initTitleBar();

		// Also starts the slide timer, so the carousel is running before any project data has
		// arrived.
		initImageFlipper();

		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		loadingLayout.setVisibility(View.VISIBLE);
		priceView = (TextView) findViewById(R.id.price);
		purchaseCountView = (TextView) findViewById(R.id.didnumber);
		infoView = (TextView) findViewById(R.id.info);
		payedTimeView = (TextView) findViewById(R.id.payedtime);
		personNumberView = (TextView) findViewById(R.id.personnumber);
		keepView = (TextView) findViewById(R.id.keep);
		subscribeTimeView = (TextView) findViewById(R.id.subscribetime);

		addressView = (TextView) findViewById(R.id.address);

		usernameView = (TextView) findViewById(R.id.username);
		coverPicView = (ImageView) findViewById(R.id.civ_cover_pic);
		gradeView = (TextView) findViewById(R.id.grade);
		curPriceView = (TextView) findViewById(R.id.curprice);
		nailNumView = (TextView) findViewById(R.id.tv_nail_num);
		majorView = (TextView) findViewById(R.id.major);
		communicationView = (TextView) findViewById(R.id.communication);
		timeKeepingView = (TextView) findViewById(R.id.time_keeping);
		scopeView = (TextView) findViewById(R.id.serverscope);
		commentCountView = (TextView) findViewById(R.id.comment);
		commentLayout = (LinearLayout)findViewById(R.id.comment_layout);
		userLayout = (LinearLayout) findViewById(R.id.user_layout);
		serviceAddressLayout = (LinearLayout) findViewById(R.id.saddr_layout);
		serviceTimeLayout = (LinearLayout) findViewById(R.id.stime_layout);

		numberView = (TextView) findViewById(R.id.number);
		addBtn = (ImageView) findViewById(R.id.add);
		subBtn = (ImageView) findViewById(R.id.sub);
		unitPriceView = (TextView) findViewById(R.id.unitprice);
		totalTimeView = (TextView) findViewById(R.id.totalservicetime);
		totalPriceView = (TextView) findViewById(R.id.totalprice);

		addBtn.setOnClickListener(this);
		subBtn.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		userLayout.setOnClickListener(this);
		serviceAddressLayout.setOnClickListener(this);
		serviceTimeLayout.setOnClickListener(this);

	}

	private void loadProjectDetails() {
		// what starts at 1 for the online path and becomes 0 offline; offline, no request is sent,
		// and the spinner is hidden and a toast shown instead.
		Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
			loadingLayout.setVisibility(View.GONE);
			AppUtils.showToast(context, "网络不可用");
		} else {
			RequestParams params = new RequestParams();
			params.put("projectId", "" + projectId);
			params.put("token", PrefsUtil.getToken());
			RestClient.post("personaltailor/searchProjectDetails", params, new WorksInfoCallback(this, message ));
		}

	}

	

	@Override
	public void loadData() {

		super.loadData();
		// Passes false for show; onClick passes true when the user taps the time row and no slots
		// are loaded yet.
		if (PrefsUtil.isLoggedIn()){//已登录时加载可预约时间
			loadAvailableTimes(false);
		}
		
		if (projectResult != null && projectResult.data != null) {

			artificer = projectResult.data.getArtificer();
			
			//设置商品列表信息
			
			imageUrls.add(projectResult.data.getShowpic());
			showImages();

			priceView.setText("￥" + AppUtils.formatPrice(projectResult.data.getPrice()));

			purchaseCountView.setText(projectResult.data.getPurchaseCount() + "人做过");

			// An empty intro hides the text view instead of leaving a blank line.
			if (!projectResult.data.getIntro().equals("")) {
				infoView.setText(projectResult.data.getIntro());
			} else {
				infoView.setVisibility(View.GONE);
			}

			payedTimeView.setText(projectResult.data.getServiceTime() + "分钟");

			personNumberView.setText(projectResult.data.getServiceMinimumNum() + "人起");
			keepView.setText("保持:" + projectResult.data.getTips() + "天");

			// The quantity starts at the project's minimum headcount, which changeCount never lets
			// it drop below.
			numberView.setText(String.valueOf(projectResult.data.getServiceMinimumNum()));
			
			usernameView.setText(projectResult.data.getArtificer().getRealname());
			
			imageLoader.displayImage(projectResult.data.getArtificer().getShowpic(), coverPicView, imageOptions);

			unitPriceView.setText("￥" + AppUtils.formatPrice(projectResult.data.getPrice()));
			// Initial totals use the minimum headcount: minimum 2 and 60 minutes per person give
			// "120分钟", and the price becomes 2 × unit price.
			totalTimeView.setText(String.valueOf(projectResult.data.getServiceMinimumNum() * projectResult.data.getServiceTime()) + "分钟");

			totalPriceView.setText("￥"
					+ AppUtils.formatPrice(
							projectResult.data.getServiceMinimumNum() * projectResult.data.getPrice()));
			
			//技师信息
			if (artificer != null) {
				gradeView.setText(artificer.getLevelName());
				curPriceView.setText("均价：￥" + AppUtils.formatPrice(artificer.getAveragePrice()));
				majorView.setText(artificer.getScoreProfessional()+"");
				communicationView.setText(artificer.getScoreCommunication()+"");
				timeKeepingView.setText(artificer.getScorePunctual()+"");
				nailNumView.setText(artificer.getCountOrder()+"");
				scopeView.setText(getScopeNames());
				commentCountView.setText("顾客评价(" + artificer.getCountGeneral()+ ")");
			
			}
			// A prefilled order from the intent supplies the name, address, phone and time; submit
			// uses these only while no address has been picked.
			if (orderEnty!=null) {
				userName = orderEnty.getUsername();// 用户的名字
				userAddress = orderEnty.getAddress();// 用户的地址
				userPhone = orderEnty.getPhoneNum();// 用户的电话
				addressView.setText(userAddress);
				subscribeTimeView.setText(""+orderEnty.getTime());
			}
			// The favourites flag is an int; 1 shows the filled star, any other value the outline
			// star.
			if(projectResult.data != null && projectResult.data.isFavorites()==1){
				favoriteBtn.setImageResource(R.drawable.xing);	//收藏
			} else {
				favoriteBtn.setImageResource(R.drawable.top_xing);
			}
		}

	}

	/**
	 * Joins the artisan's service area names with "、" and no trailing separator: areas A, B, C
	 * give "A、B、C"; a null or empty list gives "".
	 */
	public String getScopeNames() {
		String catNames = "";
		if (artificer.getScopeList()!=null) {
			for (int i = 0; i < artificer.getScopeList().size(); i++) {
				ServiceScope serviceScope = (ServiceScope) artificer
						.getScopeList().get(i);
				if (i < artificer.getScopeList().size() - 1) {
					catNames = catNames + serviceScope.getAreaName() + "、";
				} else {
					catNames = catNames + serviceScope.getAreaName();
				}
			}
		}

		return catNames;
	}
	/**
	 * Binds the title bar; favourite and share taps go to separate listener classes that receive
	 * this activity.
	 */
	private void initTitleBar(){
		titleView = (TextView) findViewById(R.id.title_name);
		gohomeBtn = (ImageView) findViewById(R.id.gohome_btn);
		gohomeBtn.setVisibility(View.VISIBLE);
		gohomeBtn.setOnClickListener(this);
		titleView.setText("作品详情");
		shareBtn = (ImageView) findViewById(R.id.share);
		favoriteBtn = (ImageView) findViewById(R.id.favirate);
		favoriteBtn.setOnClickListener(new FavoriteClickListener(this));
		shareBtn.setOnClickListener(new ShareClickListener(this));
	}
	
	/**
	 * 
	 * @Title: cancelFavorite
	 * @Description: 取消收藏(用户)
	 * 
	 */
	final void cancelFavorite(){
		// Same offline pattern as loadProjectDetails: what becomes 0 and no request is sent;
		// industryId comes from the application's order status.
		Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("projectId", "" + projectId);
			params.put("industryId", "" + app.getOrderStatus());
			params.put("token", PrefsUtil.getToken());
			RestClient.post("personaltailor/favoritesProjectCancel", params, new WorksLoggingCallback(this, message));
		}
	}
	
	/**
	 * 
	 * @Title: addFavorite
	 * @Description: 添加收藏
	 * 
	 */
	final void addFavorite(){
		// Mirrors cancelFavorite but posts to the add endpoint, and it reads the application's
		// orderStatus field directly instead of through the getter.
		Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("projectId", "" + projectId);
			params.put("industryId", "" + app.orderStatus);
			params.put("token", PrefsUtil.getToken());
			RestClient.post("personaltailor/favoritesProjectOk", params, new EmptyFailureCallback(this, message));
		}
	
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.gohome_btn:
			// Result code 20 is the same one the back key sets in onKeyDown, so the caller sees
			// the same result either way.
			setResult(20, intent);
			finish();
			break;
		case R.id.stime_layout:
			if (PrefsUtil.isLoggedIn()) {
				if (serviceTimeResult == null) {
					loadAvailableTimes(true);
				} else {
					// The popup constructor appends day one's slots to serviceTimes, so the list
					// is cleared first; otherwise each reopening would add another copy.
					serviceTimes.clear();
					timePopup = new ServiceTimePopup(WorksDetailActivity.this);
					timePopup.showAtLocation((View) findViewById(R.id.subscribetime),Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}

			} else { //若未登录
				AppUtils.showToast(context, "请先登录");
				Intent ins = new Intent();
				ins.putExtra("type", "no");
				ins.setClass(context, LoginActivity.class);
				startActivity(ins);
			}

			break;
		case R.id.saddr_layout: //服务地址
			if (PrefsUtil.isLoggedIn()) {
				// With the count known, one or more addresses opens the picker and zero opens the
				// add-address screen; both use request code 200.
				if(addressCount != -1)//已经获取过了
				{
					if (addressCount > 0) { // 跳转到选择地址页面
						intent.setClass(context, SelectAddressActivity.class);
						intent.putExtra("flagPosition", selectedAddressPosition); // 传一选中的地址
						startActivityForResult(intent, 200);
					} else {// 进入添加地址页面
						intent.setClass(context, AddAddressActivity.class);
						startActivityForResult(intent, 200);
					}
				}
				else{
					loadAddressList(true);	//从网络获取
				}
				
			} else {
				AppUtils.showToast(context, "请先登录");
				Intent intent2 = new Intent();
				intent2.putExtra("type", "no");
				intent2.setClass(context, LoginActivity.class);
				startActivity(intent2);
			}
			break;
		case R.id.comment_layout:
			//商品评论
			if (projectResult == null || projectResult.data == null) {
				break;
			}
			// Builds a placeholder Order with one detail entry whose id and projectId are both the
			// project id, an order id of 0 and the artisan's id, so the comment list can be
			// queried for this project and artisan.
			PtOrderDetails datailOrderDetails = new PtOrderDetails();
			datailOrderDetails.setId(projectResult.data.getId());
			Order detailOrder = new Order();
			ArrayList<PtOrderDetails> detailOrderLists = new ArrayList<PtOrderDetails>();
			detailOrderLists.add(datailOrderDetails);
			detailOrder.setDetailsList(detailOrderLists);
			detailOrder.setArtificerId(artificer.getId());
			detailOrder.setId(0);
			detailOrder.getDetailsList().get(0).setProjectId(projectResult.data.getId());
			intent.setClass(context, NailArtCommentListActivity.class).putExtra("data", detailOrder);
			startActivity(intent);
			break;
			
		case R.id.sub:
			// Flag 2 means decrement, and flag 1 below means increment.
			changeCount(2);
			break;

		case R.id.add:
			changeCount(1);
			break;

		case R.id.user_layout:
			// 跳转到美甲技师信息
			intent.setClass(context, NailtechnicianInfoActivity.class).putExtra("data", artificer);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	// ++ -- 的处理
	private void changeCount(int flag) {

		// The current quantity is read back from numberView's text, so that view is the only place
		// the count is held.
		int curCount = Integer.parseInt(numberView.getText().toString());
		if (flag == 1) {
			curCount++;
			updateTotal(curCount);
		} else {
			// Decrements only above the minimum: minimum 2, shown 3 goes to 2, while shown 2 stays
			// at 2; increments have no upper bound.
			if (curCount > projectResult.data.getServiceMinimumNum()) {
				curCount--;
				updateTotal(curCount);
			}
		}
	}

	// 更新总价，时间
	private void updateTotal(int count) {

		// Recomputes both totals from count: count 3 with 45 minutes per person gives "135分钟", and
		// the price is 3 × unit price.
		if (projectResult != null && projectResult.data != null) {
			numberView.setText(String.valueOf(count));
			totalTimeView.setText(String.valueOf(projectResult.data.getServiceTime() * count) + "分钟");
			totalPriceView.setText("￥" + AppUtils.formatPrice(count * projectResult.data.getPrice()));
		}
	}
	
	//初始化ViewFlipper
	private void initImageFlipper(){
		sdCardUtil = new ImageLoaderHelper();
		// bitmapUtils is created only when storage is mounted; addImageViews skips loading
		// pictures while it is null.
		if (sdCardUtil.isStorageMounted()) {	//检测内存卡的装载情况 sdcard是否存在
			bitmapUtils = sdCardUtil.initImageLoader(context);
		} else {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
		
	    this.imageFlipper = (ViewFlipper)this.findViewById(R.id.viewFlipper);
	    this.pageControl = (PageControlView)this.findViewById(R.id.list_line_pageControl);
	    this.pageControl.setImgs(R.drawable.circle_02, R.drawable.circle_01);
	    this.gestureDetector = new GestureDetector(new WorksGestureListener(this));
	    this.slideHandlerField = new SlideHandler();
	    
	    // slideTask first runs 3000 ms after this call and then every 3000 ms.
	    timer.schedule(slideTask, 3000, 3000);
	  
	    this.imageFlipper.setOnTouchListener(new WorksTouchListener(this));
	}
	
	private void showImages() {
		this.addImageViews();
		// A single image needs no indicator; the count is still set and the index reset to 0 so
		// the indicator matches the flipper.
		if (imageUrls.size() == 1) {
			pageControl.setVisibility(View.GONE);
		} 
		this.pageControl.setCount(imageUrls.size());
		this.pageControl.setCurrentIndex(0);
		
	}
	
	private void addImageViews(){
		for (int j = 0; j < imageUrls.size(); j++) {
			ImageView productImageView = new ImageView(this);
			// Each image fills the screen width and a third of its height: a 1080×1920 screen
			// gives 1080×640, stretched by FIT_XY.
			int productImageViewHeight = this.screenHeight / 3;
			LinearLayout.LayoutParams productImageViewLayoutParams = new LinearLayout.LayoutParams(
					this.screenWidth, productImageViewHeight);
			productImageView.setLayoutParams(productImageViewLayoutParams);
			productImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			
			// An empty URL still gets a blank ImageView, so the number of flipper children matches
			// imageUrls.size().
			if (bitmapUtils != null && !"".equals(imageUrls.get(j))) {
				bitmapUtils.display(productImageView, imageUrls.get(j).toString()); // 服务器图片
			}
			this.imageFlipper.addView(productImageView);
			
			productImageView.setOnClickListener(new NoopClickListener(this));
		}
	}

	private void initScreenSize() {
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		this.screenWidth = displayMetrics.widthPixels;
		this.screenHeight = displayMetrics.heightPixels;
	}

	/**
	 * 
	 * 下一幅图 .
	 */
	final void nextImage() {
		// Wraps past the last image: with 3 images, index 2 goes back to 0. Only the indicator
		// moves here; callers advance the flipper itself.
		if (this.currentIndex >= (this.imageUrls.size() - 1)) {
			this.currentIndex = 0;
			this.pageControl.setCurrentIndex(this.currentIndex);
		} else {
			this.pageControl.setCurrentIndex(++this.currentIndex);
		}

	}

	/**
	 * .
	 * 上一幅图 
	 */
	final void previousImage() {
		// Wraps the other way: with 3 images, index 0 goes to 2.
		if (this.currentIndex <= 0) {
			this.currentIndex = (this.imageUrls.size() - 1);
			this.pageControl.setCurrentIndex(this.currentIndex);

		} else {
			this.pageControl.setCurrentIndex(--this.currentIndex);

		}

	}

	/**
	 * @ClassName: SlideHandler
	 * @Description: 自动轮播
	 */
	class SlideHandler extends Handler {

		public SlideHandler() {
			super();
		}

		public SlideHandler(Looper L) {
			super(L);
		}

		@Override
		public void handleMessage(Message msg) {
			// Only message 0 slides. Pending 0 messages are removed first so queued slides do not
			// stack, then the left-push animations are set before showNext and nextImage keeps the
			// indicator in step.
			if (msg.what == 0) {
				WorksDetailActivity.this.slideHandlerField.removeMessages(0);
				WorksDetailActivity.this.imageFlipper.setInAnimation(
						WorksDetailActivity.this.getApplicationContext(),
						R.anim.push_left_in);
				WorksDetailActivity.this.imageFlipper.setOutAnimation(
						WorksDetailActivity.this.getApplicationContext(),
						R.anim.push_left_out);
				WorksDetailActivity.this.imageFlipper.showNext();
				WorksDetailActivity.this.nextImage();
			}
		}
	}

	/**
	 * @ClassName: AutoSlideTask
	 * @Description: 自动轮播任务
	 * 
	 */
	class AutoSlideTask extends TimerTask {

		@Override
		public void run() {

		}
	}
	public void submitOrder(View view) {
		// Login is checked before validation; the cancelable progress dialog is dismissed in
		// onPause if still showing.
		if (PrefsUtil.isLoggedIn()) {
			if (validateOrderInput()) {
				progressDialog = ProgressDialog.show(WorksDetailActivity.this,
						null, "提交中,稍等...", true);

				progressDialog.setCancelable(true);
				submit();
			}
		} else {
			AppUtils.showToast(context, "请先登录");
			Intent intent = new Intent();
			intent.putExtra("type", "no");
			intent.setClass(context, LoginActivity.class);
			startActivity(intent);
		}
	}

	private void submit() {

		Message message = new Message();
		// 402 is the what value handed to OrderCreateCallback on the online path; offline it
		// becomes 0 and nothing is posted.
		message.what = 402;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {

			RequestParams params = new RequestParams();

			params.put("token", PrefsUtil.getToken());
			params.put("agentId", projectResult.data.getAgentId().toString());

			params.put("industryId", "" + app.getOrderStatus());
			params.put("industryCategoryId", projectResult.data.getIndustryCategoryId().toString()); 
			params.put("provinceId", projectResult.data.getProvinceId().toString()); 
			params.put("cityId", projectResult.data.getCityId().toString()); 
			params.put("areaId", projectResult.data.getAreaId().toString());
			// An address picked through onActivityResult takes precedence; the prefilled order's
			// contact data is used only when no address has been picked.
			if (orderEnty != null && selectedAddress == null) {
				
				params.put("userName", userName);// 用户的名字
				params.put("userPhone", userPhone);// 用户的电话
				// Street address and service address are sent as one string joined by a comma.
				params.put("userAddress", userAddress+","+orderEnty.getServerAddress());// 用户的地址
				params.put("userLongitude", orderEnty.getLat());// 用户的经度
				params.put("userLatitude", orderEnty.getLon());// 用户的纬度
			}else{
				params.put("userName", selectedAddress.getRealname());// 用户的名字
				params.put("userPhone", selectedAddress.getMobile());// 用户的电话
				params.put("userAddress", selectedAddress.getAddress()+","+selectedAddress.getServerAddress());// 用户的地址
				params.put("userLongitude", selectedAddress.getLat());// 用户的经度
				params.put("userLatitude", selectedAddress.getLon());// 用户的纬度
			}
			params.put("artificerId", artificer.getId().toString());
			// The time is sent as the text shown in subscribeTimeView, which is either the
			// prefilled order's time or the slot picked in the popup.
			params.put("serviceTimeStr", subscribeTimeView.getText().toString());
			params.put("projectId", projectResult.data.getId().toString()); 
			params.put("projectNumber", numberView.getText().toString());
			RestClient.post("personaltailor/orderGenerate", params, new OrderCreateCallback(this, message));

		}

	}

	private boolean validateOrderInput() {

		// Time is checked before address, so only one toast appears; true only when both views
		// have text, which a prefilled order can satisfy.
		if (subscribeTimeView.getText().toString().length() > 0) {
		
			if (addressView.getText().toString().length() > 0) {
				return true;
			}else {
				AppUtils.showToast(context, "请选择预约地址！");
			}
		}else{
			AppUtils.showToast(context, "请选择预约时间！");
		}
		return false;
	}

	public void loadAvailableTimes(boolean show) {
		Message message = new Message();
		// what is never set on the online path, so the callback gets a message with what 0; show
		// is passed through to the callback.
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {

			RequestParams params = new RequestParams();
			params.put("industryId", "" + app.getOrderStatus());
			params.put("token", PrefsUtil.getToken());
			RestClient.post("personaltailor/orderAvailableServiceTime", params,new WorksDetailCallback(this, show, message));
		}

	}

	/**
	 * Bottom popup with four day tabs and a grid of that day's slots; it reads serviceTimeResult
	 * and writes serviceTimes, selectedTimeTab and subscribeTimeView of the enclosing activity.
	 */
	@SuppressLint("ResourceAsColor")
	public class ServiceTimePopup extends PopupWindow implements View.OnClickListener ,AdapterView.OnItemClickListener{

		View popupView;
		private TextView timeTab1;
		private TextView timeTab2;
		private TextView timeTab3;
		private TextView timeTab4;
		GridView timeGrid;
		
		public ServiceTimePopup(Activity aty) {
			super(aty);
			// If serviceTimeResult or its data is null, no content view is set, and the caller's
			// showAtLocation then shows nothing.
			if (serviceTimeResult != null && serviceTimeResult.data != null) {
				LayoutInflater inflater = (LayoutInflater) aty
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				popupView = inflater
						.inflate(R.layout.car_server_time_dialog, null);
				timeGrid = (GridView) popupView
						.findViewById(R.id.gridView1);
				// A transparent selector removes the grid's default press highlight.
				timeGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
				timeTab1 = (TextView) popupView.findViewById(R.id.time1);
				timeTab2 = (TextView) popupView.findViewById(R.id.time2);
				timeTab3 = (TextView) popupView.findViewById(R.id.time3);
				timeTab4 = (TextView) popupView.findViewById(R.id.time4);

				if (serviceTimeResult != null && serviceTimeResult.data!= null && serviceTimeResult.data.getValues() != null) {

					
					// Day one's times are shown by default, so selectedTimeTab is reset to 0 here.
					selectedTimeTab = 0;
					serviceTimes.addAll(serviceTimeResult.data.getValues().get(0)); // 默认填充第一天数据
			
					ServiceTimeAdapter adapter = new ServiceTimeAdapter(WorksDetailActivity.this,
							serviceTimes);
					timeGrid.setAdapter(adapter);

				}
				// Tab labels come from the first four keys, and tab i shows values.get(i), so the
				// result needs at least four keys and four value lists.
				timeTab1.setText(serviceTimeResult.data.getKeys().get(0));
				timeTab2.setText(serviceTimeResult.data.getKeys().get(1));
				timeTab3.setText(serviceTimeResult.data.getKeys().get(2));
				timeTab4.setText(serviceTimeResult.data.getKeys().get(3));
				
				timeGrid.setOnItemClickListener(this);
				timeTab1.setOnClickListener(this);
				timeTab2.setOnClickListener(this);
				timeTab3.setOnClickListener(this);
				timeTab4.setOnClickListener(this);
				setContentView(popupView);
				setWidth(LayoutParams.FILL_PARENT);
				setHeight(LayoutParams.WRAP_CONTENT);
				setFocusable(true);
				setAnimationStyle(R.style.AnimBottom);
				ColorDrawable cd = new ColorDrawable(0xb0000000);
				setBackgroundDrawable(cd);
				popupView.setOnTouchListener(new PopupTouchListener(this, WorksDetailActivity.this));

			} else {
				AppUtils.showToast(context, "获取失败！");
			}

		}
		

		/**
		 * Greys all four tabs so the caller can then colour only the chosen one.
		 */
		public void resetTabColors() {
			timeTab1.setTextColor(getResources().getColor(R.color.hui));
			timeTab2.setTextColor(getResources().getColor(R.color.hui));
			timeTab3.setTextColor(getResources().getColor(R.color.hui));
			timeTab4.setTextColor(getResources().getColor(R.color.hui));

		}

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.time1:
				// Each tab sets the day index, refills serviceTimes with that day's list and
				// installs a new adapter so the grid shows only that day.
				selectedTimeTab = 0;
				serviceTimes.clear();
				serviceTimes.addAll(serviceTimeResult.data.getValues().get(0));
				ServiceTimeAdapter adapter = new ServiceTimeAdapter(WorksDetailActivity.this, serviceTimes);

				timeGrid.setAdapter(adapter);
				resetTabColors();
				timeTab1.setTextColor(getResources().getColor(
						R.color.person_stylecolor));

				break;
			case R.id.time2:
				selectedTimeTab = 1;
				serviceTimes.clear();
				serviceTimes.addAll(serviceTimeResult.data.getValues().get(1));
				ServiceTimeAdapter adapter2 = new ServiceTimeAdapter(WorksDetailActivity.this, serviceTimes);
				timeGrid.setAdapter(adapter2);

				resetTabColors();

				timeTab2.setTextColor(getResources().getColor(
						R.color.person_stylecolor));

				break;
			case R.id.time3:
				selectedTimeTab = 2;
				serviceTimes.clear();
				
				serviceTimes.addAll(serviceTimeResult.data.getValues().get(2));
				ServiceTimeAdapter adapter3 = new ServiceTimeAdapter(WorksDetailActivity.this, serviceTimes);
				timeGrid.setAdapter(adapter3);
				resetTabColors();
				timeTab3.setTextColor(getResources().getColor(
						R.color.person_stylecolor));
				
				break;
			case R.id.time4:
				selectedTimeTab = 3;
				serviceTimes.clear();
				serviceTimes.addAll(serviceTimeResult.data.getValues().get(3));
				ServiceTimeAdapter adapter4 = new ServiceTimeAdapter(WorksDetailActivity.this, serviceTimes);
				timeGrid.setAdapter(adapter4);
				resetTabColors();
				timeTab4.setTextColor(getResources().getColor(
						R.color.person_stylecolor));
				
				break;

			default:
				break;
			}
		}


		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			// The slot is looked up in the raw result by day and position; this matches the grid
			// because serviceTimes holds exactly that day's list.
			ServiceTime st = serviceTimeResult.data.getValues().get(selectedTimeTab).get(position);
			// Status 0 is bookable: its time goes into subscribeTimeView and the popup closes; any
			// other status only shows a toast.
			if (st.getStatus() == 0) {	//可预订状态
				
				subscribeTimeView.setText(serviceTimes.get(position).getServiceTime());
				
				this.dismiss();
			}else{
				AppUtils.showToast(context, "不可预约!");
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The check is on resultCode, not requestCode; both address screens were started with 200.
		if (resultCode == 200) {
			if (data != null) {
				// The picked address is stored so submit sends its contact data instead of the
				// prefilled order's; only its street address is shown.
				selectedAddress = (Address) data.getSerializableExtra("data");
				if (selectedAddress != null) {
					addressView.setText(selectedAddress.getAddress());
				}

			}
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Dismissing here keeps the dialog from outliving the activity window if the order
		// callback has not closed it.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer stops the slide task and ends the timer's background thread.
		timer.cancel();
		super.onDestroy();
	}

	public void loadAddressList(boolean show) { // 判断用户是否有地址
		Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {
			RequestParams params = new RequestParams();
			// The user id comes from preferences, with "0" when none is stored; show is passed to
			// the callback together with the message.
			params.put("userid", PrefsUtil.getString("userid", "0"));
			RestClient.post("u_findAddressList", params, new AddressCountCallback(this, message, show));
		}

	}
	//重写返回事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets the same result code 20 as the home button and finishes, then the key is still
		// passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			setResult(20, intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}

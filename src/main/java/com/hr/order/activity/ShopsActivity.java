/*
 * Shows one shop's home page and sends the user on to that shop's features. onCreate reads the
 * shop id and update details from the launching intent, starts the push agent, builds the title
 * bar and the banner flipper, and posts the shop-init request. loadData turns the fields filled
 * from shop data into banner pages and into one bottom tile group, chosen by indextype. Each
 * tile's click listener is a separate class built with this activity. Those listeners reach the
 * private routing code through the static bridge methods, which end in handleLinkClick (external
 * links) and handleInnerLink (in-app screens). A Timer thread posts message 0 every three seconds
 * to BannerHandler, which flips the banner on the main thread and keeps currentPage, the page dots
 * and the subtitle in step.
 */
package com.hr.order.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.loopj.android.http.RequestParams;
import com.hr.animation.MenuAnimations;
import com.hr.base.BaseActivity;
import com.hr.data.ShopImageModel;
import com.hr.entity.AdvertisementEntity;
import com.hr.entity.AuthShopDynamicimage;
import com.hr.entity.ItemHD;
import com.hr.entity.OrderEntity;
import com.hr.entity.ShopEntity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.service.MyPushIntentService;
import com.hr.util.ActivityStack;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.util.ShortcutHelper;
import com.hr.widgets.MyGallery;
import com.hr.widgets.PageControlView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.jalmevex.huaibei.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class ShopsActivity extends BaseActivity implements View.OnClickListener {
	public static final int DELAY_MS = 499;
	/**
	 * Static, so the list is shared by every instance of this activity and outlives any one of
	 * them.
	 */
	public static ArrayList<OrderEntity> orderList = new ArrayList<OrderEntity>();
	String shopId;
	Context context;
	int layoutType;
	Button favoriteButton;
	private TextView shopNameText;
	/**
	 * Value 0 makes both the home button and the back key open TabHostActivity before finishing.
	 * Any other value just finishes.
	 */
	int formType = 1;
	protected String logTag = "ShopsActivity";
	ArrayList<ItemHD> itemList = new ArrayList<ItemHD>();
	Handler messageHandler = new ShopsHandler(this);
	boolean isLoading = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actvity_shops);

		// Records this instance in the app-wide activity stack singleton.
		ActivityStack.getInstance().push(this);
		// Defaults to false when the extra is absent, which overrides the field initializer of
		// true. bindSimpleGroup greys the order tile when this is false.
		isConnected = getIntent().getBooleanExtra("isconnect", false);

		// Must run before any view setup, because screenWidth and screenHeight size the banner
		// pages, the top section and the gallery items.
		initScreenSize();

		context = this;
		// The update flag, version, memo and download URL are kept for showUpgradeDialog and
		// downloadApk.
		needUpdate = getIntent().getBooleanExtra("update", false);
		apkVersion = getIntent().getStringExtra("apkversion");
		updateMemo = getIntent().getStringExtra("memo");
		updateUrl = getIntent().getStringExtra("updateurl");

		// The push agent must be started here, because registerPush at the end of onCreate reads
		// its registration id.
		pushAgent = PushAgent.getInstance(this);
		pushAgent.onAppStart();
		pushAgent.enable(registerCallback);
		pushAgent.setPushIntentServiceClass(MyPushIntentService.class);

		shopId = getIntent().getStringExtra("shopid");
		formType = getIntent().getIntExtra("formtype", 1);
		
		initViews();
		
		// A pre-draw callback runs after measurement. Sizes such as titleView.getHeight(), which
		// calculateLayout reads, are zero before the first layout pass.
		shopLayout.getViewTreeObserver().addOnPreDrawListener(new ShopsPreDrawListener(this));

		// Must follow initViews: it uses the layout's flipper and page control and starts the
		// three-second banner timer.
		initViews6();
		// Asynchronous. The shop data arrives later through ShopInfoResponseHandler, so no shop
		// fields are set when onCreate returns.
		requestShopData();
		shortcutHelper = new ShortcutHelper();

		startWifiCheckService();

		// Paired with unregisterReceiver in onDestroy. Removing either side would leak the
		// receiver or make unregisterReceiver throw IllegalArgumentException.
		registerReceiver(closeDialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

		registerPush();
	}
	

	/**
	 * Queries the launcher's favorites table for a row whose title equals the shop's save name, or
	 * the shop name when the save name is empty. It returns true when at least one row matches. A
	 * null cursor, which happens when no launcher provides that table, gives false. Needs a
	 * non-null shopEntity with non-null name fields, since toString() is called on them.
	 */
	final boolean hasShortcut() {

		ContentResolver cr = getContentResolver();
		AppUtils.findProviderAuthority(context, "com.android.launcher2.settings");
		AppUtils.findProviderAuthority(context, "com.android.launcher.settings");

		Cursor cursor = cr.query(Uri.parse("content://com.android.launcher2.settings/favorites?notify=true"),
				new String[] { "title" }, "title=?",
				new String[] { "" + (shopEntity.getSavename().toString().equals("") ? shopEntity.getShopname().toString() : shopEntity.getSavename().toString()) }, null);

		boolean result;

		if (cursor != null && cursor.getCount() > 0) {
			Logger.logTestInfo(logTag, "该快捷方式存在已经！");
			result = true;
		} else {
			result = false;
		}
		Logger.logTestInfo(logTag, "该快捷方式不存在！");
		return result;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Frees the bitmap's native memory at once instead of waiting for garbage collection.
		if (cachedBitmap != null) {
			cachedBitmap.recycle();
		}

		unregisterReceiver(closeDialogReceiver);

		// Cancelling the timer first means no new flip message can be queued. removeMessages then
		// drops any flip already waiting, so BannerHandler never touches the flipper after
		// destruction.
		timer.cancel();
		flipHandler.removeMessages(0);

		// Dismissing a dialog that is still showing avoids a leaked-window error when the activity
		// goes away.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Starts the service bound to the CHECKWIFI action. setPackage limits the match to this app,
	 * and it is required because newer Android versions reject fully implicit service intents.
	 */
	private void startWifiCheckService() {
		Logger.logTestInfo(logTag, "周边云检测服务开启！！！");

		Intent checkxIntent = new Intent();
		checkxIntent.setAction("com.hr.service.CHECKWIFI");
		checkxIntent.setPackage(getPackageName());
		startService(checkxIntent);
	}

	/**
	 * Supplies MyGallery with one ImageView per advertisement in topAdvertisements and reuses
	 * views through a ViewHolder tag.
	 */
	public class BannerAdapter extends BaseAdapter {
		private class ViewHolder {
			ImageView imageView;
		}

		private Context context;
		private FinalBitmap bitmapLoader;

		private Bitmap placeholderBitmap;

		private int itemWidth;

		private int itemHeight;

		public BannerAdapter(Context context) {
			this.context = context;
			bitmapLoader = FinalBitmap.create(context);
			placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_chat_error);

			WindowManager wm = getWindowManager();
			itemWidth = wm.getDefaultDisplay().getWidth();
			// The height is a fixed ratio of the screen width: with screenWidth 1080, 0.3125 ×
			// 1080 = 337.5, truncated to 337 pixels.
			itemHeight = (int) (0.3125 * screenWidth);
		}

		@Override
		public int getCount() {
			// Reports a huge count unless there is exactly one ad, so the gallery can scroll
			// without end. getView maps each position back into the list with a modulo. An empty
			// list also reports MAX_VALUE, and getView then shows blank views.
			return (topAdvertisements.size() != 1 ? Integer.MAX_VALUE : 1);
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder viewHolder = null;
			// A null convertView means the gallery has no recycled view. A new ImageView is
			// created and tagged with its holder, and later calls reuse it through getTag.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = new ImageView(context);
				((ImageView) convertView).setAdjustViewBounds(true);
				((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);
				convertView.setLayoutParams(new Gallery.LayoutParams(itemWidth, itemHeight));
				viewHolder.imageView = (ImageView) convertView;
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			if (topAdvertisements != null && topAdvertisements.size() > 0) {
				// Wraps the endless position onto the real list: with three ads, position 7 gives
				// 7 % 3 = 1, the second ad.
				int index = position % topAdvertisements.size();

				AdvertisementEntity ad = topAdvertisements.get(index);
				if (topAdvertisements.size() > 0) {
					// The same placeholder is shown while loading and when the load fails.
					bitmapLoader.display(viewHolder.imageView, ad.getPicurl(), placeholderBitmap, placeholderBitmap);
				}

			}

			return convertView;
		}

	}

	/**
	 * The no-argument constructor binds to the looper of the creating thread. initViews6 creates
	 * it on the main thread, so flips posted from the Timer thread run on the UI thread.
	 */
	class BannerHandler extends Handler {
		public BannerHandler() {}

		public BannerHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// Drops any flip messages already queued, so a backlog (for example after the UI
				// thread was busy) flips once instead of several times in a row.
				flipHandler.removeMessages(0);

				viewFlipper.setInAnimation(getApplicationContext(), R.anim.push_left_in);
				viewFlipper.setOutAnimation(getApplicationContext(), R.anim.push_left_out);
				viewFlipper.showNext();

				// Moving the page indicator right after showNext keeps currentPage equal to the
				// flipper's displayed child.
				showNextBanner();

			}
		}
	}

	/**
	 * Runs on the Timer's background thread. It never touches views and only posts message 0, and
	 * only when there is more than one banner page.
	 */
	class BannerFlipTask extends TimerTask {
		@Override
		public void run() {
			if (bannerItems.size() > 1) {
				flipHandler.sendEmptyMessage(0);
			}
		}
	}

	/**
	 * Advances currentPage with wraparound: with three banner items and currentPage 2, it goes
	 * back to 0.
	 */
	final void showNextBanner() {
		if (currentPage >= bannerItems.size() - 1) {
			currentPage = 0;
			pageControl.setCurrentPage(currentPage);
		} else {
			currentPage = currentPage + 1;
			pageControl.setCurrentPage(currentPage);
		}

		// The subtitle comes from the slider entry at currentPage. Any exception, such as an index
		// beyond sliderData, is printed and leaves the old subtitle showing.
		if (dynamicImages != null && dynamicImages.sliderData.size() > 0) {
			try {
				subtitleText.setText(dynamicImages.sliderData.get(currentPage).getTitle());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Steps currentPage back with wraparound: from 0 it jumps to the last index,
	 * bannerItems.size() - 1.
	 */
	final void showPreviousBanner() {
		if (currentPage <= 0) {
			currentPage = bannerItems.size() - 1;
			pageControl.setCurrentPage(currentPage);
		} else {
			currentPage = currentPage - 1;
			pageControl.setCurrentPage(currentPage);
		}

		if (dynamicImages != null && dynamicImages.sliderData.size() > 0) {
			try {
				subtitleText.setText(dynamicImages.sliderData.get(currentPage).getTitle());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Each map holds one "showpic" image URL. loadData fills it, addBannerViews builds the flipper
	 * pages from it, and the flip methods use its size as the page bound.
	 */
	private List<Map<String, Object>> bannerItems = new ArrayList<Map<String, Object>>();

	private void initViews6() {
		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);

		pageControl = (PageControlView) findViewById(R.id.list_line_pageControl);
		pageControl.setImgs(R.drawable.circle_01, R.drawable.circle_02);

		// The gesture listener gets this activity, so swipe handling can call showNextBanner and
		// showPreviousBanner on the same state.
		gestureDetector = new GestureDetector(new ShopGestureListener(this));

		// Assigned before the timer is scheduled, because BannerFlipTask dereferences flipHandler.
		flipHandler = new BannerHandler();

		// The first flip comes three seconds after setup and then every three seconds. Passing the
		// same task to schedule a second time would throw, so it is scheduled only here.
		timer.schedule(flipTask, 3000L, 3000L);

		viewFlipper.setOnTouchListener(viewTouchListener);
	}

	protected static final int REQUEST_SHOP = 1000;

	/**
	 * Posts the shop id and the stored user id (an empty string when none is saved) to the
	 * shop-init endpoint. Nothing is sent when no network is available, so the page then stays
	 * without shop data.
	 */
	private void requestShopData() {

		final Message message = new Message();
		message.what = 1;

		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {

			message.what = 0;

		} else {
			RequestParams params = new RequestParams();
			params.put("shopid", shopId);
			params.put("userid", PrefsUtil.getString("userid", ""));

			Logger.logTestInfo("TAG", shopId);
			RestClient.post(ApiConstants.shopHomeInitApi, params, new ShopInfoResponseHandler(ShopsActivity.this, message));

		}
	}

	@Override
	public void initViews() {

		initTitleBar();
		storageHelper = new ImageLoaderHelper();
		// The image loader is created only when external storage is mounted. Otherwise
		// bitmapLoader stays null, and the null checks in loadData and addBannerViews skip every
		// image load.
		if (storageHelper.isStorageMounted()) {
			bitmapLoader = storageHelper.initImageLoader(context);
		} else {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}

		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);

		shopNameText = (TextView) findViewById(R.id.shopname);
		subtitleText = (TextView) findViewById(R.id.subtitle);

		pageIndicatorLayout = (LinearLayout) findViewById(R.id.linpage);
		shopLayout = (LinearLayout) findViewById(R.id.linshop);
		bottomContainer = (LinearLayout) findViewById(R.id.linbottom);
		shopTopLayout = (LinearLayout) findViewById(R.id.linshoptop);
	}

	/**
	 * The top banner area always takes one third of the screen height: 640 pixels on a 1920-pixel
	 * screen.
	 */
	void setShopTopHeight() {
		shopTopLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 3));
	}

	/**
	 * Works out the bottom group's size from the full height: totalHeight − title bar height −
	 * screenHeight / 3 − 2 × margin. Example: totalHeight 1800, title 120, screenHeight 1920
	 * (640), width 1080 (margin 10) gives 1800 − 120 − 640 − 20 = 1020. setupBottomGroup applies
	 * bottomLayoutParams, so this must run before it.
	 */
	void calculateLayout(int totalHeight) {
		int margin = 10;
		// Only widths above 400 and up to 600 pixels get a margin of 5. Every other width,
		// including 601–700, keeps 10.
		if (screenWidth > 400 && screenWidth <= 600) {
			margin = 5;
		} else if (screenWidth > 600 && screenWidth <= 700) {

		}
		bottomLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight - titleView.getHeight()
				- (screenHeight / 3) - margin * 2);
		Log.i(logTag, "￥标题高度" + titleView.getHeight());
		Log.i(logTag, "￥轮播图高度" + screenHeight / 3);
		bottomLayoutParams.setMargins(margin, margin, margin, margin);

		setShopTopHeight();
	}

	LinearLayout loadingLayout;
	private Bitmap cachedBitmap;
	private FinalBitmap bitmapLoader;

	private ImageLoaderHelper storageHelper;

	TextView introText;
	private TextView reviewText;
	private TextView wechatText;
	private TextView specialText;
	RelativeLayout ugcLayout;
	private LinearLayout payOrderLayout;
	private LinearLayout couponLayout;
	private LinearLayout scratchLayout;
	private LinearLayout newActivityLayout;
	private LinearLayout activityLayout;
	private LinearLayout promotionLayout;
	private LinearLayout specialLayout;
	private LinearLayout bottomContainer;
	private LinearLayout.LayoutParams bottomLayoutParams;
	private RelativeLayout titleView;
	protected boolean isPreviewMode;
	protected String defaultTitle;
	protected AdvertisementEntity advertisement;
	protected ShopEntity shopEntity;
	protected String adId;
	protected String newsTitle;
	protected String departmentTitle;
	protected int newsNumber;
	protected int groupBuyNumber;
	protected int productNumber;
	protected String groupBuyText;
	protected String productTitleText;
	protected String payTitleText;
	protected String paySubtitleText;
	protected String productSubtitleText;
	protected String enterpriseTitle;
	private LinearLayout shopTopLayout;
	private FinalHttp httpClient;
	private TextView gameText;
	private TextView saveText;
	private LinearLayout shopBottomLayout;

	private TextView groupBuyTitleView;
	private TextView groupBuyNumberView;
	/**
	 * Each of these JSON objects describes one tile. This class reads its "title", "pic",
	 * "linktype", "opentype", "outterurl" and "innerto" keys.
	 */
	JSONObject newActivityJson;
	JSONObject newsJson;
	JSONObject departmentJson;
	JSONObject saveJson;
	JSONObject gameJson;
	/**
	 * Passed to Color.parseColor, which throws IllegalArgumentException for strings it cannot
	 * parse, such as a colour without its leading '#'.
	 */
	String backgroundColor;
	private TextView productTitleView;
	private TextView newsNumberView;
	TextView payTitleView;
	private TextView productSubtitleView;
	private TextView paySubtitleView;
	JSONObject introJson;
	JSONObject reviewJson;
	JSONObject wechatJson;
	JSONObject specialJson;
	private TextView productNumberView;
	private Bitmap placeholderBitmap;
	/**
	 * Copied from the shop's indextype. setupBottomGroup and handleInnerLink case 6 treat 2 as the
	 * enterprise layout; 0, 1 and others select the general or restaurant groups.
	 */
	private int indexType;
	private int savedPosition;
	LinearLayout shopLayout;
	boolean isReady;

	private boolean needUpdate;
	String updateUrl;
	private String updateMemo;
	Notification notification;
	RemoteViews notificationView;
	NotificationManager notificationManager;
	private Object apkVersion;

	private PageControlView pageControl;
	ViewFlipper viewFlipper;
	GestureDetector gestureDetector;
	private BannerHandler flipHandler;

	private int screenWidth;
	private int screenHeight;

	private DisplayMetrics displayMetrics = new DisplayMetrics();

	private TextView subtitleText;
	private LinearLayout pageIndicatorLayout;

	/**
	 * topAdvertisements feeds the gallery and its dots. pageAdvertisements feeds the flipper pages
	 * when layoutType is 2.
	 */
	ArrayList<AdvertisementEntity> topAdvertisements;
	ArrayList<AdvertisementEntity> pageAdvertisements;

	boolean isConnected = true;
	boolean isAnimating = false;
	int retryCount = 0;

	private BroadcastReceiver closeDialogReceiver = new CloseDialogReceiver(this);

	/**
	 * One timer per activity instance, cancelled in onDestroy. A cancelled Timer cannot take new
	 * tasks.
	 */
	Timer timer = new Timer();
	TimerTask flipTask = new BannerFlipTask();
	/**
	 * Stays null until shop data supplies the slider. Every reader checks for null before using
	 * sliderData.
	 */
	ShopImageModel dynamicImages = null;
	/**
	 * The shared index of the displayed banner page. The flip methods, the page control and the
	 * subtitle all read it.
	 */
	protected int currentPage = 0;

	private MyGallery bannerGallery;

	/**
	 * Replaces the bottom container's contents with one tile group picked by the shop's indextype:
	 * 1 restaurant, 2 enterprise, 0 and any other value the general group. removeAllViews keeps
	 * repeated calls from stacking groups. Nothing happens while shopEntity is null.
	 */
	private void setupBottomGroup() {
		if (shopEntity != null) {
			indexType = shopEntity.getIndextype();
			switch (indexType) {
			case 0:

				View generalView = getLayoutInflater().inflate(R.layout.activity_shop_bottom_group_tongyong, null);
				bottomContainer.removeAllViews();
				generalView.setLayoutParams(bottomLayoutParams);
				bottomContainer.addView(generalView);
				bindGeneralGroup(generalView);
				break;
			case 1:
				View restaurantView = getLayoutInflater().inflate(R.layout.activity_shop_bottom_group_canyin, null);
				bottomContainer.removeAllViews();
				restaurantView.setLayoutParams(bottomLayoutParams);
				bottomContainer.addView(restaurantView);
				bindRestaurantGroup(restaurantView);
				break;
			// 企业版
			case 2:
				View view = getLayoutInflater().inflate(R.layout.activity_shop_bottom_group_qiye, null);
				bottomContainer.removeAllViews();
				view.setLayoutParams(bottomLayoutParams);
				bottomContainer.addView(view);
				bindEnterpriseGroup(view);
				break;
			default:

				View inflatedView = getLayoutInflater().inflate(R.layout.activity_shop_bottom_group_tongyong, null);
				bottomContainer.removeAllViews();
				inflatedView.setLayoutParams(bottomLayoutParams);
				bottomContainer.addView(inflatedView);
				bindGeneralGroup(inflatedView);
				break;
			}
		}
	}

	/**
	 * Binds the enterprise tiles. The five JSON fields are dereferenced without null checks, so
	 * they must all be set first. The shared tile fields point at different views here than in the
	 * other groups (couponLayout is the news tile, payOrderLayout the department tile). loadData
	 * later loads tile images into these same fields, so this mapping decides which picture lands
	 * on which tile.
	 */
	private void bindEnterpriseGroup(View grupView) {
		shopBottomLayout = (LinearLayout) grupView.findViewById(R.id.shop_bottom);
		newActivityLayout = (LinearLayout) grupView.findViewById(R.id.new_huodong);
		newsNumberView = (TextView) grupView.findViewById(R.id.news_number);
		TextView desView = (TextView) grupView.findViewById(R.id.tv_des);
		TextView newsView = (TextView) grupView.findViewById(R.id.tv_news);
		TextView departmentView = (TextView) grupView.findViewById(R.id.tv_department);
		desView.setText(newActivityJson.optString("title"));
		newsView.setText(newsJson.optString("title"));
		departmentView.setText(departmentJson.optString("title"));

		saveText = (TextView) grupView.findViewById(R.id.tv_save);
		gameText = (TextView) grupView.findViewById(R.id.tv_game);
		saveText.setText(saveJson.optString("title"));
		gameText.setText(gameJson.optString("title"));

		// A positive count shows the news badge. Zero or less hides it.
		if (newsNumber > 0) {
			newsNumberView.setText("" + newsNumber);
		} else {
			newsNumberView.setVisibility(View.GONE);
		}
		newActivityLayout.setOnClickListener(new ShopsThirdToggleClickListener(this));

		couponLayout = (LinearLayout) grupView.findViewById(R.id.news);
		couponLayout.setOnClickListener(new ShopsFifthToggleClickListener(this));

		payOrderLayout = (LinearLayout) grupView.findViewById(R.id.department);
		payOrderLayout.setOnClickListener(new ShopsSixthToggleClickListener(this));

		scratchLayout = (LinearLayout) grupView.findViewById(R.id.savedesk);
		scratchLayout.setOnClickListener(new ShopsFourthToggleClickListener(this));

		activityLayout = (LinearLayout) grupView.findViewById(R.id.play);
		activityLayout.setOnClickListener(new ShopsFirstToggleClickListener(this));

		// Must come after newActivityLayout is bound, because setupBannerSection hides that tile
		// when the gallery is used.
		setupBannerSection(grupView);

	}

	/**
	 * Attaches a new BannerAdapter, turns off MyGallery's auto-scroll and then adds one indicator
	 * dot per advertisement.
	 */
	private void setupBannerGallery() {
		bannerGallery.setAdapter(new BannerAdapter(this));
		bannerGallery.setAutoGallery(false);
		bannerGallery.setFocusable(true);
		addIndicatorDots();

	}

	/**
	 * With exactly one ad the dot row is hidden. Otherwise one dot is appended per ad, with the
	 * ad's index as its view id, so each call adds a full extra set. An empty list adds nothing
	 * and leaves the row visible.
	 */
	private void addIndicatorDots() {
		if (topAdvertisements.size() == 1) {
			indicatorLayout.setVisibility(View.GONE);
		} else {
			for (int i = 0; i < topAdvertisements.size(); i++) {
				ImageView imageView = new ImageView(ShopsActivity.this);
				imageView.setId(i);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				imageView.setPadding(5, 5, 5, 5);
				imageView.setImageResource(R.drawable.circle_01);
				indicatorLayout.addView(imageView);

			}
		}
	}

	/**
	 * Binds the general group's tiles and listeners. The banner section is set up before the texts
	 * are filled and before the UGC views. specialLayout is looked up from the activity root
	 * rather than from the group view.
	 */
	private void bindGeneralGroup(View generalView) {
		shopBottomLayout = (LinearLayout) generalView.findViewById(R.id.shop_bottom);
		couponLayout = (LinearLayout) generalView.findViewById(R.id.order);
		payOrderLayout = (LinearLayout) generalView.findViewById(R.id.pay_order);
		newActivityLayout = (LinearLayout) generalView.findViewById(R.id.new_huodong);
		scratchLayout = (LinearLayout) generalView.findViewById(R.id.youhuiquan);
		activityLayout = (LinearLayout) generalView.findViewById(R.id.guaguaka);
		promotionLayout = (LinearLayout) generalView.findViewById(R.id.huodong);
		specialLayout = (LinearLayout) findViewById(R.id.tese);
		setupBannerSection(generalView);

		fillGroupTexts(generalView);

		newActivityLayout.setOnClickListener(new ShopsSeventhToggleClickListener(this));
		scratchLayout.setOnClickListener(new SaveJsonClickListener(this));
		activityLayout.setOnClickListener(new ShopsSecondToggleClickListener(this));
		couponLayout.setOnClickListener(new NewsJsonClickListener(this));
		payOrderLayout.setOnClickListener(new PayClickListener2(this));
		initUgcViews();
	}

	/**
	 * Returns false after handling an external link: "out" opens the URL in the in-app web page
	 * when opentype is "in", and in the system browser otherwise. It returns true for null or for
	 * any other link type, telling the caller to route in-app instead. optString gives "" for
	 * missing keys, so the equals calls cannot throw.
	 */
	private boolean handleLinkClick(JSONObject object) {
		if (object == null) {
			return true;
		}

		String linkType = object.optString("linktype");
		String openType = object.optString("opentype");
		String url = object.optString("outterurl");

		if (linkType.equals("out")) {

			if (openType.equals("in")) {

				AppUtils.openUrlWithTitle(url, object.optString("title"), this);
			} else {

				AppUtils.openBrowser(url, this);
			}

			return false;
		}

		return true;
	}

	/**
	 * Package-level static bridges, so listener classes in this package can call the private
	 * methods. The three boolean bridges return handleLinkClick's result unchanged. The two void
	 * bridges run handleInnerLink.
	 */
	static boolean isJsonValid(ShopsActivity activity, JSONObject object) { return activity.handleLinkClick(object); }
	static boolean canToggle(ShopsActivity activity, JSONObject object) { return activity.handleLinkClick(object); }
	static boolean isLinkValid(ShopsActivity activity, JSONObject object) { return activity.handleLinkClick(object); }
	static void openJsonTarget(ShopsActivity activity, JSONObject object) { activity.handleInnerLink(object); }
	static void toggle(ShopsActivity activity, JSONObject object) { activity.handleInnerLink(object); }

	/**
	 * Opens an in-app screen chosen by the "innerto" code. Most codes first check that the shop's
	 * module name contains a feature key and show a toast otherwise. The check is a substring
	 * test, so a key matches anywhere in getModuleName(). A missing "innerto" gives 0 and falls to
	 * default, which does nothing.
	 */
	private void handleInnerLink(JSONObject object) {
		if (object == null) {
			return;
		}

		int innerto = object.optInt("innerto");

		switch (innerto) {
		// 团购
		case 1:

			if (shopEntity != null && shopEntity.getModuleName().contains("groupbuy")) {
				Intent intent = null;
				intent = new Intent();
				intent.putExtra("shopid", shopId);
				// Passes the label currently shown on the tile as the next screen's title, so the
				// tile and the screen heading match.
				intent.putExtra("titleName", groupBuyTitleView.getText().toString());
				intent.setClass(context, ShopGroupBuyActivity.class);
				startActivity(intent);
			} else {
				AppUtils.showToast(context, "商户暂未开通");
			}

			break;
		// 点菜
		case 2:
			if (shopEntity != null && shopEntity.getModuleName().contains("produce")) {

				Intent intent2 = new Intent();
				intent2.putExtra("shopid", shopId);
				intent2.putExtra("model", shopEntity.getModel());
				intent2.putExtra("titleName", productTitleView.getText().toString());
				intent2.putExtra("islianjie", false);
				intent2.setClass(this, ShopOrderActivity.class);
				startActivity(intent2);
			} else {
				AppUtils.showToast(context, "商户未开通");
			}

			break;
		// 买单
		case 3:
			if (shopEntity != null && shopEntity.getModuleName().contains("pay")) {

				Intent intent3 = new Intent();
				intent3.putExtra("titleName", payTitleView.getText().toString());
				intent3.putExtra("shopname", shopEntity.getShopname());
				intent3.putExtra("model", shopEntity.getModel());
				intent3.putExtra("shopid", shopId);
				intent3.putExtra("discount", shopEntity.getDiscount());
				intent3.putExtra("type", shopEntity.getIndextype());
				intent3.setClass(this, ShopPayActivity.class);
				startActivity(intent3);
			} else {
				AppUtils.showToast(context, "商户暂未开通");
			}
			break;
		// 桌面
		case 4:
			if (shopEntity != null && shopEntity.getModuleName().contains("app")) {
				// Adds the desktop shortcut only when hasShortcut finds no launcher entry with the
				// same title. The helper is created on demand if onCreate's instance is missing.
				if (shopEntity != null && !hasShortcut()) {

					if (shortcutHelper == null) {
						shortcutHelper = new ShortcutHelper();
					}
					shortcutHelper.addShortcut(this, shopEntity);

					Toast.makeText(context, "已添加该店的桌面快捷方式！", Toast.LENGTH_LONG).show();
				} else {
					AppUtils.showToast(context, "请检查您的网络！");
				}
			} else {
				AppUtils.showToast(context, "商户暂未开通");
			}

			break;
		// 游戏
		case 5:

			// Opens the fixed games page in the HTML5 screen with no module check, so this tile
			// works for every shop.
			Intent intent4 = new Intent();
			intent4.putExtra("titlename", "娱乐游戏");
			intent4.putExtra("isshowTitle", false);
			intent4.putExtra("url", "http://d.games-portal.example/index.php/Index/index");
			intent4.setClass(context, LoadHtml5Activity.class);
			startActivity(intent4);

			break;

		case 6:

			// 如果显示的是企业版的UI
			if (indexType == 2) {

				if (shopEntity != null && shopEntity.getModuleName().contains("qysjjj")) {
					Intent intent = new Intent();
					// 把整个企业数据传过去
					intent.putExtra("titlename", enterpriseTitle);
					ShopEntity entity = new ShopEntity();

					entity.setShopid(shopEntity.getShopid());
					entity.setAddress(shopEntity.getAddress());
					entity.setShopname(shopEntity.getShopname());
					entity.setTelephone(shopEntity.getTelephone());
					entity.setLatitude(shopEntity.getLatitude());
					entity.setLongitude(shopEntity.getLongitude());
					entity.setShowpic2(shopEntity.getShowpic3());
					entity.setShopintro(shopEntity.getShopintro());
					entity.setIshidetime(shopEntity.getIshidetime());
					entity.setOpentime(shopEntity.getOpentime());
					entity.setClosetime(shopEntity.getClosetime());
					// The second opening period is copied only when ishidetime is 0.
					if (shopEntity.getIshidetime() == 0) {

						entity.setOpentime2(shopEntity.getOpentime2());
						entity.setClosetime2(shopEntity.getClosetime2());
					}
					intent.putExtra("data", entity);
					intent.setClass(context, CompanyIntroductionActivity.class);
					startActivity(intent);
				} else {
					AppUtils.showToast(context, "企业未开通！");
				}
			} else {
				// 查看商家详情
				if (shopEntity != null && shopEntity.getModuleName().contains("shopinfo")) {
					Intent commentIntent = new Intent(this, ShopIntroActivity.class);
					if (shopEntity != null) {
						ShopEntity shop = new ShopEntity();
						shop.setAddress(shopEntity.getAddress());
						shop.setShowpic2(shopEntity.getShowpic3());
						shop.setClosetime(shopEntity.getClosetime());
						shop.setLatitude(shopEntity.getLatitude());
						shop.setLogo(shopEntity.getLogo());
						shop.setLongitude(shopEntity.getLongitude());
						shop.setOpentime(shopEntity.getOpentime());
						shop.setShopid(shopEntity.getShopid());
						shop.setShopintro(shopEntity.getShopintro());
						shop.setShopname(shopEntity.getShopname());
						shop.setShowpic(shopEntity.getShowpic());
						shop.setTelephone(shopEntity.getTelephone());
						shop.setXiaofei(shopEntity.getAverageconsumer());

						shop.setIshidetime(shopEntity.getIshidetime());
						shop.setOpentime2(shopEntity.getOpentime2());
						shop.setClosetime2(shopEntity.getClosetime2());

						shop.setIsfav(shopEntity.getIsfav());

						commentIntent.putExtra("shop", shop);
						startActivity(commentIntent);

					}
				} else {
					AppUtils.showToast(context, "商户暂未开通");
				}
			}

			break;
		// 微信关注
		case 7:
			if (shopEntity != null && shopEntity.getModuleName().contains("weixin")) {
				Intent intent5 = new Intent();
				intent5.putExtra("titlename", "微信关注");
				intent5.putExtra("isshowTitle", false);
				intent5.putExtra("iswechat", true);
				// The page URL comes from AppUtils.buildH5Url with this shop's id. The activity
				// flags it as a WeChat page and hides its title.
				String url9 = AppUtils.buildH5Url(this, 5, "" + shopId, "", "");
				intent5.putExtra("url", url9);
				intent5.setClass(context, LoadHtml5Activity.class);
				startActivity(intent5);
			} else {
				AppUtils.showToast(context, "商户暂未开通");
			}

			break;
		// 特色服务
		case 8:
			if (shopEntity != null && shopEntity.getModuleName().contains("shopts")) {
				Intent tese = new Intent(this, ShopSpecialServiceActivity.class);
				tese.putExtra("shopid", shopId);
				startActivity(tese);
			} else {
				AppUtils.showToast(context, "商户暂未开通");
			}
			break;
		// 评价
		case 9:

			if (shopEntity != null && shopEntity.getModuleName().contains("shopcomment")) {
				Intent commentIntent = new Intent();
				commentIntent.setClass(context, ConmentListActivity.class);
				commentIntent.putExtra("commentType", "shangjia");
				commentIntent.putExtra("productid", shopId);
				commentIntent.putExtra("producttype", "1");
				startActivity(commentIntent);
			} else {
				AppUtils.showToast(context, "商户暂未开通");
			}

			break;
		case 10:
			if (shopEntity != null && shopEntity.getModuleName().contains("produce")) {

				if (shopEntity != null) {
					Intent intent = new Intent();
					intent.putExtra("titleName", productTitleView.getText().toString());
					intent.putExtra("shopid", shopId);
					intent.putExtra("discount", shopEntity.getDiscount());
					intent.putExtra("model", shopEntity.getModel());
					intent.setClass(this, ShopsListActivity.class);
					startActivity(intent);
				}
			} else {
				AppUtils.showToast(context, "商户开通");
			}

			break;

		case 11:

			if (shopEntity != null && shopEntity.getModuleName().contains("qyxwgl")) {
				Intent intent = new Intent(context, CompanyNewsActivity.class);
				intent.putExtra("titlename", newsTitle);
				intent.putExtra("shopid", shopId);
				startActivity(intent);
			} else {
				AppUtils.showToast(context, "企业未开通！");
			}

			break;

		case 12:

			if (shopEntity != null && shopEntity.getModuleName().contains("qybmgl")) {
				Intent intent = new Intent(context, ComPanyDepartmentActivity.class);
				intent.putExtra("titlename", departmentTitle);
				intent.putExtra("shopid", shopId);
				startActivity(intent);
			} else {
				AppUtils.showToast(context, "企业未开通！");
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Applies only when layoutType is 2. It hides the new-activity tile, shows the gallery block
	 * inside the group view, and wires the gallery's select and click listeners before filling it.
	 * Callers must bind newActivityLayout before calling.
	 */
	private void setupBannerSection(View view) {
		if (layoutType == 2) {
			RelativeLayout banner = (RelativeLayout) view.findViewById(R.id.rl_tongyong);
			newActivityLayout.setVisibility(View.GONE);
			banner.setVisibility(View.VISIBLE);
			indicatorLayout = (LinearLayout) view.findViewById(R.id.ll_focus_indicator_container);
			bannerGallery = (MyGallery) view.findViewById(R.id.banner_gallery);
			bannerGallery.setOnItemSelectedListener(new BannerPageSelectedListener(this));
			bannerGallery.setOnItemClickListener(new BannerItemClickListener(this));
			setupBannerGallery();
		}
	}

	/**
	 * Looks up the text views that may exist in the group layout and null-checks each one, since
	 * not every group layout contains all of them. Server texts replace the layout's defaults only
	 * when non-blank. Counts appear with a plus sign: groupBuyNumber 12 shows "12+", and 0 hides
	 * the badge.
	 */
	private void fillGroupTexts(View groupView) {
		groupBuyTitleView = (TextView) groupView.findViewById(R.id.groupbuy_title);
		groupBuyNumberView = (TextView) groupView.findViewById(R.id.groupbuy_message_number);

		productTitleView = (TextView) groupView.findViewById(R.id.prodect_title);
		productSubtitleView = (TextView) groupView.findViewById(R.id.prodect_subtitle);
		productNumberView = (TextView) groupView.findViewById(R.id.product_message_number);
		payTitleView = (TextView) groupView.findViewById(R.id.pay_title);
		paySubtitleView = (TextView) groupView.findViewById(R.id.pay_subtitle);

		saveText = (TextView) groupView.findViewById(R.id.tv_save);
		gameText = (TextView) groupView.findViewById(R.id.tv_game);

		// Both titles are set only when both JSON objects are present. Otherwise the layout's own
		// texts stay.
		if (saveJson != null && gameJson != null) {
			saveText.setText(saveJson.optString("title"));
			gameText.setText(gameJson.optString("title"));
		}

		if (groupBuyTitleView != null && StringUtils.isNotBlank(groupBuyText)) {
			groupBuyTitleView.setText(groupBuyText);
		}

		if (groupBuyNumberView != null) {
			if (groupBuyNumber > 0) {
				groupBuyNumberView.setText(groupBuyNumber + "+");
				groupBuyNumberView.setVisibility(View.VISIBLE);
			} else {
				groupBuyNumberView.setVisibility(View.GONE);
			}
		}

		if (productTitleView != null && StringUtils.isNotBlank(productTitleText)) {
			productTitleView.setText(productTitleText);
		}

		if (productSubtitleView != null) {
			if (StringUtils.isNotBlank(productSubtitleText)) {
				productSubtitleView.setText(productSubtitleText);
				productSubtitleView.setVisibility(View.VISIBLE);
			} else {
				productSubtitleView.setVisibility(View.GONE);
			}
		}

		if (productNumberView != null) {
			if (productNumber > 0) {
				productNumberView.setText(productNumber + "+");
			} else {
				productNumberView.setVisibility(View.GONE);
			}
		}

		if (payTitleView != null && StringUtils.isNotBlank(payTitleText)) {
			payTitleView.setText(payTitleText);

		}

		if (paySubtitleView != null) {
			if (StringUtils.isNotBlank(paySubtitleText)) {
				paySubtitleView.setText(paySubtitleText);
				paySubtitleView.setVisibility(View.VISIBLE);
			} else {
				paySubtitleView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Binds the shared tile fields to the order, pay, activity, coupon and scratch-card tiles of
	 * the given view and attaches one listener class to each.
	 */
	private void bindActionButtons(View view) {
		couponLayout = (LinearLayout) view.findViewById(R.id.order);
		payOrderLayout = (LinearLayout) view.findViewById(R.id.pay_order);
		newActivityLayout = (LinearLayout) view.findViewById(R.id.new_huodong);
		promotionLayout = (LinearLayout) view.findViewById(R.id.huodong);
		specialLayout = (LinearLayout) findViewById(R.id.tese);
		scratchLayout = (LinearLayout) view.findViewById(R.id.youhuiquan);
		activityLayout = (LinearLayout) view.findViewById(R.id.guaguaka);

		newActivityLayout.setOnClickListener(new ShopActivityClickListener(this));
		scratchLayout.setOnClickListener(new ShopsHtml5ClickListener(this));
		activityLayout.setOnClickListener(new ShopsOrderClickListener(this));
		couponLayout.setOnClickListener(new ShopsPayClickListener(this));
		payOrderLayout.setOnClickListener(new FavorableClickListener2(this));
	}

	private void bindRestaurantGroup(View restaurantView) {
		shopBottomLayout = (LinearLayout) restaurantView.findViewById(R.id.shop_bottom);
		couponLayout = (LinearLayout) restaurantView.findViewById(R.id.order);
		payOrderLayout = (LinearLayout) restaurantView.findViewById(R.id.pay_order);
		newActivityLayout = (LinearLayout) restaurantView.findViewById(R.id.new_huodong);
		scratchLayout = (LinearLayout) restaurantView.findViewById(R.id.youhuiquan);
		activityLayout = (LinearLayout) restaurantView.findViewById(R.id.guaguaka);
		promotionLayout = (LinearLayout) restaurantView.findViewById(R.id.huodong);
		specialLayout = (LinearLayout) findViewById(R.id.tese);

		setupBannerSection(restaurantView);

		fillGroupTexts(restaurantView);

		newActivityLayout.setOnClickListener(new GroupBuyClickListener2(this));
		scratchLayout.setOnClickListener(new SaveDesktopClickListener(this));
		activityLayout.setOnClickListener(new GameJsonClickListener(this));
		couponLayout.setOnClickListener(new ProduceClickListener(this));
		payOrderLayout.setOnClickListener(new PayClickListener3(this));

		initUgcViews();
	}

	/**
	 * Binds the same tile fields as the other groups. When isConnected is false, the order tile
	 * gets the grey colour resource as its background.
	 */
	private void bindSimpleGroup(View groupView) {
		couponLayout = (LinearLayout) groupView.findViewById(R.id.order);
		payOrderLayout = (LinearLayout) groupView.findViewById(R.id.pay_order);
		newActivityLayout = (LinearLayout) groupView.findViewById(R.id.new_huodong);
		promotionLayout = (LinearLayout) groupView.findViewById(R.id.huodong);
		specialLayout = (LinearLayout) findViewById(R.id.tese);
		scratchLayout = (LinearLayout) groupView.findViewById(R.id.youhuiquan);
		activityLayout = (LinearLayout) groupView.findViewById(R.id.guaguaka);

		if (!isConnected) {
			couponLayout.setBackgroundColor(getResources().getColor(R.color.hui));
		}

		newActivityLayout.setOnClickListener(new GroupBuyClickListener(this));
		scratchLayout.setOnClickListener(new DesktopShortcutClickListener(this));
		activityLayout.setOnClickListener(new Html5ClickListener(this));
		couponLayout.setOnClickListener(new OrderClickListener(this));
		payOrderLayout.setOnClickListener(new ShopPayClickListener(this));

	}

	/**
	 * Shows the contact and intro block and fills the address and intro text from shopEntity when
	 * it is set. The click listeners are attached either way.
	 */
	private void bindContactInfo(View view) {
		TextView telText = (TextView) view.findViewById(R.id.tel);
		TextView addressText = (TextView) view.findViewById(R.id.adr);
		TextView introText = (TextView) view.findViewById(R.id.content);
		LinearLayout introLayout = (LinearLayout) view.findViewById(R.id.lincontent);
		introLayout.setVisibility(View.VISIBLE);

		if (shopEntity != null) {
			telText.setText("010-5550100");
			addressText.setText(shopEntity.getAddress());
			introText.setText(shopEntity.getInfo());
		}

		telText.setOnClickListener(new BlankClickListener(this));

		addressText.setOnClickListener(new NoOpClickListener(this));
	}

	ImageView ugcImage;
	ImageView ugcBackground;

	/**
	 * Both title buttons use this activity as their listener, and onClick tells them apart by view
	 * id. The favourite button carries the call icon and opens the call prompt.
	 */
	private void initTitleBar() {

		titleView = (RelativeLayout) findViewById(R.id.title_view);
		titleText = (TextView) findViewById(R.id.title_name);
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);

		favoriteButton = (Button) findViewById(R.id.myfavorite);
		favoriteButton.setVisibility(View.VISIBLE);
		favoriteButton.setBackgroundResource(R.drawable.call_new);

		favoriteButton.setOnClickListener(this);
	}

	private TextView titleText;
	private ImageView homeButton;
	LinearLayout indicatorLayout;
	Dialog dialog;

	/**
	 * 加载数据
	 */
	@Override
	public void loadData() {
		super.loadData();
		if (shopEntity != null) {
			shopNameText.setText(shopEntity.getShopname());

			// Layout type 2 takes banners from pageAdvertisements and sends an ad statistics
			// report when there is more than one. Other layouts use the slider images, or the
			// shop's single showpic when the slider is missing or empty, so bannerItems always has
			// at least one entry.
			if (layoutType == 2) {
				for (int i = 0; i < pageAdvertisements.size(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();

					map.put("showpic", pageAdvertisements.get(i).getPicurl());
					bannerItems.add(map);

				}

				if (pageAdvertisements.size() > 1) {
					reportAdClick("2", "1", "1");
				}
			} else {
				for (int i = 0; dynamicImages != null && i < dynamicImages.sliderData.size(); i++) {
					Map<String, Object> map = new HashMap<String, Object>();

					map.put("showpic", dynamicImages.sliderData.get(i).getShowimg());
					bannerItems.add(map);

				}

				if (dynamicImages == null || dynamicImages.sliderData.size() == 0) {
					Map<String, Object> map = new HashMap<String, Object>();

					map.put("showpic", shopEntity.getShowpic());
					bannerItems.add(map);
				}
			}

			updateBannerPager();

			titleText.setText(shopEntity.getShopname());

			// A non-empty savehttpicon URL is downloaded into AD_DIR, unless downloadShopImage
			// finds the file already there.
			if (!shopEntity.getSavehttpicon().equals("")) {
				downloadShopImage(shopEntity.getSavehttpicon());
			}

			// Debug log only: indextype 0 is logged as the general edition and anything else as
			// the restaurant edition, and isfee 0 as free.
			Logger.logDebug(logTag, "当前商家使用" + (shopEntity.getIndextype() == 0 ? "通用版" : "餐饮版") + (shopEntity.getIsfee() == 0 ? "不收费" : "收费"));
			// Must run before the image loads below, because it re-points newActivityLayout,
			// couponLayout and the other tile fields at the new group's views.
			setupBottomGroup();

			// 设置照片的默认图片
			placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_chat_error);

			// Tile images and the background colour are applied only when all five JSON objects
			// are present. Each image is loaded as the background of its tile layout.
			if (newActivityJson != null && newsJson != null && departmentJson != null && saveJson != null && gameJson != null) {
				if (bitmapLoader != null) {
					bitmapLoader.display(newActivityLayout, newActivityJson.optString("pic"), placeholderBitmap, placeholderBitmap);
					bitmapLoader.display(couponLayout, newsJson.optString("pic"), placeholderBitmap, placeholderBitmap);
					bitmapLoader.display(payOrderLayout, departmentJson.optString("pic"), placeholderBitmap, placeholderBitmap);
					bitmapLoader.display(scratchLayout, saveJson.optString("pic"), placeholderBitmap, placeholderBitmap);
					bitmapLoader.display(activityLayout, gameJson.optString("pic"), placeholderBitmap, placeholderBitmap);
				}

				if (StringUtils.isNotBlank(backgroundColor)) {
					shopLayout.setBackgroundColor(Color.parseColor(backgroundColor));
				}
			}

		}
	}

	/**
	 * Builds the flipper pages and then sets up the page control. A single page hides both the
	 * dots and their container.
	 */
	private void updateBannerPager() {
		addBannerViews();

		if (bannerItems.size() == 1) {
			pageControl.setVisibility(View.GONE);
			pageIndicatorLayout.setVisibility(View.GONE);
		}

		pageControl.setCount(bannerItems.size());
		pageControl.setCurrentPage(0);

		// The subtitle shows the current slider title when layoutType is not 2 and slider data
		// exists. It is hidden when layoutType is 2 or when dynamicImages is null. A non-null but
		// empty slider leaves its visibility unchanged.
		if (dynamicImages == null || dynamicImages.sliderData.size() > 0) {
			if (layoutType != 2 && dynamicImages != null) {
				subtitleText.setText((dynamicImages.sliderData.get(currentPage).getTitle()));
			} else {
				subtitleText.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Each banner item becomes a page sized screenWidth × screenHeight / 3 (1080 × 640 on a 1080 ×
	 * 1920 screen). The page is wrapped in its own LinearLayout before being added to the flipper.
	 */
	private void addBannerViews() {
		for (int i = 0; i < bannerItems.size(); i++) {
			final View view = getLayoutInflater().inflate(R.layout.image_vvedio, null);

			LinearLayout pictureLayout = new LinearLayout(context);

			ImageView image = (ImageView) view.findViewById(R.id.pic);
			ImageView play = (ImageView) view.findViewById(R.id.play);
			RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight / 3);
			image.setLayoutParams(imageParams);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			// Images load only when the loader exists and the URL is not empty. Otherwise the page
			// stays blank.
			if (bitmapLoader != null && !"".equals(bannerItems.get(i).get("showpic"))) {
				bitmapLoader.display(image, bannerItems.get(i).get("showpic").toString());
			}

			if (dynamicImages != null && dynamicImages.sliderData.size() > 0) {
				AuthShopDynamicimage dynamicimage = null;
				// bannerItems can be longer than sliderData when the banners come from
				// advertisements. A failed lookup leaves dynamicimage null, and that page gets no
				// play icon.
				try {
					dynamicimage = dynamicImages.sliderData.get(i);
				} catch (Exception e) {
				}
				// Type 2 slider entries are videos. They show a play overlay and are pre-cached
				// through cacheVideo, which downloads only over Wi-Fi.
				if (dynamicimage != null && dynamicimage.getType() == 2) {
					play.setVisibility(View.VISIBLE);

					cacheVideo(dynamicImages.sliderData.get(i).getUrl());
				} else {
					play.setVisibility(View.GONE);
				}

			} else {
				play.setVisibility(View.GONE);
			}

			pictureLayout.setLayoutParams(imageParams);
			pictureLayout.addView(view);
			viewFlipper.addView(pictureLayout);
		}
	}

	/**
	 * Routes a tapped dynamic image: 1 opens a news detail by hrefid, 2 a department detail, 3 the
	 * news list and 4 the department list. Any other value falls back to its URL: opentype 1 opens
	 * the in-app page, 2 the browser, and other values do nothing. Numeric ids are turned into
	 * strings with + "", the form the target screens read.
	 */
	protected void openDynamicNewsTarget(int targetModule, AuthShopDynamicimage dynamic) {

		// 如果是资讯
		if (targetModule == 1) {
			Intent intent = new Intent(context, CompanyNewsDetailActivity.class);
			intent.putExtra("id", dynamic.getHrefid() + "");
			intent.putExtra("titlename", dynamic.getHreftext());
			startActivity(intent);
		} else if (targetModule == 2) {
			Intent intent = new Intent(context, ComPanyDepartmentDetailActivity.class);

			intent.putExtra("id", dynamic.getHrefid() + "");
			intent.putExtra("titlename", dynamic.getHreftext());
			startActivity(intent);

		} else if (targetModule == 3) {
			Intent intent = new Intent(context, CompanyNewsActivity.class);

			intent.putExtra("shopid", dynamic.getShopid() + "");
			intent.putExtra("titlename", dynamic.getHreftext());
			startActivity(intent);

		} else if (targetModule == 4) {
			Intent intent = new Intent(context, ComPanyDepartmentActivity.class);
			intent.putExtra("shopid", dynamic.getShopid() + "");
			intent.putExtra("titlename", dynamic.getHreftext());
			startActivity(intent);
		}

		else {

			if (dynamic.getOpentype() == 1) {
				AppUtils.openUrlWithTitle(dynamic.getUrl(), dynamic.getTitle(), context);
			} else if (dynamic.getOpentype() == 2) {
				AppUtils.openBrowser(dynamic.getUrl(), context);
			}

		}

	}

	/**
	 * The shop-page variant: 1 opens a group-buy detail, 2 a product detail, 3 the group list with
	 * shoptypeid "-1", and 4 the shop list with hrefid as the product type. Any other value falls
	 * back to the URL handling by opentype.
	 */
	protected void openDynamicShopTarget(int targetModule, AuthShopDynamicimage dynamic) {

		if (targetModule == 1) {

			Intent intent = new Intent();
			intent.putExtra("shopid", dynamic.getShopid() + "");
			intent.putExtra("buyId", dynamic.getHrefid() + "");
			intent.setClass(context, GroupBuyDetailActivity.class);
			startActivity(intent);

		} else if (targetModule == 2) {
			Intent intent = new Intent(context, NewShopDetailAcitivity.class);
			intent.putExtra("productid", dynamic.getHrefid() + "");
			intent.putExtra("shopid", dynamic.getShopid() + "");
			context.startActivity(intent);
		}

		else if (targetModule == 3) {

			Intent intent = new Intent();

			intent.putExtra("shopid", dynamic.getShopid() + "");
			intent.putExtra("shoptypeid", "-1");

			intent.setClass(this, LianjieGroupListActivity.class);
			startActivity(intent);

		} else if (targetModule == 4) {
			Intent intent = new Intent();

			intent.putExtra("shopid", dynamic.getShopid() + "");
			intent.putExtra("prodecttype", dynamic.getHrefid() + "");

			intent.setClass(this, LianJieShopsListActivity.class);
			startActivity(intent);
		} else {

			if (dynamic.getOpentype() == 1) {
				AppUtils.openUrlWithTitle(dynamic.getUrl(), dynamic.getTitle(), context);
			} else if (dynamic.getOpentype() == 2) {
				AppUtils.openBrowser(dynamic.getUrl(), context);
			}

		}

	}

	/**
	 * The order-page variant: 1 opens a group-buy detail, 2 the group list, and 3 the order screen
	 * in link mode with hrefid as the order type. Any other value falls back to the URL handling
	 * by opentype.
	 */
	protected void openDynamicOrderTarget(int targetModule, AuthShopDynamicimage dynamic) {

		if (targetModule == 1) {
			Intent intent = new Intent();
			intent.putExtra("shopid", dynamic.getShopid() + "");
			intent.putExtra("buyId", dynamic.getHrefid() + "");

			intent.setClass(context, GroupBuyDetailActivity.class);
			startActivity(intent);
		} else if (targetModule == 2) {
			Intent intent = new Intent();

			intent.putExtra("shopid", dynamic.getShopid() + "");
			intent.putExtra("shoptypeid", "-1");

			intent.setClass(this, LianjieGroupListActivity.class);
			startActivity(intent);
		} else if (targetModule == 3) {
			Intent intent = new Intent();

			intent.putExtra("shopid", dynamic.getShopid() + "");
			intent.putExtra("shopordertype", dynamic.getHrefid() + "");
			intent.putExtra("islianjie", true);
			intent.setClass(this, ShopOrderActivity.class);
			startActivity(intent);
		} else {

			if (dynamic.getOpentype() == 1) {
				AppUtils.openUrlWithTitle(dynamic.getUrl(), dynamic.getTitle(), context);
			} else if (dynamic.getOpentype() == 2) {
				AppUtils.openBrowser(dynamic.getUrl(), context);
			}

		}

	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent();
		switch (view.getId()) {
		// 回首页
		case R.id.gohome_btn:

			if (formType == 0) {
				intent.setClass(this, TabHostActivity.class);
				startActivity(intent);
				finish();
			} else {
				finish();
			}

			break;

		case R.id.myfavorite:
			// The dialog is kept in a field so onDestroy can dismiss it if it is still showing.
			dialog = AppUtils.createCustomDialog(this, "",
					"是否允许拨打电话？", "取消", "拨打",
					new DismissDialogClickListener3(this),
					new CallPhoneClickListener2(this));
			break;

		default:
			break;
		}

	}

	/**
	 * Consumes only the back key press, following the same formType rule as the home button. Every
	 * other key returns false and is passed on for normal handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean ret = false;

		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

			if (formType == 0) {
				Intent intent = new Intent();
				intent.setClass(this, TabHostActivity.class);
				startActivity(intent);
				finish();

			} else {
				finish();
			}

			ret = true;
		}

		return ret;
	}

	ShortcutHelper shortcutHelper;

	/**
	 * initDeviceInfo runs first because AppUtils.userId, sent as the client id, is read straight
	 * after it. The post goes to the save-favourite endpoint, and nothing is sent when offline.
	 */
	public void requestFavorite() {

		AppUtils.initDeviceInfo();
		final Message message = new Message();
		message.what = 1;

		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {

			message.what = 0;

		} else {

			RequestParams params = new RequestParams();
			params.put("userid", "" + PrefsUtil.getUserId());
			params.put("clientid", AppUtils.userId);
			params.put("shopid", shopId);

			RestClient.post(ApiConstants.saveFavoriteApi, params, new FavoriteCallback(ShopsActivity.this, message));

		}
	}

	/**
	 * Posts the user id and shop id to the remove-favourite endpoint and handles the reply in
	 * UnfavoriteCallback. Nothing is sent when offline.
	 */
	public void requestShopStatus() {
		AppUtils.initDeviceInfo();
		final Message message = new Message();
		message.what = 1;

		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {

			message.what = 0;

		} else {
			RequestParams params = new RequestParams();
			params.put("userid", "" + PrefsUtil.getUserId());
			params.put("shopid", shopId);

			RestClient.post(ApiConstants.removeFavoriteApi, params, new UnfavoriteCallback(ShopsActivity.this, message));

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The analytics agent needs matching onResume and onPause calls to measure time on this
		// page, so the two overrides must stay paired.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void showUpgradeDialog() {
		// The dialog has only an upgrade button. Its listener starts the download, and the memo
		// from the launching intent is the message.
		new AlertDialog.Builder(this).setTitle("升级").setMessage(updateMemo)

		.setPositiveButton("升级", new DownloadDialogClickListener(this)).show();
	}

	/**
	 * Deletes any file already at the target path so the download starts fresh, then downloads to
	 * the same path computed by getApkPath.
	 */
	void downloadApk(String url) {

		File apkFile = new File(getApkPath(url));
		if (apkFile.exists()) {
			apkFile.delete();
			Logger.logTestInfo(logTag, "删除" + AppUtils.getFileName(url));
		}

		httpClient = new FinalHttp();
		httpClient.download(url, getApkPath(url), new ApkDownloadCallBack(this));
	}

	/**
	 * FLAG_ONGOING_EVENT keeps the notification from being swiped away while the download runs.
	 * The progress bar starts at 0 of 100. Posting under MoreActivity.NOTIFICATION_ID means any
	 * notification with that id is replaced.
	 */
	public void showDownloadNotification(Context context) {
		notification = new Notification(R.drawable.icon, context.getResources().getString(R.string.app_name)
				+ context.getResources().getString(R.string.is_downing), System.currentTimeMillis());
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		notificationView = new RemoteViews(context.getPackageName(), R.layout.notification_item);
		notificationView.setTextViewText(R.id.notificationTitle, context.getResources().getString(R.string.app_name)
				+ context.getResources().getString(R.string.is_downing));
		notificationView.setTextViewText(R.id.notificationPercent, "0%");
		notificationView.setProgressBar(R.id.notificationProgress, 100, 0, false);
		notification.contentView = notificationView;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		notificationManager.notify(MoreActivity.NOTIFICATION_ID, notification);
	}

	static void installApkAt(ShopsActivity activity, String apkPath) { activity.installApk(apkPath); }

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets the system package installer start as its own task. The
	 * package-archive MIME type is what routes the file URI to the installer.
	 */
	private void installApk(String apkPath) {

		// 根据文件地址生成Uri对象
		Uri uri = Uri.fromFile(new File(apkPath));

		Intent intent = new Intent(Intent.ACTION_VIEW);
		// 设置Intent的Data和type属性
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		// 最后启动系统的安装程序
		startActivity(intent);
	}

	/**
	 * Builds AD_DIR + "/" + the URL's file name + ".apk". downloadApk and the install step must
	 * use this same method so the paths match.
	 */
	public String getApkPath(String url) {
		String apkPath = (AppConstants.AD_DIR + "/" + AppUtils.getFileName(url) + ".apk");

		return apkPath;
	}

	private String deviceToken;
	public Handler handler = new Handler();
	/**
	 * Field initializers run when the activity is constructed, before onCreate. So this callback,
	 * the touch listener and the close-dialog receiver already exist when onCreate hands them out.
	 */
	public IUmengRegisterCallback registerCallback = new PushRegisterCallback(this);
	private PushAgent pushAgent;
	private View.OnTouchListener viewTouchListener = new ShopTouchListener(this);

	/**
	 * Sends the stored client id (null when none is saved) and the push device token to the token
	 * endpoint. Nothing is sent when offline.
	 */
	private void uploadDeviceToken() {
		final Message message = new Message();
		message.what = 1;

		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {

			message.what = 0;

		} else {
			RequestParams params = new RequestParams();
			params.put("clientid", PrefsUtil.getString("clientid", null));
			params.put("devicetoken", deviceToken);
			RestClient.post(ApiConstants.initTokenApi, params, new PushTokenCallback(ShopsActivity.this));
		}
	}

	/**
	 * Reads the display size in pixels, for example 1080 × 1920. All banner and section sizes in
	 * this class are derived from these two values.
	 */
	private void initScreenSize() {
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;

	}

	/**
	 * Skips the download when a file with the URL's name already exists in AD_DIR, so each icon is
	 * fetched only once.
	 */
	void downloadShopImage(String url) {
		File file = new File(AppConstants.AD_DIR + "/" + AppUtils.getFileName(url));
		if (!file.exists()) {

			httpClient = new FinalHttp();
			httpClient.download(url, AppConstants.AD_DIR + "/" + AppUtils.getFileName(url), new FileDownloadCallBack(this, url, file));

		}

	}

	static void downloadBitmapFor(ShopsActivity activity, String strurl, File fname, Context context) { activity.downloadBitmap(strurl, fname, context); }

	/**
	 * Does blocking network and file I/O, so it must be called off the main thread, or Android
	 * throws NetworkOnMainThreadException. An image that cannot be decoded writes nothing. A
	 * decoded one is re-encoded as PNG; the quality value of 100 has no effect for PNG. Errors are
	 * printed, and the final log shows length 0 when no file was written.
	 */
	private void downloadBitmap(String strurl, File fname, Context context) {
		Log.e(logTag, "开始android原生方法下载...");
		try {
			URL url = new URL(strurl);
			HttpURLConnection urlcon = (HttpURLConnection) url.openConnection();
			urlcon.setDoInput(true);

			urlcon.connect();
			InputStream in = urlcon.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) {
				in.close();
				return;
			}

			FileOutputStream fOut = new FileOutputStream(fname.getPath());
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.flush();
			fOut.close();
			in.close();

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.e(logTag, "下载文件的大小" + fname.length());

	}

	/**
	 * The UGC views are looked up from the activity root, not from the group view. Their titles
	 * are set only when all four JSON objects are present, and the click listeners are attached
	 * either way.
	 */
	private void initUgcViews() {
		ugcLayout = (RelativeLayout) findViewById(R.id.ugc_layout);
		introText = (TextView) findViewById(R.id.jianjie);
		reviewText = (TextView) findViewById(R.id.pinjia);
		wechatText = (TextView) findViewById(R.id.wechat);
		specialText = (TextView) findViewById(R.id.tesetv);
		ugcImage = (ImageView) findViewById(R.id.ugc);
		ugcBackground = (ImageView) findViewById(R.id.ugc_bg);

		if (specialJson != null && wechatJson != null && reviewJson != null && introJson != null) {
			specialText.setText(specialJson.optString("title"));
			wechatText.setText(wechatJson.optString("title"));
			reviewText.setText(reviewJson.optString("title"));
			introText.setText(introJson.optString("title"));
		}

		setUgcClickListeners();
	}

	private void setUgcClickListeners() {
		ugcImage.setOnClickListener(new ToggleImageClickListener(this));
		introText.setOnClickListener(new SlideOutClickListener(this));
		reviewText.setOnClickListener(new ReviewJsonClickListener(this));

		wechatText = (TextView) findViewById(R.id.wechat);
		wechatText.setOnClickListener(new WechatJsonClickListener(this));

		specialText = (TextView) findViewById(R.id.tesetv);
		specialText.setOnClickListener(new SpecialJsonClickListener(this));
	}

	/**
	 * Clears the animating flag, hides the UGC menu over 500 ms and resets the toggle icon.
	 */
	public void animateUgcView() {
		isAnimating = false;

		MenuAnimations.hideMenu(ugcLayout, ugcBackground, ugcImage, 500L);
		ugcImage.setImageResource(R.drawable.dan);
	}

	/**
	 * Broadcasts the launcher's uninstall-shortcut action. The launcher removes an entry only when
	 * both the name (the app name) and the launch intent (this activity's component) match the
	 * ones used when the shortcut was made.
	 */
	public void removeDesktopShortcut() {
		Intent shortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
		Toast.makeText(context, "删除app" + getString(R.string.app_name) + "快捷方式", 3000).show();
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));

		String appClass = getPackageName() + "." + getLocalClassName();
		ComponentName comp = new ComponentName(getPackageName(), appClass);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_MAIN).setComponent(comp));

		sendBroadcast(shortcut);
	}

	/**
	 * The registration id can still be null before the push agent finishes registering, and then
	 * no upload happens here.
	 */
	final void registerPush() {

		deviceToken = pushAgent.getRegistrationId();
		Logger.logTestInfo("device_token", deviceToken);
		if (deviceToken != null) {
			uploadDeviceToken();
		}
	}

	/**
	 * Routes by the text after the last dot. "page.html" gives "html", which contains "htm", so it
	 * opens the HTML5 screen. "clip.mp4" gives "mp4" and opens AlertAdvActivity. A URL without a
	 * dot opens nothing.
	 */
	void playVideo(String url) {
		if (url.contains(".")) {
			String ext = url.substring(url.lastIndexOf(".") + 1, url.length());
			if (ext.length() > 0 && ext.contains("htm")) {
				Intent videoIntent = new Intent();
				videoIntent.putExtra("titlename", "视频");
				videoIntent.putExtra("url", url);
				videoIntent.putExtra("isshowTitle", true);
				videoIntent.setClass(context, LoadHtml5Activity.class);
				context.startActivity(videoIntent);
			} else {
				Intent videoIntent = new Intent();
				videoIntent.putExtra("titlename", "视频");
				videoIntent.putExtra("url", url);
				videoIntent.setClass(context, AlertAdvActivity.class);
				context.startActivity(videoIntent);
			}

		}
	}

	/**
	 * Pre-downloads only over Wi-Fi and only when the part after the last dot is non-empty and not
	 * a web page, for example "clip.mp4" but not "page.html".
	 */
	void cacheVideo(String url) {

		if ((AppUtils.isWifiConnected(context)) && url.contains(".")) {
			String ext = url.substring(url.lastIndexOf(".") + 1, url.length());
			if (ext.length() > 0 && !ext.contains("htm")) {
				AppUtils.downloadFile(url);
			}
		}
	}

	/**
	 * Reports an ad event with the current adId, the given stat and position codes, device type
	 * "0", and the stored user id and mobile (defaulting to "" and "0"). Nothing is sent when
	 * offline.
	 */
	public void reportAdClick(String adstat, String positiontype, String positioncode) {
		AppUtils.initDeviceInfo();

		final Message message = new Message();
		message.what = 1;

		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {

			message.what = 0;

		} else {
			RequestParams params = new RequestParams();
			params.put("shopid", shopId);
			params.put("adid", adId);
			params.put("opertype", adstat);
			params.put("devicetype", "0");
			params.put("userid", PrefsUtil.getString("userid", ""));
			params.put("mobile", PrefsUtil.getString("mobile", "0"));
			params.put("positiontype", positiontype);
			params.put("positioncode", positioncode);
			RestClient.post(ApiConstants.statAdApi, params, new ShopStatusResponseHandler(ShopsActivity.this, adstat, message));
		}
	}

}

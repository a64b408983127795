/*
 * Shows one product fetched from the server and lets the user pick a quantity, add it to the
 * shared in-memory cart in DHotelApplication.shopCards, toggle a favorite and share the product.
 * onCreate reads the product and shop ids from the intent, starts the picture carousel timer and
 * builds the views. initViews starts loadProductInfo on a worker thread, which stores the JSON in
 * productInfo and posts a message to messageHandler. loadData then fills every view from
 * productInfo, so that field must be set first. The carousel runs off a Timer whose ticks
 * SlideHandler turns into main-thread flips, and currentPage keeps the page indicator in step with
 * the ViewFlipper.
 */
package com.hr.order.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.hr.DHotelApplication;
import com.hr.base.BaseActivity;
import com.hr.entity.ShopCardEntity;
import com.hr.net.ApiConstants;
import com.hr.net.HttpClient2;
import com.hr.net.HttpResponse2;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.util.ImageLoaderHelper;
import com.hr.widgets.PageControlView;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.jalmevex.huaibei.R;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class NewShopDetailAcitivity extends BaseActivity implements OnClickListener{

	/** 控制start */
	private LinearLayout favLayout;
	TextView favText;
	ImageView favImage;
	TextView commentNumText;
	private LinearLayout commentLayout;
	private ImageView myOrderImage;
	TextView myOrderNumText;
	private Button addCartButton;
	private TextView shopNameText;
	private TextView soldNumText;
	private TextView priceText;
	private WebView webView;
	private TextView titleText;
	private TextView starLevelText;
	private Context context;

	private TextView shareText;

	private ImageView homeButton;

	private ImageView subButton;
	private ImageView addButton;
	TextView  numberText;

	// 轮播控制开始
	private static final int FLAG_ADD = 1;
	ViewFlipper viewFlipper;
	private PageControlView pageControl;
	private static final int DELAY_MS_BASE = 500;
	private static final int DELAY_MS_SHORT = DELAY_MS_BASE - 1;
	private static final int MSG_TIMEOUT = 999;
	GestureDetector gestureDetector;
	TimerTask slideTask = new SlideTask();
	Timer slideTimer = new Timer();
	/**
	 * Created in initViewFlipper on the main thread, so its messages are handled on the main
	 * looper, where view changes are allowed.
	 */
	private SlideHandler slideHandler;
	/**
	 * Holds one map per carousel picture under the key "showpic"; its size gives the page count,
	 * decides whether the carousel auto-advances, and sets where page numbers wrap.
	 */
	private List<Map<String, Object>> showPics = new ArrayList<Map<String, Object>>();
	private int screenWidth;
	private int screenHeight;
	/**
	 * Zero-based index of the picture the indicator marks; showNextPage and showPrevPage keep it
	 * between 0 and showPics.size() - 1.
	 */
	protected int currentPage = 0;
	// 轮播控制end
	private ArrayList<String> picUrls = new ArrayList<String>();

	private FinalBitmap imageLoader;
	private ImageLoaderHelper sdCardHelper;

	private static final int CART_REQUEST_CODE = 601;
	private String productId, shopId;
	protected boolean favorited;

	protected JSONObject productInfo;
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	protected String defaultText = "";

	

	LinearLayout loadingLayout;
	Handler messageHandler = new NewShopDetailHandler(this);
	
	private ViewGroup overlayLayer;
	/**
	 * Index into DHotelApplication.shopCards of this product's entry, written by isInCart; it is
	 * only meaningful right after isInCart returned true.
	 */
	private int cartIndex;
	/**
	 * Quantity last read from numberText by the minus and plus buttons; the displayed text, not
	 * this field, is what gets added to the cart.
	 */
	private int quantity = 1;
	private String isGuqing;
	protected static final int FAV_REQUEST_CODE = 602;
	private UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
	protected String logTag = "NewShopDetailAcitivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_shop_detail);
		context = this;

		// Must run before the carousel images and the fly-to-cart animation are built, since both
		// use screenWidth and screenHeight.
		initScreenMetrics();
		// productId and shopId are read before initViews because initViews starts loadProductInfo,
		// which sends them as request parameters.
		productId = getIntent().getStringExtra("productid");
		isGuqing = getIntent().getStringExtra("isguqing");
		shopId =  getIntent().getStringExtra("shopid");
		ActivityStack.getInstance().push(this);
		initViewFlipper();
		initViews();
		
	}

	@Override
	protected void onResume() {
		// Refreshes the cart badge whenever the screen comes back, for example after the cart
		// screen changed quantities.
		myOrderNumText.setText(AppUtils.getTotalNumber()+"");
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the carousel ticks so nothing more is posted to slideHandler once the activity is
		// gone.
		slideTimer.cancel();
	}

	@Override
	public void initViews() {
		initTitleBar();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		shopNameText = (TextView) findViewById(R.id.shop_name);
		soldNumText = (TextView) findViewById(R.id.sold_num);
		priceText = (TextView) findViewById(R.id.price);
		starLevelText = (TextView) findViewById(R.id.star_level);
		favImage = (ImageView) findViewById(R.id.shoucang_img);
		favText = (TextView) findViewById(R.id.shoucang_text);
		commentNumText = (TextView) findViewById(R.id.comment_num);

		myOrderImage = (ImageView) findViewById(R.id.my_order);
		myOrderImage.setOnClickListener(this);
		
		
		myOrderNumText = (TextView) findViewById(R.id.my_order_num);
		
		addCartButton = (Button) findViewById(R.id.add_shop_card);
		addCartButton.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.webview);
		setupWebView();
		
		favLayout = (LinearLayout) findViewById(R.id.shoucang_layout);
		favLayout.setOnClickListener(this);
		subButton = (ImageView) findViewById(R.id.sub);
		addButton = (ImageView) findViewById(R.id.add);
		numberText = (TextView) findViewById(R.id.number);
		subButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		commentLayout = (LinearLayout) findViewById(R.id.comment);
		commentLayout.setOnClickListener(this);

		// Starts the asynchronous fetch; the views are filled later by loadData, not here.
		loadProductInfo();

		sdCardHelper = new ImageLoaderHelper();
		// Without mounted storage imageLoader stays null, and carousel slides are added without
		// pictures.
		if (sdCardHelper.isStorageMounted()) {
			imageLoader = sdCardHelper.initImageLoader(context);
		} else {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}

		super.initViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands the result to the Umeng single sign-on handler registered for this request code,
		// if any, so a share login can complete.
		UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	private void initTitleBar() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("商品详情");
		cartText = (TextView) findViewById(R.id.shop_cart);
		shareText = (TextView) findViewById(R.id.share);
		shareText.setVisibility(View.VISIBLE);
		cartText.setOnClickListener(this);
		shareText.setOnClickListener(this);
	}

	@Override
	public void loadData() {
		// Each URL in picUrls becomes a map under the key "showpic" in showPics, the list that the
		// carousel and SlideTask read.
		picUrls.add(productInfo.optString("showpic"));
		for (int i = 0; i < picUrls.size(); i++) {
			Map<String, Object> showPicMaps = new HashMap<String, Object>();
			showPicMaps.put("showpic", picUrls.get(i));
			showPics.add(showPicMaps);
		}
		// Delivery settings are saved to preferences only when the response has "sendflag". With
		// flag "1" the server's sendprice is kept; any other flag stores "0.00".
		if (productInfo.has("sendflag")) {

			PrefsUtil.putValue("sendflag", productInfo.optString("sendflag"));
			if (productInfo.optString("sendflag").equals("1")) {
				PrefsUtil.putValue("sendprice", productInfo.optString("sendprice"));
			} else {
				PrefsUtil.putValue("sendprice", "0.00");
			}
		}
		// Only "1" enables buying: the button and both stepper buttons are enabled and the count
		// shows quantity. Any other value disables them, shows the sold-out text and a count of 0.
		if (productInfo.optString("isguqing").equals("1")) {
			addCartButton.setBackgroundResource(R.drawable.red_background);
			addCartButton.setEnabled(true);
			addCartButton.setText("加入购物车");
			numberText.setText(quantity+"");
			subButton.setEnabled(true);
			addButton.setEnabled(true);
		}  else {
			addCartButton.setEnabled(false);
			addCartButton.setText("已售罄");
			numberText.setText("0");
			subButton.setEnabled(false);
			addButton.setEnabled(false);
		}

		setupPageControl();
		// The cart holds products of one shop only. An empty cart shows 0, and a cart whose first
		// entry has this product's shopid shows its total. A cart from another shop is emptied, so
		// this product starts a new one.
		if (DHotelApplication.shopCards.size() == 0) {
			myOrderNumText.setText("0");
		}else if (DHotelApplication.shopCards.size() != 0 && DHotelApplication.shopCards.get(0).getShopid().equals(productInfo.optString("shopid"))) {
				myOrderNumText.setText(AppUtils.getTotalNumber()+"");
		}else if (DHotelApplication.shopCards.size() != 0 && !DHotelApplication.shopCards.get(0).getShopid().equals(productInfo.optString("shopid")) ) {
				DHotelApplication.shopCards.clear();
				myOrderNumText.setText("0");
		}  

		shopNameText.setText(productInfo.optString("productname"));
		// The sold count is shown only when sell_isshow is exactly 1; otherwise the text view is
		// removed from the layout.
		if (productInfo.optInt("sell_isshow")==1) {
			soldNumText.setText("已售"+productInfo.optString("buynum")+"件");
		}else {
			
			soldNumText.setVisibility(View.GONE);
		}
		
		priceText.setText("￥："+productInfo.optString("price")+"元");
		starLevelText.setText(productInfo.optString("starlevel"));
		// "isfav" is parsed as an integer: 0 shows the not-favorited icon and text, and any other
		// number shows the favorited ones. A missing or empty value leaves both views unchanged.
		if (productInfo.has("isfav") && productInfo.optString("isfav") != null && !productInfo.optString("isfav").equals("")) {
			if (Integer.valueOf(productInfo.optString("isfav")) == 0) {
				favImage.setImageResource(R.drawable.shoucang);
				favText.setText("未收藏");
			} else {
				favImage.setImageResource(R.drawable.yishoucang);
				favText.setText("已收藏");
			}
		}
		
		commentNumText.setText(productInfo.optString("comNum")+"评论");

		// The description is server HTML rendered with no base URL, so relative links in it have
		// nothing to resolve against.
		webView.loadDataWithBaseURL(null, productInfo.optString("content"), "text/html", "utf-8", null);
		
		// The loading overlay is hidden only after all fields are filled.
		loadingLayout.setVisibility(View.GONE);
		super.loadData();
	}



	private void setupPageControl() {
		addSlideImages();
		// A single picture needs no indicator, so it is hidden, but the count is still set so the
		// indicator stays consistent with showPics.
		if (showPics.size() == 1) {
			pageControl.setVisibility(View.GONE);
		}
		pageControl.setCount(showPics.size());
		pageControl.setCurrentPage(0);
	}

	private void initScreenMetrics() {
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
	}

	private void addSlideImages() {
		for (int i = 0; i < showPics.size(); i++) {
			ImageView imageView = new ImageView(this);
			// Each slide spans the screen width and one third of its height; on a 1080 by 1920
			// screen that is 1080 by 640 pixels, stretched with FIT_XY.
			imageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight / 3));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// A blank ImageView is still added when there is no loader or the URL is empty, so the
			// flipper's child count stays equal to showPics.size().
			if (imageLoader != null && !"".equals(showPics.get(i).get("showpic"))) {
				imageLoader.display(imageView, showPics.get(i).get("showpic").toString());
			}
			viewFlipper.addView(imageView);
		}
	}


	private TextView cartText;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.comment:{
			Intent intent = new Intent(this, ConmentListActivity.class);
			intent.putExtra("producttype", "2");
			intent.putExtra("productid", productInfo.optString("productid"));
			startActivity(intent);
		} 
			break;
		case R.id.sub:{
			// The count is read back from numberText, so the displayed value is what counts. Going
			// from "1" to "0" decrements and leaves the minus icon red; the grey minus is set only
			// by a click while the count is already 0.
			quantity = Integer.valueOf(numberText.getText().toString());
			if (quantity>0) {
			    numberText.setText((quantity-1)+"");
			    addButton.setImageResource(R.drawable.img_jia_red);
			}else {
				subButton.setImageResource(R.drawable.img_jian_hui);
				addButton.setImageResource(R.drawable.img_jia_red);
			}
		}
			break;
		case R.id.add:{
			// Counts go up to 100: at "99" a click shows "100", and a click at 100 keeps it and
			// greys the plus icon.
			quantity = Integer.valueOf(numberText.getText().toString());
			if (quantity<100) {
		     numberText.setText((quantity+1)+"");
		     subButton.setImageResource(R.drawable.img_jian_red);
			}else {
				subButton.setImageResource(R.drawable.img_jian_red);
				addButton.setImageResource(R.drawable.img_jia_hui);
			}
		}
			break;
		case R.id.shoucang_layout:
			if (!favorited) {
				addFavorite();
			} else {
				removeFavorite();
			}
			break;
		case R.id.add_shop_card:
			// If the product is already in the cart, the shown count is added to the stored one:
			// stored "2" plus shown "3" becomes "5". Otherwise a new entry is created. The
			// animation below plays in both cases.
			if (isInCart()) {
				int  quantity = Integer.valueOf(numberText.getText().toString());
				int  oldQuantity = Integer.valueOf(DHotelApplication.shopCards.get(cartIndex).getNumber());
				DHotelApplication.shopCards.get(cartIndex).setNumber((quantity+oldQuantity)+"");
				AppUtils.showToast(this, "加入购物车成功");
			} else {				
				addToCart();
			}
			Logger.logTestInfo("tag", DHotelApplication.shopCards.size()+DHotelApplication.shopCards.toString());
			animateAddToCart(v);
			break;
		case R.id.my_order:{
			Intent intent = new Intent();
			if (DHotelApplication.shopCards.size()!=0) {
			intent.setClass(this, NewShopCartctivity.class);
			startActivity(intent);
			}else {
				AppUtils.showToast(this,"您的购物车空空如也，请往购物车里添加商品");
			}
		} 
			break;
		
		case R.id.share:
			// Sharing happens only when a weixinid preference is set and the product has loaded;
			// otherwise the click does nothing.
			if (!PrefsUtil.getString("weixinid", "").equals("") && productInfo != null) {
			AppUtils.shareLink(2, productInfo.optString("productid"), this, productInfo.optString("productname"), productInfo.optString("content"), productInfo.optString("showpic"));
			}
		default:
			break;
		}
	}

	/**
	 * The start point is fixed horizontally at the middle of the screen and 40 pixels below the
	 * top of the button in window coordinates, overwriting the button's own x.
	 */
	private void animateAddToCart(View v) {
		int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
		v.getLocationInWindow(start_location);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
		start_location[0] = screenWidth / 2; // 固定动画开始的X坐标
		start_location[1] = start_location[1]+40; // 固定动画开始的Y坐标
		ImageView buyImg = new ImageView(this);// buyImg是动画的图片
		buyImg.setImageResource(R.drawable.bj_999_bj);// 设置buyImg的图片
		flyToCart(buyImg, start_location);
	}

	/**
	 * Scans the cart in order and stops at the first entry whose productid matches. It stores that
	 * position in cartIndex as a side effect, which the add-to-cart branch relies on.
	 */
	public boolean isInCart() {
		boolean flag = false;
		for (int i = 0; i < DHotelApplication.shopCards.size(); i++) {
			if (DHotelApplication.shopCards.get(i).getProductid().equals(productInfo.optString("productid"))) {
				cartIndex = i;
				flag = true;
				break;
			}
		}
		return flag;
	}


	/**
	 * Builds a new cart entry from productInfo, using the count shown in numberText, and appends
	 * it to the shared cart list.
	 */
	private void addToCart() {
		
		ShopCardEntity card = new ShopCardEntity();
		card.setNumber(numberText.getText().toString());
		card.setProductid(productInfo.optString("productid"));
		card.setShopImg(productInfo.optString("showpic"));
		card.setShopid(productInfo.optString("shopid"));
		card.setShopName(productInfo.optString("productname"));
		card.setShopPrice(productInfo.optString("price"));
		card.setExpressfee(productInfo.optString("expressfee"));
		card.setIsdelivery(productInfo.optString("isdelivery"));
		card.setIsdeliverypay(productInfo.optString("isdeliverypay"));
		DHotelApplication.shopCards.add(card);
		Logger.logTestInfo("---------------", DHotelApplication.shopCards.toString());
		AppUtils.showToast(this, "加入购物车成功");
	}

	private void initViewFlipper() {
		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
		pageControl = (PageControlView) findViewById(R.id.list_line_pageControl);
		pageControl.setImgs(R.drawable.circle_02, R.drawable.circle_01);
		gestureDetector = new GestureDetector(new ShopDetailGestureListener(this));
		// slideHandler is assigned before the timer is scheduled, since each tick uses it. The
		// first flip comes 3 seconds after start, then one every 3 seconds.
		slideHandler = new SlideHandler();
		slideTimer.schedule(slideTask, 3000L, 3000L);
		viewFlipper.setOnTouchListener(new ShopDetailTouchListener(this));
	}

	class SlideHandler extends Handler {
		public SlideHandler() {
		}

		public SlideHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// Drops queued flip requests, so a backlog of ticks (for example after the main
				// thread was busy) produces one flip rather than several in a row.
				slideHandler.removeMessages(0);
				viewFlipper.setInAnimation(getApplicationContext(), R.anim.push_left_in);
				viewFlipper.setOutAnimation(getApplicationContext(), R.anim.push_left_out);
				viewFlipper.showNext();
				// showNext wraps at the last child, and showNextPage wraps currentPage the same
				// way, so the indicator matches the picture shown.
				showNextPage();
			}
		}
	}

	class SlideTask extends TimerTask {
		@Override
		public void run() {
			// With zero or one picture the timer keeps firing but sends nothing, so the carousel
			// stays still.
			if (showPics.size() > 1) {
				slideHandler.sendEmptyMessage(0);
			}
		}
	}

	final void showNextPage() {
		// With 3 pictures currentPage goes 0, 1, 2, then back to 0.
		if (currentPage >= showPics.size() - 1) {
			currentPage = 0;
			pageControl.setCurrentPage(currentPage);
		} else {
			pageControl.setCurrentPage(++currentPage);
		}
	}

	final void showPrevPage() {
		// The mirror of showNextPage: with 3 pictures it goes 0, 2, 1, then 0 again.
		if (currentPage <= 0) {
			currentPage = showPics.size() - 1;
			pageControl.setCurrentPage(currentPage);
		} else {
			pageControl.setCurrentPage(--currentPage);
		}
	}

	/**
	 * Performs the HTTP post on a worker thread and reports the result to messageHandler;
	 * msg.what stays 5 when the response is null or cannot be parsed.
	 */
	public void loadProductInfo() {
		final Message msg = new Message();
		// The same Message object is sent from whichever branch runs, and what becomes 1000 only
		// after a response was parsed.
		msg.what = 5;
		// 网络请求在子线程中执行，结果经 messageHandler 回到界面
		new Thread(new Runnable() {
			@Override
			public void run() {
				String url = ApiConstants.apiBaseUrl + ApiConstants.showProductManagerApi;
				HttpClient2 client = null;
				try {
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("productid", productId);
					params.put("userid", PrefsUtil.getUserId());
					params.put("shopid", shopId);
					client = new HttpClient2();
					HttpResponse2 response = client.post(url, params);
					if (response != null) {
						response.getResponseCode();
						Logger.logTestInfo("###########################", response.getBody().toString());
						Logger.logTestInfo("OrderActivity", response.getBody().toString());
						JSONObject itemJson = new JSONObject(response.getBody().toString());
						// optJSONObject returns null when "productInfo" is missing or is not an
						// object, and what is still set to 1000 in that case.
						productInfo = itemJson.optJSONObject("productInfo");
						msg.what = 1000;
					}
					messageHandler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					msg.what = 5;
					messageHandler.sendMessage(msg);
				} catch (JSONException e) {
					e.printStackTrace();
					messageHandler.sendMessage(msg);
				}
			}
		}).start();
	}

	public void addFavorite() {
		final Message msg = new Message();
		msg.what = 1;
		// The request is posted only when the network is available; msg then goes to
		// ShopDetailSaveCallback together with this activity.
		boolean isOnline = NetworkUtil.isNetworkAvailable(getApplicationContext());
		if (!isOnline) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", PrefsUtil.getUserId());
			params.put("clientid", PrefsUtil.getString("clientid", ""));
			params.put("productid", productId);
			// The add request also sends clientid from preferences, which the remove request does
			// not.
			RestClient.post(ApiConstants.saveFavoriteProductApi, params, new ShopDetailSaveCallback(this,msg));
		}
	}

	public void removeFavorite() {
		final Message msg = new Message();
		msg.what = 1;
		boolean isOnline = NetworkUtil.isNetworkAvailable(getApplicationContext());
		if (!isOnline) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", PrefsUtil.getUserId());
			params.put("productid", productId);
			RestClient.post(ApiConstants.removeFavoriteProductApi, params, new ShopDetailStatusCallback(this,msg));
		}
	}
	@SuppressLint("NewApi")
	private void setupWebView() {
		WebSettings settings = webView.getSettings();
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);
		// JavaScript is on so scripts inside the product HTML run, and SINGLE_COLUMN fits the
		// content to the view width.
		settings.setJavaScriptEnabled(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.setVerticalScrollBarEnabled(false);
		webView.setVerticalScrollbarOverlay(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setHorizontalScrollbarOverlay(false);
		// A fully transparent color, so the layout behind the WebView shows through.
		webView.setBackgroundColor(Color.parseColor("#00000000"));

	}
	
	/**
	 * Adds a full-size transparent LinearLayout on top of the window's decor view, so the flying
	 * image is drawn above all other content. Each call adds a new layer.
	 */
	private ViewGroup createOverlayLayer() {
		ViewGroup decor = (ViewGroup) getWindow().getDecorView();
	
		LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		layout.setId(Integer.MAX_VALUE);
		layout.setBackgroundResource(android.R.color.transparent);
		decor.addView(layout);
		return layout;
	}



	/**
	 * Places the view at location by using the coordinates as left and top margins inside the
	 * LinearLayout overlay.
	 */
	private View positionView(ViewGroup parent, View view, int[] location) {
        int translationX = location[0];
        int translationY = location[1];
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(  
                LinearLayout.LayoutParams.WRAP_CONTENT,  
                LinearLayout.LayoutParams.WRAP_CONTENT);  
        lp.leftMargin = translationX;  
        lp.topMargin = translationY;  
        view.setLayoutParams(lp);
		return view;
	}

	/**
	 * The horizontal move uses a linear interpolator and the vertical move an accelerating one, so
	 * together the image drops along a curve. AnimationSet(false) lets each child keep its own
	 * interpolator.
	 */
	private void flyToCart(View anim, int[] start_location) {
		overlayLayer = null;
		overlayLayer = createOverlayLayer();
		overlayLayer.addView(anim);
		View view  = positionView(overlayLayer, anim, start_location);

		int[] end_location = new int[2];// 这是用来存储动画结束位置的X、Y坐标
		myOrderImage.getLocationInWindow(end_location);// myOrderImage是购物车图标

		// Offsets from the start point to the cart icon: a start of (540, 1240) and a cart icon at
		// (60, 1300) give endX -480 and endY 60.
		int endX = (int) end_location[0] - start_location[0];// 动画位移的X坐标
		int endY = (int) end_location[1] - start_location[1];// 动画位移的y坐标
		TranslateAnimation animation = new TranslateAnimation(0, endX, 0, 0);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(0);
		animation.setFillAfter(true);
		
		TranslateAnimation animation1 = new TranslateAnimation(0, 0, 0, endY);
		animation1.setInterpolator(new AccelerateInterpolator());
		animation1.setRepeatCount(0);
		animation.setFillAfter(true);

		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(false);
		set.addAnimation(animation1);
		set.addAnimation(animation);
		// Both moves last 600 ms, because the set passes its duration on to its children.
		set.setDuration(600);// 动画的执行时间
		view.startAnimation(set);
		// 动画监听事件
		set.setAnimationListener(new ShopDetailAnimationListener(this,anim));
	}
	
}

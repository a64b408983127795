/*
 * Shows the detail page of one group-buy deal: the images, price, shop, rating, set-meal and
 * usage-rule sections. onCreate reads the shop and deal ids from the Intent, binds every view in
 * initViews, then calls loadDetail, which posts the ids to the deal-detail API with a
 * ShopDetailCallback. loadData fills the views from groupBuyResponse and shop, and hides each
 * section whose data is absent. Image paging runs on a Timer: FlipTask posts message 0 every three
 * seconds to FlipHandler, which advances the ViewFlipper and keeps currentPage and the
 * PageControlView in step.
 */
package com.hr.order.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.hr.adapter.ComboAdapter;
import com.hr.base.BaseActivity;
import com.hr.data.TeamBuyDetailModel;
import com.hr.entity.Combo;
import com.hr.entity.GroupBuy;
import com.hr.entity.MomentsEntity;
import com.hr.entity.ShopEntity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.PageControlView;
import com.jalmevex.huaibei.R;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.FinalBitmap;

import org.apache.commons.lang3.StringUtils;

/**
 * Also acts as the click listener for the combo detail row, which is wired in initViews and
 * handled in onClick.
 */
public class GroupBuyDetailActivity extends BaseActivity implements View.OnClickListener{
	static final String TAG = GroupBuyDetailActivity.class.getSimpleName();
	private ListView comboListView;
	
	private TextView shopNameView;
	private TextView infoView;
	private TextView payedView;
	private TextView endTimeView;
	private TextView commentCountView;
	private TextView subtitleView;
	private LinearLayout commentLayout;
	private LinearLayout shopInfoLayout;
	private TextView shopNameDetailView;
	TextView phoneView;
	TextView addressView;
	private TextView ratingCountView;
	private ImageView favoriteButton;
	private ImageView shareButton;
	private ImageView headerImage;
	private LinearLayout buyDateLayout;
	private LinearLayout noBuyDateLayout;
	private LinearLayout buyLayout;
	private LinearLayout comboDetailLayout;
    private LinearLayout comboLayout;
	private LinearLayout notificationLayout;
	private LinearLayout goShopsLayout;
	private LinearLayout endTimeLayout;
    private TextView noBuyDateView;
    private TextView buyDateView;
    private TextView rulesView;
    private TextView ratingLabelView;
    private TextView comboTitleView;
	private TextView notificationView;
	private TextView comboRemarkView;
	/**
	 * Filled by loadData from the meal info and passed whole to ImageTextShowActivity from
	 * onClick; each loadData call appends to it.
	 */
	private ArrayList<Combo> comboList = new ArrayList<Combo>();
	
	private LinearLayout buyTitleLayout;
    private TextView buyTimeView;
    private LinearLayout buyTimeLayout;
    private LinearLayout anytimeLayout;
	private LinearLayout useScopeLayout;
	private TextView useScopeView;
	private LinearLayout soldLayout;
	
	protected GroupBuy groupBuy;
	/**
	 * Read only by loadData, which does nothing but hide the loading layout while this or its
	 * teamBuyDetail is null.
	 */
	protected TeamBuyDetailModel groupBuyResponse;
	/**
	 * May be null; loadData checks it before each use, so shop-dependent rows simply keep their
	 * layout defaults.
	 */
	protected ShopEntity shop;
	protected Dialog dialog;
	private TextView titleView;
	private View homeButton;
	private LinearLayout loadingLayout;
	Context context;
	
	String shopId;
	private String buyId;
	private ImageView mainImage;

    private TextView priceView;
    private TextView oldPriceView;

	/**
	 * Stays null when isStorageMounted reports no storage, since it is only assigned in that
	 * branch of onCreate.
	 */
	private FinalBitmap bitmapLoader;
	private ImageLoaderHelper sdCardHelper;
	private Button buyButton;
	private PageControlView pageControl;
	ViewFlipper viewFlipper;   
    GestureDetector gestureDetector;
	/**
	 * Assigned only in initFlipper; FlipTask and FlipHandler both reach it through this field.
	 */
	private FlipHandler flipHandler;
	
	ArrayList<GroupBuy> groupBuyList_ = new ArrayList<GroupBuy>();
	
	Handler detailHandler = new GroupBuyDetailHandler(this);		
	Handler shopHandler = new DetailMessageHandler(this);
	
	/**
	 * Index of the image the page indicator shows; showNextImage and showPreviousImage wrap it
	 * within 0 to imageUrls.size() - 1.
	 */
	protected int currentPage = 0;
	Timer timer = new Timer();
	/**
	 * Scheduled on timer only by initFlipper; timer.cancel in onDestroy stops it.
	 */
	TimerTask flipTask = new FlipTask();
	/**
	 * Parallel lists: index i of imageNotes is the note for the image URL at index i, because
	 * loadData adds both from the same map in one step.
	 */
	ArrayList<String> imageUrls = new ArrayList<String>();
	ArrayList<String> imageNotes = new ArrayList<String>();
	
	 private DisplayMetrics displayMetrics = new DisplayMetrics();
	/**
	 * Taken from the default display's metrics by initScreenSize; the header and flipper images
	 * are sized screenWidth by screenHeight / 3.
	 */
	private int screenWidth;
	private int screenHeight;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_groupbuy_detail);
		ActivityStack.getInstance().push(this);
		context = this;
		initScreenSize();
		// The "shopid" and "buyId" extras are forwarded unchanged as request parameters; buyId
		// also identifies the deal for favoriting.
		shopId = getIntent().getStringExtra("shopid");
		buyId = getIntent().getStringExtra("buyId");		
		sdCardHelper = new ImageLoaderHelper();
		if(sdCardHelper.isStorageMounted()){
			bitmapLoader = sdCardHelper.initImageLoader(context);
		}else{
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
			
		initViews();
		loadDetail();
		
	}

	/**
	 * 获取团购详情
	 */
	final void loadDetail(){
		Message msg = new Message();
		msg.what = 1;
		
		boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(getApplicationContext());
		if(!isNetworkAvailable){
			msg.what = 0;
		}else{
			RequestParams params = new RequestParams();
			params.put("shopid", ""+shopId);
			params.put("buyId", buyId);
			// Falls back to "0" when no user id is stored in prefs.
			params.put("userid",PrefsUtil.getString("userid", "0"));
			Logger.logTestInfo(TAG, "请求参数:" + params);
			
			RestClient.post(ApiConstants.teamBuyDetailApi, params, new ShopDetailCallback(this, msg));
		}		
	}
	
	/**
	 * 收藏或取消收藏团购
	 */
	final void toggleFavorite(boolean isFarivate){
		Message msg = new Message();
		msg.what = 1;
		
		boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(getApplicationContext());
		if(!isNetworkAvailable){
			msg.what = 0;
		}else{
			RequestParams params = new RequestParams();
			params.put("userid",PrefsUtil.getString("userid", "0"));
			params.put("clientid",PrefsUtil.getString("clientid", ""));
			params.put("groupbuyid", buyId);
			Logger.logTestInfo(TAG, "请求参数:" + params);
			
			String url = isFarivate ? ApiConstants.teamBuySaveFavoriteApi : ApiConstants.teamBuyRemoveFavoriteApi;
			RestClient.post(url, params, new DetailDataCallback(this, msg));
		}
	}

    @Override
	public void initViews() {
		initTitleBar();
		
		headerImage = (ImageView) findViewById(R.id.imgheader);
		soldLayout = (LinearLayout) findViewById(R.id.lin_saled);
		
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		
		anytimeLayout = (LinearLayout) findViewById(R.id.lin_suishi);
		mainImage = (ImageView) findViewById(R.id.imageView1);
		priceView = (TextView) findViewById(R.id.price);
		oldPriceView = (TextView) findViewById(R.id.oldprice);

		subtitleView = (TextView) findViewById(R.id.subtitle);
		buyButton = (Button) findViewById(R.id.buy);
		// Each entry listener gets this activity, so they can read its fields, such as shopId,
		// buyId and shop, when clicked.
		buyButton.setOnClickListener(new OrderEntryClickListener(this));
		
		goShopsLayout = (LinearLayout) findViewById(R.id.go_shops);
		goShopsLayout.setOnClickListener(new ShopEntryClickListener(this));
		shopNameView = (TextView) findViewById(R.id.shopname);
		infoView = (TextView) findViewById(R.id.info);
		payedView = (TextView) findViewById(R.id.payed);
		endTimeView = (TextView) findViewById(R.id.endtime);
		endTimeLayout = (LinearLayout) findViewById(R.id.linendtime);
		
		commentCountView = (TextView) findViewById(R.id.pinjianumber);
		commentLayout = (LinearLayout) findViewById(R.id.comment);
		ratingCountView = (TextView) findViewById(R.id.pingjiazhishu);
		commentLayout.setOnClickListener(new CommentEntryClickListener(this));
		
		shopNameDetailView = (TextView) findViewById(R.id.shopnamedetail);
		phoneView = (TextView) findViewById(R.id.phone);		
		
		addressView= (TextView) findViewById(R.id.adr);
		addressView.setOnClickListener(new MapEntryClickListener(this));
		
		shopInfoLayout = (LinearLayout) findViewById(R.id.lintel);
		shopInfoLayout.setOnClickListener(new CallPhoneClickListener(this));
		
		ratingBar = (RatingBar) findViewById(R.id.ratingbar);
		// Disabled so the bar only displays the star level that loadData sets.
		ratingBar.setEnabled(false);
		
		notificationLayout = (LinearLayout) findViewById(R.id.notifacation_lin);
		notificationView = (TextView) findViewById(R.id.notifacation_info);
        comboLayout = (LinearLayout) findViewById(R.id.combo_lin);
        comboTitleView = (TextView) findViewById(R.id.combo_title);
		comboListView = (ListView) findViewById(R.id.tab);
		comboRemarkView = (TextView) findViewById(R.id.combo_remark);
		comboDetailLayout = (LinearLayout) findViewById(R.id.combo_detail);
		comboDetailLayout.setOnClickListener(this);
		 
        buyTitleLayout = (LinearLayout) findViewById(R.id.buy_lin_title);
        buyLayout = (LinearLayout) findViewById(R.id.buy_lin);
		noBuyDateLayout = (LinearLayout) findViewById(R.id.nobuy_date_lin);
		noBuyDateView = (TextView) findViewById(R.id.nobuy_date);
		buyDateLayout = (LinearLayout) findViewById(R.id.buy_date_lin);
		buyDateView = (TextView) findViewById(R.id.buy_date);
		buyTimeLayout = (LinearLayout) findViewById(R.id.buy_time_lin);
		buyTimeView = (TextView) findViewById(R.id.buy_time);
        rulesView = (TextView) findViewById(R.id.rules);
		useScopeLayout = (LinearLayout) findViewById(R.id.use_scope_lin);
		useScopeView = (TextView) findViewById(R.id.use_scope);
	}
	

	private RatingBar ratingBar;
	
	@Override
	public void loadData() {
		
		if(groupBuyResponse != null){
			if(groupBuyResponse.teamBuyDetail != null){	
				// A status of exactly 0 swaps the buy button background; a null status leaves the
				// default.
				if(groupBuyResponse.teamBuyDetail.getStatus() != null&&groupBuyResponse.teamBuyDetail.getStatus() == 0){
		     		buyButton.setBackgroundResource(R.drawable.ysw);
		     	}
				subtitleView.setText(groupBuyResponse.teamBuyDetail.getSubtitle());
				ArrayList<HashMap<String,String>> imgs = groupBuyResponse.teamBuyDetail.getShowpic();
				// If getShowpic returns null, imgs.size() throws and the catch below skips the
				// header image and both price texts, while the rest of loadData still runs.
				try {
					for (int i = 0; i < imgs.size(); i++) {
						imageUrls.add(imgs.get(i).get("image"));	
						imageNotes.add(imgs.get(i).get("note"));
					}
					if (imageUrls.size()>0) {
						// With a 1080 by 1920 screen, the header becomes 1080 by 640 pixels (1920
						// / 3).
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight/3);
						headerImage.setLayoutParams(params);
						bitmapLoader.display(headerImage, imageUrls.get(0));
					}
					headerImage.setOnClickListener(new ImageShowClickListener(this));				

	                priceView.setText(""+groupBuyResponse.teamBuyDetail.getPrice());
	                oldPriceView.setText(groupBuyResponse.teamBuyDetail.getOriginalprice()+"元");
	                // Strike-through marks the original price as superseded; e.g. an original
	                // price of 88 reads as "88元" struck out.
	                oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				} catch (Exception e) {
					e.printStackTrace();
				}

				shopNameView.setText(groupBuyResponse.teamBuyDetail.getTitle());
				infoView.setText(groupBuyResponse.teamBuyDetail.getSubtitle());
				
				// The sold count is shown only when sell_isshow equals "1"; any other value hides
				// the sold row, and a null shop or flag leaves the row as laid out.
				if(shop != null && shop.getSell_isshow() != null){
					if(shop.getSell_isshow().equals("1")){
						payedView.setText(""+groupBuyResponse.teamBuyDetail.getPurchasedcount());
					}else{
						soldLayout.setVisibility(View.GONE);
					}
				}
		        // getEndtime() is null-checked here, as the start time below is null-checked
		        // before use.
		        if(groupBuyResponse.teamBuyDetail.getEndtime() != null && groupBuyResponse.teamBuyDetail.getEndtime().length() > 0){
		            endTimeView.setText(groupBuyResponse.teamBuyDetail.getEndtime());
		        } else {
		            endTimeLayout.setVisibility(View.GONE);
		        }
				
				commentCountView.setText(groupBuyResponse.teamBuyDetail.getComNum().toString());
				
				// A star level of 4 sets four stars and the text "4星"; a null level shows zero
				// stars and "0".
				if(groupBuyResponse.teamBuyDetail.getStarlevel() != null){
		            ratingBar.setRating(groupBuyResponse.teamBuyDetail.getStarlevel());
					ratingCountView.setText(groupBuyResponse.teamBuyDetail.getStarlevel()+"星");
				}else{
		            ratingBar.setRating(0);
					ratingCountView.setText("0");
				}
				if(shop != null){
				shopNameDetailView.setText(shop.getShopname());
				phoneView.setText(shop.getTelephone());
				addressView.setText(shop.getAddress());		
				}
				// getIsFav equal to 1 shows the favorited star icon; any other value shows the
				// plain one.
				if(groupBuyResponse.teamBuyDetail.getIsFav() == 1){
					favoriteButton.setImageResource(R.drawable.xing);
				}else{
					
					favoriteButton.setImageResource(R.drawable.top_xing);
					
				}				
				
				// As in the checks above, shop is tested for null here; a null shop hides the
				// notification row.
				if(shop != null && StringUtils.isNotBlank(shop.getGroupbuymsg())){
					notificationLayout.setVisibility(View.VISIBLE);
		            notificationView.setText(shop.getGroupbuymsg());
				}else{
					notificationLayout.setVisibility(View.GONE);
				}		
				
				// The combo section appears only when meal info has entries; its title and remark
				// rows are hidden individually when blank, and the whole section is hidden
				// otherwise.
				if(groupBuyResponse.teamBuyDetail.getMealInfo() != null && groupBuyResponse.teamBuyDetail.getMealInfo().size() > 0){
					if(groupBuyResponse.teamBuyDetail.getPackagetitle() != null && !groupBuyResponse.teamBuyDetail.getPackagetitle().equals("")){
		                comboTitleView.setText(groupBuyResponse.teamBuyDetail.getPackagetitle());
					}else{
		                comboTitleView.setVisibility(View.GONE);
					}
					ArrayList<HashMap<String, String>> combo = groupBuyResponse.teamBuyDetail.getMealInfo();		
					for (int i = 0; i < combo.size(); i++) {
						// Each meal-info map becomes one Combo, so the list order follows the
						// response order.
						Combo c = new Combo(combo.get(i));
						comboList.add(c);
					}		
					
					comboListView.setAdapter(new ComboAdapter(this, comboList));
					// Adjusts the list's height through AppUtils.fitListViewHeight after the
					// adapter is set, so the helper sees all the rows.
					AppUtils.fitListViewHeight(comboListView);
					if(groupBuyResponse.teamBuyDetail.getNote() != null && !groupBuyResponse.teamBuyDetail.getNote().equals("")){						
		                comboRemarkView.setText(groupBuyResponse.teamBuyDetail.getNote());
					}else{
		                comboRemarkView.setVisibility(View.GONE);
						
			        }
				}else{
					comboLayout.setVisibility(View.GONE);
					
				}
				// num counts which of the rules, date range and use-time rows have data; the
				// not-use-time row is not counted. When none has data, the section title is hidden
				// as well.
				int num = 0;
				ArrayList<HashMap<String, String>> userules = groupBuyResponse.teamBuyDetail.getUserules();
				if(userules != null&&userules.size() > 0){
					String rules = "";
					for (int i = 0; i < userules.size(); i++) {
						// Rules ["A", "B"] under key "gz" build " · A\n · B\n", one bulleted line
						// per rule.
						rules = rules + " · "+userules.get(i).get("gz")+"\n";
						
					}
					rulesView.setText(rules);
					num ++;
				}else{
		            buyLayout.setVisibility(View.GONE);
				}
				
				
				if(groupBuyResponse.teamBuyDetail.getStarttime() != null&&groupBuyResponse.teamBuyDetail.getStarttime().length() > 0){
		            // The range pairs start time with getEndtime, which may be empty even though
		            // the start time is present.
		            buyDateView.setText(groupBuyResponse.teamBuyDetail.getStarttime() + "  -  " + groupBuyResponse.teamBuyDetail.getEndtime());
					num ++;
				}else{
					buyDateLayout.setVisibility(View.GONE);
					
				}

				if(groupBuyResponse.teamBuyDetail.getUsetime() != null&& groupBuyResponse.teamBuyDetail.getUsetime().length() > 0){
		            buyTimeView.setText(groupBuyResponse.teamBuyDetail.getUsetime());
					num ++;
				}else{
		            buyTimeLayout.setVisibility(View.GONE);
					
				}
				
				if(groupBuyResponse.teamBuyDetail.getNotusetime() != null && groupBuyResponse.teamBuyDetail.getNotusetime().length() > 0){
		            noBuyDateView.setText(groupBuyResponse.teamBuyDetail.getNotusetime());
					
				}else{			
		            noBuyDateLayout.setVisibility(View.GONE);
				}
				
				if(num == 0){
					buyTitleLayout.setVisibility(View.GONE);
					
				}
				
				// An isdispatch value of 1 hides the anytime row; other values leave it as laid
				// out.
				if(groupBuyResponse.teamBuyDetail.getIsdispatch() == 1){
					anytimeLayout.setVisibility(View.GONE);
				}
				// The use-scope row is hidden only for a non-null empty string; a null scope keeps
				// the row visible and sets null text.
				if(groupBuyResponse.teamBuyDetail.getUsescope() != null&&groupBuyResponse.teamBuyDetail.getUsescope().equals("")){
					useScopeLayout.setVisibility(View.GONE);
					
				}else{
					useScopeLayout.setVisibility(View.VISIBLE);
					useScopeView.setText(groupBuyResponse.teamBuyDetail.getUsescope());
				}
			}
		}
		
		loadingLayout.setVisibility(View.GONE);
		// Making the subtitle focusable and requesting focus gives the screen its initial focus on
		// that view.
		subtitleView.setFocusable(true);
		subtitleView.setFocusableInTouchMode(true);
		subtitleView.requestFocus();
	}
		
	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new FinishClickListener(this));				
		titleView.setText("团购详情");
		favoriteButton = (ImageView) findViewById(R.id.favirate);
		shareButton = (ImageView) findViewById(R.id.share);
		favoriteButton.setOnClickListener(new FavoriteClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
	}
	
	 /**
	  * Wraps forward: with 3 images and currentPage 2, the page goes back to 0. With no images the
	  * bound is -1, so the page is reset to 0.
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
	  * Wraps backward: with 3 images and currentPage 0, the page goes to 2.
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
	 * Sets up the flipper, the indicator icons, the swipe detector and the three-second auto-flip
	 * (first run after 3000 ms, then every 3000 ms). The touch listener passes flipper touches
	 * through this activity.
	 */
	private void initFlipper() {
		
		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
		pageControl = (PageControlView) findViewById(R.id.list_line_pageControl);
		pageControl.setImgs(R.drawable.circle_02, R.drawable.circle_01);
		
		gestureDetector = new GestureDetector(new GroupBuyGestureListener(this));
		flipHandler = new FlipHandler();
		// flipHandler is created just above, on this thread, before the task is scheduled, because
		// FlipTask reads it from the Timer thread.
		timer.schedule(flipTask, 3000, 3000);
		viewFlipper.setOnTouchListener(new DetailTouchListener(this));
	}
	
	/**
	 * addImageViews must run first so the flipper holds one child per URL before the indicator
	 * count is set; a single image hides the indicator.
	 */
	private void initPageControl(){
		addImageViews();
		if(imageUrls.size() == 1){
			pageControl.setVisibility(View.GONE);
		}
		pageControl.setCount(imageUrls.size());
		pageControl.setCurrentPage(0);
	}
	
	/**
	 * Adds one ImageView per URL, sized like the header and stretched with FIT_XY; this method
	 * sets no bitmap on them.
	 */
	private void addImageViews(){
		for (int i = 0; i < imageUrls.size(); i++) {
			ImageView headerImage  = new ImageView(this);
			headerImage.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight/3));
			headerImage.setScaleType(ImageView.ScaleType.FIT_XY);
			viewFlipper.addView(headerImage);
			headerImage.setOnClickListener(new EmptyClickListener(this));
		}
	}
	
	private void initScreenSize(){
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
	}
	
	/**
	 * The no-argument constructor binds to the Looper of the creating thread, so messages sent
	 * from the Timer thread are handled on that thread. Only what 0 is acted on.
	 */
	class FlipHandler extends Handler {

		public FlipHandler() {
			
		}

		public FlipHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// Drops any other queued flip messages, so a backlog does not make the flipper
				// jump several pages at once.
				flipHandler.removeMessages(0);
				viewFlipper.setInAnimation(getApplicationContext(),
						R.anim.push_left_in);
				viewFlipper.setOutAnimation(getApplicationContext(),
						R.anim.push_left_out);
				// The flipper and the indicator advance together here, which keeps currentPage
				// matching the visible child.
				viewFlipper.showNext();
				showNextImage();
			}
		}
	}

	/**
	 * Runs on the Timer's background thread and only posts a message, leaving the view changes to
	 * FlipHandler. With one image or none it posts nothing.
	 */
	class FlipTask extends TimerTask {
		@Override
		public void run() {
			if (imageUrls.size() > 1)
				flipHandler.sendEmptyMessage(0);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
		if(dialog !=null && dialog.isShowing()){
			dialog.dismiss();
		}
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.combo_detail:
			// Passes the gallery (URLs and notes in a MomentsEntity), the combo list, and the
			// current combo title and remark texts. Hidden title or remark views still give
			// whatever text they hold.
			Intent intent = new Intent(context, ImageTextShowActivity.class);
            Bundle mBundle = new Bundle();
			MomentsEntity entity = new MomentsEntity();
			entity.setImgs(imageUrls);
			entity.setImgNotes(imageNotes);
			mBundle.putSerializable("MomentsEntity", entity);
			intent.putExtra("mBundle", mBundle);
            intent.putExtra("combo",comboList);
            intent.putExtra("combotitle" , comboTitleView.getText().toString());
            intent.putExtra("note" , comboRemarkView.getText().toString());
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}

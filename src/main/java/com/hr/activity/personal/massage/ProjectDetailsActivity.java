/*
 * Shows one project's details and turns the user's choices into a draft order. onCreate binds the
 * views and reads the Project from the "project" extra; if it is present, fillProject loads the
 * picture, level names, HTML details and starting price. The minus and plus buttons change the
 * person count, and updatePrice recomputes price and duration. Placing an order writes type,
 * count, money and project into the shared app.orderSubmit and opens PlaceAnOrderActivity, and
 * onDestroy replaces app.orderSubmit with a new empty entity.
 */
package com.hr.activity.personal.massage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.order.activity.LoginActivity;
import com.hr.base.BaseActivity;
import com.hr.entity.OrdeSubmitEntity;
import com.hr.entity.personaltailor.Project;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.MultiLineRadioGroup;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 
 * Title: ProjectDetailsActivity.java
 * 
 * Description:项目详情
 * 
 */



public class ProjectDetailsActivity extends BaseActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	protected static final String TAG = "ProjectDetailsActivity";
	public static final String EXTRA_PROJECT = "project";

	private TextView nameText;
	private TextView moneyText;
	private TextView timeText;
	private TextView noticeText;
	TextView priceText;
	private TextView dateText;
	private TextView jjzzText;
	private TextView orderButton;
	private TextView usageText;
	TextView countText;

	private RadioGroup tabGroup;
	private WebView detailWeb;

	private ImageView goHomeButton;
	private ImageView shareButton;
	private ImageView picImage;
	private ImageView minusImage;
	private ImageView plusImage;
	private ImageView postureImage;

	/** 收藏 */
	ImageView favoriteImage;

	private FinalBitmap bitmapLoader;
	private Bitmap placeholderBitmap;

	/** 参数 */
	Project project;
	
	/**
	 * Price for the current count, count × unitPrice; stays 0 when no price can be found.
	 */
	double totalPrice;
	
	/**
	 * Per-person price of the chosen level, boxed. It starts at 0.0, so updatePrice has a value
	 * even when fillProject skips the price lookup.
	 */
	Double unitPrice = 0.0;



	private MultiLineRadioGroup contentGroup;
	private DHotelApplication app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_project_details);
		ActivityStack.getInstance().push(this);
		app = (DHotelApplication) getApplicationContext();
		// Views are bound before the project is read, because fillProject writes into them.
		initViews();

		project = (Project) getIntent().getSerializableExtra("project");
		if(project != null) {
			fillProject();
		}
	}

	@Override
	public void initViews() {
		super.initViews();

		initTitleBar();
        picImage = (ImageView) findViewById(R.id.iv_project_pic);
        nameText = (TextView) findViewById(R.id.tv_project_name);
        moneyText = (TextView) findViewById(R.id.tv_project_money);
        timeText = (TextView) findViewById(R.id.tv_project_time);
		postureImage = (ImageView) findViewById(R.id.iv_project_posture);
		usageText = (TextView) findViewById(R.id.tv_project_ljyy);
		contentGroup = (MultiLineRadioGroup) findViewById(R.id.content);
		minusImage = (ImageView) findViewById(R.id.iv_project_jian);
		plusImage = (ImageView) findViewById(R.id.iv_project_jia);
		countText = (TextView) findViewById(R.id.tv_project_value);
		tabGroup = (RadioGroup) findViewById(R.id.rg_bar);
		detailWeb = (WebView) findViewById(R.id.tv_project_fwnr);
		jjzzText = (TextView) findViewById(R.id.tv_project_jjzz);
		noticeText = (TextView) findViewById(R.id.tv_project_xdxz);
		orderButton = (TextView) findViewById(R.id.tv_project_xiadan);
		favoriteImage = (ImageView) findViewById(R.id.favirate);
		priceText =(TextView) findViewById(R.id.tv_project_dough);
		dateText=(TextView) findViewById(R.id.tv_project_date);
		shareButton = (ImageView) findViewById(R.id.share);
		shareButton.setOnClickListener(this);
		tabGroup.setOnCheckedChangeListener(this);
		minusImage.setOnClickListener(this);
		plusImage.setOnClickListener(this);
		orderButton.setOnClickListener(this);
	}
	
    /**
     * Requires project to be set. The picture loads through FinalBitmap, with img_chat_error as
     * both the loading and the failure image.
     */
    public void fillProject() {
    	bitmapLoader = FinalBitmap.create(ProjectDetailsActivity.this);
    	placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_chat_error);	
    	bitmapLoader.display(picImage, project.getShowpic(), placeholderBitmap, placeholderBitmap);
	nameText.setText(project.getTitle());
	moneyText.setText(""+AppUtils.formatPrice(project.getPrice()));
	
	// Only the two posture values "坐" and "卧" change postureImage; any other value leaves the
	// layout's image.
	if(project.getMassageInfo() != null){
		String userPosition = project.getMassageInfo().getUserPosition();
				if("坐".equals(userPosition)){
					postureImage.setImageResource(R.drawable.person_massage_zuo);
				}else if("卧".equals(userPosition)){
					postureImage.setImageResource(R.drawable.person_massage_wo);
				}
	}
		
	// For example, a 60 minute service with a minimum of 2 reads "60分钟  (2人起)".
	timeText.setText(project.getServiceTime()+"分钟"+"  (" + project.getServiceMinimumNum() + "人起)");
	usageText.setVisibility(View.INVISIBLE);
	
	// Level names fill contentGroup in list order, so item i corresponds to getLevelList().get(i).
	if (project.getLevelList() != null) {
	    List<String> items = new ArrayList<String>();
	    for (int i = 0; i < project.getLevelList().size(); i++) {
		items.add(project.getLevelList().get(i).getNameFront());
	    }
	    contentGroup.setItems(items);
	}
	contentGroup.selectItem(0);
	setupWebView(detailWeb);
	
	// The details are HTML loaded with no base URL, so relative links in them have nothing to
	// resolve against.
	detailWeb.loadDataWithBaseURL(null, project.getDetails(), "text/html","utf-8", null);
	countText.setText(project.getServiceMinimumNum() + "");
	countText.setTextColor(getResources().getColor(R.color.tab_text));

	// unitPrice comes from the prices map keyed by the first level's id, matching item 0 selected
	// above, and a missing entry becomes 0. For example, minimum 2 and price 88.0 give totalPrice
	// 176.0. If any piece is missing, both keep their earlier values.
	if(project != null && project.getMassageInfo() != null && project.getMassageInfo().getPrices() != null
			&& project.getLevelList() != null && !project.getLevelList().isEmpty()) {
	unitPrice = project.getMassageInfo().getPrices().get(project.getLevelList().get(0).getId());
	if(unitPrice == null) {
		unitPrice = 0d;
	}
	totalPrice = project.getServiceMinimumNum() * unitPrice;
	}

	contentGroup.setOnCheckChangedListener(new ProjectLevelListener(ProjectDetailsActivity.this));
	
	priceText.setText("价格: ￥"+AppUtils.formatPrice(totalPrice));
	// Duration is minimum × service time, for example 2 × 60 = 120 minutes.
	dateText.setText("时间: "+(project.getServiceMinimumNum() * project.getServiceTime())+"分钟");
		
	// 收藏
	if(project != null && project.isFavorites() == 1) {
		favoriteImage.setImageResource(R.drawable.xing);
	} else {
		favoriteImage.setImageResource(R.drawable.top_xing);
	}

	favoriteImage.setOnClickListener(new FavoriteClickListener(ProjectDetailsActivity.this));
    }

	/**
	 * Enables zoom and JavaScript, lays content out in a single column, hides both scrollbars and
	 * makes the background fully transparent.
	 */
	private void setupWebView(WebView webView){
		// 设置webview可以自适应
		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);// 支持缩放
		webSettings.setJavaScriptEnabled(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.setVerticalScrollBarEnabled(false);
		webView.setVerticalScrollbarOverlay(false);
		webView.setHorizontalScrollBarEnabled(false);// 水平不显示
		webView.setHorizontalScrollbarOverlay(false);
		webView.setBackgroundColor(Color.parseColor("#00000000"));// 去掉白边
	}

	/** 取消收藏*/
	final void cancelFavorite() {

	    // Package-private so click listeners in this package can call it. It sends the cancel
	    // request for this project, and what becomes 0 when offline, with no request sent. arg1 =
	    // 1 marks a cancel, against 0 for an add.
	    Message msg1 = new Message();
	    msg1.what = 1;
	    if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
		msg1.what = 0;
	    } else {
		msg1.arg1 = 1;
		RequestParams params = new RequestParams();
		params.put("projectId", "" + project.getId());
		params.put("industryId", "" + app.getOrderStatus());
		params.put("token", PrefsUtil.getToken());
		RestClient.post("personaltailor/favoritesProjectCancel", params, new ProjectFavoriteCallback(
			ProjectDetailsActivity.this, msg1));
	    }
	}

	/** 收藏 */
	final void addFavorite() {

	    // Same flow as cancelFavorite but posts to favoritesProjectOk with arg1 = 0. Both send
	    // projectId, industryId from app.getOrderStatus() and the token.
	    Message msg1 = new Message();
	    msg1.what = 1;
	    if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
		msg1.what = 0;
	    } else {
		msg1.arg1 = 0;
		RequestParams params = new RequestParams();
		params.put("projectId", "" + project.getId());
		params.put("industryId", "" + app.getOrderStatus());
		params.put("token", PrefsUtil.getToken());
		RestClient.post("personaltailor/favoritesProjectOk", params, new ProjectUnfavoriteCallback(
			ProjectDetailsActivity.this, msg1));
	    }
	}

	private void initTitleBar() {
		goHomeButton = (ImageView) findViewById(R.id.gohome_btn);
		goHomeButton.setVisibility(View.VISIBLE);
		goHomeButton.setOnClickListener(ProjectDetailsActivity.this);
		TextView title = (TextView) findViewById(R.id.title_name);
		title.setText("项目信息");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			// Result code 20 is set before finishing, the same code the back key sets in
			// onKeyDown.
			this.setResult(20);
			finish();
			break;

		case R.id.iv_project_jian:
			// Minus never goes below the project's minimum: count 3 with minimum 2 becomes 2, and
			// count 2 stays 2. The text must hold an integer, because parseInt throws otherwise.
			int jianCount = Integer.parseInt(countText.getText().toString());
			countText.setText((jianCount > project.getServiceMinimumNum()) ? (--jianCount) + ""
					: (project.getServiceMinimumNum() + ""));
			updatePrice();
			break;

		case R.id.iv_project_jia:
			int jiaCount = Integer.parseInt(countText.getText().toString());
			// Plus is capped at 99: 98 becomes 99 and 99 stays 99.
			countText.setText((jiaCount < 99) ? (++jiaCount) + "" : "99");
			updatePrice();
			break;

		case R.id.tv_project_xiadan:
			// A logged-out user gets a toast and LoginActivity with extra "type" = "no", as on the
			// masseur details screen.
			if(!PrefsUtil.isLoggedIn()) {
				AppUtils.showToast(this, "请先登录");
				Intent intent = new Intent();
				intent.putExtra("type", "no");
				intent.setClass(ProjectDetailsActivity.this, LoginActivity.class);
				startActivity(intent);
			}else{

				// A level must be checked in contentGroup before any order data is written.
				if(contentGroup.getCheckedValues()== null||contentGroup.getCheckedValues().size()==0){
					AppUtils.showToast(this, "请选择推拿师等级!");
				}else{
					// Type 0 is the level order case that makes PlaceAnOrderActivity1 show its
					// step-three image. Count, total and project come from this screen's current
					// state.
					app.orderSubmit.setOrderType(0);
					app.orderSubmit.setOrderNum(Integer.parseInt(countText.getText().toString()));
					app.orderSubmit.setMoney(totalPrice);
					app.orderSubmit.setProject(project);
					startActivity(new Intent(this, PlaceAnOrderActivity.class));
				}
			}
			break;
		case R.id.share:
			// Sharing happens only when a "weixinid" preference is stored and a project exists.
			// The realname argument falls back to an empty string when the project has no
			// artificer.
			if (!PrefsUtil.getString("weixinid", "").equals("")&&project!=null) {
				AppUtils.shareContent(5, project.getId() + "", ProjectDetailsActivity.this,
						project.getArtificer() == null ? "" : project.getArtificer().getRealname(),
						project.getTitle(), project.getShowpic());
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Recomputes from the text in countText, so it must run after every count change. For example,
	 * count 3 at 88.0 and 60 minutes gives 264.0 and 180 minutes.
	 */
	public void updatePrice(){
		int count = Integer.parseInt(countText.getText().toString());
		totalPrice =(count * unitPrice );
		int time =(count * project.getServiceTime());
		priceText.setText("价格: ￥"+AppUtils.formatPrice(totalPrice));
		dateText.setText("时间: "+time+"分钟");
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each of the three tabs shows exactly one of detailWeb, jjzzText and noticeText and hides
		// the other two.
		switch (group.getCheckedRadioButtonId()) {
		case R.id.rb_start:
			detailWeb.setVisibility(View.VISIBLE);
			jjzzText.setVisibility(View.GONE);
			noticeText.setVisibility(View.GONE);
			break;
		case R.id.rb_fj:
			detailWeb.setVisibility(View.GONE);
			jjzzText.setVisibility(View.VISIBLE);
			noticeText.setVisibility(View.GONE);
			break;
		case R.id.rb_rm:
			detailWeb.setVisibility(View.GONE);
			jjzzText.setVisibility(View.GONE);
			noticeText.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}

	@Override
	protected  void onDestroy() {
		super.onDestroy();
		// Replacing orderSubmit with a new OrdeSubmitEntity clears the whole shared draft whenever
		// this screen is destroyed, including values written by the order button.
		if (app != null) {
			app.orderSubmit = new OrdeSubmitEntity();
		}
	}

	 @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
             // Back sets result 20 and finishes, then still passes the event to the base class.
             if (keyCode == KeyEvent.KEYCODE_BACK) {
                     setResult(20);
                     finish();
             }
             return super.onKeyDown(keyCode, event);
     }
	 
	Handler handler = new FavoriteStateHandler(this);
}

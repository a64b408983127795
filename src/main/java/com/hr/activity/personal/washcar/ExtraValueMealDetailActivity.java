/*
 * Shows one package passed in the intent as a serialized Project under data. Its banner image
 * appears at the top, its HTML details and tips in two WebViews, and its price with the
 * struck-through market price in two identical rows, each with its own buy button. The title bar
 * offers sharing and a star that shows and toggles the favorite state through the server, with
 * replies going to ExtraValueMealDetailFavoriteHandler. Pressing back returns result code 200,
 * which the list screens use to reload.
 */
package com.hr.activity.personal.washcar;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.base.BaseActivity;
import com.hr.entity.personaltailor.Project;
import com.hr.net.RestClient;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.MyScrollViewHy;
import com.jalmevex.huaibei.R;

import net.tsz.afinal.FinalBitmap;

public class ExtraValueMealDetailActivity extends BaseActivity implements  View.OnClickListener { 
    private TextView titleText; 
    private ImageView homeButton;
    private WebView detailWebView;
    private WebView reminderWebView; 
    /**
     * Must be non-null when initViews runs, since it reads the project's fields directly; of the
     * two init methods, only initTitleBar checks it for null.
     */
    Project project;
    private Button buyButton;
    private Button secondBuyButton;
    private TextView price;
    private TextView marketPrice;
    private TextView secondPrice;
    private TextView secondMarketPrice; 
    private ImageView showpicView;
    private FinalBitmap bitmapLoader;
    private ImageLoaderHelper storageUtils;
    private ImageView shareButton;
    ImageView favoriteButton;
    MyScrollViewHy scrollView;
    LinearLayout topLayout;
    private DHotelApplication app;

    
	protected String tag = "ExtraValueMealActivity";
	private String agentId = "";
	

	Handler handler = new ExtraValueMealDetailFavoriteHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_extra_value_meal_detail); 
		agentId = getIntent().getStringExtra("agentid");
		app = (DHotelApplication) getApplicationContext();	
		project = (Project) getIntent().getSerializableExtra("data");
		initViews();
	}

	@Override
	public void initViews() {
		initTitleBar();
		storageUtils = new ImageLoaderHelper();
		topLayout = (LinearLayout) findViewById(R.id.top_layout);
        scrollView = (MyScrollViewHy) findViewById(R.id.myScrollViewHy);
		
        // The image loader is built only when external storage is mounted; otherwise a toast is
        // shown, bitmapLoader stays null and the banner is left empty.
        if(storageUtils.isStorageMounted()){
        	bitmapLoader = storageUtils.initImageLoader(ExtraValueMealDetailActivity.this);
		}else{
			Toast.makeText(ExtraValueMealDetailActivity.this, "sd卡不存在", Toast.LENGTH_SHORT).show();
		}
		detailWebView = (WebView) findViewById(R.id.meal_detail);
		reminderWebView = (WebView) findViewById(R.id.reminder); 
		price = (TextView) findViewById(R.id.price);
		secondPrice = (TextView) findViewById(R.id.price1);
		marketPrice = (TextView) findViewById(R.id.market_price);
		secondMarketPrice = (TextView) findViewById(R.id.market_price1); 
		buyButton = (Button) findViewById(R.id.promptly_buy); 
		secondBuyButton = (Button) findViewById(R.id.promptly_buy1); 
		showpicView = (ImageView) findViewById(R.id.showpic); 
		// Registers the banner and top bar with the custom scroll view before scrolling back to
		// the top.
		scrollView.setHeaderViews(showpicView, topLayout);
		scrollView.scrollTo(0, 0);
		// Skips loading when there is no loader or when the picture address is the empty string.
		if (bitmapLoader!= null && !"".equals(project.getShowpic())) {
			bitmapLoader.display(showpicView, project.getShowpic());
		}
		
		buyButton.setOnClickListener(new ExtraValueMealDetailBuyListener(this));
		secondBuyButton.setOnClickListener(new ExtraValueMealDetailOrderListener(this));
		
		loadHtml(project.getDetails(), detailWebView);
		loadHtml(project.getTips(), reminderWebView);

		// The current price goes through AppUtils.formatPrice, while the market price is appended
		// as returned by the getter.
		price.setText("￥" + AppUtils.formatPrice(project.getPrice()));
		marketPrice.setText("原价：￥" + project.getPriceMarket());
		// setFlags sets the paint flags to the strike-through flag alone, replacing the previous
		// flag set.
		marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		
		secondPrice.setText("￥" + AppUtils.formatPrice(project.getPrice()));
		secondMarketPrice.setText("原价：￥" + project.getPriceMarket());
		secondMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		super.initViews();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key sets result 200 and finishes so the calling list refreshes; super still
		// runs afterwards.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			setResult(200);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 初始化Title
	 */
	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("超值套餐详情");

		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setOnClickListener(new ExtraValueMealDetailBackListener(this));

		shareButton= (ImageView) findViewById(R.id.share);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setOnClickListener(this);
		
		favoriteButton = (ImageView) this.findViewById(R.id.favirate);
		favoriteButton.setVisibility(View.VISIBLE);
		
		// An isFavorites() value of 1 shows the xing icon; any other value, or a null project,
		// shows top_xing.
		if(project !=null && project.isFavorites()==1){
			favoriteButton.setImageResource(R.drawable.xing);
		}else{
			favoriteButton.setImageResource(R.drawable.top_xing);
		}
		favoriteButton.setOnClickListener(new ExtraValueMealDetailFavoriteListener(this));
		
	}
	
	/**
	 * Asks the server to remove this project from favorites. Offline, the message gets what 0 and
	 * no request is made. Online, it keeps what 1 and gets arg1 1, which tells it apart from
	 * addFavorite's 0, and is passed to the callback.
	 */
	final void cancelFavorite(){ 
        final Message m = new Message();
        m.what = 1;
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            m.what = 0;
        } else { 
        	m.arg1 = 1;
        	RequestParams params = new RequestParams(); 
        	params.put("projectId", project.getId()+"");
        	params.put("industryId", app.getOrderStatus()+""); 
        	params.put("token", PrefsUtil.getToken());
            RestClient.post("personaltailor/favoritesProjectCancel", params, new ExtraValueMealDetailAddFavoriteCallback(this, m));
            
        } 
	}
	
	/**
	 * Adds this project to favorites with the same parameter names as cancelFavorite; online the
	 * message keeps what 1 with arg1 0, and offline it gets what 0 and no request is sent.
	 */
	final void addFavorite(){ 
        final Message m = new Message();
        m.what = 1;
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            m.what = 0;
        } else { 
        	m.arg1 = 0;
        	RequestParams params = new RequestParams(); 
        	params.put("projectId", project.getId()+"");
        	params.put("industryId", app.orderStatus+""); 
        	params.put("token", PrefsUtil.getToken());
            RestClient.post("personaltailor/favoritesProjectOk", params, new ExtraValueMealDetailRemoveFavoriteCallback(this, m));
            
        } 
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.share:
			// Sharing runs only when a weixinid preference is stored and project is non-null; the
			// artificer's real name is passed, or an empty string when there is no artificer.
			if(!PrefsUtil.getString2("weixinid","").equals("")){ 
				if(project!=null){
					AppUtils.shareContent(7,""+project.getId(),this,project.getArtificer()==null?"":project.getArtificer().getRealname(),project.getTitle(), project.getShowpic());
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Renders an HTML string into the given WebView with no base URL, using UTF-8. JavaScript is
	 * on, script-opened windows and zoom are off, the layout is SINGLE_COLUMN, and both scroll
	 * bars are hidden.
	 */
	private void loadHtml(String html, WebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);

		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

		settings.setJavaScriptCanOpenWindowsAutomatically(false);

		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		webView.getSettings().setJavaScriptEnabled(true);

		webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
	}
}

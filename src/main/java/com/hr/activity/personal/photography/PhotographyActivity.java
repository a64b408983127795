/*
 * Shows an industry landing screen. The launch extras supply an industry id and an agent id, which
 * are stored on the application object. An index request fills four category tiles in a list
 * header, and a paged project search fills the list below. Replies come through callback objects
 * that receive this activity and a Message, and refreshHeader ends by calling loadProjects, so
 * projects are requested after the index reply is handled. Tapping a tile copies its category id
 * into the application's tab index and opens PhotographyListActivity. The sort dialog builds one
 * tag per category name collected during the header refresh.
 */
package com.hr.activity.personal.photography;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.order.activity.LoginActivity;
import com.hr.order.activity.MyActivity;
import com.hr.activity.personal.LocationCityActivity;
import com.hr.adapter.IndustryGridAdapter;
import com.hr.adapter.ProjectAlbumAdapter;
import com.hr.image.IndustryModel;
import com.hr.image.ProjectListModel;
import com.hr.entity.personaltailor.IndustryBanner;
import com.hr.entity.personaltailor.IndustryCategory;
import com.hr.entity.personaltailor.Project;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.MultiLineRadioGroup;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;
import com.jalmevex.huaibei.ResourceIds.ColorIds;
import com.jalmevex.huaibei.ResourceIds.DrawableIds;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.tsz.afinal.FinalBitmap;

public class PhotographyActivity extends android.support.v4.app.FragmentActivity implements View.OnClickListener{

    protected static final String TAG = "PhotographyActivity";
    protected static final int DEFAULT_REQUEST_CODE = 100;
    Context context;
    XListView listView;
	private LinearLayout loadingLayout;
    Dialog callDialog;
    DHotelApplication app;
    private TextView titleView;
    private ImageLoaderHelper sdCardHelper;
    private FinalBitmap bitmapUtils;
    private RelativeLayout    headerLayout;
    private ImageView          bannerImage1;
    private TextView           bannerTitle1;
    private ImageView          bannerImage2;
    private TextView           bannerTitle2;
    private ImageView          bannerImage3;
    private TextView           bannerTitle3;
    private ImageView          bannerImage4;
    private TextView           bannerTitle4;
    protected IndustryModel industryData;
    protected List<IndustryBanner> banners;
    protected List<IndustryCategory> categories;
    private Button allButton;
    protected ProjectListModel dataModel;
    private ImageView homeButton;
    private ListView resultListView;

    private int screenWidth;
    private int screenHeight;
    private DisplayMetrics metrics = new DisplayMetrics();
    List<Project> projects = new ArrayList<Project>();
    private double defaultRatio = 4;
    Handler handler = new PhotographyHandler(this);
    int pageNo = 1;
    private IndustryGridAdapter workAdapter;
    private List<String> workNames;
    private Dialog sortDialog;
    private MultiLineRadioGroup tagGroup;
    private ImageView quickMarkButton;
    private TextView hintText;
    private String sortType = "0";
    private TextView changeCityText;
    private String searchName = "";
    ProjectAlbumAdapter adapter;
    private String artificerId = "0";

    String servicePhone = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photography);
        ActivityStack.getInstance().push(this);
        context = this;
        app = (DHotelApplication)this.getApplicationContext();
        // getExtras() is used without a null check, so this activity must be started with extras
        // holding industryId and agentId. They are stored through setOrderStatus and setSortMode,
        // and both requests read them back with getOrderStatus and getSortMode.
        Bundle bundle = getIntent().getExtras();
        app.setOrderStatus(bundle.getInt("industryId"));
        app.setSortMode(bundle.getInt("agentId"));
        // Tab index starts at 0, and each header tile overwrites it with its category id before
        // opening the list screen.
        app.setTabIndex(0);
        //read metrics
        readScreenMetrics();
        
        initViews();
        
        loadIndustryIndex();
    }
    
    public void refreshHeader() {
    	// The tiles are filled only when the index has loaded and holds at least four categories.
    	// With fewer, they keep their layout defaults, but loadProjects still runs. Images also
    	// need bitmapUtils, and workNames is collected only on that path, so it stays null when
    	// storage was not mounted.
    	if (industryData != null && categories.size()>=4) {
    		if (bitmapUtils != null) {
    			bitmapUtils.display(bannerImage1,categories.get(0).getShowpic());
    			bitmapUtils.display(bannerImage2,categories.get(1).getShowpic());
    			bitmapUtils.display(bannerImage3,categories.get(2).getShowpic());
    			bitmapUtils.display(bannerImage4,categories.get(3).getShowpic());
    			bannerTitle1.setText(categories.get(0).getName());
    			bannerTitle2.setText(categories.get(1).getName());
    			bannerTitle3.setText(categories.get(2).getName());
    			bannerTitle4.setText(categories.get(3).getName());
    			workNames = collectWorkNames();
    		}
    		// In app mode 1, a non-empty service phone shows the call button and an empty one
    		// hides it. A null phone, or any other mode, leaves the button as initTitleBar set it.
    		servicePhone = industryData.data.getPersonalTailorServicePhone();
    		
    		if (servicePhone != null && AppUtils.getAppMode()==1){
    			if (servicePhone.length()>0) {
        			quickMarkButton.setVisibility(View.VISIBLE);
    			} else {
    				quickMarkButton.setVisibility(View.GONE);
    			}
    		}
    	}
    	loadProjects();
    }
    
    /**
     * Requests one page of 10 recommended projects for the stored industry and agent, the current
     * sort type, search name and artificer id. The city is the id saved under personnal_cityid, or
     * 0 when unset. pageNo is sent as it stands, so paging callers must change it before calling.
     * The reply goes to PhotographyListCallback with a Message whose what is 1.
     */
    final void loadProjects() {
		Message msg = new Message();
		msg.what = 1;
        if (!NetworkUtil.isNetworkAvailable(context)) {
        	msg.what = 0;
        } else {
        	RequestParams params = new RequestParams();
        	params.put("token", PrefsUtil.getToken());
        	params.put("agentId",""+this.app.getSortMode());
        	params.put("industryId", ""+this.app.getOrderStatus());
        	params.put("industryCategoryId", "0");
        	params.put("sortType", this.sortType+"");
        	params.put("name", this.searchName);
        	params.put("isRecommend", "1");
        	params.put("pageno", pageNo+"");
        	params.put("pagesize", "10");
        	params.put("artificerId", this.artificerId+"");
        	params.put("cityId", PrefsUtil.getInt("personnal_cityid",0)+"");
        	RestClient.post("personaltailor/searchProjectPage",params,new PhotographyListCallback(this,msg));
        }
    }
    
    
    /**
     * Fetches the category index for the stored industry and agent, and CategoryCallback receives
     * the reply. It is called again from onActivityResult after the city picker returns.
     */
    private void loadIndustryIndex() {
    	Message msg = new Message();
		msg.what = 1;
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
        	msg.what = 0;
        } else {
        	RequestParams params = new RequestParams();
        	params.put("industryId", ""+this.app.getOrderStatus());
        	params.put("agentId",""+this.app.getSortMode());
        	RestClient.post("personaltailor/industryIndex",params,new CategoryCallback(this,msg));
        }
    }

    
    public void initViews() {
        //titlebar
        initTitleBar();
        // FinalBitmap is set up only when external storage is mounted. Otherwise a toast is shown
        // and bitmapUtils stays null, which refreshHeader checks before drawing tiles.
        this.sdCardHelper = new ImageLoaderHelper();
        if (this.sdCardHelper.isStorageMounted()) {
        	bitmapUtils = this.sdCardHelper.initImageLoader(context);
        } else {
        	Toast.makeText(context, "sd卡不存在", Toast.LENGTH_SHORT).show();
        }
        loadingLayout = (LinearLayout)findViewById(R.id.theme_loading_layout);
        listView = (XListView)findViewById(R.id.listview);
        // initHeader adds the header to listView, so listView must be found before this call.
        initHeader();
        allButton = (Button)findViewById(R.id.all);
        // The sort button starts hidden, and nothing in this class makes it visible again.
        allButton.setVisibility(View.GONE);
        allButton.setOnClickListener(this);
        listView.setOnItemClickListener(new PhotographyItemClickListener(this));
    }
    
    private void initHeader() {
    	LayoutInflater inflater = getLayoutInflater();
    	View header = inflater.inflate(R.layout.activity_photography_header,null);
    	this.headerLayout = (RelativeLayout)header.findViewById(R.id.re_layout);
    	// The header is one third of the screen height, e.g. 640 px on a 1920 px tall screen.
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, this.screenHeight/3);
    	this.headerLayout.setLayoutParams(params);
        
        bannerImage1 = (ImageView)header.findViewById(R.id.im1);
        bannerTitle1 = (TextView) header.findViewById(R.id.tv1);

        bannerImage2 = (ImageView)header.findViewById(R.id.im2);
        bannerTitle2 = (TextView) header.findViewById(R.id.tv2);
        
        bannerImage3 = (ImageView)header.findViewById(R.id.im3);
        bannerTitle3 = (TextView) header.findViewById(R.id.tv3);
        
        bannerImage4 = (ImageView)header.findViewById(R.id.im4);
        bannerTitle4 = (TextView) header.findViewById(R.id.tv4);

        bannerImage1.setOnClickListener(this);
        bannerImage2.setOnClickListener(this);
        bannerImage3.setOnClickListener(this);
        bannerImage4.setOnClickListener(this);
        
        listView.addHeaderView(header);
        // Paging works by pulling up at the bottom, and pull-to-refresh is off.
        // PhotographyRefreshListener receives the load-more events.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(new PhotographyRefreshListener(this));
    	
    }
    
    private void initTitleBar() {
        homeButton = (ImageView)findViewById(R.id.gohome_btn);
        titleView = (TextView)findViewById(R.id.title_name);
        quickMarkButton = (ImageView)findViewById(R.id.left_quickmark_btn);
        quickMarkButton.setVisibility(View.VISIBLE);
        changeCityText = (TextView)findViewById(R.id.changecity);
        // App mode 0 shows the home button and gives the quick button the image that opens the
        // account or login screen in onClick. Other modes show the saved city name and a phone
        // icon instead.
        if (AppUtils.getAppMode()==0){
            homeButton.setVisibility(View.VISIBLE);
            quickMarkButton.setImageResource(R.drawable.top_gxxx_title);
        } else {
        	homeButton.setVisibility(View.GONE);
        	changeCityText.setVisibility(View.VISIBLE);
        	changeCityText.setText(PrefsUtil.getString("personnallocationcity", ""));
        	quickMarkButton.setImageResource(R.drawable.personal_toptel);
        }
        changeCityText.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        quickMarkButton.setOnClickListener(this);
        // servicePhone is still empty at this point, so outside mode 0 the phone button stays
        // hidden until refreshHeader finds a number.
        if (AppUtils.getAppMode()!=0 & servicePhone.length()<=0){
            quickMarkButton.setVisibility(View.GONE);
        }
        titleView.setText(getString(R.string.app_name));
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
	    	case R.id.gohome_btn:
	    	    finish();
	    	    break;
	    	case R.id.left_quickmark_btn:
	    	    // In mode 1 the quick button asks before calling. In other modes it opens
	    	    // MyActivity with a back button when logged in, or LoginActivity when not.
	    	    if (AppUtils.getAppMode()==1){
	    	    	showCallDialog();
	    	    } else {
	        		if(PrefsUtil.isLoggedIn()==true) {
						startActivity(new Intent(this,MyActivity.class).putExtra("isshowback",true));
	    	    	} else {
						startActivity(new Intent(this,LoginActivity.class));
	    	    	}
	    	    }
	    	    break;
        	case R.id.all:
        		showSortDialog();
        	    break;
        	case R.id.im1:
        		// The tiles index categories directly. A tap before the index loads, or on a tile
        		// with no matching entry, is ignored.
        		if (categories == null || categories.size() <= 0) break;
        		app.setTabIndex(categories.get(0).getId().intValue());
        		openPhotographyList();
        		break;
        	case R.id.im2:
        		if (categories == null || categories.size() <= 1) break;
        		app.setTabIndex(categories.get(1).getId().intValue());
        		openPhotographyList();
        		break;
        	case R.id.im3:
        		if (categories == null || categories.size() <= 2) break;
        		app.setTabIndex(categories.get(2).getId().intValue());
        		openPhotographyList();
        		break;
        	case R.id.im4:
        		if (categories == null || categories.size() <= 3) break;
        		app.setTabIndex(categories.get(3).getId().intValue());
        		openPhotographyList();
        		break;
        	case R.id.changecity:
        		// The city picker is started with request code 0. onActivityResult reloads the
        		// index when the picker returns result code 200, whatever the request code.
        		startActivityForResult(new Intent(this,LocationCityActivity.class), 0);
        	    break;
        }
    }


	private void showCallDialog() {
		// Keeps the dialog in callDialog. The cancel and call buttons are handled by
		// CloseClickListener and ContactClickListener, and each is given this activity.
		callDialog = AppUtils.createCustomDialog(this,
				"",  "是否允许拨打电话？", "取消", "拨打",
				new CloseClickListener(this),
				new ContactClickListener(this));
	
	}


	private void openPhotographyList() {
		Intent intent = new Intent();
		intent.setClass(context, PhotographyListActivity.class);
		startActivity(intent);
	}
    

	/**
	 * Ends both pull states of the list, stamps the refresh time, hides the loading layout and
	 * turns load-more back on.
	 */
	final void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
        loadingLayout.setVisibility(View.GONE);
        listView.setPullLoadEnable(true);
	}

    private void readScreenMetrics() {
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
    }
    
    /**
     * workNames is null until refreshHeader has collected category names. The dialog is shown
     * before its content is set. Its width is the screen width minus 30 px, and -2 is WRAP_CONTENT
     * for the height.
     */
    private void showSortDialog() {
		LayoutInflater inflater = getLayoutInflater();
		View dialog = inflater.inflate(R.layout.dialog_alert_photography, null);
		this.tagGroup = (MultiLineRadioGroup)dialog.findViewById(R.id.content);
		// random must exist before styleSortButtons runs, because each tag's colour comes from it.
		random = new Random();
		tagGroup.setItems(workNames);
		styleSortButtons();
		
		sortDialog = new Dialog(this, R.style.MyDialog);
    	sortDialog.show();
    	sortDialog.getWindow().setGravity(Gravity.CENTER);
    	sortDialog.getWindow().setLayout(this.screenWidth-30,-2);
    	sortDialog.setCancelable(true);
    	sortDialog.setCanceledOnTouchOutside(true);
		sortDialog.getWindow().setContentView(dialog);
		onDialogShown(dialog);
	}

	/**
	 * Names are collected in index order, so tag i matches categories.get(i). When there are no
	 * categories, the result is an empty list.
	 */
	private List<String> collectWorkNames() {
		List<String> result = new ArrayList<String>();
		if (this.categories.size()>0) {
			for (int i=0; i<this.categories.size(); i++) {
				result.add(this.categories.get(i).getName());
			}
		}
		return result;
	}
    
    private void onDialogShown(View dialog) {
		
	}
    
    private Random random;
   
    // gives each tag a random "nail_search_N" background colour
    private void styleSortButtons() {
    	try {
    		for (int i = 0; i < workNames.size(); i++) {
    			// nextInt(5) gives 0 to 4, so the field read by reflection is one of nail_search_0
    			// to nail_search_4 in ColorIds.
    			Field field = ColorIds.class.getField("nail_search_"
    					+ random.nextInt(5));
    			// The group's children are cast to CheckBox in workNames order. Any exception,
    			// such as a missing field or a failed cast, is caught below and stops styling the
    			// remaining tags.
    			CheckBox tagButton = (CheckBox)tagGroup.getChildAt(i);
    			tagButton.setBackgroundColor(getResources()
    					.getColor(field.getInt(new DrawableIds())));
    			bindSortClick(i,tagButton);
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    private void bindSortClick(int position, CheckBox button) {
        // The position passed here matches the category index, because tags follow
        // collectWorkNames order.
        button.setOnClickListener(new PhotographyItemClickListener2(this,position));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            loadIndustryIndex();
        }
    }

}

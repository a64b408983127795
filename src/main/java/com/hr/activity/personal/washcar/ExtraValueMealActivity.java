/*
 * Shows a paged list of service packages loaded from the personaltailor/searchProjectPage
 * endpoint. loadProjects either reports no network through the handler with what 0, or posts a
 * request whose callback receives a message preset to what 1. updateList then resets the list's
 * refresh state. Pull-to-refresh goes back to page 1, load-more advances a page, and a child
 * activity finishing with result code 200 triggers a refresh.
 */
package com.hr.activity.personal.washcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.adapter.ProjectAdapter2;
import com.hr.base.BaseActivity;
import com.hr.image.ProjectArrayListModel;
import com.hr.entity.personaltailor.Project;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class ExtraValueMealActivity extends BaseActivity implements View.OnClickListener, XListView.OnXListViewListener  {
    private TextView titleText; 
    private ImageView homeButton;
    XListView listView;
    private DHotelApplication app;
	protected Context context;
	protected String tag = "ExtraValueMealActivity";

	protected ProjectAdapter2 projectAdapter;
	protected ProjectArrayListModel listHelper; 
	private LinearLayout loadingLayout;
	private TextView hintText;
	private String agentId = "";

	/**
	 * One-based page number sent as pageno; onLoadMore raises it before loading, and a failed
	 * offline load lowers it again.
	 */
	int pageNo = 1;
	private String sortOrder = "0";
	private String keyword = "";
	private String categoryId = "0";
	
	ArrayList<Project> projects = new ArrayList<Project>();

	Handler handler = new ExtraValueMealHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_extra_value_meal);
		context = this;
		app = (DHotelApplication) getApplicationContext();	
		agentId = getIntent().getStringExtra("agentid");
		initViews();
	}

	@Override
	public void initViews() {
		initTitleBar();
		// The request is sent before the list and loading views are looked up; an offline message
		// is only queued by sendMessage, so it is handled after initViews finishes.
		loadProjects();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		listView = (XListView) findViewById(R.id.extra_value_list);
		// Load-more stays off until updateList sees more than four projects.
		listView.setPullLoadEnable(false); 
		listView.setOnItemClickListener(new ExtraValueMealItemClickListener(this));
		listView.setXListViewListener(this); 
		super.initViews();
	}

	/**
	 * 初始化Title
	 */
	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("超值套餐");

		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setOnClickListener(new ExtraValueMealBackListener(this));

	}

	/*
     * 加载超值套餐列表
     */
    public void loadProjects() {

        final Message m = new Message();
        m.what = 1;
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            m.what = 0;
            // Rolls back the page that onLoadMore just added so a retry asks for the same page:
            // pageNo 3 offline becomes 2 again, while page 1 never drops to 0.
            if (pageNo > 1) {
                pageNo--;
            }
            handler.sendMessage(m);
        } else {
            RequestParams params = new RequestParams();
            // Industry and agent values come from the application object and the city from the
            // personnal_cityid preference (0 if unset); pages hold ten items.
            params.put("industryId", "" + app.getOrderStatus());//行业ID
            params.put("agentId", "" + app.getSortMode());//商家ID
            params.put("pageno", pageNo + "");
            params.put("pagesize", "10");
            params.put("type", "1");
            params.put("cityId", PrefsUtil.getInt2("personnal_cityid", 0) + ""); //城市ID
            RestClient.post("personaltailor/searchProjectPage", params, new ExtraValueMealLoadCallback(this, m));
            
        } 
    }
    
    /**
     * Ends any refresh or load-more animation and hides the loading view; load-more is switched on
     * once projects holds five or more entries and is never switched off here.
     */
    final void updateList() { 
		listView.stopRefresh();
		listView.stopLoadMore();
    	listView.setRefreshTime("刚刚");
    	loadingLayout.setVisibility(View.GONE);
		
	if(projects.size()>4){
		listView.setPullLoadEnable(true);
	}
    } 

	@Override
	public void onRefresh() {
		pageNo = 1;
		loadProjects();
	}

	@Override
	public void onLoadMore() { 
		pageNo ++;
		loadProjects();
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) { 

		default:
			break;
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// ExtraValueMealDetailActivity sets 200 on the back key; any child finishing with 200
		// reloads from page 1.
		if(resultCode == 200){
			onRefresh();
		}
	}



}

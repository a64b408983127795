/*
 * Shows the user's saved car-wash packages, paged from the personaltailor/favoritesProjectPage
 * endpoint with the stored token and the industry id passed in the intent. It follows the same
 * flow as the package list. An offline check reports what 0 through the handler; otherwise the
 * request's callback gets a message preset to what 1, and updateList resets the list afterwards.
 * Refresh restarts at page 1, load-more advances a page, and a child result of 200 refreshes.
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

public class ExtraValueMealCollectActivity extends BaseActivity implements View.OnClickListener, XListView.OnXListViewListener  {
    private TextView titleText; 
    private ImageView homeButton;
    XListView listView;
	protected Context context;
	protected String tag = "ExtraValueMealActivity";

	protected ProjectAdapter2 projectAdapter;
	protected ProjectArrayListModel listHelper; 
	private LinearLayout loadingLayout; 
	/**
	 * Read from the industryId intent extra; 0 when the extra is missing.
	 */
	private int industryId;

	int pageNo = 1;
	ArrayList<Project> projects = new ArrayList<Project>();
	
	Handler handler = new ExtraValueMealCollectHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_extra_value_meal);
		context = this;
		industryId = getIntent().getIntExtra("industryId", 0);
		initViews();
	}

	@Override
	public void initViews() {
		initTitleBar();
		// Requested before the list views are looked up; an offline message is queued and handled
		// after initViews returns.
		loadFavorites();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		listView = (XListView) findViewById(R.id.extra_value_list);
		listView.setPullLoadEnable(false); 
		
		listView.setOnItemClickListener(new ExtraValueMealCollectItemClickListener(this));
		listView.setXListViewListener(this); 

		
		super.initViews();
	}

	/**
	 * 初始化Title
	 */
	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("洗车收藏");

		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setOnClickListener(new ExtraValueMealCollectBackListener(this));

	}

	/*
     * 加载收藏列表
     */
    public void loadFavorites() {

        final Message m = new Message();
        m.what = 1;
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            m.what = 0;
            // Undoes the increment from onLoadMore so the same page is retried; page 1 is never
            // decremented.
            if (pageNo > 1) {
                pageNo--;
            }
            handler.sendMessage(m);
        } else {
            RequestParams params = new RequestParams(); 
        	params.put("token", PrefsUtil.getToken());
			params.put("pageno", pageNo + "");
			params.put("pagesize", "10");
            params.put("industryId", industryId + ""); 

            RestClient.post("personaltailor/favoritesProjectPage", params, new ExtraValueMealCollectLoadCallback(this, m));
            
        } 
    }
    
    final void updateList() { 
		listView.stopRefresh();
		listView.stopLoadMore();
    	listView.setRefreshTime("刚刚");
    	loadingLayout.setVisibility(View.GONE);
		
	// More than four favorites switches load-more on, and it stays on afterwards.
	if(projects.size()>4){
		listView.setPullLoadEnable(true);
	}
    } 

	@Override
	public void onRefresh() {
		pageNo = 1;
		loadFavorites();
	}

	@Override
	public void onLoadMore() { 
		pageNo ++;
		loadFavorites();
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
		// A child screen closing with code 200, as the detail screen does on back, reloads from
		// the first page.
		if(resultCode == 200){
			onRefresh();
		}
	}
}

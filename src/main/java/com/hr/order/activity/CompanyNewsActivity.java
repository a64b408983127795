/*
 * Lists a shop's news in a pull-to-refresh XListView, reusing the department list layout. onCreate
 * takes titlename and shopid from the intent, builds the views and calls requestNews. requestNews
 * posts page pageNo with ten rows to bussiness_newsList and passes msg, preset to what=1, to the
 * list callback. loadData redraws the adapter over the shared newsList, resets the refresh state,
 * and turns load-more on once more than four items are held.
 */
package com.hr.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.CompanyNewsAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.ComPanyNews;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.NetworkUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class CompanyNewsActivity extends BaseActivity{
	protected Context context;
	private TextView titleText;
	private ImageView backButton;
	private CharSequence titleName;
	private XListView listView;
	CompanyNewsAdapter adapter;
	private LinearLayout loadingLayout;
	/**
	 * Shared with the adapter, so filling it and then calling loadData redraws the rows.
	 */
	ArrayList<ComPanyNews> newsList=new ArrayList<ComPanyNews>();
	Handler handler = new CompanyNewsHandler(this);
	private String shopId;
	int pageNo=1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Same layout as the department list, so the same view ids are looked up.
		setContentView(R.layout.activity_companydepart);
		titleName = this.getIntent().getStringExtra("titlename");
		shopId = this.getIntent().getStringExtra("shopid");
		ActivityStack.getInstance().push(this);
		context = this;
		initViews();
		requestNews();
	}
	final void requestNews(){
		Message msg=new Message();
		msg.what=1;
		if(!NetworkUtil.isNetworkAvailable(getApplicationContext())){
			msg.what=0;
		}else {
			RequestParams requestParams = new RequestParams();
			requestParams.put("shopid", shopId);
			requestParams.put("pageno", pageNo+"");
			requestParams.put("pagesize", "10");
			// The callback is given this activity and msg, so it can reach newsList and the
			// handler.
			RestClient.post("bussiness_newsList",requestParams ,  new CompanyNewsListCallback(this, msg));
		}
	}
	@Override
	public void initViews() {
		super.initViews();
		initTitleBar();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		listView = (XListView) findViewById(R.id.listView);
		listView.setPullLoadEnable(false);
		adapter = new CompanyNewsAdapter(this, newsList);
		listView.setAdapter(adapter);
		listView.setXListViewListener(new NewsListRefreshListener(this));
		listView.setOnItemClickListener(new NewsItemClickListener(this));
	}
	@Override
	public void loadData() {
		super.loadData();
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}else {
			adapter = new CompanyNewsAdapter(this,newsList);
		}
		
		loadingLayout.setVisibility(View.GONE);
		refreshList();
	}
	private void initTitleBar(){
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText(titleName);
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new NewsFinishListener(this));
	}
	private void refreshList(){
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
		loadingLayout.setVisibility(View.GONE);
		// Five or more news items enable load-more; it is not switched off again here.
		if(newsList.size()>4){
			listView.setPullLoadEnable(true);
		}
	}
}

/*
 * Lists the departments of one shop, chosen by the shopid intent extra, in a pull-to-refresh
 * XListView titled from the titlename extra. onCreate builds the views and then calls
 * requestDepartments, which posts page pageNo with ten rows to bussiness_depList and hands msg to
 * a response callback. loadData redraws the adapter over the shared departments list and resets
 * the list's refresh state. Load-more stays off until more than four departments are held.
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
import com.hr.adapter.DepartmentAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.Department;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.NetworkUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class ComPanyDepartmentActivity extends BaseActivity {
        protected Context context;
        private TextView titleText;
        private CharSequence titleName;
        private ImageView backButton;
	    private XListView listView;
	    private DepartmentAdapter adapter;
		private LinearLayout loadingLayout;
		/**
		 * Shared with the adapter, so filling this list and calling loadData is enough to redraw
		 * the rows.
		 */
		ArrayList<Department> departments=new ArrayList<Department>();
		Handler handler = new ComPanyDepartmentHandler(this);
		private String shopId = "";
		/**
		 * Page number sent with each request; starts at 1.
		 */
		int pageNo=1;
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_companydepart);
			titleName = getIntent().getStringExtra("titlename");
			ActivityStack.getInstance().push(this);
			context = this;
			shopId = getIntent().getStringExtra("shopid");
			initViews();
			requestDepartments();
		}
		@Override
		public void initViews() {
			super.initViews();
			initTitleBar();
			loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
			listView = (XListView) findViewById(R.id.listView);
			// Load-more stays off until refreshList sees enough rows.
			listView.setPullLoadEnable(false);
			adapter = new DepartmentAdapter(this, departments);
			listView.setAdapter(adapter);
			listView.setXListViewListener(new ComPanyDepartmentRefreshListener(this));
			listView.setOnItemClickListener(new ComPanyDepartmentItemClickListener(this));
		}
		@Override
		public void loadData() {
			super.loadData();
			if(adapter!=null){
				adapter.notifyDataSetChanged();
			}else {
				adapter = new DepartmentAdapter(this,departments);
			}
			loadingLayout.setVisibility(View.GONE);
			refreshList();
		}
		private void initTitleBar(){
			titleText = (TextView) findViewById(R.id.title_name);
			titleText.setText(titleName);
			backButton = (ImageView) findViewById(R.id.gohome_btn);
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(new ComPanyDepartmentBackListener(this));
		}
		
		/**
		 * With no network the message is marked what=0 and sent to the handler.
		 */
		final void requestDepartments(){
			Message msg=new Message();
			msg.what=1;
			if(!NetworkUtil.isNetworkAvailable(getApplicationContext())){
				msg.what=0;
				loadingLayout.setVisibility(View.GONE);
				handler.sendMessage(msg);
			}else {
				// With a network, msg keeps what=1 and goes to the callback together with this
				// activity.
				RequestParams requestParams = new RequestParams();
				requestParams.put("shopid", shopId);
				requestParams.put("pageno", pageNo+"");
				requestParams.put("pagesize", "10");
				RestClient.post("bussiness_depList",requestParams , new ComPanyDepartmentResponseCallback(this, msg));
			}
		}
		private void refreshList(){
			// Ends both the pull-down and the load-more animations, whichever one started the
			// load.
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime("刚刚");
			loadingLayout.setVisibility(View.GONE);
			// More than four rows enables load-more, so five departments turn it on; nothing here
			// turns it off again.
			if(departments.size()>4){
				listView.setPullLoadEnable(true);
			}
		}
	}

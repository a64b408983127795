/*
 * Lists the users who signed up for one activity, ten per page from hd_getRegList, with
 * pull-to-refresh. onCreate builds the views, reads the activity id as an int extra, then calls
 * onRefresh, which resets to page 1 and calls requestApplyUsers. Offline, a what 0 message goes
 * straight to EntrantHandler; otherwise EntrantCallback gets the prepared message. refreshEnabled
 * and loadMoreEnabled are cleared per request and are not set again anywhere in this class.
 */
package com.hr.activity.local;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.adapter.ApplyUserAdapter;
import com.hr.entity.ApplyUser;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.loopj.android.http.RequestParams;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class EntrantActivity extends Activity implements XListView.OnXListViewListener {

	public static final String ACTIVITIES_ID_KEY = "activitiesid";
	private ImageView gohomeButton;
	TextView titleView;

	LinearLayout loadingLayout;
	ArrayList<ApplyUser> applyUsers;
	XListView listView;
	ApplyUserAdapter adapter;
	int selectedIndex;
	private int activitiesId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income);
		initViews();
		// Read after initViews, which does not use it, but before onRefresh, which sends it; a
		// missing key gives 0.
		activitiesId = getIntent().getExtras().getInt(ACTIVITIES_ID_KEY);
		onRefresh();
	}

	private void initViews() {
		// 返回按钮
		gohomeButton = (ImageView) findViewById(R.id.gohome_btn);
		gohomeButton.setVisibility(View.VISIBLE);
		gohomeButton.setOnClickListener(new EntrantCancelListener(this));
		// 标题
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("报名者");
		listView = (XListView) findViewById(R.id.lv_income);
		listView.setXListViewListener(this);
		// Pull-up paging is off, so onLoadMore runs only if something else calls it.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		adapter = new ApplyUserAdapter(this);
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		listView.setAdapter(adapter);
	}

	private int pageSize = 10;
	private int pageNo = 1;
	boolean refreshEnabled = true;
	boolean loadMoreEnabled = true;
	int refreshType = 0;// 刷新类型（首次进入,上拉刷新,加载更多）
	private int loadMoreType = 1;
	boolean unusedFlag = true;
	/**
	 * Exists from field initialisation, before onCreate sends the first request.
	 */
	Handler handler = new EntrantHandler(this);

	@Override
	public void onRefresh() {
		// Blocks repeated pulls while a request is pending.
		if (refreshEnabled) {
			refreshEnabled = false;
			// 重置页码
			pageNo = 1;
			requestApplyUsers(pageNo, refreshType);
		}
	}

	@Override
	public void onLoadMore() {
		if (loadMoreEnabled) {
			loadMoreEnabled = false;
			// 页码增加
			pageNo = pageNo + 1;
			requestApplyUsers(pageNo, loadMoreType);
		}
	}

	public void requestApplyUsers(int pageNo, int refreshType) {
		Message msg = new Message();
		msg.what = 1;
		// 下载数据前先检查网络
		boolean isNetAvailable = NetworkUtil.isNetworkAvailable(getApplicationContext());
		if (!isNetAvailable) {
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", PrefsUtil.getString("userid", "0"));
			// The int id is sent as its decimal string, so a missing extra posts "0".
			params.put("activitiesid", activitiesId + "");
			params.put("pageNo", pageNo + "");
			params.put("pageSize", pageSize + "");
			RestClient.post("hd_getRegList", params,new EntrantCallback(this,msg));
		}
	}
	

}

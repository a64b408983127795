/*
 * Shows the user's payments in a pull-to-refresh list with two tabs, type "1" and type "2",
 * fetched page by page from the order-list endpoint. onCreate binds the views and then calls
 * loadPays. Tab clicks restyle the tabs, set type, reset curPage to 1 and clear payAdapter before
 * loading again. Refresh gestures go to MyPayRefreshListener and item taps to
 * MyPayItemClickListener, both given this activity. The reply goes to MyPayResponseHandler with a
 * message whose what is 1.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.PayListAdapter;
import com.hr.base.BaseActivity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

public class MyPayActivity extends BaseActivity implements View.OnClickListener {
	
	public static String TAG = MyActivity.class.getSimpleName();
	
	private ImageView homeButton;
	private TextView titleView;
	
    PayListAdapter payAdapter;
    
    Button inButton, outButton;
    
    LinearLayout loadingLayout;
    
    XListView payListView;
    /**
     * Page number sent as curpage; it is reset to 1 on every tab change.
     */
    int curPage=1;

	/**
	 * Tab type sent with each request; "1" is selected at start.
	 */
	private String type="1";
	
	Handler handler = new MyPayHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pay);
        ActivityStack.getInstance().push(this);
        
    	initViews();
    	loadPays();
    }
    
	@Override
	public void initViews() {
		   
		initTitleBar();
		
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);

		inButton = (Button) findViewById(R.id.one_month_in);
		// The left tab starts with white text to match the initial type "1".
		inButton.setTextColor(getResources().getColor(R.color.white));
		inButton.setOnClickListener(this);
		outButton = (Button) findViewById(R.id.one_month_out);
		outButton.setOnClickListener(this);
		payListView = (XListView) findViewById(R.id.list_my_pay);
 	
 		payListView.setOnItemClickListener(new MyPayItemClickListener(this));
 		// Only pull-to-refresh is enabled; load-more is off.
 		payListView.setPullLoadEnable(false);
 		payListView.setPullRefreshEnable(true);
 		payListView.setXListViewListener(new MyPayRefreshListener(this));
 		
        super.initViews();
	}
	
	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("我的支付");
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		// The two tab branches mirror each other: highlight their own background with white text,
		// give the other tab black text, set type, reset the page to 1, clear payAdapter and call
		// loadPays.
		switch (v.getId()) {
		case R.id.one_month_in:
			inButton.setBackgroundResource(R.drawable.nav_left_hover);
			outButton.setBackgroundResource(R.drawable.nav_right);
			type="1";
			curPage = 1;
			payAdapter = null;
			inButton.setTextColor(getResources().getColor(R.color.white));
			outButton.setTextColor(getResources().getColor(android.R.color.black));
			loadPays();
			break;
		case R.id.one_month_out:
			inButton.setBackgroundResource(R.drawable.nav_left);
			outButton.setBackgroundResource(R.drawable.nav_right_hover);
			type="2";
			curPage = 1;
			payAdapter = null;
			inButton.setTextColor(getResources().getColor(android.R.color.black));
			outButton.setTextColor(getResources().getColor(R.color.white));
			loadPays();
			break;
		case R.id.gohome_btn:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Ends both the refresh and load-more states of the list and sets the refresh label to the
	 * "just now" text.
	 */
	final void stopRefreshing() {
		payListView.stopRefresh();
		payListView.stopLoadMore();
		payListView.setRefreshTime("刚刚");
	}

	/**
	 * Requests the current page of payments of the selected type.
	 */
	public void loadPays() {
		Message msg = new Message();
		msg.what = 1;
		// When offline, what becomes 0 and no request is made.
		if(NetworkUtil.isNetworkAvailable(getApplicationContext()) == false)
		{
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			// Sends user id, token, page, the inherited pageSize and type; for example, the first
			// load sends curpage "1" and type "1".
			params.put("userid",  PrefsUtil.getUserId());
			params.put("token",  PrefsUtil.getToken());
			params.put("curpage", Integer.toString(curPage));
			params.put("pagesize", Integer.toString(pageSize));
			params.put("type", type);
			RestClient.post(ApiConstants.myOrderListApi,
					params, new MyPayResponseHandler(this, msg));
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}

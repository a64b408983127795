/*
 * Lists the shops the user has favorited. onCreate binds the views first and then posts the user
 * id, token, current page and page size to the favorites API, with FavoriteListResponse handling
 * the reply. Pull-to-refresh is on and load-more is off. FavoriteListListener gets the refresh
 * callbacks, FavoriteItemClickListener handles taps and FavoriteHandler2 gets messages, each
 * holding this activity. stopRefreshing resets the list's pull states after a load finishes.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.FavoriteAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.MyFavoriteEntity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class MyFavoriteActivity extends BaseActivity implements View.OnClickListener {
	public static String TAG = MyActivity.class.getSimpleName();

    private TextView titleView;
    private ImageView backButton;

    XListView listView;
    protected ArrayList<MyFavoriteEntity> favorites;
    FavoriteAdapter favoriteAdapter;
	LinearLayout loadingLayout;
	
	/**
	 * One-based page number sent as curpage. It starts at 1 and nothing here changes it.
	 */
	int page=1;
	Handler handler = new FavoriteHandler2(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_favorite);
		ActivityStack.getInstance().push(this);
        initViews();
        // The request runs after initViews, so listView and loadingLayout are bound before any
        // reply can use them.
        requestFavorites();
    }

    @Override
    public void initViews() {
        initTitleBar();
        loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
        listView = (XListView) findViewById(R.id.list_my_favorite);
        listView.setOnItemClickListener(new FavoriteItemClickListener(this));
        
        listView.setPullLoadEnable(false);
        // Only pull-down refresh is enabled. Paging through more favorites is not offered in this
        // list.
        listView.setPullRefreshEnable(true);
        
        listView.setXListViewListener(new FavoriteListListener(this));

        super.initViews();
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        titleView=(TextView) findViewById(R.id.title_name);
        titleView.setText("商家收藏");

        backButton=(ImageView)findViewById(R.id.gohome_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gohome_btn:
                finish();
                break;
            default:
                break;
        }
    }
    
    /**
     * 取消刷新状态
     */
    final void stopRefreshing() {
    	// Both the header and footer states are reset, so a finished load clears whichever pull is
    	// active. The label then reads "just now".
    	listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
    }

    /**
	 * 与服务器交互
	 */
	public void requestFavorites() {
		Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			// Without a network, what is 0 and no request is made.
			message.what = 0;
		} else {
			RequestParams params = new RequestParams();// 请求参数
			params.put("userid", PrefsUtil.getUserId());
			params.put("token", PrefsUtil.getToken());
			// Both paging values go out as decimal strings. For example, page 1 is sent as "1".
			params.put("curpage",Integer.toString(page));
			params.put("pagesize",Integer.toString(pageSize));
			RestClient.post(ApiConstants.shopFavoritesListApi, params, new FavoriteListResponse(this, message));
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

/*
 * Lists the user's favourite projects for one industry, page by page, in an XListView. onCreate
 * reads industryId from the intent and requests the first page. CollectListCallback receives the
 * reply along with a Message whose what is 1, and finishLoading resets the list's pull state. When
 * a started activity returns result code REQUEST_REFRESH, the same request runs again.
 */
package com.hr.activity.personal.photography;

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
import com.hr.adapter.ProjectAlbumAdapter;
import com.hr.image.IndustryModel;
import com.hr.image.ProjectListModel;
import com.hr.entity.personaltailor.IndustryBanner;
import com.hr.entity.personaltailor.IndustryCategory;
import com.hr.entity.personaltailor.Project;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.List;

public class PhotographyCollectActivity extends android.support.v4.app.FragmentActivity implements View.OnClickListener{

    protected static final String TAG = "PhotographyActivity";
    protected static final int DEFAULT_REQUEST_CODE = 100;
    public static final int REQUEST_REFRESH = 20;
    Context context;
    XListView listView;
	private LinearLayout loadingLayout;
    private TextView titleView;
    protected IndustryModel industryData;
    protected List<IndustryBanner> banners;
    protected List<IndustryCategory> categories;
    protected ProjectListModel dataModel;
    private ImageView homeButton;

    List<Project> projects = new ArrayList<Project>();
    Handler handler = new CollectHandler(this);
    int pageNo = 1;
    ProjectAlbumAdapter adapter;
    private int industryId;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photography);
        ActivityStack.getInstance().push(this);
        context = this;
        // Views are set up before industryId is read. The request below uses the intent value, or
        // 0 if the extra is missing.
        initViews();
        
        this.industryId = getIntent().getIntExtra("industryId", 0);
        loadCollections();
    }
    
    /**
     * Sends the saved token with pageNo and a page size of 10. When offline, no request is made,
     * and a Message with what 0 goes straight to CollectHandler.
     */
    final void loadCollections() {
		Message msg = new Message();
		msg.what = 1;
        if (!NetworkUtil.isNetworkAvailable(context)) {
        	msg.what = 0;
        	handler.sendMessage(msg);
        } else {
        	RequestParams params = new RequestParams();
        	params.put("token", PrefsUtil.getToken());
        	params.put("pageno", pageNo+"");
        	params.put("pagesize", "10");
        	params.put("industryId", this.industryId+"");
        	RestClient.post("personaltailor/favoritesProjectPage",params,new CollectListCallback(this,msg));
        }
    }

    
    public void initViews() {
        //titlebar
        initTitleBar();
        loadingLayout = (LinearLayout)findViewById(R.id.theme_loading_layout);
        listView = (XListView)findViewById(R.id.listview);
        listView.setOnItemClickListener(new CollectItemClickListener(this));
        // Only load-more at the bottom is offered, since pull-to-refresh is off.
        // CollectRefreshListener handles the load-more events.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(new CollectRefreshListener(this));
    }
    
    private void initTitleBar() {
        homeButton = (ImageView)findViewById(R.id.gohome_btn);
        homeButton.setVisibility(View.VISIBLE);
        homeButton.setOnClickListener(this);
        titleView = (TextView)findViewById(R.id.title_name);
        titleView.setText("摄影收藏");
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        	case R.id.gohome_btn:
        		finish();
        	    break;
        }
    }

	final void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
        loadingLayout.setVisibility(View.GONE);
        listView.setPullLoadEnable(true);
	}
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, and the reload uses the current pageNo.
        if (resultCode == REQUEST_REFRESH) {
        	loadCollections();
        }
    }
}

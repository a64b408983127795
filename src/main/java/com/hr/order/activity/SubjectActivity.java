/*
 * Shows the group-buy items of one topic under a header image, with pull-to-refresh and load-more.
 * onCreate reads the topic id and header image URL from the intent, sets up the views, and calls
 * loadTopics. loadTopics posts the topic id and page to the topic-list API with a
 * SubjectResponseHandler, or sends a message with what 0 to SubjectHandler when offline. The list
 * adapter wraps the topics field, and stopRefresh ends the list animations and hides the loading
 * layout once a request is done.
 */
package com.hr.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.GroupBuyAdapter;
import com.hr.base.BaseActivity;
import com.hr.data.TopicListModel;
import com.hr.entity.GroupBuy;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.ActivityStack;
import com.hr.widgets.PageControlView;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.Timer;

import net.tsz.afinal.FinalBitmap;

public class SubjectActivity extends BaseActivity {

	protected BaseAdapter adapter;
	protected TopicListModel dataSource;
	private ImageView topicImage;
	private ImageView homeButton;
	private TextView titleView;
	private XListView listView;
	private PageControlView pageControl;
	private ViewFlipper flipper;
	private GestureDetector gestureDetector;
	private int screenWidth, screenHeight;
	private FinalBitmap bitmapUtils;
	private ImageLoaderHelper sdCard;
	Context context;
	private int topicId;
	private String topicImageUrl;
	ArrayList<GroupBuy> topics = new ArrayList<GroupBuy>();
	String TAG="SubjectActivity";
	protected int refreshState = 0;
	private Timer timer = new Timer();
	private DisplayMetrics metrics = new DisplayMetrics();
	Handler handler=new SubjectHandler(SubjectActivity.this);
	LinearLayout loadingLayout;
	protected int pageNo = 1;
	 /**
	 * 关键字
	 */
	protected String keyword="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subject);
		ActivityStack.getInstance().push(this);
		context = this;
		// The topic id defaults to 0 when the extra is missing, and that 0 is then sent as
		// "topicId".
		topicId=getIntent().getIntExtra("topicid", 0);
		topicImageUrl=getIntent().getStringExtra("showpic");
		Logger.logTestInfo(TAG, topicImageUrl);
		// The screen size is read before initViews so the metrics are set before any view setup.
		initScreenSize();
		initViews();
		loadTopics();
	}

	@Override
	public void initViews() {
		super.initViews();
		initTitleBar();
		sdCard = new ImageLoaderHelper();
		// bitmapUtils stays null when storage is not mounted; initHeader checks for that and then
		// shows no header image.
		if (sdCard.isStorageMounted()) {
			bitmapUtils = sdCard.initImageLoader(context);
		} else {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
		loadingLayout=(LinearLayout)this.findViewById(R.id.theme_loading_layout);
		listView = (XListView) this.findViewById(R.id.list);
	   // Must run after the image loader is set up, because the header image is loaded through
	   // bitmapUtils.
	   initHeader();
	   topicImage=(ImageView)findViewById(R.id.mIvTopicImage);
		adapter = new GroupBuyAdapter(this, topics);
		listView.setAdapter(adapter);
	    // Both gestures go to SubjectListListener, which works with pageNo for paging.
	    listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new SubjectListListener(this));
		listView.setOnItemClickListener(new SubjectItemClickListener2(SubjectActivity.this));
		

	}

	/**
	 * 请求完成后，停止 加载等动画
	 * 
	 */
	final void stopRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();

		// Hiding loadingLayout here means the loading view goes away however the request ended, as
		// long as stopRefresh is called.
		listView.setRefreshTime("刚刚");
		loadingLayout.setVisibility(View.GONE);
	}
    /**
     * 设置Header
     */
	private void initHeader() {
		  View headView = getLayoutInflater().inflate(R.layout.activity_subject_top, null);

	    topicImage=(ImageView)headView.findViewById(R.id.mIvTopicImage);
		// The header is still added without an image when storage was missing.
		if (bitmapUtils != null) {		
			bitmapUtils.display(topicImage, topicImageUrl);
		}
	    listView.addHeaderView(headView);		
	}

	@Override
	public void loadData() {
		super.loadData();

		loadingLayout.setVisibility(View.GONE);

	}

	/**
	 * 初始化头部
	 */
	private void initTitleBar() {
		titleView = (TextView) this.findViewById(R.id.title_name);
		homeButton = (ImageView) this.findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton
				.setOnClickListener(new SubjectBackClickListener(this));
		titleView.setText("专题列表");

	}

	//加载专题列表的数据
	public void loadTopics() {
		Message message = new Message();
		// what is 1 for a request and 0 when there is no network; offline, the message is sent
		// straight to the handler.
		message.what = 1;

		if (!NetworkUtil
				.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
			handler.sendMessage(message);

		} else {
			RequestParams params = new RequestParams();
			// Asks for 10 items per page, starting from pageNo (1 at first).
			params.put("topicId", ""+topicId);
			params.put("pageNo",""+ pageNo);
			params.put("pageSize", "10");
			Logger.logTestInfo(TAG, "请求参数:"+params);
			RestClient.post(ApiConstants.topicListApi, params,
							new SubjectResponseHandler(this, message));

		}
	}

	/**
	 * 获取屏幕尺寸信息
	 */
	private void initScreenSize() {
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

}

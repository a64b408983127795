/*
 * Shows a pull-to-refresh list of comments for one activity and a comment button that is hidden
 * when the list's user is the signed-in user. onCreate reads the extras, builds the views, then
 * calls onRefresh, which resets paging to page 1 and calls requestComments. requestComments either
 * sends a what 0 message straight to the handler when there is no network, or posts
 * hd_getCommentList with a CommentsCallback that gets the prepared message and the refresh type.
 * Each request clears refreshEnabled or loadMoreEnabled, and nothing in this class sets them
 * again.
 */
package com.hr.activity.local;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.adapter.CommentAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.CommEntity;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.loopj.android.http.RequestParams;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class AllCommentActivity extends BaseActivity implements XListView.OnXListViewListener {

	/**
	 * The value under this key is read as a String but later passed to Integer.parseInt, so it
	 * must be a decimal number or onCreate throws NumberFormatException.
	 */
	public static final String ACTIVITIES_ID_KEY = "activitiesid";
	private int userId;
	private ImageView gohomeButton;
	private TextView titleView;
	private Button incomeButton;

	XListView listView;
	CommentAdapter adapter;
	LinearLayout loadingLayout;
	ArrayList<CommEntity> commentList;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income);
		// The starting intent must carry extras, because getExtras() is dereferenced directly here
		// and on the next line.
		activitiesId = getIntent().getExtras().getString(ACTIVITIES_ID_KEY);
		userId=getIntent().getExtras().getInt("userid");
		initViews8();
		onRefresh();
	}

	private void initViews8() {
		// 返回按钮
				gohomeButton = (ImageView) findViewById(R.id.gohome_btn);
				gohomeButton.setVisibility(View.VISIBLE);
				gohomeButton.setOnClickListener(new AllCommentFinishListener(this));
				// 标题
				titleView = (TextView) findViewById(R.id.title_name);
				titleView.setText("全部评论");
				// 我要评论
				incomeButton = (Button) findViewById(R.id.btn_income);
				incomeButton.setVisibility(View.VISIBLE);
				incomeButton.setText("我要评论");
				incomeButton.setPadding(25, 10, 25, 10);
				// Compared as strings: for userid 42 and a stored "42" the button is hidden, and
				// with neither set both sides are "0", so it is hidden too.
				String user= userId+"";
				String me=PrefsUtil.getString("userid", "0");
				if(user.equals(me)){
					incomeButton.setVisibility(View.GONE);
				}
				incomeButton.setOnClickListener(new CommentClickListener(this));

				listView = (XListView) findViewById(R.id.lv_income);
				listView.setXListViewListener(this);
				// Paging by pull-up is switched off, so onLoadMore fires only if something else
				// triggers it.
				listView.setPullLoadEnable(false);
				listView.setPullRefreshEnable(true);
				adapter = new CommentAdapter(this,Integer.parseInt(activitiesId));
				loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
				listView.setAdapter(adapter);
	}
	

	private int pageSize4 = 10;
	private int pageNo = 1;
	boolean refreshEnabled = true;
	boolean loadMoreEnabled = true;
	int refreshType = 0;// 刷新类型（首次进入,上拉刷新,加载更多）
	private int loadMoreType = 1;
	String activitiesId;
	boolean unusedFlag = true;
	/**
	 * Created during field initialisation, before onCreate runs, so it exists by the time
	 * onRefresh sends to it.
	 */
	Handler handler = new AllCommentHandler(this);

	@Override
	public void onRefresh() {
		if (refreshEnabled) {
			refreshEnabled = false;
			// 重置页码
			pageNo = 1;
			// Sends the field refreshType (0) so the callback can tell a reload from a load-more
			// (type 1).
			requestComments(pageNo, refreshType);
		}
	}

	@Override
	public void onLoadMore() {
		if (loadMoreEnabled) {
			loadMoreEnabled = false;
			// 页码增加
			pageNo = pageNo + 1;
			requestComments(pageNo, loadMoreType);
		}
	}
	/**
	 * The parameters shadow the fields of the same names; the page and type sent are the
	 * arguments, not the fields.
	 */
	public void requestComments(int pageNo, int refreshType) {
		Message msg = new Message();
		// Default of 1 is handed to the callback unchanged; only the offline branch sends it, as
		// 0.
		msg.what = 1;
		// 下载数据前先检查网络
		boolean isNetAvailable = NetworkUtil.isNetworkAvailable(getApplicationContext());
		if (!isNetAvailable) {
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", PrefsUtil.getString("userid", "0"));
			params.put("activitiesid", activitiesId);
			params.put("pageNo", pageNo + "");
			params.put("pageSize", pageSize4 + "");
			RestClient.post("hd_getCommentList", params,
					new CommentsCallback(this,msg,refreshType));
		}
	}
}

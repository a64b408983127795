/*
 * Shows a paged list of reviews for one product on an XListView, with a header of per-star counts,
 * the average and the total. The intent supplies producttype, commentType and productid, and
 * loadComments posts the current pageNo with a page size of 10 through CommentListCallback.
 * Replies land in the package-visible fields (comments, star counts, averageStar, commentCount),
 * and updateViews renders them. CommentListRefreshListener drives refresh and load-more. In
 * "shangjia" mode a button opens the add-review screen, and a result code of 200 resets to page 1
 * and reloads.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.CommentAdapter2;
import com.hr.base.BaseActivity;
import com.hr.entity.CommentEntity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class ConmentListActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView fiveStarView;
	private ImageView backButton;
	private XListView listView;
	LinearLayout loadingLayout;
	private TextView titleView;
	private TextView commentNumView;
	private TextView starLevelView;
	private TextView fourStarView;
	private TextView shopCartView;
	private TextView oneStarView;
	private TextView twoStarView;
	private TextView threeStarView;
	/**
	 * The adapter wraps this same list instance, so it must be cleared or appended to, never
	 * replaced, or notifyDataSetChanged would show stale data.
	 */
	ArrayList<CommentEntity> comments = new ArrayList<CommentEntity>();
	protected String tag = "ConmentListActivity";
	/**
	 * Page numbering starts at 1; a reload after a new review resets it to 1.
	 */
	protected int pageNo = 1;
	Handler handler = new CommentListHandler(this);
	private CommentAdapter2 adapter;
	/**
	 * Shown with ".0" appended, so an average of "4" displays as "4.0".
	 */
	String averageStar = "";
	String commentCount = "";
	protected String oneStarNum;
	protected String twoStarNum;
	protected String threeStarNum;
	protected String fourStarNum;
	protected String fiveStarNum;
	private String productType = "";
	private String commentType;
	private String productId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_list);
		ActivityStack.getInstance().push(this);
		Intent mIntent =getIntent();
		productType = mIntent.getStringExtra("producttype");
		commentType = mIntent.getStringExtra("commentType");
		productId = mIntent.getStringExtra("productid");
		initViews();
	}

	@Override
	public void initViews() {

		initTitleBar();

		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		listView = (XListView) findViewById(R.id.comment_list);
		// 列表头部加载
		View hView = LayoutInflater.from(this).inflate(
				R.layout.list_comment_header, null, false);
		listView.addHeaderView(hView);

		starLevelView = (TextView) findViewById(R.id.all_star_level);
		commentNumView = (TextView) findViewById(R.id.all_comment_num);
		oneStarView = (TextView) findViewById(R.id.one_star_txt);
		twoStarView = (TextView) findViewById(R.id.two_star_txt);
		threeStarView = (TextView) findViewById(R.id.three_star_txt);
		fourStarView = (TextView) findViewById(R.id.four_star_txt);
		fiveStarView = (TextView) findViewById(R.id.five_star_txt);

		// The first page request is sent during initViews, so it starts as soon as the activity is
		// created.
		loadComments();
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new CommentListRefreshListener(this));
		super.initViews();
	}

	/**
	 * 结束列表的刷新和加载更多
	 */
	void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	private void initTitleBar() {

		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("评价列表");
		// The add-review button is only looked up and shown in "shangjia" mode; a null commentType
		// leaves it hidden.
		if (commentType != null && commentType.equals("shangjia")) {
			shopCartView = (TextView) findViewById(R.id.shop_cart);

			shopCartView.setVisibility(View.VISIBLE);

			shopCartView.setOnClickListener(this);
		}
	}

	@Override
	public void updateViews() {

		// 各个星级占比
		oneStarView.setText(oneStarNum + "人");
		twoStarView.setText(twoStarNum + "人");
		threeStarView.setText(threeStarNum + "人");
		fourStarView.setText(fourStarNum + "人");
		fiveStarView.setText(fiveStarNum + "人");
		starLevelView.setText(averageStar + ".0");
		commentNumView.setText(commentCount + "人评论");
		// The adapter is created on the first update only; later updates just notify it, because
		// it shares the comments list.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		} else {
			adapter = new CommentAdapter2(this, comments);
			listView.setAdapter(adapter);
		}
		loadingLayout.setVisibility(View.GONE);
		// Stops both pull indicators after every render, whether the update came from a refresh or
		// a load-more.
		finishLoading();
		super.updateViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.shop_cart:
			if (PrefsUtil.isLoggedIn()) {
				Intent intent = new Intent(this,AddCommentAcitivity.class);
				intent.putExtra("productid", productId);
				// The new review is always sent with producttype "1", not the productType this
				// screen received.
				intent.putExtra("producttype", "1");
				startActivityForResult(intent, 200);
			}else {
				AppUtils.showToast(this, "请登录后再评价");
			}
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked, so any child screen finishing with 200 triggers the
		// reload, whatever the request code.
		if (resultCode == 200) {// 添加评论
			// Clearing the list and resetting the page before the request makes page 1 replace the
			// old entries instead of being appended to them.
			comments.clear();
			pageNo = 1;
			loadComments();
			loadingLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 分页加载评论列表
	 */
	public void loadComments() {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			// Offline, the message goes straight to the handler with what 0, and no request is
			// sent.
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			RequestParams param = new RequestParams();
			param.put("producttype", "" + productType);
			param.put("productid", "" + productId);
			param.put("pageNo", Integer.toString(pageNo));
			// The page size is fixed at 10 items per request.
			param.put("pageSize", "10");
			RestClient.post(ApiConstants.commentListApi, param,
					new CommentListCallback(this, msg));
		}
	}
}

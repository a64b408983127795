/*
 * Shows pages of ten reviews for the technician and project of an Order, filtered by review type
 * through the tab strip. Every request goes through loadComments, which posts the current
 * commentType and pageNo and hands a message to CommentListCallback. The result comes back to
 * handler, which replaces the list on page 1, appends on later pages and always ends the loading
 * and pull states. refreshComments restarts at page 1, and pulling to load more moves to the next
 * page.
 */
package com.hr.activity.mypersonal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.devsmart.android.ui.HorizontalListView;
import com.hr.adapter.CommentsAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.personaltailor.Comments;
import com.hr.entity.personaltailor.Order;
import com.hr.image.CommentsListModel;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

/**
 * 技师/项目的评价列表：全部、好评、中评、差评。
 * 订单详情页传来的Order只用来带artificerId、id（订单，0表示不限）和detailsList[0].projectId。
 */
public class NailArtCommentListActivity extends BaseActivity implements
		View.OnClickListener, XListView.IXListViewListener {

	protected static final String TAG = "NailArtCommentListActivity";

	private ImageView gohomeButton;
	private TextView titleView;
	private HorizontalListView tabList;
	TabAdapter tabAdapter;
	private XListView commentList;
	LinearLayout loadingLayout;
	private CommentsAdapter commentsAdapter;
	private ArrayList<Comments> comments = new ArrayList<Comments>();

	CommentsListModel commentData;
	/** 评价类型：0全部，1好评，2中评，3差评 */
	int commentType = 0;
	private int pageNo = 1;
	private int columnWidth;
	private Order order;

	/**
	 * Tab order matches the commentType values, so a tab's position, 0 to 3, is the type it stands
	 * for.
	 */
	private String[] tabNames = new String[] { "全部", "好评", "中评", "差评" };

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				AppUtils.showToast(NailArtCommentListActivity.this, "请检查您的网络！");
				break;
			case 1000:
				// Only page 1 drops the old rows, so a refresh or a type change starts over while
				// load more appends.
				if (pageNo == 1) {
					comments.clear();
				}
				if (commentData.data != null) {
					comments.addAll(commentData.data);
				}
				commentsAdapter.notifyDataSetChanged();
				// 满一页才允许加载更多
				commentList.setPullLoadEnable(commentData.data != null && commentData.data.size() >= 10);
				if (comments.size() == 0) {
					AppUtils.showToast(NailArtCommentListActivity.this, "暂无评价");
				}
				break;
			default:
				break;
			}
			// These run for every message, 5 and 0 included, so a failed or empty request still
			// ends the spinner and the pull states.
			loadingLayout.setVisibility(View.GONE);
			commentList.stopRefresh();
			commentList.stopLoadMore();
			commentList.setRefreshTime("刚刚");
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nail_art_order);
		ActivityStack.getInstance().push(this);
		order = (Order) getIntent().getSerializableExtra("data");
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Each tab gets an equal share of the screen width; for example, 1080 pixels over four
		// tabs gives 270 each.
		columnWidth = metrics.widthPixels / tabNames.length;
		initViews();
		refreshComments();
	}

	@Override
	public void initViews() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("评价");
		gohomeButton = (ImageView) findViewById(R.id.gohome_btn);
		gohomeButton.setOnClickListener(this);

		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		tabList = (HorizontalListView) findViewById(R.id.hlistview);
		tabAdapter = new TabAdapter();
		tabList.setAdapter(tabAdapter);
		tabList.setOnItemClickListener(new CommentFilterItemClickListener(this));

		commentList = (XListView) findViewById(R.id.listview);
		commentList.setPullRefreshEnable(true);
		commentList.setPullLoadEnable(false);
		commentList.setXListViewListener(this);
		commentsAdapter = new CommentsAdapter(this, comments);
		commentList.setAdapter(commentsAdapter);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.gohome_btn) {
			finish();
		}
	}

	/**
	 * 从第一页重新加载当前类型的评价
	 */
	final void refreshComments() {
		pageNo = 1;
		loadComments();
	}

	private void loadComments() {
		Message msg = new Message();
		// 5 is passed to the callback as its default code; with no network, 0 goes straight to
		// handler and nothing is requested.
		msg.what = 5;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			handler.sendMessage(msg);
			return;
		}
		RequestParams params = new RequestParams();
		params.put("artificerId", "" + order.getArtificerId());
		// Needs a non-null Order with at least one entry in its details list.
		params.put("projectId", "" + order.getDetailsList().get(0).getProjectId());
		params.put("orderId", "" + order.getId());
		params.put("commentType", "" + commentType);
		params.put("pageno", "" + pageNo);
		// Must match the ten-item check in handler, which decides whether load more stays enabled.
		params.put("pagesize", "10");
		RestClient.post(ApiConstants.tailorCommentsPagePath, params, new CommentListCallback(this, msg));
	}

	@Override
	public void onRefresh() {
		refreshComments();
	}

	@Override
	public void onLoadMore() {
		if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			// The page number only advances when a request can go out, so an offline attempt
			// retries the same page next time.
			pageNo++;
		}
		loadComments();
	}

	/**
	 * 评价类型标签，选中的标签变色并显示下划线
	 */
	class TabAdapter extends BaseAdapter {

		/**
		 * Index of the highlighted tab; it starts on the first one, all reviews.
		 */
		int selectedPosition = 0;

		public void setSelectedPosition(int position) {
			selectedPosition = position;
			// Notifying makes HorizontalListView rebuild every tab view, which redraws the
			// highlight.
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return tabNames.length;
		}

		@Override
		public Object getItem(int position) {
			return tabNames[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_statue_item, null);
			}
			TextView title = (TextView) convertView.findViewById(R.id.title);
			ImageView line = (ImageView) convertView.findViewById(R.id.imageView1);
			if (selectedPosition == position) {
				title.setTextColor(getResources().getColor(R.color.person_stylecolor));
				line.setBackgroundDrawable(getResources().getDrawable(R.drawable.order_nav_line));
			} else {
				title.setTextColor(getResources().getColor(R.color.order_text_color));
				line.setBackgroundDrawable(null);
			}
			// A fixed width per tab lets the four tabs fill the screen inside HorizontalListView,
			// which otherwise measures each child at most as wide as the view.
			title.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
			title.setText(tabNames[position]);
			return convertView;
		}
	}
}

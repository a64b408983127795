/*
 * Shows a paged grid of works with pull-down refresh and pull-up loading, in one of two modes
 * fixed at creation: a works search through loadWorks or a favorites list through loadFavorites.
 * Each load posts a request whose handler, WorksPageHandler or FavoritesPageHandler, stores the
 * reply in worksData and then messages WorksListHandler. That handler replaces the grid on a
 * refresh or appends to it on a load-more. pageNo is the shared page cursor: refreshes and detail
 * results reset it to 1, and each footer load advances it.
 */
package com.hr.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.adapter.WorkListAdapter;
import com.hr.image.ProjectListModel;
import com.hr.entity.OrderEnty;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.AbPullToRefreshView;
import com.jalmevex.huaibei.R;

public class WorksListFragment extends Fragment implements AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {

	public static final String SORT_TYPE_KEY = "sortType";


	public static final String LOAD_FLAG_KEY = "loadFlag";

	public static final int PAGE_SIZE_DEFAULT = 20;
	private static final String ACTIVITY_ID_KEY = "activityId";

	//排序类型
	private int sortType;

	private int artificerId;
	private String searchStr;
	private String tags;
	AbPullToRefreshView refreshView;
	LinearLayout loadingLayout;
	OrderEnty orderEntity;
	GridView worksGrid;
	WorkListAdapter worksAdapter;
	private DHotelApplication app;
	ProjectListModel worksData;

	private int activityId;

	private int industryId;

	private int pageSize = 10;

	//分页
	int pageNo = 1;
	/**
	 * Request codes sent back as arg1: 0 for a refresh and 1 for a load-more.
	 */
	int refreshCode = 0;
	private int loadMoreCode = 1;

	boolean firstLoad = true;

	/**
	 * The search factory leaves out the activity, industry and mode keys, so onCreate reads them
	 * as 0, 0 and false and the fragment runs in search mode.
	 */
	public static WorksListFragment newInstance(int sortType, int artificerId,
	                                            String str, OrderEnty order, String tags) {
		WorksListFragment fragment = new WorksListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(SORT_TYPE_KEY, sortType);
		bundle.putString("searchStr", str);
		bundle.putString("tags", tags);
		bundle.putInt("artificerId", artificerId);
		bundle.putSerializable("order", order);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * 按活动加载作品
	 *
	 * @return fragment
	 */
	public static WorksListFragment newFavoritesInstance(int activityId) {
		WorksListFragment fragment = new WorksListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(ACTIVITY_ID_KEY, activityId);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * 按行业加载，isFavorites 为 true 时加载收藏
	 *
	 * @return fragment
	 */
	public static WorksListFragment newIndustryInstance(boolean isFavorites, int industryId) {
		WorksListFragment fragment = new WorksListFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean(LOAD_FLAG_KEY, isFavorites);
		bundle.putInt("industryId", industryId);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Set in onCreate from LOAD_FLAG_KEY and read on every load to choose the endpoint.
	 */
	private boolean favoritesMode = false;

	Handler handler = new WorksListHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sortType = getArguments().getInt(SORT_TYPE_KEY);
		artificerId = getArguments().getInt("artificerId");
		searchStr = getArguments().getString("searchStr");
		tags = getArguments().getString("tags");
		orderEntity = (OrderEnty) getArguments().getSerializable("order");
		activityId = getArguments().getInt(ACTIVITY_ID_KEY);
		// The application object supplies three of the search parameters in loadWorks.
		app = (DHotelApplication) getActivity().getApplicationContext();
		favoritesMode = getArguments().getBoolean(LOAD_FLAG_KEY);
		industryId = getArguments().getInt("industryId");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_works_list, null);
		refreshView = (AbPullToRefreshView) view.findViewById(R.id.mPullRefreshView);
		worksGrid = (GridView) view.findViewById(R.id.agv_works);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterLoadListener(this);
		refreshView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		refreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		worksAdapter = new WorkListAdapter(getActivity());
		worksGrid.setAdapter(worksAdapter);
		loadingLayout = (LinearLayout) view.findViewById(R.id.theme_loading_layout);
		worksGrid.setOnItemClickListener(new WorksItemClickListener(this));
		// The first page always loads as a refresh as soon as the view is built, so the first
		// reply hides the loading layout.
		if (favoritesMode) {
			loadFavorites(pageNo, refreshCode);
		} else {
			loadWorks(pageNo, refreshCode);
		}
		return view;
	}

	/**
	 * 加载作品
	 *
	 * @param pageNo      页码
	 * @param requestCode 请求码
	 */
	public void loadWorks(final int pageNo, final int requestCode) {
		final Message message = new Message();
		message.what = 1;

		//网络状态检测
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			// Offline, nothing is sent and a what-0 message goes straight to the handler, which
			// ends any running spinner and hides the loading layout.
			message.what = 0;
			message.arg1 = requestCode;
			handler.sendMessage(message);
			//无网络、不发送请求
		} else {
			RequestParams requestParams = new RequestParams();
			requestParams.put("token", PrefsUtil.getToken());
			// agentId, industryId and industryCategoryId come from the application's getSortMode,
			// getOrderStatus and getTabIndex; cityId comes from preferences, with 0 as the
			// default.
			requestParams.put("agentId", app.getSortMode() + "");
			requestParams.put("industryId", app.getOrderStatus() + "");
			requestParams.put("industryCategoryId", app.getTabIndex() + "");
			requestParams.put("sortType", sortType + "");
			requestParams.put("name", searchStr);
			requestParams.put("tags", tags);
			requestParams.put("pageno", pageNo + "");
			requestParams.put("pagesize", pageSize + "");
			requestParams.put("artificerId", artificerId + "");
			requestParams.put("activityId", "" + activityId);
			requestParams.put("cityId", "" + PrefsUtil.getInt("personnal_cityid", 0));
			// The response handler writes worksData before posting the message, so
			// WorksListHandler sees the new page.
			RestClient.post("personaltailor/searchProjectPage", requestParams, new WorksPageHandler(this, message, requestCode));
		}
	}

	/**
	 * 加载收藏
	 *
	 * @param pageNo      页码
	 * @param requestCode 请求码
	 */
	public void loadFavorites(final int pageNo, final int requestCode) {
		final Message message = new Message();
		message.what = 1;

		//网络状态检测
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			message.what = 0;
			message.arg1 = requestCode;
			handler.sendMessage(message);
			//无网络、不发送请求
		} else {
			RequestParams requestParams = new RequestParams();
			requestParams.put("token", PrefsUtil.getToken());
			requestParams.put("pageno", pageNo + "");
			requestParams.put("pagesize", pageSize + "");
			requestParams.put("industryId", industryId + "");
			// The favorites request sends only the token, the paging values and the industry ID.
			RestClient.post("personaltailor/favoritesProjectPage", requestParams, new FavoritesPageHandler(this, message, requestCode));
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 20 reloads the first page in the current mode; WorksItemClickListener starts
		// the detail screen with request code 20.
		if (resultCode == 20) {
			pageNo = 1;
			if (favoritesMode) {
				loadFavorites(pageNo, refreshCode);
			} else {
				loadWorks(pageNo, refreshCode);
			}
		}
	}

	//上拉加载更多
	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// The page number advances before the request, so after two pages a footer pull asks for
		// page 3.
		pageNo++;
		if (favoritesMode) {
			loadFavorites(pageNo, loadMoreCode);
		} else {
			loadWorks(pageNo, loadMoreCode);
		}
	}

	//下拉刷新
	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// A header pull restarts from page 1, and WorksListHandler replaces the grid contents.
		pageNo = 1;
		if (favoritesMode) {
			loadFavorites(pageNo, refreshCode);
		} else {
			loadWorks(pageNo, refreshCode);
		}
	}


}

/*
 * Shows a paged, pull-to-refresh list of local activities, filtered by the list type, category and
 * search text from its arguments. loadList posts one page request. LocalResponseHandler builds
 * fragment.items from the reply and posts to LocalHandler, which replaces the adapter data on a
 * refresh or appends it on a load-more. The canRefresh and canLoadMore flags allow one request of
 * each kind at a time, and both paths share pageNo.
 */
package com.hr.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.LocalAdapter;
import com.hr.entity.LocalEntity;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class LocalActivitiesFragment extends Fragment implements XListView.OnXListViewListener {

	/**
	 * Broadcasting this action makes each created instance reload its first page.
	 */
	public static final String TYPE_ACTION = "com.LocalActivitiesListFragment";

	private static final String TYPE_KEY = "type";
	private static final String SEARCH_STR_KEY = "searchStr";
	private static final String CAT_ID_KEY = "catId";

	private int listType;

	XListView listView;
	LinearLayout loadingLayout;
	LocalAdapter adapter;
	ArrayList<LocalEntity> items;

	private String searchStr;
	private int catId;


	/**
	 * The three values travel in the argument bundle, so they survive fragment re-creation;
	 * onCreate reads them back.
	 */
	public static LocalActivitiesFragment newInstance(String searchStr, int type, int catId) {
		LocalActivitiesFragment fragment = new LocalActivitiesFragment();
		Bundle args = new Bundle();
		args.putInt(TYPE_KEY, type);
		args.putString(SEARCH_STR_KEY, searchStr);
		args.putInt(CAT_ID_KEY, catId);
		fragment.setArguments(args);
		return fragment;
	}

	private RefreshReceiver refreshReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		listType = args.getInt(TYPE_KEY);
		catId = args.getInt(CAT_ID_KEY);
		searchStr = args.getString(SEARCH_STR_KEY);

		//注册广播事件
		IntentFilter intentFilter = new IntentFilter(TYPE_ACTION);
		// The receiver is registered on the host activity here and removed from it in onDestroy,
		// so broadcasts reach the fragment from create to destroy.
		refreshReceiver = new RefreshReceiver();
		getActivity().registerReceiver(refreshReceiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (refreshReceiver != null) {
			getActivity().unregisterReceiver(refreshReceiver);
		}
	}

	class RefreshReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(TYPE_ACTION)) {
				onRefresh();
			}
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_local, null);
		listView = (XListView) view.findViewById(R.id.lv_income);
		listView.setXListViewListener(this);
		// Pull-up loading stays off until LocalHandler enables it after a successful refresh.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		adapter = new LocalAdapter(getActivity());
		loadingLayout = (LinearLayout) view.findViewById(R.id.theme_loading_layout);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new LocalItemClickListener(this));

		// The first page is requested as soon as the view exists; the loading layout stays visible
		// until LocalHandler hides it on the first successful refresh.
		onRefresh();
		return view;
	}

	private int pageSize = 10;
	//分页
	int pageNo = 1;
	//是否可以刷新
	boolean canRefresh = true;
	//是否可以加载更多
	boolean canLoadMore = true;

	//知道回调是刷新还是加载更多
	int refreshCode = 0;
	/**
	 * refreshCode (0) and loadMoreCode (1) travel to LocalHandler as arg1 and decide between
	 * replacing and appending.
	 */
	private int loadMoreCode = 1;

	//第一次加载
	boolean firstLoad = true;


	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// canRefresh stops overlapping reloads. It is only set back to true by a successful
		// response or by an offline attempt, so a failed reload blocks every later refresh.
		if (canRefresh) {
			canRefresh = false;
			pageNo = 1;
		 	loadList(pageNo, refreshCode);
		}
	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoadMore() {
		if (canLoadMore) {
			canLoadMore = false;
			// The page number advances before the request, so from page 2 a load-more asks for
			// page 3.
			pageNo++;
			loadList(pageNo, loadMoreCode);
		}
	}

	Handler handler = new LocalHandler(this);

	/**
	 * 加载
	 *
	 * @param pageNo      页码
	 * @param requestCode 请求码
	 */

	public void loadList(final int pageNo, final int requestCode) {
		// With no network nothing is sent and the guard flag is set back, so a later pull can
		// try again.
		final Message message = new Message();
		message.what = 1;
		//网络状态检测
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			message.what = 0;
			//无网络、不发送请求
			if (requestCode == refreshCode) {
				listView.stopRefresh();
				canRefresh = true;
			} else {
				listView.stopLoadMore();
				canLoadMore = true;
				// This is the field, not the parameter. Decrementing it undoes onLoadMore's
				// increment: offline at page 3 leaves pageNo at 2, and the next pull asks for page
				// 3 again.
				this.pageNo--;
			}
		}else {
			RequestParams requestParams = new RequestParams();
			// Every value is sent as a string; longitude, latitude, city and agent ID come from
			// preferences and are empty strings when absent.
			requestParams.put("listtype","" + listType);
			requestParams.put("pageNo", "" + pageNo);
			requestParams.put("pageSize", "" + pageSize);
			requestParams.put("longitude", PrefsUtil.getString("lon",""));
			requestParams.put("latitude", PrefsUtil.getString("lat",""));
			requestParams.put("cityid",PrefsUtil.getString("cityid",""));
			requestParams.put("keyword",searchStr);
			requestParams.put("catid","" + catId);
			requestParams.put("agentid","" + PrefsUtil.getString("newagentid", ""));
			RestClient.post("hd_getActivitiesList", requestParams, new LocalResponseHandler(this, message, requestCode));
		}
	}
}

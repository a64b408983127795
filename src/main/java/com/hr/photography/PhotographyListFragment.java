/*
 * Shows a paged, pull-to-refresh list of photography works, which artificerId can limit to one
 * photographer. Pull and scroll events set pageNo and call loadData, which either sends code 0 for
 * no network or posts the search request. ProjectListCallback writes the page into projects and
 * messages ProjectHandler, which shows a toast for errors or calls showData. The adapter is built
 * over the same projects list, so showData only has to notify it.
 */
package com.hr.photography;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.adapter.ProjectAlbumAdapter;
import com.hr.entity.personaltailor.Project;
import com.hr.image.ProjectListModel;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.List;

public class PhotographyListFragment extends Fragment implements XListView.OnXListViewListener {

	protected static final String TAG = null;
	protected ProjectListModel result;
	private LinearLayout loadingLayout;
	private DHotelApplication app;

	private int sortType;
	private int artificerId;
	private String searchStr;

	public static PhotographyListFragment newInstance(int sortType, int artificerId, String searchStr) {
		PhotographyListFragment photographyListFragment = new PhotographyListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("sortType", sortType);
		bundle.putString("searchStr", searchStr);
		bundle.putInt("artificerId", artificerId);

		photographyListFragment.setArguments(bundle);
		return photographyListFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sortType = getArguments().getInt("sortType");
		artificerId = getArguments().getInt("artificerId");
		searchStr = getArguments().getString("searchStr");
		app = (DHotelApplication) getActivity().getApplicationContext();
	}

	@Override
	public void onAttach(Activity activity) {
		// Kept for ProjectHandler, which shows its toasts with this context.
		this.context = activity;
		super.onAttach(activity);
	}

	Context context;
	private int pageSize = 10;
	/**
	 * Read by ProjectListCallback: page 1 clears projects before adding, and later pages append.
	 */
	int pageNo = 1;
	List<Project> projects = new ArrayList<Project>();
	/**
	 * Each flag is cleared when its load starts and set again only by showData, so a repeated pull
	 * or scroll during a load is ignored.
	 */
	private boolean refreshEnabled = true;
	private boolean loadMoreEnabled = true;
	private ProjectAlbumAdapter adapter;
	private XListView listView;

	Handler handler = new ProjectHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_photo_list, null);

		listView = (XListView) v.findViewById(R.id.listview);
		listView.setXListViewListener(this);
		adapter = new ProjectAlbumAdapter(getActivity(), projects);
		listView.setAdapter(adapter);
		loadingLayout = (LinearLayout) v.findViewById(R.id.theme_loading_layout);
		listView.setOnItemClickListener(new PhotographyItemClickListener(this));
		// The first page loads as soon as the view is created, and the loading layout stays
		// visible until finishLoading hides it.
		onRefresh();
		return v;
	}

	@Override
	public void onRefresh() {
		if (refreshEnabled) {
			refreshEnabled = false;
			pageNo = 1;
			loadData();
		}
	}

	@Override
	public void onLoadMore() {
		if (loadMoreEnabled) {
			loadMoreEnabled = false;
			// After a refresh pageNo is 1, so the first load more asks for page 2.
			pageNo++;
			loadData();
		}
	}

	private void loadData() {
		Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			// No request is made; ProjectHandler answers code 0 with a network toast.
			message.what = 0;
			handler.sendMessage(message);
		} else {
			RequestParams params = new RequestParams();
			params.put("agentId", "" + app.getSortMode() + "");
			params.put("industryId", "" + app.getOrderStatus() + "");
			params.put("industryCategoryId", "" + app.getTabIndex() + "");
			params.put("sortType", "" + sortType);
			params.put("name", searchStr);
			params.put("pageno", "" + pageNo);
			params.put("pagesize", "" + pageSize);
			params.put("artificerId", "" + artificerId);
			params.put("cityId", "" + PrefsUtil.getInt("personnal_cityid", 0));
			RestClient.post("personaltailor/searchProjectPage", params, new ProjectListCallback(this, message));
		}

	}

	protected void showData() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		} else {
			adapter = new ProjectAlbumAdapter(getActivity(), projects);
			listView.setAdapter(adapter);
		}

		// pageNo tells which kind of load just ended; for example, after a load more to page 3
		// only loadMoreEnabled is set.
		if (pageNo == 1) {
			refreshEnabled = true;
		} else {
			loadMoreEnabled = true;
		}
		finishLoading();
	}

	private void finishLoading() {
		// Both indicators are stopped because either kind of load may have ended here, and
		// pull-to-load is then switched on.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
		loadingLayout.setVisibility(View.GONE);
		listView.setPullLoadEnable(true);
	}
}

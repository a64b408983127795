/*
 * Shows a paged, pull-to-refresh list of photographers for one sort type and search text.
 * onRefresh and onLoadMore each check a flag, pick a page number and call loadData with a token.
 * loadData either sends a no-network message at once or posts the search request, whose
 * ArtificerResponseCallback stores the parsed page in result and messages the handler.
 * ArtificerHandler then uses the token to replace or append the adapter data and re-enables the
 * matching flag. The handler, the item listener and the callback all work on the package-private
 * fields here, so those fields are the state the whole flow shares.
 */
package com.hr.photography;

import android.content.Intent;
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
import com.hr.adapter.ArtificerAdapter;
import com.hr.entity.personaltailor.Artificer;
import com.hr.image.ArtificerListModel;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

public class ArtificerListFragment extends Fragment implements XListView.OnXListViewListener {

	/**
	 * Request code for the detail screen; onActivityResult also compares the returned result code
	 * with it.
	 */
	public static final int REQUEST_ARTIFICER = 20;
	public static final String SORT_TYPE_KEY = "sortType";

	LinearLayout loadingLayout;

	private int sortType;
	private String searchStr;
	XListView listView;
	ArtificerListModel result;
	ArtificerAdapter adapter;
	private DHotelApplication app;
	/**
	 * Index into result.data of the last tapped row, set by ArtificerItemClickListener and used to
	 * store the edited photographer when the detail screen returns.
	 */
	int selectedPosition;
	private int pageSize = 10;
	private int pageNo = 1;
	/**
	 * Each flag is cleared when its load starts and set again by the handler, so a second pull
	 * while a load is pending is ignored.
	 */
	boolean refreshEnabled = true;
	boolean loadMoreEnabled = true;
	/**
	 * Sent as arg1 so the handler can tell a refresh (0, replaces the data) from a load more (1,
	 * appends).
	 */
	int refreshToken = 0;
	private int loadMoreToken = 1;
	boolean firstLoad = true;

	public static ArtificerListFragment newInstance(int sortType, String searchStr) {
		ArtificerListFragment artificerFragment = new ArtificerListFragment();
		Bundle args = new Bundle();
		args.putInt(SORT_TYPE_KEY, sortType);
		args.putString("searchStr", searchStr);
		artificerFragment.setArguments(args);
		return artificerFragment;
	}

	Handler handler = new ArtificerHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sortType = getArguments().getInt(ArtificerListFragment.SORT_TYPE_KEY);
		searchStr = getArguments().getString("searchStr");
		app = (DHotelApplication) getActivity().getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_nail_list, null);
		listView = (XListView) v.findViewById(R.id.lv_income);
		listView.setXListViewListener(this);
		adapter = new ArtificerAdapter(getActivity());
		loadingLayout = (LinearLayout) v.findViewById(R.id.theme_loading_layout);
		listView.setAdapter(adapter);

		listView = (XListView) v.findViewById(R.id.lv_income);
		listView.setXListViewListener(this);
		adapter = new ArtificerAdapter(getActivity());
		loadingLayout = (LinearLayout) v.findViewById(R.id.theme_loading_layout);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ArtificerItemClickListener(this));
		// The first refresh starts as soon as the view exists; firstLoad keeps the loading layout
		// visible until that load ends.
		onRefresh();
		return v;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == ArtificerListFragment.REQUEST_ARTIFICER) {
			Artificer artificer = (Artificer) data.getSerializableExtra("artificer");
			if (artificer != null) {
				result.data.set(selectedPosition, artificer);
			}
		}
	}

	@Override
	public void onRefresh() {
		if (refreshEnabled) {
			refreshEnabled = false;
			pageNo = 1;
			loadData(pageNo, refreshToken);
		}
	}

	@Override
	public void onLoadMore() {
		if (loadMoreEnabled) {
			loadMoreEnabled = false;
			// Advances before loading, so the first load more after a refresh asks for page 2.
			pageNo++;
			loadData(pageNo, loadMoreToken);
		}
	}

	public void loadData(int pageNo, int token) {

		Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			// The no-network message is sent at once, so the handler ends the pending load.
			message.what = 0;
			message.arg1 = token;
			handler.sendMessage(message);
		} else {

			RequestParams params = new RequestParams();
			params.put("sortType", "" + sortType);
			params.put("pageno", "" + pageNo);
			params.put("token", PrefsUtil.getToken());
			params.put("agentId", "" + app.getSortMode());
			params.put("industryId", "" + app.getOrderStatus());
			params.put("industryCategoryId", "" + app.getTabIndex());
			params.put("pageno", "" + pageNo);
			params.put("name", searchStr);
			params.put("pagesize", "" + pageSize);
			params.put("cityId", "" + PrefsUtil.getInt("personnal_cityid", 0));
			RestClient.post("personaltailor/searchArtificerPage", params, new ArtificerResponseCallback(this, message, token));
		}
	}

}

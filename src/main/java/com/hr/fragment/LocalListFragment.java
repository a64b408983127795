/*
 * Shows a paged, pull-to-refresh list of local activities of one type. onCreateView wires the list
 * and starts a refresh. onRefresh and onLoadMore guard with flags, choose page 1 or the next page,
 * and call loadData. loadData posts to the server and hands the response to LocalListCallback,
 * which fills items and messages LocalListHandler. The handler updates the adapter and sets the
 * flags again.
 */
package com.hr.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.LocalEventAdapter;
import com.hr.entity.LocalEntity;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class LocalListFragment extends Fragment implements XListView.IXListViewListener{
	
	private static final String TYPE_KEY = "type";
	private int type;
	/** 
	 * 设置每页加载数量 
	 */
	private int pageSize = 10;
	/** 
	 * 记录当前页面 
	 */
	private int pageIndex = 0;  
	XListView listView;
	LocalEventAdapter adapter;
	LinearLayout loadingLayout;
	ArrayList<LocalEntity> items;
	
	/**
	 * Each flag is true while its kind of request may start. It is cleared when a request starts
	 * and set again by the handler on success, failure or no network, so a second pull while one
	 * is in flight is ignored.
	 */
	boolean refreshing = true, loadingMore = true;
	/**
	 * These ids travel in msg.arg1; the handler treats arg1 equal to requestId (0) as a refresh
	 * that replaces the items, and anything else as a load-more that appends.
	 */
	int requestId = 0;
	private int moreRequestId = 1;
	boolean firstLoad = true;
	Handler handler = new LocalListHandler(this);
	
	public static LocalListFragment newInstance(int type) {
		LocalListFragment fragment = new LocalListFragment();
		Bundle args = new Bundle();
		args.putInt("type", type);
		fragment.setArguments(args);
		return fragment;
	}
			
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must have been set by newInstance; without them getArguments returns null and
		// this line throws.
		type = getArguments().getInt("type");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.fragment_local, null);
		listView = (XListView) mView.findViewById(R.id.lv_income);
		listView.setXListViewListener(this);
		// Load-more stays off until the first successful refresh, when the handler turns it on.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);		
		
		adapter = new LocalEventAdapter(getActivity(),type);
		loadingLayout = (LinearLayout)mView.findViewById(R.id.theme_loading_layout);
		
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new LocalItemClickListener2(this));
		
		onRefresh();
		return mView;
	}
		
	
	@Override
	public void onRefresh() {
		if (refreshing) {
			refreshing = false;
			// A refresh always restarts at page 1, so the next load-more asks for page 2.
			pageIndex = 1;
			loadData(pageIndex, requestId);
		}

	}

	@Override
	public void onLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			// pageIndex is advanced before the request and is not moved back if the request fails.
			pageIndex++;
			loadData(pageIndex, moreRequestId);
		}
	}
	
	public void loadData(int pageNum,int requestCode) {		
		Message msg = new Message();
		msg.what = 1;
		// With no network the message is sent at once so the handler resets the flag set by the caller.
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			msg.what = 0;
			msg.arg1 = requestCode;
			handler.sendMessage(msg);
		} else {					
			RequestParams params = new RequestParams();
			// Without a stored user id, "0" is sent.
			params.put("userid", PrefsUtil.getString("userid", "0"));
			params.put("pageNo", "" +pageNum);
			params.put("pageSize", pageSize+"");	
			params.put("listtype", "" + type);
			RestClient.post("hd_getMyActivitiesList", params,
					new LocalListCallback(this, msg, requestCode));
		}
	}
	
	
}

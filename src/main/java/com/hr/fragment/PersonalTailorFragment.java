/*
 * Shows the list of personal-tailor industries. onCreateView inflates the list with pull refresh
 * and load-more turned off, then posts one request carrying the stored token. IndustryListCallback
 * fills industryResult and calls showIndustries, which builds the adapter and hides the loading
 * view. IndustryItemClickListener reads the same field to open a screen for each row.
 */
package com.hr.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.IndustryAdapter;
import com.hr.image.IndustryListModel;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

/**
 * @see个人定制
 */
public class PersonalTailorFragment extends Fragment {
	public static Fragment newInstance() {
		Fragment fragment = new PersonalTailorFragment();
		return fragment;
	}
	protected static final String TAG = "PersonalTailorFragment";
	private XListView listView;
	private IndustryAdapter adapter;
	private LinearLayout loadingLayout;
	public static final String INDUSTRY_ID = "industryId";
	/**
	 * Shared with the callback and the click listener in this package; it is null until a response
	 * has been parsed.
	 */
	IndustryListModel industryResult;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_nail_list, null);
		loadingLayout = (LinearLayout) view.findViewById(R.id.theme_loading_layout);
		listView = (XListView) view.findViewById(R.id.lv_income);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		loadIndustries();
		return view;
	}

	private void loadIndustries() {
		// With no network nothing is sent and no click listener is attached, so the loading view
		// remains and nothing retries.
		if(NetworkUtil.isNetworkAvailable(getActivity())){
			RequestParams params = new RequestParams();
			params.put("token", PrefsUtil.getToken());
			RestClient.post("personaltailor/industryList", params, new IndustryListCallback(this));
			listView.setOnItemClickListener(new IndustryItemClickListener(this));
		}
	}

	public void showIndustries() {
		// The response may arrive after the fragment has left its activity; in that case nothing
		// is drawn.
		if(getActivity()!= null){
			adapter = new IndustryAdapter(getActivity(),industryResult.data,true);
			listView.setAdapter(adapter);
			loadingLayout.setVisibility(View.GONE);
		}
	}
}

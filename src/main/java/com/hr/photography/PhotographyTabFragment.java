/*
 * Hosts a sort-tab bar above a frame that holds either a works list or a photographer list, chosen
 * once by workType from the arguments. Each of the three tabs replaces the frame's fragment with a
 * new list for sort type 0, 1 or 2. The previous list is dropped, and the new one reloads from
 * page one.
 */
package com.hr.photography;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.jalmevex.huaibei.R;

public class PhotographyTabFragment extends Fragment implements OnCheckedChangeListener {
	private RadioGroup tabGroup;
	/**
	 * Not set from the arguments, so it stays 0 and the first list built in onCreateView uses sort
	 * type 0.
	 */
	private int sortType;
	private String	searchStr;

	// 0 查看作品 1 查询摄影师
	private int workType = 0;
	private int artificerId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		artificerId = getArguments().getInt("artificerId");
		searchStr = getArguments().getString("searchStr");
		workType = getArguments().getInt("workType");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_photography, null);
		tabGroup = (RadioGroup) v.findViewById(R.id.rg_bar);
		tabGroup.setOnCheckedChangeListener(this);
		// The first list goes into local_framelayout through the host's fragment manager, and
		// later tab changes replace it in the same container.
		if (workType == 0) {
			android.support.v4.app.FragmentTransaction localftransaction = getFragmentManager().beginTransaction();
			localftransaction.replace(R.id.local_framelayout, PhotographyListFragment.newInstance(sortType, artificerId, searchStr));
			localftransaction.commit();
		} else {
			android.support.v4.app.FragmentTransaction localftransaction = getFragmentManager().beginTransaction();
			localftransaction.replace(R.id.local_framelayout, ArtificerListFragment.newInstance(sortType, searchStr));
			localftransaction.commit();
		}

		return v;
	}

	/**
	 * workType, artificerId and searchStr go into the arguments bundle and are read back in
	 * onCreate; only the works list receives artificerId.
	 */
	public static PhotographyTabFragment newInstance(int workType, int artificerId, String searchStr) {
		PhotographyTabFragment photoTableFragment = new PhotographyTabFragment();
		Bundle bundle = new Bundle();
		bundle.putString("searchStr", searchStr);
		bundle.putInt("artificerId", artificerId);
		bundle.putInt("workType", workType);
		photoTableFragment.setArguments(bundle);
		return photoTableFragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Reads the group's checked id rather than checkedId. rb_start maps to sort 0, rb_fj to 1
		// and rb_rm to 2, each with the same workType choice made in onCreateView.
		switch (group.getCheckedRadioButtonId()) {
			case R.id.rb_start:
				android.support.v4.app.FragmentTransaction localftransaction = getFragmentManager().beginTransaction();
				if (workType == 0) {
					localftransaction.replace(R.id.local_framelayout, PhotographyListFragment.newInstance(0, artificerId, searchStr));
					localftransaction.commit();
				} else {
					// Photographer lists take no artificerId, so only the sort type and the search
					// text change.
					localftransaction.replace(R.id.local_framelayout, ArtificerListFragment.newInstance(0, searchStr));
					localftransaction.commit();
				}
				break;
			case R.id.rb_fj:
				android.support.v4.app.FragmentTransaction fjTransaction = getFragmentManager().beginTransaction();
				if (workType == 0) {
					fjTransaction.replace(R.id.local_framelayout, PhotographyListFragment.newInstance(1, artificerId, searchStr));
					fjTransaction.commit();
				} else {
					fjTransaction.replace(R.id.local_framelayout, ArtificerListFragment.newInstance(1, searchStr));
					fjTransaction.commit();
				}
				break;
			case R.id.rb_rm:
				android.support.v4.app.FragmentTransaction rmTransaction = getFragmentManager().beginTransaction();
				if (workType == 0) {
					rmTransaction.replace(R.id.local_framelayout, PhotographyListFragment.newInstance(2, artificerId, searchStr));
					rmTransaction.commit();
				} else {
					rmTransaction.replace(R.id.local_framelayout, ArtificerListFragment.newInstance(2, searchStr));
					rmTransaction.commit();
				}
				break;
		}
	}

}

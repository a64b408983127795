/*
 * Shows search results under a titled bar with a back button by placing a LocalActivitiesFragment,
 * built from the "searchStr" extra, into R.id.fragment.
 */
package com.hr.activity.local;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.fragment.LocalActivitiesFragment;
import com.jalmevex.huaibei.R;

public class SearchResultActivity extends FragmentActivity {
	/**
	 * Callers put the query under this key. A missing extra gives null, which is passed to the
	 * fragment unchanged.
	 */
	public static final String EXTRA_SEARCH_STR = "searchStr";
	private ImageView homeButton;
	private TextView titleView;
	private String searchStr;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.activity_search_result);
		initTitleBar();
		Intent intent = getIntent();
		searchStr = intent.getStringExtra(EXTRA_SEARCH_STR);
		FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
		// Search passes 5 and 0 to this factory, while the type filter in TypePopupSelectListener
		// passes 4 and a parsed type id.
		fr.replace(R.id.fragment, LocalActivitiesFragment.newInstance(searchStr, 5, 0));
		fr.commit();
	}

	private void initTitleBar() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new ResultBackClickListener(this));
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("搜索结果");

	}

}

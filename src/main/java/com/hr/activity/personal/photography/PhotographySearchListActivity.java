/*
 * Shows search results by placing a PhotographyTabFragment into R.id.fragment, built from the
 * intent's workType (default 0) and searchStr. The title text also depends on workType: 0 picks
 * one title and any other value picks the other.
 */
package com.hr.activity.personal.photography;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.photography.PhotographyTabFragment;
import com.jalmevex.huaibei.R;

public class PhotographySearchListActivity extends
		android.support.v4.app.FragmentActivity {

	private ImageView homeButton;
	private TextView titleView;
	private int workType;
	private String searchStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result);
		Intent intent = getIntent();
		this.workType = intent.getIntExtra("workType", 0);
		this.searchStr = intent.getStringExtra("searchStr");
		// workType must be read before initViews, which chooses the title from it. The fragment is
		// added after the views are set up.
		this.initViews();
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment, PhotographyTabFragment.newInstance(workType,0,searchStr));
        ft.commit();
        
	}
	
	private void initViews() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		titleView = (TextView) findViewById(R.id.title_name);
		
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new FinishClickListener(this));
		if (this.workType==0) {
			this.titleView.setText("搜索作品列表");
		} else {
			this.titleView.setText("搜索摄影师列表");
		}
		
	}
}

/*
 * Shows search results: reads the search type, query and "tags" extras, titles the screen by type
 * (0 for works, otherwise artisans), and puts a NailWorksFragment built from those three values
 * into R.id.fragment.
 */
package com.hr.activity.personal.nailart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.fragment.NailWorksFragment;
import com.jalmevex.huaibei.R;

public class WorkAndNailSearchListActivity extends android.support.v4.app.FragmentActivity {
	private ImageView homeButton;
	private TextView titleView;
	private int searchType;
	private String searchStr;
	private String tags;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result);
		Intent intent = getIntent();
		searchType = intent.getIntExtra(WorksActivity.EXTRA_SEARCH_TYPE, 0);
		searchStr = intent.getStringExtra("searchStr");
		// Null when the caller sets no "tags" extra; the search button in
		// WorkAndNailSearchActivity sets only the type and the query.
		tags = intent.getStringExtra("tags");
		this.initViews();
		
		// replace removes whatever the container already holds, so only the new fragment is shown
		// there.
		FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment, NailWorksFragment.newInstance(searchType, searchStr, tags));
		transaction.commit();
	}
	
	private void initViews() {
		homeButton = (ImageView)findViewById(R.id.gohome_btn);
		titleView = (TextView)findViewById(R.id.title_name);
		homeButton.setVisibility(View.VISIBLE);
		// FinishClickListener is built with this activity for the home button.
		homeButton.setOnClickListener(new FinishClickListener(this));
		if(searchType == 0){
			titleView.setText("搜索作品列表");
		}else{
			titleView.setText("搜索手艺人列表");
		}
		
	}
	

}

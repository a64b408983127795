/*
 * Hosts a two-tab screen that places a PhotographyTabFragment into R.id.fragment. The left tab
 * uses workType 0, and the right tab, labelled for photographers, uses workType 1. The first
 * fragment, type 0 with an empty search string, is added in initViews. Each tab change replaces it
 * with a new instance. The search button opens PhotoGraphySearchActivity with the workType of the
 * last tab chosen.
 */
package com.hr.activity.personal.photography;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hr.photography.PhotographyTabFragment;
import com.hr.util.ActivityStack;
import com.jalmevex.huaibei.R;

public class PhotographyListActivity extends android.support.v4.app.FragmentActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {
	
	private Context context;
	private TextView titleView;
	private RadioButton rightTab;
	private RadioGroup tabGroup;
	private ImageView homeButton;
	private ImageView searchButton;
	private int workType;


	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nail_works);
		ActivityStack.getInstance().push(this);
		context = this;
		
		initViews();
	}
	
	public void initViews() {
		initTitleBar();
		
		tabGroup = (RadioGroup)findViewById(R.id.rg_nail_title);
		rightTab = (RadioButton)findViewById(R.id.rb_nail_right);
		tabGroup.setOnCheckedChangeListener(this);
		android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// The first fragment is added here directly, since no check-change event fires when the
		// screen opens.
		ft.replace(R.id.fragment, PhotographyTabFragment.newInstance(0,0,""));
		ft.commit();
		rightTab.setText("摄影师");
		searchButton = (ImageView) findViewById(R.id.left_quickmark_btn);
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setOnClickListener(this);
	}
	
	private void initTitleBar() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("摄影");
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.gohome_btn:
			this.finish();
			break;
		case R.id.left_quickmark_btn:
			Intent searchIntent = new Intent(PhotographyListActivity.this,PhotoGraphySearchActivity.class);
			// workType stays 0 until the right tab is chosen, so a search started right away uses
			// type 0.
			searchIntent.putExtra("workType", workType);
			startActivity(searchIntent);
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The group's current checked id is read rather than checkedId. Any other id leaves both
		// workType and the fragment unchanged.
		switch(group.getCheckedRadioButtonId()) {
		case R.id.rb_nail_left:
			this.workType = 0;
			android.support.v4.app.FragmentTransaction ft3 = getSupportFragmentManager().beginTransaction();
			ft3.replace(R.id.fragment, PhotographyTabFragment.newInstance(workType,0,""));
			ft3.commit();
			break;
		case R.id.rb_nail_right:
			this.workType = 1;
			android.support.v4.app.FragmentTransaction ft4 = getSupportFragmentManager().beginTransaction();
			ft4.replace(R.id.fragment, PhotographyTabFragment.newInstance(workType,0,""));
			ft4.commit();
			break;
		}
	}
}

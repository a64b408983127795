/*
 * Shows the favorites for one industry. It reads industryId from the intent (0 if absent), places
 * a favorites ArtificerListFragment in the frame layout, and passes radio-bar tab changes to
 * TabCheckedListener. The back button uses NailCollectCloseListener.
 */
package com.hr.activity.personal.nailart;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hr.fragment.ArtificerListFragment;
import com.jalmevex.huaibei.R;

/**
 * 美甲收藏界面
 */
public class NailCollectActivity extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nail_collect);
		// Must be set before initViews, which passes it to the first fragment.
		industryId = getIntent().getIntExtra("industryId", 0);
		initViews();
	}

	int industryId;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void initViews() {
		initTitleBar();
		RadioGroup rg=(RadioGroup)findViewById(R.id.rg_bar);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// The initial fragment is placed directly, before the tab listener is attached, so it does
		// not depend on a checked-change event.
		ft.replace(R.id.local_framelayout, ArtificerListFragment.newFavoritesInstance(true, industryId));
		ft.commit();
		rg.setOnCheckedChangeListener(new TabCheckedListener(this));
	}

	private void initTitleBar() {
		TextView titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("美甲收藏");
		ImageView backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new NailCollectCloseListener(this));
	}

}

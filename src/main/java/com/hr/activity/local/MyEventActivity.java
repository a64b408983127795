/*
 * My-activities screen: a back button, a title and a three-tab row. Each tab replaces one frame
 * with a LocalListFragment built with 1, 2 or 3.
 */
package com.hr.activity.local;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.hr.fragment.LocalListFragment;
import com.jalmevex.huaibei.R;

/**
 * 我的活动
 */
public class MyEventActivity extends FragmentActivity implements OnCheckedChangeListener{
	private ImageView homeButton;
	private TextView titleView;
	private RadioGroup tabGroup;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myevent);
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Committed before the views are wired, so the screen opens on the same list as the first
		// tab.
		ft.replace(R.id.local_framelayout, LocalListFragment.newInstance(1));
		ft.commit();
		initViews();
	}

	// 初始化界面及数据
	private void initViews() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);// 设置返回按钮可见
		homeButton.setOnClickListener(new FinishClickListener(this));
		
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("我的活动");
		
		tabGroup = (RadioGroup) findViewById(R.id.rg_bar);
		tabGroup.setOnCheckedChangeListener(this);
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each change builds a new fragment with replace, so the previous list is discarded and
		// the new one starts fresh.
		switch (checkedId) {
		case R.id.rb_start:
			FragmentManager fm = this.getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.local_framelayout, LocalListFragment.newInstance(1));
			ft.commit();
			break;
		case R.id.rb_fj:
			FragmentManager fm1 = this.getSupportFragmentManager();
			FragmentTransaction ft1 = fm1.beginTransaction();
			ft1.replace(R.id.local_framelayout, LocalListFragment.newInstance(2));
			ft1.commit();
			break;
		case R.id.rb_rm:
			FragmentManager fm2 = this.getSupportFragmentManager();
			FragmentTransaction ft2 = fm2.beginTransaction();
			ft2.replace(R.id.local_framelayout, LocalListFragment.newInstance(3));
			ft2.commit();
			break;
		default:
			break;
		}

	}

}

/*
 * Shows a photography screen with a title bar, a back button and a list carrying one inflated
 * header. Pull-to-refresh and pull-to-load are switched off, and initExtras and loadData add
 * nothing beyond the base class, so no list items are supplied here. The back button finishes the
 * activity.
 */
package com.hr.activity.personal.photography;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.hr.util.ActivityStack;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

/**
 * 摄影师详情入口
 * 
 */
public class PhotographerDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView backButton;// 返回按钮
	private TextView titleText;// 标题文字
	private XListView listView;
	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photography);
		ActivityStack.getInstance().push(this);
		context = PhotographerDetailActivity.this;
		// initExtras runs after the views are bound, and both run once from onCreate.
		initViews();
		initExtras();
	}

	@Override
	public void loadData() {
		super.loadData();

	}

	private void initExtras() {
	}

	@Override
	public void initViews() {
		initTitleBar();
		listView = (XListView) findViewById(R.id.listview);
		initListView();
	}

	private void initListView() {
		View header = getLayoutInflater().inflate(
				R.layout.activity_photography_header, null);
		listView.addHeaderView(header);
		// With both pulls disabled, the list only shows the header added above.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
	}

	private void initTitleBar() {
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("摄影");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		default:
			break;
		}
	}
}

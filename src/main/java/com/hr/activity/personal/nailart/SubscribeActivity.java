/*
 * Shows the "预约成功" layout with a title bar whose home button finishes the activity; that is the
 * only click handled, and unlike its sibling screens this one is not pushed onto ActivityStack.
 */
package com.hr.activity.personal.nailart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.jalmevex.huaibei.R;

public class SubscribeActivity extends BaseActivity implements View.OnClickListener {
	private ImageView homeButton;
	private TextView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_subscribe);
		this.initTitleBar();
	}

	private void initTitleBar() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("预约成功");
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

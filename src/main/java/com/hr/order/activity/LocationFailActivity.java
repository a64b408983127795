/*
 * Shows the location-failure screen titled "摇一摇" and connects the home icon and refresh button to
 * listener objects that each receive this activity.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.jalmevex.huaibei.R;

public class LocationFailActivity extends BaseActivity{
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_locationfail);
    // Views are looked up only after setContentView has inflated the layout, so initViews must
    // follow it.
    initViews();
  }
  
  @Override
  public void initViews() {
    super.initViews();
    ((TextView)findViewById(R.id.title_name)).setText("摇一摇");
    ((ImageView)findViewById(R.id.gohome_btn)).setOnClickListener(new LocationFailBackListener(this));
    ((Button)findViewById(R.id.btn_renovate)).setOnClickListener(new LocationFailCloseListener(this));
  }
}

/*
 * Lists the personal-tailor industries available to the user. onCreate binds the views and calls
 * loadIndustries, which posts the token to the industry-list endpoint and hands the reply and a
 * Message to MyPersonalCallback. loadData then wraps industryResult.data in an IndustryAdapter and
 * hides the loading overlay. Pull-to-refresh and load-more are both off, so the list is fetched
 * once per creation.
 */
package com.hr.activity.mypersonal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hr.adapter.IndustryAdapter;
import com.hr.base.BaseActivity;
import com.hr.image.IndustryListModel;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;
import com.loopj.android.http.RequestParams;

public class MyPersonalActivity extends BaseActivity {

	protected static final String TAG = "MyPersonalActivity";
	private LinearLayout loadingLayout;
	private RelativeLayout headerLayout;
	private ImageView gohomeButton;
	private TextView titleView;
	private XListView orderList;
	private IndustryAdapter adapter;
	Context context;
	IndustryListModel industryResult;

	Handler handler = new MyPersonalHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_personal);
		com.hr.util.ActivityStack.getInstance().push(this);

		context = this;

		// initViews must run first, because the no-network path of loadIndustries hides
		// loadingLayout.
		initViews();

		loadIndustries();

	}

	@Override
	public void loadData() {
		// industryResult must already be set, or this line throws on a null result.
		adapter = new IndustryAdapter(this, industryResult.data);
		orderList.setAdapter(adapter);

		loadingLayout.setVisibility(View.GONE);
	}

	private void loadIndustries() {

		Message msg = new Message();
		msg.what = 1;

		// Without a network no request is made; the overlay is hidden and a what 0 message goes
		// straight to the handler.
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			loadingLayout.setVisibility(View.GONE);
			handler.sendMessage(msg);
			return;
		}

		RequestParams params = new RequestParams();
		params.put("token", PrefsUtil.getToken());
		RestClient.post("personaltailor/industryList", params,
				new MyPersonalCallback(this, msg));
	}

	@Override
	public void initViews() {
		initTitleBar();

		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);

		orderList = (XListView) findViewById(R.id.listview);
		orderList.setPullRefreshEnable(false);
		orderList.setPullLoadEnable(false);
		orderList.setOnItemClickListener(new IndustryItemClickListener(this));

		super.initViews();
	}

	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("我的私人订制");
		gohomeButton = (ImageView) findViewById(R.id.gohome_btn);
		gohomeButton.setOnClickListener(new BackClickListener(this));
	}

}

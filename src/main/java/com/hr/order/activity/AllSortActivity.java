/*
 * Lists product categories in a ListView backed by SortAdapter3 over the shared sorts list. If
 * preferences hold a "shoptype" JSON string, onCreate parses its "shoptype" array into Sort
 * objects and sends MSG_SHOW_LIST to the handler. Otherwise it posts to the categories endpoint
 * with AllSortCallback. loadData then hides the loading view and tells the adapter the list
 * changed.
 */
package com.hr.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.SortAdapter3;
import com.hr.base.BaseActivity;
import com.hr.entity.Sort;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllSortActivity extends BaseActivity {

	protected static final String LOG_TAG = "AllSortActivity";

	private TextView titleView;
	private ImageView homeButton;

	private ListView listView;
	private SortAdapter3 adapter;
	private Context context;
	private LinearLayout loadingLayout;
	/**
	 * Shared by reference with the adapter, so entries added here appear after
	 * notifyDataSetChanged.
	 */
	ArrayList<Sort> sorts = new ArrayList<Sort>();

	public static int selectedSort;
	protected static final int MSG_SHOW_LIST = 0;
	private static final int MSG_DATA_READY = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allsort);
		ActivityStack.getInstance().push(this);
		context = this;
		// initViews runs first, so the adapter already wraps sorts before the list is filled.
		initViews();
		if (!PrefsUtil.getString("shoptype", "").equals("") && PrefsUtil.getString("shoptype", "") != null) {
			// Parses only while the list is empty. If an entry fails to parse, the earlier ones
			// stay and the message is still sent.
			if (sorts.size() <= 0) {
				try {
					JSONObject jobj = new JSONObject(PrefsUtil.getString("shoptype", ""));
					// A cached object without a "shoptype" key leaves the list empty but still
					// sends MSG_SHOW_LIST.
					if (jobj.has("shoptype")) {
						JSONArray obj = jobj.getJSONArray("shoptype");
						for (int i = 0; i < obj.length(); i++) {
							JSONObject jsonObject = obj.getJSONObject(i);
							Sort bl = new Sort(jsonObject);
							sorts.add(bl);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			Message resultMsg = new Message();
			resultMsg.what = MSG_SHOW_LIST;
			handler.sendMessage(resultMsg);
		} else {
			requestSorts();
		}

	}

	@Override
	public void initViews() {
		super.initViews();
		initTitleBar();
		loadingLayout = (LinearLayout) this.findViewById(R.id.theme_loading_layout);
		listView = (ListView) this.findViewById(R.id.list);
		adapter = new SortAdapter3(context, sorts);
		listView.setAdapter(adapter);
	}

	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("分类");
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new CloseAllSortClickListener(AllSortActivity.this));
	}

	Handler handler = new AllSortHandler(this);

	@Override
	public void loadData() {
		super.loadData();
		loadingLayout.setVisibility(View.GONE);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	private void requestSorts() {
		Message resultMsg = new Message();
		// MSG_DATA_READY is changed to 0 when offline, and that message is sent at once.
		resultMsg.what = MSG_DATA_READY;
		// 检查设备网络连接
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			// This 0 has the same value as MSG_SHOW_LIST, so the handler receives the offline
			// message under that code.
			resultMsg.what = 0;
			handler.sendMessage(resultMsg);
		} else {
			RequestParams params = new RequestParams();
			// Sends empty parameters; the callback receives the activity and the message still
			// holding MSG_DATA_READY.
			RestClient.post(ApiConstants.getCatsApi, params, new AllSortCallback(AllSortActivity.this, resultMsg));
		}
	}
}

/*
 * Lets the user pick a city from a list fetched from the server. onCreate builds the title, a
 * hidden side index and a header holding the saved location city and a search field, then posts
 * the city request, whose reply goes to CityListResponseHandler. loadData works on allCities: it
 * normalizes each city's sort letter, sorts with CityComparator, binds CityListAdapter and only
 * then shows the side bar. filterCities narrows the adapter's list to cities that match the typed
 * text.
 */
package com.hr.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.order.activity.TabHostActivity;
import com.hr.base.BaseActivity;
import com.hr.entity.City;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.sortlistview.CharacterParser;
import com.hr.sortlistview.ClearEditText;
import com.hr.sortlistview.CityComparator;
import com.hr.sortlistview.SideBar;
import com.hr.sortlistview.CityListAdapter;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationCityActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 选择城市
	 */
	protected static final String TAG = "LocationCityActivity";

	private ImageView backImage;
	LinearLayout loadingLayout;
	private TextView titleText;
	private RelativeLayout titleLayout;
	private int formType;
	protected ArrayList<City> allCities = new ArrayList<City>();
	private CharacterParser characterParser;
	private CityComparator pinyinComparator;

	private View headerView;
	private Button headerButton,locationCityButton;
	private ClearEditText filterEdit;
	private SideBar sideBar;
	private TextView dialogText;

	ListView cityListView;
	Context context;
	private List<City> cityList;
	CityListAdapter cityAdapter;
	Handler handler = new LocationCityHandler(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		context = this;
		// formtype 1 makes back navigation open TabHostActivity; any other value, including the
		// default 0, just finishes.
		formType = getIntent().getIntExtra("formtype", 0);
		initViews();
		requestCityList();
	}

	@Override
	public void initViews() {
		initTitle();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new CityComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialogText = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialogText);
		// The side bar stays hidden until loadData has bound the list.
		sideBar.setVisibility(View.GONE);
		sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));
		cityListView = (ListView) findViewById(R.id.country_lvcountry);
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
		initHeader();
	}

	private void initHeader() {
		headerView = getLayoutInflater().inflate(R.layout.city_header_person, null);	
		locationCityButton = (Button) headerView.findViewById(R.id.locationcity);
		// Shows the saved location city, or the placeholder when the stored value is empty.
		locationCityButton.setText(PrefsUtil.getString("personnallocationcity", "").equals("")?"未知":PrefsUtil.getString("personnallocationcity", ""));
		filterEdit = (ClearEditText)headerView.findViewById(R.id.filter_edit);
		filterEdit.addTextChangedListener(new CitySearchWatcher(this));
		// The header is added here, before loadData sets the adapter, which older ListView
		// versions require.
		cityListView.addHeaderView(headerView);
	}

	private void initTitle() {
		titleLayout = (RelativeLayout) findViewById(R.id.title_view);
		titleText = (TextView) findViewById(R.id.title_name);
		backImage = (ImageView) findViewById(R.id.gohome_btn);
		backImage.setVisibility(View.VISIBLE);
		backImage.setOnClickListener(this);
		titleText.setText("选择城市");
	}

	@Override
	public void loadData() {
		super.loadData();
		cityList=sortCities(allCities);
		// 根据a-z进行排序
		Collections.sort(cityList, pinyinComparator);
		cityAdapter = new CityListAdapter(this,cityList);
		cityListView.setAdapter(cityAdapter);
		sideBar.setVisibility(View.VISIBLE);
	}

	void requestCityList() {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			// calltype 2 and the stored agentid select the list; offline, what becomes 0 and
			// nothing is requested.
			params.put("calltype", "2");
			params.put("agentid", PrefsUtil.getString("agentid", ""));
			RestClient.post(ApiConstants.getCityListApi, params,
					new CityListResponseHandler(this, msg));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.gohome_btn:
			goBack();
			break;
		}
	}

	final void goBack() {
		if (formType == 1) {
			Intent intent = new Intent();
			intent.setClass(this, TabHostActivity.class);
			startActivity(intent);
			finish();
		} else {
			finish();
		}
	}

	/**
	 * 为ListView填充数据
	 * 
	 * @param cities
	 */
	private List<City> sortCities(ArrayList<City> cities) {
		// Each sort string is upper-cased and kept only if it is a single letter A to Z, otherwise
		// replaced by "#": "b" becomes "B", while "3" or "BJ" become "#". The City objects are the
		// same ones held in cities, so they are changed in place; getSortLetters must not return
		// null.
		List<City> citysList = new ArrayList<City>();
		for (int i = 0; i < cities.size(); i++) {
			City city = new City();
			city =cities.get(i);
			String cityName = city.getSortLetters();
			String sortString = cityName.toUpperCase();
			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				city.setSortLetters(sortString.toUpperCase());
			} else {
				city.setSortLetters("#");
			}

			citysList.add(city);
		}
		return citysList;

	}

	/**
	 * 根据输入框中的值来过滤数据并更新ListView listView
	 * 
	 * @param filterStr
	 */
	void filterCities(String filterStr) {
		List<City> filterDateList = new ArrayList<City>();

		// An empty filter restores the whole cityList, which is then sorted in place. Otherwise a
		// city matches, case-sensitively, when its name contains the filter or when
		// characterParser.getSelling's result for the name starts with it.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = cityList;
		} else {
			filterDateList.clear();
			for (City city : cityList) {
				String name = city.getCityName();
			if (name.indexOf(filterStr.toString()) != -1|| characterParser.getSelling(name)
						.startsWith(filterStr.toString())) {
					filterDateList.add(city);
				}
			}
		}
		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		cityAdapter.updateList(filterDateList);
		cityAdapter.notifyDataSetChanged();
	}
}

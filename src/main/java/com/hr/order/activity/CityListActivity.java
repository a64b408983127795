/*
 * Shows a city picker: a header with the saved city, the located city, a grid of hot cities and a
 * search box, above an alphabetised list of top-level cities with a letter side bar. onCreate
 * builds the views, then posts a what=2 message to the handler; when useLocalCache is set it first
 * fills the three city lists from the FinalDb table, and calls requestCityList instead if that
 * table is empty. loadData fills the lists from AppUtils.loadCityJson, normalises and sorts them,
 * and binds both adapters. filterCities swaps the list contents as the search text changes.
 * saveCityChoice stores a pick, returns result code 200 and closes the screen.
 */
package com.hr.order.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.CityAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.City;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.sortlistview.CharacterParser;
import com.hr.sortlistview.CityListAdapter;
import com.hr.sortlistview.ClearEditText;
import com.hr.sortlistview.CityComparator;
import com.hr.sortlistview.SideBar;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityListActivity extends BaseActivity{
	Context context;
	private Button leftButton;
	private TextView titleText,hintText;
	protected int pageIndex;
	boolean hasLocalData;
	private ClearEditText filterEdit;
	private CharacterParser characterParser;
	/**
	 * Sorted top-level cities; this is the list shown while the search box is empty.
	 */
	private List<City> sortedCities;
	/**
	 * Sorted copy of every loaded city, at any level; filterCities searches this one.
	 */
	private List<City> allCitiesSorted;
	private CityComparator pinyinComparator;
	CityListAdapter cityAdapter;
	protected ArrayList<City> hotCities = new ArrayList<City>();
	protected ArrayList<City> topLevelCities = new ArrayList<City>();
	protected ArrayList<City> allCities = new ArrayList<City>();
	private ProgressDialog progressDialog;
	View headerView;
	private Button currentCityButton,locationCityButton;
	ListView cityListView;
	private GridView hotCityGrid;
	LinearLayout loadingLayout;
	private TextView loadingHintText;
	protected boolean isLoading;
	/**
	 * Initialised to false; while false, onCreate skips the FinalDb branch and loadData reads the
	 * bundled city JSON instead.
	 */
	boolean useLocalCache = false;
	private ImageView backButton;
	private static int sInstanceCount = 0;
	private TextView dialogText;
	private SideBar sideBar;
	FinalDb database;
	protected static final String TAG = "CityListActivity";
	protected static final int REQUEST_CODE_400 = 400;
	protected static final int REQUEST_CODE_401 = 401;
	protected static final int REQUEST_CODE_500 = 500;
	protected static final int REQUEST_CODE_501 = 501;
	Handler handler = new CityListHandler(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_city);
		ActivityStack.getInstance().push(this);
		context = this;
		initViews3();
		if(useLocalCache){
			database = FinalDb.create(this);
			ArrayList<City> dbCityList =(ArrayList<City>) database.findAll(City.class);
			for (City city : dbCityList) {
				// On the database path a city is hot when ishort is 1 alone, whereas loadData also
				// requires level 2.
				if(city.getIshort()==1){
					hotCities.add(city);
				}
				if(city.getLevel()==2){
					topLevelCities.add(city);
				}
			}
			// An empty table is cleared and refetched from the server rather than shown.
			if (dbCityList.size()>0) {
				allCities.addAll(dbCityList);
				hasLocalData = true;
				Message msg=new Message();
				msg.what=2;
				handler.sendMessage(msg);
			}else {
				hasLocalData = false;
				database.deleteAll(City.class);
				requestCityList();
			}
		}else {
			Message msg=new Message();
			msg.what=2;
			handler.sendMessage(msg);
		}
	}
	private void initViews3() {
		initTitleBar();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new CityComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialogText = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialogText);
		// Kept hidden until loadData has bound the list, so no letter can be touched before there
		// are rows to jump to.
		sideBar.setVisibility(View.GONE);
		sideBar.setOnTouchingLetterChangedListener(new CityListSideBarListener(this));
		
		cityListView = (ListView) findViewById(R.id.country_lvcountry);
		cityListView.setOnItemClickListener(new CityListSearchItemClickListener(this));
		// The header is added here, before loadData calls setAdapter, because older ListView
		// versions reject addHeaderView once an adapter is set.
		initHeader();
		cityListView.setOnScrollListener(new CityListScrollListener(this));
	}
	protected void saveCityChoice(String cityName,String cityId,String provinceId,String areaId){
		PrefsUtil.put("changecity", cityName);
		PrefsUtil.put("cityid", cityId);
		PrefsUtil.put("provinceid", provinceId);
		PrefsUtil.put("areaid", areaId);
		// Result code 200 tells the caller a city was chosen; the four values stay in PrefsUtil
		// for later reads.
		setResult(200);
		finish();
	}
	
	private void initHeader(){
		headerView = this.getLayoutInflater().inflate(R.layout.city_header, null);
		currentCityButton = (Button) headerView.findViewById(R.id.currentcity);
		if(PrefsUtil.get("changecity", "")!=null){
			currentCityButton.setText(PrefsUtil.get("changecity", ""));
		}
		locationCityButton = (Button) headerView.findViewById(R.id.locationcity);
		// An empty stored location shows 未知 instead of a blank button.
		locationCityButton.setText(PrefsUtil.get("locationcity", "").equals("")?"未知":PrefsUtil.get("locationcity", ""));
		
		hotCityGrid = (GridView) headerView.findViewById(R.id.hotcity);
		hotCityGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		hotCityGrid.setOnItemClickListener(new CityListItemClickListener(this));
		
		filterEdit = (ClearEditText) headerView.findViewById(R.id.filter_edit);
		filterEdit.addTextChangedListener(new CityListSearchWatcher(this));
		cityListView.addHeaderView(headerView);
	}
	@Override
	public void loadData(){
		super.loadData();
		// Each call appends to hotCities, topLevelCities and allCities, so it expects to run once
		// per activity; with useLocalCache set, the lists already hold the database rows.
		if(!useLocalCache){
			try {
				JSONObject 	cityJson = AppUtils.loadCityJson(context);
				if (cityJson!=null) {
					JSONArray cityArray = cityJson.getJSONArray("cityList");
					City city;
					for (int i = 0; i < cityArray.length(); i++) {
						JSONObject object = cityArray.getJSONObject(i);
						city=new City(object);
						// A JSON city counts as hot only if ishort is 1 and it is level 2; every
						// parsed city goes into allCities, and level-2 ones also go into
						// topLevelCities.
						if (city.getIshort()==1&&city.getLevel()==2) {
							hotCities.add(city);
						}
						if (city.getLevel()==2) {
							topLevelCities.add(city);
						}
						allCities.add(city);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		hotCityGrid.setAdapter(new CityAdapter(this, hotCities));
		// sortCityList rewrites sortLetters on the same City objects, so the source lists and both
		// sorted lists all see the normalised letters.
		sortedCities = sortCityList(topLevelCities);
		allCitiesSorted = sortCityList(allCities);
		Collections.sort(sortedCities, pinyinComparator);
		Collections.sort(allCitiesSorted, pinyinComparator);
		cityAdapter = new CityListAdapter(this,sortedCities);
		cityListView.setAdapter(cityAdapter);
		sideBar.setVisibility(View.VISIBLE);
	}
	public void goHome(View view){
		finish();
	}
	private void initTitleBar(){
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		titleText = (TextView) findViewById(R.id.title_name);
		backButton.setVisibility(View.VISIBLE);
		titleText.setText("城市选择");
		backButton.setOnClickListener(new CityListBackListener(this));
	}
	
	/**
	 * Copies the references into a new list and normalises each city's sortLetters in place: "b"
	 * becomes "B", while "ab" or "1" becomes "#". getSortLetters must not return null.
	 */
	private List<City> sortCityList(ArrayList<City> cityList){
		List<City> sortList = new ArrayList<City>();
		for (int i = 0; i < cityList.size(); i++) {
			City city = new City();
			city = cityList.get(i);
			String pinyin = city.getSortLetters();
			String sortString = pinyin.toUpperCase();
			// anything that is not a single letter A-Z is grouped under "#"
			if(sortString.matches("[A-Z]")){
				city.setSortLetters(sortString.toUpperCase());
			}else{
				city.setSortLetters("#");
			}
			sortList.add(city);
		}
		return sortList;
	}
	
	void filterCities(String filterString){
		List<City> filterList = new ArrayList<City>();
		// An empty query reuses sortedCities itself, so the sort below reorders that list in place
		// and only top-level cities show; a non-empty query searches every level.
		if (TextUtils.isEmpty(filterString)) {
			filterList = sortedCities;
		}else{
			filterList.clear();
			for(City city:allCitiesSorted){
				String name = city.getCityName();
				// A city matches when its name contains the text anywhere, or when the string
				// characterParser.getSelling returns for the name starts with it.
				if(name.indexOf(filterString.toString()) != -1|| characterParser.getSelling(name).startsWith(filterString.toString())){
					filterList.add(city);
				}
			}
		}
		Collections.sort(filterList, pinyinComparator);
		// updateList hands the new list to the adapter, and notifyDataSetChanged then redraws the
		// rows.
		cityAdapter.updateList(filterList);
		cityAdapter.notifyDataSetChanged();
	}
	
	
	
	void requestCityList(){
		Message msg=new Message();
		msg.what=1;
		if(!NetworkUtil.isNetworkAvailable(getApplicationContext())){
			msg.what=0;
		}else {
			// With a network, the request carries calltype=2, and the callback is given msg preset
			// to what=1.
			RequestParams requestParams = new RequestParams();
			requestParams.put("calltype", "2");
			RestClient.post(ApiConstants.getCityListApi , requestParams , new CityListResponseCallback(this, msg));
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Each onResume is paired with the MobclickAgent.onPause call in onPause.
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		
	}
}

/*
 * Collects a contact name, mobile number, detail address and a service location chosen from a map
 * POI search, then posts them as a new address or as an update to the Address passed in the
 * launching intent. searchPoi runs a keyword search for the service-address text within the saved
 * city, and results go to poiSearchListener. loadData binds poiList to the list, and tapping a row
 * sets selectedPoi and copies its address into the field. The sure button runs validateInput
 * first, then chooses add or update by whether an Address extra was supplied.
 */
package com.hr.activity.personal.nailart;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.loopj.android.http.RequestParams;
import com.hr.adapter.PoiAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.personaltailor.Address;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 添加地址
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Intent extra key. When it carries a serialized Address, the screen edits that address
	 * instead of creating a new one.
	 */
	public static final String EXTRA_UPDATE_ADDRESS = "updateAddress";
	private ImageView backButton;
	private EditText nameEdit, phoneEdit, detailAddressEdit, serverAddressEdit;
	private TextView sureButton;
	private Context context;
	private TextView titleText;

	private Address address;// 更新的地址

	private ListView listView;
	private PoiAdapter adapter;
	// 存储poi信息列表
	protected List<PoiInfo> poiList = new ArrayList<PoiInfo>();

	Handler handler = new AddAddressHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addaddress);
		ActivityStack.getInstance().push(this);
		context = this;

		initViews();

		// A null result means add mode. Otherwise the fields are prefilled and the title switches
		// to the edit wording.
		address = (Address) getIntent().getSerializableExtra(EXTRA_UPDATE_ADDRESS);
		if (address != null) {
			// 把当前地址信息显示出来
			nameEdit.setText(address.getRealname());
			// Moves the cursor to the end of the prefilled name. getRealname must be non-null
			// here, or length() throws.
			nameEdit.setSelection(address.getRealname().length());
			phoneEdit.setText(address.getMobile());
			detailAddressEdit.setText(address.getAddress());
			serverAddressEdit.setText(address.getServerAddress());
			titleText.setText("修改地址");
			// Seeds selectedPoi from the stored address so validateInput passes without a new
			// pick. location is set only when both coordinates are non-blank, e.g. lat "1.5" and
			// lon "2.5" give LatLng(1.5, 2.5), latitude first. Non-numeric text makes parseDouble
			// throw.
			selectedPoi = new PoiInfo();
			selectedPoi.address = address.getServerAddress();
			if (StringUtils.isNotBlank(address.getLon()) && StringUtils.isNotBlank(address.getLat())) {
				LatLng p = new LatLng(Double.parseDouble(address.getLat()), Double.parseDouble(address.getLon()));
				selectedPoi.location = p;
			}
		}

		// Creates poiSearch, which searchPoi checks for null and onDestroy calls unconditionally.
		initPoiSearch();
	}

	/**
	 * Null until a list row is tapped or an existing address seeds it. validateInput requires it
	 * to be non-null.
	 */
	private PoiInfo selectedPoi;// 当前选中的地理位置信息

	private PoiSearch poiSearch;
	OnGetPoiSearchResultListener poiSearchListener = new PoiSearchListener(this);

	private void initPoiSearch() {
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
	}

	@Override
	public void initViews() {
		super.initViews();
		initTitleBar();
		nameEdit = (EditText) findViewById(R.id.username);
		phoneEdit = (EditText) findViewById(R.id.tel);
		detailAddressEdit = (EditText) findViewById(R.id.adr);
		serverAddressEdit = (EditText) findViewById(R.id.server_adr);
		listView = (ListView) findViewById(R.id.listview);
		serverAddressEdit.addTextChangedListener(new ServerAddressWatcher(this));
		listView.setOnItemClickListener(this);
	}

	private void initTitleBar() {
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("添加地址");
		sureButton = (TextView) findViewById(R.id.sure);
		sureButton.setVisibility(View.VISIBLE);
		sureButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.sure:
			if (validateInput()) {
				if (address == null) {
					addAddress();
				} else {
					updateAddress();
				}

			}
			break;
		default:
			break;
		}
	}

	private void updateAddress() {
		// what stays 1 when online and becomes 0 when offline. Offline, nothing is posted and msg
		// goes no further in this method.
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", PrefsUtil.getString("userid", "0"));
			params.put("id", address.getId() + "");
			params.put("mobile", phoneEdit.getText().toString());
			params.put("address", detailAddressEdit.getText().toString());
			params.put("realname", nameEdit.getText().toString());
			// Uses the picked POI's coordinates only when it has a location. A POI seeded from an
			// address with blank coordinates falls through to the stored values.
			if (selectedPoi != null && selectedPoi.location != null) {
				params.put("location", selectedPoi.address);
				params.put("longitude", selectedPoi.location.longitude + "");
				params.put("latitude", selectedPoi.location.latitude + "");
			} else {
				// 没有选中位置的坐标时，使用原地址中的经纬度
				params.put("location", address.getServerAddress());
				params.put("longitude", address.getLon());
				params.put("latitude", address.getLat());
			}
			RestClient.post("u_updateAddress", params, new AddAddressCallback(this, msg));
		}

	}

	/**
	 * Checks name, phone, detail address and service address in that order and stops at the first
	 * failure, showing one toast and returning false. The phone must be non-empty and pass
	 * AppUtils.isMobileNumber. The service address needs both text and a non-null selectedPoi, so
	 * text typed without picking a row is rejected.
	 */
	private boolean validateInput() {
		if (nameEdit.getText().toString().length() > 0) {
			if (phoneEdit.getText().toString().length() > 0 && AppUtils.isMobileNumber(phoneEdit.getText().toString())) {
				if (AppUtils.isMobileNumber(phoneEdit.getText().toString())) {
					if (detailAddressEdit.getText().toString().length() > 0) {
						if (serverAddressEdit.getText().toString().length() > 0 && selectedPoi != null) {
							return true;
						} else {
							AppUtils.showToast(context, "请输入服务地址！");
						}
					} else {
						AppUtils.showToast(context, "请输入详细地址！");
					}
				} else {
					AppUtils.showToast(context, "请输入正确手机号格式！");
				}
			} else {
				AppUtils.showToast(context, "请输入正确的服务电话！");
			}
		} else {
			AppUtils.showToast(context, "请输入用户名！");
		}
		return false;
	}

	public void addAddress() {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", PrefsUtil.getString("userid", "0"));
			params.put("mobile", phoneEdit.getText().toString());
			params.put("address", detailAddressEdit.getText().toString());
			params.put("realname", nameEdit.getText().toString());
			// When called from the sure button, validateInput has already required selectedPoi to
			// be non-null.
			if (selectedPoi != null) {
				params.put("location", selectedPoi.address);
				params.put("longitude", selectedPoi.location.longitude + "");
				params.put("latitude", selectedPoi.location.latitude + "");
			}
			RestClient.post("u_addAddress", params, new AddressSaveCallback(this, msg));
		}
	}

	/**
	 * 搜索POI信息
	 */
	public void searchPoi() {
		if (poiSearch != null) {
			// Searches the city saved under "changecity" (empty if unset) for the current field
			// text at page pageNum. Results arrive asynchronously at poiSearchListener.
			poiSearch.searchInCity((new PoiCitySearchOption()).city(PrefsUtil.getString("changecity", "")).keyword(serverAddressEdit.getText().toString()).pageNum(pageNum));
		}
	}

	/**
	 * Zero-based page index for searchPoi. Only goToNextPage changes it in this code.
	 */
	int pageNum = 0;

	/**
	 * Advances one page and reruns the same city and keyword search.
	 */
	public void goToNextPage(View v) {

		pageNum++;
		searchPoi();
	}

	// 释放POI检索
	@Override
	protected void onDestroy() {

		poiSearch.destroy();

		super.onDestroy();
	}

	@Override
	public void loadData() {
		// Creates the adapter over poiList once and afterwards only notifies it. New results show
		// only if poiList is changed in place rather than replaced.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		} else {
			adapter = new PoiAdapter(this, poiList);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads through adapter, which exists whenever rows are visible because loadData created
		// it.
		selectedPoi = (PoiInfo) adapter.getItem(position);
		serverAddressEdit.setText(selectedPoi.address);
		adapter.setSelectedPosition(position);
	}
}

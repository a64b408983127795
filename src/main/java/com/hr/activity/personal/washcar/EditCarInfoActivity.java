/*
 * Lets the user view, pick and save the details of a car: brand and model, body colour, plate
 * region and plate number. onCreate reads the saved CarInfo rows and any cached "car_type" row
 * from a local FinalDb. With no cached row it asks the server for the brand list; with one it
 * posts message 1000 to dataHandler. loadData then takes brands from brandCache, binds the saved
 * cars and fills the form from the first car. Each field tap sets selectMode before building a
 * CarPickerPopup, whose constructor reads selectMode to choose its layout; the brand picker groups
 * brands under letter headers and uses a side bar to jump between them through letterIndexMap.
 */
package com.hr.activity.personal.washcar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.adapter.CarListAdapter;
import com.hr.adapter.CarModelAdapter;
import com.hr.base.BaseActivity;
import com.hr.data.CarsBrandListModel;
import com.hr.entity.CarInfo;
import com.hr.entity.DataBase;
import com.hr.entity.personaltailor.CarsBrand;
import com.hr.net.RestClient;
import com.hr.sortlistview.SideBar;
import com.hr.util.AppUtils;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.loopj.android.http.RequestParams;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.json.JSONObject;

/**
 * @ClassName EditCarInfoActivity
 * @Description 车辆信息编辑页面
 */
public class EditCarInfoActivity extends BaseActivity implements OnClickListener,
		AdapterView.OnItemClickListener {
	/*
	 * define controls
	 */
	private ImageView backButton;
	private TextView titleText;
	private TextView rightButton;

	private LinearLayout chooseCarTypeLayout;// 车型
	private LinearLayout chooseCarColorLayout;// 车身颜色
	/**
	 * Replaced with a new popup on every field tap; its constructor depends on selectMode having
	 * been set first.
	 */
	CarPickerPopup popupWindow;
	EditText plateEdit;// 车牌号
	TextView carTypeText;
	public ListView carTypeListView;


	TextView addressText;
	TextView colorText;

	private SideBar letterListView;// A-Z listview
	private Handler handler;
	private OverlayHideTask hideOverlayTask;
	private TextView overlayText;

	/*
	 * define variables
	 */
	Handler dataHandler = new EditCarInfoHandler(this);
	FinalDb db;// 本地数据库
	CarModelAdapter carModelAdapter;// 车辆类型adapter
	CarListAdapter carInfoAdapter;// 爱车车辆列表adapter
	public BrandAdapter brandAdapter;// 车辆品牌adapter


	public TextView cancelText;
	protected CarsBrandListModel brandCache;
	ArrayList<CarsBrand> brands = new ArrayList<CarsBrand>();
	ArrayList<String> carNames = new ArrayList<String>();
	/**
	 * Must be set before a CarPickerPopup is built, because the constructor picks its layout from
	 * this value; any other value leaves the popup without content.
	 */
	private int selectMode = 0;// 1.车身颜色 2.车型 3.车牌归属地
	/**
	 * Maps each brand first letter to the list position where that letter's group begins.
	 * BrandAdapter's constructor fills it and LetterChangeListener reads it.
	 */
	private HashMap<String, Integer> letterIndexMap = new HashMap<String, Integer>();
	public String TAG = "EditCarInfoActivity";
	ArrayList<DataBase> dataBases = new ArrayList<DataBase>();
	/**
	 * Loaded once in onCreate and shared with CarListAdapter, isCarExists and fillCarInfo.
	 */
	ArrayList<CarInfo> carInfos;// 存放车辆信息的集合

	LinearLayout loadingLayout;// 进度条所在布局
	LinearLayout carListLayout;// 车品牌层
	LinearLayout carLayout;// 车型层
	/**
	 * Starts as the saved-car list in the activity layout. initCarListViews points it at the
	 * popup's brand list, which BrandItemClickListener then reads items from.
	 */
	public ListView listView;
	/**
	 * Set in onCreate from whether a "car_type" row exists, and chooses which branch loadData
	 * takes.
	 */
	private boolean hasCache;

	/** 品牌首字母 */
	private String[] provinceNames;

	private View.OnClickListener itemClickListener = new CarInfoDismissListener(this);

	private Animation slideRightIn;
	private Animation slideRightOut;
	private Animation slideLeftIn;
	private Animation slideLeftOut;
	protected Object tag;
	protected JSONObject jsonData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_car_info);

		initViews();
		initAnimations();
		// The database must be open before the two queries below, and saveCarInfo later writes
		// through the same instance.
		db = FinalDb.create(this, "afinal.db");

		carInfos = (ArrayList<CarInfo>) db.findAll(CarInfo.class);
		dataBases = (ArrayList<DataBase>) db.findAllByWhere(DataBase.class, " key=\"car_type\"");
		// No cached brand list: the brands come from the network. The delete matches only the rows
		// the query just found none of.
		if (dataBases.size() <= 0) {
			hasCache = false;
			db.deleteByWhere(DataBase.class, " key=\"car_type\"");
			loadCarBrands();
		} else {
			// Cached brand list: no request is made; message 1000 is handed to dataHandler
			// instead.
			hasCache = true;
			Message message = new Message();
			message.what = 1000;
			dataHandler.sendMessage(message);
		}
	}

	// 初始化动画
	private void initAnimations() {
		slideLeftOut = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
		slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
		slideRightOut = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
		slideRightIn = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
	}

	@Override
	public void initViews() {
		// 初始化标题
		initTitleBar();
		// 所有布局
		loadingLayout = (LinearLayout) this.findViewById(R.id.theme_loading_layout);
		plateEdit = (EditText) this.findViewById(R.id.editText1);
		listView = (ListView) this.findViewById(R.id.listView);
		// 监听输入变化
		plateEdit.addTextChangedListener(new UpperCaseTextWatcher(this));
		// 设置其他监听
		addressText = (TextView) this.findViewById(R.id.simple);
		addressText.setOnClickListener(this);
		carTypeText = (TextView) this.findViewById(R.id.edt_cartype);
		colorText = (TextView) this.findViewById(R.id.tv_color);
		chooseCarTypeLayout = (LinearLayout) this.findViewById(R.id.choose_car_type);
		chooseCarTypeLayout.setOnClickListener(this);
		chooseCarColorLayout = (LinearLayout) this.findViewById(R.id.choose_car_color);
		chooseCarColorLayout.setOnClickListener(this);
		// 所有字符键值
		letterIndexMap = new HashMap<String, Integer>();
		handler = new Handler();
		hideOverlayTask = new OverlayHideTask();
		listView.setOnItemClickListener(this);
		// 删除长按监听
		listView.setOnItemLongClickListener(new CarInfoLongClickListener(this));
		super.initViews();
	}



	/**
	 * The position passed in goes to CarInfoDeleteListener, which runs only if the user confirms;
	 * cancelling goes through CarInfoDialogCancelListener.
	 */
	final void showDeleteDialog(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确定删除？");
		builder.setTitle("提示");
		builder.setPositiveButton("确定",
				new CarInfoDeleteListener(
						this, position));

		builder.setNegativeButton("取消",new CarInfoDialogCancelListener(this)
		);
		builder.create().show();
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		titleText = (TextView) this.findViewById(R.id.title_name);
		titleText.setText("车俩信息");
		backButton = (ImageView) this.findViewById(R.id.gohome_btn);
		backButton.setOnClickListener(new CarInfoBackListener(this));

		rightButton = (TextView) this.findViewById(R.id.list_type_text);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("确定");
		// The confirm button hands off to CarInfoSaveListener, which can call checkInput and
		// saveCarInfo on this activity.
		rightButton.setOnClickListener(new CarInfoSaveListener(this));

	}

	/**
	 * 保存车俩信息
	 */
	protected void saveCarInfo() {

		// Only adds a record when no saved car has the same region and number. The values are read
		// straight from the on-screen fields, so whatever the form shows at that moment is what
		// gets stored.
		if (!isCarExists()) {
			CarInfo carInfo = new CarInfo();
			carInfo.setCarType(carTypeText.getText().toString());
			carInfo.setCaraddress(addressText.getText().toString());
			carInfo.setCarnumber(plateEdit.getText().toString());
			carInfo.setCarColor(colorText.getText().toString());
			if (db != null) {
				db.save(carInfo);
			}
		}
	}

	private boolean isCarExists() {
		boolean isExist = false;
		// Each saved car's region plus number is compared with the form's region plus plate text.
		// For example, saved "X" and "123" match a form showing "X" and "123". Records with a null
		// number are skipped.
		for (int i = 0; i < carInfos.size(); i++) {
			if (carInfos.get(i).getCarnumber() != null) {
				if ((carInfos.get(i).getCaraddress() + carInfos.get(i).getCarnumber())
						.equals(addressText.getText().toString()
								+ plateEdit.getText().toString())) {// 判断车牌是否已存在
					isExist = true;
					break;
				}
			}
		}
		return isExist;
	}

	/**
	 * 检测输入数据的合法性
	 */
	protected boolean checkInput() {
		// Checks car type, then plate, then colour, and toasts about the first empty one only. The
		// region field is not checked here.
		if (carTypeText.getText().toString().length() > 0) {
			if (plateEdit.getText().toString().length() > 0) {
				if (colorText.getText().toString().length() > 0) {
					return true;
				} else {
					AppUtils.showToast(this, "请填写车颜色！");
				}
			} else {
				AppUtils.showToast(this, "请填写车牌号！");
			}
		} else {
			AppUtils.showToast(this, "请选择车品牌型号！");
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// Each case sets selectMode before constructing the popup, because the constructor reads
		// it. The keyboard is hidden so it does not cover the popup, which is anchored at the
		// bottom.
		case R.id.simple:
			selectMode = 3;
			AppUtils.hideKeyboard(EditCarInfoActivity.this);
			popupWindow = new CarPickerPopup(EditCarInfoActivity.this);
			popupWindow.showAtLocation((View) this.findViewById(R.id.simple), Gravity.BOTTOM, 0, 0);
			break;

		case R.id.choose_car_type:
			selectMode = 2;
			AppUtils.hideKeyboard(EditCarInfoActivity.this);
			popupWindow = new CarPickerPopup(EditCarInfoActivity.this);
			popupWindow.showAtLocation((View) this.findViewById(R.id.choose_car_type), Gravity.BOTTOM, 0, 0);
			break;
		case R.id.choose_car_color:
			selectMode = 1;
			AppUtils.hideKeyboard(EditCarInfoActivity.this);
			popupWindow = new CarPickerPopup(EditCarInfoActivity.this);
			popupWindow.showAtLocation((View) this.findViewById(R.id.choose_car_color),
					Gravity.BOTTOM, 0, 0);
			break;
		}
	}

	/**
	 * 初始化弹出列表
	 */
	public void initSelectCarView(View parentview) {

		// The brand picker's cancel label is set to "取消" here; choosing a brand that has models
		// changes it to "返回".
		cancelText = (TextView) parentview.findViewById(R.id.cancle);
		cancelText.setText("取消");
		// 初始化数据
		initCarListViews(parentview);
		cancelText.setOnClickListener(new CarInfoEditToggleListener(this));
	}

	public void initSelectBelongView(View parentview) {

		cancelText = (TextView) parentview.findViewById(R.id.cancle);
		cancelText.setText("取消");
		cancelText.setOnClickListener(new CarInfoDialogDismissListener(this));
		// Region choices come from the simpleprovince string array. ValueItemClickListener
		// receives the same array, so it can turn a tapped position back into the value shown.
		String[] belongs = getResources().getStringArray(R.array.simpleprovince);
		GridView belongGridView = (GridView) parentview.findViewById(R.id.gridview);
		belongGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		belongGridView.setAdapter(new StringArrayAdapter(belongs));
		belongGridView.setOnItemClickListener(
				new ValueItemClickListener(
						this, belongs));

	}

	public void initSelectColorView(View parentview) {
		cancelText = (TextView) parentview.findViewById(R.id.cancle);
		cancelText.setText("取消");
		cancelText.setOnClickListener(new PopupCloseClickListener(this));
		// The colour list and PositionItemClickListener share one array, so a tapped position maps
		// to the colour string that was shown.
		String[] color = getResources().getStringArray(R.array.carcolors);
		ListView colorlist = (ListView) parentview.findViewById(R.id.gridview);
		colorlist.setSelector(new ColorDrawable(Color.TRANSPARENT));
		colorlist.setAdapter(new StringArrayAdapter(color));
		colorlist.setOnItemClickListener(
				new PositionItemClickListener(
						this, color));
	}

	private void initCarListViews(View parentview) {
		listView = (ListView) parentview.findViewById(R.id.car_listview);
		carTypeListView = (ListView) parentview.findViewById(R.id.car_type_list);
		letterListView = (SideBar) parentview.findViewById(R.id.cityLetterListView);
		letterListView.setOnTouchingLetterChangedListener(new LetterChangeListener());
		// The adapter is built from the current brands list each time the picker opens. Its
		// constructor also rebuilds letterIndexMap and provinceNames.
		brandAdapter = new BrandAdapter(this, brands);
		listView.setAdapter(brandAdapter);
		// 点击品牌
		listView.setOnItemClickListener(new BrandItemClickListener());
		overlayText = (TextView) parentview.findViewById(R.id.overlay);
		carListLayout = (LinearLayout) parentview.findViewById(R.id.carlist_layout);
		carLayout = (LinearLayout) parentview.findViewById(R.id.car_layout);
		// The picker always opens on the brand layer; the model layer stays hidden until a brand
		// with models is tapped.
		carLayout.setVisibility(View.GONE);
		carListLayout.setVisibility(View.VISIBLE);
		carTypeListView.setOnItemClickListener(new CarModelItemClickListener(this));
	}

	/**
	 * 查询车品牌车型
	 */
	public void loadCarBrands() {
		Message msg = new Message();
		// Defaults to 1 for the network case. Without a connection it becomes 0 and goes straight
		// to dataHandler. With a connection, msg is handed to CarInfoResponseHandler along with
		// the activity.
		msg.what = 1;

		boolean connected = NetworkUtil.isNetworkAvailable(getApplicationContext());
		if (!connected) {
			msg.what = 0;
			dataHandler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			RestClient.post("personaltailor/dicCarsList", params, new CarInfoResponseHandler(
					this, msg));
		};
	}

	/**
	 * 展示车品牌型号
	 * 
	 * @param index
	 */
	public void showBrandModels(int index) {
		// index must be a valid position in brands; the model list for that brand feeds
		// CarModelAdapter.
		carModelAdapter = new CarModelAdapter(this, brands.get(index).getModellist());
		carTypeListView.setAdapter(carModelAdapter);
	}

	/**
	 * 返回车品牌列表
	 */
	void showBrandList() {
		brandAdapter.notifyDataSetChanged();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.hr.base.BaseActivity#loadData()
	 */
	@Override
	public void loadData() {
		// 车型
		if (!hasCache) {// 取最新
			// On the fresh path brandCache is expected to have been filled by the response handler
			// before loadData runs. A null value, as with no network, leaves brands unchanged and
			// caches nothing.
			if (brandCache != null) {
				brands = brandCache.data;
				if (brandAdapter != null)
					brandAdapter.notifyDataSetChanged();
				// SaveCarTypeRunnable runs on a new thread, so its work stays off the UI thread.
				new Thread(new SaveCarTypeRunnable(this)).start();
			}
		} else {
			// On the cached path, the first "car_type" row's data text is parsed into a
			// CarsBrandListModel. If there are no rows, brandCache keeps its earlier value.
			if (dataBases != null && dataBases.size() > 0 && dataBases.get(0) != null) {
				Logger.logTestInfo(TAG,"缓存数据" + dataBases.get(0).getData());
				brandCache = JsonUtils.deserializeAsObject(
						dataBases.get(0).getData(), CarsBrandListModel.class);
				Logger.logTestInfo(TAG,brandCache.toString());
			}
			if (brandCache != null) {
				brands = brandCache.data;
				if (brandAdapter != null)
					brandAdapter.notifyDataSetChanged();
			}
		}

		// 初始化车俩信息
		if (carInfoAdapter != null) {
			carInfoAdapter.notifyDataSetChanged();
		} else {
			carInfoAdapter = new CarListAdapter(this, carInfos);
			listView.setAdapter(carInfoAdapter);
		}
		// With at least one saved car, the form shows the first one by default; with none, the
		// fields stay as they are.
		if (carInfos.size() > 0) {// 默认车俩信息第一条
			fillCarInfo(0);
		}
	}

	/**
	 * 
	 * @param position
	 *            车俩信息的位置
	 */
	private void fillCarInfo(int position) {
		// position must be within carInfos. All four form fields are overwritten from that record.
		carTypeText.setText(carInfos.get(position).getCarType());
		colorText.setText(carInfos.get(position).getCarColor());
		addressText.setText(carInfos.get(position).getCaraddress());
		plateEdit.setText(carInfos.get(position).getCarnumber());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget
	 * .AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> listView, View itemContent, int position, long rowID) {
		// Fills the form from the tapped car, then lets the adapter mark that row as selected.
		fillCarInfo(position);
		carInfoAdapter.setSelectedPosition(position);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 品牌列表
	class BrandAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<CarsBrand> brands;

		public BrandAdapter(Context content, List<CarsBrand> originBrands) {
			inflater = LayoutInflater.from(content);
			this.brands = originBrands;
			// The array is sized to the brand count. Only positions where the first letter changes
			// get a letter; the rest stay null. For example, first letters A, A, B give
			// letterIndexMap {A→0, B→2} and provinceNames [A, null, B]. If a letter appears again
			// later in the list, its map entry moves to the later position.
			provinceNames = new String[this.brands.size()];
			for (int i = 0; i < originBrands.size(); i++) {
				String currentLetter = this.brands.get(i).getFirstchar();
				String previewLetter = (i - 1) >= 0 ? this.brands
						.get(i - 1).getFirstchar() : " ";
				if (!(previewLetter.equals(currentLetter))) {
					String tag = this.brands.get(i).getFirstchar();
					letterIndexMap.put(tag, i);
					provinceNames[i] = tag;
				}
			}
		}

		@Override
		public int getCount() {
			return brands.size();
		}

		@Override
		public Object getItem(int position) {
			return brands.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BrandViewHolder holder = null;

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.car_type, null);
				holder = new BrandViewHolder();
				holder.firstCharText = (TextView) convertView.findViewById(R.id.alpha);
				holder.nameText = (TextView) convertView.findViewById(R.id.name);
				convertView.setTag(holder);
			} else {
				holder = (BrandViewHolder) convertView.getTag();
			}

			holder.nameText.setText(brands.get(position).getBrand());

			// A row shows its letter header only when its first letter differs from the previous
			// row's. Row 0 is compared with " ", so it shows a header unless its letter is a
			// space.
			String currentLetter = brands.get(position).getFirstchar();
			String previewLetter = (position - 1) >= 0 ? brands.get(position - 1).getFirstchar()
					: " ";

			if (!(previewLetter.equals(currentLetter))) {
				holder.firstCharText.setVisibility(View.VISIBLE);
				holder.firstCharText.setText(currentLetter);
			} else {
				holder.firstCharText.setVisibility(View.GONE);
			}

			return convertView;
		}

		private class BrandViewHolder {
			TextView firstCharText;
			TextView nameText;

		}

	}

	// 车品牌
	class BrandItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			CarsBrand brand = (CarsBrand) listView.getAdapter().getItem(position);
			Toast.makeText(EditCarInfoActivity.this, brand.getBrand(), Toast.LENGTH_SHORT).show();
			brandAdapter.notifyDataSetChanged();
			carTypeText.setText(brand.getBrand());
			// Only a brand with a non-empty model list switches to the model layer. The brand name
			// is written to the form either way.
			if (brands.get(position).getModellist().size() > 0) {
				cancelText.setText("返回");
				carLayout.setVisibility(View.VISIBLE);
				carListLayout.setVisibility(View.GONE);
				showBrandModels(position);
			}
		}
	}

	// 字母表
	class LetterChangeListener implements SideBar.OnTouchingLetterChangedListener {

		@Override
		public void onTouchingLetterChanged(String s) {
			// Letters with no brand group are ignored. A stored position always has a non-null
			// provinceNames entry, because the constructor sets both together.
			if (letterIndexMap.get(s) != null) {
				int position = letterIndexMap.get(s);
				listView.setSelection(position);
				overlayText.setText(provinceNames[position]);
				overlayText.setVisibility(View.VISIBLE);
				// Removing the pending hide before posting a new one restarts the 1500 ms timer on
				// every letter change, so the overlay hides 1.5 s after the last touch.
				handler.removeCallbacks(hideOverlayTask);
				handler.postDelayed(hideOverlayTask, 1500);
			}
		}
	}

	private class OverlayHideTask implements Runnable {
		@Override
		public void run() {
			overlayText.setVisibility(View.GONE);
		}
	}

	// 字符串列表
	class StringArrayAdapter extends BaseAdapter {

		/**
		 * Holds the array passed in, which getCount, getItem and getView all read from.
		 */
		String[] items = null;

		StringArrayAdapter(String[] data) {
			super();
			this.items = data;
		}

		@Override
		public int getCount() {
			return this.items.length;
		}

		@Override
		public Object getItem(int position) {
			return this.items[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			if (convertView == null) {
				convertView = LayoutInflater.from(EditCarInfoActivity.this).inflate(
						R.layout.park_place_item, null);

				holder = new ViewHolder();

				holder.textView = (TextView) convertView.findViewById(R.id.address);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.textView.setText((String) getItem(position));
			return convertView;
		}

		private class ViewHolder {
			public TextView textView;
		}
	}

	// 弹出框
	public class CarPickerPopup extends PopupWindow {
		private View contentView;

		public CarPickerPopup(Activity context) {
			super(context);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Service.LAYOUT_INFLATER_SERVICE);

			// The selectMode values 1, 2 and 3 choose the colour, brand and region layouts. Each
			// init method wires up its own cancel button and list.
			if (selectMode == 1) {
				contentView = inflater.inflate(R.layout.car_type_dialog_color, null);
				initSelectColorView(contentView);
			} else if (selectMode == 2) {
				contentView = inflater.inflate(R.layout.car_type_dialog, null);
				initSelectCarView(contentView);
			} else if (selectMode == 3) {
				contentView = inflater.inflate(R.layout.car_type_dialog_belong, null);
				initSelectBelongView(contentView);
			}
			this.setContentView(contentView);
			this.setWidth(LayoutParams.MATCH_PARENT);
			this.setHeight(LayoutParams.WRAP_CONTENT);
			// Focusable lets the popup take key and touch input while it is open.
			this.setFocusable(true);
			this.setAnimationStyle(R.style.AnimBottom);
			// 0xb0000000 is black with alpha 0xb0, that is 176 of 255, so the backdrop is a mostly
			// opaque dark tint.
			ColorDrawable cd = new ColorDrawable(0xb0000000);
			this.setBackgroundDrawable(cd);
		}

	}

}

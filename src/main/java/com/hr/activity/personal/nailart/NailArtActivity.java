/*
 * Main screen for one industry. It reads the industry and agent ids from the intent, stores them
 * on the application object, and posts them to personaltailor/industryIndex with a
 * NailArtResponseCallback. setupBanner fills the banner gallery from a promotion list and adds one
 * indicator dot per item. onClick ignores every tap until categoryData.data is set. Entry tiles
 * then store a tab index taken from fixed positions in the category list before opening the
 * booking or works screens. In project mode the back button is hidden, a city picker appears, and
 * the top-right icon offers to dial the industry phone.
 */
package com.hr.activity.personal.nailart;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.order.activity.LoginActivity;
import com.hr.order.activity.MyActivity;
import com.hr.activity.personal.LocationCityActivity;
import com.hr.base.BaseActivity;
import com.hr.image.IndustryModel;
import com.hr.entity.personaltailor.IndustryCategory;
import com.hr.entity.personaltailor.ProjectActivity;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.MyGallery;
import com.jalmevex.huaibei.R;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 行业主界面
 */
public class NailArtActivity extends BaseActivity implements View.OnClickListener {
	protected final static String TAG = "NailArtActivity";

	private ImageView backButton;
	private TextView titleText;

	LinearLayout indicatorContainer;

	private MyGallery banner;
	private int screenWidth;
	ImageView quickMarkButton;
	// 行业主界面数据
	IndustryModel categoryData;
	// 优惠活动列表
	List<ProjectActivity> projectList;

	DHotelApplication app;

	RelativeLayout rootLayout;
	// 加载进度
	LinearLayout loadingLayout;

	// 是否直接跳到项目界面
	private boolean isProjectMode;

	// 位置标示字符串
	private TextView cityText;
	private int bannerHeight;
	// 行业联系电话
	String telephone = "";
	private final int minCount = 0;
	private final int maxCount = 100;
	int currentPosition = 0;
	Handler handler = new NailArtHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nailart);
		ActivityStack.getInstance().push(this);
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		// Same 0.46875 width ratio as the banner items, e.g. 1080 pixels wide gives 506.
		bannerHeight = (int) (screenWidth * 0.46875);
		rootLayout = (RelativeLayout) findViewById(R.id.roor_relat);
		app = (DHotelApplication) getApplicationContext();
		Bundle extras = getIntent().getExtras();
		// extras must be non-null. getBoolean returns false and getInt returns 0 when a key is
		// absent.
		isProjectMode = extras.getBoolean("FLAGPROJECT");
		// The industry and agent ids are kept through setOrderStatus and setSortMode, and
		// loadIndustryData reads them back from there.
		app.setOrderStatus(extras.getInt("industryId"));
		app.setSortMode(extras.getInt("agentId"));
		initViews();
		// 加载行业主界面数据
		loadIndustryData();
	}

	/**
	 * 加载行业数据
	 */
	public void loadIndustryData() {
		Message msg = new Message();
		// what stays 1 when online and becomes 0 when offline. Offline, no request is posted.
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("industryId", app.getOrderStatus() + "");
			params.put("agentId", app.getSortMode() + "");
			RestClient.post("personaltailor/industryIndex", params, new NailArtResponseCallback(this, msg));
		}

	}

	@Override
	public void initViews() {
		// Must be read before initTopBar, which hides the call icon when the number is empty.
		telephone = PrefsUtil.getString("PERSONNALAGENT_TELPHONE", "");

		initTopBar();
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		findViewById(R.id.rl_nail_yuyue).setOnClickListener(this);
		findViewById(R.id.rl_nail_zupin).setOnClickListener(this);
		findViewById(R.id.rl_nail_mj).setOnClickListener(this);
		findViewById(R.id.rl_nail_szhl).setOnClickListener(this);
		findViewById(R.id.rl_nail_hzzx).setOnClickListener(this);
		indicatorContainer = (LinearLayout) findViewById(R.id.ll_focus_indicator_container);
		banner = (MyGallery) findViewById(R.id.banner_gallery);
		banner.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, bannerHeight));
		// 设置Gallery滑动、单击事件监听
		banner.setOnItemSelectedListener(new BannerPageSelectedListener(this));
		banner.setOnItemClickListener(new BannerItemClickListener(this));
	}

	private void initTopBar() {
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		titleText = (TextView) findViewById(R.id.title_name);
		quickMarkButton = (ImageView) findViewById(R.id.left_quickmark_btn);
		cityText = (TextView) findViewById(R.id.changecity);
		quickMarkButton.setVisibility(View.VISIBLE);
		// Project mode trades the back button for the city selector and shows the phone icon
		// instead of the personal-info icon.
		if (isProjectMode) {
			backButton.setVisibility(View.GONE);
			cityText.setVisibility(View.VISIBLE);
			cityText.setText(PrefsUtil.getString("personnallocationcity", ""));
			quickMarkButton.setImageResource(R.drawable.personal_toptel);
		} else {
			backButton.setVisibility(View.VISIBLE);
			quickMarkButton.setImageResource(R.drawable.top_gxxx_title);
		}
		cityText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		quickMarkButton.setOnClickListener(this);
		// 项目模式联系电话为空时，隐藏电话图标
		if (isProjectMode && telephone.length() <= 0) {
			quickMarkButton.setVisibility(View.GONE);
		}
		titleText.setText(getString(R.string.app_name));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Refreshes the city name when the user returns, e.g. from LocationCityActivity.
		cityText.setText(PrefsUtil.getString("personnallocationcity", ""));
	}

	void setupBanner(List<ProjectActivity> list) {
		GalleryAdapter adapter = new GalleryAdapter(this, list);
		banner.setAdapter(adapter);
		// A single promotion stays static. With two or more, auto-play is switched on.
		if (list.size() > 1) {
			banner.setAutoGallery(true);// 启动自动播放
		}
		banner.setFocusable(true);
		setupIndicators(list);
	}

	private void setupIndicators(List<ProjectActivity> list) {
		// One item hides the indicator row. Otherwise one dot per item is appended with an id
		// equal to its index. An empty list adds nothing and leaves the row visible.
		if (list.size() == 1) {
			indicatorContainer.setVisibility(View.GONE);
		} else {
			for (int j = 0; j < list.size(); j++) {
				ImageView imageView5 = new ImageView(this);
				imageView5.setId(j);
				imageView5.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView5.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				imageView5.setPadding(5, 5, 5, 5);
				imageView5.setImageResource(R.drawable.circle_01);
				indicatorContainer.addView(imageView5);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Every tap, back included, is ignored until category data has loaded.
		if (categoryData != null && categoryData.data != null) {
			// Runs before the switch so the tab index is stored before the target screen starts.
			// Ids it doesn't map leave the index unchanged.
			selectCategory(v.getId());
			Intent intent;
			switch (v.getId()) {
			case R.id.gohome_btn:
				finish();
				break;
			case R.id.left_quickmark_btn:
				// 项目模式下拨打联系电话
				if (isProjectMode) {
					showCallDialog();
				} else {
					// 我的
					if (!PrefsUtil.isLoggedIn()) {
						startActivity(new Intent(NailArtActivity.this, LoginActivity.class));
					} else {
						startActivity(new Intent(NailArtActivity.this, MyActivity.class).putExtra("isshowback", true));
					}
				}
				break;
			// 在线预约
			case R.id.rl_nail_yuyue:
				if (!PrefsUtil.isLoggedIn()) {// 如果没有登录，跳到登录界面
					startActivity(new Intent(NailArtActivity.this, LoginActivity.class));
				} else {
					intent = new Intent(this, OrderActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.rl_nail_szhl:
			// These four tiles open the same WorksActivity and differ only in the tab index
			// selectCategory stored.
			case R.id.rl_nail_zupin:
			case R.id.rl_nail_mj:
			case R.id.rl_nail_hzzx:
				startActivity(new Intent(NailArtActivity.this, WorksActivity.class));
				break;
			// 切换城市
			case R.id.changecity:
				intent = new Intent(NailArtActivity.this, LocationCityActivity.class);
				// Request code 0. onActivityResult reloads data only when the result code is 200.
				startActivityForResult(intent, 0);
				break;
			default:
				break;
			}
		}

	}

	private void showCallDialog() {
		callDialog = AppUtils.createCustomDialog(NailArtActivity.this, "", "是否允许拨打电话？", "取消", "拨打", new DismissDialogListener(this), new ContactDialogClickListener(
				NailArtActivity.this));

	}

	/** 联系电话对话框 **/
	Dialog callDialog;

	/**
	 * 根据点击的入口设置当前分类
	 */
	public void selectCategory(int viewId) {
		// Positions are fixed: yuyue and zupin map to 0, mj to 1, hzzx to 3 and szhl to 5. The
		// category list needs at least six entries for szhl, or get(5) throws.
		switch (viewId) {
		// 在线预约
		case R.id.rl_nail_yuyue:
			app.setTabIndex(((IndustryCategory) categoryData.data.getCategoryList().get(0)).getId());
			break;
		case R.id.rl_nail_szhl:
			app.setTabIndex(((IndustryCategory) categoryData.data.getCategoryList().get(5)).getId());
			break;
		// 租聘服务
		case R.id.rl_nail_zupin:
			app.setTabIndex(((IndustryCategory) categoryData.data.getCategoryList().get(0)).getId());
			break;
		// 美甲
		case R.id.rl_nail_mj:
			app.setTabIndex(((IndustryCategory) categoryData.data.getCategoryList().get(1)).getId());
			break;
		case R.id.rl_nail_hzzx:
			app.setTabIndex(((IndustryCategory) categoryData.data.getCategoryList().get(3)).getId());
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 200 is the result code this screen treats as a city change, and it triggers a reload of
		// the industry data.
		if (resultCode == 200) {
			loadIndustryData();
		}
	}

	/**
	 * Feeds the banner gallery with one image per promotion and repeats them so the gallery can be
	 * scrolled endlessly.
	 */
	public class GalleryAdapter extends BaseAdapter {

		private Context context;
		private List<ProjectActivity> projects;
		private FinalBitmap bitmapLoader;
		private Bitmap placeholder;

		public GalleryAdapter(Context context, List<ProjectActivity> list) {
			this.context = context;
			this.projects = list;
			bitmapLoader = FinalBitmap.create(context);
			placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.img_chat_error);
		}

		@Override
		public int getCount() {
			// A single project gives a count of 1. Any other size, including zero, reports
			// Integer.MAX_VALUE, and getView maps positions back with modulo, e.g. position 7 with
			// 3 projects shows index 1.
			if (projects.size() == 1) {
				return 1;
			}
			return Integer.MAX_VALUE;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not a ProjectActivity.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			View view;
			// Creates an ImageView sized to the banner only when none is recycled. Otherwise it
			// reuses the holder stored in the tag.
			if (convertView == null) {
				holder = new ViewHolder();
				ImageView imageView = new ImageView(context);
				view = imageView;
				imageView.setAdjustViewBounds(true);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setLayoutParams(new Gallery.LayoutParams(screenWidth, bannerHeight));
				holder.imageView = (ImageView) view;
				view.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				view = convertView;
			}
			// Skips loading for an empty list, which also avoids a modulo by zero.
			if (projects.size() > 0) {
				bitmapLoader.display(holder.imageView, projects.get(position % projects.size()).getShowpic(), placeholder, placeholder);
			}
			return view;
		}

		private class ViewHolder {
			ImageView imageView;
		}
	}

}

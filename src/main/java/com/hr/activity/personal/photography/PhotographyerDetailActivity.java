/*
 * Shows the profile of one artificer passed in the Intent under ARTIFICER_KEY: avatar, name, order
 * count, average price, level, three scores, service areas and a comment count. Below them sits a
 * PhotographyTabFragment for that artificer's id. onClick handles the home button, the comment row
 * and the work-list row. Favorite and share clicks go to separate listeners that read the
 * artificer and favoriteButton fields. Leaving by the home button or the back key returns the
 * artificer, with any favorite change, under result code 20.
 */
package com.hr.activity.personal.photography;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.DHotelApplication;
import com.hr.activity.mypersonal.NailArtCommentListActivity;
import com.hr.activity.personal.nailart.NailtechnicianInfoActivity;
import com.hr.entity.personaltailor.Artificer;
import com.hr.entity.personaltailor.Order;
import com.hr.entity.personaltailor.ServiceScope;
import com.hr.entity.personaltailor.po.PtOrderDetails;
import com.hr.photography.PhotographyTabFragment;
import com.hr.net.RestClient;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/** 技师详情 */
public class PhotographyerDetailActivity extends android.support.v4.app.FragmentActivity implements View.OnClickListener {
	/**
	 * Intent extra key used both for the incoming artificer and for the one handed back to the
	 * caller.
	 */
	public static final String ARTIFICER_KEY = "artificer";
	/**
	 * Log tag shared with FavoriteAddCallback and FavoriteCancelCallback.
	 */
	protected static final String LOG_TAG = "NailDetailActivity";
	private DHotelApplication application;
	private LinearLayout commentLayout;
	private DisplayImageOptions imageOptions;

	/**
	 * Package-private so FavoriteClickListener and ShareClickListener can read it, and so the
	 * favorite listener can flip its favorites flag.
	 */
	Artificer artificer;

	private ImageView goHomeButton;
	private TextView titleView;
	private LinearLayout nailListItem;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageView shareButton;
	/**
	 * Package-private so FavoriteClickListener can swap its star image.
	 */
	ImageView favoriteButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_nail_detail);
		
		// Round avatar with the same placeholder for loading, an empty URI and a failure, cached
		// in memory and on disk.
		imageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.head_icon)
		.showImageForEmptyUri(R.drawable.head_icon)
		.showImageOnFail(R.drawable.head_icon)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.displayer(new RoundedBitmapDisplayer(100))
		.build();
		commentLayout = (LinearLayout) findViewById(R.id.comment_layout);
		commentLayout.setOnClickListener(this);
		// The artificer extra must be present: initTitleBar, fillProfile and the fragment setup
		// below all dereference it.
		artificer = (Artificer) getIntent().getSerializableExtra(ARTIFICER_KEY);
		// 获取DHotelApplication
		application = (DHotelApplication) getApplicationContext();

		initTitleBar();

		fillProfile();

		android.support.v4.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		// The fragment container is filled with a tab fragment built from 0, the artificer id and
		// an empty string.
		fragmentTransaction.replace(R.id.fragment, PhotographyTabFragment.newInstance(0,artificer.getId(),""));

		fragmentTransaction.commit();

		nailListItem = (LinearLayout) findViewById(R.id.nail_list_item);
		nailListItem.setOnClickListener(this);

		shareButton = (ImageView) findViewById(R.id.share);
		favoriteButton = (ImageView) findViewById(R.id.favirate);
		// The starting star reflects the favorites flag; FavoriteClickListener toggles the same
		// two images later.
		if(artificer != null && artificer.isFavorites() == 1){
			favoriteButton.setImageResource(R.drawable.xing);
		}else{
			favoriteButton.setImageResource(R.drawable.top_xing);
		}

		favoriteButton.setOnClickListener(new FavoriteClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
	}

	/** 取消收藏技师 **/
	final void cancelFavorite() {
		Message msg = new Message();
		msg.what = 1; // 加载失败
		// Without a network the request is skipped, while FavoriteClickListener has already
		// changed the icon and the flag.
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0; // 请检查网络
		} else {
			RequestParams rp = new RequestParams();
			// Cancel names the id artificerId, while addFavorite sends the same id as projectId.
			rp.put("artificerId", "" + artificer.getId());
			// industryId is taken from the application's getOrderStatus value.
			rp.put("industryId",""+ application.getOrderStatus());
			// The stored token from PrefsUtil is sent with each favorite request.
			rp.put("token", PrefsUtil.getToken());
			RestClient.post("personaltailor/favoritesProjectCancel", rp,
					new FavoriteCancelCallback(this));
		}
	}

	/** 添加收藏技师 **/
	final void addFavorite() {
		Message msg = new Message();
		msg.what = 1; // 加载失败
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0; // 请检查网络
		} else {
			RequestParams rp = new RequestParams();
			// The add endpoint receives the artificer id under the key projectId.
			rp.put("projectId", "" + artificer.getId());
			rp.put("industryId", "" + application.getOrderStatus());
			rp.put("token", PrefsUtil.getToken());
			RestClient.post("personaltailor/favoritesProjectOk", rp,
					new FavoriteAddCallback(this));
		}
	}

	/** 给控件赋值 **/
	private void fillProfile() {

		ImageView head = (ImageView) findViewById(R.id.civ_cover_pic);
		TextView name = ((TextView) findViewById(R.id.username));
		TextView num = ((TextView) findViewById(R.id.tv_nail_num)); // 顾客数
		TextView grade = ((TextView) findViewById(R.id.grade));
		TextView curpriceView = ((TextView) findViewById(R.id.curprice));
		TextView zyView = ((TextView) findViewById(R.id.tv_nail_zy));
		TextView gtView = ((TextView) findViewById(R.id.tv_nail_gt));
		TextView ssView = ((TextView) findViewById(R.id.tv_nail_ss));
		TextView addressView = ((TextView) findViewById(R.id.tv_nail_address));
		TextView pjView = ((TextView) findViewById(R.id.tv_nail_pj));

		// The avatar loads asynchronously with the rounded options built in onCreate.
		imageLoader.displayImage(artificer.getShowpic(),
				head ,imageOptions);
		name.setText(artificer.getRealname());
		num.setText(artificer.getCountOrder() + "次");

		// getAveragePrice must not be null because doubleValue is called on it;
		// AppUtils.formatPrice formats the amount after the yuan sign.
		curpriceView.setText("均价: ￥"+AppUtils.formatPrice(artificer.getAveragePrice().doubleValue()));
		grade.setText(artificer.getLevelName());
		// zyView shows the communication score, ssView the punctual score and gtView the
		// professional score.
		zyView.setText(artificer.getScoreCommunication() + "");
		ssView.setText(artificer.getScorePunctual() + "");
		gtView.setText(artificer.getScoreProfessional() + "");
		String detailAddressStr = "服务范围: ";
		// Service area names are joined with an enumeration comma, with none after the last: areas
		// A, B, C give A、B、C. A null list leaves just the label.
		if (artificer.getScopeList() != null) {
			for (int i = 0; i < artificer.getScopeList().size(); i++) {
				ServiceScope serviceScope = (ServiceScope) artificer.getScopeList()
						.get(i);
				// size - 1 > i holds for every area except the last; with 3 areas it is true for i
				// = 0 and 1.
				if (artificer.getScopeList().size() -1> i) {
					detailAddressStr += serviceScope.getAreaName() + "、";
				} else {
					detailAddressStr += serviceScope.getAreaName();
				}

			}
		}
		addressView.setText(detailAddressStr);
		// The shown total adds countOrder, countGood and countBad; for example, 10, 4 and 1
		// display 15.
		pjView.setText("顾客评价("+(artificer.getCountOrder()+artificer.getCountGood()+artificer.getCountBad())+")");
	}

	/** 初始化标题栏 **/
	private void initTitleBar() {
		goHomeButton = (ImageView) findViewById(R.id.gohome_btn);
		// The home button is made visible and routed to this activity's onClick.
		goHomeButton.setVisibility(View.VISIBLE);
		goHomeButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText(artificer.getRealname());
	}

	@Override
	public void onClick(View v) {
		// This Intent serves the home and comment branches; the work-list branch builds its own.
		Intent intent = new Intent();
		switch (v.getId()) {

		case R.id.gohome_btn:
			// The possibly updated artificer goes back to the caller with result code 20.
			intent.putExtra(ARTIFICER_KEY, artificer);
			setResult(20, intent);
			finish();
			break;
		case R.id.comment_layout:
			if (artificer != null) {
				// The Order opened by the comment list carries one empty detail, order id 0 and
				// project id 0; the artificer id is its only real value.
				PtOrderDetails detail = new PtOrderDetails();
				Order order = new Order();
				List<PtOrderDetails> details = new ArrayList<PtOrderDetails>();
				details.add(detail);
				order.setDetailsList(details);
				order.setArtificerId(artificer.getId());
				order.setId(0);
				((PtOrderDetails) order.getDetailsList().get(0)).setProjectId(0);
				intent.setClass(this, NailArtCommentListActivity.class).putExtra(
						"data", order);
				startActivity(intent);
			}
			break;
		case R.id.nail_list_item:
			Intent intent2 = new Intent();
			// The work-list row opens NailtechnicianInfoActivity with the whole artificer under
			// the extra data.
			intent2.setClass(this, NailtechnicianInfoActivity.class).putExtra(
					"data", artificer);
			startActivity(intent2);
			break;
		default:
			break;

		}
	}

	/** 监听返回键 **/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets the same result as the home button and finishes. The event is still passed on
		// to super.onKeyDown afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra(ARTIFICER_KEY, artificer);
			setResult(20, intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}

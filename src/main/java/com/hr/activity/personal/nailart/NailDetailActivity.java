/*
 * Shows one nail artist's detail page. It reads the Artificer and the OrderEnty extras from the
 * launching intent, fills the header with the artist's stats, and embeds a NailWorksFragment for
 * that artist. It also wires navigation to the artist's profile and to customer comments. The
 * artificer extra must be present, because initTitleBar, bindArtificerInfo and the fragment
 * creation all call methods on it before any null check. addFavorite and cancelFavorite post the
 * favorite change to the server, and both the home button and the back key return result code 20
 * to the caller.
 */
package com.hr.activity.personal.nailart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.activity.mypersonal.NailArtCommentListActivity;
import com.hr.entity.OrderEnty;
import com.hr.entity.personaltailor.Artificer;
import com.hr.entity.personaltailor.Order;
import com.hr.entity.personaltailor.ServiceScope;
import com.hr.entity.personaltailor.po.PtOrderDetails;
import com.hr.fragment.NailWorksFragment;
import com.hr.net.RestClient;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

/**
 * 美甲明细列表
 * 
 */
public class NailDetailActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * Intent extra key for the Artificer this page shows; onCreate reads it back with
	 * getSerializableExtra.
	 */
	public static final String ARTIFICER_KEY = "artificer";
	protected static final String TAG = "NailDetailActivity";
	private TextView titleView;
	private ImageView homeButton;
	private LinearLayout listItemLayout;// 师傅列表
	Artificer artificer;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageView shareButton;
	ImageView favoriteButton;
	private DisplayImageOptions imageOptions;
	private DHotelApplication app;
	/**
	 * Order passed in under the "data" extra and handed unchanged to the works fragment; it is
	 * null when the caller put no such extra.
	 */
	private OrderEnty orderInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_nail_detail);

		// Must not be null: the title bar, the header binding and the fragment below all
		// dereference it.
		artificer = (Artificer) getIntent().getSerializableExtra(ARTIFICER_KEY);

		app = (DHotelApplication) this.getApplicationContext();
		
		orderInfo = (OrderEnty) getIntent().getSerializableExtra("data");

		initTitleBar();
		// Built before bindArtificerInfo, which uses these options for the avatar; the same
		// head_icon covers loading, an empty URI and failure, and a corner radius of 100 gives the
		// rounded avatar.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.head_icon).showImageForEmptyUri(R.drawable.head_icon)
				.showImageOnFail(R.drawable.head_icon).cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(100)).build();
		bindArtificerInfo();
		// Puts this artist's works fragment into the R.id.fragment container, keyed by the artist
		// id and carrying the incoming order.
		NailWorksFragment detailsFragment = NailWorksFragment.newInstance(0, artificer.getId(),orderInfo);
		FragmentTransaction switcher = getSupportFragmentManager().beginTransaction();
		switcher.replace(R.id.fragment, detailsFragment);
		switcher.commit();
		listItemLayout = (LinearLayout) findViewById(R.id.nail_list_item);
		listItemLayout.setOnClickListener(this);
		shareButton = (ImageView) findViewById(R.id.share);
		favoriteButton = (ImageView) findViewById(R.id.favirate);
		// A favorites flag of exactly 1 shows the xing star; any other value, or no artist, shows
		// top_xing.
		if(artificer!=null && artificer.isFavorites()==1){
			favoriteButton.setImageResource(R.drawable.xing);
		}
		else{
			favoriteButton.setImageResource(R.drawable.top_xing);
		}
		favoriteButton.setOnClickListener(new FavoriteClickListener2(this));
		shareButton.setOnClickListener(new ShareClickListener2(this));
	}

	/**
	 * 取消收藏师傅
	 */
	final void cancelFavorite() {
		// Package-visible so other classes in this package can trigger it; when the network is
		// unavailable no request is sent.
		Message msg = new Message();
		msg.what = 1;
		boolean rs = NetworkUtil.isNetworkAvailable(getApplicationContext());
		if (!rs) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			// Both ids are sent as strings; the industry id is taken from the application's
			// getOrderStatus() value, and the stored login token authenticates the call.
			params.put("artificerId", artificer.getId() + "");
			params.put("industryId", app.getOrderStatus() + "");
			params.put("token", PrefsUtil.getToken());
			// NailDetailCallback receives this activity and handles the server reply to the cancel
			// request.
			RestClient.post("personaltailor/favoritesArtificerCancel", params,
					new NailDetailCallback(this));
		}
	}

	/**
	 * 收藏师傅
	 */
	final void addFavorite() {
		Message msg = new Message();
		msg.what = 1;
		// Mirrors cancelFavorite but hits the favoritesArtificerOk endpoint, and
		// NailDetailRequestCallback handles the reply.
		boolean rs = NetworkUtil.isNetworkAvailable(getApplicationContext());
		if (!rs) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("artificerId", artificer.getId() + "");
			params.put("industryId", app.getOrderStatus() + "");
			params.put("token", PrefsUtil.getToken());
			RestClient.post("personaltailor/favoritesArtificerOk", params,
					new NailDetailRequestCallback(this));
		}
	}

	/**
	 * Fills the header views from the artist; averagePrice must be non-null because doubleValue()
	 * is called on it directly.
	 */
	private void bindArtificerInfo() {
		ImageView civcovPic = (ImageView) findViewById(R.id.civ_cover_pic);
		TextView name = (TextView) findViewById(R.id.username);
		TextView nailNum = (TextView) findViewById(R.id.tv_nail_num);// 在线美甲单数
		TextView grade = (TextView) findViewById(R.id.grade); // 等级
		TextView curPrice = (TextView) findViewById(R.id.curprice); // 均价
		TextView communication = (TextView) findViewById(R.id.tv_nail_zy);// 沟通
		TextView professional = (TextView) findViewById(R.id.tv_nail_gt);// 专业
		TextView punctual = (TextView) findViewById(R.id.tv_nail_ss);// 准时
		TextView address = (TextView) findViewById(R.id.tv_nail_address); // 地址
		TextView tasteNum = (TextView) findViewById(R.id.tv_nail_pj); // 顾客评价数
		// Tapping the review count is routed to onClick's tv_nail_pj case, which opens the comment
		// list.
		tasteNum.setOnClickListener(this);

		imageLoader.displayImage(artificer.getShowpic(), civcovPic, imageOptions);
		name.setText(artificer.getRealname());
		nailNum.setText(artificer.getCountOrder() + "次");
		curPrice.setText("均价: ￥" + AppUtils.formatPrice((artificer.getAveragePrice().doubleValue())));
		grade.setText(artificer.getLevelName());
		communication.setText("" + artificer.getScoreCommunication());
		punctual.setText(artificer.getScorePunctual() + "");
		professional.setText(artificer.getScoreProfessional() + "");

		String addr = "";
		// Joins the service area names with "、" and no trailing separator, so areas A, B, C give
		// "A、B、C"; a null or empty scope list leaves the address blank.
		if (artificer.getScopeList() != null) {
			for (int i = 0; i < artificer.getScopeList().size(); i++) {
				ServiceScope serviceScope = artificer.getScopeList().get(i);
				if (i < artificer.getScopeList().size() - 1) {
					addr += serviceScope.getAreaName() + "、";
				} else {
					addr += serviceScope.getAreaName();
				}
			}
		}
		address.setText(addr);
		// The shown total is countOrder + countGood + countBad, e.g. 5 + 3 + 1 gives "顾客评价(9)".
		tasteNum.setText("顾客评价("
				+ (artificer.getCountOrder() + artificer.getCountGood() + artificer.getCountBad())
				+ ")"); // 顾客评价
	}

	private void initTitleBar() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);

		homeButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title_name);
		// The page title is the artist's real name, so artificer must already be set.
		titleView.setText(artificer.getRealname());

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			// Returns result code 20 with an empty intent, the same as the back key in onKeyDown.
			setResult(20, new Intent());
			finish();
			break;
		case R.id.nail_list_item:
			Intent intentDetail = new Intent();
			// The profile page reads the artist from the "data" extra.
			intentDetail.setClass(this, NailtechnicianInfoActivity.class).putExtra("data", artificer);
			startActivity(intentDetail);
			break;
		case R.id.tv_nail_pj:
			//查看顾客评价
			PtOrderDetails orderInfo=new PtOrderDetails();
			// Builds a stand-alone Order in which only the artist id is real; the order id and the
			// single detail's project id are set to 0 before it is passed as "data" to the comment
			// list.
			Order personalOrder=new Order();
			ArrayList<PtOrderDetails> details=new ArrayList<PtOrderDetails>();
			details.add(orderInfo);
			personalOrder.setDetailsList(details);
			personalOrder.setArtificerId(artificer.getId());
			personalOrder.setId(0);
			personalOrder.getDetailsList().get(0).setProjectId(0);
			Intent intent = new Intent(NailDetailActivity.this, NailArtCommentListActivity.class);
			intent.putExtra("data", personalOrder);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back sets result 20 and finishes, and the key event is still passed on to super
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(20, new Intent());
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}

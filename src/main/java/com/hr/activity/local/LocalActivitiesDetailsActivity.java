/*
 * Detail screen for one activity, whose int id comes from the intent extra. loadDetail posts
 * hd_getActivitiesDetail and passes the reply to DetailsCallback with a Message. showFragment
 * switches one container among an info, a comment and a map fragment, creating each lazily and
 * hiding the rest. The banner gallery loops over imageUrls, with one indicator dot per image. A
 * child screen returning REQUEST_REFRESH triggers a reload, and RESULT_FINISH closes this screen
 * and broadcasts "com.LocalActivitiesListFragment".
 */
package com.hr.activity.local;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hr.entity.MessageEntity;
import com.hr.fragment.CoverCommentFragment;
import com.hr.fragment.MapFragment;
import com.hr.fragment.MessageDetailFragment;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.MyGallery;
import com.jalmevex.huaibei.R;
import com.loopj.android.http.RequestParams;

import net.tsz.afinal.FinalBitmap;

/**
 * 同城活动详情
 */
public class LocalActivitiesDetailsActivity extends FragmentActivity
		implements OnClickListener {
	public static final String ACTIVITIES_ID_EXTRA = "activities_id";
	/**
	 * Compared with the result code of a returning screen, not with the request code.
	 */
	public static final int REQUEST_REFRESH = 100;
	public static final int RESULT_FINISH = 20;

	private ImageView homeButton;
	private TextView titleView;

	/**
	 * detailHandler is given to MessageDetailFragment; actionHandler receives the offline message
	 * from loadDetail.
	 */
	Handler detailHandler = new CheckedDispatchHandler(this);
	Handler actionHandler = new DetailsHandler(this);
	private RadioGroup tabGroup;

	private MessageDetailFragment infoFragment;
	private CoverCommentFragment commentFragment;
	private MapFragment joinFragment;
	
	TextView deleteView;
	Button commitButton;
	Button bottomButton;

	int activityId;
	/**
	 * Starts as an empty array rather than null, so initBanner returns early and getView is not
	 * reached until it is filled.
	 */
	String[] imageUrls=new String[0];
	private MyGallery bannerGallery;
	LinearLayout indicatorContainer;
	int currentIndex = 0;

	MessageEntity activityEntity;
	LinearLayout loadingLayout;

	ImageView shareButton;

	private int screenWidth;
	
	private FragmentManager fragmentManager ;
	RadioButton rmRadio;
	LinearLayout bottomLayout;
	LinearLayout detailLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local_list_details);
		// Falls back to 0 when the extra is missing, and 0 is then sent as the id.
		activityId = getIntent().getIntExtra(ACTIVITIES_ID_EXTRA, 0);
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		fragmentManager = this.getSupportFragmentManager();
		initViews();
	}

	private void initViews() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		
		indicatorContainer = (LinearLayout) findViewById(R.id.ll_focus_indicator_container);
		bannerGallery = (MyGallery) findViewById(R.id.banner_gallery);
		
		homeButton.setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.title_name);
		shareButton = (ImageView) findViewById(R.id.left_quickmark_btn);
		
		commitButton = (Button) findViewById(R.id.btn_local_commit);
		bottomButton = (Button) findViewById(R.id.btn_local_gxq);
		shareButton.setImageResource(R.drawable.top_share);
		titleView.setText("活动详情");
		
		tabGroup = (RadioGroup) findViewById(R.id.rg_bar);
		bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
		deleteView = (TextView) findViewById(R.id.tv_delete);
		detailLayout = (LinearLayout) findViewById(R.id.ll_local_detail);
		rmRadio = (RadioButton) findViewById(R.id.rb_rm);
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		// On the offline path, sendMessage only queues the message, so actionHandler handles it
		// after initViews has returned.
		loadDetail();
		
		shareButton.setOnClickListener(new ShareClickListener(this));
		// The gallery frame is half the screen width tall, e.g. 540 px on a 1080 px wide screen.
		bannerGallery.setLayoutParams(new RelativeLayout.LayoutParams(
				screenWidth, (int) (0.5 * screenWidth)));
		tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		bannerGallery.setOnItemSelectedListener(new BannerPageListener(this));
	}
	
	private void hideFragments(FragmentTransaction ft) {
		if (infoFragment != null)
			ft.hide(infoFragment);
		if (commentFragment != null)
			ft.hide(commentFragment);
		if (joinFragment != null)
			ft.hide(joinFragment);
	}

	/**
	 * Positions 0, 1 and 2 select info, comments and map; any other value just hides everything.
	 * Each fragment is created once with the activityEntity present at that moment and is reused
	 * afterwards. Position 1 calls getUserid, so activityEntity must already be loaded.
	 */
	void showFragment(int position) {
		FragmentTransaction ft = fragmentManager
				.beginTransaction();
		hideFragments(ft);
		switch (position) {
		case 0:
			if (infoFragment == null) {
				infoFragment = MessageDetailFragment.newInstance(
						activityEntity, activityId, detailHandler);
				ft.add(R.id.fragment, infoFragment);
			} else {
				ft.show(infoFragment);
			}
			break;
		case 1:
			if (commentFragment == null) {
				commentFragment = CoverCommentFragment.newInstance(activityId,
						activityEntity.getUserid());
				ft.add(R.id.fragment, commentFragment);
			} else {
				ft.show(commentFragment);
			}
			break;
		case 2:
			if (joinFragment == null) {
				joinFragment = MapFragment.newInstance(activityEntity);
				ft.add(R.id.fragment, joinFragment);
			} else {
				ft.show(joinFragment);
			}
			break;
		default:
			break;
		}
		ft.commit();
	}

	private void loadDetail() {
		Message msg = new Message();
		msg.what = 1;
		// arg1 0 marks a detail load; cancelRegistration uses 1 for the same Message codes.
		msg.arg1 = 0;
		if (!NetworkUtil.isNetworkAvailable(this)) {
			msg.what = 0;
			actionHandler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", PrefsUtil.getString("userid", "0"));
			params.put("activitiesid", "" + activityId);
			RestClient.post("hd_getActivitiesDetail", params,
					new DetailsCallback(this, msg));
		}
	}

	final void cancelRegistration(int operateType) {
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = 1;
		if (!NetworkUtil.isNetworkAvailable(this)) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", PrefsUtil.getString("userid", "0"));
			params.put("activitiesid", "" + activityId);
			// The operate type travels as its decimal string.
			params.put("operatetype", "" + operateType);
			RestClient.post("hd_cancleReg", params,
					new ActionResultCallback(this, msg, operateType));
		}
	}

	// 初始化图片
	final void initBanner() {
		if(imageUrls==null || imageUrls.length==0){
			return;
		}
		bannerGallery.setAdapter(new BannerAdapter(this));
		// Auto-scrolling is turned off; the banner moves only when the user swipes.
		bannerGallery.setAutoGallery(false);
		bannerGallery.setFocusable(true);
		addIndicatorDots();
	}

	public class BannerAdapter extends BaseAdapter {

		private Context context;
		private Bitmap placeholder;
		private FinalBitmap bitmapLoader;

		public BannerAdapter(Context cxt) {
			context = cxt;
			bitmapLoader = FinalBitmap.create(context);
			placeholder = BitmapFactory.decodeResource(getResources(),
					R.drawable.img_chat_error);
		}

		// 得到数据
		@Override
		public int getCount() {
			// With exactly one image the gallery holds one item. Otherwise Integer.MAX_VALUE
			// positions let it scroll almost without end, and getView maps them back with a
			// modulo.
			return imageUrls.length != 1 ? Integer.MAX_VALUE : 1;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		// 填充布局
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = new ImageView(context);
				((ImageView) convertView).setAdjustViewBounds(true);
				((ImageView) convertView)
						.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Each picture is 0.7 of the width tall (756 px on a 1080 px screen), taller than
				// the 0.5 gallery frame, and CENTER_CROP trims it to fit.
				convertView.setLayoutParams(new Gallery.LayoutParams(
						screenWidth, (int) (0.7 * screenWidth)));
				holder.imageView = (ImageView) convertView;
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Position wraps over the URLs: with 3 images, position 7 shows imageUrls[1]. The same
			// placeholder is used while loading and on failure.
			bitmapLoader.display(holder.imageView, imageUrls[position
					% imageUrls.length], placeholder, placeholder);
			return convertView;
		}

		private class ViewHolder {
			ImageView imageView;
		}

	}

	private void addIndicatorDots() {

		// One dot is appended per URL, and each dot's view id is set to its index.
		for (int i = 0; i < imageUrls.length; i++) {
			ImageView indicator = new ImageView(this);
			indicator.setId(i);
			indicator.setScaleType(ImageView.ScaleType.FIT_XY);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			indicator.setLayoutParams(params);
			indicator.setPadding(5, 5, 5, 5);
			indicator.setImageResource(R.drawable.circle_01);
			indicatorContainer.addView(indicator);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		default:
			break;
		}

	}
	
	
	@Override  
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
	    super.onActivityResult(requestCode, resultCode, data);  
	    // A reload fetches the detail again through loadDetail.
	    if(resultCode==REQUEST_REFRESH){
	    	loadDetail();
	    }
	    if(resultCode==RESULT_FINISH){
	    	// Closes this screen and sends the "com.LocalActivitiesListFragment" broadcast.
	    	finish();
	    	sendBroadcast((new Intent("com.LocalActivitiesListFragment")));
	    }
	}

}

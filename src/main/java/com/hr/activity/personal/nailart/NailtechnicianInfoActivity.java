/*
 * Shows a nail artist's profile: name, introduction, rounded avatar and a photo album. onCreate
 * first copies each photo's URL and intro into two parallel lists, then initViews builds the
 * MovieAdapter over those same list objects, and then loadData fills the views. loadPhotos runs
 * before any null check, so the "data" extra and its photo list must be non-null even though
 * loadData tests artificer for null.
 */
package com.hr.activity.personal.nailart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.adapter.MovieAdapter;
import com.hr.adapter.MovieLayout;
import com.hr.base.BaseActivity;
import com.hr.entity.personaltailor.Artificer;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

/**
 * 美甲师个人信息页面
 *
 */
public class NailtechnicianInfoActivity extends BaseActivity implements View.OnClickListener {

	private Artificer artificer;

	private TextView titleView;

	private View homeButton;
	private TextView nameView;
	private ImageView icon;
	private TextView introView;

	/**
	 * Parallel lists: index i holds the image URL and the intro of the artist's i-th photo, and
	 * both are shared by reference with photoAdapter.
	 */
	private ArrayList<String> photoUrls = new ArrayList<String>();
	private ArrayList<String> photoIntros = new ArrayList<String>();
	private MovieAdapter photoAdapter;

	private Context context;
	private FinalBitmap bitmapUtils;
	private ImageLoaderHelper utilHelper;

	private MovieLayout movieLayout;
	private LinearLayout photoAlbumLayout;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions imageOptions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nailtechnician);
		context = this;
		artificer = (Artificer) getIntent().getSerializableExtra("data");
		// Must run before initViews so the adapter is created over lists that already hold the
		// photos.
		loadPhotos();
		initViews();
		loadData();
	}

	@Override
	public void loadData() {
		super.loadData();
		if (artificer != null) {
			nameView.setText(artificer.getRealname());
			introView.setText(artificer.getIntro());
			imageLoader.displayImage(artificer.getShowpic(), icon, imageOptions);
			// An artist with no photos hides the whole album section; otherwise the adapter is
			// told its lists changed.
			if (photoUrls.size() > 0) {
				photoAdapter.notifyDataSetChanged();
			} else {
				photoAlbumLayout.setVisibility(View.GONE);
			}
		}
	}

	private void loadPhotos() {
		for (int i = 0; i < artificer.getPhotoList().size(); i++) {
			photoUrls.add(artificer.getPhotoList().get(i).getShowpic());
			photoIntros.add(artificer.getPhotoList().get(i).getIntro());
		}
	}
	@Override
	public void initViews() {
		super.initViews();
		initTitleBar();
		// Built here so it exists before loadData displays the avatar with it; radius 100 rounds
		// the head image.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.head_icon).showImageForEmptyUri(R.drawable.head_icon)
				.showImageOnFail(R.drawable.head_icon).cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(100)).build();
		movieLayout = (MovieLayout) findViewById(R.id.movieLayout);
		photoAdapter = new MovieAdapter(context, photoUrls, photoIntros);
		movieLayout.setAdapter(photoAdapter);
		icon = (ImageView) findViewById(R.id.icon);
		nameView = (TextView) findViewById(R.id.username);
		introView = (TextView) findViewById(R.id.info);
		photoAlbumLayout = (LinearLayout) findViewById(R.id.photo_album);
	}

	/**
	 * 初始化顶部控件，点击事件监听等
	 */
	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		// The view is cast to ImageView but stored in a View field, so only View methods are used
		// on it.
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
		titleView.setText("个人信息");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn: // 点击首页图标
			finish();
			break;
		}
	}

}

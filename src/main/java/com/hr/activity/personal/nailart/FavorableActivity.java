/*
 * Shows one promotion from the intent: a banner image sized to the screen width, its start and end
 * period, its intro text, and below them a works-list fragment for that promotion's id. The extra
 * is read in onCreate before initViews, which dereferences it throughout. The back button finishes
 * the activity through an inline listener.
 */
package com.hr.activity.personal.nailart;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.entity.personaltailor.ProjectActivity;
import com.hr.fragment.WorksListFragment;
import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

import net.tsz.afinal.FinalBitmap;

public class FavorableActivity extends FragmentActivity {

	private ImageView backButton;
	private TextView titleText;
	public static final String EXTRA_PROJECT = "projectActivity";
	private ProjectActivity project;
	private ImageView picView;
	private TextView timeText, introText;
	private int screenWidth, picHeight;
	private FinalBitmap bitmapLoader;
	private Bitmap placeholderBitmap;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mj_favorable);
		// Must be read before initViews, which uses project for the image, times, intro and
		// fragment.
		project = (ProjectActivity) getIntent().getSerializableExtra(
				EXTRA_PROJECT);
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		// Height is 0.46875 of the width, e.g. a 720-pixel-wide screen gives 337.5, truncated to
		// 337.
		picHeight = (int) (screenWidth * 0.46875);
		initViews();
	}

	public void initViews() {
		initTitleBar();
		bitmapLoader = FinalBitmap.create(this);
		placeholderBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.img_chat_error);
		picView = (ImageView) findViewById(R.id.iv_mj_favorable_pic);
		timeText = (TextView) findViewById(R.id.tv_mj_favorable_time);
		introText = (TextView) findViewById(R.id.tv_mj_favorable_jianjie);
		// 配置布局参数
		picView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,
				picHeight));
		// 加载图片
		bitmapLoader.display(picView, project.getShowpic(), placeholderBitmap,
				placeholderBitmap);
		// 时间
		timeText.setText(AppUtils.formatTimeMillis(project.getStarttime() * 1000L) + "至"
				+ AppUtils.formatTimeMillis(project.getEndtime() * 1000L));
		// 优惠简介
		introText.setText(project.getIntro());

		// 设置作品列表
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Puts a list of works tied to this promotion's id into the fragment container.
		ft.replace(R.id.fragment,
				WorksListFragment.newFavoritesInstance(project.getId()));
		ft.commit();
	}

	private void initTitleBar() {
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("优惠活动");
	}

}

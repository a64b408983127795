/*
 * Shows the details of one activity passed in the "huodong" extra: its picture, its title and its
 * memo, rendered from HTML. The picture loader is only set up when storage is mounted, so without
 * storage the image is skipped and a toast is shown instead. Page visits are reported to Umeng
 * analytics on resume and pause.
 */
package com.hr.order.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.base.BaseActivity;
import com.hr.entity.PreActionEntity;
import com.hr.util.ActivityStack;
import com.hr.util.ImageLoaderHelper;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import net.tsz.afinal.FinalBitmap;

public class HuodongDetailsActivity extends BaseActivity implements View.OnClickListener {

	public static String TAG = MyActivity.class.getSimpleName();

	@Override
	public void initViews() {
		initTitleBar();
		shopImage = (ImageView) findViewById(R.id.shop_img);
		titleText = (TextView) findViewById(R.id.title);
		infoText = (TextView) findViewById(R.id.info);
	}

	private void initTitleBar() {
		titleBarText = (TextView) findViewById(R.id.title_name);
		titleBarText.setText("我的买单");
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
	}

	private ImageView shopImage;

	private TextView titleText;

	private TextView infoText;

	private TextView titleBarText;

	private ImageView homeButton;

	private FinalBitmap bitmapLoader;

	private ImageLoaderHelper sdCardChecker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huodong_details);
		ActivityStack.getInstance().push(this);

		initViews();

		sdCardChecker = new ImageLoaderHelper();
		// FinalBitmap is only created when storage is mounted; bitmapLoader stays null otherwise.
		if (sdCardChecker.isStorageMounted()) {
			bitmapLoader = sdCardChecker.initImageLoader(this);
		} else {
			Toast.makeText(this, "sd卡不存在", Toast.LENGTH_SHORT).show();
		}

		// The extra must be present, since its fields are read without a null check.
		PreActionEntity predata = (PreActionEntity) getIntent().getSerializableExtra("huodong");

		if (bitmapLoader != null) {
			// An empty picture path leaves the image view as it is.
			if (!"".equals(predata.getShowpic())){
				bitmapLoader.display(shopImage, predata.getShowpic());
			}

		}
		titleText.setText(predata.getTitle());
		// The memo holds HTML markup, so it is converted into styled text before display.
		infoText.setText(Html.fromHtml(predata.getMemo()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.gohome_btn:
				finish();
				break;
		}

	}



	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// 友盟统计
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);// 友盟统计
	}

}

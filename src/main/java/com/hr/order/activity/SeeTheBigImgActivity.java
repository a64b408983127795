/*
 * Shows one image full screen from the URL in the "imgs" extra. It loads the image with a
 * FinalBitmap from ImageLoaderHelper only when external storage is mounted.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.hr.base.BaseActivity;
import com.hr.util.ActivityStack;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import net.tsz.afinal.FinalBitmap;

public class SeeTheBigImgActivity extends BaseActivity {

	private String imageUrl;
	private FinalBitmap bitmapLoader;
	private ImageLoaderHelper storageUtil;
	Activity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android throws if a window feature is requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityStack.getInstance().push(this);
		setContentView(R.layout.look_big_img);
		activity = this;
		storageUtil = new ImageLoaderHelper();
		// Without mounted storage, bitmapLoader stays null and only a toast is shown, with no
		// image loaded.
		if (storageUtil.isStorageMounted()) {
			bitmapLoader = storageUtil.initImageLoader(activity);
		} else {
			Toast.makeText(activity, "sd卡不存在", Toast.LENGTH_SHORT).show();
		}
		String url = getIntent().getStringExtra("imgs");
		ImageView imageCover = (ImageView) findViewById(R.id.large_image);
		// An empty URL also skips loading.
		if (bitmapLoader != null && !"".equals(url)) {
			bitmapLoader.display(imageCover, url);
		}
		imageCover.setOnClickListener(new BigImageCloseListener(this));
	}

}

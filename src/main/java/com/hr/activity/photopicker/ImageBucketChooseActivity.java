/*
 * Lists the device's photo albums so the user can pick one. onCreate reads type, then loads the
 * buckets and the allowance, then builds the list. The order matters because initViews hands
 * buckets to the adapter, and selectBucket needs that adapter to exist. Taps go through
 * BucketItemClickListener, which reads buckets, maxImageCount and type from this activity.
 */
package com.hr.activity.photopicker;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.e.picker.ImageBucketAdapter;
import com.app.cache.ImageManager;
import com.app.model.Bucket;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.List;

public class ImageBucketChooseActivity extends Activity {
    private ListView listView;
    private ImageBucketAdapter adapter; // 自定义的适配器
    List<Bucket> buckets = new ArrayList<>(); // 相册数组
    private ImageManager imageManager; // 获取本地相册数据的工具类

    /**
     * type is read from the intent with a default of 0 and passed on unchanged to
     * ImageChooseActivity.
     */
    int type;
    int maxImageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.act_image_bucket_choose);
	imageManager = ImageManager.getInstance(getApplicationContext());
	type = getIntent().getIntExtra("type", 0);
	loadBuckets();
	initViews();
    }

    private void loadBuckets() {
	// Replaces the initial empty list, which the adapter in initViews then receives.
	buckets = imageManager.getBuckets(false);
	// Defaults to 9 when the caller sends no allowance.
	maxImageCount = getIntent().getIntExtra("can_add_image_size", 9);
    }

    private void initViews() {
	listView = (ListView) findViewById(R.id.listview);
	adapter = new ImageBucketAdapter(ImageBucketChooseActivity.this, buckets);
	listView.setAdapter(adapter);
	TextView topbarText = (TextView) findViewById(R.id.title_name);
	topbarText.setText("相册");
	listView.setOnItemClickListener(new BucketItemClickListener(this));
	ImageView backButton = (ImageView) findViewById(R.id.gohome_btn);

	backButton.setVisibility(View.VISIBLE);
	backButton.setOnClickListener(new BucketBackClickListener(this));
    }

    final void selectBucket(int position) {
	int count = buckets.size();
	// Every other bucket is cleared, so at most one is selected. A position outside 0 to count-1
	// leaves none selected.
	for (int index = 0; index != count; index++) {
	    if (index == position) {
		buckets.get(index).selected = true;
	    } else {
		buckets.get(index).selected = false;
	    }
	}
	// Redraws the list so the change in selection shows.
	adapter.notifyDataSetChanged();
    }

}

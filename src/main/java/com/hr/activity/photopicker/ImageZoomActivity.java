/*
 * Full-screen preview of picked images with delete support. The image list and the starting page
 * arrive in the intent. The pager shows one ImageView per image, built once up front, and the page
 * listener keeps currentPosition in step. A delete removes the same index from imageList and from
 * the adapter's view list. Leaving by the back key or the exit button returns the current list
 * under dataList with result code 90.
 */
package com.hr.activity.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.cache.ImageLoader;
import com.app.model.ImageItem;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.List;

public class ImageZoomActivity extends Activity {
    ArrayList<ImageItem> imageList = new ArrayList<>();
    ImagePagerAdapter pagerAdapter;
    ViewPager viewPager;
    int currentPosition; // 当前图片的index
    private RelativeLayout rootLayout;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	// The back key returns the list to the caller before finishing, and super still runs
	// afterward.
	if (keyCode == KeyEvent.KEYCODE_BACK) {
	    Intent intent = new Intent();
	    intent.putExtra("dataList", imageList);
	    setResult(90, intent);
	    finish();
	}
	return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.act_zoom);
	// 获取显示图片的布局
	rootLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
	// The ARGB value 0x70000000 is translucent black.
	rootLayout.setBackgroundColor(0x70000000);

	// This must run before the adapter is built, because it replaces imageList with the intent's
	// list and sets currentPosition.
	loadIntentData();

	// 返回按钮
	Button back = (Button) findViewById(R.id.photo_bt_exit);
	back.setOnClickListener(new ImageZoomExitListener(this));
	// 删除按钮
	Button delete = (Button) findViewById(R.id.photo_bt_del);
	delete.setOnClickListener(new ImageZoomDeleteListener(this));
	viewPager = (ViewPager) findViewById(R.id.viewpager);
	viewPager.setOnPageChangeListener(pageChangeListener);
	pagerAdapter = new ImagePagerAdapter(imageList);
	viewPager.setAdapter(pagerAdapter);
	// Opens on the image the caller chose.
	viewPager.setCurrentItem(currentPosition);
    }

    private void loadIntentData() {
	currentPosition = getIntent().getIntExtra("current_img_position", 0);
	imageList = (ArrayList<ImageItem>) getIntent().getSerializableExtra("image_list");
    }

    final void clearImages() {
	imageList.clear();
    }

    final void removeImage(int index) {
	// index + 1 <= size means index < size, so an index at or past the end is skipped.
	if (index + 1 <= imageList.size()) {
	    imageList.remove(index);
	}
    }

    /**
     * This is assigned at construction, before onCreate, so it is ready when onCreate registers it
     * with the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ImageZoomPageChangeListener(
	    this);

    /**
     * Pager adapter holding one prebuilt ImageView per image in ivs, kept index-parallel to items.
     * items is the activity's own imageList object, so removals there change getCount.
     */
    class ImagePagerAdapter extends PagerAdapter {
	private List<ImageItem> items = new ArrayList<>();
	private ArrayList<ImageView> ivs = new ArrayList<>();

	public ImagePagerAdapter(List<ImageItem> items) {
	    this.items = items;
	    for (int index = 0, count = items.size(); index != count; index++) {
		ImageView image = new ImageView(ImageZoomActivity.this);
		// Each view is filled from the item's folderName.
		ImageLoader.getInstance(ImageZoomActivity.this).displayImage(image, null,
			items.get(index).folderName, false);
		image.setLayoutParams(new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT));
		ivs.add(image);
	    }
	}

	@Override
	public int getItemPosition(Object object) {
	    // -2 is PagerAdapter.POSITION_NONE, so every notifyDataSetChanged drops and re-creates all
	    // pages. This is needed after a delete shifts the indexes.
	    return -2;
	}

	@Override
	public Object instantiateItem(View container, int position) {
	    // Reuses the prebuilt view at the same index instead of creating one.
	    ImageView iv = this.ivs.get(position);
	    ((ViewPager) container).addView(iv);
	    return iv;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
	    // Skips removal when position is no longer within ivs after a delete shrank it.
	    if (this.ivs.size() >= position + 1) {
		((ViewPager) container).removeView(this.ivs.get(position));
	    }
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
	    return view == object;
	}

	@Override
	public int getCount() {
	    return items.size();
	}

	public void removeImageView(int index) {
	    // Same bounds rule as removeImage, so the view list and the item list shrink by the same
	    // index.
	    if (index + 1 <= ivs.size()) {
		ivs.remove(index);
	    }
	}
    }

}

/*
 * Shows one album's images in a grid and tracks the user's picks. onCreate reads the image list,
 * the limit and the target type from the intent. initViews then wires the grid, the back button
 * and the done button to listener classes that each receive this activity. Those listeners share
 * imageList, selectedImages, maxImageCount and doneButton through package-private fields.
 */
package com.hr.activity.photopicker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.model.ImageItem;
import com.e.picker.ImageListAdapter;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Second step of the picker: multi-select images of one album, up to the limit passed in. The done
 * button (ImageChooseDoneListener) reopens the screen named by type with the chosen images.
 */
public class ImageChooseActivity extends Activity {
    List<ImageItem> imageList = new ArrayList<ImageItem>();
    // 已选图片，按路径保存，保持选择顺序
    Map<String, ImageItem> selectedImages = new LinkedHashMap<String, ImageItem>();
    int maxImageCount;
    int type;
    private GridView gridView;
    BaseAdapter imageAdapter;
    Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.act_image_choose);
	// The extra is cast unchecked. When it is absent, the empty list from the field initializer
	// stays, so the grid gets an empty list rather than null.
	List<ImageItem> images = (List<ImageItem>) getIntent().getSerializableExtra("image_list");
	if (images != null) {
	    imageList = images;
	}
	// Without these extras the limit is 9 and the type is 0.
	maxImageCount = getIntent().getIntExtra("can_add_image_size", 9);
	type = getIntent().getIntExtra("type", 0);
	initViews(getIntent().getStringExtra("buck_name"));
    }

    private void initViews(String bucketName) {
	TextView topbarText = (TextView) findViewById(R.id.title_name);
	topbarText.setText(bucketName == null ? "相册" : bucketName);
	ImageView backButton = (ImageView) findViewById(R.id.gohome_btn);
	backButton.setVisibility(View.VISIBLE);
	backButton.setOnClickListener(new ImageChooseBackListener(this));

	gridView = (GridView) findViewById(R.id.gridview);
	gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
	imageAdapter = new ImageListAdapter(this, imageList);
	gridView.setAdapter(imageAdapter);
	gridView.setOnItemClickListener(new ImageSelectItemClickListener(this));

	doneButton = (Button) findViewById(R.id.finish_btn);
	// The label shows selected count over limit and starts as 完成(0/9) with the default limit,
	// since nothing is selected yet.
	doneButton.setText("完成(" + selectedImages.size() + "/" + maxImageCount + ")");
	doneButton.setOnClickListener(new ImageChooseDoneListener(this));
    }

}

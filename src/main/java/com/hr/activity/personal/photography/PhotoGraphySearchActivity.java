/*
 * Builds a search screen for either works or photographers, picked by the integer "workType"
 * extra. For works (type 0) it fills a multi-line option group with fixed category labels, gives
 * each label a random background colour and a click listener that carries the label's index. For
 * any other type that group is hidden. The search button reads the typed text and, when it is not
 * empty, opens the result list with the type and the text.
 */
package com.hr.activity.personal.photography;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.hr.util.AppUtils;
import com.hr.util.StringUtils;
import com.hr.widgets.MultiLineRadioGroup;
import com.jalmevex.huaibei.R;
import com.jalmevex.huaibei.ResourceIds.ColorIds;
import com.jalmevex.huaibei.ResourceIds.DrawableIds;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 搜索作品/摄影师
 */
public class PhotoGraphySearchActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backButton;
	private LinearLayout searchButton;
	private TextView titleText;
	private MultiLineRadioGroup optionGroup;
	EditText searchInput;
	List<String> keywords;
	private Random random;
	private int workType;//0-搜索作品  其他-搜索摄影师
	/**
	 * applyRandomColors walks the group's children by the same indexes, 0 to 7, that this list
	 * uses, and that index is what each item's listener receives.
	 */
	String categories[] = { "摄影", "婚纱摄影", "写真", "儿童", "静物风景","静物","宠物", "时尚"};
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_workandnail_search);
		// A missing extra defaults to 0, so the screen searches works unless the caller asks
		// otherwise.
		workType=getIntent().getIntExtra("workType", 0);
		initViews();
	}

	@Override
	public void initViews() {
		random = new Random();
		initViews10();
	}

	private void initViews10() {
		
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_name);
		optionGroup = (MultiLineRadioGroup) findViewById(R.id.content);
		if(workType==0){
			titleText.setText("搜索作品");
		}
		else{
			titleText.setText("搜索摄影师");
			// The group is only hidden, so its items are still set and coloured below in
			// photographer mode.
			optionGroup.setVisibility(View.GONE);
		}
		
		searchButton = (LinearLayout) findViewById(R.id.btn_search);
		searchInput = (EditText) findViewById(R.id.seach_message);
		searchButton.setOnClickListener(this);
		keywords = Arrays.asList(categories);
		optionGroup.setItems(keywords);
		applyRandomColors();
	}

	// 为每个分类随机选取一种 nail_search_* 背景色
	private void applyRandomColors() {
		try {
			for (int i = 0; i < keywords.size(); ++i) {
				// nextInt(5) yields 0 to 4, so the field read is nail_search_0 to nail_search_4; a
				// draw of 3 reads nail_search_3.
				Field idField = ColorIds.class.getField("nail_search_" + this.random.nextInt(5));
				// Child i must be a CheckBox; any other view type throws here and lands in the
				// catch.
				CheckBox radioButton = (CheckBox) this.optionGroup.getChildAt(i);
				int color = idField.getInt(new DrawableIds());
				radioButton.setBackgroundColor(getResources().getColor(color));
				bindItemClick(i, radioButton);
			}
		} catch (Exception e) {
			// A failure ends the loop at that item: earlier items keep their colour and listener,
			// later ones get neither.
			e.printStackTrace();
		}

	}

	private void bindItemClick(int i, final CheckBox radioButton) {
		// The listener gets this activity and the item's position, not its label text.
		radioButton.setOnClickListener(new SearchHistoryClickListener(this, i));
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.btn_search:
			String searchStr = searchInput.getText().toString();
			if (StringUtils.isEmpty(searchStr)) {
				AppUtils.showToast(this, "搜索内容不能为空!");
			} else {
				// The result screen gets the same workType, so it searches the same kind of
				// target.
				intent = new Intent(this,PhotographySearchListActivity.class);
				intent.putExtra("workType", workType);
				intent.putExtra("searchStr", searchStr);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
}

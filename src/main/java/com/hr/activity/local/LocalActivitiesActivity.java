/*
 * Activity list screen with a title bar, add and search buttons and a tab row. Each list tab swaps
 * a LocalActivitiesFragment into one frame, and the "all" tab opens a category dropdown instead.
 * Categories are requested from hd_getCatList at startup, and the reply goes to TypeListCallback
 * along with a Message. dropdownWindow and listController are package-private and are not set in
 * this class, and tab changes do nothing while listController is null.
 */
package com.hr.activity.local;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.hr.entity.TypeEntity;
import com.hr.fragment.LocalActivitiesFragment;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

/**
 * 同城活动主页
 */
public class LocalActivitiesActivity extends FragmentActivity implements OnCheckedChangeListener{
	private ImageView homeButton;
	private TextView titleView;
	private RadioGroup tabGroup;
	private ImageView addButton;
	private ImageView searchButton;
	
	// 组合控件：选项卡分类
	PopupWindow dropdownWindow;
	RadioButton allRadio;
	TypeSelectorView listController;
	int screenWidth;
	ArrayList<TypeEntity> typeList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local);
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		initViews();
	}

	// 初始化界面及数据
	private void initViews() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);// 设置返回按钮可见
		homeButton.setOnClickListener(new LocalFinishListener(this));
		
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("同城活动");
		
		// 我要活动按钮
		addButton = (ImageView) findViewById(R.id.btn_right_add);
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(new PostEventClickListener(this));
		
		// 搜索按钮
		searchButton = (ImageView) findViewById(R.id.btn_right_search);
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setOnClickListener(new SearchOpenClickListener(this));

		tabGroup = (RadioGroup) findViewById(R.id.rg_bar);
		tabGroup.setOnCheckedChangeListener(this);
		allRadio = (RadioButton) findViewById(R.id.rb_all);
		// 默认选中开始首页
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Same arguments as the rb_start tab, so the screen opens on that tab's list before any
		// tab is touched.
		ft.replace(R.id.local_framelayout, LocalActivitiesFragment.newInstance("", 1, 0));
		ft.commit();
		
		// 加载类别信息
		loadCategories();
	}
	
	Handler handler = new TypePopupHandler(this);

	public void loadCategories() {
		// what is 1 on the network path and 0 offline; the message is handed only to
		// TypeListCallback.
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(this)) {
			msg.what = 0;
		} else {
			RequestParams params2 = new RequestParams();
			// The list type is fixed at "4". The agent id falls back to "" when it is not stored.
			params2.put("listtype", "4");
			params2.put("agentid", PrefsUtil.getString("newagentid", ""));
			RestClient.post("hd_getCatList", params2,
					new TypeListCallback(this, msg));
		}

	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The whole switch is skipped while listController is null, so tab taps before it is set
		// change nothing.
		if(listController!=null){
			switch (checkedId) {
			// Each list tab clears the category selection, drops the click listener on allRadio
			// and replaces the frame with a fragment for list kind 1, 2 or 3.
			case R.id.rb_start:
				listController.clearSelection();
				allRadio.setOnClickListener(null);
				
				FragmentManager fm = this.getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(R.id.local_framelayout, LocalActivitiesFragment.newInstance("", 1, 0));
				ft.commit();
				break;
			case R.id.rb_fj:
				listController.clearSelection();
				allRadio.setOnClickListener(null);
				FragmentManager fm1 = this.getSupportFragmentManager();
				FragmentTransaction ft1 = fm1.beginTransaction();
				ft1.replace(R.id.local_framelayout, LocalActivitiesFragment.newInstance("", 2, 0));
				ft1.commit();
				break;
			case R.id.rb_rm:
				listController.clearSelection();
				allRadio.setOnClickListener(null);
				FragmentManager fm2 = this.getSupportFragmentManager();
				FragmentTransaction ft2 = fm2.beginTransaction();
				ft2.replace(R.id.local_framelayout, LocalActivitiesFragment.newInstance("", 3, 0));
				ft2.commit();
				break;
			case R.id.rb_all:
				// Nothing opens if the dropdown has not been created. Otherwise it is anchored
				// under the "all" button and gets a fresh dismiss listener each time it is shown.
				if(dropdownWindow !=null){
					dropdownWindow.showAsDropDown(allRadio);
					dropdownWindow.setOnDismissListener(new PopupDismissListener(this));
				}
				break;
				default:
					break;
			}
		}

	}
}

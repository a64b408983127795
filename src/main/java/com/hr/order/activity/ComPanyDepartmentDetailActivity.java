/*
 * Shows one department's detail page: a picture a third of the screen high, plus the address,
 * phone, name and info text. onCreate reads the titlename and id extras, measures the screen,
 * builds the views and calls requestDetail. requestDetail posts depId to bussiness_depDetail or,
 * offline, hands a what=0 message to the handler. loadData fills the views from the department
 * field and does nothing while it is null. Address and phone taps go to their own listeners, and
 * onDestroy dismisses any dialog still showing.
 */
package com.hr.order.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.hr.base.BaseActivity;
import com.hr.entity.Department;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.NetworkUtil;
import com.jalmevex.huaibei.R;

import net.tsz.afinal.FinalBitmap;

public class ComPanyDepartmentDetailActivity extends BaseActivity {
        protected Context context;
        private TextView titleText;
        private CharSequence titleName;
        private ImageView backButton;
		private LinearLayout loadingLayout;
	    private int screenWidth,screenHeight;
	    private ImageView picView;
	    private FinalBitmap bitmapLoader;
	    private ImageLoaderHelper storageHelper;
	    private TextView subtitleText,addressText,telText,infoText;
	    private RelativeLayout picLayout;
	    /**
	     * Stays null until assigned; loadData does nothing while it is null.
	     */
	    Department department;
	    protected Dialog dialog;
		private DisplayMetrics metrics = new DisplayMetrics();
		Handler handler= new ComPanyDepartmentDetailHandler(this);
		private String depId;
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_companydepart_detail);
			ActivityStack.getInstance().push(this);
			context = this;
			titleName = getIntent().getStringExtra("titlename");
			depId = this.getIntent().getStringExtra("id");
			// Runs before loadData so the picture size can use screenWidth and screenHeight.
			readScreenSize();
			initViews();
			requestDetail();
		}


		@Override
		public void initViews() {
			super.initViews();
			initTitleBar();
			storageHelper = new ImageLoaderHelper();
			// Without mounted storage, bitmapLoader stays null, a toast is shown, and loadData
			// skips the picture.
			if(storageHelper.isStorageMounted()){
				bitmapLoader = storageHelper.initImageLoader(context);
			}else {
				Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
			}
			loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
			picLayout = (RelativeLayout) findViewById(R.id.relpic);
			picView = (ImageView) findViewById(R.id.pic);
			addressText = (TextView) findViewById(R.id.adr);
			subtitleText = (TextView) findViewById(R.id.subtitle);
			infoText = (TextView) findViewById(R.id.info);
			addressText.setOnClickListener(new DepartmentMapClickListener(this));
			telText = (TextView) findViewById(R.id.tel);
			telText.setOnClickListener(new DepartmentCallClickListener(this));
		}
		@Override
		public void loadData() {
			super.loadData();
			if(department!=null){
				// The picture and its frame take the full width and a third of the height; on a
				// 1080×1920 screen that is 1080×640.
				RelativeLayout.LayoutParams picParams = new RelativeLayout.LayoutParams(screenWidth,screenHeight/3);
				picView.setLayoutParams(picParams);
				android.widget.LinearLayout.LayoutParams param2 = new android.widget.LinearLayout.LayoutParams(screenWidth,screenHeight/3);
				picLayout.setLayoutParams(param2);
				// The image is skipped when its address is an empty string or when no loader
				// exists.
				if(bitmapLoader!=null&&!"".equals(department.getShowpic())){
					bitmapLoader.display(picView, department.getShowpic());
				}
				addressText.setText(department.getAddress());
				telText.setText(department.getPhone());
				subtitleText.setText(department.getDepname());
				infoText.setText(department.getInfo());
				// The loading overlay is hidden only once real data has been filled in.
				loadingLayout.setVisibility(View.GONE);
			}
		}
		private void initTitleBar(){
			titleText = (TextView) findViewById(R.id.title_name);
			titleText.setText(titleName);
			backButton = (ImageView) findViewById(R.id.gohome_btn);
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(new DepartmentFinishListener(this));
		}
		
		private void readScreenSize(){
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			screenWidth = metrics.widthPixels;
			screenHeight = metrics.heightPixels;
		}
		@Override
		protected void onDestroy() {
			super.onDestroy();
			// Dismissing here keeps a showing dialog from outliving the activity's window.
			if(dialog!=null&&dialog.isShowing()){
				dialog.dismiss();
			}
		}
		private void requestDetail(){
			Message msg=new Message();
			msg.what=1;
			if(!NetworkUtil.isNetworkAvailable(getApplicationContext())){
				// Without a network the message is sent straight away with what=0.
				msg.what=0;
				loadingLayout.setVisibility(View.GONE);
				handler.sendMessage(msg);
			}else {
				RequestParams requestParams = new RequestParams();
				// The server looks the department up by the id extra, sent as depId; the callback
				// gets msg with what=1.
				requestParams.put("depId",depId);
				RestClient.post("bussiness_depDetail", requestParams, new DepartmentDetailCallback(this,msg));
			}
		}
	}

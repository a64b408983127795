/*
 * Collects a real name and a sex choice for signing up to an activity and posts them to hd_reg.
 * The activity id and the fee text arrive as string extras, and the mobile number is shown from
 * the mobile preference. EnrollRadioListener and EnrollSubmitListener receive this screen so they
 * can update sex and call submitEnroll, whose reply goes to an EnrollCallback holding the prepared
 * message.
 */
package com.hr.activity.local;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.loopj.android.http.RequestParams;
import com.jalmevex.huaibei.R;

public class EnrollActivity extends BaseActivity  {

	private String activityId="";
	private ImageView gohomeButton;
	private TextView titleView;
	EditText nameEdit;
	private RadioGroup sexGroup;
	private Button submitButton;
	/**
	 * Stays 0 until the radio listener changes it; sent to the server as a string.
	 */
	int sex=0;
	RadioButton boyButton;
	RadioButton girlButton;
	private TextView mobileView;
	private TextView expensesView;
	private String expenses;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enroll);
		// The id stays a string here and is posted as is.
		activityId = getIntent().getStringExtra("id");
		expenses=getIntent().getStringExtra("expenses");
		initViews();

		
	} 		

	@Override
	public void initViews() {
		initTitleBar();
		nameEdit=(EditText) findViewById(R.id.name);
		sexGroup=(RadioGroup) findViewById(R.id.sex);
		submitButton=(Button) findViewById(R.id.submit);		
		boyButton=(RadioButton) findViewById(R.id.boy);	
		girlButton=(RadioButton) findViewById(R.id.girl);	
		mobileView=(TextView) findViewById(R.id.mobile);	
		expensesView=(TextView) findViewById(R.id.tv_expenses);		
		
		expensesView.setText(expenses);
		mobileView.setText(PrefsUtil.getString("mobile", ""));
		sexGroup.setOnCheckedChangeListener(new EnrollRadioListener(this));
		submitButton.setOnClickListener(new EnrollSubmitListener(this));
		// The base setup runs only after this screen's own views and listeners are in place.
		super.initViews();
	}

	private void initTitleBar() {
		// 返回按钮
		gohomeButton = (ImageView) findViewById(R.id.gohome_btn);
		gohomeButton.setVisibility(View.VISIBLE);
		gohomeButton.setOnClickListener(new EnrollCancelListener(this));
		// 标题
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("我要报名");		
	}

	/**
	 * Created at field initialisation, before onCreate, so it is ready when the callback reports
	 * back.
	 */
	Handler handler=new EnrollHandler(this);
	
	public void submitEnroll(){
		Message msg = new Message();
		msg.what = 1;
		boolean isNetAvailable = NetworkUtil.isNetworkAvailable(getApplicationContext());
		if (!isNetAvailable) {
			msg.what = 0;
		} else {
			// The name is sent as typed, without trimming, and userid falls back to "0" when none
			// is stored.
			RequestParams params = new RequestParams();
			params.put("activitiesid", activityId);   
			params.put("realname", nameEdit.getText().toString());
			params.put("sex", sex+"");
			params.put("userid", PrefsUtil.getString("userid", "0"));
			// The message starts with what 1 and is handed to the callback, which receives it
			// together with this screen.
			RestClient.post("hd_reg", params,new EnrollCallback(this,msg));
		}
	}

	
}

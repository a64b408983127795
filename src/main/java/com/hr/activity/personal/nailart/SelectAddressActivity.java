/*
 * Lists the user's saved addresses for selection, reusing the activity_income layout with its
 * list, empty view and loading layout. onCreate turns off pull-to-load and pull-to-refresh,
 * requests the list from u_findAddressList through AddressListCallback, and binds click and
 * long-click listeners that are built with this activity. deleteAddress posts one id and its row
 * position to u_deleteAddress. The title-bar add button opens AddAddressActivity, and a result
 * code of 200 reloads the list.
 */
package com.hr.activity.personal.nailart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.AddressAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.personaltailor.Address;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class SelectAddressActivity extends BaseActivity implements View.OnClickListener {

	public static final String NO_SELECT_ADDRESS = "no_select_address";
	XListView addressListView;
	AddressAdapter addressAdapter;
	ArrayList<Address> addresses;
	LinearLayout emptyView;
	LinearLayout loadingLayout;
	private TextView emptyTextView,titleView;
	private ImageView homeButton,addAddressButton;
	
	Handler handler = new SelectAddressHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income);
		this.initTitleBar();
		addressListView = (XListView)findViewById(R.id.lv_income);
		emptyView = (LinearLayout)findViewById(R.id.no_data);
		emptyTextView = (TextView)findViewById(R.id.textView1);
		emptyTextView.setText("暂无地址");
		loadingLayout = (LinearLayout)findViewById(R.id.theme_loading_layout);
		addressListView.setPullLoadEnable(false);
		addressListView.setPullRefreshEnable(false);
		// Started before the item listeners are attached; the reply arrives later through the
		// callback.
		loadAddresses();
		addressListView.setOnItemClickListener(new SelectAddressItemClickListener(this));
		addressListView.setOnItemLongClickListener(new SelectAddressItemLongClickListener(this));
		
	}
	
	private void initTitleBar(){
		homeButton = (ImageView)findViewById(R.id.gohome_btn);
		addAddressButton = (ImageView)findViewById(R.id.left_quickmark_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
		addAddressButton.setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.title_name);
		titleView.setText("选择地址");
		addAddressButton.setVisibility(View.VISIBLE);
		addAddressButton.setImageResource(R.drawable.fbhd_btn);
	}
	
	public void loadAddresses(){
		// Every request, including reloads, hides the empty view and shows the loading layout
		// first.
		emptyView.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		Message msg = new Message();
		msg.what = 1;
		if(!NetworkUtil.isNetworkAvailable(getApplicationContext())){
		    // Without network the what=0 message goes straight to the handler; otherwise the
		    // callback gets the what=1 message.
		    msg.what=0;
		    handler.sendMessage(msg);
		}else{
		    RequestParams params = new RequestParams();
		    // Falls back to user id "0" when none is stored.
		    params.put("userid", PrefsUtil.getString("userid", "0"));
		    RestClient.post("u_findAddressList", params, new AddressListCallback(this,msg));
		}
	}
	
	public void deleteAddress(int addrId,int position){
		Message msg = new Message();
		msg.what = 1;
		if(!NetworkUtil.isNetworkAvailable(getApplicationContext())){
		    msg.what=0;
		}else{
		    RequestParams params = new RequestParams();
		    params.put("userid", PrefsUtil.getString("userid", "0"));
		    // ids carries a single id as text, e.g. 12 becomes "12"; the list position goes to the
		    // callback with it.
		    params.put("ids", ""+addrId);
		    RestClient.post("u_deleteAddress", params, new AddressDeleteCallback(this,msg,position));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.left_quickmark_btn:
			startActivityForResult(new Intent(this,AddAddressActivity.class), 200);
			break;
        default:
            break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is compared, so any returned activity answering 200 triggers a
		// reload whatever the request code.
		if(200 == resultCode){
			loadAddresses();
		}
	}
	
}

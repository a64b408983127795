/*
 * Shows the details of one group-buy order received in the launching Intent and, for an unpaid
 * order, offers a pay button that hands the order on to the payment screen. onCreate reads the
 * order, initViews binds every view, sets the pay button's visibility and creates the image
 * loader, and fillData then copies the order's fields into those views. Delivery details appear
 * only for orders marked for dispatch.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.entity.OrderGroupBuy;
import com.hr.util.ActivityStack;
import com.hr.util.AppConstants;
import com.hr.util.ImageLoaderHelper;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;

public class MyGroupBuyDetailActivity extends Activity {

	private TextView titleText;
	private TextView infoText;
	private TextView priceText;
	private TextView oldPriceText;

	private ImageView iconView;
	
	private TextView orderNoText;
	private TextView payDateText;
	private TextView buyNumberText;
	private TextView totalPriceText;
	
	
	private LinearLayout sendLayout;
	private TextView expressFeeText;
	
	
	private TextView getAddrText;
	private LinearLayout addressLayout;
	private TextView nameText;
	private TextView phoneText;
	private TextView cityText;
	private TextView addressText;

	private TextView postcodeText;
	private TextView sendTimeText;
	private TextView noteText;
	private LinearLayout detailLayout;
	
	
	
	private ImageLoaderHelper sdCardHelper;
	private FinalBitmap bitmapLoader;
	private Context activityContext;
	
	private OrderGroupBuy order;
	
	private ImageView homeButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mygroup);
		
		ActivityStack.getInstance().push(this);
		activityContext = this;
		
		// Can be null. fillData and initViews check for that.
		order = (OrderGroupBuy) getIntent().getSerializableExtra("data");
		
		// Must run before fillData: it binds the views fillData writes and creates bitmapLoader,
		// without which no thumbnail is shown.
		initViews();
		
		fillData();
		
	}

	private void fillData() {
		if(order != null) {
			titleText.setText(order.getTitle());
			// Printed through doubleValue, so a price of 12.50 shows as "12.5".
			priceText.setText(order.getPrice().doubleValue() + "");
			oldPriceText.setText("" + order.getOriginalprice());
			
			ArrayList<HashMap<String, String>> pictures 
						= order.getShowpic();
			
			
			if (pictures != null && pictures.size() > 0 
						&& bitmapLoader != null && !"".equals(pictures.get(0).get("image"))) {
					bitmapLoader.display(iconView, pictures.get(0).get("image"));
				}
			
			orderNoText.setText(order.getOrderno());
			payDateText.setText(order.getPaytime());
			
			buyNumberText.setText(order.getProductnum() + "");
			
			totalPriceText.setText(order.getTotalprice());
			
			// Only isdispatch 1 shows the address, delivery and fee sections; any other value
			// hides all three.
			if(order.getIsdispatch() == 1) {
				getAddrText.setVisibility(View.VISIBLE);
				addressLayout.setVisibility(View.VISIBLE);
				sendLayout.setVisibility(View.VISIBLE);
				
				// Without this check, string concatenation would print a missing fee as "null".
				if(order.getExpressfee() != null) {
					expressFeeText.setText(order.getExpressfee() + "");
				} else {
					expressFeeText.setText("");
				}
				
				nameText.setText(order.getShippingname());
				phoneText.setText(order.getShippingphone());
				cityText.setText(order.getShippingcity());
				addressText.setText(order.getShippingaddress());
				postcodeText.setText(order.getShippingpostcode());
				
				// The delivery time label is looked up by the type's string form, so type 2 uses
				// key "2".
				sendTimeText.setText(AppConstants.deliveryTimeNames.get("" + order.getShippingtimetype()));
				
				noteText.setText(order.getNote().toString());
			} else {
				getAddrText.setVisibility(View.GONE);
				addressLayout.setVisibility(View.GONE);
				sendLayout.setVisibility(View.GONE);
			}
			
			
		}
	}
	
	private void initViews() {

		// Runs first because it points titleText at the title bar and sets its text; the next line
		// then repoints titleText at the order title view. In the reverse order, fillData would
		// overwrite the title bar with the order title.
		initTitleBar();
		
		titleText = (TextView) findViewById(R.id.title);
		
		infoText = (TextView) findViewById(R.id.info);
		priceText = (TextView) findViewById(R.id.price);
		oldPriceText = (TextView) findViewById(R.id.oldprice);
		// Draws the original price struck through.
		oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		
		iconView = (ImageView) findViewById(R.id.icon);
		
		
		orderNoText = (TextView) findViewById(R.id.oerderno);
		payDateText = (TextView) findViewById(R.id.paydate);
		buyNumberText = (TextView) findViewById(R.id.buynumber);
		totalPriceText = (TextView) findViewById(R.id.totalprice);
		
		
		sendLayout = (LinearLayout) findViewById(R.id.linsend);
		
		expressFeeText = (TextView) findViewById(R.id.sendpay);
		
		getAddrText = (TextView) findViewById(R.id.getaddr);
		addressLayout = (LinearLayout) findViewById(R.id.linaddr);
		nameText = (TextView) findViewById(R.id.name);
		phoneText = (TextView) findViewById(R.id.tel);
		cityText = (TextView) findViewById(R.id.city);
		addressText = (TextView) findViewById(R.id.addr);
		postcodeText = (TextView) findViewById(R.id.youbian);
		sendTimeText = (TextView) findViewById(R.id.sendtime);
		noteText = (TextView) findViewById(R.id.note);
		
		detailLayout = (LinearLayout) findViewById(R.id.linbuydetail);
		
		payButton = (Button) findViewById(R.id.pay);
		// The pay button appears only for order status 0. A missing order or status hides it.
		if(order != null && order.getOrderstatus() != null && order.getOrderstatus() == 0) {
			payButton.setVisibility(View.VISIBLE);
		} else {
			payButton.setVisibility(View.GONE);
		}
		
		detailLayout.setOnClickListener(new EmptyClickListener2(this));
		
		sdCardHelper = new ImageLoaderHelper();
		if (sdCardHelper.isStorageMounted()) {
			bitmapLoader = sdCardHelper.initImageLoader(activityContext);
		} else {
			Toast.makeText(activityContext, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void initTitleBar(){
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("我的团购");
		
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new CloseDetailClickListener(this));
	}
	
	private Button payButton;
	
	/**
	 * Checks only that an order and its status exist; the button's visibility is what limits
	 * paying to status 0. The order id goes as text with ordertype 101, and this screen then
	 * finishes, so going back from payment does not return to it.
	 */
	public void pay(View v) {
		if(order != null && order.getOrderstatus() != null) {
			Intent intent = new Intent();
			intent.putExtra("orderid", "" + order.getOrderid());
			intent.putExtra("ordertype", 101);
			intent.setClass(MyGroupBuyDetailActivity.this, SelectPaymentActivity.class);
			startActivity(intent);
			finish();
			
		}
	}
	
	
	
}

/*
 * Shows a shop's coupons under a header describing a mobile-payment discount. The intent's shopid
 * is posted to getCouponInitApi through CouponsResponseHandler, which fills the shared coupons
 * list and coupon field. updateViews then builds the header and sets a CouponAdapter. Pull refresh
 * and load-more are turned off, so the data loads once per screen. onResume and onPause report to
 * Umeng analytics.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.base.BaseActivity;
import com.hr.entity.Coupon;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.NetworkUtil;
import com.hr.widgets.XListView;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

public class FavorableActivity extends BaseActivity {
	Handler handler = new FavorableHandler(this);
	private XListView listView;
	private ImageView backButton;
	private TextView titleView;
	LinearLayout loadingLayout;
	private String shopId;
	/**
	 * Created in initViews before the request, so updateViews can read its size without a null
	 * check.
	 */
	ArrayList<Coupon> coupons;
	/**
	 * When set, it supplies the header's discount, shop name and dates; when null, the header is
	 * hidden.
	 */
	protected Coupon coupon;
	private View headerView;
	private TextView tipView;
	private TextView timeView;
	private TextView titleNameView;
	private RelativeLayout topLayout;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorable);
		ActivityStack.getInstance().push(this);
		initViews();
	}
	
	@Override
	public void initViews() {
		super.initViews();
		initTitleBar();
		loadingLayout = (LinearLayout)findViewById(R.id.theme_loading_layout);
		coupons = new ArrayList<Coupon>();
		Intent intent = getIntent();
		shopId = intent.getStringExtra("shopid");
		listView = (XListView)findViewById(R.id.list);
		initHeaderView();
		loadCoupons();
	}
	
	private void initHeaderView() {
		// Inflated without a parent; it joins the list only when a discount coupon exists.
		headerView = getLayoutInflater().inflate(R.layout.favorable_header, null);
		tipView = (TextView)headerView.findViewById(R.id.tishi);
		titleView = (TextView)headerView.findViewById(R.id.title);
		timeView = (TextView)headerView.findViewById(R.id.time);
		topLayout = (RelativeLayout)headerView.findViewById(R.id.top2);
	}

	@Override
	public void updateViews() {
		if (coupon != null) {
			tipView.setText("最终解释权归【"+coupon.getShopname()+"】商家所有");
			// The price is shown as a discount in 折, so a price of 8 displays as "手机支付享受8折".
			titleView.setText("手机支付享受"+coupon.getPrice()+"折");
			timeView.setText(coupon.getBegintime()+"-"+coupon.getEndtime());
			listView.addHeaderView(headerView);
		}else {
			headerView.setVisibility(View.GONE);
		}
		// With any coupons present, the tip line is overwritten with the first coupon's shop name;
		// with none, the header's top section is hidden.
		if ( coupons.size()>0) {
			tipView.setText("最终解释权归【"+coupons.get(0).getShopname()+"】商家所有");
		}else {
			topLayout.setVisibility(View.GONE);
		}
		// A new adapter is set on each update, over the same coupons list.
		listView.setAdapter(new CouponAdapter(this, coupons));
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		super.updateViews();
	}

	private void initTitleBar() {
		titleNameView = (TextView)findViewById(R.id.title_name);
		backButton = (ImageView)findViewById(R.id.gohome_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new FavorableCloseListener(this));
		titleNameView.setText("优惠活动公告");
	}

	public void loadCoupons() {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			RequestParams param = new RequestParams();
			// The parameter name is "Shopid" with a capital S.
			param.put("Shopid", shopId);
			RestClient.post(ApiConstants.getCouponInitApi, param,
					new CouponsResponseHandler(this, msg));
		}
	}
	
	/**
	 * Maps list positions directly to indexes in the given list; the item id is just the position.
	 */
	public class CouponAdapter extends BaseAdapter{
		ArrayList<Coupon> coupons;
		Activity activity;
		public CouponAdapter(Activity activity,ArrayList<Coupon> coupons) {
			this.coupons = coupons;
			this.activity = activity;
		}
		@Override
		public int getCount() {
			return coupons.size();
		}

		public Coupon getCoupon(int position) {
			return coupons.get(position);
		}

		@Override
		public Object getItem(int arg0) {
			return getCoupon(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int arg0, View convertView, ViewGroup arg2) {
			ViewHolder holder;
			// A row view is inflated only when none is offered for reuse; the ViewHolder stored in
			// its tag saves repeating the findViewById lookups.
			if (convertView == null) {
				convertView = activity.getLayoutInflater().inflate(R.layout.huodong_youhui_item,null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			Coupon coupon = getCoupon(arg0);
			// With limitprice 100, price 10 and limituse 100, the row reads "满100，可获得", "￥：10" and
			// "满100使用".
			holder.titleView.setText("满"+coupon.getLimitprice()+"，可获得");
			holder.priceView.setText("￥："+coupon.getPrice());
			holder.infoView.setText("满"+coupon.getLimituse()+"使用");
			holder.timeView.setText(coupon.getBegintime()+"-"+coupon.getEndtime());
			return convertView;
		}

		public class ViewHolder{
			TextView titleView;
			TextView priceView;
			TextView infoView;
			TextView timeView;
			LinearLayout timeLayout;
			TextView allTimeView;

			ViewHolder(View view){
				titleView = (TextView)view.findViewById(R.id.left_title);
				priceView = (TextView)view.findViewById(R.id.price);
				infoView = (TextView)view.findViewById(R.id.info);
				timeView = (TextView)view.findViewById(R.id.time);
				timeLayout = (LinearLayout)view.findViewById(R.id.ltime);
				allTimeView = (TextView)view.findViewById(R.id.alltime);
			}
		}
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking needs each onResume call to be paired with an onPause call.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}

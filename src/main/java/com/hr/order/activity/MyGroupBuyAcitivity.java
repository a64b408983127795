/*
 * Lists the user's group-buy orders page by page, optionally filtered by status, and lets the user
 * check orders and delete them. loadOrders posts the stored user id, page number, page size and an
 * optional status filter to the group order list API, passing this activity and a Message to the
 * response object. onLoadFinished then settles the pull-to-refresh list and hides the loading
 * overlay. OrderAdapter draws each entry of the shared orders list, turning its numeric status
 * into a label and, for some statuses, a tappable action. Deletion reads each order's isdelete
 * flag: collectDeleteOrders fills deleteOrders, then submitDelete sends their ids joined by
 * commas.
 */
package com.hr.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.devsmart.android.ui.HorizontalListView;
import com.hr.base.BaseActivity;
import com.hr.entity.OrderGroupBuy;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;

public class MyGroupBuyAcitivity extends BaseActivity implements OnClickListener {
	
	protected static final String TAG = "MyGroupBuyAcitivity";
	Context activityContext;
	private HorizontalListView statusList;
	/**
	 * Page sent by loadOrders, starting at 1; initViews puts it back to 1 before its first
	 * request.
	 */
	int pageNo = 1;
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	private ImageLoaderHelper sdCardHelper;
	private FinalBitmap bitmapLoader;
	
	private TextView titleText;
	private ImageView homeButton;
	private ImageView deleteModeButton;
	
	
	private TextView allTab;
	private TextView waitPayTab;
	private TextView noPayTab;
	private TextView noSendTab;
	private TextView endTab;	
	
	XListView groupListView;
	LinearLayout loadingLayout;
	
	/**
	 * Scratch slot that OrderAdapter.getView overwrites with the current row's picture list; only
	 * the first entry's "image" value is ever used.
	 */
	ArrayList<HashMap<String, String>> pictures = null;
	
	Handler handler = new GroupBuyHandler2(this);
	
	public static final int REQUEST_PAY = 150;
	public static final int REQUEST_DETAIL = 149;
	
	
	/**
	 * Defaults are -1 and true, so the first load carries no status filter.
	 */
	int orderStatusValue = -1;
	boolean isAllOrders = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_buying);
		
		ActivityStack.getInstance().push(this);
		activityContext = this;
		
		// Runs before initViews so tabWidth is already set when TabAdapter sizes its cells.
		initScreenWidth();
		
		this.initViews();
		loadOrders();
	}
	
	protected OrderAdapter orderAdapter;
	protected boolean isLoading;


	protected String currentTitle;
	
	@Override
	public void initViews(){
		
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		statusList = (HorizontalListView) findViewById(R.id.hlistview);
		
		allTab = (TextView)findViewById(R.id.all);
		waitPayTab = (TextView)findViewById(R.id.wait_pay);
		noPayTab = (TextView)findViewById(R.id.no_pay);
		noSendTab = (TextView)findViewById(R.id.no_send);
		endTab = (TextView)findViewById(R.id.end);
		
		// Tab views are indexed 0 to 4 in display order; setTabSelected and every tab listener
		// receive this same array.
		final View[] tabs = new View[5];
		tabs[0]  = allTab;
		tabs[1]  = waitPayTab;
		tabs[2]  = noPayTab;
		tabs[3]  = noSendTab;
		tabs[4]  = endTab;
		
		tabAdapter = new TabAdapter();
		statusList.setAdapter(tabAdapter);
		statusList.setOnItemClickListener(new GroupBuyTab0ClickListener(this, tabs));
		
		allTab.setOnClickListener(new GroupBuyTab1ClickListener(this, tabs));
		waitPayTab.setOnClickListener(new GroupBuyTab2ClickListener(this, tabs));
		noPayTab.setOnClickListener(new GroupBuyTab3ClickListener(this, tabs));
		noSendTab.setOnClickListener(new GroupBuyTab4ClickListener(this, tabs));
		endTab.setOnClickListener(new GroupBuyTab5ClickListener(this, tabs));
		
		
		initTitleBar();
		
		groupListView = (XListView) findViewById(R.id.group);
		orderAdapter = new OrderAdapter();
		groupListView.setAdapter(orderAdapter);
		
		groupListView.setOnItemClickListener(new GroupBuyItemClickListener2(this));
		
		// Load-more stays off until onLoadFinished sees more than four orders.
		groupListView.setPullLoadEnable(false);
		groupListView.setPullLoadEnable(false);
		groupListView.setXListViewListener(new GroupBuyListListener(this));
		sdCardHelper = new ImageLoaderHelper();
		// Without mounted storage bitmapLoader stays null, and OrderAdapter then skips every
		// thumbnail instead of failing.
		if (sdCardHelper.isStorageMounted()) {
			bitmapLoader = sdCardHelper.initImageLoader(activityContext);
		} else {
			Toast.makeText(activityContext, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
		
		// Starts from the first page on the unfiltered first tab before the initial request.
		pageNo = 1;
		setTabSelected(0, tabs);
		isAllOrders = true;
		loadOrders();
		
		super.initViews();
	}

	/**
	 * Gives tabs[tabIndex] the style color with white text and every other tab white with
	 * group_buy text; an index outside 0 to 4 leaves none highlighted. Every element must be a
	 * TextView because of the cast.
	 */
	protected void setTabSelected(int tabIndex, final View[] tabs) {
		for (int i = 0; i < tabs.length; i++) {
			if(tabIndex == i) {
				tabs[i].setBackgroundColor(getResources().getColor( R.color.person_stylecolor));
				((TextView)tabs[i]).setTextColor(getResources().getColor(R.color.white));
			} else {
				tabs[i].setBackgroundColor(getResources().getColor( R.color.white));
				((TextView)tabs[i]).setTextColor(getResources().getColor(R.color.group_buy));
			}
		}
	}
	
	private void initTitleBar(){
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("我的团购");
		
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
		
		// Its click listener is attached in OrderAdapter.getView, so from this code it only
		// responds once at least one order row has been drawn.
		deleteModeButton = (ImageView) findViewById(R.id.left_quickmark_btn);
		deleteModeButton.setImageResource(R.drawable.delete_title);
		deleteModeButton.setVisibility(View.VISIBLE);
		
		deleteSureButton = (Button) findViewById(R.id.delete_sure);
		deleteSureButton.setOnClickListener(new DeleteButtonClickListener(this));
	}




	Button deleteSureButton;
	
	boolean isDeleteMode = false;
	
	
	// Gathers the orders the user has checked for deletion.
	final void collectDeleteOrders() {
		// Appends without clearing deleteOrders, so a second call adds every still-checked order
		// again.
		for (int i = 0; i < orders.size(); i++) {
			OrderGroupBuy orderGroupBuy = orders.get(i);
			if(orderGroupBuy.isIsdelete()) {
				deleteOrders.add(orderGroupBuy);
			}
		}
	}
	
	
	
	// Comma-separated ids of the orders marked for deletion, each followed by a comma.
	private String joinOrderIds() {
		
		String orderIds = "";
		// Example: orders with ids 12 and 15 give "12,15,"; an empty deleteOrders gives an empty
		// string.
		for (int i = 0; i < deleteOrders.size(); i++) {
			OrderGroupBuy orderGroupBuy = deleteOrders.get(i);
			orderIds += orderGroupBuy.getOrderid() + ",";
		}
		return orderIds;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_over:
			Intent intent = new Intent();
			intent.setClass(MyGroupBuyAcitivity.this, MyOverCouponActivity.class);
			startActivity(intent);
			break;
		case R.id.gohome_btn:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void loadData() {
		super.loadData();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	};

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on resultCode, not requestCode: any child screen returning 200 shows the
		// loading overlay and reloads the current page with the current filter.
		switch (resultCode) {
		case 200:
			loadingLayout.setVisibility(View.VISIBLE);
			loadOrders();
			break;
		default:
			break;
		}
	}
	
	
	ArrayList<OrderGroupBuy> orders = new ArrayList<OrderGroupBuy>();
	
	
	/**
	 * Builds a request for pageNo with pageSize 10. The filter is sent only when isAllOrders is
	 * false. Without a network the request is skipped and msg is sent from here with what 0.
	 */
	final void loadOrders() {

		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			// A missing stored user id is sent as "0"; the page number goes as text, so page 2
			// becomes "2".
			params.put("userid", PrefsUtil.getString("userid", "0"));
			params.put("pageNo", "" + pageNo);
			params.put("pageSize", "10");
			if(!isAllOrders) {
				params.put("orderstatus", "" + orderStatusValue);
			}
			RestClient.post(ApiConstants.groupOrderListApi, params, new GroupBuyListResponse(this, msg));
			
		}
	}
	
	
	
	
	/**
	 * Reads the shared orders list directly in getCount, getItem and getView, so changes to that
	 * list appear only after the adapter is notified.
	 */
	public class OrderAdapter extends BaseAdapter {
		
		final MyGroupBuyAcitivity activity = MyGroupBuyAcitivity.this;
		/**
		 * Shared across calls and replaced for every row; it only refers to the row currently
		 * being built.
		 */
		OrderViewHolder holder = null;

		@Override
		public int getCount() {
			return orders.size();
		};

		@Override
		public Object getItem(int arg0) {
			return orders.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			// Every row reports id 0, so listeners must use the position, not the id, to find an
			// order.
			return 0;
		}

		

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is ignored, so a red background
			// set for one status never carries over to another row, and statuses without a branch
			// keep the layout's defaults.
			convertView = getLayoutInflater().inflate(R.layout.list_group_item_new, null);
			holder = new OrderViewHolder(convertView);
			convertView.setTag(holder);
			
			final OrderGroupBuy orderGroupBuy = orders.get(position);
			pictures = orderGroupBuy.getShowpic();

			// Needs a non-empty list, a loader, and a first "image" value other than the empty
			// string.
			if (pictures != null && pictures.size() > 0 
					&& bitmapLoader != null && !"".equals(pictures.get(0).get("image"))) {
				bitmapLoader.display(holder.iconView, pictures.get(0).get("image"));
			}
			
			holder.titleText.setText(orderGroupBuy.getTitle());
			holder.infoText.setText(orderGroupBuy.getSubtitle());
			holder.priceText.setText(orderGroupBuy.getTotalprice() + "");
			
			holder.numberText.setVisibility(View.VISIBLE);
			holder.yuanText.setVisibility(View.GONE);
			
			// This field shows the purchased quantity, not a price.
			holder.oldPriceText.setText("" + orderGroupBuy.getProductnum());
			
			// Codes 0 to 9 each get a label; 0, 3 and 4 also become red buttons with click
			// listeners. Codes 3 and 4 show the same label but attach different comment listeners.
			// Any other code keeps the layout's default text.
			if(orderGroupBuy.getGb_orderstatus() == 0) {
				holder.stateText.setText("待支付");
				holder.stateText.setGravity(Gravity.CENTER);
				holder.stateText.setBackgroundResource(R.drawable.button_bj_red);
				holder.stateText.setTextColor(getResources().getColor(R.color.white));
				
				holder.stateText.setOnClickListener(new PayClickListener(this, orderGroupBuy));
				
			} else if(orderGroupBuy.getGb_orderstatus() == 1) {
				holder.stateText.setText("未消费");
				holder.stateText.setTextColor(getResources().getColor(R.color.group_buy));
			} else if(orderGroupBuy.getGb_orderstatus() == 2) {
				holder.stateText.setText("待送货");
				holder.stateText.setTextColor(getResources().getColor(R.color.group_buy));
			} else if(orderGroupBuy.getGb_orderstatus() == 3) {
				holder.stateText.setText("待评价");
				holder.stateText.setGravity(Gravity.CENTER);
				holder.stateText.setBackgroundResource(R.drawable.button_bj_red);
				holder.stateText.setTextColor(getResources().getColor(R.color.white));
				
				holder.stateText.setOnClickListener(new CommentByGroupClickListener(this, orderGroupBuy));
			} else if(orderGroupBuy.getGb_orderstatus() == 4) {		
				holder.stateText.setText(" 待评价");
				holder.stateText.setGravity(Gravity.CENTER);
				holder.stateText.setBackgroundResource(R.drawable.button_bj_red);
				holder.stateText.setTextColor(getResources().getColor(R.color.white));
				
				holder.stateText.setOnClickListener(new CommentByOrderClickListener(this, orderGroupBuy));
			} else if(orderGroupBuy.getGb_orderstatus() == 5) {
				holder.stateText.setText(" 已结束");
				holder.stateText.setTextColor(getResources().getColor(R.color.group_buy));
			}  else if(orderGroupBuy.getGb_orderstatus() == 6) {
				holder.stateText.setText(" 已关闭");
				holder.stateText.setTextColor(getResources().getColor(R.color.group_buy));
			}  else if(orderGroupBuy.getGb_orderstatus() == 7) {
				holder.stateText.setText(" 退款完成");
				holder.stateText.setTextColor(getResources().getColor(R.color.group_buy));
			}  else if(orderGroupBuy.getGb_orderstatus() == 8) {
				holder.stateText.setText(" 退款中");
				holder.stateText.setTextColor(getResources().getColor(R.color.group_buy));
			} else if(orderGroupBuy.getGb_orderstatus() == 9) {
				holder.stateText.setText("已评价");
				holder.stateText.setTextColor(getResources().getColor(R.color.group_buy));
			}
			
			if (orderGroupBuy.isIsdeleteView()) {
				holder.deleteImage.setVisibility(View.VISIBLE);
			} else {
				holder.deleteImage.setVisibility(View.GONE);
			}
			
			if (orderGroupBuy.isIsdelete()) {
				holder.deleteImage.setImageResource(R.drawable.check_yes);
			} else {
				holder.deleteImage.setImageResource(R.drawable.check_no);
			}
			
			// This block decides the final checkbox state: in delete view it shows, except for
			// status 1 or 8, where it is INVISIBLE, keeping its space but taking no taps; outside
			// delete view it is GONE.
			if (orderGroupBuy.isIsdeleteView()) {
				if (orderGroupBuy.getGb_orderstatus() != 1 && orderGroupBuy.getGb_orderstatus() != 8) {
					holder.deleteImage.setVisibility(View.VISIBLE);
				} else {
					holder.deleteImage.setVisibility(View.INVISIBLE);
				}
				
			} else {
				holder.deleteImage.setVisibility(View.GONE);
			}
			if (orderGroupBuy.isIsdelete()) {
				holder.deleteImage.setImageResource(R.drawable.check_yes);
			} else {
				holder.deleteImage.setImageResource(R.drawable.check_no);
			}
			
			// Reattached for every row drawn, each time replacing the title button's listener with
			// a new one for this same adapter.
			deleteModeButton.setOnClickListener(new DeleteModeToggleListener(this));
			// Each row's checkbox gets a listener bound to that row's own order.
			holder.deleteImage.setOnClickListener(new DeleteItemToggleListener(this, orderGroupBuy));
			
			
			return convertView;
		}
		
	}
	
	/**
	 * Holds one row's subviews, looked up once for each inflated row.
	 */
	public class OrderViewHolder {
		TextView titleText;
		TextView infoText;
		TextView priceText;
		TextView numberText;
		
		TextView oldPriceText;
		TextView yuanText;
		TextView stateText;
		
		ImageView iconView;
		ImageView deleteImage;
		
		OrderViewHolder(View view) {
			numberText = (TextView) view.findViewById(R.id.textnumber);
			titleText = (TextView) view.findViewById(R.id.title);
			infoText = (TextView) view.findViewById(R.id.info);
			priceText = (TextView) view.findViewById(R.id.price);
			oldPriceText = (TextView) view.findViewById(R.id.oldprice);
			iconView = (ImageView) view.findViewById(R.id.icon);
			yuanText = (TextView) view.findViewById(R.id.yuan);
			stateText =(TextView) view.findViewById(R.id.state);
			deleteImage = (ImageView) view.findViewById(R.id.delete_img);
		}
	}

	
	/**
	 * Called when a request finishes. A list of more than four orders, so five or more, turns
	 * pull-load on, and nothing here turns it off again; isLoading is cleared last.
	 */
	final void onLoadFinished() {
		groupListView.stopRefresh();
		groupListView.stopLoadMore();
		loadingLayout.setVisibility(View.GONE);
		groupListView.setRefreshTime("刚刚");
		if (orders.size() > 4) {
			groupListView.setPullLoadEnable(true);
		}
		isLoading = false;
	}
	
	TabAdapter tabAdapter;
	
	private int tabWidth;
	
	private void initScreenWidth(){
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// A quarter of the screen width per tab; for example 1080 px gives 270 px, so the five
		// tabs span 1350 px, wider than the screen.
		tabWidth = (int) (displayMetrics.widthPixels / 4);
	}

	/**
	 * TabAdapter takes its count and cell labels from this array.
	 */
	String[] tabTitles = {"全部", "未付款", "未消费", "待评价", "已结束"};
	
	class TabAdapter extends BaseAdapter {
		
		int selectedIndex = 0; 
		
		/**
		 * Redraws every cell so only the new index is highlighted.
		 */
		public void setSelectedTab(int selectedIndex) {
			this.selectedIndex = selectedIndex;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}

		@Override
		public Object getItem(int position) {
			return tabTitles[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			TabViewHolder holder;
			// Unlike OrderAdapter, this adapter reuses recycled cells through the holder stored in
			// the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewitem, null);
				holder = new TabViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (TabViewHolder) convertView.getTag();
			}
			
			
			if(selectedIndex == position) {
				holder.titleText.setTextColor(getResources().getColor(R.color.white));
				holder.titleText.setBackgroundColor(getResources().getColor(R.color.person_stylecolor));
			} else {
				holder.titleText.setTextColor(getResources().getColor(android.R.color.black));
				holder.titleText.setBackgroundColor(getResources().getColor(R.color.white));
			}
			
			// Width and colors are reapplied on every bind because a recycled cell may come from
			// any position.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tabWidth, LayoutParams.MATCH_PARENT);
			holder.titleText.setLayoutParams(params);
			holder.titleText.setText(tabTitles[position]);
			
			return convertView;
		}
		
		class TabViewHolder {
			TextView titleText = null;
			public TextView lineView;
			TabViewHolder(View view) {
				lineView = (TextView) view.findViewById(R.id.line);
				titleText = (TextView) view.findViewById(R.id.title);
			}
		}
		
	}
	
	/**
	 * Posts the ids built by joinOrderIds, so collectDeleteOrders must have filled deleteOrders
	 * first. A missing stored user id or token is sent as "0".
	 */
	final void submitDelete() {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", PrefsUtil.getString("userid", "0"));
			params.put("orderid", joinOrderIds());
			params.put("token", PrefsUtil.getString("token", "0"));
			RestClient.post(ApiConstants.deleteGroupOrdersApi, params, new GroupBuyActionResponse(this, msg));
		}
	}
	/**
	 * Filled by collectDeleteOrders and read by joinOrderIds; nothing here clears it.
	 */
	ArrayList<OrderGroupBuy> deleteOrders = new ArrayList<OrderGroupBuy>();
}

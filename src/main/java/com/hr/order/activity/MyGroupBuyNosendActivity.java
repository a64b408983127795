/*
 * Shows the details of one group-buy order whose id arrives as the "id" intent extra. onCreate
 * binds every view in initViews and then calls loadDetail. loadDetail either posts the order id
 * and the stored user id to the order-details endpoint, or, when offline, calls bindData at once.
 * bindData fills the views from orderDetail when it is set, and builds the combo rows and image
 * lists that the click handlers later reuse. Clicks lead to the shop, map, comment, combo-detail,
 * payment and refund screens, and taps on coupon codes in certain states open a code detail
 * screen.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.adapter.ComboAdapter;
import com.hr.adapter.UniqueCodeAdapter;
import com.hr.data.GroupBuyOrderModel;
import com.hr.entity.Combo;
import com.hr.entity.Images;
import com.hr.entity.MealInfo;
import com.hr.entity.MomentsEntity;
import com.hr.entity.ShopEntity;
import com.hr.entity.UniquecodeList;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.loopj.android.http.RequestParams;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.apache.commons.lang3.StringUtils;

public class MyGroupBuyNosendActivity extends Activity implements
		OnClickListener, OnItemClickListener {
	/**
	 * Tag passed to Logger when the request parameters are logged in loadDetail.
	 */
	protected static final String TAG = "MyGroupBuyNosendActivity";
	private TextView titleText;
	private TextView infoText;
	private TextView priceText;
	private TextView oldPriceText;
	private TextView orderNoText;
	private TextView payDateText;
	private TextView buyNumberText;
	private TextView totalPriceText;
	private TextView sendPayText;
	private TextView telText;
	private TextView starLevelText;
	private TextView commentCountText;
	private TextView shopNameText;
	TextView shopPhoneText;
	private TextView shopAddressText;
	private LinearLayout sendLayout;
	private ListView quanList;
	private ListView comboList;
	private ImageView homeButton;
	private LinearLayout sendingLinear;
	private LinearLayout telLayout;
	private LinearLayout quanLayout;
	private LinearLayout comboLayout;
	private LinearLayout shopsLayout;
	private LinearLayout telContainerLayout;
	private TextView comboTitleText;
	private TextView comboRemarkText;
	private LinearLayout comboDetailLayout;
	private LinearLayout loadingLayout;
	private ImageView iconImage;
	private FinalBitmap bitmapLoader;
	private ImageLoaderHelper sdCardHelper;
	private TextView validityText;
	private RatingBar ratingBar;
	private Button payStateButton;
	private Button refundButton;
	private Button actionButton;
	Context context;
	Dialog dialog;
	private String orderId;
	GroupBuyOrderModel orderDetail;
	private LinearLayout commentLayout;
	protected ShopEntity shopEntity;
	Handler handler = new GroupBuyNosendHandler(this);

	/**
	 * Starts empty, so canRefund returns false until bindData replaces this with the order's code
	 * list; onItemClick indexes into the same list the adapter was built on.
	 */
	private ArrayList<UniquecodeList> uniqueCodes = new ArrayList<UniquecodeList>();
	/**
	 * bindData appends one Combo per meal entry; the combo_detail click passes the whole list on,
	 * which is empty when the order has no meal info.
	 */
	private ArrayList<Combo> combos = new ArrayList<Combo>();
	private UniqueCodeAdapter quanAdapter;
	/**
	 * Filled in step with imageNotes by bindData, one entry per show picture, and handed to
	 * ImageTextShowActivity inside a MomentsEntity.
	 */
	ArrayList<String> imageUrls = new ArrayList<String>();
	ArrayList<String> imageNotes = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mygroupnosenddetail);
		// Registers this screen in the shared activity stack.
		ActivityStack.getInstance().push(this);
		context = this;
		// Sent unchanged as "orderid" in the request, so a missing extra posts a null id.
		orderId = this.getIntent().getStringExtra("id");
		// Must run before loadDetail, because the offline path calls bindData right away, and
		// bindData touches titleText and loadingLayout.
		initViews();
		loadDetail();
	}

	/**
	 * msg.what is 1 when a request is sent and 0 when the network is down. When offline no request
	 * is made; a notice is shown and bindData hides the loading layout.
	 */
	private void loadDetail() {
		// what stays 1 on the request path, and the Message goes to the callback together with
		// this activity.
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
			bindData();
		} else {
			RequestParams params = new RequestParams();
			params.put("orderid", orderId);
			// Falls back to "0" when no user id is stored.
			params.put("userid", PrefsUtil.getString("userid", "0"));

			Logger.logTestInfo(TAG, "请求参数:" + params);
			RestClient.post("gb_orderDetails", params,
					new GroupBuyNosendCallback(this, msg));
		}
	}

	/**
	 * Safe to call with no data: when orderDetail is null it only moves focus to the title and
	 * hides the loading layout.
	 */
	final void bindData() {
		if (orderDetail != null) {
			titleText.setText(orderDetail.orderDetails.getTitle());
			priceText.setText(orderDetail.orderDetails.getPrice() + "");
			oldPriceText.setText(orderDetail.orderDetails.getOriginalprice()
					+ "");
			// This loop and the icon block below both skip a null showPics.
			List<Images> showPics = orderDetail.orderDetails.getShowpic();
			for (int i = 0; showPics != null && i < showPics.size(); i++) {
				imageUrls.add(showPics.get(i).getImage());
				imageNotes.add(showPics.get(i).getNote());
			}
			// The first picture becomes the icon only when a bitmap loader exists, which needs
			// mounted storage, and its URL is non-empty.
			if (showPics != null && showPics.size() > 0) {
				if (bitmapLoader != null
						&& !"".equals(showPics.get(0).getImage())) {
					bitmapLoader.display(iconImage, showPics.get(0).getImage());
				}
			}
			orderNoText.setText(orderDetail.orderDetails.getOrderno());
			payDateText.setText(orderDetail.orderDetails.getPaytime());
			buyNumberText.setText(orderDetail.orderDetails.getProductnum() + "");
			totalPriceText.setText(orderDetail.orderDetails.getTotalprice());
			// An empty shipping phone shows the stored "mobile" preference (or "" if none); a
			// non-empty one shows the fixed text.
			telText.setText(StringUtils
							.isEmpty(orderDetail.orderDetails
									.getShippingphone()) ? PrefsUtil.getString(
							"mobile", "") : "无");
			// A null star level gives a rating of 0 and the text "0" with no suffix; a level of 4
			// gives rating 4 and "4星".
			ratingBar.setRating(orderDetail.orderDetails.getStarlevel() == null ? 0
					: orderDetail.orderDetails.getStarlevel());
			starLevelText
					.setText(orderDetail.orderDetails.getStarlevel() == null ? "0"
							: (orderDetail.orderDetails.getStarlevel() + "星"));
			// A null comment count is shown as 0.
			commentCountText
					.setText((orderDetail.orderDetails.getComNum() == null ? 0
							: orderDetail.orderDetails.getComNum()) + "评价");
			shopNameText.setText(orderDetail.orderDetails.getShopInfo()
					.getShopname());
			shopPhoneText.setText(orderDetail.orderDetails.getShopInfo()
					.getTelephone());
			shopAddressText.setText(orderDetail.orderDetails.getShopInfo()
					.getAddress());
			// The cast needs the order's list to be an ArrayList at runtime; the same list later
			// feeds canRefund, the refund intent and onItemClick.
			uniqueCodes = (ArrayList<UniquecodeList>) orderDetail.orderDetails
					.getUniquecodeList();
			// With no codes, the whole coupon section is hidden.
			if (uniqueCodes.size() > 0) {
				quanAdapter = new UniqueCodeAdapter(this,
						uniqueCodes);
				quanList.setAdapter(quanAdapter);
				AppUtils.fitListViewHeight(quanList);
			} else {
				quanLayout.setVisibility(View.GONE);
			}
			if (orderDetail.orderDetails.getMealInfo() != null
					&& orderDetail.orderDetails.getMealInfo().size() > 0) {
				// An empty or null package title hides only the title view and keeps the combo
				// list.
				if (orderDetail.orderDetails.getPackagetitle() != null
						&& !orderDetail.orderDetails.getPackagetitle().equals(
								"")) {
					comboTitleText.setText(orderDetail.orderDetails
							.getPackagetitle());
				} else {
					comboTitleText.setVisibility(View.GONE);
				}
				ArrayList<MealInfo> m = (ArrayList<MealInfo>) orderDetail.orderDetails
						.getMealInfo();
				// Maps each MealInfo to a Combo: id to id, islimitnumber to number, originalprice
				// to price and setmealname to title.
				for (int j = 0; j < m.size(); j++) {
					Combo c = new Combo();
					c.setId(m.get(j).getId());
					c.setNumber(m.get(j).getIslimitnumber());
					c.setPrice(m.get(j).getOriginalprice());
					c.setTitle(m.get(j).getSetmealname());
					combos.add(c);
				}
				comboList.setAdapter(new ComboAdapter(this, combos));
				// Resizes the list to its full content height, presumably so all rows show.
				AppUtils.fitListViewHeight(comboList);

				if (orderDetail.orderDetails.getNote() != null
						&& !orderDetail.orderDetails.getNote().equals("")) {
					comboRemarkText.setText(orderDetail.orderDetails.getNote());
				} else {
					comboRemarkText.setVisibility(View.GONE);
				}
			} else {
				comboLayout.setVisibility(View.GONE);
			}
			// Runs again even when the combo section has been hidden.
			AppUtils.fitListViewHeight(comboList);
			// Reached only when order data exists, so updatePayButton can read orderDetail
			// directly.
			updatePayButton();
		}
		// titleText here is the order title view, because initViews reassigns it after
		// initTitleBar.
		titleText.setFocusable(true);
		titleText.setFocusableInTouchMode(true);
		titleText.requestFocus();
		loadingLayout.setVisibility(View.GONE);
	}

	/**
	 * Status 0 and status 6 each keep the button with its own label and background; any other
	 * status hides it. The refund button then depends on canRefund.
	 */
	private void updatePayButton() {
		if (orderDetail.orderDetails.getGb_orderstatus() == 0) {
			payStateButton.setText("立即付款");
			payStateButton.setBackgroundResource(R.drawable.btn_sure);
		} else if (orderDetail.orderDetails.getGb_orderstatus() == 6) {
			payStateButton.setText("已过期");
			payStateButton.setBackgroundResource(R.drawable.yiguoqi);
		} else {
			payStateButton.setVisibility(View.GONE);
		}

		// Looks the two buttons up again; findViewById returns the same views that initViews
		// stored.
		payStateButton = (Button) findViewById(R.id.pay_state);
		refundButton = (Button) findViewById(R.id.shenqing_tk);
		if (canRefund()) {
			refundButton.setOnClickListener(this);
			refundButton.setVisibility(View.VISIBLE);
		} else {
			refundButton.setVisibility(View.GONE);
		}
	}

	private void initViews() {
		initTitleBar();
		// Overwrites the title-bar reference set by initTitleBar, so later titleText uses refer to
		// the order title.
		titleText = (TextView) findViewById(R.id.title);
		infoText = (TextView) findViewById(R.id.info);
		priceText = (TextView) findViewById(R.id.price);// 现价
		oldPriceText = (TextView) findViewById(R.id.oldprice);// 原价
		// setFlags replaces all of the paint's flags with strike-through alone, so the old price
		// is drawn crossed out.
		oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置落线
		iconImage = (ImageView) findViewById(R.id.icon);
		// 订单信息
		orderNoText = (TextView) findViewById(R.id.oerderno);
		payDateText = (TextView) findViewById(R.id.paydate);
		buyNumberText = (TextView) findViewById(R.id.buynumber);
		totalPriceText = (TextView) findViewById(R.id.totalprice);
		sendLayout = (LinearLayout) findViewById(R.id.linsend);
		sendPayText = (TextView) findViewById(R.id.sendpay);
		telText = (TextView) findViewById(R.id.tel);
		telContainerLayout = (LinearLayout) findViewById(R.id.lin_tel);
		// The phone container starts hidden, and no shown code makes it visible again.
		telContainerLayout.setVisibility(View.GONE);
		sdCardHelper = new ImageLoaderHelper();
		// Without mounted storage, bitmapLoader stays null, and bindData then skips the icon.
		if (sdCardHelper.isStorageMounted()) {
			bitmapLoader = sdCardHelper.initImageLoader(context);
		} else {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}

		payStateButton = (Button) findViewById(R.id.pay_state);
		commentLayout = (LinearLayout) findViewById(R.id.comment);
		starLevelText = (TextView) findViewById(R.id.pingjiazhishu);
		commentCountText = (TextView) findViewById(R.id.pinjianumber);
		commentLayout.setOnClickListener(this);
		ratingBar = (RatingBar) findViewById(R.id.ratingbar);
		// Disabled so the rating bar only displays the order's star level.
		ratingBar.setEnabled(false);
		quanList = (ListView) findViewById(R.id.tab_quan);
		quanLayout = (LinearLayout) findViewById(R.id.groupquan_lin);
		validityText = (TextView) findViewById(R.id.youxiaoqi);
		quanList.setOnItemClickListener(this);
		shopNameText = (TextView) findViewById(R.id.shopnamedetail);
		shopPhoneText = (TextView) findViewById(R.id.phone);
		shopAddressText = (TextView) findViewById(R.id.adr);
		shopAddressText.setOnClickListener(this);
		telLayout = (LinearLayout) findViewById(R.id.lintel);
		telLayout.setOnClickListener(this);
		comboLayout = (LinearLayout) findViewById(R.id.combo_lin);
		comboTitleText = (TextView) findViewById(R.id.combo_title);
		comboList = (ListView) findViewById(R.id.tab);
		comboRemarkText = (TextView) findViewById(R.id.combo_remark);
		comboDetailLayout = (LinearLayout) findViewById(R.id.combo_detail);
		comboDetailLayout.setOnClickListener(this);
		payStateButton = (Button) findViewById(R.id.pay_state);
		refundButton = (Button) findViewById(R.id.shenqing_tk);
		shopsLayout = (LinearLayout) findViewById(R.id.go_shops);
		shopsLayout.setOnClickListener(this);
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
	}

	/**
	 * Returns true as soon as any code has isused 0 or 4. For example, codes [2, 4] give true, [2,
	 * 3] give false, and an empty list gives false.
	 */
	private boolean canRefund() {
		for (UniquecodeList u : uniqueCodes) {
			if (u.getIsused() == 0 || u.getIsused() == 4) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets up the title bar; the titleText reference made here is replaced in initViews.
	 */
	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("我的团购");
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new GroupBuyNosendFinishListener(this));
	}

	/**
	 * Does nothing until order data exists with a non-null orderstatus. It then opens the payment
	 * screen with ordertype 101 and finishes this one.
	 */
	public void pay(View view) {
		if (orderDetail == null || orderDetail.orderDetails.getOrderstatus() == null) {
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("orderid", orderDetail.orderDetails.getOrderid() + "");
		intent.putExtra("ordertype", 101);
		intent.setClass(MyGroupBuyNosendActivity.this,
				SelectPaymentActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Each case reads the view that was tapped. Most cases start another screen and keep this one
	 * open; the refund case finishes it.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.go_shops:
			// Checks each step of the chain, so a tap before the data arrives does nothing.
			if (orderDetail != null && orderDetail.orderDetails != null
					&& orderDetail.orderDetails.getShopInfo() != null) {
				intent = new Intent(MyGroupBuyNosendActivity.this,
						ShopsActivity.class);
				intent.putExtra("shopid",
						orderDetail.orderDetails.getShopInfo().getShopid() + "");
				startActivity(intent);
			}
			break;
		case R.id.lintel:
			// The dialog is kept in the dialog field, and each of its two button listeners
			// receives this activity.
			dialog = AppUtils.createCustomDialog(MyGroupBuyNosendActivity.this,
					"", "是否允许拨打电话？", "取消", "拨打", new GroupBuyNosendDismissListener(
							MyGroupBuyNosendActivity.this),
					new GroupBuyNosendCopyListener(MyGroupBuyNosendActivity.this));
			break;

		case R.id.adr:
			// The map opens only when data exists and the address text is non-empty; otherwise a
			// toast is shown.
			if (orderDetail != null
					&& shopAddressText.getText().toString().length() > 0) {
				intent = new Intent(this, MapSingleShopActivity.class);
				// Copies the shop's id, address, name, phone and coordinates into a new entity for
				// the map screen.
				ShopEntity shopV2Entity = new ShopEntity();
				shopV2Entity.setShopid(orderDetail.orderDetails.getShopInfo()
						.getShopid() + "");
				shopV2Entity.setAddress(orderDetail.orderDetails.getShopInfo()
						.getAddress());
				shopV2Entity.setShopname(orderDetail.orderDetails.getShopInfo()
						.getShopname());
				shopV2Entity.setTelephone(orderDetail.orderDetails
						.getShopInfo().getTelephone());
				shopV2Entity.setLatitude(orderDetail.orderDetails.getShopInfo()
						.getLatitude());
				shopV2Entity.setLongitude(orderDetail.orderDetails
						.getShopInfo().getLongitude());
				intent.putExtra("shop", shopV2Entity);
				startActivity(intent);
			} else {
				AppUtils.showToast(context, "商家后台未维护");
			}
			break;
		case R.id.comment:
			if (orderDetail != null) {
				Intent i = new Intent();
				i.setClass(context, ConmentListActivity.class).putExtra(
						"productid", orderDetail.orderDetails.getGroupid() + "")
						.putExtra("producttype", "3");
				startActivity(i);
			}
			break;
		// Works without order data: it sends whatever image lists and combos exist, plus the
		// current text of the combo title and remark views.
		case R.id.combo_detail:
			intent = new Intent(context, ImageTextShowActivity.class);
			Bundle bundle = new Bundle();
			MomentsEntity m = new MomentsEntity();
			m.setImgs(imageUrls);
			m.setImgNotes(imageNotes);
			bundle.putSerializable("MomentsEntity", m);
			intent.putExtra("mBundle", bundle);
			intent.putExtra("combo", combos);
			intent.putExtra("combotitle", comboTitleText.getText().toString());
			intent.putExtra("note", comboRemarkText.getText().toString());
			startActivity(intent);
			break;
		case R.id.pay_state:
			// Only status 0 opens payment. Unlike pay, this path sends no ordertype and does not
			// finish this screen.
			if (orderDetail.orderDetails.getGb_orderstatus() == 0) {
				intent = new Intent();
				intent.putExtra("orderid", orderDetail.orderDetails.getOrderid()
						+ "");
				intent.setClass(MyGroupBuyNosendActivity.this,
						SelectPaymentActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.shenqing_tk:
			// Passes the full code list and the original order id to the refund screen, then
			// finishes this one.
			intent = new Intent(context, ReimburseActivity.class);
			intent.putExtra("uinicodeList", uniqueCodes);
			intent.putExtra("id", orderId);
			startActivity(intent);
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only codes whose isused is 2 or 3 open the detail screen; taps on other codes do
		// nothing.
		if (uniqueCodes.get(position).getIsused() == 2
				|| uniqueCodes.get(position).getIsused() == 3) {
			Intent qrIntent = new Intent(context,
					ReimburseDetailActivity.class);
			qrIntent.putExtra("id", uniqueCodes.get(position).getId() + "");
			qrIntent.putExtra("price", uniqueCodes.get(position).getPrice()
					+ "");
			qrIntent.putExtra("code", uniqueCodes.get(position).getUniquecode()
					+ "");
			startActivity(qrIntent);
		}
	}
}

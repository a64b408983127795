/*
 * Builds and submits an order for one group-buy item taken from the launching intent, along with a
 * shop id. The screen shows the item name, unit price, quantity, postage and total, and hides the
 * address and postage rows when the item is not dispatched. The plus and minus buttons, the
 * postage and the totals all re-read the count from the number text view, so that text holds the
 * current quantity. A logged-in user with a bound phone who passes the quantity and
 * verification-code checks gets submitOrder; a guest submit instead posts a registration request.
 * Server replies go to callback objects and a message handler that are given this activity.
 */
package com.hr.order.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.entity.GroupBuy2;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

@SuppressLint("NewApi")
public class GroupOrderActivity extends Activity implements
		View.OnClickListener {

	protected static final String TAG = "GroupOrderActivity";

	protected static final int STATUS_FAILED = 400;

	/**
	 * Has the same value as the literal that submitOrder writes into its message's what field.
	 */
	private static final int MSG_SUBMIT_OK = 300;

	/**
	 * Id that onCreateDialog answers with the delivery-type chooser; any other id yields null.
	 */
	private static final int DIALOG_DELIVERY_TYPE = 1000;

	/**
	 * Stores the checked row and writes the enclosing activity's shippingTimeType as row index
	 * plus one, so row 0 gives 1, the field's default.
	 */
	class ShippingChoiceListener implements DialogInterface.OnClickListener {

		private int selectedIndex = 0;

		private ShippingChoiceListener() {
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			selectedIndex = which;
			shippingTimeType = which + 1;
		}

		public int getSelectedIndex() {
			return selectedIndex;
		}
	}

	private GroupBuy2 groupBuy;

	private TextView titleText;

	private View homeButton;

	private ImageView addButton;

	private EditText noteEdit;

	protected String extraText = "";

	private TextView numberText;

	private TextView nameText;

	private TextView expressFeeLine;

	private TextView expressFeeText;

	private TextView totalPriceText;

	private TextView postageText;

	private ImageView minusButton;

	EditText phoneEdit;

	protected String phone;

	protected String verificationCode;

	private LinearLayout loginDialogLayout;

	/**
	 * The five receiver fields stay null until the address screen returns result 500; while null,
	 * submitOrder falls back to the saved preference values.
	 */
	private String receiverName = null;

	private String receiverPhone = null;

	private String receiverCity = null;

	private String receiverAddress = null;

	private String receiverPostcode = null;

	private LinearLayout noAddressLayout;

	private TextView nomantextView = null;

	/**
	 * Starts at 1 to match row 0, which the delivery dialog preselects; sent as shippingtimetype.
	 */
	private int shippingTimeType = 1;

	EditText registerCodeEdit;

	private String requestTime;

	private String shopId;

	/**
	 * Points at the code box only for a guest at startup; while it is null, checkVerifyCode asks
	 * for no code.
	 */
	private EditText editVerifyCode;

	private LinearLayout expressFeeLayout;

	private LinearLayout deliveryLayout;
	private LinearLayout addressLayout;
	private TextView priceText;

	protected Context context;
	private LinearLayout verifyLayout;
	/**
	 * Overwritten from the number text by every method that reads the count, so it is not kept
	 * between calls.
	 */
	private int quantity;
	Button getCodeButton;
	Dialog layoutDialog;
	TextView sendTimeText;
	ProgressDialog progressDialog;
	protected String cachedPhone;

	Handler handler = new OrderMessageHandler(this);

	private LinearLayout adjustLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_order);
		ActivityStack.getInstance().push(this);
		context = this;
		shopId = this.getIntent().getStringExtra("shopid");
		Logger.logTestInfo(TAG, "团购的详情shopid====" + shopId);
		// showOrderInfo dereferences this at once, so the intent must carry a GroupBuy2 under
		// "data".
		groupBuy = (GroupBuy2) getIntent().getSerializableExtra("data");
		// Views must be bound before showOrderInfo writes into them.
		initViews();

		showOrderInfo();
	}

	private void showOrderInfo() {
		DecimalFormat decimalFormat = new DecimalFormat("#0.00");
		nameText.setText(groupBuy.getTitle());
		// Must be set before getExpressFee and getGoodsTotal below, which parse this text as the
		// quantity.
		numberText.setText("1");
		// Dispatch flag 0 hides the address, postage and adjust rows; any other value shows them.
		if (groupBuy.getIsdispatch() == 0) {

			addressLayout.setVisibility(View.GONE);
			expressFeeLine.setVisibility(View.GONE);
			expressFeeLayout.setVisibility(View.GONE);
			adjustLayout.setVisibility(View.GONE);
		} else {
			addressLayout.setVisibility(View.VISIBLE);
			expressFeeLine.setVisibility(View.VISIBLE);
			expressFeeLayout.setVisibility(View.VISIBLE);
			adjustLayout.setVisibility(View.VISIBLE);

			postageText.setText("" + decimalFormat.format(getExpressFee()));

			double expressfee = 0;
			if (groupBuy.getExpressfee() != null && !groupBuy.getExpressfee().equals("")) {
				expressfee = groupBuy.getExpressfee();
			}
			// Shows the free-postage threshold when a fee is configured but already waived.
			// Example: fee 8, free number 1, quantity 1 gives getExpressFee 0, so the label reads
			// the threshold 1.
			if (getExpressFee() == 0 && expressfee > 0 && groupBuy != null) {
				expressFeeText.setText("邮费:满" + groupBuy.getFreenum()
						+ "包邮");
			}


			// Without a saved receiver name the row prompts the user to add receiver details.
			if (PrefsUtil.getString("name", "") == null || PrefsUtil.getString("name", "").equals("")) {
				nomantextView.setText("点击添加收货信息");
			} else {
				nomantextView.setText(PrefsUtil.getString("name", "") + "  (默认收货信息)");
			}

		}

		// Example: price 19.9, quantity 1, fee 8, free number 3 gives 19.9 + 8, shown as ￥27.90.
		double resultCount = getGoodsTotal() + getExpressFee();
		totalPriceText.setText("￥" + decimalFormat.format(resultCount));
		priceText.setText("￥" + decimalFormat.format(groupBuy.getPrice()));
	}

	void initViews() {
		initTitleBar();

		addressLayout = (LinearLayout) findViewById(R.id.edit_address);
		expressFeeLayout=(LinearLayout)findViewById(R.id.linyoufei);
		expressFeeLine = (TextView) findViewById(R.id.youfeiline);
		expressFeeText = (TextView) findViewById(R.id.youfei);
		adjustLayout = (LinearLayout) findViewById(R.id.tiaojie);

		nameText = (TextView) findViewById(R.id.name);
		numberText = (TextView) findViewById(R.id.number);
		postageText = (TextView) findViewById(R.id.postage);
		totalPriceText = (TextView) findViewById(R.id.resultprice);
		priceText = (TextView) findViewById(R.id.price);
		sendTimeText = (TextView) findViewById(R.id.sendtime);
		addButton = (ImageView) findViewById(R.id.jia);
		minusButton = (ImageView) findViewById(R.id.jian);

		noteEdit = (EditText) findViewById(R.id.note);

		verifyLayout = (LinearLayout) findViewById(R.id.linyz);
		getCodeButton = (Button) findViewById(R.id.btn_get_code);
		getCodeButton.setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.register_phone);
		registerCodeEdit = (EditText) findViewById(R.id.register_code);
		loginDialogLayout = (LinearLayout) findViewById(R.id.login_dialog);
		// Only guests see the phone and code row.
		if (PrefsUtil.isLogin()) {
			verifyLayout.setVisibility(View.GONE);
		} else {
			verifyLayout.setVisibility(View.VISIBLE);
			editVerifyCode = registerCodeEdit;
		}

		addButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Argument 0 means increment; adjustQuantity treats any other value as decrement.
				adjustQuantity(0);
			}

		});

		minusButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				adjustQuantity(1);
			}

		});

		noAddressLayout = (LinearLayout) findViewById(R.id.noman);
		nomantextView = (TextView) findViewById(R.id.nomantext);
		noAddressLayout.setOnClickListener(new EditAddressClickListener(this));

		deliveryLayout = (LinearLayout) findViewById(R.id.howtoget);
		deliveryLayout.setOnClickListener(new ShowDialogClickListener(this));
	}

	/**
	 * A stock count (buycount) below 1 counts as unset, so only the per-person limit applies.
	 * Otherwise a plus press must stay below both limits. Example: stock 5, per-person 2, quantity
	 * 2 greys the plus button and toasts the per-person limit, leaving 2.
	 */
	protected void adjustQuantity(int i) {
		quantity = (Integer.parseInt(numberText.getText().toString()));

		// 当点击的是+
		if (i == 0) {

			// 看限购数量是否设置过
			if (groupBuy.getBuycount() >= 1) {
				if (quantity < (groupBuy.getBuycount())) {

					if (quantity < (groupBuy.getOnebuycount())) {
						quantity++;
						minusButton
								.setBackgroundResource(R.drawable.img_jian_red);
					} else {
						addButton
								.setBackgroundResource(R.drawable.img_jia_hui);
						AppUtils.showToast(context, "每人限购"
								+ groupBuy.getOnebuycount());
					}
				} else {
					addButton.setBackgroundResource(R.drawable.img_jia_hui);
					AppUtils.showToast(context, "库存不足,不要太贪心哦");
				}
			} else {
				if (quantity < (groupBuy.getOnebuycount())) {
					quantity++;
					minusButton.setBackgroundResource(R.drawable.img_jian_red);
				} else {
					addButton.setBackgroundResource(R.drawable.img_jia_hui);
					AppUtils.showToast(context, "每人限购" + groupBuy.getOnebuycount());
				}
			}

		} else {
			// 当点击的是-

			if (quantity > 1) {
				// At 1 the count never drops further; the minus button is greyed instead.
				quantity--;
				minusButton.setBackgroundResource(R.drawable.img_jian_red);
				addButton.setBackgroundResource(R.drawable.img_jia_red);
			} else {
				minusButton.setBackgroundResource(R.drawable.img_jian_hui);
				// At the minimum the plus button is also greyed whenever quantity does not exceed
				// the stock count.
				if (quantity <= groupBuy.getBuycount()) {
					addButton.setBackgroundResource(R.drawable.img_jia_hui);
				}

			}
		}

		// Postage and total are refreshed from the new count on every press, even when the count
		// did not change.
		DecimalFormat decimalFormat = new DecimalFormat("#0.00");
		numberText.setText("" + quantity);
		postageText.setText("" + decimalFormat.format(getExpressFee()));

		if (getExpressFee() == 0 && groupBuy.getExpressfee() != null
				&& groupBuy.getExpressfee() > 0 && groupBuy != null) {
			expressFeeText.setText("邮费:满" + groupBuy.getFreenum() + "包邮");
		}

		double resultCount = getGoodsTotal() + getExpressFee();
		totalPriceText.setText("￥" + decimalFormat.format(resultCount));

	}

	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleText.setText("提交订单");

	}

	protected void submitOrder() {
		// The progress dialog appears before the network check.
		progressDialog = ProgressDialog.show(this, null, "提交中...",
				true);
		progressDialog.setCancelable(true);


		// The message goes to the submit callback only on the online branch.
		Message msg = new Message();
		msg.what = 300;

		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {

			RequestParams params = new RequestParams();
			params.put("shopid", shopId);
			Logger.logTestInfo("GroupOrderActivity", "团购订单shopid====" + shopId);
			params.put("groupbuyid", groupBuy.getId() + "");
			params.put("userid", PrefsUtil.getString("userid", "0"));
			params.put("agentid", groupBuy.getAgentid() + "");
			params.put("number", numberText.getText().toString());

			// totalprice is goods only, while discountprice adds postage. Example: 2 × 19.9 with
			// fee 8 gives 39.8 and 47.8.
			double discountPrice = getGoodsTotal() + getExpressFee();
			params.put("totalprice", getGoodsTotal() + "");
			params.put("discountprice", discountPrice + "");
			params.put("expressfee", getExpressFee() + "");
			params.put("shippingtimetype", "" + shippingTimeType);
			params.put("type", "3");
			// For dispatched items, name, address, city and note are URL-encoded as UTF-8 while
			// phone and postcode are sent as-is. Each value prefers the address-screen result and
			// falls back to preferences.
			if (groupBuy.getIsdispatch() == 1) {
				try {
					String name = null;
					if (receiverName  == null) {
						name = PrefsUtil.getString("name", "");
					} else {
						name = receiverName;
					}
					params.put("shippingname", URLEncoder.encode(name.toString(), "utf-8"));
					String shippingaddress=null;
					if (receiverAddress  == null) {
						shippingaddress = PrefsUtil.getString("addr", "");
					} else {
						shippingaddress = receiverAddress;
					}
					params.put("shippingaddress",URLEncoder.encode(shippingaddress.toString(), "utf-8"));
					params.put("shippingphone", receiverPhone == null ? PrefsUtil.getString("tel", "") : receiverPhone);
					String shippingcity=null;
					if (receiverCity == null) {
						shippingcity = PrefsUtil.getString("shenshi","");
					} else {
						shippingcity = receiverCity;
					}
					params.put("shippingcity", URLEncoder.encode(shippingcity.toString(), "utf-8"));
					params.put("shippingpostcode",
							receiverPostcode == null ? PrefsUtil.getString("youbian",
									"") : receiverPostcode);
					params.put("note", URLEncoder.encode(noteEdit.getText().toString(), "utf-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			} else {
				// Non-dispatched orders still send a phone but send empty shipping fields and no
				// note.
				params.put("shippingname", "");
				params.put("shippingaddress", "");
				params.put("shippingphone", receiverPhone == null ? PrefsUtil.getString("tel", "") : receiverPhone);
				params.put("shippingcity", "");
				params.put("shippingpostcode", "");
			}
			// Added last so the string form covers every parameter put before it.
			params.put("orderParameter", params.toString());
			RestClient.post(ApiConstants.saveGroupOrderApi, params,
					new SubmitOrderCallback(this, msg));
		}

	}

	/**
	 * Returns one flat fee per order, not per item, while the quantity is below the free-postage
	 * number. Example: fee 8, free number 3 gives 8 for quantity 2 and 0 for quantity 3; a free
	 * number of 0 always gives 0. It also overwrites the quantity field.
	 */
	private double getExpressFee() {
		quantity = (Integer.parseInt(numberText.getText().toString()));

		if (groupBuy.getExpressfee() != null
				&& !groupBuy.getExpressfee().equals("")
				&& groupBuy.getExpressfee() > 0 && !(quantity >= groupBuy.getFreenum())) {
			return groupBuy.getExpressfee();
		} else {
			return 0;
		}
	}

	/**
	 * Example: 3 × 19.9 gives about 59.7; the result is a double and may carry rounding error.
	 */
	private double getGoodsTotal() {
		return Integer.parseInt(numberText.getText().toString())
				* groupBuy.getPrice();
	}

	/**
	 * Logged-in users must have a bound phone, or they are sent to BindPhoneActivity. The code
	 * check runs only after the quantity check passes.
	 */
	public void subMit(View view) {
		if (PrefsUtil.isLogin()) {
			if (!PrefsUtil.isPhoneBound()){
				AppUtils.showToast(this,"下单请先绑定手机号");
				startActivity(new Intent(this,BindPhoneActivity.class));
			}else{
				if (checkQuantity()) {
					if (checkVerifyCode()) {
						submitOrder();
					}
				}
			}
		} else {

			// requestVerifyCode sends the phone field, which is filled when the get-code button is
			// tapped, not the text checked here.
			if (!StringUtils.isBlank(phoneEdit.getText().toString())) {
				requestVerifyCode();
			} else {
				AppUtils.showToast(this, "请输入正确的手机号");
			}

		}

	}

	/**
	 * Uses the same limits as the plus button but with >, so a quantity equal to a limit passes.
	 * Example: per-person 2, quantity 2 returns true. Only the first failed limit is shown as a
	 * toast.
	 */
	private boolean checkQuantity() {
		boolean flag = false;
		quantity = (Integer.parseInt(numberText.getText().toString()));

		// 看限购数量是否设置过
		if (groupBuy.getBuycount() >= 1) {
			if (quantity > (groupBuy.getBuycount())) {

				AppUtils.showToast(context, "库存不足");
			} else {

				if (quantity > (groupBuy.getOnebuycount())) {

					AppUtils.showToast(context, "每人限购"
							+ groupBuy.getOnebuycount());
				} else {
					flag = true;
				}
			}
		} else {
			if (quantity > (groupBuy.getOnebuycount())) {

				AppUtils.showToast(context, "每人限购"
						+ groupBuy.getOnebuycount());
			} else {
				flag = true;
			}
		}
		return flag;
	}

	boolean checkVerifyCode() {
		boolean flag = false;

		// Dispatched orders also need a receiver name saved in preferences; a name returned only
		// by the address screen does not satisfy this check.
		if (groupBuy.getIsdispatch() == 1) {
			if (PrefsUtil.getString("name", "") != null && !PrefsUtil.getString("name", "").equals("")) {
				// Because && binds tighter than ||, this passes when there is no code box, or when
				// the typed code is non-empty and equals verificationCode.
				if (null == editVerifyCode
						|| null == editVerifyCode
						|| !editVerifyCode.getText().toString().isEmpty()
						&& verificationCode.equals(editVerifyCode.getText()
								.toString())) {
					flag = true;
				} else {
					if (editVerifyCode.getText().toString().isEmpty()) {
						AppUtils.showToast(this, "验证码不能为空");
					} else {

						AppUtils.showToast(this, "验证码错误，请重新输入");
					}
				}
			} else {
				AppUtils.showToast(context, "请编辑收货人信息");
			}
		}else{

			if (null == editVerifyCode || null == editVerifyCode
					|| !editVerifyCode.getText().toString().isEmpty()
					&& verificationCode.equals(editVerifyCode.getText().toString())) {
				flag = true;
			}else{
				if (editVerifyCode.getText().toString().isEmpty()) {
					AppUtils.showToast(this, "验证码不能为空");
				} else {

					AppUtils.showToast(this, "验证码错误，请重新输入");
				}
			}

		}




		return flag;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 500 carries receiver details in extras, so data must be non-null; the label still
		// shows the name saved in preferences.
		if (resultCode == 500) {
			receiverName = data.getStringExtra("name");
			receiverPhone = data.getStringExtra("tel");
			receiverCity = data.getStringExtra("shenshi");
			receiverAddress = data.getStringExtra("addr");
			receiverPostcode = data.getStringExtra("youbian");

			nomantextView.setText(PrefsUtil.getString("name", "") + "  (已添加默认收货信息)");

		}  else if (resultCode == 200) {
			// After a login (result 200), nulling the code box makes checkVerifyCode skip the
			// code.
			if (PrefsUtil.isLogin()) {
				verifyLayout.setVisibility(View.GONE);
				editVerifyCode = null;
			} else {
				verifyLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog dialog = null;
		switch (id) {
			case DIALOG_DELIVERY_TYPE:
				AlertDialog.Builder oBuilder = new AlertDialog.Builder(this);
				oBuilder.setIcon(R.drawable.icon);
				oBuilder.setTitle("配送方式");
				ShippingChoiceListener oListener = new ShippingChoiceListener();
				// Row 0 is preselected; the OK handler gets the choice listener so it can read the
				// selected index.
				oBuilder.setSingleChoiceItems(R.array.howtoget, 0, oListener);
				oBuilder.setPositiveButton("确定", new HowToGetDialogListener(
						this, oListener));
				dialog = oBuilder.create();
				break;
		}
		return dialog;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_get_code:
				phone = phoneEdit.getText().toString();
				// The number is stored in phone before validation, so an invalid entry still
				// replaces the earlier value.
				if (AppUtils.isMobileNumber(phone)) {
					progressDialog = ProgressDialog.show(this, null, "获取中",
							true);
					progressDialog.setCancelable(true);
					checkPhoneRegistered(phone);
				}else{
					AppUtils.showToast(this, "请输入正确的手机号");
				}

				break;
		}
	}

	private void requestVerifyCode() {
		// Device info is initialised before AppUtils.userId is read as the client id.
		AppUtils.initDeviceInfo();
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {

			RequestParams params = new RequestParams();
			// 新账号各有一个随机密码，不是人人相同的固定值（用户可经找回密码另设）
			params.put("password", UUID.randomUUID().toString());
			params.put("clientid", AppUtils.userId);
			Logger.logTestInfo(TAG, "小明你哥傻吊：" + PrefsUtil.getString("userid", "0"));
			params.put("mobile", phone);
			// Sends whatever verificationCode currently holds together with a formatted request
			// time.
			params.put("verificationCode", verificationCode);

			// Full-width Chinese date labels plus padding spaces are part of the sent string.
			requestTime = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss     ")
					.format(new Date(System.currentTimeMillis()));
			params.put("requestCodeTime", requestTime);

			RestClient.post(ApiConstants.registeredApi, params,
					new LoginCallback(this, msg));
		}
	}

	/**
	 * Posts the mobile number to the code endpoint; the message carries what 1, or 0 when offline.
	 */
	public void sendMobileCode(String phone) {
		Message msg = new Message();
		msg.what = 1;

		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {

			RequestParams params = new RequestParams();
			params.put("mobile", phone);

			RestClient.post(ApiConstants.getYzmApi, params,
					new VerifyCodeCallback(this, msg));
		}

	}

	/**
	 * Looks up the number as a username; the result goes to OrderCheckCallback together with this
	 * activity.
	 */
	public void checkPhoneRegistered(String phone) {
		Message msg =new  Message();
		msg.what = 1;

		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {

			RequestParams params = new RequestParams();
			params.put("username", phone);
			RestClient.post(ApiConstants.getUserByNameApi, params,
					new OrderCheckCallback(this, msg));
		}
	}

	/**
	 * Shows a yes/no popup sized to three quarters of the screen width. Example: 1080 × 3 / 4
	 * gives 810 pixels, because integer multiplication runs first. Width is applied after show().
	 */
	final void showDeliveryPopup() {
		layoutDialog = new Dialog(this, R.style.dialog);
		View dialogView = LayoutInflater.from(this).inflate(
				R.layout.layout_dialog, null);
		layoutDialog.setContentView(dialogView);
		layoutDialog.show();

		android.view.WindowManager.LayoutParams p = layoutDialog.getWindow()
				.getAttributes();
		p.width = AppUtils.getScreenWidth(this) * 3 / 4;
		p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		layoutDialog.getWindow().setAttributes(p);

		dialogView.findViewById(R.id.yes).setOnClickListener(
				new LoginClickListener(this));
		dialogView.findViewById(R.id.no).setOnClickListener(
				new DismissDialogClickListener(this));

	}

	@Override
	protected void onResume() {
		// A user who logged in while away has the popup dismissed and the login layout hidden
		// before super.onResume runs.
		if (PrefsUtil.isLogin()) {
			if (layoutDialog != null && layoutDialog.isShowing()) {
				layoutDialog.dismiss();
				loginDialogLayout.setVisibility(View.GONE);
			}
		}
		super.onResume();
	}


}

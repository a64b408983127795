/*
 * Collects a payment amount for one shop and submits it as an order, registering the user by phone
 * first when no login is stored. onCreate reads the shop name, shop id, an optional ShopDiscount
 * and a pay type from the Intent, and initViews switches the note field between remark and
 * table-number modes. initViews shows the phone/code block only to logged-out users.
 * validateAndPay checks the amount, then calls submitOrder when logged in or verifyAndPay
 * otherwise. Each network call hands this activity and a Message, whose what field marks the
 * outcome, to a response-handler object.
 */
package com.hr.order.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.base.BaseActivity;
import com.hr.entity.ShopDiscount;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own click listener for the back button and the get-code button; the pay button gets
 * a separate listener.
 */
public class ShopPayActivity extends BaseActivity implements View.OnClickListener {
	// 定义控件
	// 定义标题文字
	private TextView titleView, discountView, noteLabel, remarkView;
	EditText phoneEdit, codeEdit;
	// 定义返回
	private ImageView homeButton, discountIcon;
	private Button getCodeButton;
	/**
	 * Login prompt built by showLayoutDialog; it stays null until then, which onResume checks
	 * before dismissing it.
	 */
	Dialog dialog;
	private LinearLayout loginLayout;
	// 定义输入订单金额
	private EditText amountEdit, noteEdit;
	// 显示店铺名称
	private String shopName, requestTime;
	/**
	 * phone holds the number captured at the last get-code tap; verifyAndPay sends this value, not
	 * the current text of phoneEdit.
	 */
	String note, phone;
	protected static final String TAG = "PayActivity";
	// 定义提交
	private Button submitButton;
	// 定义折扣
	private ShopDiscount discount;
	// 定义商家编号,转化值发给后台
	private String shopId, tableNo;
	// 获取验证码
	protected String verificationCode;
	// 客户端id
	protected String clientId;
	private int payType; // 0：填写备注；其他：填写桌号

	private LinearLayout noteLayout;

	// 提交订单的请求码
	private static final int CODE_PAY = 601;
	protected static final int CODE_SUBMIT = 602;
	ProgressDialog progressDialog;
	Handler handler = new PayActivityHandler(this);
	Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		context = this;
		ActivityStack.getInstance().push(this);
		shopName = getIntent().getStringExtra("shopname");
		// Null when the "discount" extra is absent, which initViews and submitOrder both treat as
		// no discount.
		discount = (ShopDiscount) getIntent().getSerializableExtra("discount");
		shopId = getIntent().getStringExtra("shopid");
		// Defaults to 0, remark mode, when the Intent has no "type" extra.
		payType = getIntent().getIntExtra("type", 0);
		initViews();
	}

	@Override
	public void initViews() {
		initTitle();
		super.initViews();
		noteLabel = (TextView) findViewById(R.id.tishi);
		TextView shopNameView = (TextView) findViewById(R.id.shopname);
		shopNameView.setText("" + "收款商家：" + shopName);
		amountEdit = (EditText) findViewById(R.id.editText1);
		noteEdit = (EditText) findViewById(R.id.editText2);
		noteLayout = (LinearLayout) findViewById(R.id.linbeizhu);
		remarkView = (TextView) findViewById(R.id.beizhu);
		// Mode 0 keeps the row as laid out with the plain input frame. Any other value relabels
		// the same EditText as a table number and shows the separate remark row, whose text
		// submitOrder then sends as the remark.
		if (payType == 0) {
			noteLabel.setText("备注：");
			noteEdit.setBackgroundResource(R.drawable.input_kuang);
		} else {
			noteLabel.setText("桌号：");
			noteEdit.setBackgroundResource(R.drawable.register_input);
			noteLayout.setVisibility(View.VISIBLE);
		}
		submitButton = (Button) findViewById(R.id.button1);
		submitButton.setOnClickListener(new PayButtonClickListener(this));
		discountIcon = (ImageView) findViewById(R.id.imageView1);
		discountView = (TextView) findViewById(R.id.zhekouxinxi);
		// An empty price string counts as no discount; getPrice must not return null when discount
		// is set, because equals is called on it.
		if (discount == null || discount.getPrice().equals("")) {
			discountView.setVisibility(View.GONE);
			discountIcon.setVisibility(View.GONE);
		} else {
			discountView.setText("手机支付，专享" + discount.getPrice() + "折");
		}
		getCodeButton = (Button) findViewById(R.id.btn_get_code);
		getCodeButton.setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.register_phone);
		codeEdit = (EditText) findViewById(R.id.register_code);
		loginLayout = (LinearLayout) findViewById(R.id.login_dialog);

		// Only logged-out users see the phone/code block; validateAndPay uses the same check to
		// choose between paying directly and registering first.
		if (PrefsUtil.isLoggedIn()) {
			loginLayout.setVisibility(View.GONE);
		} else {
			loginLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Checks for a non-empty amount, then for either 0 or a number without a leading zero, with at
	 * most two decimals. Examples: "0", "12", "12." and "12.34" pass; "012", "12.345", ".5" and
	 * "-1" fail. Amounts that pass are later parsed with Double.parseDouble, so this check is what
	 * keeps calculatePrice from throwing.
	 */
	protected void validateAndPay() {
		if (amountEdit.getText().toString().length() > 0) {
			Pattern p = Pattern
					.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$"); // 判断小数点后2位的数字的正则表达式
			Matcher m = p.matcher(amountEdit.getText().toString());
			if (m.matches()) {
				// Logged-in users pay at once; others go through verifyAndPay, which sends the
				// captured phone and the stored verification code.
				if (PrefsUtil.isLoggedIn()) {
					// 支付
					submitOrder();
				} else {// 登录
					verifyAndPay();
				}
			} else {
				AppUtils.showToast(context, "请输入正确支付金额格式！");
			}
		} else {
			AppUtils.showToast(context, "请输入支付金额！");
		}

	}

	/**
	 * Uses the "titleName" extra when it has non-blank text, otherwise the fixed title 支付; the
	 * back button is routed to onClick, which finishes the activity.
	 */
	private void initTitle() {
		titleView = (TextView) findViewById(R.id.title_name);
		if (StringUtils.isNotBlank(getIntent().getStringExtra("titleName"))) {
			titleView.setText(getIntent().getStringExtra("titleName"));
		} else {
			titleView.setText("支付");
		}
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
	}

	@Override
	public void loadData() {
		super.loadData();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.btn_get_code:
			// The number is copied into the phone field here, so a later edit of phoneEdit does
			// not change what verifyAndPay sends.
			phone = phoneEdit.getText().toString();
			if (AppUtils.isMobileNumber(phone)) {
				// The progress dialog is cancelable and is left open; checkUsername does not
				// dismiss it itself.
				progressDialog = ProgressDialog.show(this, null, getResources()
						.getString(R.string.subing), true);
				progressDialog.setCancelable(true);
				checkUsername(phone);
			} else {
				AppUtils.showToast(this, "请输入正确的手机号");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * After a login, returning here closes the prompt from showLayoutDialog and hides the
	 * phone/code block; if the prompt was never shown, the block is left as is.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (PrefsUtil.isLoggedIn()) {// 登录
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
				loginLayout.setVisibility(View.GONE);
			}
		}
		// Paired with the call in onPause for Umeng session statistics.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 提交订单
	 * 
	 */
	final void submitOrder() {
		progressDialog = ProgressDialog.show(this, null, "提交中...", true);
		progressDialog.setCancelable(true);
		// msg.what starts as CODE_SUBMIT and becomes 0 only when there is no network, in which
		// case no request is posted.
		Message msg = new Message();
		msg.what = CODE_SUBMIT;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			// shopId + "" sends the text "null" when the "shopid" extra was missing.
			params.put("shopid", shopId + "");
			params.put("userid", PrefsUtil.getUserId() + "");
			params.put("mobile",PrefsUtil.getString("usertel", (PrefsUtil.getString("usertel", ""))));
			params.put("orderno", "");
			params.put("ordertype", "2");
			params.put("productids", "");
			// tableno always takes the note field's text, in both pay modes.
			params.put("tableno", noteEdit.getText().toString() + "");
			
			try {
				// The remark is URL-encoded as UTF-8 before it is put into the params; every JVM
				// supports UTF-8, so the catch does not run in practice.
				if (payType == 0) {
					params.put("remark", URLEncoder.encode(noteEdit.getText().toString(), "utf-8"));
				} else {
					params.put("remark", URLEncoder.encode(remarkView.getText().toString(), "utf-8"));
				}
				
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			params.put("productnum", "");
			// totalprice and finalprice both carry the amount text exactly as typed, so "12." is
			// sent as "12.".
			params.put("totalprice", amountEdit.getText().toString());
			params.put("finalprice", amountEdit.getText().toString());
			// The discount price applied as a percentage, with no deduction; without a usable
			// discount the proportion is 1 and the result is just the amount rounded to two
			// places. Example: amount "50" with price "85" gives 50*85/100 = 42.5. The price
			// string must parse as a double, or parseDouble throws.
			params.put("discountprice", ""
					+ calculatePrice(
							discount != null && !discount.getPrice().equals("") ? Double
									.parseDouble(discount.getPrice())
									: 1, 0));
			// discount sends the raw price string, or "0" when there is none.
			params.put("discount", discount != null
					&& !discount.getPrice().equals("") ? discount.getPrice()
					: "0");
			params.put("couponid", "-1");
			RestClient.post(ApiConstants.submitMyProductApi, params,
					new PayOrderResponseHandler(this, msg));
		}
	}

	/**
	 * 
	 * @brief 检查username是否已经注册
	 * @param username
	 */
	public void checkUsername(String username) {
		Message msg = new Message();
		// what is 1 before the call and becomes 0 when offline, in which case no request is
		// posted.
		msg.what = 1;

		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			// The reply to this username lookup goes to PayBindResponseHandler together with this
			// activity and msg.
			params.put("username", username);
			RestClient.post(ApiConstants.getUserByNameApi, params,
					new PayBindResponseHandler(this, msg));
		}
	}

	/**
	 * 
	 * @brief 发送手机验证码
	 * @param username
	 */
	public void sendVerificationCode(String username) {
		// 获取验证码接口
		Message m = new Message();
		// Same network check and Message convention as checkUsername, but the number is posted as
		// "mobile" to the verification-code API.
		m.what = 1;

		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			m.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("mobile", username);
			RestClient.post(ApiConstants.getYzmApi, params,
					new RegCodeResponseHandler2(this, m));
		}
	}

	/**
	 * Returns amount × proportion − discount, taking proportion 1 as a plain multiplier and any
	 * other value as a percentage divided by 100. It rounds to two decimals by formatting and
	 * re-parsing. Examples: amount "12.5", proportion 1, discount 0 gives "12.50" = 12.5; amount
	 * "20", proportion 90 gives 18.0. It re-reads amountEdit, so the amount must already have
	 * passed validateAndPay.
	 */
	public double calculatePrice(double proportion, double discount) {
		// Locale.US symbols keep the decimal separator a dot, which Double.parseDouble needs;
		// "#.00" formats values below one as ".50", which still parses.
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
		if (proportion == 1) {
			return Double.parseDouble(df.format(Double.parseDouble(amountEdit
					.getText().toString())
					* proportion
					- discount));
		} else {
			return Double.parseDouble(df.format(Double.parseDouble(amountEdit
					.getText().toString())
					* proportion
					/ 100 - discount));
		}
	}

	/**
	 * 
	 * @brief 手机验证码验证正确，进行支付操作
	 */
	final void verifyAndPay() {
		// Device info is set up before AppUtils.userId is read into clientid below.
		AppUtils.initDeviceInfo();

		Message msg = new Message();
		msg.what = 1;
		// 首先检测网络是否可用
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			Logger.logTestInfo(TAG, "小明你哥傻吊："
					+ PrefsUtil.getString("userid", "0"));
			RequestParams params = new RequestParams();
			// 新账号各有一个随机密码，不是人人相同的固定值（用户可经找回密码另设）
			params.put("password", UUID.randomUUID().toString());
			params.put("clientid", AppUtils.userId);
			params.put("mobile", phone);
			// Sends the verificationCode field as it currently stands; this method does not read
			// codeEdit.
			params.put("verificationCode", verificationCode);

			Date m = new Date(System.currentTimeMillis()); // 使用系統當前日期
			// Uses the default locale and keeps the pattern's literal date characters and trailing
			// spaces, so the server receives exactly this text; the result is also kept in
			// requestTime.
			SimpleDateFormat d = new SimpleDateFormat(
					"yyyy年MM月dd日   HH:mm:ss     ");
			requestTime = d.format(m);
			params.put("requestCodeTime", requestTime);
			// Registration posts to registeredApi; LoginResponseHandler receives this activity and
			// msg.
			RestClient.post(ApiConstants.registeredApi, params,
					new LoginResponseHandler(this, msg));
		}
	}

	/**
	 * Builds and shows the login prompt and keeps it in dialog so onResume can close it after a
	 * login.
	 */
	final void showLayoutDialog() {
		dialog = new Dialog(this, R.style.dialog);
		LayoutInflater inflater = LayoutInflater.from(this);
		// 引入窗口配置文件
		View view = inflater.inflate(R.layout.layout_dialog, null);
		dialog.setContentView(view);
		dialog.show();
		// The size is applied after show(); the width is three quarters of the screen in integer
		// arithmetic, e.g. 1080 px gives 1080*3/4 = 810.
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = AppUtils.getScreenWidth(this) * 3 / 4;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(params);
		// 设置按钮事件
		View yesButton = view.findViewById(R.id.yes);
		// Yes goes to LoginForCartClickListener and No to DismissDialogClickListener2, each given
		// this activity.
		yesButton.setOnClickListener(new LoginForCartClickListener(this));
		View noButton = view.findViewById(R.id.no);
		noButton.setOnClickListener(new DismissDialogClickListener2(this));
	}
}

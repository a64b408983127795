/*
 * Screen for requesting a withdrawal. The bank code and current balance arrive as intent extras
 * under BANK_CODE_KEY and MONEY_KEY. The bank code is shown read-only, and the balance appears as
 * the hint of the amount box. EnchashmentTextWatcher watches the typed amount, and submitWithdraw
 * posts the user id and the amount field to "withdrawApply". The reply goes through
 * EnchashmentResponseHandler with a Message whose what is 1, or straight to EnchashmentHandler
 * with 0 when offline.
 */
package com.hr.order.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.hr.base.BaseActivity;
import com.hr.net.RestClient;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

/**
 * 申请提现
 */
public class EnchashmentActivity extends BaseActivity {
	public static final String BANK_CODE_KEY = "bankCode";
	public static final String MONEY_KEY = "money";

	private EditText bankCodeEdit;
	EditText moneyEdit;
	private Button confirmButton;
	float amount;

	// 银行账号和余额
	private String bankCode;
	String money;
	float balance;

	Handler handler = new EnchashmentHandler(this);
	ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enchashment);
		initViews4();
	}

	public void initViews4() {
		Button btnCancel = (Button) findViewById(R.id.bank_cancel);
		btnCancel.setOnClickListener(new EnchashmentFinishListener(this));
		bankCodeEdit = (EditText) findViewById(R.id.et_bankcode);
		moneyEdit = (EditText) findViewById(R.id.et_money);
		confirmButton = (Button) findViewById(R.id.btn_affirm);

		// The bank code can be displayed but not edited.
		bankCodeEdit.setFocusable(false);

		confirmButton.setOnClickListener(new EnchashmentSubmitListener(this));

		addAmountWatcher();
		// Both extras must be present, and money must parse as a double, or the steps below throw.
		Bundle b = getIntent().getExtras();
		bankCode = b.getString(BANK_CODE_KEY);
		money = b.getString(MONEY_KEY);
		bankCodeEdit.setText(bankCode);
		// The balance string is parsed and formatted by AppUtils.formatPrice before it is shown as
		// the hint.
		moneyEdit.setHint("当前零钱余额" + AppUtils.formatPrice(Double.parseDouble(money))
				+ "元");

	}

	/**
	 * 添加输入金额实时监听
	 */
	private void addAmountWatcher() {
		moneyEdit.addTextChangedListener(new EnchashmentTextWatcher(this));
	}

	public void submitWithdraw() {
		AppUtils.initDeviceInfo();
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			RequestParams p = new RequestParams();
			// Falls back to "0" when no user id is stored.
			p.put("userid", PrefsUtil.get("userid", "0"));
			// The float is sent in Java's string form, so 100f goes out as "100.0" and 12.5f as
			// "12.5".
			p.put("amount", amount+"");
			RestClient.post("withdrawApply", p,
					new EnchashmentResponseHandler(
							this, msg));
		}
	}
}

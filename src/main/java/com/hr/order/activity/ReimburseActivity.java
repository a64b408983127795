/*
 * Lets the user request a refund for the group-buy codes passed in by intent. The user picks codes
 * and reasons and can add free text. onCreate reads the code list, drops codes whose isused is not
 * 0 or 4, and binds both lists to adapters. It then fetches the reason list from the server
 * through ReimburseReasonCallback, which gets this activity and a Message whose what is 1 online
 * or 0 offline. submit builds comma-joined id strings from the check flags held in the codeList
 * and reasons entries and posts them with the URL-encoded advice text.
 */
package com.hr.order.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.CheckableListAdapter;
import com.hr.adapter.ReasonAdapter;
import com.hr.entity.Reason;
import com.hr.entity.UniquecodeList;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.jalmevex.huaibei.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ReimburseActivity extends Activity {

	protected static final String tag = null;

	private ArrayList<UniquecodeList> codeList = new ArrayList<UniquecodeList>();
	protected ArrayList<Reason> reasons;
	private double totalPrice;

	private CheckableListAdapter quanAdapter;
	private ReasonAdapter questionAdapter;

	private ListView quanList;
	private ListView questionList;

	private TextView titleText;
	private ImageView backButton;

	private TextView infoText;
	private EditText adviceInput;

	private LinearLayout loadingLayout;
	String refundId;
	Context context;

	@SuppressLint("HandlerLeak")
	Handler handler = new ReimburseHandler(this);

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reimburse);
		ActivityStack.getInstance().push(this);
		context=this;
		// The extra must hold a non-null list, because filterCodes iterates it straight away.
		codeList = (ArrayList<UniquecodeList>) getIntent()
				.getSerializableExtra("uinicodeList");
		refundId = getIntent().getStringExtra("id");
		// Must run before initViews: filterCodes replaces codeList with a new list, and the
		// adapter keeps whichever list it is given, so reversing the order would show unfiltered
		// codes.
		filterCodes();
		initViews();
		// Runs after initViews because the offline branch hides loadingLayout, which is only
		// looked up there.
		loadReasons();
	}

	/**
	 * 只保留 isused 为 0 或 4 的团购码
	 */
	private void filterCodes() {
		ArrayList<UniquecodeList> list = new ArrayList<UniquecodeList>();
		// Example: codes with isused 0, 2 and 4 keep the first and third. A new list is built
		// rather than removing entries in place during the for-each loop.
		for (UniquecodeList code : codeList) {
			if (code.getIsused() == 0 || code.getIsused()==4) {
				list.add(code);
			}
		}
		codeList = list;
	}

	/**
	 * 加载退款原因
	 */
	private void loadReasons() {
		Message msg = new Message();
		msg.what = 1;
		// Offline, the Message goes straight to the handler with what 0; online, the same Message,
		// still with what 1, is handed to the callback.
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			loadingLayout.setVisibility(View.GONE);
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams();
			RestClient.post("getrefundreasonlist", params, new ReimburseReasonCallback(this, msg));
		}
	}

	/**
	 * Refresh Views
	 */
	final void refreshViews() {
		if (quanAdapter != null) {
			quanAdapter.notifyDataSetChanged();
		}
		// Height is fitted after notifying, so the measurement uses the updated rows.
		AppUtils.fitListViewHeight(quanList);

		if (questionAdapter != null) {
			questionAdapter.notifyDataSetChanged();
		}
		AppUtils.fitListViewHeight(questionList);

		// The total comes from getTotalPrice, which sums every kept code, not just the checked
		// ones.
		infoText.setText("\uffe5" + getTotalPrice());

		loadingLayout.setVisibility(View.GONE); // 隐藏框架布局
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		initTitleBar();

		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		reasons = new ArrayList<Reason>();

		quanList = (ListView) findViewById(R.id.tab_quan);
		infoText = (TextView) findViewById(R.id.info);
		questionList = (ListView) findViewById(R.id.tab_question);
		adviceInput = (EditText) findViewById(R.id.advice);

		quanAdapter = new CheckableListAdapter(this, codeList);
		quanList.setAdapter(quanAdapter);
		questionAdapter = new ReasonAdapter(this, reasons);
		questionList.setAdapter(questionAdapter);
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		titleText = (TextView) this.findViewById(R.id.title_name);
		titleText.setText("申请退款 ");
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new ReimburseCloseListener(this));
	}

	public void submit(View v) {
		if (!checkSubmittable())
			return;

		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			try {
				// Advice text is URL-encoded as UTF-8 before being added as a parameter; UTF-8 is
				// always supported, so the catch is not reached in practice.
				params.put("refundreasoninfo", URLEncoder.encode(adviceInput.getText().toString(),"utf-8"));
				params.put("ordergroupbuyid", getSelectedCodeIds());
				params.put("refundreasonids", getCheckedReasonIds());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			RestClient.post("postrefundreason", params, new ReimburseSubmitCallback(this, msg));
		}
	}

	private boolean checkSubmittable() {
		if (getSelectedCodeIds().length() > 0) {
			// 没有选中原因时结果只有一个 ","
			if (getCheckedReasonIds().length() > 1) {
				return true;
			} else {
				AppUtils.showToast(context, "请选择退款原因，谢谢！");
			}
		} else {
			AppUtils.showToast(context, "请选择要退款的团购码！");
		}
		return false;
	}

	/**
	 * Builds a string that starts and ends with a comma. Example: reasons 3 and 7 checked gives
	 * ",3,7,"; none checked gives ",". The length check is always true because res starts
	 * non-empty, and the trim-and-append leaves the trailing comma where it was.
	 */
	public String getCheckedReasonIds() {
		String res = ",";
		for (Reason reason : reasons) {
			// getIschecked must return non-null, since equals is called on it.
			if (reason.getIschecked().equals("1"))
				res += reason.getId() + ",";
		}
		if (res.length() > 0) {
			res = res.substring(0, res.length() - 1) + ",";
		}
		return res;
	}

	/**
	 * Joins checked code ids with no surrounding commas. Example: ids 5 and 9 checked gives "5,9";
	 * none checked gives "", which checkSubmittable treats as nothing selected.
	 */
	public String getSelectedCodeIds() {
		String res = "";
		for (UniquecodeList code : codeList) {
			if (code.getIscheck().equals("1"))
				res += code.getId() + ",";
		}
		if (res.length() > 0) {
			// Drops the trailing comma added by the last loop step.
			res = res.substring(0, res.length() - 1);
		}
		return res;
	}

	/**
	 * Resets and overwrites the totalPrice field on every call. Because filterCodes already kept
	 * only isused 0 or 4, the condition here holds for every entry.
	 */
	double getTotalPrice() {
		totalPrice = 0d;
		for (UniquecodeList code : codeList) {
			if (code.getIsused() == 0 || code.getIsused()==4) {
				totalPrice += code.getPrice();
			}
		}
		return totalPrice;
	}
}

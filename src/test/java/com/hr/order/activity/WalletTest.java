/*
 * Exercises the wallet screens against the server's user record and payments list, set up through
 * MoneyTestBase. Helpers open the wallet and wait out its loading layout, fill and submit the
 * bind-card form, and walk from the wallet to the withdrawal screen. Tests then compare toasts,
 * result codes and what the server stored. A successful bind or withdrawal finishes its screen
 * with result code 120, and handing that result to the wallet makes it reload.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalmevex.huaibei.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.Callable;

/** Wallet: balance and card, binding a card, withdrawing, and the income and expense list. */
public class WalletTest extends MoneyTestBase {

	static MyMoneyActivity wallet() throws Exception {
		MyMoneyActivity wallet = open(MyMoneyActivity.class, new Intent());
		// The wallet fills its views only after loading, so callers read them once loadingLayout
		// is gone.
		waitGone(wallet.loadingLayout);
		return wallet;
	}

	/** Waits until the screen has finished itself. */
	static void waitFinished(final android.app.Activity activity) throws Exception {
		// Polls instead of asserting at once because the screen finishes only after its request
		// returns.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	/** Fills the bind-card form and submits it; answers the confirm dialog, if one opens, with 提交. */
	static BindBankCardActivity bindCard(Intent intent, String card, String name, String phone) {
		BindBankCardActivity bind = open(BindBankCardActivity.class, intent);
		((EditText) bind.findViewById(R.id.et_bandcord_code)).setText(card);
		((EditText) bind.findViewById(R.id.et_bandcord_name)).setText(name);
		((EditText) bind.findViewById(R.id.et_bandcord_number)).setText(phone);
		bind.findViewById(R.id.btn_bandcord_affirm).performClick();
		// A valid form opens a confirm dialog whose negative button is 提交, while an invalid one
		// only toasts, so confirm may be null or not showing.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		if (confirm != null && confirm.isShowing()) {
			confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		}
		return bind;
	}

	/** From the wallet of a user with a card, withdraws the amount. */
	static EnchashmentActivity withdraw(String amount) throws Exception {
		MyMoneyActivity wallet = wallet();
		// Tapping the balance row starts the withdrawal screen, which is then opened with that
		// intent.
		wallet.findViewById(R.id.layout_my_money).performClick();
		EnchashmentActivity withdraw = open(EnchashmentActivity.class, nextScreen(wallet));
		withdraw.moneyEdit.setText(amount);
		withdraw.findViewById(R.id.btn_affirm).performClick();
		return withdraw;
	}

	static void hasCard() throws Exception {
		// Sets a bank account on the server's user record, the state a withdrawal needs.
		user().put("bankaccount", "6222000000000000001");
	}

	static JSONObject lastPayment() throws Exception {
		JSONArray payments = server.Server.list("payments");
		// New payments are appended, so the last entry is the newest.
		return payments.getJSONObject(payments.length() - 1);
	}

	@Test
	public void offlineTheWalletStopsLoadingAndSaysSo() throws Exception {
		login();
		network(null);
		wallet();
		waitForToast("请检查您的网络!");
	}

	@Test
	public void walletShowsTheBalanceAndOffersToAddACard() throws Exception {
		login();
		MyMoneyActivity wallet = wallet();
		// The seeded balance shows as 100.00; with no card the add-card layout is visible and the
		// bank layout hidden.
		assertEquals("100.00", wallet.moneyText.getText().toString());
		assertEquals(View.VISIBLE, wallet.addCardLayout.getVisibility());
		assertEquals(View.GONE, wallet.bankLayout.getVisibility());
		assertEquals("（仅限邮政储蓄银行储蓄卡，不支持信用卡）", wallet.noteText.getText().toString());
	}

	@Test
	public void aBoundCardIsKeptAndTheWalletShowsIt() throws Exception {
		login();
		MyMoneyActivity wallet = wallet();
		wallet.findViewById(R.id.layout_add_backcard).performClick();
		Intent intent = nextScreen(wallet);
		BindBankCardActivity bind = bindCard(intent, "6222000000000000001", "张三", "13800000001");
		waitFinished(bind);
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
		// Result code 120 reports the bound card; the server keeps both the card number and the
		// holder name on the user.
		assertEquals(120, shadowOf(bind).getResultCode());
		assertEquals("6222000000000000001", user().getString("bankaccount"));
		assertEquals("张三", user().getString("bankname"));
		// Delivering that result makes the wallet reload, after which the card number shows and
		// the note changes.
		shadowOf(wallet).receiveResult(intent, 120, null);
		waitGone(wallet.loadingLayout);
		assertEquals("6222000000000000001", wallet.bankAccountText.getText().toString());
		assertEquals(View.GONE, wallet.addCardLayout.getVisibility());
		assertEquals("（修改卡号请致电：010-55550100）", wallet.noteText.getText().toString());
	}

	@Test
	public void bindingACardWithoutNetworkSaysSoAndEndsTheWait() throws Exception {
		login();
		network(null);
		BindBankCardActivity bind = bindCard(new Intent(), "6222000000000000001", "张三", "13800000001");
		// Runs pending main-looper work so the failed request's callback has dismissed the
		// progress dialog.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(bind.progressDialog.isShowing());
		assertEquals("请检查您的网络", ShadowToast.getTextOfLatestToast());
		assertFalse(bind.isFinishing());
		assertFalse(user().has("bankaccount"));
	}

	@Test
	public void theCardFormIsChecked() throws Exception {
		login();
		Intent intent = new Intent();
		String[][] refused = {
				{ "", "张三", "13800000001", "银行卡号不能为空!" },
				{ "6122000000000000001", "张三", "13800000001", "银行卡号只能是62开头的18位或者19位数字。。" },
				{ "6222000000000000001", "", "13800000001", "姓名不能为空!" },
				{ "6222000000000000001", "张三", "123", "请输入正确的联系电话!" } };
		// Each form breaks one rule: empty card, card not starting with 62, empty name, a
		// three-digit phone; each must toast its message and open no confirm dialog.
		for (String[] form : refused) {
			// Resetting keeps a dialog from an earlier form from being taken for one this form
			// opened.
			ShadowAlertDialog.reset();
			BindBankCardActivity bind = bindCard(intent, form[0], form[1], form[2]);
			assertEquals(form[3], ShadowToast.getTextOfLatestToast());
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			assertFalse(bind.isFinishing());
		}
		assertFalse(user().has("bankaccount"));
	}

	@Test
	public void aWithdrawalLowersTheBalance() throws Exception {
		login();
		hasCard();
		EnchashmentActivity withdraw = withdraw("30");
		// The hint shows the balance the wallet passed in, to two decimals.
		assertEquals("当前零钱余额100.00元", withdraw.moneyEdit.getHint().toString());
		waitFinished(withdraw);
		assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
		assertEquals(120, shadowOf(withdraw).getResultCode());
		// Withdrawing 30 from 100.00 is stored as "30.00" with type 2, and the wallet then shows
		// 70.00.
		assertEquals("30.00", lastPayment().getString("amount"));
		assertEquals(2, lastPayment().getInt("type"));
		assertEquals("70.00", wallet().moneyText.getText().toString());
	}

	@Test
	public void withdrawingNothingOrMoreThanTheBalanceIsRefused() throws Exception {
		login();
		hasCard();
		// Empty input and 100.01 against a 100.00 balance are refused on the screen before any
		// request, so the payments list keeps its single entry.
		assertEquals("请输入提现金额!", toastOf(withdraw("")));
		assertEquals("余额不足!", toastOf(withdraw("100.01")));
		assertEquals(1, server.Server.list("payments").length());
	}

	static String toastOf(EnchashmentActivity withdraw) {
		// A null progressDialog shows no request was started, so the latest toast is the screen's
		// own refusal.
		assertNull(withdraw.progressDialog);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void theServerRefusesMoreThanTheBalanceItHolds() throws Exception {
		login();
		hasCard();
		// the screen was opened with a balance the server no longer holds
		final EnchashmentActivity withdraw = open(EnchashmentActivity.class,
				new Intent().putExtra("bankCode", "6222000000000000001").putExtra("money", "500"));
		// 200 is under the 500 the screen was given but over the server's 100.00, so only the
		// server refuses it.
		withdraw.moneyEdit.setText("200");
		withdraw.findViewById(R.id.btn_affirm).performClick();
		// The progress dialog closing marks the end of the request.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !withdraw.progressDialog.isShowing();
			}
		});
		assertEquals("提现失败", ShadowToast.getTextOfLatestToast());
		assertFalse(withdraw.isFinishing());
		assertEquals(1, server.Server.list("payments").length());
	}

	@Test
	public void incomeListsTheWithdrawalAndLoadsMorePages() throws Exception {
		login();
		hasCard();
		waitFinished(withdraw("30"));
		for (int i = 0; i < 10; i++) {
			// Ten copies of the newest payment as type-1 income of 1.00 give 12 entries: the
			// seeded one, the withdrawal and the ten copies.
			server.Server.list("payments").put(new JSONObject(lastPayment().toString()).put("type", 1).put("amount", "1.00"));
		}
		MyMoneyActivity wallet = wallet();
		wallet.findViewById(R.id.btn_income).performClick();
		final IncomeActivity income = open(IncomeActivity.class, nextScreen(wallet));
		ListView list = income.listView;
		waitGone(income.loadingLayout);
		// The first page holds 10 rows, all income copies; the withdrawal and the seeded 100.00
		// entry come with the next page.
		assertEquals(10, income.adapter.getCount());
		assertShows(rows(list), "红包收入", "+ 1.00");
		assertFalse(rows(list).contains("提现"));
		((View) income.findViewById(R.id.xlistview_footer_hint_textview).getParent()).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return income.adapter.getCount() == 12;
			}
		});
		// A withdrawal shows with its pending state and a minus sign, income with a plus.
		assertShows(rows(list), "提现(申请中)", "- 30.00", "+ 100.00");
	}

	@Test
	public void incomeShowsAnAfternoonTimeAsSuch() throws Exception {
		login();
		Calendar afternoon = Calendar.getInstance();
		afternoon.set(2024, Calendar.JANUARY, 2, 15, 30, 0);
		// createtime is sent in seconds, hence the division by 1000; 15:30 must appear as
		// 15:30:00, in 24-hour form.
		server.Server.list("payments").put(new JSONObject(lastPayment().toString())
				.put("createtime", "" + afternoon.getTimeInMillis() / 1000));
		MyMoneyActivity wallet = wallet();
		wallet.findViewById(R.id.btn_income).performClick();
		IncomeActivity income = open(IncomeActivity.class, nextScreen(wallet));
		waitGone(income.loadingLayout);
		assertShows(rows(income.listView), "2024-01-02 15:30:00");
	}
}

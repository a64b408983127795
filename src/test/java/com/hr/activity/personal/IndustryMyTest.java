/*
 * Checks the industry "me" tab against the test server: the seeded profile shows, its entries
 * start the orders, favourites and address screens with the industry's extras, an avatar upload
 * leaves the other profile fields as they were, and a nickname edit flows back through two
 * screens. Screens started for a result are opened by hand from their intents, and their results
 * are delivered back with receiveResult, so each step of that chain is checked. Without a session
 * the orders entry starts the login screen.
 */
package com.hr.activity.personal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hr.activity.mypersonal.MyNailArtOrderActivity;
import com.hr.activity.personal.nailart.NailCollectActivity;
import com.hr.activity.personal.nailart.SelectAddressActivity;
import com.hr.order.activity.LoginActivity;
import com.hr.order.activity.ModificationUsernameAcitivity;
import com.hr.order.activity.MyTest;
import com.hr.order.activity.ReSetUserInfoAcitivity;
import com.jalmevex.huaibei.R;

import org.junit.Test;

import java.util.concurrent.Callable;

/** Job: the industry "me" tab: profile, orders, favourites and addresses of the industry. */
public class IndustryMyTest extends TailorTestBase {

	@Test
	public void theProfileIsShownAndTheIndustrysListsOpen() throws Exception {
		login();
		// The tab takes industryId, while the order list it starts gets industryid, as checked
		// below.
		IndustryMyActivity me = open(IndustryMyActivity.class, new Intent().putExtra("industryId", 1));
		waitForText(me, "张三");
		assertTrue(text(me.getWindow().getDecorView()).contains("13800000001"));
		me.findViewById(R.id.ll_mydingdan).performClick();
		Intent next = shadowOf(me).getNextStartedActivity();
		assertEquals(MyNailArtOrderActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("industryid", 0));
		me.findViewById(R.id.ll_myshoucang).performClick();
		next = shadowOf(me).getNextStartedActivity();
		assertEquals(NailCollectActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("industryId", 0));
		me.findViewById(R.id.ll_myaddress).performClick();
		next = shadowOf(me).getNextStartedActivity();
		assertEquals(SelectAddressActivity.class.getName(), next.getComponent().getClassName());
		// The address screen is started with no_select_address set to true.
		assertTrue(next.getBooleanExtra("no_select_address", false));
	}

	@Test
	public void anAvatarChangeKeepsTheProfile() throws Exception {
		login();
		IndustryMyActivity me = open(IndustryMyActivity.class, new Intent().putExtra("industryId", 1));
		waitForText(me, "张三");
		me.findViewById(R.id.powerImageView1).performClick();
		// MyTest.pickPhoto answers the photo pick that the avatar tap started.
		MyTest.pickPhoto(me);
		// A positive avatarsize on the server's user marks the upload as stored; the other fields
		// must then still hold their seeded values.
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return user().optInt("avatarsize") > 0;
			}
		});
		assertEquals("张三", user().getString("realname"));
		assertEquals("1990-01-01", user().getString("birthday"));
		assertEquals("1", user().getString("sex"));
	}

	@Test
	public void theNicknameIsChanged() throws Exception {
		login();
		IndustryMyActivity me = open(IndustryMyActivity.class, new Intent().putExtra("industryId", 1));
		waitForText(me, "张三");
		me.findViewById(R.id.ll_update_userinfo).performClick();
		// The account screen is started for a result, and this intent is used at the end to
		// deliver its result.
		Intent toAccount = shadowOf(me).getNextStartedActivityForResult().intent;
		ReSetUserInfoAcitivity account = open(ReSetUserInfoAcitivity.class, toAccount);
		account.findViewById(R.id.reset_username).performClick();
		Intent toEdit = shadowOf(account).getNextStartedActivityForResult().intent;
		ModificationUsernameAcitivity edit = open(ModificationUsernameAcitivity.class, toEdit);
		type(edit, R.id.real_name, "小张");
		edit.findViewById(R.id.sure).performClick();
		waitForToast("修改用户名成功");
		assertEquals("小张", user().getString("realname"));
		// The nickname screen's result goes back to the account screen, which must then show the
		// new name.
		shadowOf(account).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		waitForText(account, "小张");
		account.findViewById(R.id.gohome_btn).performClick();
		// Only the account screen's result code goes back to the tab, with no data, and the tab
		// must show the new name.
		shadowOf(me).receiveResult(toAccount, shadowOf(account).getResultCode(), null);
		waitForText(me, "小张");
	}

	@Test
	public void withoutLoginTheListsAskToLogIn() throws Exception {
		// the industry build's first tab, the industry home, is made before the "me" tab
		open(com.hr.activity.personal.nailart.NailArtActivity.class,
				new Intent().putExtra("industryId", 1).putExtra("agentId", 102).putExtra("FLAGPROJECT", true));
		// No login() in this test, so the session prefs are empty.
		IndustryMyActivity me = open(IndustryMyActivity.class, new Intent().putExtra("industryId", 1));
		me.findViewById(R.id.ll_mydingdan).performClick();
		// The orders entry starts the login screen instead of the order list.
		assertEquals(LoginActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
	}
}

/*
 * Exercises the rows and buttons of MoreActivity, plus the About screen. rowForResult clicks a row
 * and returns what it started for a result. checkVersion taps update and waits until either an
 * alert dialog or a new toast appears, since the check ends in one or the other. The download test
 * raises the server's apkversion to 2 so that a newer version is offered.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hr.AppTestBase;
import com.hr.util.AppConstants;
import com.jalmevex.huaibei.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import server.Server;

/** More page: its rows, clear cache, version check and download; About. */
public class MoreTest extends AppTestBase {

	static IntentForResult rowForResult(MoreActivity more, int row) {
		more.findViewById(row).performClick();
		return shadowOf(more).getNextStartedActivityForResult();
	}

	@Test
	public void rowsOpenScanCityPayHelpAndAboutAndAScannedShopOpens() throws Exception {
		MoreActivity more = open(MoreActivity.class, new Intent());
		IntentForResult scan = rowForResult(more, R.id.sao);
		assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
		// A scan result holding a shop link comes back as RESULT_OK, and the screen then opens
		// shop 4, the id at the end of the link.
		shadowOf(more).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "http://cloud.citylink.example/shop/4"));
		assertEquals("4", nextScreen(more).getStringExtra("shopid"));
		assertEquals(CityListActivity.class.getName(), rowForResult(more, R.id.changecity_re).intent.getComponent().getClassName());
		more.findViewById(R.id.payhelp).performClick();
		Intent help = nextScreen(more);
		assertEquals(LoadUrlActivity.class.getName(), help.getComponent().getClassName());
		assertEquals("支付帮助", help.getStringExtra("titlename"));
		more.findViewById(R.id.about_zby).performClick();
		assertEquals(AboatActivity.class.getName(), nextScreen(more).getComponent().getClassName());
	}

	@Test
	public void clearCacheEmptiesTheAppFolder() throws Exception {
		// A file is made in AD_DIR before the screen opens. Clearing must delete the file but keep
		// the folder.
		File cached = new File(AppConstants.AD_DIR, "logo.png");
		cached.getParentFile().mkdirs();
		cached.createNewFile();
		MoreActivity more = open(MoreActivity.class, new Intent());
		more.findViewById(R.id.clear).performClick();
		assertEquals("清除成功!", ShadowToast.getTextOfLatestToast());
		assertFalse(cached.exists());
		assertTrue(new File(AppConstants.AD_DIR).isDirectory());
	}

	static void checkVersion(MoreActivity more) throws Exception {
		// The toast count is taken before the tap, so a toast shown earlier cannot end the wait.
		final int toasts = ShadowToast.shownToastCount();
		more.findViewById(R.id.update).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowAlertDialog.getLatestAlertDialog() != null || ShadowToast.shownToastCount() > toasts;
			}
		});
	}

	@Test
	public void newerVersionIsOfferedAndDownloaded() throws Exception {
		Server.data().getJSONObject("app").put("apkversion", "2");
		// The folder is made first; the download is later expected at getApkPath for currentUrl.
		new File(AppConstants.AD_DIR).mkdirs();
		final MoreActivity more = open(MoreActivity.class, new Intent());
		checkVersion(more);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The offer dialog shows its set view, and ok starts the download.
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.set).getVisibility());
		dialog.findViewById(R.id.ok).performClick();
		assertEquals("已开始下载最新版App！", ShadowToast.getTextOfLatestToast());
		waitForToast("下载失败！");
		// the download is kept, but it is not an apk signed as this app, so it is not installed
		assertTrue(new File(more.getApkPath(more.currentUrl)).exists());
		assertNull(shadowOf(more).getNextStartedActivity());
	}

	@Test
	public void currentVersionIsReportedUpToDate() throws Exception {
		MoreActivity more = open(MoreActivity.class, new Intent());
		checkVersion(more);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您当前版本是最新版本"));
	}

	@Test
	public void aboutShowsTheAgentsPage() throws Exception {
		final AboatActivity about = open(AboatActivity.class, new Intent());
		// The page counts as loaded once loadingLayout is hidden.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return about.loadingLayout.getVisibility() == View.GONE;
			}
		});
		assertEquals("关于我们", ((TextView) about.findViewById(R.id.title_name)).getText().toString());
	}
}

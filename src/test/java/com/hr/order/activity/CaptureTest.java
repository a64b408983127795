/*
 * Tests the QR scan screen without a camera by handing a decoded result straight to handleDecode.
 * A shop code finishes the scanner with RESULT_OK and a result intent; the test replays that
 * intent into MoreActivity, which must then open the shop. Any other code only shows a toast and
 * leaves the result cancelled.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import com.jalmevex.huaibei.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** QR scan (CaptureActivity): a shop code goes back to the caller, which opens the shop. */
public class CaptureTest extends ShopTestBase {

	/**
	 * Builds a ZXing Result with the given text, no raw bytes and no result points, and calls
	 * handleDecode directly, skipping the camera.
	 */
	static CaptureActivity scan(String code) {
		// the phone is on silent, so no beep is loaded
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
				.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		CaptureActivity capture = open(CaptureActivity.class, new Intent());
		capture.handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE), null);
		return capture;
	}

	@Test
	public void shopCodeGoesBackAndMoreOpensTheShop() throws Exception {
		CaptureActivity capture = scan("http://api.cloud.citylink.example/shop?shopid=2");
		// A shop code makes the scanner finish with RESULT_OK and a result intent, which is kept
		// to replay into MoreActivity.
		assertTrue(capture.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
		Intent result = shadowOf(capture).getResultIntent();

		MoreActivity more = open(MoreActivity.class, new Intent());
		Intent scan = clickTo(more, R.id.sao);
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		// Replaying the scanner's result through receiveResult makes MoreActivity read the shop id
		// from the code's query and open that shop.
		shadowOf(more).receiveResult(scan, Activity.RESULT_OK, result);
		Intent shop = nextScreen(more);
		assertEquals(ShopsActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("2", shop.getStringExtra("shopid"));
	}

	@Test
	public void otherCodeIsNotAShop() throws Exception {
		// A link not in the shop form shows the no-shop toast and the result stays
		// RESULT_CANCELED.
		CaptureActivity capture = scan("http://www.example.com/shop/2");
		assertEquals("没有当前商家", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
	}
}

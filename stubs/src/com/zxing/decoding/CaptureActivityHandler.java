// Stands in for com.zxing.decoding.CaptureActivityHandler (the ZXing Android sample's decode loop): with no
// camera there are no frames, so nothing is decoded and handleDecode is never called.
package com.zxing.decoding;

import java.util.Vector;

import android.os.Handler;

import com.google.zxing.BarcodeFormat;
import com.hr.order.activity.CaptureActivity;

public class CaptureActivityHandler extends Handler {

	public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
	}

	/**
	 * Just clears messages; the sample's also joins its decode thread.
	 */
	public void quitSynchronously() {
		removeCallbacksAndMessages(null);
	}
}

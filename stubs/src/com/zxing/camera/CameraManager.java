// Stands in for com.zxing.camera.CameraManager (the ZXing Android sample's camera driver): there is no
// camera device, so openDriver opens nothing and no preview frame is ever decoded.
package com.zxing.camera;

import java.io.IOException;

import android.content.Context;
import android.view.SurfaceHolder;

public class CameraManager {
	private static CameraManager cameraManager;

	private CameraManager() {
	}

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager();
		}
	}

	public static CameraManager getInstance() {
		return cameraManager;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
	}

	public void stopPreview() {
	}

	public void closeDriver() {
	}
}

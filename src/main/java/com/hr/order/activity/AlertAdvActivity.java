package com.hr.order.activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.hr.util.ActivityStack;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.jalmevex.huaibei.R;

import java.io.File;

/**
 * Plays a video advert whose URL arrives in the "url" extra. It prefers a copy already saved under
 * AppConstants.AD_DIR with the same file name. With no local copy it streams the URL and starts
 * AlertAdvBufferWaiter on a background thread. With a local copy it plays the file and posts
 * MSG_AD_READY to the handler straight away.
 */
public class AlertAdvActivity extends Activity {

	private static final String LOG_TAG = "AlertAdvActivity";
	Uri videoUri;
	VideoView videoView;
	protected static final int MSG_AD_READY = 202;
	/**
	 * Starts true and is only ever set false, in onPause and onDestroy.
	 */
	boolean isRunning = true;
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	private int screenWidth;
	private Context context;
	LinearLayout loadingLayout;

	private String url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		initDisplayMetrics();
		setContentView(R.layout.alertadvmain);
		ActivityStack.getInstance().push(this);
		url = getIntent().getStringExtra("url");
		Logger.logTestInfo(LOG_TAG, url);
		initViews();
		playVideo();
	}

	private void playVideo() {
		videoView.setVisibility(View.VISIBLE);
		MediaController mediaController = new MediaController(this);
		mediaController.setVisibility(View.VISIBLE);
		videoView.setMediaController(mediaController);
		// Stream the remote URL when no local copy exists; otherwise play the downloaded file.
		File ad = new File(AppConstants.AD_DIR + "/" + AppUtils.getFileName(url));
		Logger.logTestInfo(LOG_TAG, ad.exists() + "");
		if (!ad.exists()) {
			videoView.setVideoURI(Uri.parse(url));
			videoView.start();
			videoView.requestFocus();
			startWatchThread();
		} else {
			videoView.setVideoPath(ad.getAbsolutePath());
			videoView.start();
			videoView.requestFocus();
			Message resultMsg = new Message();
			resultMsg.what = MSG_AD_READY;
			handler.sendMessage(resultMsg);
		}
	}

	private void startWatchThread() {
		new Thread(new AlertAdvBufferWaiter(this)).start();
	}

	/**
	 * Although declared after the methods, this field is initialised at construction, before
	 * onCreate can reach playVideo.
	 */
	Handler handler = new AlertAdvHandler(this);

	private void initViews() {
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		// The loading layout is hidden at once and not shown again in this class.
		loadingLayout.setVisibility(View.GONE);
		videoView = (VideoView) findViewById(R.id.videoView1);
	}

	private void initDisplayMetrics() {
		Display display = getWindowManager().getDefaultDisplay();
		display.getMetrics(displayMetrics);
		// Width in pixels of the default display.
		screenWidth = displayMetrics.widthPixels;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isRunning = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isRunning = false;
	}
	
}

/*
 * Lets the user write a comment with up to nine photos and send it to hd_comment as a multipart
 * POST. Photos are kept in selectedImages, shown by the grid adapter, and saved as JSON in the
 * myApp preferences under pref_temp_images so they survive recreation. Pictures come from the
 * camera, whose file path waits in imagePath for request code 0, or from a picker that returns a
 * whole replacement list under request code 90. sendComment reports to CommentHandler through
 * msg.what: 0 offline, 1000 on success, 5 on failure. Pressing back discards the images, the draft
 * and the stored activity id.
 */
package com.hr.activity.local;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.e.picker.ImageGridAdapter;
import com.app.model.ImageItem;
import com.alibaba.fastjson.JSON;
import com.hr.base.BaseActivity;
import com.hr.net.ApiConstants;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class CommentActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "CommentActivity";
	/**
	 * Default for the id extra; when the id equals it, setupExtras is skipped.
	 */
	private static final int NO_FLAG = 0;


	private int activityId;
	private ImageView gohomeButton;
	private TextView titleView;
	private Button sendButton;
	/**
	 * This reference can be replaced wholesale by restoreTempImages or onActivityResult, so the
	 * adapter must be handed the new list after a replacement, as the request-code-90 branch does.
	 */
	public List<ImageItem> selectedImages = new ArrayList<ImageItem>();
	GridView gridView;
	private ImageGridAdapter imageAdapter;
	EditText contentEdit;
	/**
	 * These three values are sent unchanged as producttype, commonttype and commontid in every
	 * request.
	 */
	private int productType = 4;
	private int commentType = 0;// 评论类型
	private int commonId = 0;
	Handler handler=new CommentHandler(this);
	private String imagePath="";
	protected ProgressDialog progressDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
	
		activityId = getIntent().getIntExtra("id", NO_FLAG);
		// A fresh start merges stored and passed-in images; a recreation only reloads the stored
		// list. Both run before initViews so the adapter is built on the current list.
		if (savedInstanceState == null) {
			loadImageList();
		} else {
			restoreTempImages();
		}
		// 初始化界面控件
		initViews();
		if (activityId != NO_FLAG) {
			setupExtras();
		}
	}

	private void setupExtras() {

	}
	private void initTitleBar() {
		// 返回按钮
		gohomeButton = (ImageView) findViewById(R.id.gohome_btn);
		gohomeButton.setVisibility(View.VISIBLE);
		gohomeButton.setOnClickListener(new CommentCancelListener(this));
		// 标题
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("我要评论");	
		
	}
	@Override
	public void initViews() {
		// 初始化标题栏
		initTitleBar();
		contentEdit = (EditText) findViewById(R.id.content);
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		imageAdapter = new ImageGridAdapter(this, selectedImages);
		gridView.setAdapter(imageAdapter);
		gridView.setOnItemClickListener(new CommentImageClickListener(this));
		sendButton=(Button) findViewById(R.id.send);
		sendButton.setOnClickListener(new CommentSubmitListener(this));
		}

	/**
	 * Counts whitespace too, so a single space counts as content.
	 */
	protected boolean isContentNotEmpty() {
		return contentEdit.getText().toString().length() > 0;
	}

	

	@Override
	public void onClick(View v) {
		v.getId();
	}
	/**
	 * The HTTP call runs on whichever thread calls this and blocks it until the reply arrives;
	 * only the outcome goes through the handler.
	 */
	void sendComment(){
		Message msg = new Message();
		msg.what = 1;
		boolean isNetAvailable = NetworkUtil.isNetworkAvailable(CommentActivity.this);
		if (!isNetAvailable) {
			msg.what = 0;
			handler.sendMessage(msg);
		} else {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(ApiConstants.activityBaseUrl+ "hd_comment");
			MultipartEntity mpEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE); // 文件传输

			httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION,HttpVersion.HTTP_1_1);
			try {
				mpEntity.addPart("userid", new StringBody(PrefsUtil.getString("userid", "0")));
				// The activity id sent comes from the hdactivityid preference, not from the id
				// extra read in onCreate.
				mpEntity.addPart("activitiesid",new StringBody(PrefsUtil.getString("hdactivityid", "")));
				mpEntity.addPart("commonttype", new StringBody(String.valueOf(commentType)));
				// The text is URL-encoded before it goes into the part, so "a b" reaches the
				// server as "a+b".
				mpEntity.addPart("content",new StringBody(URLEncoder.encode(contentEdit.getText().toString(),"UTF-8")));
				mpEntity.addPart("agentid",new StringBody(PrefsUtil.getString("newagentid", "0")));
				mpEntity.addPart("producttype",new StringBody(String.valueOf(productType)));
				mpEntity.addPart("commontid",new StringBody(String.valueOf(commonId)));
				if (selectedImages.size() > 0) {
					for (int i = 0; i < selectedImages.size(); i++) {
						// Images with a blank path are skipped; each other one is added under the
						// same part name showpic, so three photos give three showpic parts.
						if (StringUtils.isNotBlank(selectedImages.get(i).folderName)) {
							FileBody fb = new FileBody(new File(selectedImages.get(i).folderName
									));
							mpEntity.addPart("showpic", fb);
						}
					}
				}
				httppost.setEntity(mpEntity);
				Logger.logTestInfo(TAG, ApiConstants.activityBaseUrl + ApiConstants.addCommentApi);
				System.out.println("executing request " + httppost.getRequestLine());

				HttpResponse response = httpclient.execute(httppost);
				HttpEntity resEntity = response.getEntity();
				String content = EntityUtils.toString(resEntity, "utf-8");
				Logger.logTestInfo(TAG, response.getStatusLine().toString());

				try {
					JSONObject json = new JSONObject(content);
					Logger.logTestInfo(TAG + "ob1", json.toString());
					String success = json.optString("code");
					String data = json.optString("data");
					// Success needs both code "0" and data "success"; optString returns "" for
					// missing keys, so a reply lacking either gives 5.
					if (success.equals("0") && data.equals("success")) {
						msg.what = 1000;
					} else {
						msg.what = 5;
					}
				} catch (Exception ejson) {
					// Unparseable reply bodies land here and are reported as failure 5.
					Logger.logTestInfo(TAG, "异常" + ejson.getMessage());
					msg.what = 5;
				}
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
				msg.what = 5;
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				msg.what = 5;
			} catch (IOException e) {
				e.printStackTrace();
				msg.what = 5;
			}
			// If the request throws before the reply is parsed, the catch blocks set msg.what to 5
			// before the message is sent.
			handler.sendMessage(msg);
		}	
	}
	@Override
	protected void onPause() {
		super.onPause();
		// The list is saved on every pause so restoreTempImages can rebuild it when the screen is
		// created again; the typed text is kept for refreshViews, unless the screen is closing.
		saveTempImages();
		if (!isFinishing()) {
			PrefsUtil.put("hdcontent", contentEdit.getText().toString());
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveTempImages();
	}

	private void saveTempImages() {
		// Serialised with fastjson; commit writes synchronously, so the list is on disk before the
		// pause or save completes.
		SharedPreferences pref = getSharedPreferences("myApp", MODE_PRIVATE);
		final String value = JSON.toJSONString(selectedImages);
		pref.edit().putString("pref_temp_images", value).commit();
	}

	private void restoreTempImages() {
		SharedPreferences pref = getSharedPreferences("myApp", MODE_PRIVATE);
		String value = pref.getString("pref_temp_images", null);
		// A missing or empty value leaves the current list as it is.
		if (!TextUtils.isEmpty(value)) {
			selectedImages = JSON.parseArray(value, ImageItem.class);
		}
	}

	final void clearTempImages() {
		SharedPreferences pref = getSharedPreferences("myApp", MODE_PRIVATE);
		pref.edit().remove("pref_temp_images").commit();
	}

	/**
	 * Images left over from a previous session come first, then those passed in image_list; the
	 * same image present in both appears twice.
	 */
	private void loadImageList() {
		restoreTempImages();
		List<?> list = (List<?>) getIntent().getSerializableExtra("image_list");
		if (list != null) {
			// Unchecked cast: the extra must hold ImageItem objects or later reads fail with
			// ClassCastException.
			selectedImages.addAll((List<ImageItem>) list);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		refreshViews();
	}
	/**
	 * Guards against a null list, which parseArray or the picker result could leave behind.
	 */
	final int getImageCount() {
		return selectedImages == null ? 0 : selectedImages.size();
	}

	final int getRemainingCount() {
		// Capped at nine: 7 selected leaves 2, and 11 selected gives 0 rather than -2.
		int remaining = 9 - selectedImages.size();
		if (remaining < 0) {
			remaining = 0;
		}
		return remaining;
	}


	/**
	 * Drops trailing characters at or below space, then trim removes leading ones as well, so "
	 * ab \n" becomes "ab" and null becomes "".
	 */
	public String trimString(String s) {
		String result = null;
		if (s == null) {
			result = "";
		} else {
			int end = s.length() - 1;
			for (; end >= 0 && s.charAt(end) <= ' '; end--) {
			}
			result = s.substring(0, end + 1).trim();
		}
		return result;
	}
	/**
	 * Constructing it is enough to show it: it fills the screen, is anchored at the bottom of
	 * parent, and wires its camera, album and cancel buttons to listeners given this window and
	 * the activity.
	 */
	public class PhotoPopupWindow extends PopupWindow {

		public PhotoPopupWindow(Context context, View parent) {
			View view = View.inflate(context, R.layout.item_popupwindow, null);

			view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));

			LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

			ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));

			setWidth(LayoutParams.MATCH_PARENT);
			setHeight(LayoutParams.MATCH_PARENT);
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			showAtLocation(parent, Gravity.BOTTOM, 0, 0); // 设置在底部显示
			update();

			Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
			Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
			Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
			// 「拍照」按钮点击事件
			bt1.setOnClickListener(new CommentDialogOkListener(this, CommentActivity.this));
			// 「从相册获取」按钮点击事件
			bt2.setOnClickListener(new CommentDialogAlbumListener(this, CommentActivity.this));
			// 「取消」按钮点击事件
			bt3.setOnClickListener(new CommentDialogCancelListener(this, CommentActivity.this));
		}

	}
	public void openCamera() {
		Intent imageCaptureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
		// The file is named after the current time in milliseconds, under myimage on external
		// storage.
		File file = new File(Environment.getExternalStorageDirectory() + "/myimage/",String.valueOf(System.currentTimeMillis()) + ".jpg");
		// Missing files get their folder created; an existing file of the same name is deleted so
		// the camera writes a fresh one.
		if (!file.exists()) {
			file.getParentFile().mkdirs();
		} else {
			if (file.exists()) {
				file.delete();
			}
		}
		// Kept in a field because the camera result arrives later in onActivityResult with no path
		// of its own.
		imagePath = file.getPath();
		imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		// Request code 0 matches the camera branch of onActivityResult.
		startActivityForResult(imageCaptureIntent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 90:
			if (data != null) {
				// The picker's list replaces the current one rather than adding to it; a null
				// result leaves everything as it was.
				selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("dataList");
				imageAdapter.setImages(selectedImages);
				imageAdapter.notifyDataSetChanged();
			}
			break;
		case 0:
			// A shot is only added when fewer than nine images are held and the camera returned
			// RESULT_OK, so cancelled shots are ignored.
			if (selectedImages.size() < 9 && resultCode == RESULT_OK) {
				if (!TextUtils.isEmpty(imagePath)) {
					ImageItem item = new ImageItem();
					item.folderName = imagePath;
					selectedImages.add(item);
					refreshViews();
				}
			}
			break;
		default:
			break;
		}
	}

	private void refreshViews() {
		imageAdapter.notifyDataSetChanged();
		// This runs on every resume and fills the editor with the draft stored under "hdcontent",
		// which onPause keeps up to date.
		contentEdit.setText(PrefsUtil.getString("hdcontent", ""));
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Runs for every back key event, so the images, stored list, draft and activity id are all
		// cleared before the screen finishes.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			selectedImages.clear();
			clearTempImages();
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			PrefsUtil.remove("hdcontent");
			PrefsUtil.remove("hdactivityid");
			finish();
			break;
		default:
			break;
		}
		return super.dispatchKeyEvent(event);
	}

}

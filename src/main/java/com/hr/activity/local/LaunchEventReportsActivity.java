/*
 * Screen for writing and posting a report on an activity: the user types text and a video URL,
 * collects pictures in the static selectedImages list, and submitReport sends everything as one
 * multipart POST. The picture list is stored as JSON in the "myApp" preferences on every pause and
 * state save. onCreate reads it back, together with any "image_list" intent extra, before the
 * views are built. The typed text makes its own round trip through PrefsUtil: onPause stores it
 * and refreshUi restores it on each resume. The request outcome reaches uiHandler only as a
 * Message code.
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

import com.alibaba.fastjson.JSON;
import com.hr.base.BaseActivity;
import com.hr.net.ApiConstants;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.e.picker.ImageGridAdapter;
import com.app.model.ImageItem;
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

/**
 * 发布活动报道
 */
public class LaunchEventReportsActivity extends BaseActivity {
	final private static String TAG = "LaunchEventReportsActivity";
	/**
	 * Request code passed to startActivityForResult by launchCamera and matched in
	 * onActivityResult.
	 */
	private final static int REQUEST_CAMERA = 0;
	/**
	 * Static, so the list outlives this activity and is shared by every instance. loadTempImages
	 * may replace it with a new list object, so any reference taken before that still points at
	 * the old list.
	 */
	public static List<ImageItem> selectedImages = new ArrayList<ImageItem>();  
	private ImageView homeButton;
	private TextView titleView;
	GridView imageGrid;
	private Button sendButton;
	private ImageGridAdapter imageAdapter;
	protected ProgressDialog progressDialog;

	protected int pageNumber = 1;
	EditText contentEdit,urlEdit;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		// Must run before initViews: loadTempImages can swap in a new list object, and the grid
		// adapter has to be built around that final object.
		loadImageList();
		initViews();
	}

	@Override
	public void initViews(){
		super.initViews();
		initTitleBar();
		contentEdit = (EditText) findViewById(R.id.content);
		urlEdit = (EditText) findViewById(R.id.urledidt);
		urlEdit.setVisibility(View.VISIBLE);
		// 报道的图片列表
		imageGrid = (GridView) findViewById(R.id.gridview);
		imageGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// The adapter is given the list object itself. Later add calls show up after
		// notifyDataSetChanged, but a reassignment of selectedImages would not.
		imageAdapter = new ImageGridAdapter(this, selectedImages);
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new LaunchEventImageClickListener(this));

		// 提交报道内容的按钮
		sendButton = (Button) findViewById(R.id.send);
		sendButton.setOnClickListener(new LaunchEventSubmitListener(this));
	}

	/**
	 * Receives the codes produced by submitReport: 0 when offline, 1000 when the server reports
	 * success, and 5 for every failure.
	 */
	Handler uiHandler = new LaunchEventHandler(this);

	
	
	// 提交活动报道
	void submitReport() {
		// If an encoding or IO exception escapes the request, the catch blocks set what to 5 before
		// it is sent; on the no-network path what 0 is sent.
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(this)) {
			msg.what = 0;
			uiHandler.sendMessage(msg);
		} else {
			HttpClient httpclient = new DefaultHttpClient();// 开启一个客户端 HTTP请求
			HttpPost httpPost = new HttpPost(
					ApiConstants.activityBaseUrl+"hd_updateReport");// 创建http的一个post请求方式
			MultipartEntity multipartEntity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);// 相当于是一个表单
			httpclient.getParams().setParameter(
					CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);// 设置协议版本
			try {
				// The activity id is read from preferences and is an empty string when the key is
				// unset.
				multipartEntity
						.addPart(
								"activitiesid",
								new StringBody(PrefsUtil.getString("hdactivityid",
										"")));
				// The text is percent-encoded before it goes into the form, so the server receives
				// for example "a b" as "a+b" and must decode it.
				multipartEntity.addPart("content", new StringBody(URLEncoder
						.encode(contentEdit.getText().toString(),
								"UTF-8")));
				multipartEntity.addPart("agentid",new StringBody(PrefsUtil.getString("newagentid", "0")));
				multipartEntity.addPart("videourl", new StringBody(URLEncoder
						.encode(urlEdit.getText().toString(), "UTF-8")));
				// Each picture with a non-blank path becomes its own part, all under the same name
				// "pic"; entries with a blank path are skipped without notice.
				if (selectedImages.size() > 0) {
					for (int i = 0; i < selectedImages.size(); i++) {
						if (StringUtils.isNotBlank(selectedImages.get(i).folderName)) {
							multipartEntity.addPart("pic", new FileBody(
									new File(selectedImages.get(i).folderName)));
						}
					}
				}
				httpPost.setEntity(multipartEntity);// 设置表单实体
				Logger.logTestInfo(TAG,
						ApiConstants.activityBaseUrl+"hd_updateReport");
				System.out.println("executing request "
						+ httpPost.getRequestLine());// 在控制台打印执行post的请求行
				HttpResponse response = httpclient.execute(httpPost);// 定义响应返回
				HttpEntity httpEntity = response.getEntity();// 返回为实体类
				// The response body is decoded as UTF-8 whatever charset the server declares.
				String result = EntityUtils.toString(httpEntity, "utf-8");
				Logger.logTestInfo(TAG, response.getStatusLine().toString());
				try {
					JSONObject ob = new JSONObject(result.toString());
					Logger.logTestInfo(TAG + "ob1", ob.toString());
					// Both fields must match. optString yields "" for a missing key, so a reply
					// without "code" or "data" counts as failure (5).
					if (ob.optString("code").equals("0")
							&& ob.optString("data").equals("success")) {
						msg.what = 1000;
					} else {
						msg.what = 5;
					}
				} catch (Exception e) { // 处理异常
					Logger.logTestInfo(TAG, "异常" + e.getMessage());
					msg.what = 5;
				}
	
			} catch (UnsupportedEncodingException e1) {// 处理异常
				e1.printStackTrace();
				msg.what = 5;
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				msg.what = 5;
			} catch (IOException e) {
				e.printStackTrace();
				msg.what = 5;
			}
			// Placed after the try so that successes and all three caught exception types reach
			// the handler through one send.
			uiHandler.sendMessage(msg);
		}
	}


	// 初始化标题栏
	private void initTitleBar() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new LaunchEventCancelListener(this));
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("发布活动报道");		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pictures are saved even while finishing, unlike the text below, so a later open of this
		// screen gets them back from loadTempImages.
		saveTempImages();
		// The typed text is kept for refreshUi on resume, unless the screen is closing.
		if (!isFinishing()) {
			PrefsUtil.put("hdcontent", contentEdit.getText().toString());
			PrefsUtil.put("hdreporturl", urlEdit.getText().toString());
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveTempImages();
	}

	/**
	 * Serialises the whole current list with fastjson; commit() writes synchronously before
	 * returning.
	 */
	private void saveTempImages() {
		SharedPreferences prefs = getSharedPreferences("myApp", MODE_PRIVATE);
		String imageString = JSON.toJSONString(selectedImages);
		prefs.edit().putString("pref_temp_images", imageString).commit();
	}

	/**
	 * A missing or empty stored value leaves selectedImages as it is; otherwise the list is
	 * replaced by a newly parsed list.
	 */
	private void loadTempImages() {
		SharedPreferences prefs = getSharedPreferences("myApp", MODE_PRIVATE);
		String imageListString = prefs.getString("pref_temp_images", null);
		if (!TextUtils.isEmpty(imageListString)) {
			selectedImages = JSON.parseArray(imageListString,
					ImageItem.class);
		}
	}

	/**
	 * Only the stored copy is removed; the in-memory selectedImages list keeps its items.
	 */
	final void clearTempImages() {
		SharedPreferences prefs = getSharedPreferences("myApp", MODE_PRIVATE);
		prefs.edit().remove("pref_temp_images").commit();
	}

	/**
	 * 加载已经选中的照片列表
	 */
	private void loadImageList() {
		loadTempImages(); // 读取上一次保存的图片列表

		// Unchecked cast of the extra. Its items are appended after any restored pictures, with no
		// de-duplication.
		List<ImageItem> extraImages = (List<ImageItem>) getIntent()
				.getSerializableExtra("image_list");
		if (extraImages != null)
			selectedImages.addAll(extraImages);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshUi();
	}

	/**
	 * 已经选择的图片数目
	 * 
	 * @return
	 */
	final int getImageCount() {
		if (selectedImages == null)
			return 0;
		else
			return selectedImages.size();
	}

	/**
	 * 剩余的空位：最多允许多少空位
	 * 
	 * @return
	 */
	final int getRemainingSlots() {
		// Room left below nine pictures, never negative: with 7 selected this is 2, and with 11
		// the -2 is clamped to 0.
		int ret = 9 - selectedImages.size();
		if (ret < 0)
			ret = 0;

		return ret;
	}
	
	

	public String normalizeText(String aTextValue) {
		String result = null;
		if (aTextValue == null) {
			result = "";
		} else {
			for (int i = aTextValue.length() - 1; i > 0; i--) {
				aTextValue.charAt(i);
			}
		}
		return result;
	}


    /**
     * Full-screen popup that shows itself at the bottom of parent as soon as it is constructed.
     * Its camera, album and cancel buttons hand both this popup and the enclosing activity to
     * their listeners.
     */
    public class PhotoPopupWindow extends PopupWindow {
		public PhotoPopupWindow(Context context, View parent) {
            final View view = View.inflate(context, R.layout.item_popupwindow,
                    null);
            view.startAnimation(AnimationUtils.loadAnimation(context,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(context,
                    R.anim.push_bottom_in_2));

            setWidth(LayoutParams.FILL_PARENT);
            setHeight(LayoutParams.FILL_PARENT);
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            // Shown inside the constructor, so creating the object is enough to display it.
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

           Button item_popupwindows_camera = (Button) view 
                    .findViewById(R.id.item_popupwindows_camera);
            Button item_popupwindows_photo = (Button) view
                    .findViewById(R.id.item_popupwindows_Photo);
            Button item_popupwindows_cancel = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);

            item_popupwindows_camera.setOnClickListener(new LaunchEventDialogOkListener(this, LaunchEventReportsActivity.this));
            item_popupwindows_photo.setOnClickListener(new ChooseImageClickListener(this, LaunchEventReportsActivity.this));
            item_popupwindows_cancel.setOnClickListener(new DismissClickListener(this, LaunchEventReportsActivity.this));
        }
       
    }
    
    // 拍摄图片
	public void launchCamera() {
		// The target path is kept in imagePath before the camera starts, because onActivityResult
		// reads the picture location from that field and not from the returned intent. The name
		// uses the current time in milliseconds under "myimage" on external storage.
		Intent imageCaptureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		imagePath = Environment.getExternalStorageDirectory() + "/myimage/"
				+ String.valueOf(System.currentTimeMillis()) + ".jpg";
		File out = new File(imagePath);
		if (!out.exists()) {
			out.getParentFile().mkdirs();
		} else if (out.exists()) {
			out.delete();
		}
		// EXTRA_OUTPUT asks the camera app to write the full image to this file.
		Uri uri = Uri.fromFile(out);
		imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(imageCaptureIntent, REQUEST_CAMERA);
	}

	/**
	 * Empty until launchCamera sets it; onActivityResult adds nothing while it is empty.
	 */
	private String imagePath = "";

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
        switch (requestCode) {
        case REQUEST_CAMERA:
        	// A photo is added only when fewer than nine are held, the camera returned RESULT_OK
        	// and a path was prepared. With nine already selected, the new file stays on disk but
        	// is not listed.
        	if (selectedImages.size() < 9) {
				if (resultCode == RESULT_OK) {
					if (!TextUtils.isEmpty(imagePath)) {
						ImageItem image = new ImageItem();
						image.folderName = imagePath;
						selectedImages.add(image);
						refreshUi();
					}
				}
        	}
			break;

        }
	}
    
    private void refreshUi() {
		// Redraws the grid from selectedImages. Needed after the camera adds an item and after a
		// resume.
		imageAdapter.notifyDataSetChanged();
		// Text fields are reloaded from preferences on every resume; onPause saves what was typed.
		contentEdit.setText(PrefsUtil.getString("hdcontent", ""));
		urlEdit.setText(PrefsUtil.getString("hdreporturl", ""));
	}
    
    protected boolean isContentEntered() {
		// Any character counts, whitespace included, so a single space gives true.
		return contentEdit.getText().toString().length() > 0;
	}
    



}

/*
 * Collects a review of a finished order: three scores, a good/neutral/bad type, text and up to
 * nine photos. It posts them as one multipart request. Choosing from the album finishes this
 * activity, so the form and image list are kept in SharedPreferences between instances:
 * saveCommentState writes them, onCreate and initViews read them back, and discardComment wipes
 * them. An incoming Order marks a fresh review; without one, the ids come from the saved draft.
 * Submitting saves the draft, then sendComment runs on a worker thread, reads every field back
 * from preferences and reports the outcome to handler as a message code.
 */
package com.hr.activity.mypersonal;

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
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.model.ImageItem;
import com.e.picker.ImageGridAdapter;
import com.hr.activity.photopicker.ImageBucketChooseActivity;
import com.hr.base.BaseActivity;
import com.hr.entity.personaltailor.Order;
import com.hr.net.ApiConstants;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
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
 * 评价已完成的私人订制订单：服务评分、好中差评、评价内容与最多9张图片。
 * 从相册选图会关闭本界面，选图完成后带image_list重新打开，所以评价草稿存在偏好设置里。
 */
public class NailArtCommentActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "NailArtCommentActivity";

	private ImageView gohomeButton;
	private TextView titleView;
	private RatingBar punctualBar, professionalBar, communicationBar;
	private TextView punctualIndex, professionalIndex, communicationIndex;
	private RadioButton goodRadio, generalRadio, badRadio;
	private EditText contentEdit;
	private Button submitButton;
	GridView imageGrid;
	private ImageGridAdapter imageAdapter;

	/**
	 * The grid adapter, the upload loop and the JSON draft all use this same instance, so it is
	 * filled and cleared in place and never replaced.
	 */
	List<ImageItem> selectedImages = new ArrayList<ImageItem>();
	ProgressDialog progressDialog;
	Handler handler = new CommentHandler(this);

	private String orderId = "";
	private String artificerId = "";
	/**
	 * File chosen for the running camera capture; it is read back when request 0 returns.
	 */
	private String imagePath = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_nail_art_comment);
		Order order = (Order) getIntent().getSerializableExtra("data");
		if (order != null) {
			// 新的评价：清除上一次未提交的草稿
			clearTempImages();
			PrefsUtil.remove("hdcontent");
			PrefsUtil.remove("commenttype");
			PrefsUtil.remove("scorecommunication");
			PrefsUtil.remove("scoreprofessional");
			PrefsUtil.remove("scorepunctual");
			// orderid and artificerid are not removed here; saveCommentState overwrites them with
			// these values before any submit.
			orderId = order.getId() + "";
			artificerId = order.getArtificerId() + "";
		} else {
			// 从选图界面返回：订单信息取自保存的草稿
			orderId = PrefsUtil.getString("orderid", "");
			artificerId = PrefsUtil.getString("artificerid", "");
		}
		loadImageList();
		initViews();
	}

	@Override
	public void initViews() {
		gohomeButton = (ImageView) findViewById(R.id.gohome_btn);
		gohomeButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("评价");

		punctualBar = (RatingBar) findViewById(R.id.keep_time_bar);
		punctualIndex = (TextView) findViewById(R.id.keep_time_index);
		professionalBar = (RatingBar) findViewById(R.id.major_bar);
		professionalIndex = (TextView) findViewById(R.id.major_bar_index);
		communicationBar = (RatingBar) findViewById(R.id.conication_bar);
		communicationIndex = (TextView) findViewById(R.id.conication_bar_index);
		punctualBar.setOnRatingBarChangeListener(new ScoreChangeListener(punctualIndex));
		professionalBar.setOnRatingBarChangeListener(new ScoreChangeListener(professionalIndex));
		communicationBar.setOnRatingBarChangeListener(new ScoreChangeListener(communicationIndex));
		// Scores are stored as strings such as "4" and default to "5" when no draft exists, so a
		// fresh form starts at full marks.
		punctualBar.setRating(Float.parseFloat(PrefsUtil.getString("scorepunctual", "5")));
		professionalBar.setRating(Float.parseFloat(PrefsUtil.getString("scoreprofessional", "5")));
		communicationBar.setRating(Float.parseFloat(PrefsUtil.getString("scorecommunication", "5")));

		goodRadio = (RadioButton) findViewById(R.id.hcomment);
		generalRadio = (RadioButton) findViewById(R.id.mcomment);
		badRadio = (RadioButton) findViewById(R.id.lcomment);
		String commentType = PrefsUtil.getString("commenttype", "1");
		// Exactly one button matches the stored type; a fresh form defaults to "1", the good
		// review.
		goodRadio.setChecked("1".equals(commentType));
		generalRadio.setChecked("2".equals(commentType));
		badRadio.setChecked("3".equals(commentType));

		contentEdit = (EditText) findViewById(R.id.content);
		contentEdit.setText(PrefsUtil.getString("hdcontent", ""));

		imageGrid = (GridView) findViewById(R.id.gridview);
		imageGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		imageAdapter = new ImageGridAdapter(this, selectedImages);
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new ImagePickItemClickListener(this));

		submitButton = (Button) findViewById(R.id.button1);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			discardComment();
			break;
		case R.id.button1:
			// Text made only of whitespace counts as empty.
			if (contentEdit.getText().toString().trim().length() == 0) {
				AppUtils.showToast(this, "请输入评价内容");
			} else if (!NetworkUtil.isNetworkAvailable(this)) {
				AppUtils.showToast(this, "请检查您的网络");
			} else {
				// The draft is written first because sendComment reads the fields from
				// preferences, not from the views, and runs off the UI thread.
				saveCommentState();
				progressDialog = ProgressDialog.show(this, null, "正在提交评价...", true);
				new Thread(new RefreshRunnable(this)).start();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 评价类型：1好评，2中评，3差评
	 */
	private int getCommentType() {
		// Bad is checked before neutral, and with no button checked the type falls back to 1.
		if (badRadio.isChecked()) {
			return 3;
		} else if (generalRadio.isChecked()) {
			return 2;
		}
		return 1;
	}

	/**
	 * 保存评价草稿，离开本界面去选图后还能恢复
	 */
	void saveCommentState() {
		PrefsUtil.put("hdcontent", contentEdit.getText().toString());
		PrefsUtil.put("commenttype", getCommentType() + "");
		// Ratings are cast to int, so a half star is dropped: 4.5 is stored as "4".
		PrefsUtil.put("scorepunctual", (int) punctualBar.getRating() + "");
		PrefsUtil.put("scoreprofessional", (int) professionalBar.getRating() + "");
		PrefsUtil.put("scorecommunication", (int) communicationBar.getRating() + "");
		PrefsUtil.put("orderid", orderId);
		PrefsUtil.put("artificerid", artificerId);
		saveTempImages();
	}

	/**
	 * 同步提交评价（含图片），须在工作线程中调用（RefreshRunnable）
	 */
	void sendComment() {
		Message msg = new Message();
		// 5 is the default outcome. It stays when the server answers with another code, when the
		// body is not JSON, or when any exception is thrown. 0 means no network, and 1000 means
		// the reply had code 0.
		msg.what = 5;
		if (!NetworkUtil.isNetworkAvailable(this)) {
			msg.what = 0;
		} else {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(ApiConstants.apiBaseUrl + ApiConstants.tailorCommentsSubmitPath);
			httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
			MultipartEntity mpEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));
			try {
				Charset utf8 = Charset.forName("UTF-8");
				mpEntity.addPart("token", new StringBody(PrefsUtil.getToken(), utf8));
				// Every form part comes from the saved draft, with the same defaults initViews
				// uses.
				mpEntity.addPart("orderId", new StringBody(PrefsUtil.getString("orderid", ""), utf8));
				mpEntity.addPart("artificerId", new StringBody(PrefsUtil.getString("artificerid", ""), utf8));
				mpEntity.addPart("commentType", new StringBody(PrefsUtil.getString("commenttype", "1"), utf8));
				mpEntity.addPart("scorePunctual", new StringBody(PrefsUtil.getString("scorepunctual", "5"), utf8));
				mpEntity.addPart("scoreProfessional", new StringBody(PrefsUtil.getString("scoreprofessional", "5"), utf8));
				mpEntity.addPart("scoreCommunication", new StringBody(PrefsUtil.getString("scorecommunication", "5"), utf8));
				mpEntity.addPart("comment", new StringBody(PrefsUtil.getString("hdcontent", ""), utf8));
				// Each image is sent as another part under the same name, showpicfile, with
				// folderName as the file path; items whose path is blank are skipped.
				for (int i = 0; i < selectedImages.size(); i++) {
					if (StringUtils.isNotBlank(selectedImages.get(i).folderName)) {
						mpEntity.addPart("showpicfile", new FileBody(new File(selectedImages.get(i).folderName)));
					}
				}
				httppost.setEntity(mpEntity);
				HttpResponse response = httpclient.execute(httppost);
				String content = EntityUtils.toString(response.getEntity(), "utf-8");
				Logger.logTestInfo(TAG, content);
				JSONObject object = new JSONObject(content);
				if (object.optInt("code", -1) == 0) {
					msg.what = 1000;
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				Logger.logTestInfo(TAG, "异常" + e.getMessage());
			}
		}
		// Exactly one message is sent per call, whatever happened, from the worker thread to
		// handler.
		handler.sendMessage(msg);
	}

	/**
	 * 拍照，照片存到/myimage下，返回后加入图片列表
	 */
	void openCamera() {
		Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The file is named by the current time in milliseconds, and its folder is created first
		// so the camera app can write there.
		File file = new File(Environment.getExternalStorageDirectory() + "/myimage/", String.valueOf(System.currentTimeMillis()) + ".jpg");
		file.getParentFile().mkdirs();
		imagePath = file.getPath();
		// With EXTRA_OUTPUT the camera writes the picture to this file instead of returning it in
		// the result intent, which is why only imagePath is used afterwards.
		imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		startActivityForResult(imageCaptureIntent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 90:
			// 图片预览界面返回删除后剩下的图片
			if (data != null) {
				selectedImages.clear();
				// The returned list replaces the current one in place, so the adapter keeps
				// pointing at the same instance.
				selectedImages.addAll((ArrayList<ImageItem>) data.getSerializableExtra("dataList"));
				imageAdapter.notifyDataSetChanged();
			}
			break;
		case 0:
			// A photo is only added while fewer than nine are selected, the same cap the album
			// picker gets through can_add_image_size.
			if (resultCode == RESULT_OK && selectedImages.size() < 9 && !TextUtils.isEmpty(imagePath)) {
				ImageItem item = new ImageItem();
				// One path fills all three fields, so the item serves both as upload source
				// (folderName) and as thumbnail key (displayName).
				item.folderName = imagePath;
				item.displayName = imagePath;
				item.path = imagePath;
				selectedImages.add(item);
				imageAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}

	final int getImageCount() {
		return selectedImages == null ? 0 : selectedImages.size();
	}

	private void saveTempImages() {
		SharedPreferences pref = getSharedPreferences("myApp", MODE_PRIVATE);
		// The whole list, path fields included, is stored as one JSON array; commit writes it
		// before returning.
		pref.edit().putString("pref_tailor_comment_images", JSON.toJSONString(selectedImages)).commit();
	}

	final void clearTempImages() {
		SharedPreferences pref = getSharedPreferences("myApp", MODE_PRIVATE);
		pref.edit().remove("pref_tailor_comment_images").commit();
	}

	/**
	 * 先恢复保存的图片，再加上选图界面带回的图片
	 */
	private void loadImageList() {
		SharedPreferences pref = getSharedPreferences("myApp", MODE_PRIVATE);
		// Saved images come first and picker results are appended, so earlier choices keep their
		// order.
		String value = pref.getString("pref_tailor_comment_images", null);
		if (!TextUtils.isEmpty(value)) {
			selectedImages.addAll(JSON.parseArray(value, ImageItem.class));
		}
		List<ImageItem> list = (List<ImageItem>) getIntent().getSerializableExtra("image_list");
		if (list != null) {
			selectedImages.addAll(list);
		}
	}

	/**
	 * 放弃评价：清除草稿后关闭
	 */
	private void discardComment() {
		// Clears both the list and every draft key, the order ids included, so a later opening
		// without an Order starts empty.
		selectedImages.clear();
		clearTempImages();
		PrefsUtil.remove("hdcontent");
		PrefsUtil.remove("commenttype");
		PrefsUtil.remove("scorecommunication");
		PrefsUtil.remove("scoreprofessional");
		PrefsUtil.remove("scorepunctual");
		PrefsUtil.remove("orderid");
		PrefsUtil.remove("artificerid");
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always discards the draft and closes, in place of the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			discardComment();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dismissed only when the activity is finishing, so a dialog shown during submit survives
		// a plain pause.
		if (progressDialog != null && progressDialog.isShowing() && isFinishing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 评分变化时显示分数
	 */
	private class ScoreChangeListener implements RatingBar.OnRatingBarChangeListener {
		private TextView indexView;

		ScoreChangeListener(TextView indexView) {
			this.indexView = indexView;
		}

		@Override
		public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
			// The score is truncated: 3.5 shows as "3分".
			indexView.setText((int) rating + "分");
		}
	}

	/**
	 * 选图弹出框：拍照、从相册选择、取消
	 */
	public class ImagePickPopup extends PopupWindow {

		final NailArtCommentActivity activity = NailArtCommentActivity.this;

		public ImagePickPopup(Context context, View parent) {
			View view = View.inflate(context, R.layout.item_popupwindow, null);
			view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
			LinearLayout popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
			popupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));

			// Covers the whole screen, is focusable so it takes input, and closes when touched
			// outside.
			setWidth(LayoutParams.MATCH_PARENT);
			setHeight(LayoutParams.MATCH_PARENT);
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			// The constructor shows the popup itself, so creating one is enough to display it.
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			update();

			Button cameraButton = (Button) view.findViewById(R.id.item_popupwindows_camera);
			Button albumButton = (Button) view.findViewById(R.id.item_popupwindows_Photo);
			Button cancelButton = (Button) view.findViewById(R.id.item_popupwindows_cancel);
			// 拍照
			cameraButton.setOnClickListener(new CommentSubmitClickListener(this, activity));
			// 从相册选择：选图完成后以type 2重新打开本界面
			albumButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, ImageBucketChooseActivity.class);
					// Example: with 3 images already chosen, the picker may add 6 more.
					intent.putExtra("can_add_image_size", 9 - getImageCount());
					intent.putExtra("type", 2);
					activity.startActivity(intent);
					dismiss();
					// This instance finishes here, so only what is already in preferences carries
					// over to the next instance, together with image_list.
					activity.finish();
				}
			});
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}
}

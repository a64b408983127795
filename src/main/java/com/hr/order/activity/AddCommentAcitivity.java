/*
 * Collects a review for the product named by the "productid" and "producttype" extras: a 1–5 star
 * rating, text of at least 10 characters and up to four photos. Tapping a photo slot records its
 * index in currentPhotoIndex and opens a pick-or-shoot dialog. onActivityResult decodes the chosen
 * or cropped image, and showSelectedPhoto shows it in that slot and stores its path in photoPaths
 * under the same index. Submitting sends everything as one multipart POST from a worker thread and
 * reports the outcome to resultHandler as a Message code. onDestroy removes the per-slot image
 * files.
 */
package com.hr.order.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.hr.net.ApiConstants;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class AddCommentAcitivity extends BaseActivity implements View.OnClickListener {
	private ImageView homeButton;
	private TextView titleView;

	private ImageView star1View;
	private ImageView star2View;
	private ImageView star3View;
	private ImageView star4View;
	private ImageView star5View;
	private ImageView photoView1;
	private ImageView photoView2;
	private ImageView photoView3;
	private ImageView photoView4;
	protected String logTag = "AddCommentAcitivity";
	private String productId = "";
	private String productType = "";
	private EditText commentEditText;
	private Button submitButton;
	/**
	 * Stays 0 until a star is tapped, so a review sent without a tap carries starlevel 0.
	 */
	private int starLevel = 0;

	/**
	 * photoDirPrefix and SDCARD_PREFIX hold the same text. The first is used for timestamped file
	 * names, the second for the per-slot files comment0.jpg to comment3.jpg.
	 */
	private static String photoDirPrefix = "file:///sdcard/";
	private static String[] pickMenuItems = { "选择本地图片", "拍照" };
	private Uri cameraUri = null;
	Uri cropUri = null;
	private String selectedImagePath = "";

	/**
	 * The slot, 0 to 3, that the next picked image goes into. It is set before the dialog opens
	 * and read again when the result returns.
	 */
	private int currentPhotoIndex;
	/**
	 * Maps a slot index to the local file path of its photo. A slot with no entry is skipped on
	 * submit, and the map is cleared in onCreate.
	 */
	Map<Integer, String> photoPaths = new HashMap<Integer, String>();
	Handler resultHandler = new AddCommentHandler(this);
	private Bitmap selectedBitmap;

	/**
	 * Request codes that onActivityResult switches on.
	 */
	private static final int REQUEST_CAMERA = 17;
	private static final int REQUEST_PICK = 18;
	private static final int REQUEST_CROP = 19;
	private static final String SDCARD_PREFIX = "file:///sdcard/";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_comment);
		ActivityStack.getInstance().push(this);
		productId = this.getIntent().getStringExtra("productid");
		productType = this.getIntent().getStringExtra("producttype");
		photoPaths.clear();
		initViews();
	}

	@Override
	public void initViews() {

		initTitleBar();
		initStarViews();
		initPhotoViews();
		commentEditText = (EditText) findViewById(R.id.comment_content);
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);

		super.initViews();
	}

	private void initPhotoViews() {
		photoView1 = (ImageView) findViewById(R.id.img1);
		photoView2 = (ImageView) findViewById(R.id.img2);
		photoView3 = (ImageView) findViewById(R.id.img3);
		photoView4 = (ImageView) findViewById(R.id.img4);
		photoView1.setOnClickListener(this);
		photoView2.setOnClickListener(this);
		photoView3.setOnClickListener(this);
		photoView4.setOnClickListener(this);
	}

	private void initStarViews() {
		star1View = (ImageView) findViewById(R.id.star1);
		star2View = (ImageView) findViewById(R.id.star2);
		star3View = (ImageView) findViewById(R.id.star3);
		star4View = (ImageView) findViewById(R.id.star4);
		star5View = (ImageView) findViewById(R.id.star5);
		star1View.setOnClickListener(this);
		star2View.setOnClickListener(this);
		star3View.setOnClickListener(this);
		star4View.setOnClickListener(this);
		star5View.setOnClickListener(this);
	}

	private void initTitleBar() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("评价");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.gohome_btn:
			this.finish();
			break;
		// Each star case sets starLevel, calls resetStars to grey all five, then lights stars 1
		// through that number. For example, tapping star3 after star5 greys stars 4 and 5 and
		// leaves 1 to 3 lit. star5 skips the reset because it lights every star.
		case R.id.star1:
			starLevel = 1;
			resetStars();
			star1View.setBackgroundResource(R.drawable.y);
			break;
		case R.id.star2:
			starLevel = 2;
			resetStars();
			star1View.setBackgroundResource(R.drawable.y);
			star2View.setBackgroundResource(R.drawable.y);
			break;
		case R.id.star3:
			starLevel = 3;
			resetStars();
			star1View.setBackgroundResource(R.drawable.y);
			star2View.setBackgroundResource(R.drawable.y);
			star3View.setBackgroundResource(R.drawable.y);
			break;
		case R.id.star4:
			starLevel = 4;
			resetStars();
			star1View.setBackgroundResource(R.drawable.y);
			star2View.setBackgroundResource(R.drawable.y);
			star3View.setBackgroundResource(R.drawable.y);
			star4View.setBackgroundResource(R.drawable.y);
			break;
		case R.id.star5:
			starLevel = 5;
			star1View.setBackgroundResource(R.drawable.y);
			star2View.setBackgroundResource(R.drawable.y);
			star3View.setBackgroundResource(R.drawable.y);
			star4View.setBackgroundResource(R.drawable.y);
			star5View.setBackgroundResource(R.drawable.y);
			break;
		// A photo tap only stores the slot index; the image itself arrives later through
		// onActivityResult.
		case R.id.img1:
			currentPhotoIndex = 0;
			showPickDialog();
			break;
		case R.id.img2:
			currentPhotoIndex = 1;
			showPickDialog();
			break;
		case R.id.img3:
			currentPhotoIndex = 2;
			showPickDialog();
			break;
		case R.id.img4:
			currentPhotoIndex = 3;
			showPickDialog();
			break;
		case R.id.submit:
			// The length is counted on the raw text, spaces included. Three spaces are blank and
			// shorter than 10, so they get the at-least-10 toast. Twelve spaces are blank but not
			// shorter than 10, so they fall to the enter-content toast. Ten letters pass and the
			// comment is submitted.
			if (!StringUtils.isBlank(commentEditText.getText().toString()) && commentEditText.getText().toString().length() >= 10) {
				submitComment();
			} else if (commentEditText.getText().toString().length() < 10) {
				AppUtils.showToast(this,"内容至少输入10个汉字");
			} else {
				AppUtils.showToast(this,"请输入评价内容");
			}
			// Logs the length whichever branch ran.
			Logger.logTestInfo(logTag, "" + commentEditText.getText().toString().length());
			break;
		}
	}

	private void resetStars() {
		star1View.setBackgroundResource(R.drawable.g);
		star2View.setBackgroundResource(R.drawable.g);
		star3View.setBackgroundResource(R.drawable.g);
		star4View.setBackgroundResource(R.drawable.g);
		star5View.setBackgroundResource(R.drawable.g);
	}

	/**
	 * Runs the blocking HTTP call on a worker thread; the result reaches resultHandler.
	 */
	public void submitComment() {
		AppUtils.showToast(this,"提交中...");
		final Message resultMsg = new Message();
		// 1 is the default code and becomes 0 offline. On the worker thread it becomes 1000 when
		// the reply's sucFlag is "1", and 5 on any other reply, a parse failure or a request
		// exception.
		resultMsg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			resultMsg.what = 0;
		} else {
			// 网络请求在子线程中执行，结果经 resultHandler 回到界面
			new Thread(new Runnable() {
				@Override
				public void run() {
					// A new DefaultHttpClient is created for each submission, with HTTP/1.1 set
					// through its parameters.
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httpost = new HttpPost(ApiConstants.apiBaseUrl + ApiConstants.addCommentApi);
					httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
					MultipartEntity entity = new MultipartEntity();
					// Each slot is added under the same "files" part name only when its path passes
					// StringUtils.isNotBlank, so empty slots are left out.
					if (StringUtils.isNotBlank(photoPaths.get(0)))
						entity.addPart("files", new FileBody(new File(photoPaths.get(0) == null ? "" : photoPaths.get(0))));
					if (StringUtils.isNotBlank(photoPaths.get(1)))
						entity.addPart("files", new FileBody(new File(photoPaths.get(1) == null ? "" : photoPaths.get(1))));
					if (StringUtils.isNotBlank(photoPaths.get(2)))
						entity.addPart("files", new FileBody(new File(photoPaths.get(2) == null ? "" : photoPaths.get(2))));
					if (StringUtils.isNotBlank(photoPaths.get(3)))
						entity.addPart("files", new FileBody(new File(photoPaths.get(3) == null ? "" : photoPaths.get(3))));
					// Text fields follow the file parts in the same entity. The content is
					// URL-encoded as UTF-8 before being wrapped, so the server receives it
					// percent-encoded.
					try {
						entity.addPart("productid", new StringBody(productId));
						entity.addPart("producttype", new StringBody(productType));
						entity.addPart("userid", new StringBody(PrefsUtil.getUserId()));
						entity.addPart("starlevel", new StringBody(starLevel + ""));
						entity.addPart("content", new StringBody(URLEncoder.encode(commentEditText.getText().toString(), "UTF-8")));
						httpost.setEntity(entity);
						Logger.logTestInfo(logTag, "添加评论参数：" + photoPaths.toString());
						Logger.logTestInfo(logTag, ApiConstants.apiBaseUrl + ApiConstants.addCommentApi);
						System.out.println("executing request " + httpost.getRequestLine());
						HttpResponse response = httpclient.execute(httpost);
						String result = EntityUtils.toString(response.getEntity(), "utf-8");
						Logger.logTestInfo(logTag, response.getStatusLine().toString());
						try {
							JSONObject json = new JSONObject(result);
							Logger.logTestInfo(logTag + "ob1", json.toString());
							// optString returns an empty string for a missing key, so a reply
							// without sucFlag counts as failure instead of throwing.
							if (json.optString("sucFlag").equals("1")) {
								resultMsg.what = 1000;
							} else
								resultMsg.what = 5;
						} catch (Exception e) {
							Logger.logTestInfo(logTag, "异常" + e.getMessage());
							resultMsg.what = 5;
						}
					} catch (Exception e) {
						Logger.logTestInfo(logTag, e.getMessage());
						resultMsg.what = 5;
					}
					// Reached after the success path and after both catch blocks, so each run of
					// the thread posts one result message.
					resultHandler.sendMessage(resultMsg);
				}
			}).start();
		}
	}

	void showPickDialog() {
		// The item listener receives this activity and the two menu entries, local picture then
		// camera, in that order. Cancel goes to AddCommentDismissListener.
		new AlertDialog.Builder(this).setTitle("选择").setItems(pickMenuItems, new PhotoCaptureDialogListener(this))
				.setNegativeButton("取消", new AddCommentDismissListener(this)).show();
	}

	/**
	 * Builds a file URI under photoDirPrefix, named by the current time in yyyyMMddHHmmss form
	 * plus ".jpg". Two calls in the same second therefore give the same name.
	 */
	final Uri createPhotoUri() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		System.out.println(photoDirPrefix + dateFormat.format(date) + ".jpg");
		return Uri.parse(photoDirPrefix + dateFormat.format(date) + ".jpg");
	}

	/**
	 * Asks an image picker to crop to a square 480x480 JPEG and write it to a file, instead of
	 * returning the data in the intent.
	 */
	public void pickImage() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 480);
		intent.putExtra("outputY", 480);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		// Writes to the slot's own comment<index>.jpg unless cameraUri is set. showSelectedPhoto
		// clears cameraUri, so the default path applies again on the next pick.
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				cameraUri == null ? Uri.parse(SDCARD_PREFIX + "comment" + currentPhotoIndex + ".jpg") : cameraUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, REQUEST_PICK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, and the slot stays unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CAMERA:
				// A camera shot is cropped in place: cropImage gets cropUri as both input and
				// output, and its result comes back as REQUEST_CROP.
				cropImage(cropUri, 480, 480, REQUEST_CROP);
				break;
			case REQUEST_PICK:
				// Rebuilt from the slot index instead of read from the result intent; this matches
				// the path pickImage gave the picker when cameraUri was unset.
				cameraUri = Uri.parse(SDCARD_PREFIX + "comment" + currentPhotoIndex + ".jpg");
				if (cameraUri != null) {
					selectedBitmap = BitmapFactory.decodeFile(cameraUri.getPath());
					selectedImagePath = cameraUri.getPath();
					showSelectedPhoto();
				}
				break;
			case REQUEST_CROP:
				if (cropUri != null) {
					selectedBitmap = BitmapFactory.decodeFile(cropUri.getPath());
					selectedImagePath = cropUri.getPath();
					showSelectedPhoto();
				}
				break;
			}
		}
	}

	/**
	 * Does nothing when decoding failed and the bitmap is null, so no path is recorded for a file
	 * that could not be read.
	 */
	private void showSelectedPhoto() {
		if (selectedBitmap != null) {
			if (currentPhotoIndex == 0) {
				photoView1.setImageBitmap(selectedBitmap);
			} else if (currentPhotoIndex == 1) {
				photoView2.setImageBitmap(selectedBitmap);
			} else if (currentPhotoIndex == 2) {
				photoView3.setImageBitmap(selectedBitmap);
			} else if (currentPhotoIndex == 3) {
				photoView4.setImageBitmap(selectedBitmap);
			}
			// Picking again for a slot overwrites its entry, so each slot uploads at most one
			// file.
			photoPaths.put(currentPhotoIndex, selectedImagePath);
			cameraUri = null;
			Logger.logTestInfo(logTag,
					"selectPhoto=" + currentPhotoIndex + "         imagepath=" + selectedImagePath);
		}
	}

	private void cropImage(Uri uri, int x, int y, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", x);
		intent.putExtra("outputY", y);
		intent.putExtra("scale", true);
		// The crop is asked to write its result over its own input URI.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onDestroy() {
		// Deletes comment0.jpg to comment3.jpg under external storage before the activity is
		// destroyed. Timestamped files from createPhotoUri are not touched here.
		for (int i = 0; i < 4; i++) {
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/comment" + i + ".jpg";
			File file = new File(path);
			if (file.exists()) {
				file.delete();
			}
		}
		super.onDestroy();
	}

}

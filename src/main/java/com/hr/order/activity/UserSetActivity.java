/*
 * Lets the user edit their profile (avatar, real name, sex and birthday) and upload it. onCreate
 * reads a Userinfo from the "user" extra, and initViews fills the form from it when it is present.
 * The avatar comes from one of two paths. A gallery pick crops straight into the temp file; a
 * camera shot goes to cameraUri and is then cropped in place. Both paths end in onActivityResult,
 * which sets avatarBitmap and avatarPath. On save, the form fields and either the new avatar file
 * or the cached copy of the existing picture are posted through RestClient.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.hr.base.BaseActivity;
import com.hr.entity.Userinfo;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.CircleImageView;
import com.jalmevex.huaibei.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;

/**
 * 用户设置
 */
public class UserSetActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Created by each submitUserInfo call and left cancelable, so the user can dismiss it while
	 * the request runs.
	 */
	ProgressDialog progressDialog;
	/**
	 * Items for the avatar source dialog, passed in this order to UserSetPhotoDialogListener.
	 */
	private static String[] AVATAR_OPTIONS = { "选择本地图片", "拍照" };
	private TextView titleView;
	private ImageView homeButton;
	Context context;
	CircleImageView avatarView;
	private EditText realNameEdit;
	TextView birthdayView;
	protected static final String TAG = "UserSetActivity";
	private Button selectButton, saveButton;
	Userinfo userInfo;
	Uri cameraUri = null;
	/**
	 * 0 when the male button is checked, 1 for any other checked id; it is sent as a string in the
	 * "sex" parameter.
	 */
	protected int sex;
	/**
	 * Each of the three request codes must be distinct, because onActivityResult tells results
	 * apart only by these values.
	 */
	private static final int REQUEST_CAMERA = 0x11;
	private static final int REQUEST_PICK = 0x12;

	private static final int REQUEST_CROP = 0x13;
	/**
	 * The gallery crop writes its output to this file, and the REQUEST_PICK branch decodes it from
	 * the same path through tempUri.
	 */
	private static final String TEMP_IMAGE_PATH = "file://" + AppConstants.APP_DIR + "/temp.jpg";
	/**
	 * Prefix that createPhotoUri appends a timestamped file name to.
	 */
	private static String SDCARD_URI_PREFIX = "file://" + AppConstants.APP_DIR + "/";
	private Uri tempUri = Uri.parse(TEMP_IMAGE_PATH);
	private FinalBitmap bitmapLoader;
	private ImageLoaderHelper storageHelper;
	private FinalHttp httpClient;

	/**
	 * Stays empty until a picked or cropped image arrives; while empty, submitUserInfo uploads the
	 * cached copy of userInfo.showpic instead.
	 */
	private String avatarPath = "";
	private RadioButton maleButton, femaleButton;
	private RadioGroup genderGroup;
	/**
	 * Non-null only after a new image has been chosen; validateAndSave treats it as "new avatar
	 * present", and onDestroy recycles it.
	 */
	private Bitmap avatarBitmap;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_user_info);
		ActivityStack.getInstance().push(this);
		context = this;
		// Null when the extra is absent; initViews then leaves the form empty.
		userInfo = (Userinfo) getIntent().getSerializableExtra("user");
		initViews();
	}

	@Override
	public void initViews() {
		super.initViews();
		storageHelper = new ImageLoaderHelper();
		// bitmapLoader is only created when storage is mounted; otherwise it stays null and a
		// toast is shown.
		if (storageHelper.isStorageMounted()) {
			bitmapLoader = storageHelper.initImageLoader(context);
		} else {
			Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
		}
		initTitleBar();

		avatarView = (CircleImageView) findViewById(R.id.mIvIcon);
		realNameEdit = (EditText) findViewById(R.id.mEtRealname);
		birthdayView = (TextView) findViewById(R.id.mTvBirthday);
		selectButton = (Button) findViewById(R.id.mBtnSelect);
		saveButton = (Button) findViewById(R.id.mBtnSave);
		genderGroup = (RadioGroup) findViewById(R.id.genderGroup);
		// Registered before the prefill below, so the setChecked calls there also set sex through
		// this listener.
		genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.mRbMale) {
					sex = 0;
				} else {
					sex = 1;
				}
			}
		});
		maleButton = (RadioButton) findViewById(R.id.mRbMale);
		femaleButton = (RadioButton) findViewById(R.id.mRbFemale);

		if (userInfo != null) {
			// A non-empty picture URL shows the stored avatar, either from the local cache or
			// after a download.
			if (userInfo.showpic.length() > 0) {
				loadAvatar(userInfo.showpic);
			}
			if (userInfo.sex == 0) {
				maleButton.setChecked(true);
			} else {
				femaleButton.setChecked(true);
			}
			realNameEdit.setText(userInfo.realname);
			birthdayView.setText(userInfo.birthday);
		}
		avatarView.setOnClickListener(this);
		selectButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("个人信息");
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
	}

	@Override
	public void loadData() {
		super.loadData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.mIvIcon:
			showPickDialog();
			break;
		case R.id.mBtnSelect:
			showDatePicker();
			break;
		case R.id.mBtnSave:
			validateAndSave();
			break;
		}
	}

	/**
	 * Requires an avatar (either a newly chosen bitmap or an existing showpic) and then a
	 * non-empty name. For example, with no bitmap, showpic "" and a typed name, only the avatar
	 * toast appears.
	 */
	protected void validateAndSave() {

		if (avatarBitmap != null) {
			if (realNameEdit.getText().toString().length() > 0) {
				submitUserInfo();
			} else {
				Toast.makeText(context, "请填写您的名称", Toast.LENGTH_LONG).show();
			}
		} else if (userInfo.showpic.length() > 0) {
			if (realNameEdit.getText().toString().length() > 0) {
				submitUserInfo();
			} else {
				Toast.makeText(context, "请填写您的名称", Toast.LENGTH_LONG).show();
			}

		} else {
			Toast.makeText(context, "请选择一张图片做为头像！", Toast.LENGTH_LONG).show();
		}

	}

	void submitUserInfo() {
		// Shown before the network check; offline, the handler's case 0 dismisses it.
		progressDialog = ProgressDialog.show(this, null, "更新中...", true);
		progressDialog.setCancelable(true);
		final Message message = new Message();
		message.what = 1;
		// Offline, the prepared message is switched to 0 and handed to the handler instead of
		// sending a request.
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
			handler.sendMessage(message);
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", PrefsUtil.getUserId());
			try {
				// The name is percent-encoded as UTF-8 before it is added, so non-ASCII characters
				// travel as escapes; birthday and sex are added as plain text.
				params.put("realname", URLEncoder.encode(realNameEdit.getText().toString(), "utf-8"));
				params.put("birthday", birthdayView.getText().toString());
				params.put("sex", sex + "");

				Logger.logTestInfo(TAG, "点击切换地址地址：" + avatarPath);

				// With no new avatar, the file is the one loadAvatar downloads to (AD_DIR plus
				// getFileName of showpic). If put throws, the exception is only printed and the
				// request below is still posted with whatever params were added before the throw.
				params.put("file", avatarPath.equals("") ? new File(AppConstants.AD_DIR + "/" + AppUtils.getFileName(userInfo.showpic)) : new File(avatarPath));

			} catch (FileNotFoundException e) {

				e.printStackTrace();
			} catch (UnsupportedEncodingException e1) {

				e1.printStackTrace();
			}

			// The response handler gets the same message object, so its result is reported through
			// it.
			RestClient.post(ApiConstants.updateUserInformationAltApi, params, new UserSetUpdateResponseHandler(this, message));

		}

	}

	void showPickDialog() {
		new AlertDialog.Builder(this).setTitle("选择").setItems(AVATAR_OPTIONS, new UserSetPhotoDialogListener(this)).setNegativeButton("取消", new UserSetDismissListener(this)).show();
	}

	/**
	 * Names the file by the current time down to the second, so two calls within the same second
	 * yield the same URI.
	 */
	final Uri createPhotoUri() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		System.out.println(SDCARD_URI_PREFIX + dateFormat.format(date) + ".jpg");
		return Uri.parse(SDCARD_URI_PREFIX + dateFormat.format(date) + ".jpg");
	}

	/**
	 * Asks the content picker to crop a square 480x480 JPEG straight into tempUri, without
	 * returning inline data. The result arrives under REQUEST_PICK.
	 */
	public void pickImageAndCrop() {
		Intent systemIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
		systemIntent.setType("image/*");
		systemIntent.putExtra("crop", "true");
		systemIntent.putExtra("aspectX", 1);
		systemIntent.putExtra("aspectY", 1);
		systemIntent.putExtra("outputX", 480);
		systemIntent.putExtra("outputY", 480);
		systemIntent.putExtra("scale", true);
		systemIntent.putExtra("return-data", false);
		systemIntent.putExtra("output", tempUri);
		systemIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		systemIntent.putExtra("noFaceDetection", true);
		startActivityForResult(systemIntent, REQUEST_PICK);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (avatarBitmap != null) {
			recycleBitmap(avatarBitmap);
		}
	}

	/**
	 * Skips null and already-recycled bitmaps, then asks for a garbage collection either way.
	 */
	public void recycleBitmap(Bitmap bm) {
		if (bm != null && !bm.isRecycled()) {
			bm.recycle();
		}
		System.gc();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		// Cancelled or failed results are ignored, so the avatar shown before stays in place.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CAMERA:
				// A camera result is not used directly: it is cropped in place, and its result
				// comes back under REQUEST_CROP.
				cropImage(cameraUri, 480, 480, REQUEST_CROP);
				break;
			case REQUEST_PICK:
				if (tempUri != null) {
					avatarBitmap = BitmapFactory.decodeFile(tempUri.getPath());
					avatarView.setImageBitmap(avatarBitmap);
					// Recording the path makes submitUserInfo upload this file rather than the
					// cached server picture.
					avatarPath = tempUri.getPath();
				}
				break;
			case REQUEST_CROP:
				if (cameraUri != null) {
					avatarBitmap = BitmapFactory.decodeFile(cameraUri.getPath());
					avatarView.setImageBitmap(avatarBitmap);
					avatarPath = cameraUri.getPath();
				}
				break;
			}
		}
	}

	/**
	 * Output is written back to the input URI, so the crop overwrites the source image.
	 * REQUEST_CROP therefore decodes cameraUri itself.
	 */
	private void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);
		intent.putExtra("output", uri);
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Caches the avatar under AD_DIR using the URL's file name. It downloads the image only when
	 * that file is missing, through UserSetAvatarDownloadCallback; otherwise it decodes the file
	 * directly.
	 */
	void loadAvatar(String url) {
		File targetFile = new File(AppConstants.AD_DIR + "/" + AppUtils.getFileName(url));
		if (!targetFile.exists()) {
			httpClient = new FinalHttp();
			httpClient.download(url, AppConstants.AD_DIR + "/" + AppUtils.getFileName(url), new UserSetAvatarDownloadCallback(this));
		} else {
			Bitmap bp = BitmapFactory.decodeFile(AppConstants.AD_DIR + "/" + AppUtils.getFileName(userInfo.showpic));
			avatarView.setImageBitmap(bp);

		}

	}

	/**
	 * Captured when the activity is constructed, so the date picker always opens on that day, not
	 * on the shown birthday.
	 */
	private Calendar calendar = Calendar.getInstance();

	public void showDatePicker() {
		DatePickerDialog dpd = new DatePickerDialog(context, new UserSetDateListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		dpd.show();
	}

	/**
	 * Pads single digits, for example 7 → "07"; 12 stays "12".
	 */
	public static String padTwoDigits(int num) {
		return (num < 10 ? "0" + num : String.valueOf(num));
	}

	Handler handler = new UserSetHandler(this);

	/**
	 * Posts the stored userid (default "0") to ApiConstants.exitApi, with a
	 * UserSetLogoutResponseHandler that carries the message.
	 */
	public void loadUserInfo() {
		AppUtils.initDeviceInfo();
		final Message message = new Message();
		message.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			message.what = 0;
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", PrefsUtil.getPref("userid", "0"));
			RestClient.post(ApiConstants.exitApi, params, new UserSetLogoutResponseHandler(this, message));
		}
	}

}

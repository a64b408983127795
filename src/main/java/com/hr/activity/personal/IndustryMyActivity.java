/*
 * Shows the personal page for one industry and lets the user change their avatar. onCreate reads
 * the industry id and builds the views, title bar first because industry 2 hides its phone button.
 * When logged in, it posts a user-info request that UserInfoResponseHandler handles. Row clicks
 * open login when logged out, or per-industry screens when logged in. The avatar path runs through
 * showPickerDialog, the gallery or camera and crop intents, onActivityResult and uploadAvatar.
 * tempUri, cameraUri and imagePath carry the image file between these steps, and uploadAvatar
 * reads the userInfo profile.
 */
package com.hr.activity.personal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.hr.DHotelApplication;
import com.hr.order.activity.AboatActivity;
import com.hr.order.activity.LoginActivity;
import com.hr.order.activity.MyMessageBoxActivity;
import com.hr.order.activity.ReSetUserInfoAcitivity;
import com.hr.activity.mypersonal.MyNailArtOrderActivity;
import com.hr.activity.personal.massage.MassageCollectActivity;
import com.hr.activity.personal.nailart.NailCollectActivity;
import com.hr.activity.personal.nailart.SelectAddressActivity;
import com.hr.activity.personal.photography.PhotographyCollectActivity;
import com.hr.activity.personal.washcar.ExtraValueMealCollectActivity;
import com.hr.base.BaseActivity;
import com.hr.entity.Userinfo;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.BitmapUtil;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的 行业
 * 
 */
public class IndustryMyActivity extends BaseActivity implements View.OnClickListener {

	public static String TAG = IndustryMyActivity.class.getSimpleName();
	/**
	 * Request codes for the camera (0x11), pick (0x12, below) and crop (0x13) intents; they must
	 * stay distinct so onActivityResult can tell which flow returned.
	 */
	private static final int REQUEST_CAMERA = 0x11;
	private static final int REQUEST_CROP = 0x13;
	/**
	 * Picker entries in list order; AvatarSourceListener receives the index of the chosen entry.
	 */
	private static String[] dialogItems = new String[] { "选择本地图片", "拍照" };
	public static final String INDUSTRY_ID_KEY = "industryId";
	public static final String FLAG_PROJECT_KEY="FLAGPROJECT";
	private int industryId;
	private ImageView telButton;
	/**
	 * Set by showContactDialog and package-visible so DismissDialogClickListener can dismiss it.
	 */
	Dialog callDialog;
	private View contactServiceView;
	/**
	 * Profile whose realname, birthday and sex uploadAvatar sends; it must be non-null before an
	 * upload, since uploadAvatar dereferences it.
	 */
	protected Userinfo userInfo;
	DisplayImageOptions imageOptions;

	private TextView titleView;
	TextView mobileText, nicknameText;
	ImageView avatarImage; // 头像
	View noLoginLayout, loginLayout;
	private Button loginButton;
	private Bitmap avatarBitmap; // 头像

	ProgressDialog progressDialog;

	private View updateUserInfoView;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Target file for the camera flow: REQUEST_CAMERA crops it in place and REQUEST_CROP decodes
	 * and uploads it; while null, the crop branch is skipped.
	 */
	Uri cameraUri = null;
	private static String SDCARD_DIR_URI = "file:///sdcard/";

	private static final int REQUEST_PICK = 0x12; // 选择图片
	private static final String TEMP_IMAGE_PATH = "file:///sdcard/temp.jpg";
	/**
	 * Fixed file the gallery picker writes its cropped image to; openImagePicker deletes it before
	 * each pick.
	 */
	private Uri tempUri = Uri.parse(TEMP_IMAGE_PATH);
	/**
	 * Path of the last decoded avatar, set just before uploadAvatar reads it.
	 */
	private String imagePath = "";
	String telephone = "";
	Handler handler = new IndustryMyHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_industrymy);

		// Defaults to 0 when the extra is absent; then no industry branch in initViews changes the
		// rows, and the collection row opens nothing.
		industryId = getIntent().getIntExtra("industryId", 0);

		initViews();

		// User info is fetched only for a logged-in user.
		if (PrefsUtil.isLogin()) {
			requestUserInfo(); // 获取用户信息
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		initTitleBar();
		// Avatar options: head_icon is shown while loading, for an empty URI and on failure;
		// images are cached in memory and on disk and drawn with corners rounded by a 200 px
		// radius.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.head_icon)
				.showImageForEmptyUri(R.drawable.head_icon).showImageOnFail(R.drawable.head_icon).cacheInMemory(true).cacheOnDisc(true)
				.displayer(new RoundedBitmapDisplayer(200)).build();
		mobileText = (TextView) findViewById(R.id.mTvMobile);
		nicknameText = (TextView) findViewById(R.id.mTvNickname);
		noLoginLayout = findViewById(R.id.ll_noLogin); // 未登录布局
		loginLayout = findViewById(R.id.ll_Login); // 已登录布局
		avatarImage = (ImageView) findViewById(R.id.powerImageView1);
		loginButton = (Button) findViewById(R.id.login_button);
		updateUserInfoView = findViewById(R.id.ll_update_userinfo);
		updateUserInfoView.setOnClickListener(this);
		// The login button has its own listener; the other clickable views share this activity's
		// onClick.
		loginButton.setOnClickListener(new IndustryLoginClickListener(this));

		avatarImage.setOnClickListener(this);
		View llmydingdan = findViewById(R.id.ll_mydingdan);
		View divider = findViewById(R.id.view_line1);
		View llmyshoucang = findViewById(R.id.ll_myshoucang);
		View llmyaddress = findViewById(R.id.ll_myaddress);
		View myMessage = findViewById(R.id.ll_message);
		View llabout = findViewById(R.id.ll_about);
		contactServiceView = findViewById(R.id.contact_service);

		llmydingdan.setOnClickListener(this);
		llmyshoucang.setOnClickListener(this);
		llmyaddress.setOnClickListener(this);
		myMessage.setOnClickListener(this);
		llabout.setOnClickListener(this);
		llmydingdan.setOnClickListener(this);
		contactServiceView.setOnClickListener(this);
		// Industries 1, 2 and 4 hide the orders row and its divider, while 3 shows it; 2 also
		// shows the contact-service row and hides the title phone button, which needs initTitleBar
		// to have run first.
		if (industryId == 1) { // 美甲
			llmydingdan.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
		}
		if (industryId == 2) { // 摄影
			llmydingdan.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
			contactServiceView.setVisibility(View.VISIBLE);
			telButton.setVisibility(View.GONE);
		}
		if (industryId == 3) { // 全城推人师
			llmydingdan.setVisibility(View.VISIBLE);

		}
		if (industryId == 4) { // 洗车
			llmydingdan.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
		}
	}

	private void initTitleBar() {
		ImageView backImage = (ImageView) findViewById(R.id.gohome_btn);
		backImage.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("我的");
		// Stored agent phone number, empty when none is saved; kept in the package-visible
		// telephone field.
		telephone = PrefsUtil.getString("PERSONNALAGENT_TELPHONE", "");
		telButton = (ImageView) findViewById(R.id.left_quickmark_btn);
		telButton.setImageResource(R.drawable.personal_toptel);
		telButton.setVisibility(View.VISIBLE);
		// The phone icon opens the same contact dialog as the contact-service row.
		telButton.setOnClickListener(new ContactServiceClickListener(this));
	}

	// 弹出联系客服对话框
	final void showContactDialog() {
		// The dialog is kept in callDialog so the cancel listener can dismiss it;
		// ContactClickListener handles the confirm button.
		callDialog = AppUtils.createCustomDialog(this, "", "是否允许拨打电话？", "取消", "拨打",
				new DismissDialogClickListener(this), new ContactClickListener(this));
	}

	@Override
	protected void onRestart() {
		// Refetches on return so the page reflects the current profile after another screen
		// closes.
		super.onRestart();

		if (PrefsUtil.isLogin()) {
			requestUserInfo();
		}
	}

	/**
	 * 加载用户信息
	 */
	public void requestUserInfo() {
		// what starts at 1 and drops to 0 when offline; offline nothing is sent, and only the
		// online path hands msg and this activity to UserInfoResponseHandler.
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();
			// Both values come from preferences; userid defaults to an empty string.
			params.put("userid", PrefsUtil.getString("userid", ""));
			params.put("token", PrefsUtil.getToken());
			RestClient.post(ApiConstants.getUserInformationApi, params, new UserInfoResponseHandler(
					this, msg));
		}
	}

	@Override
	public void onClick(View view) {
		// Logged out, only the five listed rows react, each opening LoginActivity with type "no"
		// under request code 300; the avatar and update-info views then do nothing.
		Intent intent = new Intent();
		if (!PrefsUtil.isLogin()) {
			switch(view.getId()){
				case R.id.ll_mydingdan:
				case R.id.ll_myshoucang:
				case R.id.ll_myaddress:
				case R.id.ll_message:
				case R.id.ll_about:
					// Records the current activity stack size in DHotelApplication.pendingCount
					// before login starts.
					DHotelApplication.pendingCount = ActivityStack.activities.size();
					Logger.logTestInfo("position", "position ="
							+ DHotelApplication.pendingCount);
					intent.putExtra("type", "no");
					intent.setClass(this, LoginActivity.class);
					startActivityForResult(intent, 300);
					break;
			}
		} else {
			switch (view.getId()) {
			case R.id.powerImageView1:
				showPickerDialog();
				break;
			case R.id.ll_update_userinfo: // 更改用户信息
				// Passes the shown nickname as username; a result code of 300 from this screen
				// makes onActivityResult refetch the profile.
				intent.setClass(this, ReSetUserInfoAcitivity.class);
				intent.putExtra("username", nicknameText
						.getText().toString());
				startActivityForResult(intent, 300);
				break;
			case R.id.go_info: // 个人信息
				intent.setClass(this, ReSetUserInfoAcitivity.class);
				intent.putExtra("username", nicknameText
						.getText().toString());
				startActivityForResult(intent, 200);
				break;
			case R.id.ll_mydingdan: // 我的订单
				intent.setClass(this, MyNailArtOrderActivity.class);
				// Passes industryid (lower-case key) and FLAGPROJECT false to the order list.
				intent.putExtra("industryid", industryId);
				intent.putExtra("FLAGPROJECT", false);
				startActivity(intent);
				break;
			case R.id.ll_myshoucang: // 我的收藏
				// Each industry has its own collection screen; an industryId outside 1 to 4 starts
				// nothing, and at most one branch matches, so the shared intent is used once.
				if (industryId == 1) { //美甲
					intent.setClass(this, NailCollectActivity.class);
					intent.putExtra("industryId", industryId);
					startActivity(intent);
				} 
				if (industryId == 3) { //全城推人师
					intent.setClass(this, MassageCollectActivity.class);
					intent.putExtra("industryId", industryId);
					startActivity(intent);
				} 
				if (industryId == 2) { //摄影
					intent.setClass(this, PhotographyCollectActivity.class);
					intent.putExtra("industryId", industryId);
					startActivity(intent);
				} 
				if (industryId == 4) { //洗车
					intent.setClass(this, ExtraValueMealCollectActivity.class);
					intent.putExtra("industryId", industryId);
					startActivity(intent);
				} 
				break;
			case R.id.ll_myaddress: // 我的地址
				intent.setClass(this, SelectAddressActivity.class);
				// Opens the address list with no_select_address set to true.
				intent.putExtra("no_select_address", true);
				startActivity(intent);
				break;
			case R.id.contact_service:
				showContactDialog();
				break;

			case R.id.ll_message: // 消息通知
				intent.setClass(this, MyMessageBoxActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_about: // 关于我们
				intent.setClass(this, AboatActivity.class);
				startActivity(intent);
				break;
			case R.id.login_out: // 退出登录
				logout();
				break;
			}
		}
	}

	// 退出登录
	private void logout() {
		// Only the stored token is removed; other preferences such as userid stay, and the
		// logged-out layout is shown.
		PrefsUtil.remove("token");
		noLoginLayout.setVisibility(View.VISIBLE);
		loginLayout.setVisibility(View.GONE);
	}

	/**
	 * 弹出dialog列表
	 */
	void showPickerDialog() {
		// A two-item list from dialogItems; AvatarSourceListener handles the picked index and
		// DismissDialogListener handles the cancel button.
		new AlertDialog.Builder(this).setTitle("选择").setItems(dialogItems, new AvatarSourceListener(this))
				.setNegativeButton("取消", new DismissDialogListener(this)).show();
	}

	final Uri createImageFileUri() {
		Date current = new Date(System.currentTimeMillis()); // 系统当前时间
		SimpleDateFormat dateFormat = new SimpleDateFormat(("yyyyMMddHHmmss")); // 设置时间格式
		String fileName = dateFormat.format(current); // 设置图像文件名

		System.out.println(SDCARD_DIR_URI + fileName + ".jpg");

		return Uri.parse(SDCARD_DIR_URI + fileName + ".jpg");
	}

	/**
	 * 打开系统图片库
	 */
	public void openImagePicker() {
		// Asks the picker to crop to a 1:1 square scaled to 480 by 480 and to write a JPEG to
		// tempUri instead of returning the image in the intent, which is why onActivityResult
		// decodes the file.
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 480);
		intent.putExtra("outputY", 480);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);

		intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		// Deleting the old file keeps a stale image from being decoded if the picker writes
		// nothing; decodeFile then returns null and the upload is skipped.
		new File(tempUri.getPath()).delete();
		startActivityForResult(intent, REQUEST_PICK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result codes are checked before the request code: 300 refetches the profile when logged
		// in, 200 shows the logged-out layout, and only RESULT_OK goes on to the image flows.
		if (resultCode == 300) {
			if (PrefsUtil.isLogin()) {
				requestUserInfo();
			}
		}
		if (resultCode == 200) {
			noLoginLayout.setVisibility(View.VISIBLE);
			loginLayout.setVisibility(View.GONE);
		}
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_PICK: // 拾取图片
				if (tempUri != null) {
					// decodeFile returns null for a missing or non-image file, which ends this
					// branch before any upload.
					avatarBitmap = BitmapFactory.decodeFile(tempUri.getPath());
					if (avatarBitmap == null) {
						break;
					}
					avatarImage.setImageBitmap(BitmapUtil.toRoundBitmap(avatarBitmap));
					imagePath = tempUri.getPath();
					uploadAvatar();
				}
				break;
			case REQUEST_CAMERA: // 拍照
				// The camera photo is cropped in place: cropImage writes back to cameraUri, and
				// the crop's result comes back as REQUEST_CROP.
				cropImage(cameraUri, 480, 480, REQUEST_CROP);
				break;
			case REQUEST_CROP: // 剪切头像
				if (cameraUri != null) {
					avatarBitmap = BitmapFactory.decodeFile(cameraUri.getPath());
					avatarImage.setImageBitmap(BitmapUtil.toRoundBitmap(avatarBitmap));
					imagePath = cameraUri.getPath();
					uploadAvatar();
				}
				break;
			}
		}
	}

	/**
	 * Launches the com.android.camera.action.CROP intent on uri with a 1:1 aspect and the given
	 * output size, writing the JPEG back over uri so the caller decodes the same path.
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
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.putExtra("return-data", false);

		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, requestCode);
	}

	void uploadAvatar() {
		// A cancelable progress dialog is shown first; offline it is dismissed at once, a toast is
		// shown and nothing is posted.
		progressDialog = ProgressDialog.show(this, null, "更新信息...", true);
		progressDialog.setCancelable(true);
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			progressDialog.dismiss();
			Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", PrefsUtil.getUserId());
			try {
				try {
					// realname is URL-encoded as UTF-8, which every Java runtime supports, so this
					// inner catch does not fire in practice.
					params.put("realname", URLEncoder.encode(
							userInfo.realname, "utf-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// Name, birthday and sex are sent as the profile holds them, so the upload keeps them.
				params.put("birthday", userInfo.birthday);
				params.put("sex", String.valueOf(userInfo.sex));
				Logger.logTestInfo(TAG,"点击切换地址地址："+imagePath);
				// loopj's RequestParams.put throws FileNotFoundException for a missing file; the
				// outer catch logs it, and the request below is still posted without the file.
				params.put("file", new File(imagePath));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// UpdateResponseHandler receives this activity and msg to handle the reply.
			RestClient.post(ApiConstants.updateUserInformationAltApi, params,
					new UpdateResponseHandler(this, msg));
		}
	}

}

/*
 * Runs the screen for creating or editing a local event: a form of text fields, a category choice,
 * start and end times picked on wheel dialogs, and up to six photos, all sent to the server in one
 * multipart request. A photo goes through several steps. A slot click records its index, the
 * source dialog starts a gallery pick or a camera shot, the result is sent to the crop activity,
 * and the crop result is shown in that slot while the source file path is stored under the slot
 * index. When started with a MessageEntity extra, the form is prefilled and the entity id is sent
 * as activitiesid, so the request edits that event. The outcome of submitEvent reaches the handler
 * as a Message whose what is SUCCESS_WHAT or FAILURE_WHAT.
 */
package com.hr.activity.local;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.entity.EventEntity;
import com.hr.entity.MessageEntity;
import com.hr.base.BaseActivity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.AppUtils;
import com.hr.util.FileUtils;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.wheelview.NumericWheelAdapter;
import com.hr.wheelview.WheelView;
import com.devsmart.android.ui.HorizontalListView;
import com.hr.widgets.MultiLineRadioGroup;
import com.jalmevex.huaibei.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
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

/**
 * Handles the photo-slot and time-field clicks itself. The category group, confine radio group,
 * submit button and home button get their own listener objects, each built with this activity.
 */
public class PostEventsActivity extends BaseActivity implements
	 View.OnClickListener {

	/**
	 * Intent extra key for the MessageEntity being edited; if the extra is absent, the screen
	 * creates a new event.
	 */
	public static final String EXTRA_MESSAGE_ENTITY = "messageEntity";
	/**
	 * Message codes that submitEvent posts to the handler: success only when the server answers
	 * 200 with a JSON "data" value of "success", failure in every other case that reaches the
	 * server.
	 */
	public static final int SUCCESS_WHAT = 480;
	public static final int FAILURE_WHAT = 479;
	/**
	 * Request codes for onActivityResult. Pick and camera results both feed the crop activity, and
	 * only the crop result updates a photo slot.
	 */
	private static final int REQUEST_CROP = 17;
	private static final int REQUEST_PICK = 18;
	private static final int REQUEST_CAMERA = 19;
	/**
	 * Dialog currently showing the time wheels; it is replaced each time showTimePicker runs.
	 */
	Dialog timePickerDialog;
	MessageEntity messageEntity;
	LinearLayout personNumberLayout;
	LinearLayout loadingLayout;

	private Bitmap selectedBitmap;
	/**
	 * Slot (0 to 5) that the next crop result is stored into; it is set by onClick before the
	 * source dialog opens.
	 */
	private int selectedPhotoIndex;
	private static final String SDCARD_URI_PREFIX = "file:///sdcard/";
	private BitmapDrawable backgroundDrawable;
	String categoryCode;
	String categoryName;
	String categoryId;
	MultiLineRadioGroup contentRadioGroup;
	protected ProgressDialog progressDialog;

	// 标题栏
	private ImageView homeButton;
	private TextView titleView;
	TextView startTimeView;
	TextView endTimeView;
	EditText titleEdit;
	EditText addressEdit;
	EditText personNumberEdit;
	EditText expensesEdit;// 人均消费
	private RadioGroup personNumberGroup;
	RadioButton confineYesButton;
	RadioButton confineNoButton;
	private Button commitButton;
	private EditText introEdit;
	private EditText telEdit;
	private EditText promptEdit;
	private EditText schedulingEdit;
	private EditText requiredEdit;
	private HorizontalListView horizontalListView;
	private static String imageDirPrefix = SDCARD_URI_PREFIX;
	ArrayList<Bitmap> bitmapList = new ArrayList<Bitmap>();
	ArrayList<Bitmap> compressedBitmaps = new ArrayList<Bitmap>();

	/**
	 * 1 when the person count is limited, 0 otherwise. It decides whether confinenum sends the
	 * typed count or "0".
	 */
	protected int confineState = 0;
	protected ArrayList<EventEntity> eventList = new ArrayList<EventEntity>();
	/**
	 * Item order matters: position 0 opens the local image choice, position 1 the camera, as
	 * reported to the dialog's click listener.
	 */
	private static String[] PHOTO_SOURCE_OPTIONS = { "选择本地图片", "拍照" };
	private Uri pendingUri = null;
	Uri cameraImageUri = null;
	/**
	 * Path of the last picked or shot image; showSelectedPhoto copies it into imagePaths for the
	 * current slot.
	 */
	private String currentImagePath = "";
	/**
	 * Slot index to source-file path. It holds the uncropped original, so the upload sends that
	 * file while the slot shows only the 200×200 crop.
	 */
	Map<Integer, String> imagePaths = new HashMap<Integer, String>();
	/**
	 * 1 for the start time, 2 for the end time; showTimePicker reads it to choose the dialog
	 * title.
	 */
	int timePickerTarget = 1;
	private ImageView photoView1;
	private ImageView photoView2;
	private ImageView photoView4;
	private ImageView photoView3;
	private ImageView photoView5;
	private ImageView photoView6;

	/**
	 * Stays -1 for a new event; set from the edited entity and sent as activitiesid only when
	 * messageEntity is non-null.
	 */
	private int activityId = -1;
	ArrayList<byte[]> imageBytes = new ArrayList<byte[]>();
	private String logTag = "PostEventsActivity";

	// 活动发布成功与否的handler消息处理
	Handler handler = new PostEventsHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The content view must be set before initViews, which looks up every widget by id.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_events);
		// Null when the screen was opened to create an event rather than edit one.
		messageEntity = (MessageEntity) getIntent().getSerializableExtra(EXTRA_MESSAGE_ENTITY);
		initViews();
	}

	@Override
	public void initViews() {
		loadingLayout = (LinearLayout) findViewById(R.id.theme_loading_layout);
		// The title bar must exist before the edit branch below, which renames titleView.
		initTitleBar();
		// Starts the category request right away; the reply goes to the response handler, not back
		// to this method.
		loadCategories();
		contentRadioGroup = (MultiLineRadioGroup) findViewById(R.id.content);
		contentRadioGroup.setOnCheckChangedListener(new CategoryCheckListener(this));

		photoView1 = (ImageView) findViewById(R.id.img1);
		photoView2 = (ImageView) findViewById(R.id.img2);
		photoView3 = (ImageView) findViewById(R.id.img3);
		photoView4 = (ImageView) findViewById(R.id.img4);
		photoView5 = (ImageView) findViewById(R.id.img5);
		photoView6 = (ImageView) findViewById(R.id.img6);
		photoView1.setOnClickListener(this);
		photoView3.setOnClickListener(this);
		photoView2.setOnClickListener(this);
		photoView4.setOnClickListener(this);
		photoView5.setOnClickListener(this);
		photoView6.setOnClickListener(this);

		startTimeView = (TextView) findViewById(R.id.choose_start_time);
		endTimeView = (TextView) findViewById(R.id.choose_end_time);
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
		titleEdit = (EditText) findViewById(R.id.event_title);
		addressEdit = (EditText) findViewById(R.id.event_address);
		personNumberGroup = (RadioGroup) findViewById(R.id.event_person_number);
		confineYesButton = (RadioButton) findViewById(R.id.yes);
		confineNoButton = (RadioButton) findViewById(R.id.no);
		personNumberEdit = (EditText) findViewById(R.id.person_number);
		expensesEdit = (EditText) findViewById(R.id.consumption_per_person);
		personNumberLayout = (LinearLayout) findViewById(R.id.ll_person);

		introEdit = (EditText) findViewById(R.id.describe);
		telEdit = (EditText) findViewById(R.id.connection);
		promptEdit = (EditText) findViewById(R.id.reminder);
		schedulingEdit = (EditText) findViewById(R.id.journey);
		requiredEdit = (EditText) findViewById(R.id.wears);

		personNumberGroup.setOnCheckedChangeListener(new ModeCheckedListener(this));

		commitButton = (Button) findViewById(R.id.btn_local_commit);
		commitButton.setOnClickListener(new SubmitClickListener(this));
		// Edit mode: prefills every field from the entity. The selection call places the cursor
		// after the title text.
		if (messageEntity != null) {
			titleView.setText("修改活动");
			commitButton.setText("修改活动");
			titleEdit.setText(messageEntity.getTitle());
			titleEdit.setSelection(messageEntity.getTitle().length());
			startTimeView.setText(messageEntity.getBegintime());
			endTimeView.setText(messageEntity.getEndtime());
			addressEdit.setText(messageEntity.getAddress());
			// Mirrors isconfine into confineState as well as the radio buttons, because
			// submitEvent reads the field rather than the buttons; the count is filled only when
			// it is limited.
			if (messageEntity.getIsconfine() == 0) {
				confineState = 0;
				confineNoButton.setChecked(true);
			} else {
				confineState = 1;
				confineYesButton.setChecked(true);
				personNumberEdit.setText(messageEntity.getConfinenum() + "");
			}
			expensesEdit.setText(messageEntity.getExpenses());
			introEdit.setText(messageEntity.getIntro());
			telEdit.setText(messageEntity.getTel());
			promptEdit.setText(messageEntity.getPrompt());
			schedulingEdit.setText(messageEntity.getScheduling());
			requiredEdit.setText(messageEntity.getRequired());
			activityId = messageEntity.getId();
		}

		super.initViews();
	}

	/**
	 * Parses text like the time views hold, in "yyyy-MM-dd HH:mm" form. Null or unparsable text is
	 * caught and yields 0.
	 */
	public long parseDateTime(String time) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long date = 0L;
		try {
			date = dateFormat.parse(time).getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 当前时间减去（当前分钟数 × 1000）毫秒
	 * 
	 * @return 调整后的时间戳
	 */
	public long currentTimeAdjusted() {
		// Subtracts the current minute value times 1000 ms from the current time; at 10:25 that
		// removes 25 × 1000 = 25000 ms.
		Date date = new Date();
		int seconds = date.getMinutes();
		long curTime = System.currentTimeMillis();
		long newTime = curTime - seconds * 1000;
		return newTime;
	}

	private void initTitleBar() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new CloseClickListener(this));
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("发布活动");
	}

	/**
	 * Opens a list with the two photo sources and a cancel button; the choice is handled by
	 * PhotoChoiceListener with this activity.
	 */
	void showPhotoSourceDialog() {
		new AlertDialog.Builder(this).setTitle("选择").setItems(PHOTO_SOURCE_OPTIONS, new PhotoChoiceListener(this))
				.setNegativeButton("取消", new DismissDialogListener(this)).show();
	}

	/**
	 * 相机拍摄的图片保存路径
	 * 
	 * @return
	 */
	final Uri createCameraImageUri() {
		// Builds a file URI from imageDirPrefix plus a 14-digit yyyyMMddHHmmss stamp and ".jpg".
		// Two calls in the same second give the same URI.
		Date d = new Date(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		System.out.println(imageDirPrefix + sdf.format(d) + ".jpg");
		return Uri.parse(imageDirPrefix + sdf.format(d) + ".jpg");
	}

	/**
	 * 选择本地图片
	 */
	public void pickImageFromGallery() {
		// The picked image's content URI comes back in the result intent's data under
		// REQUEST_PICK.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, REQUEST_PICK);
	}

	/**
	 * 获取裁剪后的图片
	 */
	private void handleCropResult(Intent intent) {
		// The crop request asks for return-data, so the cropped bitmap arrives in the "data"
		// extra. With no extras, selectedBitmap keeps its earlier value.
		Bundle extras = intent.getExtras();
		if (extras != null) {
			selectedBitmap = extras.getParcelable("data");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled or failed results are ignored, so the slot and imagePaths keep their earlier
		// contents.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CROP:
				// Only the crop step fills a slot; the bitmap is read first so showSelectedPhoto
				// can display it.
				if (intent != null) {
					handleCropResult(intent);
					showSelectedPhoto();
				}
				break;
			case REQUEST_PICK:
				if (intent != null) {
					// The file path is resolved from the URI for the later upload, while the crop
					// runs on the URI itself.
					String imagePath = FileUtils.getFilePathFromUri(this, intent.getData());
					currentImagePath = imagePath;
					cropImage(intent.getData());
				}
				break;
			case REQUEST_CAMERA:// 相机拍摄
				// Camera results carry no data intent, so the path and crop source come from
				// cameraImageUri, which must already be set when the camera is launched.
				currentImagePath = cameraImageUri.getPath();
				cropImage(cameraImageUri);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 显示选择的图片
	 */
	private void showSelectedPhoto() {
		// A missing crop bitmap leaves the slot and imagePaths unchanged.
		if (selectedBitmap != null) {
			// Fills the chosen slot and reveals the next one, so slots open one at a time; slot 5
			// is the last and reveals nothing.
			if (selectedPhotoIndex == 0) {
				photoView1.setImageBitmap(selectedBitmap);
				photoView2.setVisibility(View.VISIBLE);
			} else if (selectedPhotoIndex == 1) {
				photoView2.setImageBitmap(selectedBitmap);
				photoView3.setVisibility(View.VISIBLE);
			} else if (selectedPhotoIndex == 2) {
				photoView3.setImageBitmap(selectedBitmap);
				photoView4.setVisibility(View.VISIBLE);
			} else if (selectedPhotoIndex == 3) {
				photoView4.setImageBitmap(selectedBitmap);
				photoView5.setVisibility(View.VISIBLE);
			} else if (selectedPhotoIndex == 4) {
				photoView5.setImageBitmap(selectedBitmap);
				photoView6.setVisibility(View.VISIBLE);
			} else if (selectedPhotoIndex == 5) {
				photoView6.setImageBitmap(selectedBitmap);
			}
			// The path of the last pick or camera shot is recorded for the slot. Re-picking a slot
			// replaces that slot's entry.
			imagePaths.put(selectedPhotoIndex, currentImagePath);
			pendingUri = null;
			Logger.logTestInfo("", "selectPhoto=" + selectedPhotoIndex + "         imagepath=" + currentImagePath);
		}
	}

	// 将文件转化为一个字节数组
	public static byte[] readFileBytes(File file) {
		// The array is pre-sized to the file length. If reading throws, that zero-filled array is
		// returned; otherwise it is replaced by the bytes actually read, 2048 at a time.
		byte[] result = new byte[(int) file.length()];
		try {
			InputStream input = new FileInputStream(file);
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] buffer = new byte[2048];
			int n = input.read(buffer);
			while (n != -1) {
				output.write(buffer, 0, n);
				n = input.read(buffer);
			}
			result = output.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 图片剪裁功能
	 * 
	 * @param uri
	 *            需要裁剪图片的uri
	 */
	private void cropImage(Uri uri) {
		// Asks for a square crop scaled to 200×200 and returned inline rather than saved, which is
		// why handleCropResult reads the bitmap from the extras.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CROP);
	}

	@Override
	protected void onDestroy() {
		// Deletes comment0.jpg through comment3.jpg from external storage root if present, before
		// the base class teardown.
		for (int i = 0; i < 4; i++) {
			String destPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/comment" + i + ".jpg";
			File f = new File(destPath);
			if (f.exists()) {
				f.delete();
			}
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Each photo slot stores its index before opening the dialog, so the later crop result
		// lands in the clicked slot; the time fields set timePickerTarget, which showTimePicker
		// uses for its title.
		switch (v.getId()) {
		case R.id.img1:
			selectedPhotoIndex = 0;
			showPhotoSourceDialog();
			break;
		case R.id.img2:
			selectedPhotoIndex = 1;
			showPhotoSourceDialog();
			break;
		case R.id.img3:
			selectedPhotoIndex = 2;
			showPhotoSourceDialog();
			break;
		case R.id.img4:
			selectedPhotoIndex = 3;
			showPhotoSourceDialog();
			break;
		case R.id.choose_start_time:
			timePickerTarget = 1;
			showTimePicker(true);
			break;
		case R.id.choose_end_time:
			timePickerTarget = 2;
			showTimePicker(false);
			break;
		case R.id.img5:
			selectedPhotoIndex = 4;
			showPhotoSourceDialog();
			break;
		case R.id.img6:
			selectedPhotoIndex = 5;
			showPhotoSourceDialog();
			break;
		}
	}

	/**
	 * 显示滚轮控件对话框
	 */
	private void showTimePicker(boolean isStart) {
		// The wheels start at the current date and time; the captured values are also handed to
		// each listener as the lower bounds they compare against.
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		// Month numbers as strings, 1-based, with 31 and 30 days; February is handled by the
		// leap-year branch below.
		String[] list31 = { "1", "3", "5", "7", "8", "10", "12" };
		String[] list30 = { "4", "6", "9", "11" };
		final List<String> list_big = Arrays.asList(list31);
		final List<String> list_little = Arrays.asList(list30);

		timePickerDialog = new Dialog(this, R.style.timepicker_dialog);
		timePickerDialog.setCanceledOnTouchOutside(true);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.time_layout, null);
		timePickerDialog.setContentView(view);
		timePickerDialog.show();
		TextView whatTime = (TextView) view.findViewById(R.id.what_time);
		if (timePickerTarget == 1) {
			whatTime.setText("请选择活动开始时间");
		} else if (timePickerTarget == 2) {
			whatTime.setText("请选择活动结束时间");
		}
		// 年
		WheelView p_year = (WheelView) view.findViewById(R.id.year);
		// Years run from the current one to ten years ahead, eleven items, and item 0 is the
		// current year.
		p_year.setAdapter(new NumericWheelAdapter(year, year + 10));
		p_year.setCyclic(false);
		p_year.setLabel("年");
		p_year.setCurrentItem(0);

		WheelView p_month = (WheelView) view.findViewById(R.id.month);
		p_month.setAdapter(new NumericWheelAdapter(1, 12));
		p_month.setCyclic(false);
		p_month.setLabel("月");
		// Calendar.MONTH is 0-based, so item index month shows value month + 1 on the 1 to 12
		// wheel.
		p_month.setCurrentItem(month);

		WheelView p_day = (WheelView) view.findViewById(R.id.day);
		p_day.setCyclic(false);
		// The day range is sized for the current month only; the month listener gets the same
		// lists to resize it later. For February, a year like 2024 gives 29 days and 2100 gives
		// 28.
		if (list_big.contains(String.valueOf(month + 1))) {
			p_day.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (list_little.contains(String.valueOf(month + 1))) {
			p_day.setAdapter(new NumericWheelAdapter(1, 30));
		} else {
			if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
				p_day.setAdapter(new NumericWheelAdapter(1, 29));
			} else {
				p_day.setAdapter(new NumericWheelAdapter(1, 28));
			}
		}
		p_day.setLabel("日");
		// Days start at 1, so item day - 1 is today.
		p_day.setCurrentItem(day - 1);

		WheelView p_hour = (WheelView) view.findViewById(R.id.hour);
		p_hour.setAdapter(new NumericWheelAdapter(0, 23));
		p_hour.setCyclic(false);
		p_hour.setLabel("时");
		p_hour.setCurrentItem(hour);

		WheelView p_mins = (WheelView) view.findViewById(R.id.mins);
		// Minutes are zero-padded with "%02d", for example 5 becomes "05".
		p_mins.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
		p_mins.setCyclic(false);
		p_mins.setLabel("分");
		p_mins.setCurrentItem(min);
		// Each wheel gets its own listener, built with the other wheels and the starting values;
		// those listeners keep the selection consistent across wheels.
		DateWheelListener p_listener_year = new DateWheelListener(this, year, p_year, p_month, month, p_day, day, p_hour, hour, p_mins,
				min, list_big, list_little);

		MonthWheelListener p_listener_month = new MonthWheelListener(this, p_year, year, month, p_month, list_big, p_day, list_little);

		HourWheelListener p_listener_day = new HourWheelListener(this, p_year, year, p_month, month, day, p_day);

		StartTimeWheelListener p_listener_hour = new StartTimeWheelListener(this, p_year, year, p_month, month, p_day, day, hour, p_hour);

		EndTimeWheelListener p_listener_mins = new EndTimeWheelListener(this, p_year, year, p_month, month, p_day, day, p_hour, hour, min,
				p_mins);
		p_year.addChangingListener(p_listener_year);
		p_month.addChangingListener(p_listener_month);
		p_day.addChangingListener(p_listener_day);
		p_hour.addChangingListener(p_listener_hour);
		p_mins.addChangingListener(p_listener_mins);

		// The same size, converted from 30 px, is applied to all five wheels.
		int textSize = AppUtils.pxToSp(this, 30.0F);
		p_day.TEXT_SIZE = textSize;
		p_hour.TEXT_SIZE = textSize;
		p_mins.TEXT_SIZE = textSize;
		p_month.TEXT_SIZE = textSize;
		p_year.TEXT_SIZE = textSize;

		ImageView sure = (ImageView) view.findViewById(R.id.sure);
		// The confirm button reads the wheels and the starting year; it is given the wheels rather
		// than values, so it sees the user's final choice.
		sure.setOnClickListener(new TimeConfirmClickListener(this, p_year, year, p_month, p_day, p_hour, p_mins));

	}

	public void loadCategories() {
		Message msg = new Message();
		// what starts as 1 and is carried into the response handler. With no network, no request
		// is made and the message is not sent anywhere.
		msg.what = 1;
		if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			RequestParams params = new RequestParams();
			// listtype "4" and the saved newagentid select which category list the server returns.
			params.put("listtype", "4");
			params.put("agentid", PrefsUtil.getString("newagentid", ""));
			RestClient.post("hd_getCatList", params, new EventsResponseHandler(this,msg));
		} else {
			msg.what = 0;
		}
	}

	public void submitEvent() {
		Message msg = new Message();
		msg.what = 1;
		if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			HttpClient httpclient = new DefaultHttpClient();
			// Posts to activityBaseUrl plus hd_updateActivities over HTTP/1.1 with a multipart
			// body; httpclient.execute blocks until the response arrives.
			HttpPost httppost = new HttpPost(ApiConstants.activityBaseUrl + "hd_updateActivities");
			httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
			MultipartEntity mpEntity = new MultipartEntity();

			// 添加图片数据到请求体当中
			if (StringUtils.isNotBlank(imagePaths.get(0))) {
				mpEntity.addPart("pic", new FileBody(new File(imagePaths.get(0) == null ? "" : imagePaths.get(0))));
			}
			if (StringUtils.isNotBlank(imagePaths.get(1))) {
				mpEntity.addPart("pic", new FileBody(new File(imagePaths.get(1) == null ? "" : imagePaths.get(1))));
			}
			if (StringUtils.isNotBlank(imagePaths.get(2))) {
				mpEntity.addPart("pic", new FileBody(new File(imagePaths.get(2) == null ? "" : imagePaths.get(2))));
			}
			if (StringUtils.isNotBlank(imagePaths.get(3))) {
				mpEntity.addPart("pic", new FileBody(new File(imagePaths.get(3) == null ? "" : imagePaths.get(3))));
			}
			if (StringUtils.isNotBlank(imagePaths.get(4))) {
				mpEntity.addPart("pic", new FileBody(new File(imagePaths.get(4) == null ? "" : imagePaths.get(4))));
			}
			if (StringUtils.isNotBlank(imagePaths.get(5))) {
				mpEntity.addPart("pic", new FileBody(new File(imagePaths.get(5) == null ? "" : imagePaths.get(5))));
			}

			// 发布提交参数
			try {
				// activitiesid is present only in edit mode; its absence makes the same endpoint
				// create an event.
				if (messageEntity != null) {
					mpEntity.addPart("activitiesid", new StringBody(activityId + ""));
				}
				mpEntity.addPart("agentid", new StringBody(PrefsUtil.getString("newagentid", "")));
				mpEntity.addPart("userid", new StringBody(PrefsUtil.getUserId()));
				// Free-text fields are URL-encoded as UTF-8 before being wrapped. The times,
				// counts, ids, expenses and coordinates are sent as raw text.
				mpEntity.addPart("username", new StringBody(URLEncoder.encode(PrefsUtil.getString("username", ""), "UTF-8")));
				mpEntity.addPart("title", new StringBody(URLEncoder.encode(titleEdit.getText().toString(), "UTF-8")));
				mpEntity.addPart("begintime", new StringBody(startTimeView.getText().toString()));
				mpEntity.addPart("endtime", new StringBody(endTimeView.getText().toString()));
				mpEntity.addPart("address", new StringBody(URLEncoder.encode(addressEdit.getText().toString(), "UTF-8")));
				mpEntity.addPart("isconfine", new StringBody(confineState + ""));
				// confinenum carries the person-number field when confineState is 1, and "0"
				// otherwise.
				mpEntity.addPart("confinenum", new StringBody(confineState == 1 ? personNumberEdit.getText().toString() : "0"));
				// categoryId is sent as is; the category radio group's listener is the only shown
				// path that can make a choice.
				mpEntity.addPart("catid", new StringBody(categoryId));
				mpEntity.addPart("expenses", new StringBody(expensesEdit.getText().toString()));
				mpEntity.addPart("provinceid", new StringBody(PrefsUtil.getString("provinceid", "")));
				mpEntity.addPart("cityid", new StringBody(PrefsUtil.getString("cityid", "")));
				mpEntity.addPart("areaid", new StringBody(PrefsUtil.getString("areaid", "")));
				mpEntity.addPart("longitude", new StringBody(PrefsUtil.getString("lon", "")));
				mpEntity.addPart("latitude", new StringBody(PrefsUtil.getString("lat", "")));
				mpEntity.addPart("tel", new StringBody(URLEncoder.encode(telEdit.getText().toString(), "UTF-8")));
				mpEntity.addPart("prompt", new StringBody(URLEncoder.encode(promptEdit.getText().toString(), "UTF-8")));
				mpEntity.addPart("scheduling", new StringBody(URLEncoder.encode(schedulingEdit.getText().toString(), "UTF-8")));
				mpEntity.addPart("required", new StringBody(URLEncoder.encode(requiredEdit.getText().toString(), "UTF-8")));
				mpEntity.addPart("intro", new StringBody(URLEncoder.encode(introEdit.getText().toString(), "UTF-8")));
				httppost.setEntity(mpEntity);

				Logger.logTestInfo(logTag, "添加评论参数：" + imagePaths.toString());
				Logger.logTestInfo(logTag, "请求地址：" + httppost.getURI().toString());
				HttpResponse response = httpclient.execute(httppost);
				// Any non-200 status is a failure; its body is read only for logging.
				if (response.getStatusLine().getStatusCode() == 200) {
					String result = EntityUtils.toString(response.getEntity(), "utf-8");
					Logger.logTestInfo(logTag, response.getStatusLine().toString());
					try {
						JSONObject json = new JSONObject(result);
						Logger.logTestInfo(logTag + "ob1", json.toString());
						// optString returns "" for a missing key, so a reply without "data" counts
						// as failure; JSON that fails to parse also becomes FAILURE_WHAT.
						if (json.optString("data").equals("success")) {
							msg.what = SUCCESS_WHAT;
						} else {
							msg.what = FAILURE_WHAT;
						}
					} catch (Exception e) {
						Logger.logTestInfo(logTag, "异常" + e.getMessage());
						msg.what = FAILURE_WHAT;
					}
				} else {
					msg.what = FAILURE_WHAT;
					Logger.logTestInfo(logTag, response.getStatusLine().toString());
					Logger.logTestInfo(logTag, EntityUtils.toString(response.getEntity(), "utf-8"));
				}
			} catch (Exception e1) {
				Logger.logTestInfo(logTag, e1.getMessage());
				msg.what = FAILURE_WHAT;
			}
			// Sent once per attempt, with a network present, carrying the code set above.
			handler.sendMessage(msg);
		} else {
			// Offline, nothing is posted and the handler receives no message.
			msg.what = 0;
		}
	}

}

/*
 * Drives the event comment screens against the test server: the full comment list and its reply
 * dialog, writing a comment whose photo comes through the album chooser, reuse of the chooser's
 * grid cells, deleting a photo in the zoom screen, and the form's checks for empty text and for
 * login. Each test opens screens with open() from AppTestBase, follows the intents the app starts
 * by opening the next screen by hand, and waits on the main looper for the server's answers. What
 * was stored is then read from the server's live lists through state().
 */
package com.hr.activity.local;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.model.ImageItem;
import com.e.picker.ImageListAdapter;
import com.hr.activity.photopicker.ImageBucketChooseActivity;
import com.hr.activity.photopicker.ImageChooseActivity;
import com.hr.activity.photopicker.ImageZoomActivity;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Jobs: all comments with reply, writing a comment with photos (album picker, zoom with delete). */
public class LocalEventCommentTest extends EventTestBase {

	static AllCommentActivity allComments() throws Exception {
		// Opens event 1's list with userid 0 and waits until a row shows a seeded comment, so the
		// list's first answer has been handled before the caller taps anything.
		AllCommentActivity all = open(AllCommentActivity.class, new Intent().putExtra("activitiesid", "1").putExtra("userid", 0));
		waitForRows(all, R.id.lv_income, "风景很好");
		return all;
	}

	/** The first view of that class in the tree. */
	static <T extends View> T find(View view, Class<T> type) {
		// Depth-first search: a view is checked before its children, so the outermost match in
		// tree order wins; null when nothing in the tree is of that class.
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		// The loop condition also guards the cast, so a view that is not a ViewGroup ends the
		// search at once.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A picture on the phone's storage, as the album list hands it on. */
	static ImageItem photo(String name) throws Exception {
		// The file goes under DCIM on the shadowed external storage, which startServer marks as
		// mounted; mkdirs comes first because FileOutputStream fails when the folder is missing.
		File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(new byte[] { 1, 2, 3 });
		out.close();
		ImageItem item = new ImageItem();
		// path gets the bare name, while displayName and folderName both get the full path; the
		// cell test compares the image's tag with displayName.
		item.path = name;
		item.displayName = file.getPath();
		item.folderName = file.getPath();
		return item;
	}

	@Test
	public void aCommentIsAnsweredFromTheFullList() throws Exception {
		login();
		AllCommentActivity all = allComments();
		ListView list = (ListView) all.findViewById(R.id.lv_income);
		// Row 1 is built fresh from the adapter instead of being taken from the list on screen,
		// and its reply view opens the dialog that ShadowDialog returns next.
		list.getAdapter().getView(1, null, list).findViewById(R.id.comment_reply).performClick();
		Dialog reply = ShadowDialog.getLatestDialog();
		// The first EditText and the first Button found in the dialog's tree are its input and its
		// send button.
		find(reply.getWindow().getDecorView(), EditText.class).setText("一起去");
		find(reply.getWindow().getDecorView(), Button.class).performClick();
		waitForToast("回复成功!");
		// Replies are stored under the key "commens" of the server's comment with id 1; a count of
		// one shows the tap sent a single reply.
		JSONArray replies = server.Server.find(state("eventcomments"), "id", 1).getJSONArray("commens");
		assertEquals(1, replies.length());
		assertEquals("一起去", replies.getJSONObject(0).getString("content"));
		assertEquals("李四", replies.getJSONObject(0).getString("commenname"));
		// onRefresh is called directly, so the reply has to come from a fresh answer and not from
		// the row built above.
		all.onRefresh();
		waitForRows(all, R.id.lv_income, "一起去");
	}

	@Test
	public void aCommentWithAPhotoFromTheAlbumIsPosted() throws Exception {
		login();
		AllCommentActivity all = allComments();
		// With a session, btn_income starts the write screen; commentingNeedsLogin covers the same
		// tap without one.
		all.findViewById(R.id.btn_income).performClick();
		CommentActivity comment = open(CommentActivity.class, nextScreen(all));
		((EditText) comment.findViewById(R.id.content)).setText("很好玩");
		// Cell 0 of the photo grid opens a popup window, and its Photo item starts the album
		// bucket chooser checked below.
		clickItem((GridView) comment.findViewById(R.id.gridview), 0);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.item_popupwindows_Photo).performClick();
		Intent album = nextScreen(comment);
		assertEquals(ImageBucketChooseActivity.class.getName(), album.getComponent().getClassName());

		// The bucket chooser is skipped: the image chooser opens straight on one photo and gets
		// the limit and type that the comment screen put on its album intent.
		ArrayList<ImageItem> bucket = new ArrayList<ImageItem>();
		bucket.add(photo("a.jpg"));
		ImageChooseActivity chooser = open(ImageChooseActivity.class, new Intent().putExtra("image_list", bucket)
				.putExtra("buck_name", "DCIM").putExtra("can_add_image_size", album.getIntExtra("can_add_image_size", 0))
				.putExtra("type", album.getIntExtra("type", 0)));
		clickItem((GridView) chooser.findViewById(R.id.gridview), 0);
		Button done = (Button) chooser.findViewById(R.id.finish_btn);
		// One chosen photo against a limit of nine reads as 1/9 on the finish button.
		assertEquals("完成(1/9)", done.getText().toString());
		done.performClick();

		// Finishing starts a new comment screen; the text typed in the first one must still be in
		// it.
		CommentActivity again = open(CommentActivity.class, nextScreen(chooser));
		assertEquals("很好玩", ((EditText) again.findViewById(R.id.content)).getText().toString());
		again.findViewById(R.id.send).performClick();
		waitForToast("评论成功！");
		// The comment is found by its text; activitiesid comes back as a number, userid as a
		// string, and pic holds the single chosen photo.
		JSONObject posted = server.Server.find(state("eventcomments"), "content", "很好玩");
		assertEquals(1, posted.getInt("activitiesid"));
		assertEquals("1", posted.getString("userid"));
		assertEquals(1, posted.getJSONArray("pic").length());
	}

	/** Waits for the album's photo reads under way, then shows what they read. */
	static void photosRead() throws Exception {
		// Joins every live thread whose class is LoadTask, matched by name across the JVM's
		// threads; a read that starts after this scan is not waited for.
		for (Thread read : Thread.getAllStackTraces().keySet()) {
			if (read.getClass().getName().equals("com.app.cache.LoadTask")) {
				read.join();
			}
		}
		// Idling the main looper then runs whatever the finished reads posted back, so their
		// images land on their views.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void anAlbumCellReusedForAnotherPhotoKeepsIt() throws Exception {
		ArrayList<ImageItem> bucket = new ArrayList<ImageItem>();
		bucket.add(photo("slow.jpg"));
		bucket.add(photo("seen.jpg"));
		// The screen only supplies a context and a grid; the adapter under test is built
		// separately over the two-photo bucket.
		ImageChooseActivity chooser = open(ImageChooseActivity.class, new Intent().putExtra("buck_name", "DCIM"));
		GridView grid = (GridView) chooser.findViewById(R.id.gridview);
		ImageListAdapter cells = new ImageListAdapter(chooser, bucket);
		// the second photo has been shown once
		View seen = cells.getView(1, null, grid);
		photosRead();
		// a cell starts on the first photo and is scrolled on to the second before that read ends
		View cell = cells.getView(0, null, grid);
		// The same cell is passed back as convertView for position 1, as a scrolling grid does
		// while the first read may still be running.
		cells.getView(1, cell, grid);
		photosRead();
		ImageView image = (ImageView) cell.findViewById(R.id.image);
		// The tag follows the latest photo, and the drawable must hold the very bitmap the second
		// photo loaded, not the first photo's.
		assertEquals(bucket.get(1).displayName, image.getTag());
		assertSame(((BitmapDrawable) ((ImageView) seen.findViewById(R.id.image)).getDrawable()).getBitmap(),
				((BitmapDrawable) image.getDrawable()).getBitmap());
	}

	@Test
	public void aPhotoDeletedInTheZoomLeavesTheComment() throws Exception {
		login();
		// The event id goes into prefs because this screen is opened directly rather than from the
		// comment list.
		PrefsUtil.put("hdactivityid", "1");
		ArrayList<ImageItem> chosen = new ArrayList<ImageItem>();
		chosen.add(photo("b.jpg"));
		chosen.add(photo("c.jpg"));
		// The comment screen starts with two chosen photos handed in through image_list.
		CommentActivity comment = open(CommentActivity.class, new Intent().putExtra("image_list", chosen));
		clickItem((GridView) comment.findViewById(R.id.gridview), 0);
		// Cell 0 starts the zoom for a result, and that result is delivered back by hand with
		// receiveResult below.
		ShadowActivity.IntentForResult zoomIntent = shadowOf(comment).getNextStartedActivityForResult();
		ImageZoomActivity zoom = open(ImageZoomActivity.class, zoomIntent.intent);
		zoom.findViewById(R.id.photo_bt_del).performClick();
		zoom.findViewById(R.id.photo_bt_exit).performClick();
		assertTrue(zoom.isFinishing());
		shadowOf(comment).receiveResult(zoomIntent.intent, shadowOf(zoom).getResultCode(), shadowOf(zoom).getResultIntent());
		// Deleting one of the two photos in the zoom leaves one on the comment screen.
		assertEquals(1, comment.getImageCount());
	}

	@Test
	public void anEmptyCommentIsRefused() throws Exception {
		login();
		PrefsUtil.put("hdactivityid", "1");
		CommentActivity comment = open(CommentActivity.class, new Intent());
		// The empty-text check happens at once on the tap, so the toast is read without waiting.
		comment.findViewById(R.id.send).performClick();
		assertEquals("请输入评价内容！", ShadowToast.getTextOfLatestToast());
		// The server's comment list keeps its length of one, so nothing was sent.
		assertEquals(1, state("eventcomments").length());
	}

	@Test
	public void aCommentsTypedTextOutlastsLeavingTheApp() throws Exception {
		// buildActivity keeps the controller, which open() does not return, so the lifecycle can
		// be driven below.
		ActivityController<CommentActivity> comment = Robolectric.buildActivity(CommentActivity.class, new Intent()).setup();
		type(comment.get(), R.id.content, "灯会很热闹");
		// The same instance goes from pause through resume, as when the user leaves the app and
		// comes back.
		comment.pause().stop().restart().start().resume();
		assertEquals("灯会很热闹", ((EditText) comment.get().findViewById(R.id.content)).getText().toString());
	}

	@Test
	public void commentingNeedsLogin() throws Exception {
		// No login() here, so the session prefs are empty when the write button is tapped.
		AllCommentActivity all = allComments();
		all.findViewById(R.id.btn_income).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals("com.hr.order.activity.LoginActivity", nextScreen(all).getComponent().getClassName());
	}
}

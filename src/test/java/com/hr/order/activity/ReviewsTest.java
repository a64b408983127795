/*
 * Checks the review screens against the test server: writing a review from shop 1's list, the
 * list's refresh afterwards, and the two refusals. The list starts the writer, and the writer's
 * result code 200 is handed back to the list by hand, which makes the list reload.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jalmevex.huaibei.R;

import org.json.JSONObject;
import org.junit.Test;
import java.util.concurrent.Callable;

/** Reviews: the list (ConmentListActivity) and writing one (AddCommentAcitivity). */
public class ReviewsTest extends ShopTestBase {

	static Intent shopReviews() {
		// These extras select shop 1's reviews. The writer is opened with the same product id and
		// type.
		return new Intent().putExtra("commentType", "shangjia").putExtra("productid", "1").putExtra("producttype", "1");
	}

	@Test
	public void newReviewShowsInTheList() throws Exception {
		login();
		ConmentListActivity list = open(ConmentListActivity.class, shopReviews());
		// The list starts empty, which the screen reports with a toast.
		waitForToast("暂无评价!");
		Intent write = clickTo(list, R.id.shop_cart);
		assertEquals(AddCommentAcitivity.class.getName(), write.getComponent().getClassName());

		AddCommentAcitivity add = open(AddCommentAcitivity.class, write);
		// Four stars, stored as starlevel 4.
		add.findViewById(R.id.star4).performClick();
		((EditText) add.findViewById(R.id.comment_content)).setText("锅底很香，服务也很周到。");
		// Submitting posts the comment, so the click is wrapped in offTheMainThread with the
		// add_comment route.
		offTheMainThread(server.Server.API + "add_comment", () -> add.findViewById(R.id.submit).performClick());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return add.isFinishing();
			}
		});
		// 200 is the result code that the list reacts to.
		assertEquals(200, shadowOf(add).getResultCode());
		JSONObject saved = server.Server.data().getJSONArray("comments").getJSONObject(0);
		assertEquals(4, saved.getInt("starlevel"));
		assertEquals("锅底很香，服务也很周到。", saved.getString("content"));

		// The writer's result is handed to the list explicitly; receiving it makes the list
		// reload.
		shadowOf(list).receiveResult(write, 200, null);
		waitForRows(list, R.id.comment_list, "锅底很香");
		// One review of four stars gives a count of one and an average of 4.0.
		assertTrue(text(list.getWindow().getDecorView()).contains("1人评论"));
		assertTrue(text(list.getWindow().getDecorView()).contains("4.0"));
	}

	@Test
	public void writingNeedsALogin() throws Exception {
		ConmentListActivity list = open(ConmentListActivity.class, shopReviews());
		list.findViewById(R.id.shop_cart).performClick();
		waitForToast("请登录后再评价");
		// Without a login there is only a toast, and no writer is started.
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void shortReviewIsRefused() throws Exception {
		login();
		AddCommentAcitivity add = open(AddCommentAcitivity.class, new Intent().putExtra("productid", "1").putExtra("producttype", "1"));
		((EditText) add.findViewById(R.id.comment_content)).setText("好吃");
		add.findViewById(R.id.submit).performClick();
		// Two characters fall below the ten-character minimum.
		waitForToast("内容至少输入10个汉字");
		assertFalse(add.isFinishing());
	}
}

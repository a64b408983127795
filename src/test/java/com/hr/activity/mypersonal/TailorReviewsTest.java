/*
 * Covers reviewing a finished tailor order and reading that review from the work's page, plus
 * refusing an empty review. The flow goes from the order's state button to the review screen, then
 * to the server's tailorComments and tailorOrders, and finally to the work page's comment list
 * with its type tabs.
 */
package com.hr.activity.mypersonal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.hr.activity.personal.TailorTestBase;
import com.hr.activity.personal.nailart.WorksDetailActivity;
import com.jalmevex.huaibei.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job: reviewing a finished order, and reading the reviews from a work's page. */
public class TailorReviewsTest extends TailorTestBase {

	@Test
	public void aFinishedOrderIsReviewedAndTheReviewIsShownOnTheWork() throws Exception {
		login();
		// Status 5 makes the order's state button open the review screen.
		order(1, 1, 1, "日式凝胶美甲", 5);
		MyNailArtOrderActivity orders = open(MyNailArtOrderActivity.class, new Intent().putExtra("industryid", 1));
		row(orders.orderList, waitForRow(orders.orderList, "日式凝胶美甲")).findViewById(R.id.btn_orderstate).performClick();
		final NailArtCommentActivity review = open(NailArtCommentActivity.class, shadowOf(orders).getNextStartedActivity());
		((EditText) review.findViewById(R.id.content)).setText("做得很细致");
		((RadioButton) review.findViewById(R.id.mcomment)).setChecked(true);
		review.findViewById(R.id.button1).performClick();
		// The screen finishes after a successful send, so the test waits on that.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return review.isFinishing();
			}
		});
		assertTrue(ShadowToast.showedToast("评论成功！"));
		JSONObject saved = state("tailorComments").getJSONObject(0);
		assertEquals("做得很细致", saved.getString("comment"));
		assertEquals(2, saved.getInt("commentType"));
		assertEquals(1, saved.getInt("artificerId"));
		// Reviewing moves the order to status 6.
		assertEquals(6, state("tailorOrders").getJSONObject(0).getInt("status"));

		WorksDetailActivity work = open(WorksDetailActivity.class, new Intent().putExtra("projectid", "1"));
		waitForText(work, "小雅");
		work.findViewById(R.id.comment_layout).performClick();
		NailArtCommentListActivity list = open(NailArtCommentListActivity.class, shadowOf(work).getNextStartedActivity());
		waitForRow((ListView) list.findViewById(R.id.listview), "做得很细致");
		AdapterView<?> tabs = (AdapterView<?>) list.findViewById(R.id.hlistview);
		tabs.getOnItemClickListener().onItemClick(tabs, null, 3, 3); // 差评
		// No review has this type, so the list shows its empty toast.
		waitForToast("暂无评价");
	}

	@Test
	public void anEmptyReviewIsNotSent() throws Exception {
		login();
		order(1, 1, 1, "日式凝胶美甲", 5);
		NailArtCommentActivity review = open(NailArtCommentActivity.class,
				new Intent().putExtra("data", new com.hr.entity.personaltailor.Order()));
		review.findViewById(R.id.button1).performClick();
		assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
		assertEquals(0, state("tailorComments").length());
	}
}

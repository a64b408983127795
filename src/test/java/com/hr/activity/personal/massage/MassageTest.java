/*
 * Runs the massage flows against the test server: home lists, project detail, the three order
 * steps, confirmation and WeChat pay. The order steps share the application's orderSubmit object,
 * which each screen fills in and OrderSubmitActivity then sends. Some tests set orderSubmit
 * directly to start mid-flow. One test pulls lists while offline, another recreates the
 * confirmation screen to check the order is placed once, and another replaces the session token so
 * the server refuses.
 */
package com.hr.activity.personal.massage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.hr.DHotelApplication;
import com.hr.activity.personal.TailorTestBase;
import com.hr.entity.OrdeSubmitEntity;
import com.hr.entity.personaltailor.Artificer;
import com.hr.entity.personaltailor.Project;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job: massage projects and masseurs, ordering a project (level, count, address, time, masseur) and pay. */
public class MassageTest extends TailorTestBase {

	static MassageActivity home() {
		login();
		// This runs after login(), so city id 2 replaces the 1 that login() writes before the
		// massage home (industry 3, agent 103) loads.
		PrefsUtil.put("personnal_cityid", 2);
		return open(MassageActivity.class, new Intent().putExtra("industryId", 3).putExtra("agentId", 103));
	}

	@Test
	public void aProjectIsOrderedWithAMasseurAndGoesToWeChatPay() throws Exception {
		MassageActivity home = home();
		address(1, "张三", "淮海路1号");
		// The project list lives in a fragment added through the looper, so it is waited for
		// rather than looked up directly.
		ListView projects = (ListView) waitForView(home, R.id.lv_income);
		clickItem(projects, waitForRow(projects, "全身推拿"));
		ProjectDetailsActivity detail = open(ProjectDetailsActivity.class, nextScreen(home));
		// One press of the plus button is the only count change, and the saved order is expected
		// to hold a project count of 2.
		detail.findViewById(R.id.iv_project_jia).performClick();
		detail.findViewById(R.id.tv_project_xiadan).performClick();
		PlaceAnOrderActivity place = open(PlaceAnOrderActivity.class, shadowOf(detail).getNextStartedActivity());
		place.findViewById(R.id.ll_click_address).performClick();
		// This has to come right after the address click, because pickAddress takes the newest
		// started intent.
		pickAddress(place, "淮海路1号");
		place.findViewById(R.id.btn_next).performClick();
		PlaceAnOrderActivity1 times = open(PlaceAnOrderActivity1.class, shadowOf(place).getNextStartedActivity());
		GridView grid = (GridView) times.findViewById(R.id.gridview);
		waitForItems(grid, 1);
		((RadioButton) times.findViewById(R.id.rb_fj)).setChecked(true);
		clickItem(grid, 0);
		PlaceAnOrderActivity2 masseurs = open(PlaceAnOrderActivity2.class, shadowOf(times).getNextStartedActivity());
		ListView list = (ListView) masseurs.findViewById(R.id.lv_income);
		clickItem(list, waitForRow(list, "王师傅"));
		masseurs.findViewById(R.id.btn_next).performClick();
		// A controller is built here instead of calling open, so the screen can be recreated
		// below.
		ActivityController<OrderSubmitActivity> confirm = Robolectric.buildActivity(OrderSubmitActivity.class,
				shadowOf(masseurs).getNextStartedActivity()).setup();
		waitForText(confirm.get(), "订单号");
		// the screen turned: the order placed stays the one order, and is the one paid
		OrderSubmitActivity submit = confirm.recreate().get();
		// Pending requests are allowed to finish before the server state is counted, so a late
		// duplicate submit would still be seen.
		waitForAnswers();
		assertEquals(1, state("tailorOrders").length());
		JSONObject saved = state("tailorOrders").getJSONObject(0);
		assertEquals("推拿师:张三", saved.getString("userName"));
		// Artificer 3 is the masseur 王师傅 picked in the list.
		assertEquals(3, saved.getInt("artificerId"));
		assertEquals(2, saved.getJSONArray("detailsList").getJSONObject(0).getInt("projectNumber"));
		assertTrue(saved.getString("serviceTimeStr").endsWith(" 09:00"));
		installWeChat();
		submit.findViewById(R.id.tv_weixin).performClick();
		PayReq pay = weChatPay();
		assertEquals(saved.getString("prepayid"), pay.prepayId);
		// The order is still status 1 after the pay request: sending it to WeChat does not mark
		// the order as paid.
		assertEquals(1, state("tailorOrders").getJSONObject(0).getInt("status"));
	}

	/** Pulls the list down and lets go, as the user asks for a refresh. */
	static void pull(XListView list) {
		// A downward drag from y 10 to y 600, spread over 0, 10 and 20 ms, followed by release,
		// asks the list to refresh.
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 600, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 600, 0));
		// Running the main looper until idle carries out the work the list posted on release.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listsPulledWhileOfflineLoadOnceTheNetworkIsBack() throws Exception {
		// network() returns the previous network info, which is kept so the connection can be
		// restored. The first pull is made with no network.
		NetworkInfo online = network(null);
		MassageActivity home = home();
		XListView projects = (XListView) waitForView(home, R.id.lv_income);
		pull(projects);
		network(online);
		pull(projects);
		// Rows can only come from the pull made after the network is back.
		waitForRow(projects, "全身推拿");

		network(null);
		((RadioButton) home.findViewById(R.id.rb_fj)).setChecked(true);
		XListView masseurs = (XListView) waitForView(home, R.id.lv_income);
		pull(masseurs);
		network(online);
		pull(masseurs);
		waitForRow(masseurs, "王师傅");
	}

	@Test
	public void goingOnWithoutAnAddressIsRefused() throws Exception {
		login();
		((DHotelApplication) org.robolectric.RuntimeEnvironment.getApplication()).orderSubmit.setOrderType(0);
		PlaceAnOrderActivity place = open(PlaceAnOrderActivity.class, new Intent());
		place.findViewById(R.id.btn_next).performClick();
		assertEquals("请填写服务地址！", ShadowToast.getTextOfLatestToast());
		// The refused step starts no screen at all.
		assertNull(shadowOf(place).getNextStartedActivity());
	}

	@Test
	public void anOrderTheServerRefusesIsNotShownAsPlaced() throws Exception {
		login();
		Project project = new Project();
		project.setId(4);
		project.setTitle("全身推拿");
		project.setPrice(128.0);
		project.setServiceTime(60);
		project.setServiceMinimumNum(1);
		Artificer masseur = new Artificer();
		masseur.setId(3);
		masseur.setRealname("王师傅");
		// The confirmation screen reads everything from the application's orderSubmit, so the
		// project, masseur, count and time are set on it directly.
		OrdeSubmitEntity order = ((DHotelApplication) org.robolectric.RuntimeEnvironment.getApplication()).orderSubmit;
		order.setProject(project);
		order.setArtificer(masseur);
		order.setOrderNum(1);
		order.setTime("2099-01-01 09:00");
		// the session ran out meanwhile: the server refuses the order
		PrefsUtil.put("token", "token-expired");
		// The order is sent when the screen opens, without any click.
		open(OrderSubmitActivity.class, new Intent());
		waitForToast("提交失败！");
		assertFalse(ShadowToast.showedToast("提交成功！"));
		assertEquals(0, state("tailorOrders").length());
	}

	@Test
	public void aMasseurIsBookedForOneOfTheirProjects() throws Exception {
		MassageActivity home = home();
		((RadioButton) home.findViewById(R.id.rb_fj)).setChecked(true);
		ListView masseurs = (ListView) waitForView(home, R.id.lv_income);
		clickItem(masseurs, waitForRow(masseurs, "王师傅"));
		final MasseurDetailsActivity masseur = open(MasseurDetailsActivity.class, nextScreen(home));
		masseur.findViewById(R.id.btn_masseur).performClick();
		// Booking is refused until one of the masseur's projects is chosen.
		assertEquals("请选择服务项目!", ShadowToast.getTextOfLatestToast());
		ListView projects = (ListView) masseur.findViewById(R.id.lv_income);
		clickItem(projects, waitForRow(projects, "全身推拿"));
		masseur.findViewById(R.id.ll_renzheng).performClick();
		Intent cert = shadowOf(masseur).getNextStartedActivity();
		assertEquals(AuthenticationActivity.class.getName(), cert.getComponent().getClassName());
		open(AuthenticationActivity.class, cert);
		masseur.findViewById(R.id.favirate).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return state("tailorFavorites").length() == 1;
			}
		});
		masseur.findViewById(R.id.btn_masseur).performClick();
		// Confirming the dialog stores order type 1, the masseur and the project in the shared
		// orderSubmit and opens the order form.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_openlocation).performClick();
		Intent next = shadowOf(masseur).getNextStartedActivity();
		assertEquals(PlaceAnOrderActivity.class.getName(), next.getComponent().getClassName());
		DHotelApplication app = (DHotelApplication) masseur.getApplication();
		assertEquals(1, app.orderSubmit.getOrderType());
		assertEquals("王师傅", app.orderSubmit.getArtificer().getRealname());
		assertEquals("全身推拿", app.orderSubmit.getProject().getTitle());
	}
}

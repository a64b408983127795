/*
 * Robolectric tests for the car-wash screens against the local test server. home() opens the
 * car-wash home for industryId 4 and agentId 102. fillCar, fillPlace and pickTime fill an order's
 * car, parking place and time by driving the screen each opens; fillCar and fillPlace hand its
 * result back with receiveResult. Tests order a mobile wash or a value meal through to WeChat pay.
 * Failure tests go offline with network(null), or swap an endpoint with route, then restore it and
 * check that waits end with a toast.
 */
package com.hr.activity.personal.washcar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.hr.activity.mypersonal.TailorOrdersTest;
import com.hr.activity.personal.TailorTestBase;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.Server;

/** Job: car-wash home (weather and wash index, services) and its two services. */
public class CarWashTest extends TailorTestBase {

	static CarWashActivity home() throws Exception {
		final CarWashActivity home = open(CarWashActivity.class,
				new Intent().putExtra("industryId", 4).putExtra("agentId", 102));
		// loadingLayout turning GONE marks the home as done loading. The failure tests wait on the
		// same sign.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return home.loadingLayout.getVisibility() == View.GONE;
			}
		});
		return home;
	}

	@Test
	public void homeShowsTheCitysWeatherAndOpensTheServices() throws Exception {
		login();
		CarWashActivity home = home();
		String shown = text(home.getWindow().getDecorView());
		// shown is passed as the assertion message, so a failure prints all the text on the
		// screen.
		assertTrue(shown, shown.contains("洗车：适宜"));
		assertTrue(shown.contains("淮北"));
		home.findViewById(R.id.car_wash_mobile).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(MobileCarWashActivity.class.getName(), next.getComponent().getClassName());
		// The home passes agentId, given as the int 102, on to the mobile wash as the string extra
		// agentid "102".
		assertEquals("102", next.getStringExtra("agentid"));
		home.findViewById(R.id.exrea_value_meal).performClick();
		assertEquals(ExtraValueMealActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aHomeWhoseIndexCannotBeHadStopsLoadingAndSaysSo() throws Exception {
		login();
		// network(null) takes the device offline and returns the previous NetworkInfo, which
		// network(online) restores later.
		NetworkInfo online = network(null);
		home();
		assertTrue(ShadowToast.showedToast("强检查您的网络！"));
		network(online);
		// Clearing the recorded toasts means the second showedToast check can only pass on a toast
		// from the second home.
		ShadowToast.reset();
		String index = Server.API + "personaltailor/industryIndex";
		// A throwing handler makes the index request fail. The home must still end loading and
		// toast, and 洗车：适宜 must still be on screen.
		Server.Endpoint answer = route(index, r -> {
			throw new IllegalStateException("index down");
		});
		try {
			CarWashActivity home = home();
			assertTrue(ShadowToast.showedToast("强检查您的网络！"));
			assertTrue(text(home.getWindow().getDecorView()).contains("洗车：适宜"));
		} finally {
			route(index, answer);
		}
	}

	@Test
	public void aCityWithoutWeatherHidesTheWeather() throws Exception {
		login();
		// A location city the server has no weather for must leave weatherLayout hidden.
		PrefsUtil.put("personnallocationcity", "宿州");
		CarWashActivity home = home();
		assertEquals(View.GONE, home.weatherLayout.getVisibility());
	}

	/** Fills the car on the editor the order screen opens (brand, model, plate, colour) and returns with it. */
	static void fillCar(Activity order) throws Exception {
		order.findViewById(R.id.my_car_info).performClick();
		Intent open = shadowOf(order).getNextStartedActivity();
		final EditCarInfoActivity car = open(EditCarInfoActivity.class, open);
		// Choosing a type only works once brands have loaded, so the wait comes before
		// choose_car_type.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return car.brands.size() > 0;
			}
		});
		car.findViewById(R.id.choose_car_type).performClick();
		// Picking a brand fills car_type_list in the same popup. The chosen model then reads
		// 奥迪-A4L on the order.
		ListView brands = (ListView) car.popupWindow.getContentView().findViewById(R.id.car_listview);
		clickItem(brands, waitForRow(brands, "奥迪"));
		ListView models = (ListView) car.popupWindow.getContentView().findViewById(R.id.car_type_list);
		clickItem(models, waitForRow(models, "A4L"));
		((EditText) car.findViewById(R.id.editText1)).setText("F12345");
		car.findViewById(R.id.choose_car_color).performClick();
		AdapterView<?> colours = (AdapterView<?>) car.popupWindow.getContentView().findViewById(R.id.gridview);
		clickItem(colours, 0);
		// list_type_text ends the editor. Its result code and Intent are handed to the order by
		// hand, because Robolectric does not route results between these activities.
		car.findViewById(R.id.list_type_text).performClick();
		shadowOf(order).receiveResult(open, shadowOf(car).getResultCode(), shadowOf(car).getResultIntent());
	}

	/** On the place screen the order screen opens, searches part of the parking place's name, picks it and returns with it. */
	static void fillPlace(Activity order) throws Exception {
		order.findViewById(R.id.my_parking_bay).performClick();
		Intent open = shadowOf(order).getNextStartedActivity();
		EditCarParkPlaceActivity place = open(EditCarParkPlaceActivity.class, open);
		// Typing only part of the name, 停车, must still list 相山公园停车场 after seach is pressed.
		type(place, R.id.autotv_searchresult, "停车");
		place.findViewById(R.id.seach).performClick();
		ListView found = (ListView) place.findViewById(R.id.park_place_list);
		clickItem(found, waitForRow(found, "相山公园停车场"));
		place.findViewById(R.id.list_type_text).performClick();
		shadowOf(order).receiveResult(open, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
	}

	/** Picks the first hour of the second day in the time popup of the mobile wash. */
	static void pickTime(final MobileCarWashActivity order) throws Exception {
		order.findViewById(R.id.server_time).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return order.timePopup != null;
			}
		});
		order.timePopup.contentView.findViewById(R.id.time2).performClick();
		clickItem(order.timePopup.timeGrid, 0);
	}

	@Test
	public void anUnknownParkingPlaceIsNotFoundAndNotKept() throws Exception {
		login();
		EditCarParkPlaceActivity place = open(EditCarParkPlaceActivity.class, new Intent());
		type(place, R.id.autotv_searchresult, "火星基地");
		place.findViewById(R.id.seach).performClick();
		waitForToast("未找到结果");
		// With no place chosen, confirming refuses with a toast and the screen stays open.
		place.findViewById(R.id.list_type_text).performClick();
		assertEquals("请选择地址！", ShadowToast.getTextOfLatestToast());
		assertFalse(place.isFinishing());
	}

	@Test
	public void aMobileWashIsOrderedWithCarPlaceAndTimeAndGoesToWeChatPay() throws Exception {
		login();
		CarWashActivity home = home();
		home.findViewById(R.id.car_wash_mobile).performClick();
		final MobileCarWashActivity order = open(MobileCarWashActivity.class, shadowOf(home).getNextStartedActivity());
		fillCar(order);
		assertTrue(text(order.findViewById(R.id.cartype)).contains("奥迪-A4L"));
		fillPlace(order);
		order.findViewById(R.id.toggle_button).performClick();
		pickTime(order);
		((EditText) order.findViewById(R.id.car_order_tel)).setText("13800000001");
		installWeChat();
		// button1 submits the order. The saved order is read after weChatPay(), which returns the
		// PayReq sent to the SDK.
		order.findViewById(R.id.button1).performClick();
		PayReq pay = weChatPay();
		JSONObject saved = state("tailorOrders").getJSONObject(0);
		assertEquals(4, saved.getInt("industryId"));
		// amountOrder is compared as a double within 0.001 of 35.0.
		assertEquals(35.0, saved.getDouble("amountOrder"), 0.001);
		// carInfo joins what fillCar and fillPlace chose: the parking place's name and latitude,
		// and the brand-model string.
		assertEquals("相山公园停车场", saved.getJSONObject("carInfo").getString("address"));
		assertEquals("33.9695", saved.getJSONObject("carInfo").getString("latitude"));
		assertEquals("奥迪-A4L", saved.getJSONObject("carInfo").getString("model"));
		assertEquals(saved.getString("prepayid"), pay.prepayId);
		assertEquals(1, saved.getInt("status"));
	}

	@Test
	public void serviceTimesThatCannotBeHadEndTheWaitAndSaySo() throws Exception {
		login();
		MobileCarWashActivity order = open(MobileCarWashActivity.class, new Intent().putExtra("agentid", "102"));
		NetworkInfo online = network(null);
		order.findViewById(R.id.server_time).performClick();
		waitForToast("请检查您的网络");
		// The offline failure must dismiss loadingDialog just as the failing endpoint does below.
		assertFalse(order.loadingDialog.isShowing());
		network(online);
		// the time service is down
		String times = Server.API + "personaltailor/orderAvailableServiceTime";
		Server.Endpoint answer = route(times, r -> {
			throw new IllegalStateException("time service down");
		});
		try {
			order.findViewById(R.id.server_time).performClick();
			waitForToast("获取失败!");
			assertFalse(order.loadingDialog.isShowing());
			// timePopup staying null shows that no popup is built when the times cannot be had.
			assertNull(order.timePopup);
		} finally {
			route(times, answer);
		}
	}

	@Test
	public void aWashOrderedWhenTheWashesCannotBeHadIsRefusedAndSaysSo() throws Exception {
		login();
		String projects = Server.API + "personaltailor/searchProjectPage";
		// With the project page refused, the screen must end loading with a toast. A later fully
		// filled order must also be refused, and nothing saved.
		Server.Endpoint answer = route(projects, r -> Server.fail("暂无服务"));
		MobileCarWashActivity order;
		try {
			order = open(MobileCarWashActivity.class, new Intent().putExtra("agentid", "102"));
			waitForToast("获取失败!");
			assertEquals(View.GONE, order.loadingLayout.getVisibility());
		} finally {
			// The endpoint is restored before the order is filled, so only the screen's first load
			// saw the refusal.
			route(projects, answer);
		}
		fillCar(order);
		fillPlace(order);
		pickTime(order);
		((EditText) order.findViewById(R.id.car_order_tel)).setText("13800000001");
		// Clearing the toasts makes the next assertion see only the toast from the submit.
		ShadowToast.reset();
		order.findViewById(R.id.button1).performClick();
		assertEquals("获取失败!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, state("tailorOrders").length());
	}

	@Test
	public void aWashWithoutAPhoneIsRefused() throws Exception {
		login();
		MobileCarWashActivity order = open(MobileCarWashActivity.class, new Intent().putExtra("agentid", "102"));
		order.findViewById(R.id.button1).performClick();
		// With nothing filled in, the refusal shown is the empty-phone one, and no order is saved.
		assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, state("tailorOrders").length());
	}

	@Test
	public void theOrderListOpenedOfflineStopsLoadingAndSaysSo() throws Exception {
		login();
		order(3, 4, 5, "标准洗车", 2);
		NetworkInfo online = network(null);
		CarOrderActivity orders = open(CarOrderActivity.class, new Intent().putExtra("industryid", 4));
		waitForToast("请检查您的网络!");
		assertEquals(View.GONE, orders.loadingLayout.getVisibility());
		// back online, a status tab loads the list again
		network(online);
		// Clicking status filter 0 reloads the list, which must then show the seeded 标准洗车 order.
		TailorOrdersTest.clickFilter(orders.findViewById(R.id.hlistview), 0);
		waitForRow((ListView) orders.findViewById(R.id.listview), "标准洗车");
	}

	@Test
	public void aCarOrderGoneFromTheServerEndsTheDetailsWaitAndSaysSo() throws Exception {
		login();
		order(3, 4, 5, "标准洗车", 2);
		CarOrderActivity orders = open(CarOrderActivity.class, new Intent().putExtra("industryid", 4));
		ListView list = (ListView) orders.findViewById(R.id.listview);
		int row = waitForRow(list, "标准洗车");
		state("tailorOrders").remove(0); // deleted elsewhere meanwhile
		clickItem(list, row);
		CarOrderDetailActivity detail = open(CarOrderDetailActivity.class, shadowOf(orders).getNextStartedActivity());
		waitForToast("获取订单信息失败!");
		// When the order fetch fails, the detail's loading layout must still be hidden.
		assertEquals(View.GONE, detail.findViewById(R.id.theme_loading_layout).getVisibility());
	}

	@Test
	public void mealsAndFavouritesThatCannotBeHadEndTheWaitAndGiveThePageBack() throws Exception {
		login();
		String meals = Server.API + "personaltailor/searchProjectPage";
		String favourites = Server.API + "personaltailor/favoritesProjectPage";
		Server.Endpoint mealsAnswer = route(meals, r -> {
			throw new IllegalStateException("meals down");
		});
		// Meals fail through a throwing handler and favourites through a server-side failure
		// message, so both kinds of failure are exercised.
		Server.Endpoint favouritesAnswer = route(favourites, r -> Server.fail("请先登录"));
		try {
			final ExtraValueMealActivity list = open(ExtraValueMealActivity.class, new Intent().putExtra("agentid", "102"));
			waitForToast("请检查您的网络!");
			assertEquals(View.GONE, list.findViewById(R.id.theme_loading_layout).getVisibility());
			final ExtraValueMealCollectActivity kept = open(ExtraValueMealCollectActivity.class, new Intent().putExtra("industryId", 4));
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return kept.findViewById(R.id.theme_loading_layout).getVisibility() == View.GONE;
				}
			});
			// a later page that cannot be had gives its number back
			list.onLoadMore();
			kept.onLoadMore();
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					// Each onLoadMore asks for the next page. After that page fails, both pageNo
					// values must be back at 1.
					return list.pageNo == 1 && kept.pageNo == 1;
				}
			});
		} finally {
			route(meals, mealsAnswer);
			route(favourites, favouritesAnswer);
		}
	}

	@Test
	public void aValueMealIsKeptAsFavouriteAndBought() throws Exception {
		login();
		CarWashActivity home = home();
		home.findViewById(R.id.exrea_value_meal).performClick();
		ExtraValueMealActivity meals = open(ExtraValueMealActivity.class, shadowOf(home).getNextStartedActivity());
		ListView list = (ListView) meals.findViewById(R.id.extra_value_list);
		clickItem(list, waitForRow(list, "十次洗车卡"));
		ExtraValueMealDetailActivity detail = open(ExtraValueMealDetailActivity.class, shadowOf(meals).getNextStartedActivity());
		// favirate keeps the meal. The kept id 6 matches the projectId that the bought order
		// carries.
		detail.findViewById(R.id.favirate).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return state("tailorFavorites").length() == 1;
			}
		});
		assertEquals(6, state("tailorFavorites").getJSONObject(0).getInt("id"));
		detail.findViewById(R.id.promptly_buy).performClick();
		final MealOrderActivity order = open(MealOrderActivity.class, shadowOf(detail).getNextStartedActivity());
		assertTrue(text(order.getWindow().getDecorView()).contains("十次洗车卡"));
		fillCar(order);
		fillPlace(order);
		// offline the time row ends its wait and says so
		NetworkInfo online = network(null);
		order.findViewById(R.id.server_time).performClick();
		waitForToast("请检查您的网络!");
		assertFalse(order.loadingDialog.isShowing());
		network(online);
		order.findViewById(R.id.server_time).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return order.timePopup != null;
			}
		});
		// This popup is reached through popupView, where the mobile wash uses contentView.
		order.timePopup.popupView.findViewById(R.id.time2).performClick();
		clickItem(order.timePopup.timeGrid, 0);
		((EditText) order.findViewById(R.id.car_order_tel)).setText("13800000001");
		installWeChat();
		order.findViewById(R.id.button1).performClick();
		weChatPay();
		JSONObject saved = state("tailorOrders").getJSONObject(0);
		// The order's first detail line holds the meal's project id 6, which ties the purchase to
		// the kept meal.
		assertEquals(6, saved.getJSONArray("detailsList").getJSONObject(0).getInt("projectId"));
		assertEquals(1, saved.getInt("status"));
	}
}

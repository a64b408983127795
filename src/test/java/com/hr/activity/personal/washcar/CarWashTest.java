package com.hr.activity.personal.washcar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hr.activity.personal.TailorTestBase;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import org.junit.Test;

import java.util.concurrent.Callable;

/** Job: car-wash home (weather and wash index, services) and its two services. */
public class CarWashTest extends TailorTestBase {

	static CarWashActivity home() throws Exception {
		final CarWashActivity home = open(CarWashActivity.class,
				new Intent().putExtra("industryId", 4).putExtra("agentId", 102));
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
		assertTrue(shown, shown.contains("洗车：适宜"));
		assertTrue(shown.contains("淮北"));
		home.findViewById(R.id.car_wash_mobile).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(MobileCarWashActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("102", next.getStringExtra("agentid"));
		home.findViewById(R.id.exrea_value_meal).performClick();
		assertEquals(ExtraValueMealActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aCityWithoutWeatherHidesTheWeather() throws Exception {
		login();
		PrefsUtil.put("personnallocationcity", "宿州");
		CarWashActivity home = home();
		assertEquals(View.GONE, home.weatherLayout.getVisibility());
	}
}

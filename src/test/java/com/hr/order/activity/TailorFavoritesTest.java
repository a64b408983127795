/*
 * Checks the personal-tailor favourites reached from the favourites screen, against records seeded
 * into the server's tailorFavorites state. favorite() appends one record per call, keyed by user
 * id "1", kind, id and industry, and each collect screen is then opened with its industryId and
 * must list the seeded item by name. Every test logs in first, and the last one removes a
 * favourite from a work's detail page and checks the state directly.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.hr.activity.personal.TailorTestBase;
import com.hr.activity.personal.massage.MassageCollectActivity;
import com.hr.activity.personal.nailart.NailCollectActivity;
import com.hr.activity.personal.nailart.WorksDetailActivity;
import com.hr.activity.personal.photography.PhotographyCollectActivity;
import com.hr.activity.personal.washcar.ExtraValueMealCollectActivity;
import com.jalmevex.huaibei.R;

import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.Callable;

/** Job: the personal-tailor favourites of "my favourites", by industry; removing one. */
public class TailorFavoritesTest extends TailorTestBase {

	static void favorite(String kind, int id, int industryId) throws Exception {
		// kind is "project" or "artificer" in these tests; industryId picks which collect screen
		// lists the record.
		state("tailorFavorites").put(new JSONObject().put("userid", "1").put("kind", kind).put("id", id).put("industryId", industryId));
	}

	@Test
	public void eachIndustryOpensItsFavourites() throws Exception {
		login();
		MyShouCangActivity mine = open(MyShouCangActivity.class, new Intent());
		AdapterView<?> tabs = (AdapterView<?>) mine.findViewById(R.id.hlistview);
		// Selects position 3 of the horizontal list, which brings up the industry list.
		tabs.getOnItemClickListener().onItemClick(tabs, null, 3, 3);
		ListView industries = (ListView) waitForView(mine, R.id.lv_income);
		// Row positions are found by label rather than assumed, since the list fills in
		// asynchronously.
		int[] rows = { waitForRow(industries, "美甲"), waitForRow(industries, "摄影"), waitForRow(industries, "按摩"),
				waitForRow(industries, "洗车") };
		Class<?>[] screens = { NailCollectActivity.class, PhotographyCollectActivity.class, MassageCollectActivity.class,
				ExtraValueMealCollectActivity.class };
		// Clicking the industry at rows[i] must open screens[i] with industryId i+1, so nails is 1
		// and car washing is 4.
		for (int i = 0; i < 4; i++) {
			clickItem(industries, rows[i]);
			Intent next = shadowOf(mine).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			assertEquals(i + 1, next.getIntExtra("industryId", 0));
		}
	}

	@Test
	public void photographyMassageAndMealFavouritesAreListed() throws Exception {
		login();
		// One favourite for each of industries 2 to 4, each then shown by the screen opened with
		// the same industryId.
		favorite("project", 3, 2);
		favorite("artificer", 3, 3);
		favorite("project", 6, 4);
		PhotographyCollectActivity photos = open(PhotographyCollectActivity.class, new Intent().putExtra("industryId", 2));
		waitForRow((ListView) photos.findViewById(R.id.listview), "个人写真");
		MassageCollectActivity massage = open(MassageCollectActivity.class, new Intent().putExtra("industryId", 3));
		waitForRow((ListView) waitForView(massage, R.id.lv_income), "王师傅");
		ExtraValueMealCollectActivity meals = open(ExtraValueMealCollectActivity.class, new Intent().putExtra("industryId", 4));
		waitForRow((ListView) meals.findViewById(R.id.extra_value_list), "十次洗车卡");
	}

	@Test
	public void nailFavouritesAreListedAndAWorkIsRemoved() throws Exception {
		login();
		favorite("artificer", 1, 1);
		favorite("project", 1, 1);
		NailCollectActivity nails = open(NailCollectActivity.class, new Intent().putExtra("industryId", 1));
		waitForRow((ListView) waitForView(nails, R.id.lv_income), "小雅");
		((RadioButton) nails.findViewById(R.id.rb_fj)).setChecked(true);
		// The works grid is only looked for after the rb_fj button is checked, which switches the
		// screen to it.
		GridView works = (GridView) waitForView(nails, R.id.agv_works);
		clickItem(works, waitForRow(works, "日式凝胶美甲"));
		WorksDetailActivity work = open(WorksDetailActivity.class, nextScreen(nails));
		waitForText(work, "小雅");
		// Tapping the favourite control on a favourited work removes it; the wait ends when one of
		// the two seeded records is left, and that one must be the artificer.
		work.findViewById(R.id.favirate).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return state("tailorFavorites").length() == 1;
			}
		});
		assertEquals("artificer", state("tailorFavorites").getJSONObject(0).getString("kind"));
	}
}

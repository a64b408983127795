// Not part of the Baidu search SDK: the short list of places that the stand-in searches (PoiSearch,
// SuggestionSearch) look up in place of Baidu's remote place service, a few in each seeded city.
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.baidu.mapapi.model.LatLng;

public class StandInPlaces {
	private static final String[][] PLACES = {
			// uid, name, address (city 市, district, street), city, latitude, longitude
			{ "hb01", "相山公园", "淮北市相山区相山南路1号", "淮北", "33.9712", "116.7865" },
			{ "hb02", "相山公园停车场", "淮北市相山区相山南路相山公园南门", "淮北", "33.9695", "116.7870" },
			{ "hb03", "淮北师范大学", "淮北市相山区东山路100号", "淮北", "33.9745", "116.8057" },
			{ "hb04", "淮北市人民医院", "淮北市相山区孟山路66号", "淮北", "33.9562", "116.7953" },
			{ "hb05", "淮海路步行街", "淮北市相山区淮海中路", "淮北", "33.9580", "116.7960" },
			{ "hb06", "南湖公园", "淮北市相山区南湖路", "淮北", "33.9290", "116.7860" },
			{ "hb07", "淮北站", "淮北市杜集区站前路", "淮北", "33.9990", "116.8150" },
			{ "hb08", "高岳街道办事处", "淮北市杜集区高岳街道", "淮北", "34.0330", "116.8580" },
			{ "hb09", "濉溪县人民政府", "淮北市濉溪县濉溪路", "淮北", "33.9160", "116.7660" },
			{ "hf01", "合肥南站", "合肥市包河区龙川路", "合肥", "31.7990", "117.2890" },
			{ "hf02", "三里庵", "合肥市蜀山区长江西路", "合肥", "31.8540", "117.2500" },
			{ "hf03", "天鹅湖公园", "合肥市蜀山区天鹅湖路", "合肥", "31.8200", "117.2280" },
			{ "sz01", "宿州东站", "宿州市埇桥区东站路", "宿州", "33.6290", "117.0290" },
			{ "sz02", "宿州市人民医院", "宿州市埇桥区淮河西路", "宿州", "33.6360", "116.9750" },
	};

	private StandInPlaces() {
	}

	/** The places of the city (a city name, with or without 市, or a district of it) whose name or address holds the keyword. */
	public static List<PoiInfo> find(String keyword, String city) {
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (String[] p : PLACES) {
			if (matches(p, keyword) && inCity(p, city)) {
				found.add(info(p));
			}
		}
		return found;
	}

	/** The cities of the places whose name or address holds the keyword. */
	public static List<String> citiesOf(String keyword) {
		Set<String> cities = new LinkedHashSet<String>();
		for (String[] p : PLACES) {
			if (matches(p, keyword)) {
				cities.add(p[3]);
			}
		}
		return new ArrayList<String>(cities);
	}

	/** The place of the uid, or null. */
	public static PoiInfo byUid(String uid) {
		for (String[] p : PLACES) {
			if (p[0].equals(uid)) {
				return info(p);
			}
		}
		return null;
	}

	private static boolean matches(String[] p, String keyword) {
		// A null or blank keyword matches no place.
		String k = keyword == null ? "" : keyword.trim();
		return k.length() > 0 && (p[1].contains(k) || p[2].contains(k));
	}

	/**
	 * A city matches as its bare name, its name plus 市, or a district: for the row whose city is
	 * 淮北, 相山区 passes because the address starts with 淮北市相山区; a blank or null city matches nothing.
	 */
	private static boolean inCity(String[] p, String city) {
		String c = city == null ? "" : city.trim();
		return c.length() > 0 && (c.equals(p[3]) || c.equals(p[3] + "市") || p[2].startsWith(p[3] + "市" + c));
	}

	private static PoiInfo info(String[] p) {
		PoiInfo info = new PoiInfo();
		info.uid = p[0];
		info.name = p[1];
		info.address = p[2];
		info.city = p[3];
		info.location = new LatLng(Double.parseDouble(p[4]), Double.parseDouble(p[5]));
		return info;
	}
}

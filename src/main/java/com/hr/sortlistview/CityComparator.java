/*
 * Orders City items by sort letters: "@" sorts before all others and "#" after all others. Equal
 * letters compare as 0, and every other pair uses plain String comparison.
 */
package com.hr.sortlistview;

import com.hr.entity.City;

import java.util.Comparator;

public class CityComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		City c1 = (City) o1;
		City c2 = (City) o2;
		return compareCity(c1, c2);
	}

	public int compareCity(City c1, City c2) {
		if (c1.getSortLetters().equals(c2.getSortLetters())) {
			return 0;
		} else if (c1.getSortLetters().equals("@")
				|| c2.getSortLetters().equals("#")) {
			return -1;
		} else if (c1.getSortLetters().equals("#")
				|| c2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return c1.getSortLetters().compareTo(c2.getSortLetters());
		}
	}
}

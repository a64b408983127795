/*
 * Items are computed on demand as minValue + index and never stored. For example, min 1 and max 12
 * give 12 items; index 0 shows "1", or "01" with format "%02d".
 */
package com.hr.wheelview;

/**
 * Wheel items are the numbers min..max, each shown through format (plain digits by default).
 */
public class NumericWheelAdapter {

	private int minValue;
	private int maxValue;
	private String format;

	public NumericWheelAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null);
	}

	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	public String getItem(int index) {
		// An out-of-range index returns null, and WheelView skips null rows when drawing.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		int value = minValue + index;
		return format != null ? String.format(format, value) : Integer.toString(value);
	}

	public int getItemsCount() {
		return maxValue - minValue + 1;
	}
}

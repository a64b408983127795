/*
 * Public static, non-final sizing settings, so any code may reassign them at runtime.
 */
package com.hr.util;

/**
 * Design canvas that ViewUtils scales sizes against.
 */
public class DisplayConfig {

	public static int designWidth = 720;

	public static int designHeight = 1280;

	/** Above this scaledDensity, adaptScaledSize shrinks sizes before scaling. */
	public static float scaledDensityThreshold = 2.0f;
}

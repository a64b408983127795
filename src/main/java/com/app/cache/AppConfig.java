package com.app.cache;

/**
 * Shared constants for the image picker.
 */
public class AppConfig {
	
	/** app name */
	public static final String APP_NAME = "myApp";
	
	/** temp images key */
	public static final String TEMP_IMAGES_KEY = "pref_temp_images";
	
	/** max select image count */
	public static final int MAX_SELECT_COUNT = 9; 

}

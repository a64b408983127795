/*
 * Stores and reads app settings in one private SharedPreferences file named by PREFS_NAME, fetched
 * from the application singleton on every call. The public String constants are the preference
 * keys callers pass in. saveValue picks the typed put from the runtime type of the value, and the
 * getString2 to getLong2 readers return the caller's default when a key is absent. The login and
 * location checks read the token, mobile and locationcity keys through getString2, and the
 * short-named methods near the end only delegate to these core methods.
 */
package com.hr.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.hr.DHotelApplication;

import org.apache.commons.lang3.StringUtils;

public class PrefsUtil {
	
	  /**
	   * Changing this name points every read and write at a different, empty preferences file.
	   */
	  private static final String PREFS_NAME = "DHotel";
	  
	  // 切换城市
	  public static final String changeCity = "changecity";
	  public static final String region = "diqu";
	  public static final String district = "district";
	  public static final String longitude = "lon";
	  public static final String latitude = "lat";
	  public static final String address = "adress";
	  public static final String cityId = "cityid";
	  public static final String category = "cat";
	  public static final String shopCategory = "shopcat";
	  public static final String tenantId = "tenantid";
	  public static final String userTel = "usertel";
	  public static final String clientId = "clientid";
	  public static final String userName = "username";
	  public static final String realName = "realname";
	  public static final String routerMac = "routermac";
	  public static final String getRwId = "getrw_id";
	  /**
	   * Holds the same key string as shopId, so both constants read and write one stored value.
	   */
	  public static final String shopIdPref = "shopid";
	  public static final String hostPodId = "hostpodid";
	  
	  public static final String userId = "userid";
	  public static final String token = "token";
	  public static final String mobile = "mobile";
	  public static final String provinceId = "provinceid";
	  public static final String province = "province";
	 
	  public static final String searchHistory = "searhistoty";
	  public static final String isFavorite = "isfavorite";
	  
	  public static final String personnalLocationCity = "personnallocationcity";
	  public static final String personnalProvinceId = "personnal_provinceid";
	  public static final String personnalCityId = "personnal_cityid";
	  
	  public static final String personnalAgentTelephone = "PERSONNALAGENT_TELPHONE";
	  public static final String industryId = "industryid";
	  
	  //个人定制页标志
	  public static final String switchPersonalTailor = "switchpersonaltailor";
	  //个人红包页标志
	  public static final String switchRedPackets = "switchredpackets";
	  
	  //定位城市
	  public static final String locationCity = "locationcity";
	  //商家评分相关
	  public static final String scoreCommunication = "scorecommunication";
	  public static final String scoreProfessional = "scoreprofessional";
	  public static final String scorePunctual = "scorepunctual";
	  public static final String orderId = "orderid";
	  public static final String artificerId = "artificerid" ;
	  public static final String commentType = "commenttype";
	  
      public static final String newAgentId = "newagentid"; 
	  
	  public static final String hdReportUrl = "hdreporturl";
	  public static final String hdActivityId = "hdactivityid";
	  public static final String hdContent = "hdcontent";
	  
      public static final String fastBuy = "fastbuy";
      
	  public static final String areaId="areaid";
	  public static final String locationCityId="locationcityid";
	  public static final String forgetMobile="forgetmobile";
	  /**
	   * An int, not a key: the accessors here take String keys only.
	   */
	  public static final int defaultFlag = 1;
	  
	  public static final String loginType="login_type";
	  public static final String qqLoginType="QQ";
	  public static final String momoLoginType="momo";
	  public static final String weixinLoginType="weixin";
	  public static final String appSecret = "appsecret";
	  public static final String weixinId = "weixinid";
	  public static final String bannerTime = "bannertime";
	  public static final String discountContent = "discountContent" ;
	  
	  public static final String shopId = "shopid";
	  public static final String agentId = "agentid";
	  public static final String shopType = "shoptype";
	  
	  public static final String sendFlag = "sendflag";
	  public static final String sendPrice = "sendprice";
	  
	  /**
	   * A null value is ignored and leaves any stored value in place; use remove2 to delete.
	   * Values of other types, such as Double, are saved as their toString text, so 2.5 as a
	   * Double is stored as the string "2.5" and must be read with getString2.
	   */
	  public static void saveValue(String key, Object value) {
	  	    if (value != null) {
	  	      SharedPreferences settings = DHotelApplication.getInstance().getSharedPreferences(
	  	          PREFS_NAME, Context.MODE_PRIVATE);
	  	      Editor editor = settings.edit();
	  	      if (value instanceof String) {
	  	        editor.putString(key, value.toString());
	  	      } else if (value instanceof Boolean) {
	  	        editor.putBoolean(key, Boolean.parseBoolean(value.toString()));
	  	      } else if (value instanceof Float) {
	  	        editor.putFloat(key, Float.parseFloat(value.toString()));
	  	      } else if (value instanceof Integer) {
	  	        editor.putInt(key, Integer.parseInt(value.toString()));
	  	      } else if (value instanceof Long) {
	  	        editor.putLong(key, Long.parseLong(value.toString()));
	  	      } else {
	  	        editor.putString(key, value.toString());
	  	      }
	  	      // commit writes synchronously and its boolean result is not checked.
	  	      editor.commit();
	  	    }
	  }
	  
	  public static void remove2(String key) {
		  	SharedPreferences settings = DHotelApplication.getInstance().getSharedPreferences(PREFS_NAME,
		  	        Context.MODE_PRIVATE);
		  	// Skipping absent keys avoids an editor commit when there is nothing to delete.
		  	if (settings.contains(key)) {
		  	    settings.edit().remove(key).commit();
		  	}
		  
	  }
	  
	  /**
	   * Each typed getter must match the type written by saveValue; SharedPreferences throws
	   * ClassCastException when a key holds another type.
	   */
	  public static String getString2(String key, String defaultValue) {
		  	SharedPreferences settings = DHotelApplication.getInstance().getSharedPreferences(PREFS_NAME,
		  	        Context.MODE_PRIVATE);
		  	return settings.getString(key, defaultValue);
	  }
	  
	  public static boolean getBoolean2(String key, boolean defaultValue) {
		  	SharedPreferences settings = DHotelApplication.getInstance().getSharedPreferences(PREFS_NAME,
		  	        Context.MODE_PRIVATE);
		  	return settings.getBoolean(key, defaultValue);
	  }	
	  
	  public static float getFloat2(String key, float defaultValue) {
		  	SharedPreferences settings = DHotelApplication.getInstance().getSharedPreferences(PREFS_NAME,
		  	        Context.MODE_PRIVATE);
		  	return settings.getFloat(key, defaultValue);
	  }
		  
	  public static int getInt2(String key, int defaultValue) {
		  	SharedPreferences settings = DHotelApplication.getInstance().getSharedPreferences(PREFS_NAME,
		  	        Context.MODE_PRIVATE);
		  	return settings.getInt(key, defaultValue);
	  }
			  
	  public static long getLong2(String key, long defaultValue) {
		  	SharedPreferences settings = DHotelApplication.getInstance().getSharedPreferences(PREFS_NAME,
		  	        Context.MODE_PRIVATE);
		  	return settings.getLong(key, defaultValue);
	  }
			  
	  public static boolean isLoggedIn()
	  {
		  // The literal matches the token constant; any non-blank stored token counts as logged
		  // in.
		  String s = getString2("token", "");
		  return StringUtils.isNotBlank(s);
		 
	  }
	  
	  public static boolean hasIncompleteLogin(){
		  
		 // This flag is true when the stored mobile is blank or missing.
		 boolean hasMobile= StringUtils.isBlank(getString2("mobile", "")); 
		 boolean hasToken= StringUtils.isNotBlank(getString2("token", "")); 
		 // Returns true when a mobile is stored or no token is stored, and false only when the
		 // mobile is blank and a token exists; for example mobile "" with token "abc" gives false.
		 return !hasMobile||!hasToken;
		  
	  }
	  public static boolean hasLocationCity()
	  {
		  // Reads the same key as the locationCity constant.
		  String localCity = getString2("locationcity", "");
		  return StringUtils.isNotBlank(localCity);
		 
	  }
	  
	  /**
	   * These aliases only delegate to the core methods and add no behaviour, so changing a core
	   * method changes every alias.
	   */
	  public static String getString(String key, String defaultValue) { return getString2(key, defaultValue); }
	  public static String get(String key, String defaultValue) { return getString2(key, defaultValue); }
	  public static String getPref(String key, String defaultValue) { return getString2(key, defaultValue); }
	  public static String getValue(String key, String defaultValue) { return getString2(key, defaultValue); }
	  public static int getInt(String key, int defaultValue) { return getInt2(key, defaultValue); }
	  public static long getLong(String key, long defaultValue) { return getLong2(key, defaultValue); }
	  public static void put(String key, Object value) { saveValue(key, value); }
	  public static void putValue(String key, Object value) { saveValue(key, value); }
	  public static void putPref(String key, Object value) { saveValue(key, value); }
	  public static void save(String key, Object value) { saveValue(key, value); }
	  public static void set(String key, Object value) { saveValue(key, value); }
	  public static void setValue(String key, Object value) { saveValue(key, value); }
	  public static void remove(String key) { remove2(key); }
	  public static void removePref(String key) { remove2(key); }
	  public static boolean isLogin() { return isLoggedIn(); }
	  
	  public static boolean isPhoneBound()
	  {
		  // Reads the same mobile key as hasIncompleteLogin, so both depend on one stored value.
		  return StringUtils.isNotBlank(getString2(mobile, ""));
	  }
	  
	  public static String getUserId()
	  {
		// Returns "0" rather than a blank value when no user id is stored.
		return getString2(PrefsUtil.userId, "0");
	  }
	  
	  public static String getToken()
	  {
		  // Blank when absent, which isLoggedIn treats as logged out.
		  return getString2(PrefsUtil.token, "");
	  }

}

/*
 * Gathers static helpers for one Android app: device, network and version details, format
 * conversions (hex, MD5, Base64, dp/px/sp, IPv4 integers), phone and e-mail checks, custom
 * dialogs, screen navigation driven by banner records, Weixin sharing through the Umeng SDK, cart
 * totals over DHotelApplication.shopCards, and posting click statistics through RestClient. The
 * shared state is a set of public static fields. initDeviceInfo fills them, caching device values
 * in the "DHotel" SharedPreferences, so it must run before callers read userId, imei, osVersion or
 * the version fields. refreshMacAddress rewrites macAddress, which buildH5Url then puts into its
 * URLs. Each share call first registers the Weixin handlers through setupWeixinShare and then
 * replaces the static shareService before setting its content and opening the panel.
 */
package com.hr.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.DHotelApplication;
import com.hr.order.activity.GroupBuyDetailActivity;
import com.hr.order.activity.LianjieGroupListActivity;
import com.hr.order.activity.LianjieShopListActivity;
import com.hr.order.activity.LoadHtml5Activity;
import com.hr.order.activity.NewShopDetailAcitivity;
import com.hr.order.activity.ShopsActivity;
import com.hr.order.activity.ShopsListActivity;
import com.hr.entity.Banner;
import com.hr.entity.City;
import com.hr.entity.MainBanner;
import com.hr.entity.OpenCity;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.umeng.socialize.bean.CallbackConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.jalmevex.huaibei.R;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import net.tsz.afinal.FinalHttp;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    /**
     * Public compile-time flag; no code in this class reads it.
     */
    public final static boolean DEBUG = true;

    private final static String logTag = "Utils";

    /**
     * Upper-case nibble table for bytesToHex: index 0 to 15 maps to its hex digit, so every byte
     * becomes exactly two characters.
     */
    private static final char hexDigits[] = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    /**
     * Device, network and app descriptors shared across the app; initDeviceInfo assigns them, and
     * they stay "" until it runs or when a lookup fails.
     */
    public static String appVersionCode = "";

    public static String osVersion = "";

    public static String userId = "";

    public static String imsi = "";

    public static String imei = "";
    public static String deviceModel = "";
    public static String manufacturer = "";
    public static String operatorName = "";
    public static String networkName ="";
    public static String appVersionName = "";
	public static String macAddress = "";
    public static String packageName = "";

    /**
     * Set by initDeviceInfo to the "DHotel" preferences file; null before that call.
     */
    static SharedPreferences preferences = null;

    /**
     * Replaced on every shareLink or shareContent call with the service for the "com.umeng.share"
     * descriptor.
     */
    private static UMSocialService shareService;
    
    /**
     * Built once at class load.
     */
    static CallbackConfig.ICallbackListener callbackListener = new ShareFailureListener();

    /**
     * Time-of-day pattern with 24-hour hours, minutes and seconds.
     */
    public static String timeFormat = "HH:mm:ss";
    
    /**
     * Copies the stream to its end in 16 KB chunks and returns every byte read; the stream is left
     * open, so closing it is up to the caller.
     */
    public static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream sw = new ByteArrayOutputStream();
        byte[] buff = new byte[16 * 1024];
        int l = 0;
        // read returns -1 only at end of stream; a return of 0 just loops again, so a partial read
        // never ends the copy early.
        while (-1 != (l = is.read(buff, 0, buff.length)))
            sw.write(buff, 0, l);

        sw.flush();
        return sw.toByteArray();
    }

    /**
     * Renders the drawable onto a bitmap of its intrinsic size, encodes it as PNG and returns
     * Base64 text; returns null for a null drawable. The method is synchronized, so only one
     * thread converts at a time.
     */
    public static synchronized String drawableToBase64(Drawable drawable) {
        String bitmapString = null;
        if (drawable != null) {
            // Translucent drawables get ARGB_8888 so alpha survives; opaque ones use the smaller
            // RGB_565. Bitmap.createBitmap rejects non-positive sizes, so the drawable needs a
            // positive intrinsic width and height.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Config.ARGB_8888
                            : Config.RGB_565);

            Canvas canvas = new Canvas(bitmap);
            // Bounds must match the bitmap, or draw would scale or clip the drawable.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            // Presizes the buffer at four bytes per pixel, so most PNG outputs fit without
            // regrowing; a 100 x 50 image starts at 20000 bytes.
            int size = bitmap.getWidth() * bitmap.getHeight() * 4;
            ByteArrayOutputStream out = new ByteArrayOutputStream(size);

            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            byte[] imagedata = out.toByteArray();
            // Flag 0 is Base64.DEFAULT, which wraps the output with line breaks.
            bitmapString = Base64.encodeToString(imagedata, 0);
            Logger.logTestInfo(logTag, "bitmaptoString" + bitmapString);
        }
        return bitmapString;
    }

    /**
     * Collects the package name of every installed package and checks whether pkg is among them; a
     * null pkg or a null package list gives false.
     */
    public static boolean isPackageInstalled(Context context, String pkg) {

        PackageManager pm = context.getPackageManager();
        List<PackageInfo> info = pm.getInstalledPackages(0);
        List<String> names = new ArrayList<String>();
        if (info != null) {
            for (int i = 0; i < info.size(); i++)
                names.add(info.get(i).packageName);
        }
        if (names.contains(pkg)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hex-encodes each byte as two upper-case digits, high nibble first; the byte -1 (0xFF) gives
     * "FF" and 0x3F gives "3F". An empty array gives "".
     */
    public static String bytesToHex(byte[] b) {

        StringBuilder sb = new StringBuilder(b.length * 2);

        for (int i = 0; i < b.length; i++) {
            // The mask comes before the unsigned shift, so a negative byte still yields an index
            // from 0 to 15 rather than a sign-extended value.
            sb.append(hexDigits[(b[i] & 0xf0) >>> 4]);
            sb.append(hexDigits[b[i] & 0xf]);
        }

        return sb.toString();
    }

    /**
     * Returns the MD5 digest of str as 32 upper-case hex characters, or "" if the MD5 algorithm is
     * unavailable.
     */
    public static String md5(String str) {  
        String reStr = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");     
            // getBytes with no argument uses the platform default charset, so the digest depends
            // on that encoding for any non-ASCII text.
            md5.update(str.getBytes());     
            reStr = bytesToHex(md5.digest());     
        }
        catch (NoSuchAlgorithmException e) {  
            e.printStackTrace();
        }
        return reStr;
    }

    /**
     * Same PNG-then-Base64 path as drawableToBase64, for a bitmap the caller already has; the
     * bitmap must not be recycled.
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        byte[] bitmapBytes = baos.toByteArray();
        String result = Base64.encodeToString(bitmapBytes, 0);
        Logger.logTestInfo(logTag, "bitmaptoString" + result);
        return result;
    }

    /**
     * Divides by scaledDensity, which includes the user's font scale, then rounds half up: 30 px
     * at a scaledDensity of 1.5 gives 20 + 0.5, truncated to 20 sp.
     */
    public static int pxToSp(Context context, float pxValue) {

        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Accepts either an 11-digit mobile number or a landline with a leading 0 and area code. For
     * example, "13812345678" passes the first pattern (13, 8, then eight digits), and
     * "01012345678" passes the second (0, 10, then eight digits).
     */
    public static Boolean isValidPhone(String phone) {

        Boolean valid = false;

        // The prefix groups allow 147, 13x, 15x except 154, 17x and 18x, each followed by exactly
        // eight digits. The commas inside the brackets are literal characters in the class.
        Pattern p1 = Pattern.compile("^((14[7])|(13[0-9])|(15[^4,\\D])|(17[0,0-9])|(18[0,0-9]))\\d{8}$");
        Matcher m1 = p1.matcher(phone);

        valid = m1.matches();

        // not a mobile number, try a landline number with area code
        if (!valid) {
            Pattern p2 = Pattern
                    .compile("^0(10|2[0-5789]|\\d{3})\\d{7,8}$");
            Matcher m2 = p2.matcher(phone);
            valid = m2.matches();
        }

        return valid;
    }

    /**
     * Shows a short toast centred on screen; a null context does nothing.
     */
    public static void showToast(Context context, String msg) {

        if (context != null) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
    /**
     * Parses the bundled raw city JSON and builds one City per element of its "citylist" array. On
     * a JSONException the stack trace is printed and the cities parsed so far are returned, so the
     * list can be partial or empty.
     */
    public static ArrayList<City> loadCities(Context ctx){

        ArrayList<City> list = new ArrayList<City>();

        try {
            InputStream in = ctx.getResources().openRawResource(R.raw.city);
            JSONObject cjs = new JSONObject(IoUtils.readStream(in));
            JSONArray array = cjs.getJSONArray("citylist");

            for(int i=0;i<array.length();i++)
            {
                JSONObject obj = array.getJSONObject(i);
                City city = new City(obj,ctx);
                list.add(city);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Returns the whole raw city JSON object, or null if it fails to parse; callers must handle
     * null.
     */
    public static JSONObject loadCityJson(Context ctx) {

        JSONObject cjs = null;
        try {

            InputStream in = ctx.getResources().openRawResource(R.raw.city);

            cjs = new JSONObject(IoUtils.readStream(in));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return cjs;
    }

    public static JSONObject loadConfigJson(Context context, String configCity) {

        return null;
    }

    /**
     * Multiplies by density and rounds half up: 10 dp at a density of 2.0 gives 20.5, truncated to
     * 20 px.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dpToPx with the same rounding: 45 px at a density of 3.0 gives 15.5, truncated to
     * 15 dp.
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Mobile-only check with its own prefix set: 13x, 15x, 17x, 18x and 147, each followed by
     * eight digits. Unlike isValidPhone it accepts 154 and rejects landlines.
     */
    public static boolean isMobileNumber(String number) {

        Pattern p1 = Pattern.compile("^((13[0-9])|(15[0-9])|(18[0-9])|(17[0-9])|(147))\\d{8}$");
        Matcher m1 = p1.matcher(number);
        return m1.matches();
    }


    public static boolean isEmail(String email) {

        Pattern p1 = Pattern
                .compile("^([-_]?[a-zA-Z0-9]+([-_][a-zA-Z0-9]+)*)?@[-_]?[a-zA-Z0-9]+([-_][a-zA-Z0-9]+)*[\\.][A-Za-z]{2,3}([\\.][A-Za-z]{2})?$");
        Matcher m1 = p1.matcher(email);
        return m1.matches();
    }

    /**
     * Creates the app home directory and then dir, and returns dir unchanged so calls can be
     * chained. mkdir makes only the last path level, so dir must sit directly inside a directory
     * that already exists.
     */
    public static String ensureDirectory(String dir) {

        File homeDir = new File(AppConstants.APP_DIR);

        if (!homeDir.exists()) {
            homeDir.mkdir();
        }

        File file = new File(dir);
        if (!file.exists()) {
            file.mkdir();
            Logger.logTestInfo("utils", "创建了" + dir + "目录。。。");
        }

        return dir;
    }

    // Reads device, network and app info, caching the device values in the preferences.
    public static synchronized void initDeviceInfo() {

        // Each device value is read from the preferences first and fetched from the system only
        // when it is null or empty, so the first value seen is kept across launches. Any exception
        // skips the rest of this block, including the commit, so nothing from a failed run is
        // stored.
        try {
            Context context = DHotelApplication.getInstance();
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            preferences = context.getSharedPreferences("DHotel", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = preferences.edit();

            imei = preferences.getString("imei", "");
            // getDeviceId can need the phone-state permission; if it throws, the catch below ends
            // the whole device block.
            if (imei == null || imei.equals("")) {
                imei = tm.getDeviceId();
                prefsEditor.putString("imei", imei);
            }

            imsi = preferences.getString("imsi", "");
            if (imsi == null || imsi.equals("")) {
                imsi = tm.getSubscriberId();	    
                prefsEditor.putString("imsi", imsi);
            }

            userId = preferences.getString("uid", "");
            // The editor's pending puts are not visible to preferences until commit, so on a first
            // run these re-reads come back empty and query the TelephonyManager again. userId then
            // becomes "zby" followed by the IMEI.
            if (userId == null || userId.equals("")) {

                imsi = preferences.getString("imsi", "");
                if (imsi == null || imsi.equals("")) {
                    imsi = tm.getSubscriberId();	        	
                    prefsEditor.putString("imsi", imsi);

                }

                imei = preferences.getString("imei", "");
                if (imei == null || imei.equals("")) {
                    imei = tm.getDeviceId();
                    prefsEditor.putString("imei", imei);
                }

                userId = "zby" + imei;

                prefsEditor.putString("uid", userId);
            }

            operatorName = preferences.getString("operator", "");
            if (operatorName == null || operatorName.equals("")) {
                // This local holds the SIM operator code and shadows the imsi field, which is left
                // untouched here.
                String imsi = tm.getSimOperator();
                // A null operator code leaves operatorName empty; the empty value is still stored,
                // so the next launch tries again.
                if(imsi != null){
                    // Known codes map to the string resources utils_01 to utils_03; any other
                    // non-null code maps to utils_weizhi.
                    if(imsi.equals("46000") || imsi.equals("46002")){
                        operatorName = DHotelApplication.getInstance().getResources().
                                getString(R.string.utils_01);
                    }else if(imsi.equals("46001")){
                        operatorName = DHotelApplication.getInstance().getResources().
                                getString(R.string.utils_02);
                    }else if(imsi.equals("46003")){
                        operatorName = DHotelApplication.getInstance().getResources().
                                getString(R.string.utils_03);
                    }else{
                        operatorName = DHotelApplication.getInstance().getResources().
                                getString(R.string.utils_weizhi);
                    }
                }
                prefsEditor.putString("operator", operatorName);
            }

            deviceModel = preferences
                    .getString("device", "");
            if (deviceModel == null
                    || deviceModel.equals("")) {
                // Product device name, manufacturer and OS release come from system properties
                // through SystemPropertyReader and are cached the same way.
                deviceModel = SystemPropertyReader.getSystemProperty("ro.product.device");
                prefsEditor.putString("device", deviceModel);
            }

            manufacturer = preferences.getString("manufacturer","");
            if (manufacturer == null || manufacturer.equals("")) {
                manufacturer = SystemPropertyReader.getSystemProperty("ro.product.manufacturer");
                prefsEditor.putString("manufacturer", manufacturer);
            }
            osVersion = preferences.getString(
                    "version_release", "");
            if (osVersion == null || osVersion.equals("")) {	           
                osVersion = SystemPropertyReader.getSystemProperty("ro.build.version.release");
                prefsEditor.putString("version_release", osVersion);
            }
            // commit writes synchronously; it is the single write for all fields collected above.
            prefsEditor.commit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Network and package details are read fresh on every call rather than cached, and this
        // block runs even if the device block failed.
        try {
            Context context = DHotelApplication.getInstance();
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobNetInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A mobile network that is connected or connecting sets networkName to its extra info,
            // normally the APN name.
            if (mobNetInfo != null && (mobNetInfo.getState() == NetworkInfo.State.CONNECTED || mobNetInfo.getState() == NetworkInfo.State.CONNECTING)) {
                networkName = mobNetInfo.getExtraInfo();
            }
            // Checked after mobile, so "wifi" wins when both are up. If neither is up, networkName
            // keeps its previous value.
            if (wifiNetInfo != null && (wifiNetInfo.getState() == NetworkInfo.State.CONNECTED || wifiNetInfo.getState() == NetworkInfo.State.CONNECTING)) {
                networkName = "wifi";
            }
            packageName = context.getApplicationContext().getPackageName();
            // Both version fields come from the same package lookup with the same flag value; a
            // NameNotFoundException lands in the catch and also skips the MAC read.
            appVersionCode = context.getPackageManager().
                    getPackageInfo(packageName, 16384).versionCode + "";
            appVersionName = context.getPackageManager().
                    getPackageInfo(packageName, 16384).versionName;
			
			WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = manager.getConnectionInfo();
			// Sets the shared macAddress that buildH5Url also reads.
			macAddress = info.getMacAddress();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads the serial of the signing certificate from this app's own installed archive at
     * applicationInfo.sourceDir; returns "" if the package lookup or the read fails.
     */
    public static String getApkCertSerial(Context context){
        String certSerial = "";
        PackageManager pm = context.getPackageManager();
        PackageInfo info;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            info = packageInfo;
            certSerial = readCertSerial(info.applicationInfo.sourceDir);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return certSerial;
    }
    // Returns the hex serial number of the first signing certificate found in the archive.
    public static String readCertSerial(String apkPath){
        // The archive is opened with verification on, and entries are checked in archive order.
        // The first entry that has certificates decides the result, and only the first certificate
        // of that entry is used.
        String certSerial = "";
        File apkFile = new File(apkPath);
        JarFile jarFile;
        try {
            jarFile = new JarFile(apkFile, true);
            Enumeration<JarEntry> jarEntries = jarFile.entries();
            while (jarEntries.hasMoreElements()) {
                JarEntry je = jarEntries.nextElement();
                InputStream is = null;
                byte[] readBuffer = new byte[8192];
                try {
                    // the entry must be read completely before its certificates are available
                    is = jarFile.getInputStream(je);
                    while (true) {
                        int n = is.read(readBuffer, 0, readBuffer.length);
                        if (n == -1) break;
                    }
                } catch (Exception e) {
                    // Read failures are rethrown to the outer catch, which prints them and returns
                    // "".
                    throw e;
                }finally{
                    if(is!=null){
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A failure to close an entry stream ends the search and returns
                            // whatever serial is set, which is "" at that point.
                            return certSerial;
                        }
                    }
                }
                // getCertificates returns null for entries without signature data, such as the
                // signature files themselves, so the loop moves on to the next entry.
                Certificate[] certs = je.getCertificates();
                if (certs != null) {
                    X509Certificate x509Cert = (X509Certificate)certs[0];
                    // BigInteger.toString(16) gives lower-case hex with no leading zeros, which
                    // differs from bytesToHex's upper-case output.
                    certSerial = x509Cert.getSerialNumber().toString(16);
                    return certSerial;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return certSerial;
    }

    /**
     * Returns true only when Wi-Fi is enabled and the connected SSID, with quotes removed, is
     * longer than three characters and ends in "-CA" or "_CA" in any case. "Shop-ca" gives true,
     * while "-CA" alone gives false.
     */
    public static boolean isCampusWifi(Context context) {
        boolean connectFlag = false;

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if(!(wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED)){

            return connectFlag;
        }
        else{
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String ssid = wifiInfo.getSSID();

            if(ssid != null && ssid.contains("\"")){
                // The system reports UTF-8 SSIDs wrapped in double quotes, which would otherwise
                // hide the suffix.
                ssid = ssid.replace("\"", "");
            }

            if(ssid != null && ssid.length() > 3){

                String endwith = ssid.substring(ssid.length() - 3);
                if(endwith.equalsIgnoreCase("-CA") || endwith.equalsIgnoreCase("_CA")){
                    connectFlag = true;
                }
            }
        }

        return connectFlag;
    }
    /**
     * Returns the BSSID of the current Wi-Fi connection, or "0" when Wi-Fi is disabled or no BSSID
     * is reported, so callers never get null.
     */
    public static String getWifiBssid(Context context){
        String bssid = "";
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if((wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED)){
            bssid = wifiManager.getConnectionInfo().getBSSID();
        }else
            bssid = "0";
        if(bssid == null){
            bssid = "0";
        }
        return bssid;
    }

    /**
     * Like isCampusWifi, this strips quotes from the SSID before the suffix test; other networks
     * give "".
     */
    public static String getCampusWifiIp(Context context){
        // Unlike isCampusWifi, an SSID of exactly three characters such as "_CA" also qualifies
        // here.
        String localIp = "";

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if((wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED)){

            String ssid = wifiManager.getConnectionInfo().getSSID();
            if(ssid != null && ssid.contains("\"")){
                ssid = ssid.replace("\"", "");
            }
            if(ssid != null && ssid.length() >= 3){
                // getIpAddress keeps the first octet in the lowest byte, so the bytes are reversed
                // before intToIp, which reads the first octet from the top byte.
                if((ssid.substring(ssid.length() - 3).equalsIgnoreCase("-CA")) || (ssid.substring(ssid.length() - 3).equalsIgnoreCase("_CA")))
                    localIp = intToIp(Integer.reverseBytes(wifiManager.getConnectionInfo().getIpAddress()));
            }
        }
        return localIp;
    }
    public static int ipToInt(String ip) {
        String[] ss = ip.split("\\.");

        return (Integer.parseInt(ss[0]) << 24) + (Integer.parseInt(ss[1]) << 16) + (Integer.parseInt(ss[2]) << 8) + ( Integer.parseInt(ss[3]));
    }

    public static String intToIp(int ip) {
        return  ((ip>>24) & 0xff) + "." +((ip>>16) & 0xff)+ "." + ((ip>>8) & 0xff) + "." + (ip & 0xff);
    }

    /**
     * Returns the text after the last "/", for example "c.png" for "a/b/c.png". With no "/",
     * lastIndexOf gives -1 and the whole string comes back; null or empty input gives "".
     */
    public static String getFileName(String url) {
        String name = "";
        if (url != null && url.length() != 0) {
            int startIndex = url.lastIndexOf("/");
            name = url.substring(startIndex + 1);
        }
        return name;
    }

    /**
     * Empties a directory recursively: each subdirectory is emptied first, because File.delete
     * only removes empty directories, and then deleted. The directory passed in is not deleted;
     * its name is only printed.
     */
    public static void deleteDirectory(File file) {
        if (!file.exists()) {
            return;
        } else {
            File files[] = file.listFiles();
            if (files != null) {
                for (File file1 : files) {
                    if (file1.isDirectory()) {
                        deleteDirectory(file1);
                        file1.delete();
                        // The message is printed whatever delete returned, so it does not confirm
                        // that anything was removed.
                        System.out.println("成功删除了 ，名字为： "
                                + file1.getName());
                        continue;
                    } else if (file1.isFile()) {
                        file1.delete();
                        System.out.println("成功删除了 ，名字为： "
                                + file1.getName());
                        continue;
                    }
                }
            }

            System.out.println("成功删除了 ，名字为： " + file.getName());
        }

    }

    /**
     * Fetches the URL and decodes the response body into a bitmap, returning null on any exception
     * or when the body is not a decodable image. This is blocking network I/O, so it must not run
     * on the main thread.
     */
    public static Bitmap downloadBitmap(String url) {

        HttpURLConnection urlConn = null;

        Bitmap bitmap = null;
        try {
            urlConn = (HttpURLConnection) new URL(url).openConnection();

            // Only the connect step is limited, to 6 seconds; reading the body has no timeout set.
            urlConn.setConnectTimeout(6000);
            urlConn.setDoInput(true);
            urlConn.setUseCaches(false);

            InputStream is = urlConn.getInputStream();

            bitmap = BitmapFactory.decodeStream(is);

            is.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }


    /**
     * Returns this app's versionCode through DHotelApplication's package helper, or -1 if the
     * lookup fails.
     */
    public static int getVersionCode() {
        int version = -1;
        try {
            String packageName = DHotelApplication.getInstance().getApplicationInfo().packageName;
            version = DHotelApplication.getPackageHelper().getPackageInfo(packageName,
                    0).versionCode;
        }
        catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Same lookup for versionName; "v.1.1.1" is returned only when the package lookup throws.
     */
    public static String getVersionName() {
        String versionName = "v.1.1.1";
        try {
            String packageName = DHotelApplication.getInstance().getApplicationInfo().packageName;
            versionName = DHotelApplication.getPackageHelper().getPackageInfo(packageName,
                    0).versionName;
        }
        catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    // Places a call through the hidden ITelephony interface, looked up by reflection.
    public static void dialSilently(String sNumber, Activity mContext) {
        // If getITelephony cannot be found or made accessible, the method returns without dialing.
        // Later reflection failures are printed, and the caller gets no signal that no call was
        // placed.
        Method getITelephony = null;
        try {
            getITelephony = TelephonyManager.class
                    .getDeclaredMethod("getITelephony", (Class[]) null);
            getITelephony.setAccessible(true);
        }
        catch (SecurityException e) {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (getITelephony == null) {
            return;
        }
        try {
            Object telephony = getITelephony.invoke(
                    (TelephonyManager) mContext
                    .getSystemService(Context.TELEPHONY_SERVICE), (Object[]) null);
            // call(String) is looked up on the runtime class of the returned telephony object and
            // invoked with the number as given, without a tel: prefix.
            telephony.getClass().getDeclaredMethod("call", String.class).invoke(telephony, sNumber);
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        catch (SecurityException e) {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a dialog from layout_alertdialog. A null title or null button text hides that view,
     * and an imgint of -1 hides the icon; otherwise imgint must be a drawable resource id.
     */
    public static AlertDialog createAlertDialog(Context context, CharSequence title, CharSequence message,
            CharSequence messagePositive, CharSequence messageNegative, View.OnClickListener positiveBt,
            View.OnClickListener negativeBt, int imgint) {
        AlertDialog aldialog = new AlertDialog.Builder(context).create();
        // show comes before setContentView so that the dialog's own content is already installed;
        // a custom layout set before show would be replaced when the dialog creates its content.
        aldialog.show();
        aldialog.setContentView(R.layout.layout_alertdialog);

        ImageView img = (ImageView)aldialog.findViewById(R.id.imgicon);

        TextView tilteview = (TextView)aldialog.findViewById(R.id.dialogLoginTitleTextView);

        TextView messageview = (TextView)aldialog.findViewById(R.id.exitDlauncher);
        // The message is written to both exitDlauncher and the left-aligned text view further
        // down.
        messageview.setText(message);

        TextView textview = (TextView)aldialog.findViewById(R.id.text);

        ImageView img2 = (ImageView)aldialog.findViewById(R.id.image2);

        Button btnYes = (Button)aldialog.findViewById(R.id.button_yes);

        Button btnNo = (Button)aldialog.findViewById(R.id.button_no);

        if(imgint != -1){
            img.setVisibility(View.VISIBLE);
            img.setImageResource(imgint);
        }else
            img.setVisibility(View.GONE);

        if(title != null){
            tilteview.setVisibility(View.VISIBLE);
            tilteview.setText(title);
        }else
            tilteview.setVisibility(View.GONE);

        if(messagePositive != null){
            btnYes.setVisibility(View.VISIBLE);
            btnYes.setText(messagePositive);
        }else
            btnYes.setVisibility(View.GONE);

        if(messageNegative != null){
            btnNo.setVisibility(View.VISIBLE);
            btnNo.setText(messageNegative);
        }else
            btnNo.setVisibility(View.GONE);

        img2.setVisibility(View.VISIBLE);
        textview.setText(message);
        textview.setGravity(Gravity.LEFT);
        // Listeners are attached even to hidden buttons; a null listener just leaves that button
        // without a click handler.
        btnYes.setOnClickListener(positiveBt);
        btnNo.setOnClickListener(negativeBt);
        return aldialog;
    }

    /**
     * Returns parm1 unless check selects a page whose required value is present: 1 and 2 need a
     * saved "hostpodid" that is neither empty nor "0" and use parm2 as the menu id, 3 and 4 use
     * shopid, and 5 needs shopid neither empty nor "0". When a required value is missing, a
     * message is logged and parm1 is returned.
     */
    public static String buildH5Url(Activity activity,int check, String shopid, String parm1,String parm2) {
        String url = parm1;
        // Refreshes the shared macAddress before any branch puts it into a URL.
        refreshMacAddress(activity);
        switch (check) {
        case 0:
            break;
        case 1:
            String hostid = PrefsUtil.getString("hostpodid", "0");
            if (hostid != null && !hostid.equals("") && !hostid.equals("0")) {
            	
                url = ApiConstants.authBaseUrl + "/w/api/wap/youhuihuodong.php?gw_address=192.168.199.1&gw_port=2060&gw_id=" + hostid + "&mac=" + macAddress + "&" + "url=http%3A%2F%2F74.125.136.113%2F&menuid=" + parm2 + "&client=android";
            }
            else {
                Logger.logTestInfo(logTag, "未拿到热点id");
            }
            break;
        case 2:
            hostid = PrefsUtil.getString("hostpodid", "0");
            if (hostid != null && !hostid.equals("") && !hostid.equals("0")) {
            	
                url = ApiConstants.authBaseUrl + "/w/api/wap/tuijiancaipin.php?gw_address=192.168.199.1&gw_port=2060&gw_id=" + hostid
                        + "&mac=" + macAddress + "&" + "url=http%3A%2F%2F74.125.136.113%2F&menuid=" + parm2 + "&client=android";
            }
            else {
                Logger.logTestInfo(logTag, "未拿到热点id");
            }
            break;
    case 3:
        
        // When macAddress is empty, it is refreshed again before building; both branches use the
        // same template.
        if(!macAddress.equals(""))
        {
        	url = ApiConstants.authBaseUrl + "/w/api/wap/coupon/list.php?gw_address=192.168.199.1&gw_port=2060&gw_id=3854&mac="+ macAddress+
            		"&url=http%3A%2F%2F74.125.136.113%2F&router_mac=D4EE0704707A&shopid="+shopid+"&client=android";
        	
        }
        else
        {
        	refreshMacAddress(activity);
        	url = ApiConstants.authBaseUrl + "/w/api/wap/coupon/list.php?gw_address=192.168.199.1&gw_port=2060&gw_id=3854&mac="+ macAddress +
            		"&url=http%3A%2F%2F74.125.136.113%2F&router_mac=D4EE0704707A&shopid="+shopid+"&client=android";
        }
    	
        break;
    case 4:
    	if(!macAddress.equals(""))
        {
        	url = ApiConstants.authBaseUrl + "/w/api/ggk/ggk.php?gw_address=192.168.199.1&gw_port=2060&gw_id=3854&mac="+macAddress+
            		"&url=http%3A%2F%2F74.125.136.113%2F&router_mac=D4EE0704707A&shopid="+shopid+"&client=android";
        }
        else
        {
        	refreshMacAddress(activity);
        	url = ApiConstants.authBaseUrl + "/w/api/ggk/ggk.php?gw_address=192.168.199.1&gw_port=2060&gw_id=3854&mac="+macAddress+
            		"&url=http%3A%2F%2F74.125.136.113%2F&router_mac=D4EE0704707A&shopid="+shopid+"&client=android";
        
        }
    	break;
    case 5:
    	if(shopid!= null && !shopid.equals("") && !shopid.equals("0"))
    	{
    		// This variant sends an empty gw_id and omits the gateway and router parameters.
    		url = ApiConstants.authBaseUrl +  "/w/api/wap/wx/wx.php?gw_id=&mac="+macAddress+
            		"&shopid="+shopid+"&client=android";
		
    	}
    	else
    	{
    		Logger.logTestInfo(logTag, "未拿到热点id");
    		
    	}
    	break;
    default:
    	break;
    }
        Logger.logTestInfo(logTag, url);
        return url;
    }
    
    /**
     * Overwrites the shared macAddress with the current Wi-Fi MAC and returns it; buildH5Url
     * relies on this side effect.
     */
    public static String refreshMacAddress(Activity activity)
    {
    	WifiManager manager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = manager.getConnectionInfo();
			macAddress = info.getMacAddress();
			
			return macAddress;
    }
    
    /**
     * Like getFileName, but the URL must contain a "/" (otherwise "") and the result is trimmed
     * and lower-cased: "img/Photo.PNG " gives "photo.png".
     */
    public static String getLowerFileName(String url) {
        String name = "";
        if (url != null && url.indexOf("/") != -1) {
            int startIndex = url.lastIndexOf("/");
            name = url.substring(startIndex + 1).trim().toLowerCase();
        }
        return name;
    }

    /**
     * Returns the lower-cased name between the last "/" and the last ".", so "img/Photo.PNG" gives
     * "photo". The last "." must come after the last "/", or substring throws
     * StringIndexOutOfBoundsException.
     */
    public static String getLowerFileStem(String url) {
        String name = "";
        if (url != null && url.indexOf("/") != -1) {
            int startIndex = url.lastIndexOf("/");
            int endIndex = url.lastIndexOf(".");
            name = url.substring(startIndex + 1, endIndex).trim().toLowerCase();
        }
        return name;
    }

    /**
     * Scans providers of every installed package, in the order the package manager lists them, and
     * returns the authority of the first one whose read or write permission equals permission. A
     * null permission or no match gives null.
     */
    public static String findProviderAuthority(Context context, String permission) {

        if (permission == null)
            return null;

        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_PROVIDERS);

        if (packages != null) {
            for (PackageInfo p : packages) {
                ProviderInfo[] providers = p.providers;
                if (providers != null) {
                    for (ProviderInfo pr : providers) {

                        // The read permission is checked before the write permission for each
                        // provider, so a provider matching either one is returned at once.
                        if (permission.equals(pr.readPermission)){

                            Logger.logTestInfo(logTag, pr.authority);
                            return pr.authority;
                        }

                        if (permission.equals(pr.writePermission)){

                            Logger.logTestInfo(logTag, pr.authority);
                            return pr.authority;
                        }
                    }
                }
            }
        }

        return null;
    }
    /**
     * If the package is not found, the package name itself is returned.
     */
    public static String getAppLabel(Context ctx, String pkg) {
        // Otherwise the installed label is returned, cast from the package manager's CharSequence.
        PackageManager pm = null;
        ApplicationInfo ai = null;

        try {
            pm = ctx.getPackageManager();
            ai = pm.getApplicationInfo(pkg, 0);
        } catch (NameNotFoundException e) {
            return pkg;
        }

        return (String) pm.getApplicationLabel(ai);
    }

    public static String formatPrice(double amount) {

        // Always two decimal places with at least one integer digit: 3.456 gives "3.46" and 0.5
        // gives "0.50". The separators follow the default locale.
        return new DecimalFormat("#0.00").format(amount).toString();
    }
    /**
     * Reports the shop visit first, then starts a direct ACTION_CALL, which needs the CALL_PHONE
     * permission; the report is sent even if the call activity fails to start.
     */
    public static void dialShop(Context context,String phone,String shopId){
        reportShopVisit(shopId);
        Intent intent=new Intent();
        intent.setData(Uri.parse("tel:"+phone));
        intent.setAction(Intent.ACTION_CALL);
        context.startActivity(intent);
    }

    /**
     * Same direct call as dialShop without the statistics report.
     */
    public static void dialPhone(Context context, String phone){
        Intent intent=new Intent();
        intent.setData(Uri.parse("tel:"+phone));
        intent.setAction(Intent.ACTION_CALL);
        context.startActivity(intent);
    }
    /**
     * index picks the shared link: 1 is a group-buy page, 2 a product page, and 3 and 4 are app
     * pages built from the AGENTID metadata value (102 if absent). Any other index shares an empty
     * target URL.
     */
    public static void shareLink(int index,String GoodId, Activity context,String title,String contennt,String imageUrl) {


        String targetUrl = "";
        if(index==1)
        {
            targetUrl = ApiConstants.shortBaseUrl+"order/groupbuy_details.html?buyid=" + GoodId;

        }
        else if(index==2)
        {
            targetUrl = ApiConstants.shortBaseUrl+"shop/product_details.html?id=" + GoodId;

        }
        else if(index==3)
        {
            targetUrl = ApiConstants.shortBaseUrl + "app/" +DHotelApplication.getAppInfo().metaData.
                    getInt("AGENTID",102) + "/0/0/0";
        }
        else if(index==4)
        {
            targetUrl = ApiConstants.yunBaseUrl + "/app/" +DHotelApplication.getAppInfo().metaData.
                    getInt("AGENTID",102) + "/0/0/0";
        }
        // Handlers must be registered before the share service is fetched and opened, or the
        // Weixin platforms are not available in the panel.
        setupWeixinShare(context);
        AppUtils.shareService = UMServiceFactory.getUMSocialService(
                "com.umeng.share");
        // Weixin chat and Moments each get their own content object with the same text, title,
        // link and image.
        WeiXinShareContent weixinShareContent = new WeiXinShareContent();
        weixinShareContent.setShareContent(contennt);
        weixinShareContent.setTitle(title);
        weixinShareContent.setTargetUrl(targetUrl);
        weixinShareContent.setShareMedia(new UMImage(context, imageUrl));
        shareService.setShareMedia(weixinShareContent);
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(contennt);
        circleMedia.setTitle(title);
        circleMedia.setShareMedia(new UMImage(context, imageUrl));
        circleMedia.setTargetUrl(targetUrl);
        shareService.setShareMedia(circleMedia);

        // Removes the other platforms so the share panel lists only the remaining entries.
        shareService.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,SHARE_MEDIA.SINA,
                  SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.TENCENT);
        shareService.openShare(context, false);

    }

    /**
     * Builds a title and text from string resources and picks a link by index: 4 to 7 are project
     * pages and add a service suffix to the title, and 8 to 10 are worker pages that replace the
     * text with the sharecontentengineer template. 100 wraps the default text in the comment
     * template, and any other index keeps the default text with an empty link.
     */
    public static void shareContent(int index,String GoodId, Activity activity,String title,
                                    String contennt,String imageUrl) {

        DHotelApplication app = (DHotelApplication)activity.getApplicationContext();
        StringBuffer titleSb = new StringBuffer();
        titleSb.append(activity.getResources().getString(R.string.app_name));
        // Default text fills the sharecontentproject template with the app name, title and
        // contennt; some cases below replace it.
        String shareContent =  String.format(activity.getResources().getString(R.string.sharecontentproject),activity.getResources().getString(R.string.app_name),title,contennt);
        String targetUrl = "";
        switch(index){
            case 4:
                targetUrl = ApiConstants.shortBaseUrl + "personaltailor/nailart/opus_detail.html?projectId=" + GoodId;
                titleSb.append("，约美甲");
                break;
            case 5:
                targetUrl = ApiConstants.shortBaseUrl+"personaltailor/projectInfo.html?projectId=" + GoodId;
                titleSb.append("，约推拿");
                break;
            case 6:
                targetUrl = ApiConstants.shortBaseUrl+"personaltailor/photography/weddingDetails.html?projectId=" + GoodId;
                titleSb.append("，约摄影");
                break;
            case 7:
                targetUrl = ApiConstants.shortBaseUrl+"personaltailor/washcar/saleInfo.html?id=" + GoodId;
                titleSb.append("，约洗车");
                break;
            case 8:
                targetUrl=ApiConstants.shortBaseUrl+"personaltailor/nailart/nailartist_page.html?artificerId=" + GoodId;
                shareContent =  String.format(activity.getResources().getString(R.string.sharecontentengineer),activity.getResources().getString(R.string.app_name)+"美甲师",title);
                break;
            case 9:
                targetUrl=ApiConstants.shortBaseUrl+"personaltailor/photography/photographDetails.html?sortType=0&artificerId=" + GoodId;
                shareContent =  String.format(activity.getResources().getString(R.string.sharecontentengineer),activity.getResources().getString(R.string.app_name)+"摄影师",title);
                break;
            case 10:
                targetUrl=ApiConstants.shortBaseUrl+
                        "personaltailor/massageDetail.html?custId="+GoodId+"&agentId="+app.getSortMode()+"&industryId="+app.getOrderStatus();
                shareContent =  String.format(activity.getResources().getString(R.string.sharecontentengineer),activity.getResources().getString(R.string.app_name)+"推拿师",title);
                break;
            case 100:
                shareContent =  String.format(activity.getResources().getString(R.string.sharecontentcpmment),activity.getResources().getString(R.string.app_name),title,shareContent);
                break;
        }
        Logger.logTestInfo("分享", targetUrl);
        // The built title, for example the app name plus "，约推拿" for index 5, is inserted into the
        // sharetitle template.
        String shareTitle =  String.format(activity.getResources().getString(R.string.sharetitle), titleSb);

        setupWeixinShare(activity);
        AppUtils.shareService = UMServiceFactory
                .getUMSocialService("com.umeng.share");



        WeiXinShareContent weixinShareContent = new WeiXinShareContent();
        weixinShareContent.setShareContent(shareContent);
        weixinShareContent.setTitle(shareTitle);
        weixinShareContent.setTargetUrl(targetUrl);
        weixinShareContent.setShareMedia(new UMImage(activity, imageUrl));
        shareService.setShareMedia(weixinShareContent);

        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(shareContent);
        // The Moments entry uses the share text, not shareTitle, as its title.
        circleMedia.setTitle(shareContent);
        circleMedia.setShareMedia(new UMImage(activity, imageUrl));
        circleMedia.setTargetUrl(targetUrl);
        shareService.setShareMedia(circleMedia);

        shareService.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN,SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,SHARE_MEDIA.TENCENT);
        shareService.openShare(activity, false);

    }


    /**
     * Returns true as soon as any cart item has isdelivery "1"; an empty cart gives false. A null
     * isdelivery value throws NullPointerException.
     */
    public static Boolean hasDeliveryItem(){

        for(int i = 0;i < DHotelApplication.shopCards.size(); i++){
            if(DHotelApplication.shopCards.get(i).getIsdelivery().equals("1")){
                return true;
            }
        }
        return false;
    }

    /**
     * Sums the item quantities as integers; a non-numeric quantity throws NumberFormatException,
     * and an empty cart gives 0.
     */
    public static int getTotalNumber() {
        int allNumber = 0;
        for (int i = 0; i < DHotelApplication.shopCards.size(); i++) {
            allNumber+=Integer.parseInt(DHotelApplication.shopCards.get(i).getNumber());
        }
        return allNumber;
    }

    /**
     * Returns the largest express fee in the cart, starting from 0, so an empty cart or
     * all-negative fees give 0; each fee string is parsed twice when it wins.
     */
    public static double getMaxExpressFee() {
        double maxFee = 0;
        for (int i = 0; i < DHotelApplication.shopCards.size(); i++) {
            if(maxFee<Double.parseDouble(DHotelApplication.shopCards.get(i).getExpressfee())){
                maxFee=Double.parseDouble(DHotelApplication.shopCards.get(i).getExpressfee());
            }
        }
        return  maxFee;
    }
    /**
     * Sums quantity times unit price over the cart, then rounds through formatPrice and parses
     * back: (2 x 9.99) + (1 x 5.5) = 25.48, which formats as "25.48" and returns 25.48.
     */
    public static double getTotalPrice(){
        Double totalprice = 0.0d;
        for(int i = 0;i < DHotelApplication.shopCards.size(); i++){

            Double tNumber = Double.valueOf(DHotelApplication.shopCards.get(i).getNumber());

            Double tPrice = Double.valueOf(DHotelApplication.shopCards.get(i).getShopPrice());

            Double priceTotal = tNumber * tPrice;

            totalprice += priceTotal;
        }

        return Double.parseDouble(formatPrice(totalprice));
    }

    /**
     * Writes the string in the default charset to a fixed path under "/sdcard/", replacing any
     * existing file. Errors are printed, and the stream is left open if write fails.
     */
    public static void writeSdcardFile(String fileName, String write_str){
        try{
            FileOutputStream fout = new FileOutputStream("/sdcard/" + fileName);
            byte[] bytes = write_str.getBytes();
            fout.write(bytes);
            fout.close();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Routes a banner tap. Internal banners (isouter "0") open a screen chosen by menutype 1 to 6,
     * and other menutypes do nothing. Other banners open the in-app web view for menutype "2" and
     * an external ACTION_VIEW for everything else. isouter and menutype must be non-null.
     */
    public static void handleBannerClick(Context activity, Banner banner) {

        if (banner != null) {
            if (banner.getIsouter().equals("0")) {
                if (banner.getMenutype().equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("shopid", ""+banner.getContentid());
                    intent.setClass(activity, ShopsActivity.class);
                    activity.startActivity(intent);
                }
                else if (banner.getMenutype().equals("2")) {
                    Intent intent = new Intent();
                    intent.putExtra("shoppic", banner.getAndroidpic());
                    intent.putExtra("shoptypeid", banner.getContentid());
                    intent.putExtra("secondsortid", banner.getContenttitle());
                    intent.setClass(activity, LianjieShopListActivity.class);
                    activity.startActivity(intent);
                }
                else if (banner.getMenutype().equals("3")) {
                    Intent intent = new Intent();
                    // For group-buy banners the shop id travels in contenttitle and the buy id in
                    // contentid; product banners (menutype "5") use the same pairing.
                    intent.putExtra("shopid", ""+banner.getContenttitle());
                    intent.putExtra("buyId", banner.getContentid());
                    intent.setClass(activity, GroupBuyDetailActivity.class);
                    activity.startActivity(intent);
                }
                else if (banner.getMenutype().equals("4")) {
                    Intent intent = new Intent();
                    // Group-list screens get "-1" as the shop id rather than a real one.
                    intent.putExtra("shopid", "-1");
                    intent.putExtra("shoppic", banner.getAndroidpic());
                    intent.putExtra("shoptypeid", banner.getContentid());
                    intent.putExtra("secondsortid", banner.getContenttitle());
                    intent.setClass(activity, LianjieGroupListActivity.class);
                    activity.startActivity(intent);
                }
                else if (banner.getMenutype().equals("5")) {
                    Intent intent = new Intent(activity,NewShopDetailAcitivity.class);
                    intent.putExtra("productid", banner.getContentid());
                    intent.putExtra("shopid",banner.getContenttitle());
                    activity.startActivity(intent);
                }
                else if (banner.getMenutype().equals("6")) {
                    Intent intent = new Intent();
                    intent.putExtra("shopid", ""+banner.getContentid());
                    intent.setClass(activity, LianjieShopListActivity.class);
                    activity.startActivity(intent);
                }
            } else {
                if (banner.getMenutype().equals("2")) {
                    Intent intent = new Intent();
                    intent.putExtra("url", ""+banner.getHrefurl());
                    intent.putExtra("titlename", ""+banner.getApptitle());
                    intent.setClass(activity, LoadHtml5Activity.class);
                    activity.startActivity(intent);
                }
                else {
                    // Uri.parse does not check the URL, so a malformed href only fails when no
                    // activity can handle it.
                    Uri uri = Uri.parse(banner.getHrefurl());
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            }
        }
    }

    /**
     * Same routing for main-screen banners, keyed on type and typevalue and using the category and
     * shop id fields. Type "0" picks the target screen from typevalue, and type "1" opens the web
     * view with the href and the title passed under the key "title".
     */
    public static void handleMainBannerClick(Context activity, MainBanner banner) {

        if (banner != null && banner.getType() != null) {

            if (banner.getType().equals("0")) {
                Intent intent = new Intent();
                if (banner.getTypevalue().equals("1")) {
                    intent.setClass(activity, ShopsActivity.class);
                    intent.putExtra("shopid", banner.getCategory1id());

                }else if (banner.getTypevalue().equals("2")) {
                    intent.putExtra("shoppic", banner.getShowpic());
                    intent.putExtra("shoptypeid", banner.getCategory1id());
                    intent.putExtra("secondsortid", banner.getCategory2id());
                    intent.putExtra("shopid", banner.getShopid());
                    intent.setClass(activity, LianjieShopListActivity.class);

                }else if (banner.getTypevalue().equals("3")) {
                    intent.putExtra("shopid",banner.getShopid());
                    intent.putExtra("buyId", banner.getCategory1id());
                    intent.setClass(activity, GroupBuyDetailActivity.class);

                }else if (banner.getTypevalue().equals("4")) {
                    intent.putExtra("shoppic", banner.getShowpic() );
                    intent.putExtra("shopid", "-1");
                    intent.putExtra("shoptypeid", banner.getCategory1id());
                    intent.putExtra("secondsortid", banner.getCategory2id());
                    intent.setClass(activity, LianjieGroupListActivity.class);

                }else if (banner.getTypevalue().equals("5")) {
                    intent.setClass(activity,NewShopDetailAcitivity.class);
                    intent.putExtra("productid",banner.getCategory1id());
                    intent.putExtra("shopid",banner.getShopid());

                }else if (banner.getTypevalue().equals("6")) {
                    intent.putExtra("shopid", banner.getCategory1id() );
                    intent.setClass(activity, ShopsListActivity.class);

                }
                // The intent is started after the typevalue chain; the chosen branch has set both
                // its target class and its extras.
                activity.startActivity(intent);

            }else if (banner.getType().equals("1")) {
                Intent intent = new Intent();
                intent.putExtra("url", banner.getHrefurl() );
                intent.putExtra("title", banner.getTitle() );
                intent.setClass(activity, LoadHtml5Activity.class);
                activity.startActivity(intent);

            }
        }
    }
    /**
     * Registers two Weixin handlers under the app id saved as "weixinid": one for chat and one
     * marked for Moments.
     */
    private static void setupWeixinShare(Activity context) {

        UMWXHandler wxHandler = new UMWXHandler(context,
                PrefsUtil.getString("weixinid", ""));
        wxHandler.addToSocialSDK();
        UMWXHandler wxCircleHandler = new UMWXHandler(context,
                PrefsUtil.getString("weixinid", ""));
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
    }

    /**
     * Posts one click statistic for event id to the click endpoint, together with the tenant from
     * the AGENTID metadata (0 if absent), the fixed industry "o2o" and saved client, device and
     * user values; StatisticsLogCallback receives the response with the event id.
     */
    public static void reportEvent(Context context,String id,String pid,String connretente){
        RequestParams rp = new RequestParams();
        rp.put("tenantid",DHotelApplication.getAppInfo().metaData.getInt("AGENTID",0)+"");
        rp.put("industry","o2o");
        rp.put("eventid",id);
        rp.put("pid",pid);
        rp.put("clientid", PrefsUtil.getString("clientid",""));
        rp.put("imei", PrefsUtil.getString("imei",""));
        rp.put("memo",connretente);
        rp.put("username", PrefsUtil.getString("username",""));
        rp.put("userid", PrefsUtil.getString("userid",""));
        rp.put("shopid", PrefsUtil.getString("userid",""));
        Logger.logTestInfo(logTag, "请求参数:" + rp);
        RestClient.postRaw(ApiConstants.clickUrl, rp, new StatisticsLogCallback(id));
    }


    /**
     * Posts just the shop id to the same click endpoint; dialShop calls this before dialing.
     */
    static void reportShopVisit(String shopId) {
        RequestParams rp = new RequestParams();
        rp.put("shopid",shopId);
        Logger.logTestInfo(logTag, "请求参数:" + rp);
        RestClient.postRaw(ApiConstants.clickUrl, rp, new StatisticsLogCallbackAlt(shopId));
    }
    public static int getScreenWidth(Activity mcontext) {
        WindowManager manager = mcontext.getWindowManager();
        Display display = manager.getDefaultDisplay();
        // Returns the default display's width in pixels through the older Display.getWidth call.
        return display.getWidth();
    }


    /**
     * Builds and shows a dialog from layout_dialog, sized to three quarters of the screen width.
     * title, message and both button texts must be non-null because their lengths are read.
     */
    public static Dialog createCustomDialog(Activity mcontext, String title, String message, String negativebutton, String positivebutton, View.OnClickListener NegativeBt, View.OnClickListener PositiveBt){
        final Dialog dialog = new Dialog(mcontext, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(mcontext);
        View view = inflater.inflate(R.layout.layout_dialog, null);
        dialog.setContentView(view);
        // The width is applied after show; a 1080 px screen gives a 810 px wide dialog with height
        // wrapping its content.
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getScreenWidth(mcontext) * 3 / 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        TextView titleView = (TextView) view.findViewById(R.id.title);
        TextView messageView = (TextView) view.findViewById(R.id.info);
        Button positiveButton = (Button) view.findViewById(R.id.yes);
        Button negativeButton = (Button) view.findViewById(R.id.no);
        TextView line = (TextView) view.findViewById(R.id.line);

        // Title and message views are only made visible when their text is non-empty.
        if(title.length() > 0){
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        if(message.length() > 0){
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        // An empty button text hides that button and the divider line between the buttons; if
        // either button is hidden, the line is hidden.
        if(negativebutton.length() <=0){
            negativeButton.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if(positivebutton.length() <=0){
            positiveButton.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        negativeButton.setText(negativebutton);
        positiveButton.setText(positivebutton);
        negativeButton.setOnClickListener(NegativeBt);
        positiveButton.setOnClickListener(PositiveBt);
        return dialog;
    }

    public static void hideKeyboard(Activity act){
        // peekDecorView returns null when the window has no decor yet, in which case there is no
        // window token and nothing is done.
        View viewg = act.getWindow().peekDecorView();
        if (viewg != null) {
            InputMethodManager inputmanger = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(viewg.getWindowToken(), 0);
        }
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // Only the active network counts: when both Wi-Fi and mobile are up, the result depends on
        // which one the system reports as active.
        if(networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
            return true;
        }
        return false;
    }
    /**
     * Saves the download under the advertising directory, named by the URL's last path segment,
     * and skips the request if that file already exists. Two URLs ending in the same name
     * therefore share one file.
     */
    public static void downloadFile(String downloadURL){
        File file=new File(AppConstants.AD_DIR+ "/" + getFileName(downloadURL));
        if(file.exists()){
            Logger.logTestInfo(logTag, "已存在" + getFileName(downloadURL));;
        }else{
            FinalHttp fh=new FinalHttp();
            // The download runs asynchronously; DownloadCallback receives the result with the
            // original URL.
            fh.download(downloadURL, AppConstants.AD_DIR+ "/" + getFileName(downloadURL),
                    new DownloadCallback(downloadURL));
        }
    }

    public static String cleanText(String text) throws   PatternSyntaxException{

        String regEx = "";
        String regEx1 = "！";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(text);
        String returnstr = m.replaceAll("]");
        // Turns full-width exclamation marks into ASCII "!".
        returnstr = returnstr.replaceAll(regEx1, "!");
        // Then strips the 『 and 』 brackets and trims leading and trailing whitespace.
        Pattern p2= Pattern.compile("[『』]");

        Matcher m2 = p2.matcher(returnstr);
        return m2.replaceAll("").trim();
    }

    // Converts full-width characters (including the ideographic space) to their half-width forms.
    public static String toHalfWidth(String Sbc) {
        // Rewrites the characters in place. Anything outside the two handled ranges is copied
        // unchanged, so other characters and ASCII pass through as they are.
        char[] c = Sbc.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288){
                // The ideographic space 12288 becomes the ASCII space 32.
                c[i] = (char) 32;
                continue;
            }
            // Characters 65281 to 65374 move down by 65248 into printable ASCII 33 to 126; for
            // example, full-width 'Ａ' (65313) becomes 'A' (65);
            if (c[i] > 65280 && c[i] < 65375){
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    public static String stripHtmlLinks(String html) {

        // Removes the opening and closing anchor tags but keeps the link text.
        html = html.replaceAll("<a href[^>]*>", "");
        html = html.replaceAll("</a>", "");
        // Only self-closing image tags ending in "/>" match; each becomes a space.
        html = html.replaceAll("<img[^>]*/>", " ");
        // Removes every space character from the result, including those just inserted for images.
        html = html.replace(" ","");
        return html;
    }

    // The area filter applies when the area comes from the saved choice, not from the AREAID metadata.
    public static boolean isAreaSelectable() {
        // True when the app has no AREAID metadata or when isCityChanged reports that the saved
        // city or area differs from the metadata.
        return DHotelApplication.hasNoAreaId() || isCityChanged();
    }

    public static boolean isCityChanged() {

        // True when the saved "cityid" differs from the CITYID metadata, or when AREAID is
        // non-zero and differs from the saved "areaid". Missing metadata reads as 0, so a missing
        // AREAID never triggers the second test.
        return !String.valueOf(DHotelApplication.getAppInfo().metaData.getInt("CITYID")).equals(PrefsUtil.getString("cityid", "")) ||
                (!String.valueOf(DHotelApplication.getAppInfo().metaData.getInt("AREAID")).equals("0") && !String.valueOf(DHotelApplication.getAppInfo().metaData.getInt("AREAID")).equals(PrefsUtil.getString("areaid", "")));

    }

    /**
     * Each city-name array entry has the form "key:value". An entry without ":" throws
     * ArrayIndexOutOfBoundsException, text after a second colon is dropped, and a repeated key
     * keeps its last value.
     */
    public static HashMap<String,String> loadCityNameMap(Context context) {
        HashMap<String, String> map = new HashMap<String, String>();

        for(String s : context.getResources().getStringArray(R.array.citynamelist)){
            map.put(s.split(":")[0],s.split(":")[1]);
        }

        Logger.logTestInfo(DHotelApplication.class.getSimpleName(), "初始化城市数据[" + map + "].");

        return map;
    }
    /**
     * Wraps text in a justified HTML page whose line height is fontsize px. A type above 0 also
     * sets the font size, so fontsize 16 gives 16 px text with 16 px lines.
     */
    public static String buildHtmlPage (int type, int fontsize,String text){
        String str="";
        if(type<=0){
            str = "<html> \n" +
                    "<head> \n" +
                    "<style type=\"text/css\"> \n" +
                    "body {text-align:justify;line-height: "+fontsize+"px}\n" +
                    "</style> \n" +
                    "</head> \n" +
                    "<body>" +EncodingUtils.getString(text.getBytes(), "UTF-8")+"</body> \n " +
                    "</html>";


        }else{
            str = "<html> \n" +
                    "<head> \n" +
                    "<style type=\"text/css\"> \n" +
                    "body {text-align:justify;font-size: "+fontsize+"px;line-height: "+fontsize+"px}\n" +
                    "</style> \n" +
                    "</head> \n" +
                    "<body>" +EncodingUtils.getString(text.getBytes(), "UTF-8")+"</body> \n " +
                    "</html>";


        }
        return str;

    }

    public static void fitListViewHeight(ListView listView) {
        // Delegates to ViewUtils, which sizes the list view.
        ViewUtils.fitListViewHeight(listView);
    }
    public static String twoDigits(int time) {

        // Pads by string length, so 5 gives "05" and 12 gives "12", while -5 already has two
        // characters and stays "-5".
        String result = String.valueOf(time).length() > 1 ? String
                .valueOf(time) : "0" + time;

        return result;

    }

    public static String formatTimestamp(int timestamp) {

        // The int is passed to Date as milliseconds since the epoch and formatted in the default
        // time zone.
        java.sql.Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = sdf.format(date);

        return dateString;
    }
    public static String formatTimeMillis(long timemillis) {

        // Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the default time zone.
        Date date = new Date(timemillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = sdf.format(date);
        return dateString;
    }
    public static void playShakeSound(Context context) {
        // Creates a player for the bundled shake_match sound and plays it once; the player is not
        // kept.
        MediaPlayer mediaPlayer = MediaPlayer.create(context,
                R.raw.shake_match);
        mediaPlayer.setLooping(false);
        mediaPlayer.start();
    }

    /**
     * Formats the current time with the given pattern, for example "HH:mm:ss" (timeFormat). An
     * invalid pattern throws inside the try, so the result is null.
     */
    public static String formatCurrentTime(String format) {
        String result = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            GregorianCalendar gcCalendar = new GregorianCalendar();
            result = sdf.format(gcCalendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();

        }

        return result;

    }

    /**
     * Keeps the first three and the characters from index 7 on, putting four asterisks between
     * them. "13812345678" gives "138****5678", and strings of seven or fewer characters come back
     * unchanged.
     */
    public static String maskPhone(String advMobile) {

        if ( advMobile.length() > 7 ){
            // advMobile.length() minus the length of substring(3) is always 3, so this is the
            // first three characters.
            String advMobileBegin = advMobile.substring(0, advMobile.length()-advMobile.substring(3).length());
            String advMobileEnd = advMobile.substring(7);
            return advMobileBegin+"****"+advMobileEnd;
        }

        return advMobile;
    }

    /**
     * Maps ApiConstants.apiType to a mode number: "INDEPENDENT" gives 1, and "CITY" or any other
     * value gives 0.
     */
    public static int getAppMode() {

        int model = 0;

        if ( !ApiConstants.apiType.equals("CITY") ){

            if ( ApiConstants.apiType.equals("INDEPENDENT") ){

                model = 1;
            }

        }

        return model;
    }

    /**
     * Returns the first open city whose name equals cityName or is contained in it, so a list
     * entry "AB" matches an input of "ABC". An empty list or no match gives null.
     */
    public static OpenCity findOpenCity(List<OpenCity> cities,String cityName) {

        if ( cities.size() > 0 ){
            for ( int i=0; i< cities.size(); i++ ){
                String city = cities.get(i).getCityName();
                if ( city.equals(cityName) || cityName.contains(city) ){

                    return cities.get(i);
                }
            }
        }

        return null;
    }

    /**
     * Opens url in the in-app web view under the extra keys "url" and "titlename", with a null
     * title turned into "". Blank URLs are ignored.
     */
    public static void openUrlWithTitle(String url,String title ,Context context ){

        if ( title == null ){

            title = "";
        }

        if ( StringUtils.isNotBlank(url) ){
            Intent intent=new Intent();

            if ( !url.startsWith("http") ){
                url = "http://" + url;
            }

            intent.putExtra("url",url);
            intent.putExtra("titlename",title);
            intent.setClass(context, LoadHtml5Activity.class);
            context.startActivity(intent);
        }
    }
    public static void openBrowser(String b,Context context){

        if ( !b.startsWith("http") ){
            b = "http://" + b;
        }
        context.startActivity(new Intent().setAction(Intent.ACTION_VIEW).setData(Uri.parse(b.trim())));
    }
}

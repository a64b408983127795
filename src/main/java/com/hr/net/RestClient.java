/*
 * Sends asynchronous requests through one shared loopj AsyncHttpClient and chooses the full URL
 * for a path. get and post pass the path through resolveUrl, which sends red-packet paths to
 * redPacketBaseUrl, listed activity paths to activityBaseUrl and everything else to apiBaseUrl.
 * postWithBaseUrl always uses apiBaseUrl. The Direct, Raw and WithParams variants take the path as
 * a complete URL. Timeouts, URL encoding and headers are set on the shared client itself, so each
 * call's settings stay in effect for every later request, including gets.
 */
package com.hr.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.RetainingAsyncHttpClient;
import com.hr.util.FileUtils;
import com.hr.util.Logger;

public class RestClient {
	private static String TAG = "MyRestClient";
	/**
	 * Captured once when this class loads. A later assignment to ApiConstants.apiBaseUrl does not
	 * change where default-routed requests go.
	 */
	private static final String baseUrl = ApiConstants.apiBaseUrl;
	/**
	 * A single instance serves every caller, so any change made through getClient affects all
	 * requests.
	 */
	private static AsyncHttpClient client = new RetainingAsyncHttpClient();
	
	static {
		// Runs once at class load, giving two retries. The per-call setTimeout below is a separate
		// setting applied on every request.
		client.setMaxRetriesAndTimeout(2, 5000);
	}

	public static void get(String path, RequestParams params,
			ResponseHandlerInterface responseHandler) {
		// Applies to the shared client, so this timeout also holds for any request made
		// afterwards.
		client.setTimeout(11000);
		client.get(resolveUrl(path), params, responseHandler);
	}
	
	public static void getDirect(String path, RequestParams params,
			ResponseHandlerInterface responseHandler) {
		client.setTimeout(11000);
		client.get(path, params, responseHandler);
	}

	public static void post(String path, RequestParams params,
			ResponseHandlerInterface responseHandler) {
		// Every post-style method calls params.toString() for logging, so params must not be null
		// here.
		Logger.logTestInfo(TAG, "post---" + resolveUrl(path) + "?"
				+ params.toString());
		client.setTimeout(11000);
		client.setURLEncodingEnabled(true);
		// The headers are set on the client rather than on this request. They stay for all later
		// requests, so a get made after any post also carries them.
		client.addHeader("client-type", ApiConstants.clientType);
		client.addHeader("cityportal-version", ApiConstants.cityPortalVersion);
		client.addHeader("api-type", ApiConstants.apiType);
		client.post(resolveUrl(path), params, responseHandler);
	}
	
	public static void postDirect(String path, RequestParams params,
			ResponseHandlerInterface responseHandler) {
		Logger.logTestInfo(TAG, "post---" + path + "?"
				+ params.toString());
		client.setTimeout(11000);
		client.setURLEncodingEnabled(true);
		client.addHeader("client-type", ApiConstants.clientType);
		client.addHeader("cityportal-version", ApiConstants.cityPortalVersion);
		client.addHeader("api-type", ApiConstants.apiType);
		client.post(path, params, responseHandler);
	}
	
	/**
	 * Skips resolveUrl, so even a red-packet or activity path is posted under apiBaseUrl. Its log
	 * line has no "?" between URL and parameters.
	 */
	public static void postWithBaseUrl(String path, RequestParams params,
			ResponseHandlerInterface responseHandler) {
		Logger.logTestInfo(TAG, "post---" + buildUrl(path) + params.toString());
		client.setTimeout(11000);
		client.setURLEncodingEnabled(true);
		client.addHeader("client-type", ApiConstants.clientType);
		client.addHeader("cityportal-version", ApiConstants.cityPortalVersion);
		client.addHeader("api-type", ApiConstants.apiType);
		client.post(buildUrl(path), params, responseHandler);
	}
	
	/**
	 * Behaves like postDirect; only the log text differs.
	 */
	public static void postRaw(String path, RequestParams params, ResponseHandlerInterface responseHandler) {
		Logger.logTestInfo(TAG, "post---" + path+ "?" + params.toString());
		client.setTimeout(11000);
		client.setURLEncodingEnabled(true);
		client.addHeader("client-type", ApiConstants.clientType);
		client.addHeader("cityportal-version", ApiConstants.cityPortalVersion);
		client.addHeader("api-type", ApiConstants.apiType);
		client.post(path, params, responseHandler);
	}
	
	/**
	 * Also posts to path unchanged, and logs only the parameters.
	 */
	public static void postWithParams(String path, RequestParams params, ResponseHandlerInterface responseHandler) {
		Logger.logTestInfo(TAG, "post--" + "参数：" + params.toString());
		client.setTimeout(11000);
		client.setURLEncodingEnabled(true);
		client.addHeader("client-type", ApiConstants.clientType);
		client.addHeader("cityportal-version", ApiConstants.cityPortalVersion);
		client.addHeader("api-type", ApiConstants.apiType);
		client.post(path, params, responseHandler);
	}

	// Red packet paths go to the red packet server, activity paths to the activity base, the rest to the api base
	private static String resolveUrl(String path) {
		// Compares with literal strings instead of the ApiConstants fields, so these literals must
		// stay equal to openPath, shakePath and the coupon and balance constants. For example,
		// "getUserBalance" yields redPacketBaseUrl + "getUserBalance".
		if(path.equals("open") || path.equals("shake") ||
		   path.equals("findUserCouponList") || path.equals("couponQuerySummary") ||
		   path.equals("getUserBalance") ||  path.equals("setUserBank") ||
		   path.equals("withdrawApply") || path.equals("findUserBalancePaymentsPage") ){
			return ApiConstants.redPacketBaseUrl+path;
		} else if(path.equals(ApiConstants.activityListPath) || path.equals(ApiConstants.activityCatListPath)
				|| path.equals(ApiConstants.myActivityListPath) || path.equals(ApiConstants.activityDetailPath)
				|| path.equals(ApiConstants.activityRegListPath) || path.equals(ApiConstants.activityReportDetailsPath)
				|| path.equals(ApiConstants.activityRegPath) || path.equals(ApiConstants.activityCommentListPath)
				|| path.equals(ApiConstants.activityCommentPath) || path.equals(ApiConstants.activityUpdatePath)
				|| path.equals(ApiConstants.activityCancelRegPath)) {
			// Only the eleven constants listed are routed here. Any other path, including
			// activityUpdateReportPath, falls through to baseUrl.
			return ApiConstants.activityBaseUrl + path;
		}
		// Default case, for example "personaltailor/orderPage" becomes baseUrl +
		// "personaltailor/orderPage".
		return baseUrl + path;
	}
	
	private static String buildUrl(String path){
		Logger.logTestInfo(TAG, "--url头" + baseUrl + path);
		return baseUrl + path;
	}
	
	/**
	 * Uses the same routing as get, then builds the full URL with the parameters as an encoded
	 * query string. It returns whatever FileUtils.downloadText yields for it. Unlike the other
	 * methods, the request does not go through the shared client.
	 */
	public static String signedRequest(String action, RequestParams params){
		String result = null;
		String url = resolveUrl(action);
		url = AsyncHttpClient.getUrlWithQueryString(true, url, params);
		Logger.logTestInfo(TAG, "--参数-" + params.toString());
		result = FileUtils.downloadText(url);
		return result;
	}
	
	/**
	 * Gives direct access to the shared instance; changes to it are seen by every static method
	 * here.
	 */
	public static AsyncHttpClient getClient() {
		return client;
	}
	
	
}

/*
 * Carries the result of one HttpClient2 request: decoded body text, its individual lines, status,
 * content type, charset used and the parts of the requested URL. Fields are package-private so
 * HttpClient2.readResponse can fill them directly, while other code reads them through getters
 * only.
 */
package com.hr.net;

import java.util.Vector;

public class HttpResponse2 {
	
	/**
	 * The URL string as sent, including any query appended for a GET.
	 */
	String url;
	int defaultPort;
	String file;
	String host;
	String path;
	/**
	 * Taken from URL.getPort, so it is -1 when the URL gives no explicit port; defaultPort then
	 * holds the protocol's port.
	 */
	int port;
	String protocol;
	String query;
	String ref;
	String userInfo;
	String encoding ;
	String body;
	String contentType;
	int responseCode;
	String responseMessage;
	String requestMethod;
	int connectTimeout;
	int readTimeout;
	/**
	 * Body lines without terminators; body holds the same lines, each followed by "\r\n".
	 */
	Vector<String> lines;
	
	public String getBody() {
		return body;
	}
	public String getContentType() {
		return contentType;
	}
	public int getResponseCode() {
		return responseCode;
	}
	public String getResponseMessage() {
		return responseMessage;
	}
	public Vector<String> getLines() {
		return lines;
	}
	public String getEncoding() {
		return encoding;
	}
	public String getRequestMethod() {
		return requestMethod;
	}
	public int getConnectTimeout() {
		return connectTimeout;
	}
	public int getReadTimeout() {
		return readTimeout;
	}
	public String getUrl() {
		return url;
	}
	public int getDefaultPort() {
		return defaultPort;
	}
	public String getFile() {
		return file;
	}
	public String getHost() {
		return host;
	}
	public String getPath() {
		return path;
	}
	public int getPort() {
		return port;
	}
	public String getProtocol() {
		return protocol;
	}
	public String getQuery() {
		return query;
	}
	public String getRef() {
		return ref;
	}
	public String getUserInfo() {
		return userInfo;
	}
	
	
	
}

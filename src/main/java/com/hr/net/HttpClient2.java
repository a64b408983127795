/*
 * Performs a single blocking HTTP GET or POST with java.net.HttpURLConnection and returns the
 * whole text body together with request and status details. Every public get or post overload
 * funnels into request. request attaches form data either as a URL query string (GET) or as a
 * URL-encoded request body (POST), then hands the open connection to readResponse. readResponse
 * reads the body line by line in the charset from the Content-Type header, falling back to the
 * instance's charset. It copies the URL parts and status into a new HttpResponse2 and always
 * disconnects the connection.
 */
package com.hr.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Vector;

public class HttpClient2 {

	/**
	 * Decoding charset used when the response's Content-Type names no usable charset. It starts as
	 * the JVM default and can be replaced through setCharset.
	 */
	private String charset = Charset.defaultCharset().name();
	
	/**
	 * The overloads differ only in which of data and headers they pass as null to request.
	 */
	public HttpResponse2 get(String url) throws IOException{
		HttpResponse2 response = this.request(url, "GET", null, null);
		return response;
	}
	public HttpResponse2 get(String url,Map<String, String> data) throws IOException{
		HttpResponse2 response = this.request(url, "GET", data, null);
		return response;
	}
	
	public HttpResponse2 get(String url,Map<String, String> data,Map<String, String> headers) throws IOException{
		HttpResponse2 response = this.request(url, "GET", data, headers);
		return response;
	}
	
	public HttpResponse2 post(String url) throws IOException{
		HttpResponse2 response = this.request(url, "POST", null, null);
		return response;
	}
	
	public HttpResponse2 post(String url,Map<String, String> data) throws IOException{
		HttpResponse2 response = this.request(url, "POST", data, null);
		return response;
	}
	
	public HttpResponse2 post(String url,Map<String, String> data,Map<String, String> headers) throws IOException{
		HttpResponse2 response = this.request(url, "POST", data, headers);
		return response;
	}

	private HttpResponse2 request(String url,String method,Map<String, String> data,Map<String, String> headers) throws IOException{
		
		// Builds "?k1=v1&k2=v2" in the map's iteration order and appends it to url. The first pair
		// always starts with "?", so url is expected to carry no query of its own.
		if (method.equalsIgnoreCase("GET")&&data!=null) {
			StringBuffer param = new StringBuffer();
	        int i = 0;
	        for (String key : data.keySet()) {
	            if (i == 0){
	            	param.append("?");
	            }else{
	            	param.append("&");
	            }	                
	            // Only values are URL-encoded, as UTF-8, and keys are appended raw. String.valueOf
	            // turns a null value into the text "null". For example, {a=1, b=x y} yields
	            // "?a=1&b=x+y".
	            param.append(key).append("=").append(URLEncoder.encode(String.valueOf(data.get(key)), "UTF-8"));
	            i++;
	        }
	        url += param;
		}
        
        // url now includes any GET query, and that full form is what ends up in HttpResponse2.url.
        URL connect = new URL(url);
        HttpURLConnection con = (HttpURLConnection) connect.openConnection();
        con.setRequestMethod(method);
        con.setDoOutput(true);
        con.setDoInput(true);
        con.setUseCaches(false);
        
        // Request properties must be added before the connection is opened. That is why headers go
        // in before the POST body stream is requested or the response is read.
        if (headers!=null) {
        	for (String key : headers.keySet()) {
                con.addRequestProperty(key, headers.get(key));
            }
		}
        
        // The POST body is written in the same iteration order as the map. Every pair is preceded
        // by "&", so {a=1, b=2} is sent as "&a=1&b=2".
        if (method.equalsIgnoreCase("POST")&&data!=null) {
            StringBuffer param = new StringBuffer();            
            System.out.println(param.toString());
            for (String key : data.keySet()) {
                param.append("&");
                param.append(key).append("=").append(URLEncoder.encode(String.valueOf(data.get(key)), "UTF-8"));
            }
            // getBytes uses the platform charset. The text is already percent-encoded, so it is
            // plain ASCII either way.
            con.getOutputStream().write(param.toString().getBytes());
            con.getOutputStream().flush();
            con.getOutputStream().close();
		}
        
        // The response is read on the calling thread, so this method blocks until the full body
        // arrives or an IOException is thrown.
        HttpResponse2 response = this.readResponse(url, con);
        return response;
	
	}
	
	private HttpResponse2 readResponse(String url,HttpURLConnection con) throws IOException{
		
		HttpResponse2 response = new HttpResponse2();
		
		try {
			
			
			// HttpURLConnection throws an IOException here for error statuses. Such responses
			// reach the caller as an exception instead of an HttpResponse2.
			InputStream is = con.getInputStream();
            // The local charset shadows the field and is the one recorded as response.encoding.
            String charset = charsetOf(con.getContentType(), this.charset);
            BufferedReader br = new BufferedReader(new InputStreamReader(is, charset));
            
            // Line terminators are dropped by readLine. lines keeps the bare lines, and body
            // rebuilds the text with "\r\n" after every line, including the last. An empty body
            // gives an empty vector and "".
            response.lines = new Vector<String>();      
            StringBuffer buffer = new StringBuffer();
            String line = br.readLine();
            while(line!=null)  
            {  
                response.lines.add(line);
                buffer.append(line).append("\r\n");
                line = br.readLine();  
            } 
            
            br.close();
            
            // The URL parts come from con.getURL(), the URL actually requested, while url is the
            // string passed in.
            response.url = url;
            response.defaultPort = con.getURL().getDefaultPort();
            response.file = con.getURL().getFile();
            response.host = con.getURL().getHost();
            response.path = con.getURL().getPath();
            response.port = con.getURL().getPort();
            response.protocol = con.getURL().getProtocol();
            response.query = con.getURL().getQuery();
            response.ref = con.getURL().getRef();
            response.userInfo = con.getURL().getUserInfo();
            response.body = buffer.toString();
            response.encoding = charset;
            response.responseCode = con.getResponseCode();
            response.responseMessage = con.getResponseMessage();
            response.contentType = con.getContentType();
            response.requestMethod = con.getRequestMethod();
            response.connectTimeout = con.getConnectTimeout();
            response.readTimeout = con.getReadTimeout();
            			
		
		} catch (IOException e) {
			throw e;
		}finally{
			// Runs on both success and failure, so the connection is always released even when
			// reading throws.
			if (con!=null) {
				con.disconnect();
			}
		}
		
		return response;
	}
	/**
	 * Returns the charset named in a Content-Type value if the JVM supports it, otherwise
	 * fallback. For "text/html; charset=\"UTF-8\"", splitting on ";" and trimming gives the part
	 * charset="UTF-8". The prefix matches without regard to case, the quotes are stripped and
	 * "UTF-8" is returned. A null header, a missing parameter or an unsupported name all lead to
	 * fallback.
	 */
	private static String charsetOf(String contentType, String fallback) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				part = part.trim();
				// A part shorter than eight characters simply fails this match instead of
				// throwing.
				if (part.regionMatches(true, 0, "charset=", 0, 8)) {
					String cs = part.substring(8).replace("\"", "").trim();
					try {
						// Charset.isSupported throws IllegalArgumentException for a malformed
						// name. The catch turns that into a skip, so later parts are still
						// checked.
						if (Charset.isSupported(cs)) {
							return cs;
						}
					} catch (IllegalArgumentException e) {
						// fall through to the default
					}
				}
			}
		}
		return fallback;
	}
	public String getCharset() {
		return charset;
	}
	/**
	 * The name must be one InputStreamReader accepts. Otherwise readResponse fails with an
	 * IOException whenever the server sends no usable charset.
	 */
	public void setCharset(String charset) {
		this.charset = charset;
	}
	
}

package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the app's servers, which can't be had: the api, activity, red-packet, pay and
 * auth hosts under citylink.example (com.hr.net.ApiConstants). A JDK HttpServer on
 * 127.0.0.1:80 (stubs/hosts points those names here) routes each request by Host header and
 * path to an endpoint, which answers JSON computed from the request and from the state.
 *
 * State: the JSONObject {@link #data()}, loaded from stubs/server/data.json (relative to the
 * working directory, or the file named by -Dserver.data) at start and by {@link #reset()}: an
 * "app" object of settings and top-level lists (cities with areas, categories, shops with
 * products and group buys, industries with projects and artificers, events, ...) whose keys are
 * the API's own field names. Endpoints read and change it in place, one request at a time.
 *
 * A later area adds its endpoints in its own file, e.g. AccountApi.java:
 *   static void routes() { Server.on(Server.API + "u_login", AccountApi::login); }
 *   static Object login(Server.Req r) { ... return Server.ok().put("token", ...); }
 * and one line "AccountApi.routes();" in {@link #routes()}. An endpoint returns a JSONObject
 * (sent as JSON), a String (sent as text/html), or null (404).
 *
 * Pictures: an unrouted address answers the bytes an upload left there ({@link #keep}, kept in the
 * state's "uploads"), else, where the data file names it, a plain placeholder of its type
 * (img/placeholder.png or .jpg beside the data file). Any other address answers 404.
 */
public class Server {
	public static final String API = "api.cloud.citylink.example/api/";
	public static final String ACT = API + "activitiy/";
	public static final String RP = "rp.citylink.example/api/redpackets/";
	public static final String PAY = "pay.citylink.example/payment-service/";
	public static final String AUTH = "auth.citylink.example/";

	public interface Endpoint {
		Object answer(Req r) throws Exception;
	}

	static final Map<String, Endpoint> ROUTES = new HashMap<>();
	static HttpServer http;
	static JSONObject data;
	/** The data file and its text, which names the seeded pictures. */
	static Path dataFile;
	static String seed;

	static void routes() {
		StartApi.routes();
		AccountApi.routes();
		TailorApi.routes();
		EventApi.routes();
		MoneyApi.routes();
		ShopApi.routes();
		BuyApi.routes();
	}

	/** Starts the server once per JVM; later calls, from any class loader, do nothing. */
	public static synchronized void start() {
		if (http != null || System.getProperty("server.started") != null) {
			return;
		}
		try {
			reset();
			routes();
			http = HttpServer.create(new InetSocketAddress(System.getProperty("server.ip", "127.0.0.1"), 80), 0);
			http.createContext("/", Server::handle);
			// started from a daemon thread, its dispatcher thread is a daemon too and lets the JVM end
			Thread starter = new Thread(http::start);
			starter.setDaemon(true);
			starter.start();
			starter.join();
			System.setProperty("server.started", "true");
		} catch (BindException e) {
			System.setProperty("server.started", "elsewhere");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static synchronized void stop() {
		if (http != null) {
			http.stop(0);
			http = null;
			System.clearProperty("server.started");
		}
	}

	/** Reloads the state from the data file. */
	public static synchronized void reset() throws IOException, JSONException {
		dataFile = Paths.get(System.getProperty("server.data", "stubs/server/data.json"));
		seed = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
		data = new JSONObject(seed);
	}

	public static JSONObject data() {
		return data;
	}

	/** Keeps an upload's bytes in the state under the picture address given, which then serves them; returns the address. */
	public static String keep(String address, byte[] bytes) throws JSONException {
		if (data.optJSONObject("uploads") == null) {
			data.put("uploads", new JSONObject());
		}
		data.getJSONObject("uploads").put(address, Base64.getEncoder().encodeToString(bytes));
		return address;
	}

	/** The bytes uploaded to the address, or a placeholder for a picture or video the data file names; null for any other. */
	static byte[] picture(String address) throws IOException {
		JSONObject uploads = data.optJSONObject("uploads");
		if (uploads != null && uploads.has(address)) {
			return Base64.getDecoder().decode(uploads.optString(address));
		}
		Matcher m = Pattern.compile("\\.(png|mp4|jpe?g)$").matcher(address);
		if (!m.find() || !seed.contains(address)) {
			return null;
		}
		return Files.readAllBytes(dataFile.resolveSibling("img/placeholder." + (m.group(1).startsWith("jp") ? "jpg" : m.group(1))));
	}

	public static void on(String hostAndPath, Endpoint e) {
		ROUTES.put(hostAndPath, e);
	}

	static void handle(HttpExchange ex) throws IOException {
		int status = 200;
		String type = "application/json;charset=utf-8";
		String body;
		byte[] bytes = null;
		try {
			Req r = new Req(ex);
			Endpoint e = ROUTES.get(r.host + r.path);
			Object answer = null;
			synchronized (Server.class) {
				answer = e != null ? e.answer(r) : picture("http://" + r.host + r.path);
			}
			if (answer == null) {
				status = 404;
				type = "text/plain;charset=utf-8";
				body = "not found: " + r.host + r.path;
			} else if (answer instanceof byte[]) {
				bytes = (byte[]) answer;
				type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
				type = type == null ? "application/octet-stream" : type;
				body = "";
			} else {
				if (answer instanceof String) {
					type = "text/html;charset=utf-8";
				}
				body = answer.toString();
			}
			if (Boolean.getBoolean("server.log")) {
				System.out.println("server: " + status + " " + r.host + r.path + " " + r.params);
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			type = "text/plain;charset=utf-8";
			body = String.valueOf(e);
		}
		if (bytes == null) {
			bytes = body.getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}

	/** One request: host without port, path with "//" folded, query and form or multipart fields. */
	public static class Req {
		public final String host, path;
		public final Map<String, String> params = new HashMap<>();
		public final Map<String, List<byte[]>> files = new HashMap<>();
		public final HttpExchange exchange;

		Req(HttpExchange ex) throws IOException {
			exchange = ex;
			String h = ex.getRequestHeaders().getFirst("Host");
			host = h == null ? "127.0.0.1" : h.replaceAll(":\\d+$", "");
			path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
			form(ex.getRequestURI().getRawQuery());
			byte[] body = ex.getRequestBody().readAllBytes();
			String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
			if (ct.startsWith("multipart/") && m.find()) {
				multipart(new String(body, StandardCharsets.ISO_8859_1), m.group(1));
			} else {
				form(new String(body, StandardCharsets.UTF_8));
			}
		}

		void form(String s) {
			if (s == null) {
				return;
			}
			for (String kv : s.split("&")) {
				if (!kv.isEmpty()) {
					int i = kv.indexOf('=');
					params.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
				}
			}
		}

		void multipart(String body, String boundary) {
			Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
			for (String part : body.split(Pattern.quote("--" + boundary))) {
				int h = part.indexOf("\r\n\r\n");
				Matcher m = name.matcher(h < 0 ? "" : part.substring(0, h));
				if (m.find()) {
					byte[] value = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
					if (part.substring(0, h).contains("filename=")) {
						files.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(value);
					} else {
						params.put(m.group(1), new String(value, StandardCharsets.UTF_8));
					}
				}
			}
		}

		/** The field, or "" when absent. */
		public String p(String key) {
			String v = params.get(key);
			return v == null ? "" : v;
		}

		/** The field as a number, or def when absent or not a number. */
		public int i(String key, int def) {
			try {
				return Integer.parseInt(p(key).trim());
			} catch (NumberFormatException e) {
				return def;
			}
		}

		/** A field the client URL-encoded before sending: decoded once more. */
		public String dec(String key) {
			return decode(p(key));
		}
	}

	/** URL-decodes, keeping the text as it is where it isn't encoded (HttpClient2 sends raw values). */
	public static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	// Helpers for the endpoints

	/** The state's list under that name, made empty when missing. */
	public static JSONArray list(String name) throws JSONException {
		if (data.optJSONArray(name) == null) {
			data.put(name, new JSONArray());
		}
		return data.optJSONArray(name);
	}

	/** The first element whose key equals value (compared as text), or null. */
	public static JSONObject find(JSONArray a, String key, Object value) {
		for (int i = 0; a != null && i < a.length(); i++) {
			JSONObject o = a.optJSONObject(i);
			if (o != null && o.optString(key).equals(String.valueOf(value))) {
				return o;
			}
		}
		return null;
	}

	/** The elements whose key equals value (compared as text). */
	public static JSONArray filter(JSONArray a, String key, Object value) {
		JSONArray out = new JSONArray();
		for (int i = 0; a != null && i < a.length(); i++) {
			JSONObject o = a.optJSONObject(i);
			if (o != null && o.optString(key).equals(String.valueOf(value))) {
				out.put(o);
			}
		}
		return out;
	}

	/** Page pageNo (from 1) of pageSize elements; past the end, empty. */
	public static JSONArray page(JSONArray a, int pageNo, int pageSize) {
		JSONArray out = new JSONArray();
		for (int i = Math.max(pageNo - 1, 0) * pageSize; i < a.length() && out.length() < pageSize; i++) {
			out.put(a.opt(i));
		}
		return out;
	}

	/** One more than the largest value of key in the list. */
	public static int nextId(JSONArray a, String key) {
		int max = 0;
		for (int i = 0; i < a.length(); i++) {
			max = Math.max(max, a.optJSONObject(i).optInt(key));
		}
		return max + 1;
	}

	/** A copy of o with only the keys given (those o has). */
	public static JSONObject pick(JSONObject o, String... keys) throws JSONException {
		JSONObject out = new JSONObject();
		for (String k : keys) {
			if (o.has(k)) {
				out.put(k, o.opt(k));
			}
		}
		return out;
	}

	/** The user the request speaks for: by its token, else by its userid; null when none matches. */
	public static JSONObject user(Req r) throws JSONException {
		JSONObject u = r.p("token").isEmpty() ? null : find(list("users"), "token", r.p("token"));
		return u != null || r.p("userid").isEmpty() ? u : find(list("users"), "userid", r.p("userid"));
	}

	public static JSONObject ok() throws JSONException {
		return new JSONObject().put("code", 0).put("message", "成功");
	}

	public static JSONObject fail(String message) throws JSONException {
		return new JSONObject().put("code", -1).put("message", message);
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}

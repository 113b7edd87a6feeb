// Stand-in for the vendor's server, written for tests and the start; it is not the real server.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the requests of NetworkUtil and the photo files on 127.0.0.1. It answers from its data
 * file (/standin/vendor-server-data.json, read once at start) and from what it has been sent:
 * activation entries, and survey locations per (appId, deviceId). It hands out no activation key.
 */
public class VendorServer {
	private static final String API = "/api/MobileService/";
	private static final Pattern PHOTO = Pattern.compile("/photos/(\\d+)/(\\d+)/([A-Za-z0-9_-]+)\\.jpg");
	private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final String JSON = "application/json; charset=utf-8";
	private static final String TEXT = "text/plain; charset=utf-8";

	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final JsonObject customers;
	private final JsonArray labels;
	private final List<Map<String, String>> entries = new ArrayList<>();
	private final Map<String, List<JsonObject>> locations = new HashMap<>();
	private HttpServer server;
	private ExecutorService executor;

	private VendorServer() throws IOException {
		try (InputStream in = VendorServer.class.getResourceAsStream("/standin/vendor-server-data.json")) {
			if (in == null) throw new IOException("missing /standin/vendor-server-data.json");
			JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			customers = data.getAsJsonObject("customers");
			labels = new JsonArray();
			for (JsonElement row : data.getAsJsonArray("labels")) {
				JsonArray r = row.getAsJsonArray();
				JsonObject o = new JsonObject();
				o.add("key", r.get(0));
				o.add("name_marathi", r.get(1));
				o.add("name_hindi", r.get(2));
				o.add("name_english", r.get(3));
				labels.add(o);
			}
		}
	}

	/** Binds 127.0.0.1 on the port (0 = any free port) and starts serving. */
	public static VendorServer start(int port) throws IOException {
		VendorServer vs = new VendorServer();
		vs.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		vs.executor = Executors.newCachedThreadPool();
		vs.server.setExecutor(vs.executor);
		vs.server.createContext("/", vs::handle);
		vs.server.start();
		return vs;
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/** The AppDownloadsEntry requests received so far, each as a map of its parameters. */
	public List<Map<String, String>> activationEntries() {
		synchronized (entries) {
			List<Map<String, String>> copy = new ArrayList<>();
			for (Map<String, String> e : entries) copy.add(new LinkedHashMap<>(e));
			return copy;
		}
	}

	public static void main(String[] args) throws Exception {
		VendorServer vs = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println(vs.baseUrl());
		Thread.currentThread().join();
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			if (!"GET".equals(ex.getRequestMethod())) {
				reply(ex, 405, TEXT, "GET only");
				return;
			}
			String path = ex.getRequestURI().getRawPath();
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			switch (path) {
				case API + "ApplicationInfo" -> applicationInfo(ex, q);
				case API + "Labels" -> reply(ex, 200, JSON, gson.toJson(labels));
				case API + "AppDownloadsEntry" -> {
					synchronized (entries) { entries.add(q); }
					reply(ex, 200, JSON, "true");
				}
				case API + "SaveSurveyLocation" -> saveLocation(ex, q);
				case API + "GetLocationHistoryJson" -> {
					JsonArray out = new JsonArray();
					synchronized (locations) {
						for (JsonObject o : locations.getOrDefault(device(q), List.of())) out.add(o.deepCopy());
					}
					reply(ex, 200, JSON, gson.toJson(out));
				}
				case "/Survey/ListSurveyFile" -> {
					JsonObject c = customer(q.get("app_id"));
					if (c == null) reply(ex, 404, TEXT, "unknown app_id");
					else reply(ex, 200, JSON, gson.toJson(c.get("survey_files")));
				}
				default -> photo(ex, path);
			}
		} catch (RuntimeException e) {
			reply(ex, 500, TEXT, String.valueOf(e));
		} finally {
			ex.close();
		}
	}

	private void applicationInfo(HttpExchange ex, Map<String, String> q) throws IOException {
		JsonObject c = customer(q.get("app_id"));
		if (c == null) {
			reply(ex, 404, TEXT, "unknown app_id");
			return;
		}
		JsonObject info = c.getAsJsonObject("customer_info").deepCopy();
		info.addProperty("photo_server_url", baseUrl() + "/photos");
		info.addProperty("survey_server_url", baseUrl());
		JsonObject out = new JsonObject();
		out.add("customer_info", info);
		out.add("assemblly_parts", c.get("assemblly_parts"));
		out.add("customer_assembly", c.get("customer_assembly"));
		reply(ex, 200, JSON, gson.toJson(out));
	}

	private void saveLocation(HttpExchange ex, Map<String, String> q) throws IOException {
		double lat, lon;
		try {
			lat = Double.parseDouble(q.get("latitude"));
			lon = Double.parseDouble(q.get("longitude"));
		} catch (NumberFormatException | NullPointerException e) {
			reply(ex, 400, TEXT, "bad latitude or longitude");
			return;
		}
		JsonObject o = new JsonObject();
		o.addProperty("latitude", lat);
		o.addProperty("longitude", lon);
		o.addProperty("updated_datetime", LocalDateTime.now().format(STAMP));
		synchronized (locations) {
			locations.computeIfAbsent(device(q), k -> new ArrayList<>()).add(o);
		}
		reply(ex, 200, JSON, "true");
	}

	private void photo(HttpExchange ex, String path) throws IOException {
		Matcher m = PHOTO.matcher(path);
		InputStream in = m.matches() ? VendorServer.class.getResourceAsStream("/standin" + path) : null;
		if (in == null) {
			reply(ex, 404, TEXT, "not found");
			return;
		}
		try (in) {
			ex.getResponseHeaders().set("Content-Type", "image/jpeg");
			byte[] body = in.readAllBytes();
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream os = ex.getResponseBody()) { os.write(body); }
		}
	}

	private JsonObject customer(String appId) {
		JsonElement c = appId == null ? null : customers.get(appId);
		return c != null && c.isJsonObject() ? c.getAsJsonObject() : null;
	}

	private static String device(Map<String, String> q) {
		return q.get("appId") + "\n" + q.get("deviceId");
	}

	/**
	 * Splits a raw query. The app escapes only spaces (as %20), so '+' is kept as a plus, and a value
	 * that is not well-formed percent-encoding is kept as sent.
	 */
	private static Map<String, String> query(String raw) {
		Map<String, String> q = new LinkedHashMap<>();
		if (raw == null || raw.isEmpty()) return q;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
			q.put(decode(k), decode(v));
		}
		return q;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	private static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
	}
}

package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.bootstrap.HttpServer;
import org.apache.http.impl.bootstrap.ServerBootstrap;
import org.apache.http.util.EntityUtils;

/**
 * Stands in for the app's backend (TaskManager.ROOT_URL, one URL, the request's ACTION header names
 * the operation). It reads the form NetManager / HttpUtils send and answers the JSON NetManager
 * parses: the keys are the field names of the client's response classes. A refused request gets a
 * non-200 status with a plain text body, which the app shows through netError.
 * The data lives in memory, loaded from stubserver/data.json; every action computes its reply from
 * it and the request. Each group of actions registers itself in the constructor.
 * Built on httpcore's server (it comes with httpclient) because the JDK server refuses the client's
 * literal "HTTP Version" request header.
 * Start alone: java stubserver.StubServer [port] (default 8081), then run the app with
 * -Djkx.root.url=http://127.0.0.1:PORT/jkxopenapi/doctor/app
 */
public class StubServer {

	public static final String PATH = "/jkxopenapi/doctor/app";
	/** Where the versions' packages are downloaded from (GET). */
	public static final String DOWNLOAD_PATH = "/jkxopenapi/download/";
	/** Where AL08's archive items are served as web pages (GET). */
	public static final String ARCHIVE_PATH = "/jkxopenapi/archives/";
	public static final String NO_SESSION = "请求头缺少{SESSION_ID}参数";
	public static final String SESSION_EXPIRED = "sessionId 过期!";

	private static final Charset UTF_8 = Charset.forName("UTF-8");
	private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");
	private static final Gson GSON = new Gson();

	/** One ACTION: its reply (any object Gson writes) from the stored data and the request. */
	public interface Action {
		Object answer(Call call);
	}

	/** A request as an action sees it: the form fields and, past the session check, its doctor. */
	public static class Call {
		public final Map<String, String> form;
		public final JsonObject doctor;
		/** The contents of a multipart request's file parts by field name, in the order sent. */
		public final Map<String, List<byte[]>> files;

		Call(Map<String, String> form, JsonObject doctor, Map<String, List<byte[]>> files) {
			this.form = form;
			this.doctor = doctor;
			this.files = files;
		}

		public String get(String field) {
			return form.get(field);
		}
	}

	/** Thrown by an action to refuse: the status and the text the app shows. */
	public static class Refusal extends RuntimeException {
		final int status;

		public Refusal(int status, String text) {
			super(text);
			this.status = status;
		}
	}

	private final JsonObject data;
	private final Map<String, Action> actions = new HashMap<String, Action>();
	private final Map<String, Action> openActions = new HashMap<String, Action>();
	/** SESSION_ID → DOCTOR_ID */
	private final Map<String, String> sessions = new HashMap<String, String>();
	private HttpServer server;
	private String baseUrl;

	public StubServer() throws IOException {
		Reader lIn = new InputStreamReader(StubServer.class.getResourceAsStream("data.json"), UTF_8);
		try {
			data = JsonParser.parseReader(lIn).getAsJsonObject();
		} finally {
			lIn.close();
		}
		LoginActions.register(this);
		ChatActions.register(this);
		AcquisitionBindActions.register(this);
		AccountActions.register(this);
		HealthActions.register(this);
		PublicHealthActions.register(this);
		HomeActions.register(this);
		ResidentActions.register(this);
		ReferralActions.register(this);
	}

	public static void main(String[] args) throws Exception {
		StubServer lServer = new StubServer();
		int lPort = lServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
		System.out.println("stub server: http://127.0.0.1:" + lPort + PATH);
		lServer.server.awaitTermination(Long.MAX_VALUE, TimeUnit.DAYS);
	}

	/** Listens on 127.0.0.1 (port 0: a free one) and returns the port. */
	public int start(int port) throws IOException {
		server = ServerBootstrap.bootstrap().setLocalAddress(InetAddress.getByName("127.0.0.1")).setListenerPort(port)
				.registerHandler("*", (request, response, context) -> handle(request, response)).create();
		server.start();
		baseUrl = "http://127.0.0.1:" + server.getLocalPort();
		return server.getLocalPort();
	}

	public void stop() {
		server.shutdown(1, TimeUnit.SECONDS);
	}

	/** An action that needs a valid SESSION_ID; the call carries the session's doctor. */
	public void add(String action, Action answer) {
		actions.put(action, answer);
	}

	/** An action that needs no session (the call's doctor is null). */
	public void addOpen(String action, Action answer) {
		openActions.put(action, answer);
	}

	/** This server's address, e.g. http://127.0.0.1:8081 */
	public String baseUrl() {
		return baseUrl;
	}

	private void handle(HttpRequest request, HttpResponse response) throws IOException {
		String lUri = request.getRequestLine().getUri();
		if (lUri.startsWith(DOWNLOAD_PATH)) {
			download(lUri.substring(DOWNLOAD_PATH.length()), response);
			return;
		}
		if (lUri.startsWith(ARCHIVE_PATH)) {
			archive(lUri, response);
			return;
		}
		int lStatus = 200;
		String lText;
		ContentType lType = ContentType.APPLICATION_JSON;
		try {
			Map<String, List<byte[]>> lFiles = new HashMap<String, List<byte[]>>();
			lText = GSON.toJson(answer(header(request, "ACTION"), header(request, "SESSION_ID"), readForm(request, lFiles), lFiles));
		} catch (Refusal e) {
			lStatus = e.status;
			lText = e.getMessage();
			lType = ContentType.create("text/plain", UTF_8);
		}
		response.setStatusCode(lStatus);
		response.setEntity(new StringEntity(lText, lType));
	}

	/** The package a version row names by its AV_URL; 404 when no version names it. */
	private synchronized void download(String file, HttpResponse response) {
		for (JsonObject lVersion : rows("versions")) {
			if ((DOWNLOAD_PATH + file).equals(str(lVersion, "AV_URL"))) {
				response.setEntity(new ByteArrayEntity(("package " + str(lVersion, "AV_VERSION")).getBytes(UTF_8)));
				return;
			}
		}
		response.setStatusCode(404);
	}

	/** The plain HTML page of the archive row whose URL this is; 404 when no row has it. */
	private synchronized void archive(String uri, HttpResponse response) {
		JsonObject lRow = find("archives", "URL", uri);
		if (lRow == null) {
			response.setStatusCode(404);
			return;
		}
		String lPage = "<html><head><meta charset=\"utf-8\"><title>" + str(lRow, "ARCHIVES_NAME") + "</title></head><body><h1>"
				+ str(lRow, "ARCHIVES_NAME") + "</h1><p>日期: " + str(lRow, "ARCHIVES_DATE") + "</p><p>医院: " + str(lRow, "hospital")
				+ "</p><p>科室: " + str(lRow, "department") + "</p></body></html>";
		response.setEntity(new StringEntity(lPage, ContentType.create("text/html", UTF_8)));
	}

	synchronized Object answer(String action, String sessionId, Map<String, String> form, Map<String, List<byte[]>> files) {
		Action lOpen = openActions.get(action);
		if (lOpen != null) {
			return lOpen.answer(new Call(form, null, files));
		}
		Action lAction = actions.get(action);
		if (lAction == null) {
			throw new Refusal(404, "未知的ACTION: " + action);
		}
		if (sessionId == null) {
			throw new Refusal(401, NO_SESSION);
		}
		String lDoctorId = sessions.get(sessionId);
		if (lDoctorId == null) {
			throw new Refusal(401, SESSION_EXPIRED);
		}
		return lAction.answer(new Call(form, find("doctors", "DOCTOR_ID", lDoctorId), files));
	}

	/** A new SESSION_ID for the doctor. */
	String openSession(String doctorId) {
		String lId = UUID.randomUUID().toString().replace("-", "");
		sessions.put(lId, doctorId);
		return lId;
	}

	/** Adds a row to a table. */
	public synchronized void insert(String table, JsonObject row) {
		if (!data.has(table)) {
			data.add(table, new JsonArray());
		}
		data.getAsJsonArray(table).add(row);
	}

	/** Removes a row from a table. */
	public synchronized void delete(String table, JsonObject row) {
		data.getAsJsonArray(table).remove(row);
	}

	/** The rows of a table in data.json (none if the table is absent). */
	public List<JsonObject> rows(String table) {
		List<JsonObject> lRows = new ArrayList<JsonObject>();
		JsonArray lArray = data.getAsJsonArray(table);
		if (lArray != null) {
			for (JsonElement lRow : lArray) {
				lRows.add(lRow.getAsJsonObject());
			}
		}
		return lRows;
	}

	/** The rows whose key holds value. */
	public List<JsonObject> rows(String table, String key, String value) {
		List<JsonObject> lRows = new ArrayList<JsonObject>();
		for (JsonObject lRow : rows(table)) {
			if (value != null && value.equals(str(lRow, key))) {
				lRows.add(lRow);
			}
		}
		return lRows;
	}

	/** The first row whose key holds value, or null. */
	public JsonObject find(String table, String key, String value) {
		List<JsonObject> lRows = rows(table, key, value);
		return lRows.isEmpty() ? null : lRows.get(0);
	}

	/** A field as text; null when absent. */
	public static String str(JsonObject row, String key) {
		JsonElement lValue = row.get(key);
		return lValue == null || lValue.isJsonNull() ? null : lValue.getAsString();
	}

	/** The PAGE_NO-th page (counted from 0) of PAGE_SIZE rows; every row when no PAGE_SIZE is sent. */
	public static <T> List<T> page(List<T> rows, Call call) {
		if (call.get("PAGE_SIZE") == null) {
			return rows;
		}
		int lSize = Integer.parseInt(call.get("PAGE_SIZE"));
		int lFrom = Math.min(rows.size(), (call.get("PAGE_NO") == null ? 0 : Integer.parseInt(call.get("PAGE_NO"))) * lSize);
		return rows.subList(lFrom, Math.min(rows.size(), lFrom + lSize));
	}

	private static String header(HttpRequest request, String name) {
		Header lHeader = request.getFirstHeader(name);
		return lHeader == null ? null : lHeader.getValue();
	}

	/**
	 * URL-encoded fields (NetConnect.httpPost) or multipart parts (HttpUtils.sendFormData: a file part gives its file
	 * name, and its content goes to files).
	 */
	private static Map<String, String> readForm(HttpRequest request, Map<String, List<byte[]>> files) throws IOException {
		Map<String, String> lForm = new HashMap<String, String>();
		HttpEntity lEntity = request instanceof HttpEntityEnclosingRequest ? ((HttpEntityEnclosingRequest) request).getEntity() : null;
		if (lEntity == null) {
			return lForm;
		}
		ContentType lType = ContentType.getOrDefault(lEntity);
		byte[] lBody = EntityUtils.toByteArray(lEntity);
		if ("multipart/form-data".equals(lType.getMimeType())) {
			Pattern lName = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
			for (String lPart : new String(lBody, LATIN_1).split(Pattern.quote("--" + lType.getParameter("boundary")))) {
				int lHead = lPart.indexOf("\r\n\r\n");
				Matcher lMatch = lName.matcher(lHead < 0 ? "" : lPart.substring(0, lHead));
				if (lMatch.find()) {
					String lValue = lMatch.group(3) != null ? lMatch.group(3) : lPart.substring(lHead + 4, lPart.length() - 2);
					lForm.put(lMatch.group(1), new String(lValue.getBytes(LATIN_1), UTF_8));
					if (lMatch.group(3) != null) {
						if (!files.containsKey(lMatch.group(1))) {
							files.put(lMatch.group(1), new ArrayList<byte[]>());
						}
						files.get(lMatch.group(1)).add(lPart.substring(lHead + 4, lPart.length() - 2).getBytes(LATIN_1));
					}
				}
			}
		} else {
			for (NameValuePair lPair : URLEncodedUtils.parse(new String(lBody, UTF_8), UTF_8)) {
				lForm.put(lPair.getName(), lPair.getValue());
			}
		}
		return lForm;
	}
}

// Stand-in for the app's servers (news ad config, update check, the GDT stand-in's content feed, file downloads),
// every answer computed from the JSON data file the server is started with.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Start with {@link #start(File)} (sample: stubs/standin/server-data.json); point the settings calendar.api.url,
 * calendar.update.url and calendar.content.url at {@link #getBaseUrl()}. The data file holds
 * {"config": {"app_id", "partner_id"}, "page_size", "channels": [{"id", "title", "items": [...]}],
 * "release": {"version", "user_version", "updatelog", "force_versions": [codes], "apk": file name}}; an item is an
 * article {"type": "article", "content_type": "ARTICLE"|"VIDEO", "title", "from", "images": [file names],
 * "big_pic", "comments", "age_minutes"} or an ad {"type": "ad", "title", "desc", "img_url", "icon_url",
 * "img_list"}. Files named in it lie next to it.
 */
public final class StandInServer {

    private final HttpServer http;
    private final JsonObject data;
    private final File dir;

    private StandInServer(File dataFile) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        dir = dataFile.getAbsoluteFile().getParentFile();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        route("/api/adv/get-config", "GET", this::config);
        route("/index.php", "POST", this::update);
        route("/content", "GET", this::content);
        route("/files/", "GET", this::file);
        http.start();
    }

    /** Serves the data file on a free port of the loopback interface. */
    public static StandInServer start(File dataFile) throws IOException {
        return new StandInServer(dataFile);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** With a trailing slash. */
    public String getBaseUrl() {
        return "http://localhost:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void route(String path, String method, HttpHandler handler) {
        http.createContext(path, exchange -> {
            try {
                if (method.equals(exchange.getRequestMethod())) {
                    handler.handle(exchange);
                } else {
                    send(exchange, 405, "text/plain", new byte[0]);
                }
            } catch (RuntimeException e) {
                send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
    }

    /** The ids the content feed is paid from: {"data": {"app_id", "partner_id"}}. */
    private void config(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        answer.add("data", data.getAsJsonObject("config"));
        sendJson(exchange, answer);
    }

    /** The update answer for the request's version code, against the release the data file holds. */
    private void update(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Integer asked = findVersion(new JsonParser().parse(body));
        if (asked == null) {
            send(exchange, 400, "text/plain", "no version code".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject release = data.getAsJsonObject("release");
        int version = release.get("version").getAsInt();
        JsonObject answer = new JsonObject();
        answer.addProperty("version", String.valueOf(version));
        if (version > asked) {
            File apk = new File(dir, release.get("apk").getAsString());
            byte[] bytes = Files.readAllBytes(apk.toPath());
            StringBuilder forced = new StringBuilder();
            for (JsonElement code : release.getAsJsonArray("force_versions")) {
                forced.append(forced.length() == 0 ? "" : ",").append(code.getAsInt());
            }
            answer.addProperty("updatetype", "update");
            answer.addProperty("need_update", forced.toString());
            answer.addProperty("user_version", release.get("user_version").getAsString());
            answer.addProperty("updatelog", release.get("updatelog").getAsString());
            answer.addProperty("downurl", baseUrl(exchange) + "files/" + apk.getName());
            answer.addProperty("filename", apk.getName());
            answer.addProperty("filesize", String.valueOf(bytes.length));
            answer.addProperty("md5", md5(bytes));
        } else {
            answer.addProperty("updatetype", "none");
            answer.addProperty("need_update", "");
        }
        sendJson(exchange, answer);
    }

    /** The first "version" at any depth; the request's wrapper may carry its data as a JSON string too. */
    private static Integer findVersion(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                Integer found = "version".equals(field.getKey()) && field.getValue().isJsonPrimitive()
                        ? Integer.valueOf(field.getValue().getAsString().trim())
                        : findVersion(field.getValue());
                if (found != null) {
                    return found;
                }
            }
        } else if (element.isJsonPrimitive() && element.getAsString().trim().startsWith("{")) {
            return findVersion(new JsonParser().parse(element.getAsString()));
        }
        return null;
    }

    /**
     * Page (from 1) of a channel's items, page_size a page: {"items": [...]}; an unknown channel or a page past the
     * end has none. Only the config's app_id and partner_id (as pos_id) may ask.
     */
    private void content(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JsonObject config = data.getAsJsonObject("config");
        if (!config.get("app_id").getAsString().equals(query.get("app_id"))
                || !config.get("partner_id").getAsString().equals(query.get("pos_id"))) {
            send(exchange, 403, "text/plain", "unknown app_id or pos_id".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int channel = Integer.parseInt(query.get("channel"));
        int page = Integer.parseInt(query.get("page"));
        if (page < 1) {
            throw new IllegalArgumentException("page " + page);
        }
        int size = data.get("page_size").getAsInt();
        JsonArray items = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("channels")) {
            JsonObject each = element.getAsJsonObject();
            if (each.get("id").getAsInt() == channel) {
                JsonArray all = each.getAsJsonArray("items");
                for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                    items.add(served(all.get(i).getAsJsonObject(), baseUrl(exchange)));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        sendJson(exchange, answer);
    }

    /** An item as the SDK gets it: image names become URLs of this server, age_minutes becomes post_time. */
    private static JsonObject served(JsonObject item, String baseUrl) {
        JsonObject out = item.deepCopy();
        for (String key : new String[] {"images", "img_list"}) {
            if (out.has(key)) {
                JsonArray urls = new JsonArray();
                for (JsonElement name : out.getAsJsonArray(key)) {
                    urls.add(baseUrl + "files/" + name.getAsString());
                }
                out.add(key, urls);
            }
        }
        for (String key : new String[] {"img_url", "icon_url"}) {
            if (out.has(key)) {
                out.addProperty(key, baseUrl + "files/" + out.get(key).getAsString());
            }
        }
        if (out.has("age_minutes")) {
            long now = System.currentTimeMillis() / 1000;
            out.addProperty("post_time", now - out.remove("age_minutes").getAsLong() * 60);
        }
        return out;
    }

    /** A file next to the data file: the release's APK, the items' images. */
    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        File file = new File(dir, name);
        if (name.isEmpty() || name.contains("/") || !file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static String baseUrl(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, JsonObject answer) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }
}

package com.sg.dalsaro.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server: an HTTP server on 127.0.0.1 that speaks the app's protocol. The
 * app posts forms whose business keys are a JSON object in the field "params" (or a JSON body) and
 * its login token in "userToken"; the server answers {code, msg, result}, with code "00000" for
 * success and "00003" for a token it does not know. It also serves stored files and the HTML pages
 * the app shows in its web view. The data lives in memory, seeded from seed.json beside this file;
 * each area of the app (Content, Points, ...) keeps its own data and adds its endpoints to the map.
 */
public class StubServer {

    private static final String SEED = "stubs/server/seed.json";
    private static StubServer running;

    private final HttpServer server;
    final Map<String, Function<Call, Object>> endpoints = new HashMap<>();
    /**
     * The paths served without a login token: the rest answer "00003" to a token they do not know.
     */
    final Set<String> open = new HashSet<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * The areas' data that tests may read, by name (as "dynamics").
     */
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    List<JsonObject> users;
    List<JsonObject> orgs;
    private Map<String, JsonObject> sessions;
    Map<String, Stored> files;

    /**
     * Starts the server once per process, on a free port, and gives it fresh data from the seed.
     */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer();
        }
        running.reset();
        return running;
    }

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The base URL, ending in "/".
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The paths asked for since the last start, in order.
     */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /**
     * The bytes stored under a file key, or null.
     */
    public synchronized byte[] file(String key) {
        Stored stored = files.get(key);
        return stored == null ? null : stored.bytes;
    }

    /**
     * The rows an area keeps under this name, or null.
     */
    public synchronized List<JsonObject> table(String name) {
        return tables.get(name);
    }

    private synchronized void reset() throws IOException {
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        users = list(seed, "users");
        orgs = list(seed, "orgs");
        sessions = new HashMap<>();
        files = new HashMap<>();
        for (Map.Entry<String, JsonElement> image : seed.getAsJsonObject("images").entrySet()) {
            files.put(image.getKey(), new Stored(png(Color.decode(image.getValue().getAsString())), "image/png"));
        }
        requests.clear();
        endpoints.clear();
        tables.clear();
        open.clear();
        open.addAll(Arrays.asList("/login.do", "/file/access.do", "/file/upload.do", "/partyNews/view.do", "/statistic/index.do", "/wealth/view.do"));
        endpoints.put("/login.do", this::login);
        endpoints.put("/user/getOrgUser.do", call -> ok(call.user().get("org")));
        endpoints.put("/file/access.do", call -> files.get(call.param("fileKey")));
        endpoints.put("/file/upload.do", this::upload);
        new Content(this, seed);
        Points points = new Points(this, seed);
        new Exams(this, seed, points);
        new Tasks(this, seed);
        new Messages(this, seed, new Meetings(this, seed));
        new Orgs(this, seed);
        new Dynamics(this, seed);
        new Account(this, seed);
        new Dues(this, seed);
    }

    private JsonObject login(Call call) {
        String loginName = call.param("loginName");
        for (JsonObject user : users) {
            if (loginName.equals(text(user, "loginName")) || loginName.equals(text(user, "phone"))) {
                if (!call.param("pwd").equals(text(user, "password"))) {
                    break;
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, user);
                JsonObject result = user.deepCopy();
                result.remove("password");
                result.remove("org");
                result.addProperty("userToken", token);
                result.addProperty("partyName", text(org(text(user, "partyId")), "name"));
                return ok(result);
            }
        }
        return fail("00001", "用户名或密码错误");
    }

    /**
     * Stores each part of a multipart upload under a new key: {keys}, in part order.
     */
    private JsonObject upload(Call call) {
        JsonArray keys = new JsonArray();
        for (Stored part : call.parts) {
            String key = UUID.randomUUID().toString().replace("-", "");
            files.put(key, part);
            keys.add(key);
        }
        JsonObject result = new JsonObject();
        result.add("keys", keys);
        return ok(result);
    }

    JsonObject user(String id) {
        return find(users, "id", id);
    }

    JsonObject org(String id) {
        return find(orgs, "id", id);
    }

    /**
     * Keeps a file under this key, for file/access.do to serve.
     */
    void store(String key, Stored file) {
        files.put(key, file);
    }

    /**
     * The full address at which the app loads a stored file.
     */
    String fileUrl(String key) {
        return url() + "file/access.do?fileKey=" + key;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        Function<Call, Object> endpoint = endpoints.get(path);
        Object answer = null;
        if (endpoint != null) {
            Map<String, String> fields = form(exchange.getRequestURI().getRawQuery());
            byte[] request = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            List<Stored> parts = new ArrayList<>();
            if (type != null && type.startsWith("multipart/form-data")) {
                parts = parts(request, type.substring(type.indexOf("boundary=") + "boundary=".length()), fields);
            } else if (type != null && type.startsWith("application/json")) {
                fields.put("params", new String(request, StandardCharsets.UTF_8));
            } else {
                fields.putAll(form(new String(request, StandardCharsets.UTF_8)));
            }
            synchronized (this) {
                try {
                    Call call = new Call(fields, parts);
                    if (!open.contains(path)) {
                        call.user();
                    }
                    answer = endpoint.apply(call);
                } catch (UnknownToken e) {
                    answer = fail("00003", "登录已失效，请重新登录");
                }
            }
        }
        byte[] body = new byte[0];
        int status = 200;
        if (answer instanceof Stored) {
            body = ((Stored) answer).bytes;
            exchange.getResponseHeaders().set("Content-Type", ((Stored) answer).type);
        } else if (answer != null) {
            body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        } else {
            status = 404;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (text == null) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return fields;
    }

    /**
     * The file parts of a multipart/form-data body, each with its bytes, content type and file
     * name; the parts without a file name go to the fields.
     */
    private static List<Stored> parts(byte[] body, String boundary, Map<String, String> fields) {
        List<Stored> parts = new ArrayList<>();
        Pattern contentType = Pattern.compile("(?i)content-type:\\s*(\\S+)");
        Pattern name = Pattern.compile("(file)?name=\"([^\"]*)\"");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int headers = part.indexOf("\r\n\r\n");
            if (headers >= 0) {
                Matcher type = contentType.matcher(part.substring(0, headers));
                byte[] bytes = part.substring(headers + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher names = name.matcher(part.substring(0, headers));
                String field = names.find() ? names.group(2) : "";
                if (!names.find()) {
                    fields.put(field, new String(bytes, StandardCharsets.UTF_8));
                    continue;
                }
                Stored file = new Stored(bytes, type.find() ? type.group(1) : "application/octet-stream");
                file.name = new String(names.group(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                parts.add(file);
            }
        }
        return parts;
    }

    private static String decode(String text) throws UnsupportedEncodingException {
        return URLDecoder.decode(text, "UTF-8");
    }

    /**
     * A solid square picture, as PNG bytes.
     */
    private static byte[] png(Color color) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> rows = new ArrayList<>();
        if (seed.has(key)) {
            seed.getAsJsonArray(key).forEach(row -> rows.add(row.getAsJsonObject()));
        }
        return rows;
    }

    static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject row : rows) {
            if (text(row, key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static long number(JsonObject object, String key) {
        String value = text(object, key);
        return value.isEmpty() ? 0 : (long) Double.parseDouble(value);
    }

    static JsonObject ok(JsonElement result) {
        JsonObject answer = fail("00000", "操作成功");
        answer.add("result", result);
        return answer;
    }

    static JsonObject fail(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    /**
     * One page of rows as PageInfo {total, pages, list}: pageNum from 1, pageSize 10 unless given.
     */
    static JsonObject page(List<JsonObject> rows, Call call) {
        int size = call.has("pageSize") ? call.number("pageSize") : 10;
        int pageNum = call.has("pageNum") ? call.number("pageNum") : 1;
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * size; i >= 0 && i < rows.size() && i < pageNum * size; i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        page.addProperty("pages", (rows.size() + size - 1) / size);
        page.add("list", list);
        return page;
    }

    /**
     * A stored file or page: its bytes and content type.
     */
    static class Stored {
        final byte[] bytes;
        final String type;
        /** The file name an upload came with. */
        String name;

        Stored(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }

        static Stored html(String title, String body) {
            String page = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3>" + body + "</body></html>";
            return new Stored(page.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
        }
    }

    /**
     * One request: the form and query fields, the business keys inside "params", and the token's
     * user.
     */
    class Call {
        private final Map<String, String> fields;
        private final JsonObject params;
        /** The files of a multipart request. */
        final List<Stored> parts;

        Call(Map<String, String> fields, List<Stored> parts) {
            this.fields = fields;
            this.parts = parts;
            String json = fields.get("params");
            // the task server's params are a cipher text, read by its area
            params = json == null || !json.startsWith("{") ? new JsonObject() : new JsonParser().parse(json).getAsJsonObject();
        }

        boolean has(String key) {
            return !param(key).isEmpty();
        }

        /**
         * A business key (or a plain form or query field) as text, numbers as their digits, or ""
         * when absent.
         */
        String param(String key) {
            return params.has(key) ? text(params, key) : fields.getOrDefault(key, "");
        }

        /**
         * A business key as sent (an array or object too), or null when absent.
         */
        JsonElement json(String key) {
            return params.get(key);
        }

        /**
         * A business key that holds a number or numeric text.
         */
        int number(String key) {
            return (int) Double.parseDouble(param(key));
        }

        JsonObject user() {
            JsonObject user = sessions.get(fields.getOrDefault("userToken", ""));
            if (user == null) {
                throw new UnknownToken();
            }
            return user;
        }
    }

    private static class UnknownToken extends RuntimeException {
    }
}

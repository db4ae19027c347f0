package com.sg.dalsaro.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the app's server: an HTTP server on 127.0.0.1 that speaks the app's protocol. The
 * app posts forms whose business keys are a JSON object in the field "params" and its login token
 * in "userToken"; the server answers {code, msg, result}, with code "00000" for success and
 * "00003" for a token it does not know. The data lives in memory, seeded from seed.json beside
 * this file.
 */
public class StubServer {

    private static final String SEED = "stubs/server/seed.json";
    private static StubServer running;

    private final HttpServer server;
    private final Map<String, Function<Call, JsonObject>> endpoints = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private List<JsonObject> users;
    private Map<String, JsonObject> sessions;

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
        endpoints.put("/login.do", this::login);
        endpoints.put("/user/getOrgUser.do", call -> ok(call.user().get("org")));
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

    private synchronized void reset() throws IOException {
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        users = new ArrayList<>();
        seed.getAsJsonArray("users").forEach(user -> users.add(user.getAsJsonObject()));
        sessions = new HashMap<>();
        requests.clear();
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
                return ok(result);
            }
        }
        return fail("00001", "用户名或密码错误");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        Function<Call, JsonObject> endpoint = endpoints.get(path);
        byte[] body;
        int status = 200;
        if (endpoint == null) {
            status = 404;
            body = new byte[0];
        } else {
            JsonObject answer;
            synchronized (this) {
                try {
                    answer = endpoint.apply(new Call(form(exchange.getRequestBody())));
                } catch (UnknownToken e) {
                    answer = fail("00003", "登录已失效，请重新登录");
                }
            }
            body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return fields;
    }

    private static String decode(String text) throws UnsupportedEncodingException {
        return URLDecoder.decode(text, "UTF-8");
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject answer = fail("00000", "操作成功");
        answer.add("result", result);
        return answer;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    /**
     * One request: the form fields, the business keys inside "params", and the token's user.
     */
    private class Call {
        private final Map<String, String> fields;
        private final JsonObject params;

        Call(Map<String, String> fields) {
            this.fields = fields;
            String json = fields.get("params");
            params = json == null ? new JsonObject() : new JsonParser().parse(json).getAsJsonObject();
        }

        /**
         * A business key as text (numbers as their digits), or "" when absent.
         */
        String param(String key) {
            return text(params, key);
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

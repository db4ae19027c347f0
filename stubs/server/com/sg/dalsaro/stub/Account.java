package com.sg.dalsaro.stub;

import static com.sg.dalsaro.stub.StubServer.fail;
import static com.sg.dalsaro.stub.StubServer.find;
import static com.sg.dalsaro.stub.StubServer.list;
import static com.sg.dalsaro.stub.StubServer.number;
import static com.sg.dalsaro.stub.StubServer.ok;
import static com.sg.dalsaro.stub.StubServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sg.dalsaro.stub.StubServer.Call;
import com.sg.dalsaro.stub.StubServer.Stored;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's own account: the profile, its edits (by type: 1 headImg, 2 partyPost from the
 * PARTY_POST dictionary, 3 partyId, 7 phone, 8 provinceId/cityId/districtId and street, the region
 * names from the app's own province_data.json making the address), the password (changed, or
 * recovered by ID card and phone), and the app's versions {type, versionCode, versionName, name,
 * description, apk (the file key of its download)}.
 */
class Account {

    private static final String REGIONS = "src/main/assets/province_data.json";

    private final StubServer server;
    private final JsonObject dicts;
    private final List<JsonObject> versions;
    private final Map<String, String> regions = new HashMap<>();

    Account(StubServer server, JsonObject seed) throws IOException {
        this.server = server;
        dicts = seed.getAsJsonObject("dicts");
        versions = list(seed, "versions");
        for (JsonObject version : versions) {
            server.files.put(text(version, "apk"), new Stored(("APK " + text(version, "versionName")).getBytes(StandardCharsets.UTF_8),
                    "application/vnd.android.package-archive"));
        }
        region(new JsonParser().parse(new String(Files.readAllBytes(Paths.get(REGIONS)), StandardCharsets.UTF_8)));
        server.open.add("/user/checkRetrievePwd.do");
        server.open.add("/user/retrievePwd.do");
        server.open.add("/app/getVersion.do");
        server.endpoints.put("/user/getUser.do", call -> ok(profile(call.user())));
        server.endpoints.put("/user/updatePartyMem.do", this::update);
        server.endpoints.put("/user/updatePwd.do", this::updatePwd);
        server.endpoints.put("/user/checkRetrievePwd.do", call -> owner(call) == null ? mismatch() : ok(JsonNull.INSTANCE));
        server.endpoints.put("/user/retrievePwd.do", this::retrievePwd);
        server.endpoints.put("/app/getVersion.do", this::version);
    }

    private void region(JsonElement areas) {
        for (JsonElement area : areas.getAsJsonArray()) {
            regions.put(text(area.getAsJsonObject(), "areaid"), text(area.getAsJsonObject(), "name"));
            if (area.getAsJsonObject().has("list")) {
                region(area.getAsJsonObject().get("list"));
            }
        }
    }

    /**
     * UserInfo: the user without password and task account, with the name of the org.
     */
    private JsonObject profile(JsonObject user) {
        JsonObject result = user.deepCopy();
        result.remove("password");
        result.remove("org");
        result.addProperty("partyName", text(server.org(text(user, "partyId")), "name"));
        return result;
    }

    private JsonObject update(Call call) {
        JsonObject user = call.user();
        switch (call.number("type")) {
            case 1:
                user.addProperty("headImg", call.param("headImg"));
                break;
            case 2:
                JsonObject post = find(list(dicts, "PARTY_POST"), "value", call.param("partyPost"));
                user.addProperty("partyPost", call.param("partyPost"));
                user.addProperty("partyPostName", text(post, "name"));
                break;
            case 3:
                user.addProperty("partyId", call.param("partyId"));
                break;
            case 7:
                user.addProperty("phone", call.param("phone"));
                break;
            case 8:
                for (String key : new String[] {"provinceId", "cityId", "districtId"}) {
                    if (call.json(key) != null) {
                        user.addProperty(key, call.param(key));
                    }
                }
                user.addProperty("address", regions.getOrDefault(text(user, "provinceId"), "")
                        + regions.getOrDefault(text(user, "cityId"), "") + regions.getOrDefault(text(user, "districtId"), ""));
                user.addProperty("street", call.param("street"));
                break;
        }
        return ok(profile(user));
    }

    private JsonObject updatePwd(Call call) {
        JsonObject user = call.user();
        if (!call.param("oldPwd").equals(text(user, "password"))) {
            return fail("00001", "原密码错误");
        }
        return setPassword(user, call);
    }

    private JsonObject retrievePwd(Call call) {
        JsonObject user = owner(call);
        return user == null ? mismatch() : setPassword(user, call);
    }

    private static JsonObject setPassword(JsonObject user, Call call) {
        if (!call.param("newOnePwd").equals(call.param("newTwoPwd"))) {
            return fail("00001", "两次输入的新密码不一致");
        }
        user.addProperty("password", call.param("newOnePwd"));
        user.addProperty("oneLogin", 0);
        return ok(JsonNull.INSTANCE);
    }

    /**
     * The user with this ID card and phone, or null.
     */
    private JsonObject owner(Call call) {
        JsonObject user = find(server.users, "idcard", call.param("idcard"));
        return user != null && !call.param("idcard").isEmpty() && text(user, "phone").equals(call.param("phone")) ? user : null;
    }

    private static JsonObject mismatch() {
        return fail("00001", "身份证号与手机号码不匹配");
    }

    /**
     * VersionInfo: the latest version of this type, with the address of its APK.
     */
    private JsonObject version(Call call) {
        JsonObject latest = null;
        for (JsonObject version : versions) {
            if (text(version, "type").equals(call.param("type")) && (latest == null || number(version, "versionCode") > number(latest, "versionCode"))) {
                latest = version;
            }
        }
        if (latest == null) {
            return ok(JsonNull.INSTANCE);
        }
        JsonObject info = latest.deepCopy();
        info.addProperty("downUrl", server.fileUrl(text(latest, "apk")));
        return ok(info);
    }
}

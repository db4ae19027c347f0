package com.sg.dalsaro.stub;

import static com.sg.dalsaro.stub.StubServer.list;
import static com.sg.dalsaro.stub.StubServer.number;
import static com.sg.dalsaro.stub.StubServer.ok;
import static com.sg.dalsaro.stub.StubServer.page;
import static com.sg.dalsaro.stub.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sg.dalsaro.stub.StubServer.Call;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The org tree (the server's orgs {id, code, name, fatherCode}) with its members (the users of an
 * org who are not org accounts; the seed's `phoneHidden` lists those whose number is not shown),
 * and the dictionaries (`dicts`: type → entries {name, value, sort}).
 */
class Orgs {

    private final StubServer server;
    private final List<String> phoneHidden = new ArrayList<>();
    private final JsonObject dicts;

    Orgs(StubServer server, JsonObject seed) {
        this.server = server;
        seed.getAsJsonArray("phoneHidden").forEach(id -> phoneHidden.add(id.getAsString()));
        dicts = seed.getAsJsonObject("dicts");
        server.endpoints.put("/org/queryChird.do", this::children);
        server.endpoints.put("/org/queryMember.do", this::members);
        server.endpoints.put("/common/queryDict.do", this::dict);
    }

    /**
     * PartyOrgInfo of the children of the org with code fatherId, or of the caller's top org when
     * it is empty; keyword matches the name.
     */
    private JsonObject children(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject org : server.orgs) {
            boolean level = call.has("fatherId") ? text(org, "fatherCode").equals(call.param("fatherId")) : org == top(call.user());
            if (level && text(org, "name").contains(call.param("keyword"))) {
                JsonObject info = new JsonObject();
                info.addProperty("id", text(org, "id"));
                info.addProperty("code", text(org, "code"));
                info.addProperty("name", text(org, "name"));
                info.addProperty("fullName", fullName(org));
                info.addProperty("childrened", hasChildren(org) ? 1 : 0);
                rows.add(info);
            }
        }
        return ok(page(rows, call));
    }

    private JsonObject top(JsonObject user) {
        JsonObject org = server.org(text(user, "partyId"));
        while (org != null && server.org(text(org, "fatherCode")) != null) {
            org = server.org(text(org, "fatherCode"));
        }
        return org;
    }

    private String fullName(JsonObject org) {
        JsonObject father = server.org(text(org, "fatherCode"));
        return (father == null ? "" : fullName(father) + "-") + text(org, "name");
    }

    private boolean hasChildren(JsonObject org) {
        for (JsonObject other : server.orgs) {
            if (text(other, "fatherCode").equals(text(org, "code"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * PartyMemberInfo of the members of the org with that code: the post as its display name, the
     * number only when it may be shown (phoneed 1).
     */
    private JsonObject members(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject user : server.users) {
            if (text(user, "partyId").equals(call.param("code")) && number(user, "userType") != 1
                    && text(user, "name").contains(call.param("keyword"))) {
                boolean shown = !phoneHidden.contains(text(user, "id"));
                JsonObject info = new JsonObject();
                info.addProperty("id", text(user, "id"));
                info.addProperty("memId", text(user, "partyMemId"));
                info.addProperty("name", text(user, "name"));
                info.addProperty("headImg", text(user, "headImg"));
                info.addProperty("partyPost", text(user, "partyPostName"));
                info.addProperty("phone", shown ? text(user, "phone") : "");
                info.addProperty("phoneed", shown ? 1 : 0);
                rows.add(info);
            }
        }
        return ok(page(rows, call));
    }

    /**
     * DictListInfo: the entries of the dictionary `type`, by `sort`.
     */
    private JsonObject dict(Call call) {
        List<JsonObject> entries = list(dicts, call.param("type"));
        entries.sort(Comparator.comparingLong(entry -> number(entry, "sort")));
        JsonArray array = new JsonArray();
        entries.forEach(array::add);
        JsonObject result = new JsonObject();
        result.add("list", array);
        return ok(result);
    }
}

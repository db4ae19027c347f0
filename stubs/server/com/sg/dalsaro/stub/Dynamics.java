package com.sg.dalsaro.stub;

import static com.sg.dalsaro.stub.StubServer.fail;
import static com.sg.dalsaro.stub.StubServer.find;
import static com.sg.dalsaro.stub.StubServer.list;
import static com.sg.dalsaro.stub.StubServer.number;
import static com.sg.dalsaro.stub.StubServer.ok;
import static com.sg.dalsaro.stub.StubServer.page;
import static com.sg.dalsaro.stub.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sg.dalsaro.stub.StubServer.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Party dynamics {id, createUser, partyId, title, context, imgs (file keys), visibleRange (1 州级:
 * everyone, 2 县级: the author's county, 3 支部: the author's branch), status (1 待审核, 2 已通过,
 * 3 已驳回), auditOpinion, auditTime, auditUser, createTime} with their likes and comments {id,
 * relId, createUser, context, createTime}; the public list holds the approved ones the caller may
 * see, the audit list the pending ones of the branch whose org account asks.
 */
class Dynamics {

    private static final long HOUR = 60L * 60 * 1000;
    static final String PENDING = "1";
    static final String APPROVED = "2";

    private final StubServer server;
    final List<JsonObject> dynamics;
    private final List<JsonObject> likes;
    private final List<JsonObject> comments;

    Dynamics(StubServer server, JsonObject seed) {
        this.server = server;
        dynamics = list(seed, "dynamics");
        likes = list(seed, "dynamicLikes");
        comments = list(seed, "dynamicComments");
        long now = System.currentTimeMillis();
        for (List<JsonObject> rows : Arrays.asList(dynamics, likes, comments)) {
            for (JsonObject row : rows) {
                row.addProperty("createTime", now - (long) (row.get("createHours").getAsDouble() * HOUR));
                if (!row.has("id")) {
                    row.addProperty("id", newId());
                }
            }
        }
        for (JsonObject dynamic : dynamics) {
            dynamic.addProperty("partyId", text(server.user(text(dynamic, "createUser")), "partyId"));
        }
        server.tables.put("dynamics", dynamics);
        server.endpoints.put("/partyDynamic/findPublicList.do", this::publicList);
        server.endpoints.put("/partyDynamic/getDetail.do", this::detail);
        server.endpoints.put("/partyDynamic/save.do", this::save);
        server.endpoints.put("/partyDynamic/findMyList.do", this::myList);
        server.endpoints.put("/partyDynamic/findAuditList.do", this::auditList);
        server.endpoints.put("/partyDynamic/audit.do", this::audit);
        server.endpoints.put("/partyDynamic/delete.do", this::delete);
        server.endpoints.put("/partyLike/add.do", this::like);
        server.endpoints.put("/leaveWord/save.do", this::comment);
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The level-2 org (县) above an org, or the org itself when it has none.
     */
    private JsonObject county(String orgId) {
        JsonObject org = server.org(orgId);
        while (org != null && number(org, "level") > 2) {
            JsonObject father = find(server.orgs, "code", text(org, "fatherCode"));
            if (father == null) {
                break;
            }
            org = father;
        }
        return org;
    }

    private boolean visible(JsonObject dynamic, JsonObject user) {
        String branch = text(dynamic, "partyId");
        switch ((int) number(dynamic, "visibleRange")) {
            case 1:
                return true;
            case 2:
                return text(county(branch), "id").equals(text(county(text(user, "partyId")), "id"));
            default:
                return branch.equals(text(user, "partyId"));
        }
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((JsonObject row) -> number(row, "createTime")).reversed());
        return sorted;
    }

    /**
     * A dynamic as the app reads it (PartyDynamicInfo), with its likes and comments, newest first.
     */
    JsonObject row(JsonObject dynamic) {
        JsonObject author = server.user(text(dynamic, "createUser"));
        JsonObject row = new JsonObject();
        for (String key : new String[] {"id", "title", "context", "visibleRange", "status", "auditOpinion", "auditTime", "createTime", "partyId"}) {
            if (dynamic.has(key)) {
                row.add(key, dynamic.get(key));
            }
        }
        List<String> keys = new ArrayList<>();
        dynamic.getAsJsonArray("imgs").forEach(key -> keys.add(key.getAsString()));
        row.add("imgUrls", dynamic.get("imgs").deepCopy());
        row.addProperty("imgs", String.join(",", keys));
        row.addProperty("statusName", PENDING.equals(text(dynamic, "status")) ? "待审核"
                : APPROVED.equals(text(dynamic, "status")) ? "已通过" : "已驳回");
        row.addProperty("createAccount", text(author, "loginName"));
        row.addProperty("createName", text(author, "name"));
        row.addProperty("headImg", text(author, "headImg"));
        row.addProperty("partyName", text(server.org(text(dynamic, "partyId")), "name"));
        row.add("likes", people(likes, dynamic, "id", "relId", "createUser"));
        row.add("leaveWordVOS", people(comments, dynamic, "id", "relId", "createUser", "context", "createTime"));
        return row;
    }

    /**
     * The likes or comments of a dynamic, newest first, each with these keys and createName.
     */
    private JsonArray people(List<JsonObject> rows, JsonObject dynamic, String... keys) {
        JsonArray array = new JsonArray();
        for (JsonObject row : newest(rows)) {
            if (text(row, "relId").equals(text(dynamic, "id"))) {
                JsonObject item = new JsonObject();
                for (String key : keys) {
                    item.add(key, row.get(key));
                }
                item.addProperty("createName", text(server.user(text(row, "createUser")), "name"));
                array.add(item);
            }
        }
        return array;
    }

    /**
     * A page of the dynamics that pass the test and whose title or text holds the keyword, newest
     * first.
     */
    private JsonObject listed(Call call, Predicate<JsonObject> test) {
        String keyword = call.param("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject dynamic : newest(dynamics)) {
            if (test.test(dynamic) && (text(dynamic, "title").contains(keyword) || text(dynamic, "context").contains(keyword))) {
                rows.add(row(dynamic));
            }
        }
        return ok(page(rows, call));
    }

    private JsonObject publicList(Call call) {
        JsonObject user = call.user();
        return listed(call, dynamic -> APPROVED.equals(text(dynamic, "status")) && visible(dynamic, user));
    }

    private JsonObject myList(Call call) {
        return listed(call, dynamic -> owns(call.user(), dynamic));
    }

    private JsonObject auditList(Call call) {
        return listed(call, dynamic -> PENDING.equals(text(dynamic, "status")) && audits(call.user(), dynamic));
    }

    private static boolean owns(JsonObject user, JsonObject dynamic) {
        return text(dynamic, "createUser").equals(text(user, "id"));
    }

    /**
     * True for the org account (userType 1) of the dynamic's branch.
     */
    private static boolean audits(JsonObject user, JsonObject dynamic) {
        return number(user, "userType") == 1 && text(dynamic, "partyId").equals(text(user, "partyId"));
    }

    /**
     * Approves (status 2) or rejects (3) a pending dynamic, with the opinion, time and auditor.
     */
    private JsonObject audit(Call call) {
        JsonObject dynamic = find(dynamics, "id", call.param("id"));
        String status = call.param("status");
        if (dynamic == null || !audits(call.user(), dynamic)) {
            return fail("00001", dynamic == null ? "动态不存在" : "无权审核该动态");
        }
        if (!APPROVED.equals(status) && !"3".equals(status)) {
            return fail("00001", "审核状态不正确");
        }
        dynamic.addProperty("status", status);
        dynamic.addProperty("auditOpinion", call.param("auditOpinion"));
        dynamic.addProperty("auditTime", System.currentTimeMillis());
        dynamic.addProperty("auditUser", text(call.user(), "id"));
        return ok(null);
    }

    /**
     * Deletes the caller's own dynamic, or any of its branch for the org account, with its likes
     * and comments.
     */
    private JsonObject delete(Call call) {
        JsonObject dynamic = find(dynamics, "id", call.param("id"));
        if (dynamic == null || !owns(call.user(), dynamic) && !audits(call.user(), dynamic)) {
            return fail("00001", dynamic == null ? "动态不存在" : "无权删除该动态");
        }
        dynamics.remove(dynamic);
        likes.removeIf(like -> text(like, "relId").equals(text(dynamic, "id")));
        comments.removeIf(comment -> text(comment, "relId").equals(text(dynamic, "id")));
        return ok(null);
    }

    private JsonObject detail(Call call) {
        JsonObject dynamic = find(dynamics, "id", call.param("id"));
        return dynamic == null ? fail("00001", "动态不存在") : ok(row(dynamic));
    }

    /**
     * An empty id creates a dynamic of the caller's branch, an id updates the caller's own one;
     * either is pending until it is audited.
     */
    private JsonObject save(Call call) {
        JsonObject user = call.user();
        JsonObject dynamic = find(dynamics, "id", call.param("id"));
        if (call.has("id") && (dynamic == null || !owns(user, dynamic))) {
            return fail("00001", dynamic == null ? "动态不存在" : "无权修改该动态");
        }
        if (dynamic == null) {
            dynamic = new JsonObject();
            dynamic.addProperty("id", newId());
            dynamic.addProperty("createUser", text(user, "id"));
            dynamic.addProperty("partyId", text(user, "partyId"));
            dynamic.addProperty("createTime", System.currentTimeMillis());
            dynamics.add(dynamic);
        }
        dynamic.addProperty("title", call.param("title"));
        dynamic.addProperty("context", call.param("context"));
        dynamic.addProperty("visibleRange", call.has("visibleRange") ? call.number("visibleRange") : 3);
        dynamic.addProperty("status", PENDING);
        JsonArray imgs = new JsonArray();
        for (String key : call.param("imgs").split(",")) {
            if (!key.isEmpty()) {
                imgs.add(key);
            }
        }
        dynamic.add("imgs", imgs);
        return ok(null);
    }

    private JsonObject like(Call call) {
        JsonObject user = call.user();
        JsonObject dynamic = find(dynamics, "id", call.param("relId"));
        if (dynamic == null) {
            return fail("00001", "动态不存在");
        }
        for (JsonObject like : likes) {
            if (text(like, "relId").equals(text(dynamic, "id")) && text(like, "createUser").equals(text(user, "id"))) {
                return fail("00001", "你已经点过赞了");
            }
        }
        likes.add(person(dynamic, user));
        return ok(null);
    }

    private JsonObject comment(Call call) {
        JsonObject user = call.user();
        JsonObject dynamic = find(dynamics, "id", call.param("relId"));
        if (dynamic == null || !call.has("context")) {
            return fail("00001", dynamic == null ? "动态不存在" : "评论内容不能为空");
        }
        JsonObject comment = person(dynamic, user);
        comment.addProperty("context", call.param("context"));
        comments.add(comment);
        return ok(null);
    }

    private static JsonObject person(JsonObject dynamic, JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("id", newId());
        row.addProperty("relId", text(dynamic, "id"));
        row.addProperty("createUser", text(user, "id"));
        row.addProperty("createTime", System.currentTimeMillis());
        return row;
    }
}

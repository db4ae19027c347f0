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

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Party dues records {id, createUser, partyId, month (yyyy-MM, seeded as monthsAgo), remark, imgs
 * (file keys), state (1 待审核, 2 已通过), auditUser, auditTime, createTime}: a member lists and adds
 * their own (a member without a post gets 00004), the org account of the branch lists its pending
 * ones and approves them.
 */
class Dues {

    private static final long HOUR = 60L * 60 * 1000;

    private final StubServer server;
    private final List<JsonObject> dues;

    Dues(StubServer server, JsonObject seed) {
        this.server = server;
        dues = list(seed, "partyDues");
        long now = System.currentTimeMillis();
        for (JsonObject row : dues) {
            row.addProperty("createTime", now - (long) (row.get("createHours").getAsDouble() * HOUR));
            row.addProperty("month", YearMonth.now().minusMonths(number(row, "monthsAgo")).toString());
            row.addProperty("partyId", text(server.user(text(row, "createUser")), "partyId"));
        }
        server.tables.put("partyDues", dues);
        server.endpoints.put("/wealth/pagePartyDues.do", this::records);
        server.endpoints.put("/wealth/addPartyDues.do", this::add);
        server.endpoints.put("/wealth/auditPartyDues.do", this::audit);
        server.endpoints.put("/wealth/checkPartyDues.do", this::check);
    }

    /**
     * True for the org account (userType 1) of the record's branch.
     */
    private static boolean audits(JsonObject user, JsonObject record) {
        return number(user, "userType") == 1 && text(record, "partyId").equals(text(user, "partyId"));
    }

    /**
     * PayRecordInfo pages, newest first: the org account's branch's records in the state asked
     * for, or the member's own in every state.
     */
    private JsonObject records(Call call) {
        JsonObject user = call.user();
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> sorted = new ArrayList<>(dues);
        sorted.sort(Comparator.comparingLong((JsonObject row) -> number(row, "createTime")).reversed());
        for (JsonObject record : sorted) {
            if (number(user, "userType") == 1 ? audits(user, record) && text(record, "state").equals(call.param("state"))
                    : text(record, "createUser").equals(text(user, "id"))) {
                JsonObject member = server.user(text(record, "createUser"));
                JsonObject row = new JsonObject();
                for (String key : new String[] {"id", "month", "remark", "state", "createTime"}) {
                    row.add(key, record.get(key));
                }
                row.addProperty("name", text(member, "name"));
                row.addProperty("headImg", text(member, "headImg"));
                row.addProperty("orgName", text(server.org(text(record, "partyId")), "name"));
                row.add("imgUrls", record.get("imgs"));
                row.addProperty("auditUser", record.has("auditUser") ? text(server.user(text(record, "auditUser")), "name") : null);
                rows.add(row);
            }
        }
        return ok(page(rows, call));
    }

    private JsonObject add(Call call) {
        JsonObject user = call.user();
        if (text(user, "partyPost").isEmpty()) {
            return fail("00004", "请先完善个人职务信息");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        record.addProperty("createUser", text(user, "id"));
        record.addProperty("partyId", text(user, "partyId"));
        record.addProperty("month", call.param("month"));
        record.addProperty("remark", call.param("remark"));
        JsonArray imgs = new JsonArray();
        for (String key : call.param("imgUrl").split(",")) {
            if (!key.isEmpty()) {
                imgs.add(key);
            }
        }
        record.add("imgs", imgs);
        record.addProperty("state", 1);
        record.addProperty("createTime", System.currentTimeMillis());
        dues.add(record);
        return ok(null);
    }

    /**
     * Sets the state of a record of the org account's branch, with the auditor and the time.
     */
    private JsonObject audit(Call call) {
        JsonObject record = find(dues, "id", call.param("id"));
        if (record == null || !audits(call.user(), record)) {
            return fail("00001", record == null ? "缴费记录不存在" : "无权审核该缴费记录");
        }
        record.addProperty("state", call.number("state"));
        record.addProperty("auditUser", text(call.user(), "id"));
        record.addProperty("auditTime", System.currentTimeMillis());
        return ok(null);
    }

    /**
     * CanPayInfo: partyDuesed 1 when the user has a record of this month, else 0.
     */
    private JsonObject check(Call call) {
        JsonObject info = new JsonObject();
        boolean paid = false;
        for (JsonObject record : dues) {
            paid |= text(record, "createUser").equals(text(call.user(), "id")) && text(record, "month").equals(YearMonth.now().toString());
        }
        info.addProperty("partyDuesed", paid ? 1 : 0);
        return ok(info);
    }
}

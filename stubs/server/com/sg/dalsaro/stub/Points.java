package com.sg.dalsaro.stub;

import static com.sg.dalsaro.stub.StubServer.list;
import static com.sg.dalsaro.stub.StubServer.number;
import static com.sg.dalsaro.stub.StubServer.ok;
import static com.sg.dalsaro.stub.StubServer.page;
import static com.sg.dalsaro.stub.StubServer.text;

import com.google.gson.JsonObject;
import com.sg.dalsaro.stub.StubServer.Call;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Points: the records {userId, amount, title, time} behind the user's totals and details, and the
 * monthly rankings of members and of branches.
 */
class Points {

    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");

    private final StubServer server;
    /** {userId, amount, title, time}. */
    final List<JsonObject> records;

    Points(StubServer server, JsonObject seed) {
        this.server = server;
        long now = System.currentTimeMillis();
        records = list(seed, "points");
        for (JsonObject record : records) {
            LocalDate day = LocalDate.now().plusMonths(number(record, "monthOffset")).withDayOfMonth((int) number(record, "day"));
            long time = day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            record.addProperty("time", Math.min(time, now)); // this month's later days: not in the future
        }
        server.endpoints.put("/wealth/detail.do", this::detail);
        server.endpoints.put("/wealth/pageDetail.do", this::pageDetail);
        server.endpoints.put("/wealth/page.do", this::ranking);
        server.endpoints.put("/wealth/rank.do", this::rank);
    }

    static String month(long time) {
        return MONTH.format(Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()));
    }

    /**
     * The month asked for, "yyyy-MM", this month by default.
     */
    private static String month(Call call) {
        return call.has("month") ? call.param("month") : month(System.currentTimeMillis());
    }

    /**
     * The sum of a user's records in a month, or in all months for null.
     */
    private double sum(String userId, String month) {
        return records.stream().filter(record -> text(record, "userId").equals(userId)
                && (month == null || month(number(record, "time")).equals(month)))
                .mapToDouble(record -> record.get("amount").getAsDouble()).sum();
    }

    private JsonObject detail(Call call) {
        String userId = text(call.user(), "id");
        JsonObject result = new JsonObject();
        result.addProperty("monthAmount", sum(userId, month(System.currentTimeMillis())));
        result.addProperty("totalAmounts", sum(userId, null));
        return ok(result);
    }

    private JsonObject pageDetail(Call call) {
        String userId = text(call.user(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : records) {
            if (text(record, "userId").equals(userId) && month(number(record, "time")).equals(month(call))) {
                JsonObject row = new JsonObject();
                row.addProperty("amount", record.get("amount").getAsDouble());
                row.addProperty("time", number(record, "time"));
                row.addProperty("title", text(record, "title"));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> number(row, "time")).reversed());
        return ok(page(rows, call));
    }

    /**
     * A month's full ranking, best first, as IntegrationListInfo rows with rankNum, keyed by member
     * id (branches false) or branch id (branches true).
     */
    private Map<String, JsonObject> ranking(boolean branches, String month) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        if (branches) {
            for (JsonObject org : server.orgs) {
                if (number(org, "level") == 3) {
                    double amounts = server.users.stream().filter(user -> number(user, "userType") == 3
                            && text(user, "partyId").equals(text(org, "id"))).mapToDouble(user -> sum(text(user, "id"), month)).sum();
                    rows.put(text(org, "id"), row("", amounts, text(org, "name"), text(org, "name")));
                }
            }
        } else {
            for (JsonObject user : server.users) {
                if (number(user, "userType") == 3) {
                    rows.put(text(user, "id"), row(text(user, "headImg"), sum(text(user, "id"), month), text(user, "name"),
                            text(server.org(text(user, "partyId")), "name")));
                }
            }
        }
        List<Map.Entry<String, JsonObject>> entries = new ArrayList<>(rows.entrySet());
        entries.sort(Comparator.comparingDouble((Map.Entry<String, JsonObject> entry) -> entry.getValue().get("amounts").getAsDouble()).reversed());
        Map<String, JsonObject> ranking = new LinkedHashMap<>();
        for (Map.Entry<String, JsonObject> entry : entries) {
            entry.getValue().addProperty("rankNum", ranking.size() + 1);
            ranking.put(entry.getKey(), entry.getValue());
        }
        return ranking;
    }

    private static JsonObject row(String headImg, double amounts, String name, String partyOrgName) {
        JsonObject row = new JsonObject();
        row.addProperty("headImg", headImg);
        row.addProperty("amounts", amounts);
        row.addProperty("name", name);
        row.addProperty("partyOrgName", partyOrgName);
        return row;
    }

    private JsonObject ranking(Call call) {
        call.user();
        boolean branches = call.has("type") && call.number("type") == 2;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : ranking(branches, month(call)).values()) {
            if (text(row, "name").contains(call.param("keyword"))) {
                rows.add(row);
            }
        }
        return ok(page(rows, call));
    }

    private JsonObject rank(Call call) {
        JsonObject user = call.user();
        JsonObject person = ranking(false, month(call)).get(text(user, "id"));
        JsonObject branch = ranking(true, month(call)).get(text(user, "partyId"));
        JsonObject result = new JsonObject();
        result.addProperty("personRank", number(person, "rankNum"));
        result.addProperty("orgRank", number(branch, "rankNum"));
        result.addProperty("orgAmounts", branch == null ? 0 : branch.get("amounts").getAsDouble());
        result.addProperty("headImg", text(user, "headImg"));
        result.addProperty("name", text(user, "name"));
        result.addProperty("personAmounts", person == null ? 0 : person.get("amounts").getAsDouble());
        result.addProperty("orgName", text(server.org(text(user, "partyId")), "name"));
        return ok(result);
    }
}

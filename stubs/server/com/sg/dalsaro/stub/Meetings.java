package com.sg.dalsaro.stub;

import static com.sg.dalsaro.stub.StubServer.fail;
import static com.sg.dalsaro.stub.StubServer.find;
import static com.sg.dalsaro.stub.StubServer.list;
import static com.sg.dalsaro.stub.StubServer.number;
import static com.sg.dalsaro.stub.StubServer.ok;
import static com.sg.dalsaro.stub.StubServer.page;
import static com.sg.dalsaro.stub.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sg.dalsaro.stub.StubServer.Call;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Branch meetings {id, partyId, userId (the org account that owns it), type, typeName, theme,
 * context, request, files, address, times, cancelled} and their members {id, meetingId, userId,
 * attend 1 参加 / 2 待定 / 3 请假, signTime, confirmSignStatus}. Seeded times are minutes from now.
 * A published meeting sends each participant a system message, kept in `messages`.
 */
class Meetings {

    private static final long MINUTE = 60000L;

    private final StubServer server;
    private final List<JsonObject> meetings;
    private final List<JsonObject> members;
    /**
     * System messages as NewsInfo {id, userId (the addressee), title, content, createTime, type 1,
     * subType 4, bizId (the meeting)}, for the Message tab's news/page.do.
     */
    final List<JsonObject> messages = new ArrayList<>();

    Meetings(StubServer server, JsonObject seed) {
        this.server = server;
        long now = System.currentTimeMillis();
        meetings = list(seed, "meetings");
        for (JsonObject meeting : meetings) {
            for (String key : new String[] {"startTime", "endTime", "signStartTime", "signEndTime"}) {
                meeting.addProperty(key, now + number(meeting, key) * MINUTE);
            }
            LocalDate day = Instant.ofEpochMilli(number(meeting, "startTime")).atZone(ZoneId.systemDefault()).toLocalDate();
            meeting.addProperty("meetingDate", day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        members = list(seed, "meetingUsers");
        for (JsonObject member : members) {
            if (member.has("signTime")) {
                member.addProperty("signTime", now + number(member, "signTime") * MINUTE);
            }
        }
        server.tables.put("meetingUsers", members);
        server.endpoints.put("/meeting/findList.do", this::findList);
        server.endpoints.put("/meeting/getDetail.do", call -> detail(call, meeting -> ok(info(meeting, call.user()))));
        server.endpoints.put("/meeting/statMeetingUser.do", call -> detail(call, this::stat));
        server.endpoints.put("/meeting/isAttend.do", call -> detail(call, meeting -> member(call, meeting, member -> {
            member.addProperty("attend", call.number("isAttend") == 1 ? 1 : 3); // isAttend 1 参加, 2 请假
            return ok(signInfo(meeting, member));
        })));
        server.endpoints.put("/meeting/sign.do", call -> detail(call, meeting -> member(call, meeting, member -> sign(meeting, member))));
        server.endpoints.put("/meeting/cancel.do", call -> detail(call, meeting -> owner(call, meeting, () -> {
            meeting.addProperty("cancelled", true);
            return ok(JsonNull.INSTANCE);
        })));
        server.endpoints.put("/meeting/findMeetingUserList.do", call -> detail(call, meeting -> rows(call, meeting,
                member -> number(member, "attend") == call.number("type"))));
        server.endpoints.put("/meeting/findMeetingSignList.do", call -> detail(call, meeting -> rows(call, meeting,
                member -> member.has("signTime") == (call.number("type") == 1))));
        server.endpoints.put("/meeting/confirmSign.do", this::confirmSign);
        server.endpoints.put("/meeting/save.do", this::save);
    }

    private static boolean over(JsonObject meeting, long now) {
        return meeting.has("cancelled") && meeting.get("cancelled").getAsBoolean() || now > number(meeting, "endTime");
    }

    /**
     * A member's sign-in: 2 已签到, 0 before the window, 1 in it, 4 after it without signing.
     */
    private static int signState(JsonObject meeting, JsonObject member, long now) {
        if (member != null && member.has("signTime")) {
            return 2;
        }
        if (now < number(meeting, "signStartTime")) {
            return 0;
        }
        return now <= number(meeting, "signEndTime") || member == null ? 1 : 4;
    }

    private JsonObject memberOf(JsonObject meeting, String userId) {
        for (JsonObject member : members) {
            if (text(member, "meetingId").equals(text(meeting, "id")) && text(member, "userId").equals(userId)) {
                return member;
            }
        }
        return null;
    }

    /**
     * BranchInfo as the caller sees it: status 3 once over or cancelled, otherwise the sign-in.
     */
    private JsonObject info(JsonObject meeting, JsonObject user) {
        long now = System.currentTimeMillis();
        JsonObject info = meeting.deepCopy();
        info.remove("cancelled");
        info.remove("partyId");
        info.addProperty("status", over(meeting, now) ? 3 : signState(meeting, memberOf(meeting, text(user, "id")), now));
        JsonArray userList = new JsonArray();
        for (JsonObject member : members) {
            if (text(member, "meetingId").equals(text(meeting, "id"))) {
                JsonObject person = server.user(text(member, "userId"));
                JsonObject row = new JsonObject();
                row.addProperty("id", text(person, "id"));
                row.addProperty("name", text(person, "name"));
                row.addProperty("headImg", text(person, "headImg"));
                row.addProperty("partyPost", text(person, "partyPostName"));
                userList.add(row);
            }
        }
        info.add("userList", userList);
        return info;
    }

    private JsonObject findList(Call call) {
        JsonObject user = call.user();
        long now = System.currentTimeMillis();
        boolean history = call.has("isOver") && call.number("isOver") == 2;
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject meeting : meetings) {
            boolean mine = text(meeting, "partyId").equals(text(user, "partyId")) || memberOf(meeting, text(user, "id")) != null;
            if (mine && over(meeting, now) == history) {
                chosen.add(meeting);
            }
        }
        Comparator<JsonObject> byStart = Comparator.comparingLong(meeting -> number(meeting, "startTime"));
        chosen.sort(history ? byStart.reversed() : byStart);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject meeting : chosen) {
            rows.add(info(meeting, user));
        }
        return ok(page(rows, call));
    }

    private JsonObject detail(Call call, Function<JsonObject, JsonObject> then) {
        call.user();
        JsonObject meeting = find(meetings, "id", call.param("id"));
        return meeting == null ? fail("00001", "会议不存在") : then.apply(meeting);
    }

    /**
     * Runs the step on the caller's own member row of a meeting that is not over.
     */
    private JsonObject member(Call call, JsonObject meeting, Function<JsonObject, JsonObject> then) {
        JsonObject member = memberOf(meeting, text(call.user(), "id"));
        if (member == null) {
            return fail("00001", "您不是该会议的参会人员");
        }
        return over(meeting, System.currentTimeMillis()) ? fail("00001", "会议已结束") : then.apply(member);
    }

    private JsonObject owner(Call call, JsonObject meeting, Supplier<JsonObject> then) {
        JsonObject user = call.user();
        if (number(user, "userType") != 1 || !text(user, "id").equals(text(meeting, "userId"))) {
            return fail("00001", "只有发布会议的组织可以操作");
        }
        return then.get();
    }

    /**
     * BranchNumInfo over the members' sign-in: type0 未开始+进行中+已签到, type1 已签到+签到失败,
     * type2 已签到.
     */
    private JsonObject stat(JsonObject meeting) {
        long now = System.currentTimeMillis();
        int[] counts = new int[5];
        for (JsonObject member : members) {
            if (text(member, "meetingId").equals(text(meeting, "id"))) {
                counts[signState(meeting, member, now)]++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("type0", counts[0] + counts[1] + counts[2]);
        result.addProperty("type1", counts[2] + counts[4]);
        result.addProperty("type2", counts[2]);
        return ok(result);
    }

    private JsonObject sign(JsonObject meeting, JsonObject member) {
        long now = System.currentTimeMillis();
        if (now < number(meeting, "signStartTime") || now > number(meeting, "signEndTime")) {
            return fail("00001", "不在签到时间内");
        }
        if (!member.has("signTime")) {
            member.addProperty("signTime", now);
        }
        return ok(signInfo(meeting, member));
    }

    private JsonObject confirmSign(Call call) {
        JsonObject member = find(members, "id", call.param("id"));
        if (member == null) {
            return fail("00001", "签到记录不存在");
        }
        return owner(call, find(meetings, "id", text(member, "meetingId")), () -> {
            member.addProperty("confirmSignStatus", 1);
            return ok(JsonNull.INSTANCE);
        });
    }

    private JsonObject rows(Call call, JsonObject meeting, Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : members) {
            if (text(member, "meetingId").equals(text(meeting, "id")) && which.test(member)) {
                rows.add(signInfo(meeting, member));
            }
        }
        return ok(page(rows, call));
    }

    /**
     * BranchSignInfo: isAttend 1 signed / 2 not; leaveReason "1" 请假, "2" 缺席 once the window passed.
     */
    private JsonObject signInfo(JsonObject meeting, JsonObject member) {
        JsonObject person = server.user(text(member, "userId"));
        boolean signed = member.has("signTime");
        JsonObject info = new JsonObject();
        info.addProperty("id", text(member, "id"));
        info.addProperty("createAccount", text(person, "loginName"));
        info.addProperty("userName", text(person, "name"));
        info.addProperty("headImg", text(person, "headImg"));
        info.addProperty("isAttend", signed ? 1 : 2);
        info.addProperty("signTime", signed ? number(member, "signTime") : null);
        info.addProperty("leaveReason", signed ? "" : number(member, "attend") == 3 ? "1"
                : System.currentTimeMillis() > number(meeting, "signEndTime") ? "2" : "");
        info.addProperty("confirmSignStatus", number(member, "confirmSignStatus"));
        info.addProperty("orgName", text(server.org(text(person, "partyId")), "name"));
        return info;
    }

    /**
     * Publishes a meeting of the caller's org (org accounts only): meetingDate yyyy-MM-dd, the
     * times HH:mm of that day, userIds the participants comma-joined, each of whom gets a message.
     */
    private JsonObject save(Call call) {
        JsonObject user = call.user();
        if (number(user, "userType") != 1) {
            return fail("00001", "只有组织账号可以发布会议");
        }
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = LocalDate.parse(call.param("meetingDate"));
        JsonObject meeting = new JsonObject();
        meeting.addProperty("id", String.valueOf(701 + meetings.size()));
        meeting.addProperty("partyId", text(user, "partyId"));
        meeting.addProperty("userId", text(user, "id"));
        for (String key : new String[] {"type", "typeName", "theme", "context", "request", "files", "address"}) {
            meeting.addProperty(key, call.param(key));
        }
        meeting.addProperty("meetingDate", day.atStartOfDay(zone).toInstant().toEpochMilli());
        for (String key : new String[] {"startTime", "endTime", "signStartTime", "signEndTime"}) {
            meeting.addProperty(key, day.atTime(LocalTime.parse(call.param(key))).atZone(zone).toInstant().toEpochMilli());
        }
        meetings.add(meeting);
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        for (String userId : call.param("userIds").split(",")) {
            JsonObject member = new JsonObject();
            member.addProperty("id", "mu" + (members.size() + 1));
            member.addProperty("meetingId", text(meeting, "id"));
            member.addProperty("userId", userId);
            member.addProperty("attend", 2);
            members.add(member);
            JsonObject message = new JsonObject();
            message.addProperty("id", "ms" + (messages.size() + 1));
            message.addProperty("userId", userId);
            message.addProperty("title", "会议公告");
            message.addProperty("content", text(user, "name") + "于" + now + "在“" + text(server.org(text(user, "partyId")), "name")
                    + "”中成功发布了一条会议“" + text(meeting, "theme") + "”");
            message.addProperty("createTime", System.currentTimeMillis());
            message.addProperty("type", 1);
            message.addProperty("subType", 4);
            message.addProperty("bizId", text(meeting, "id"));
            messages.add(message);
        }
        return ok(JsonNull.INSTANCE);
    }
}

package com.sg.dalsaro.stub;

import static com.sg.dalsaro.stub.StubServer.list;
import static com.sg.dalsaro.stub.StubServer.number;
import static com.sg.dalsaro.stub.StubServer.ok;
import static com.sg.dalsaro.stub.StubServer.page;
import static com.sg.dalsaro.stub.StubServer.text;

import com.google.gson.JsonObject;
import com.sg.dalsaro.stub.StubServer.Call;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * System messages {id, userId (the receiver; none for everyone), title, content, createTime,
 * type, subType, bizId (a meeting's id for subType 4)}: the seeded ones and those of published
 * meetings.
 */
class Messages {

    private final List<JsonObject> messages;
    private final Meetings meetings;

    Messages(StubServer server, JsonObject seed, Meetings meetings) {
        this.meetings = meetings;
        long now = System.currentTimeMillis();
        messages = list(seed, "messages");
        for (JsonObject message : messages) {
            message.addProperty("createTime", now + number(message, "days") * Content.DAY);
        }
        server.endpoints.put("/news/page.do", this::newsPage);
    }

    /**
     * The caller's messages of the type, by keyword in title or content, newest first.
     */
    private JsonObject newsPage(Call call) {
        String userId = text(call.user(), "id");
        String keyword = call.param("keyword");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(messages);
        all.addAll(meetings.messages);
        for (JsonObject message : all) {
            if ((text(message, "userId").isEmpty() || text(message, "userId").equals(userId))
                    && text(message, "type").equals(call.param("type"))
                    && (text(message, "title").contains(keyword) || text(message, "content").contains(keyword))) {
                rows.add(message);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> number(row, "createTime")).reversed());
        return ok(page(rows, call));
    }
}

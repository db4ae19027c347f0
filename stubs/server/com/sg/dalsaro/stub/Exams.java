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
 * Online exams {id, examName, examStartTime, examEndTime, timeLimit, queNum, totalScore,
 * passScore, amount} and the members' results {userId, examId, score}.
 */
class Exams {

    final List<JsonObject> exams;
    /** {userId, examId, score}, in the order taken. */
    final List<JsonObject> results;

    Exams(StubServer server, JsonObject seed) {
        long now = System.currentTimeMillis();
        exams = list(seed, "exams");
        for (JsonObject exam : exams) {
            exam.addProperty("examStartTime", now + number(exam, "startDays") * Content.DAY);
            exam.addProperty("examEndTime", now + number(exam, "endDays") * Content.DAY);
        }
        results = list(seed, "examResults");
        server.endpoints.put("/partyExam/onlineList.do", this::onlineList);
    }

    /**
     * The user's latest result for an exam, or null.
     */
    JsonObject result(String userId, String examId) {
        JsonObject last = null;
        for (JsonObject result : results) {
            if (text(result, "userId").equals(userId) && text(result, "examId").equals(examId)) {
                last = result;
            }
        }
        return last;
    }

    private static boolean open(JsonObject exam, long now) {
        return number(exam, "examStartTime") <= now && now <= number(exam, "examEndTime");
    }

    private JsonObject onlineList(Call call) {
        String userId = text(call.user(), "id");
        long now = System.currentTimeMillis();
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject exam : exams) {
            if (text(exam, "examName").contains(call.param("keyword"))) {
                chosen.add(exam);
            }
        }
        chosen.sort(Comparator.comparing((JsonObject exam) -> !open(exam, now))
                .thenComparing(Comparator.comparingLong((JsonObject exam) -> number(exam, "examStartTime")).reversed()));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject exam : chosen) {
            JsonObject result = result(userId, text(exam, "id"));
            JsonObject row = new JsonObject();
            row.addProperty("id", text(exam, "id"));
            row.addProperty("examName", text(exam, "examName"));
            row.addProperty("examStartTime", number(exam, "examStartTime"));
            row.addProperty("examEndTime", number(exam, "examEndTime"));
            row.addProperty("score", number(result, "score"));
            row.addProperty("timeLimit", number(exam, "timeLimit"));
            row.addProperty("queNum", number(exam, "queNum"));
            row.addProperty("examResult", result == null ? 0 : number(result, "score") >= number(exam, "passScore") ? 1 : 2);
            rows.add(row);
        }
        return ok(page(rows, call));
    }
}

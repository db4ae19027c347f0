package com.sg.dalsaro.stub;

import static com.sg.dalsaro.stub.StubServer.fail;
import static com.sg.dalsaro.stub.StubServer.find;
import static com.sg.dalsaro.stub.StubServer.list;
import static com.sg.dalsaro.stub.StubServer.number;
import static com.sg.dalsaro.stub.StubServer.ok;
import static com.sg.dalsaro.stub.StubServer.page;
import static com.sg.dalsaro.stub.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sg.dalsaro.stub.StubServer.Call;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Online exams {id, examName, examStartTime, examEndTime, timeLimit, queNum, totalScore,
 * passScore, amount}, their questions and the members' results {userId, examId, score, useTime,
 * amount, answers}. A result is graded against the stored answers; passing an exam the first time
 * awards the exam's amount of points.
 */
class Exams {

    final List<JsonObject> exams;
    /** {userId, examId, score, useTime (s), amount, answers {questionId: answer}}, in the order taken. */
    final List<JsonObject> results;
    /** {id, examId, queNo, questionType (1 single, 2 multiple), questionTypeName, questionDesc, selectList [{id, text}], answer ("A,C"), analysis}. */
    private final List<JsonObject> questions;
    private final Points points;

    Exams(StubServer server, JsonObject seed, Points points) {
        this.points = points;
        long now = System.currentTimeMillis();
        exams = list(seed, "exams");
        for (JsonObject exam : exams) {
            exam.addProperty("examStartTime", now + number(exam, "startDays") * Content.DAY);
            exam.addProperty("examEndTime", now + number(exam, "endDays") * Content.DAY);
        }
        results = list(seed, "examResults");
        questions = list(seed, "examQuestions");
        questions.sort(Comparator.comparingLong(question -> number(question, "queNo")));
        server.endpoints.put("/partyExam/onlineList.do", this::onlineList);
        server.endpoints.put("/partyExam/findExamQueList.do", this::questionList);
        server.endpoints.put("/partyExam/getQueDetail.do", this::questionDetail);
        server.endpoints.put("/partyExam/saveExamResult.do", this::save);
        server.endpoints.put("/partyExam/getResult.do", this::getResult);
        server.endpoints.put("/partyExam/alreadyExam.do", this::alreadyList);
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

    private List<JsonObject> questions(String examId) {
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject question : questions) {
            if (text(question, "examId").equals(examId)) {
                chosen.add(question);
            }
        }
        return chosen;
    }

    /**
     * A question as the app reads it (ExamInfo), with the caller's answer from his latest result
     * (null before he takes the exam); the right answer and the analysis only when asked for.
     */
    private JsonObject question(JsonObject question, JsonObject result, boolean withAnswer) {
        JsonObject row = question.deepCopy();
        if (!withAnswer) {
            row.remove("answer");
            row.remove("analysis");
        }
        row.addProperty("myAnswer", result == null ? null : text(result.getAsJsonObject("answers"), text(question, "id")));
        return row;
    }

    /**
     * The exam's paper: all its questions in queNo order, on one page.
     */
    private JsonObject questionList(Call call) {
        List<JsonObject> chosen = questions(call.param("examId"));
        if (chosen.isEmpty()) {
            return fail("00001", "该考试暂无试题");
        }
        JsonObject result = result(text(call.user(), "id"), call.param("examId"));
        JsonArray list = new JsonArray();
        chosen.forEach(question -> list.add(question(question, result, false)));
        JsonObject page = new JsonObject();
        page.addProperty("total", chosen.size());
        page.addProperty("pages", 1);
        page.add("list", list);
        return ok(page);
    }

    private JsonObject questionDetail(Call call) {
        JsonObject question = find(questions(call.param("examId")), "id", call.param("id"));
        if (question == null) {
            return fail("00001", "试题不存在");
        }
        return ok(question(question, result(text(call.user(), "id"), call.param("examId")), true));
    }

    private static boolean passed(JsonObject result, JsonObject exam) {
        return result != null && number(result, "score") >= number(exam, "passScore");
    }

    /**
     * Grades the answers [{id, myAnswer}]: each question right scores totalScore / questions, a
     * multiple choice only with exactly the right options.
     */
    private JsonObject save(Call call) {
        String userId = text(call.user(), "id");
        JsonObject exam = find(exams, "id", call.param("examId"));
        List<JsonObject> chosen = questions(call.param("examId"));
        if (exam == null || chosen.isEmpty()) {
            return fail("00001", "该考试暂无试题");
        }
        JsonObject answers = new JsonObject();
        for (JsonElement answer : call.json("answers").getAsJsonArray()) {
            answers.addProperty(text(answer.getAsJsonObject(), "id"), text(answer.getAsJsonObject(), "myAnswer"));
        }
        int right = 0;
        for (JsonObject question : chosen) {
            if (text(question, "answer").equals(text(answers, text(question, "id")))) {
                right++;
            }
        }
        boolean passedBefore = passed(result(userId, text(exam, "id")), exam);
        JsonObject result = new JsonObject();
        result.addProperty("userId", userId);
        result.addProperty("examId", text(exam, "id"));
        result.addProperty("score", number(exam, "totalScore") * right / chosen.size());
        result.addProperty("useTime", call.has("useTime") ? call.number("useTime") : 0);
        result.add("answers", answers);
        long amount = passed(result, exam) && !passedBefore ? number(exam, "amount") : 0;
        result.addProperty("amount", amount);
        results.add(result);
        if (amount > 0) {
            JsonObject record = new JsonObject();
            record.addProperty("userId", userId);
            record.addProperty("amount", amount);
            record.addProperty("title", "参加考试及格");
            record.addProperty("time", System.currentTimeMillis());
            points.records.add(record);
        }
        return ok(null);
    }

    /**
     * The caller's latest result (ExamResultInfo); ranking is his place by score among the takers'
     * latest results, equal scores sharing a place.
     */
    private JsonObject getResult(Call call) {
        String userId = text(call.user(), "id");
        JsonObject exam = find(exams, "id", call.param("examId"));
        JsonObject mine = result(userId, call.param("examId"));
        if (exam == null || mine == null) {
            return fail("00001", "您还没有参加该考试");
        }
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject result : results) {
            if (text(result, "examId").equals(text(exam, "id"))) {
                latest.put(text(result, "userId"), result);
            }
        }
        int ranking = 1;
        for (JsonObject result : latest.values()) {
            if (number(result, "score") > number(mine, "score")) {
                ranking++;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", text(exam, "id"));
        row.addProperty("examName", text(exam, "examName"));
        row.addProperty("score", number(mine, "score"));
        row.addProperty("totalScore", number(exam, "totalScore"));
        row.addProperty("amount", number(mine, "amount"));
        row.addProperty("ranking", ranking);
        row.addProperty("examResult", passed(mine, exam) ? 1 : 2);
        row.addProperty("useTime", number(mine, "useTime"));
        return ok(row);
    }

    /**
     * The exams the caller has taken (AreadyExamInfo), last taken first, with his latest score.
     */
    private JsonObject alreadyList(Call call) {
        String userId = text(call.user(), "id");
        List<JsonObject> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (int i = results.size() - 1; i >= 0; i--) {
            JsonObject exam = find(exams, "id", text(results.get(i), "examId"));
            if (text(results.get(i), "userId").equals(userId) && !seen.contains(text(exam, "id"))
                    && text(exam, "examName").contains(call.param("keyword"))) {
                seen.add(text(exam, "id"));
                JsonObject result = results.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("id", text(exam, "id"));
                row.addProperty("examName", text(exam, "examName"));
                row.addProperty("examStartTime", number(exam, "examStartTime"));
                row.addProperty("examEndTime", number(exam, "examEndTime"));
                row.addProperty("score", text(result, "score"));
                row.addProperty("timeLimit", number(exam, "timeLimit"));
                row.addProperty("queNum", number(exam, "queNum"));
                row.addProperty("examResult", passed(result, exam) ? 1 : 2);
                rows.add(row);
            }
        }
        return ok(page(rows, call));
    }
}

package com.sg.dalsaro.stub;

import static com.sg.dalsaro.stub.StubServer.find;
import static com.sg.dalsaro.stub.StubServer.list;
import static com.sg.dalsaro.stub.StubServer.number;
import static com.sg.dalsaro.stub.StubServer.ok;
import static com.sg.dalsaro.stub.StubServer.page;
import static com.sg.dalsaro.stub.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sg.dalsaro.stub.StubServer.Call;
import com.sg.dalsaro.stub.StubServer.Stored;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

/**
 * Articles (news, study and policy columns), the home page's slides, the user's collections and
 * study records, and the HTML pages of the web view: an article, the statistics and the points
 * rules.
 */
class Content {

    static final long DAY = 24L * 60 * 60 * 1000;
    private static final List<Integer> NEWS = Arrays.asList(1, 2, 7, 25, 26, 27);
    private static final List<Integer> STUDY = Arrays.asList(11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 28);

    private final StubServer server;
    private final List<JsonObject> slides;
    private final List<JsonObject> articles;
    private final List<JsonObject> collections;
    /** {userId, articleId, time}: one per user and article read with a known token. */
    private final List<JsonObject> studies = new ArrayList<>();

    Content(StubServer server, JsonObject seed) {
        this.server = server;
        long now = System.currentTimeMillis();
        slides = list(seed, "slides");
        articles = list(seed, "articles");
        for (int i = 0; i < articles.size(); i++) {
            // a minute apart in seed order, so "newest first" never ties
            JsonObject article = articles.get(i);
            article.addProperty("releaseDate", now - number(article, "releaseDays") * DAY - i * 60000L);
        }
        collections = list(seed, "collections");
        for (JsonObject collection : collections) {
            collection.addProperty("collectTime", now - number(collection, "collectDays") * DAY);
        }
        server.endpoints.put("/slideshow/list.do", this::slides);
        server.endpoints.put("/partyNews/findList.do", call -> ok(page(rows(select(columns(call, NEWS), call), this::news), call)));
        server.endpoints.put("/partyNews/findLastList.do", this::lastList);
        server.endpoints.put("/partyNews/view.do", this::view);
        server.endpoints.put("/statistic/index.do", this::statistic);
        server.endpoints.put("/wealth/view.do", call -> Stored.html("积分规则", "<p>1. 学习文章可获得积分。</p>"
                + "<p>2. 参加在线考试及格可获得该考试设定的积分。</p><p>3. 发表党员动态可获得积分。</p>"
                + "<p>4. 积分按月统计，个人和党支部分别排名。</p>"));
        server.endpoints.put("/collection/page.do", this::collections);
        server.endpoints.put("/collection/collect.do", this::collect);
        server.endpoints.put("/collection/deatil.do", this::collectStatus);
        server.endpoints.put("/study/findList.do", call -> ok(page(rows(select(columns(call, STUDY), call), this::study), call)));
        server.endpoints.put("/study/findAlreadyList.do", call -> ok(page(rows(studied(call, false), this::study), call)));
        server.endpoints.put("/study/findPolicyAlreadyList.do", call -> ok(page(rows(studied(call, true), this::study), call)));
    }

    /**
     * The study records {userId, articleId, time}, oldest first.
     */
    List<JsonObject> studies() {
        return studies;
    }

    private JsonObject slides(Call call) {
        JsonArray shown = new JsonArray();
        slides.stream().filter(slide -> number(slide, "status") == 1)
                .sorted(Comparator.comparingLong(slide -> number(slide, "sort"))).forEach(shown::add);
        JsonObject result = new JsonObject();
        result.add("list", shown);
        return ok(result);
    }

    private JsonObject lastList(Call call) {
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject article : articles) {
            if (article.get("top").getAsBoolean()) {
                top.add(article);
            }
        }
        return ok(page(rows(newest(top), this::news), call));
    }

    private Object view(Call call) {
        JsonObject article = find(articles, "id", call.param("id"));
        if (article == null) {
            return null;
        }
        article.addProperty("readNum", number(article, "readNum") + 1);
        JsonObject user;
        try {
            user = call.user();
        } catch (RuntimeException e) {
            user = null; // unknown token: the page still shows
        }
        if (user != null && !studied(text(user, "id"), text(article, "id"))) {
            JsonObject record = new JsonObject();
            record.addProperty("userId", text(user, "id"));
            record.addProperty("articleId", text(article, "id"));
            record.addProperty("time", System.currentTimeMillis());
            studies.add(record);
        }
        return Stored.html(text(article, "title"), "<p>" + text(article, "content") + "</p>");
    }

    /**
     * The articles the caller has studied, last studied first: those of the policy column (28) or
     * all the others.
     */
    private List<JsonObject> studied(Call call, boolean policies) {
        String userId = text(call.user(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = studies.size() - 1; i >= 0; i--) {
            JsonObject article = find(articles, "id", text(studies.get(i), "articleId"));
            if (text(studies.get(i), "userId").equals(userId) && (number(article, "column") == 28) == policies
                    && text(article, "title").contains(call.param("keyword"))) {
                rows.add(article);
            }
        }
        return rows;
    }

    private boolean studied(String userId, String articleId) {
        return studies.stream().anyMatch(record -> text(record, "userId").equals(userId) && text(record, "articleId").equals(articleId));
    }

    private Stored statistic(Call call) {
        long members = server.users.stream().filter(user -> number(user, "userType") == 3).count();
        long branches = server.orgs.stream().filter(org -> number(org, "level") == 3).count();
        long reads = articles.stream().mapToLong(article -> number(article, "readNum")).sum();
        return Stored.html("党建大数据", "<p>党员人数：" + members + "</p><p>党支部数：" + branches + "</p><p>文章数："
                + articles.size() + "</p><p>阅读总数：" + reads + "</p>");
    }

    private JsonObject collections(Call call) {
        String userId = text(call.user(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject collection : collections) {
            JsonObject article = find(articles, "id", text(collection, "bizId"));
            if (text(collection, "userId").equals(userId) && number(collection, "status") == 1 && article != null) {
                JsonObject row = new JsonObject();
                row.addProperty("bizId", text(article, "id"));
                row.addProperty("collectTime", number(collection, "collectTime"));
                row.addProperty("title", text(article, "title"));
                row.addProperty("typeName", text(article, "typeName"));
                row.addProperty("imgs", "");
                row.addProperty("iconHref", icon(article));
                row.addProperty("type", number(article, "type"));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> number(row, "collectTime")).reversed());
        return ok(page(rows, call));
    }

    private JsonObject collect(Call call) {
        JsonObject user = call.user();
        if (find(articles, "id", call.param("bizId")) == null) {
            return StubServer.fail("00001", "内容不存在");
        }
        JsonObject collection = collection(user, call);
        if (collection == null) {
            collection = new JsonObject();
            collection.addProperty("userId", text(user, "id"));
            collection.addProperty("bizId", call.param("bizId"));
            collection.addProperty("bizType", bizType(call));
            collections.add(collection);
        }
        int status = call.has("status") ? call.number("status") : 1;
        collection.addProperty("status", status);
        if (status == 1) {
            collection.addProperty("collectTime", System.currentTimeMillis());
        }
        return ok(null);
    }

    private JsonObject collectStatus(Call call) {
        JsonObject collection = collection(call.user(), call);
        JsonObject result = new JsonObject();
        result.addProperty("status", collection == null ? 0 : number(collection, "status"));
        return ok(result);
    }

    private JsonObject collection(JsonObject user, Call call) {
        for (JsonObject collection : collections) {
            if (text(collection, "userId").equals(text(user, "id")) && text(collection, "bizId").equals(call.param("bizId"))
                    && number(collection, "bizType") == bizType(call)) {
                return collection;
            }
        }
        return null;
    }

    private static int bizType(Call call) {
        return call.has("bizType") ? call.number("bizType") : 1;
    }

    /**
     * The request's "type" as the one column asked for, or all the given columns without one.
     */
    private static List<Integer> columns(Call call, List<Integer> all) {
        try {
            return call.has("type") ? Collections.singletonList(call.number("type")) : all;
        } catch (NumberFormatException e) {
            return all;
        }
    }

    private List<JsonObject> select(List<Integer> columns, Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject article : articles) {
            if (columns.contains((int) number(article, "column")) && text(article, "title").contains(call.param("keyword"))) {
                rows.add(article);
            }
        }
        return newest(rows);
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject row) -> number(row, "releaseDate")).reversed());
        return rows;
    }

    private static List<JsonObject> rows(List<JsonObject> articles, Function<JsonObject, JsonObject> shape) {
        List<JsonObject> rows = new ArrayList<>();
        articles.forEach(article -> rows.add(shape.apply(article)));
        return rows;
    }

    /** PartyNewsInfo. */
    private JsonObject news(JsonObject article) {
        JsonObject row = common(article);
        row.addProperty("readNum", number(article, "readNum"));
        return row;
    }

    /** StudyInfo. */
    private JsonObject study(JsonObject article) {
        JsonObject row = common(article);
        row.addProperty("studyNum", studies.stream().filter(record -> text(record, "articleId").equals(text(article, "id"))).count());
        return row;
    }

    private JsonObject common(JsonObject article) {
        JsonObject row = new JsonObject();
        row.addProperty("id", text(article, "id"));
        row.addProperty("type", number(article, "type"));
        row.addProperty("title", text(article, "title"));
        row.addProperty("typeName", text(article, "typeName"));
        row.addProperty("imgs", "");
        row.addProperty("iconHref", icon(article));
        row.addProperty("releaseDate", number(article, "releaseDate"));
        return row;
    }

    private String icon(JsonObject article) {
        String icon = text(article, "icon");
        return icon.isEmpty() ? "" : server.fileUrl(icon);
    }
}

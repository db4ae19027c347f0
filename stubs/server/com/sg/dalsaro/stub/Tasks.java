package com.sg.dalsaro.stub;

import static com.sg.dalsaro.stub.StubServer.find;
import static com.sg.dalsaro.stub.StubServer.list;
import static com.sg.dalsaro.stub.StubServer.number;
import static com.sg.dalsaro.stub.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sg.dalsaro.stub.StubServer.Call;
import com.sg.dalsaro.stub.StubServer.Stored;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * The task system, a second server under zhapp/: each request is a form field "params" holding
 * the 3DES text (DESede/ECB/PKCS5, Base64, the app's key) of {validation, datas}; the validation
 * names an org account's task login (the users' "org" objects), whose branch is the unit served.
 * Answers {code, msg{call}, result}: "200" and the 3DES text of the result's JSON on success.
 * Tasks {id, taskType, taskTypeChild, taskName, taskContent, taskUrgency, times, createdUnit, file}
 * reach units as executions {id, taskId, unitId or unitName, parentId, state: "0" to receive,
 * "1" received, "2" fed back, taskPlan, the feedback's files, content and finishTime}; a unit's
 * execution with executions below it (parentId) has been issued.
 */
class Tasks {

    private static final String PATH = "/zhapp/iTaskExecuteController/";
    private static final String KEY = "YOUR_TASK_3DES_KEY_24BYT";

    private final StubServer server;
    private final List<JsonObject> tasks;
    private final List<JsonObject> executions;

    Tasks(StubServer server, JsonObject seed) {
        this.server = server;
        long now = System.currentTimeMillis();
        tasks = list(seed, "tasks");
        for (JsonObject task : tasks) {
            task.addProperty("createdDate", now + number(task, "createdDays") * Content.DAY);
            task.addProperty("taskStartTime", now + number(task, "startDays") * Content.DAY);
            task.addProperty("taskOverTime", now + number(task, "overDays") * Content.DAY);
        }
        executions = list(seed, "taskExecutions");
        for (JsonObject execution : executions) {
            execution.addProperty("time", now + number(execution, "days") * Content.DAY);
            if (execution.has("finishDays")) {
                execution.addProperty("finishTime", now + number(execution, "finishDays") * Content.DAY);
            }
        }
        serve("findTaskByPage", this::findTaskByPage);
        serve("findTaskBackByPage", this::findTaskBackByPage);
        serve("findById", (datas, unit, call) -> detail(mine(datas, unit)));
        serve("taskReceive", this::receive);
        serve("sendTask", this::issue);
        serve("reSendTask", this::issue);
        serve("saveTaskFeedback", this::feedback);
        serve("upTaskFile", this::upload);
    }

    private interface Operation {
        /**
         * The result to send (null for none) for the request's datas from the unit (an org id).
         */
        JsonElement run(JsonObject datas, String unit, Call call);
    }

    /**
     * A refusal, with the message sent in msg.call.
     */
    private static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private void serve(String name, Operation operation) {
        server.open.add(PATH + name);
        server.endpoints.put(PATH + name, call -> {
            try {
                JsonObject request = new JsonParser().parse(crypt(Cipher.DECRYPT_MODE, call.param("params"))).getAsJsonObject();
                JsonObject validation = request.getAsJsonObject("validation");
                JsonObject account = null;
                for (JsonObject user : server.users) {
                    JsonObject org = user.getAsJsonObject("org");
                    if (text(org, "loginName").equals(text(validation, "sysUserLoginName"))
                            && text(org, "password").equals(text(validation, "sysUserPwd"))) {
                        account = user;
                    }
                }
                if (account == null) {
                    return answer("401", "接口验证失败：用户名或密码错误", null);
                }
                JsonElement result = operation.run(request.getAsJsonObject("datas"), text(account, "partyId"), call);
                return answer("200", "操作成功", result == null ? null : crypt(Cipher.ENCRYPT_MODE, result.toString()));
            } catch (Refused e) {
                return answer("500", e.getMessage(), null);
            } catch (Exception e) {
                return answer("400", "请求参数错误", null);
            }
        });
    }

    private static JsonObject answer(String code, String message, String result) {
        JsonObject msg = new JsonObject();
        msg.addProperty("call", message);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.add("msg", msg);
        answer.addProperty("result", result);
        return answer;
    }

    /**
     * 3DES as the app does it: DESede/ECB/PKCS5Padding, UTF-8 text, Base64 cipher text.
     */
    private static String crypt(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static String time(long millis) {
        return millis == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static JsonObject date(long millis) {
        JsonObject date = new JsonObject();
        date.addProperty("time", millis);
        return date;
    }

    /**
     * One page (pageNow from 1, pageSize 10 unless given) as a JSON array; past the end, empty.
     */
    private static JsonArray page(List<JsonObject> rows, JsonObject datas) {
        int size = text(datas, "pageSize").isEmpty() ? 10 : (int) number(datas, "pageSize");
        int pageNow = text(datas, "pageNow").isEmpty() ? 1 : (int) number(datas, "pageNow");
        JsonArray page = new JsonArray();
        for (int i = (pageNow - 1) * size; i >= 0 && i < rows.size() && i < pageNow * size; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private JsonObject task(JsonObject execution) {
        return find(tasks, "id", text(execution, "taskId"));
    }

    private String unitName(JsonObject execution) {
        String unitId = text(execution, "unitId");
        return unitId.isEmpty() ? text(execution, "unitName") : text(server.org(unitId), "name");
    }

    private boolean issued(JsonObject execution) {
        return executions.stream().anyMatch(child -> text(child, "parentId").equals(text(execution, "id")));
    }

    /**
     * The unit's execution named by the datas' id.
     */
    private JsonObject mine(JsonObject datas, String unit) {
        JsonObject execution = find(executions, "id", text(datas, "id"));
        if (execution == null || !text(execution, "unitId").equals(unit)) {
            throw new Refused("任务不存在");
        }
        return execution;
    }

    /**
     * The unit's tasks by state: "0" to receive, "1" received (and not issued), "2" issued; newest
     * first.
     */
    private JsonElement findTaskByPage(JsonObject datas, String unit, Call call) {
        String state = text(datas, "state");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject execution : executions) {
            JsonObject task = task(execution);
            boolean issued = issued(execution);
            boolean shown = "0".equals(state) ? text(execution, "state").equals("0")
                    : "1".equals(state) ? !text(execution, "state").equals("0") && !issued : issued;
            if (text(execution, "unitId").equals(unit) && shown && text(task, "taskName").contains(text(datas, "taskName"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", text(execution, "id"));
                row.addProperty("taskType", text(task, "taskType"));
                row.addProperty("taskTypeChild", text(task, "taskTypeChild"));
                row.addProperty("taskName", text(task, "taskName"));
                row.addProperty("taskStartTime", time(number(task, "taskStartTime")));
                row.addProperty("taskOverTime", time(number(task, "taskOverTime")));
                row.addProperty("taskUrgency", text(task, "taskUrgency"));
                row.addProperty("requestUserName", text(task, "createdUnitName"));
                row.addProperty("state", text(execution, "state"));
                row.addProperty("time", number(execution, "time"));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> number(row, "time")).reversed());
        return page(rows, datas);
    }

    /**
     * All units' feedback, by task type and child type when given, newest first.
     */
    private JsonElement findTaskBackByPage(JsonObject datas, String unit, Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject execution : executions) {
            JsonObject task = task(execution);
            if (text(execution, "state").equals("2")
                    && (text(datas, "taskType").isEmpty() || text(datas, "taskType").equals(text(task, "taskType")))
                    && (text(datas, "taskTypeChild").isEmpty() || text(datas, "taskTypeChild").equals(text(task, "taskTypeChild")))
                    && text(task, "taskName").contains(text(datas, "taskName"))) {
                JsonObject row = new JsonObject();
                for (String key : new String[] {"id", "photoId", "photoName", "fileId", "fileName", "finishContent", "state", "taskPlan", "taskId"}) {
                    row.addProperty(key, text(execution, key));
                }
                row.addProperty("finishTime", time(number(execution, "finishTime")));
                row.addProperty("requestUnitId", text(execution, "unitId"));
                row.addProperty("requestUnitName", unitName(execution));
                for (String key : new String[] {"taskType", "taskTypeChild", "taskName", "taskContent", "taskUrgency"}) {
                    row.addProperty(key, text(task, key));
                }
                row.addProperty("taskStartTime", time(number(task, "taskStartTime")));
                row.addProperty("taskOverTime", time(number(task, "taskOverTime")));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> text(row, "finishTime")).reversed());
        return page(rows, datas);
    }

    /**
     * TTaskDetailInfo: the execution, with its task under taskId; dates as {time} objects.
     */
    private JsonElement detail(JsonObject execution) {
        JsonObject task = task(execution);
        JsonObject detail = new JsonObject();
        detail.addProperty("id", text(execution, "id"));
        detail.addProperty("parentId", text(execution, "parentId"));
        detail.addProperty("photoid", text(execution, "photoId"));
        for (String key : new String[] {"photoName", "fileId", "fileName", "finishContent", "state"}) {
            detail.addProperty(key, text(execution, key));
        }
        if (execution.has("finishTime")) {
            detail.add("finishTime", date(number(execution, "finishTime")));
        }
        detail.addProperty("requestUnitId", text(execution, "unitId"));
        detail.addProperty("requestUnitName", unitName(execution));
        detail.addProperty("isOperate", text(execution, "state").equals("0") ? "1" : "0");
        detail.addProperty("hasChild", issued(execution));
        JsonObject body = new JsonObject();
        for (String key : new String[] {"id", "taskType", "taskTypeChild", "taskName", "taskContent", "taskUrgency", "createdUnitId", "createdUnitName", "taskFileName"}) {
            body.addProperty(key, text(task, key));
        }
        body.addProperty("taskPlan", text(execution, "taskPlan"));
        body.addProperty("taskFileUrl", text(task, "taskFile").isEmpty() ? "" : server.fileUrl(text(task, "taskFile")));
        body.add("createdDate", date(number(task, "createdDate")));
        body.add("taskStartTime", date(number(task, "taskStartTime")));
        body.add("taskOverTime", date(number(task, "taskOverTime")));
        detail.add("taskId", body);
        return detail;
    }

    private JsonElement receive(JsonObject datas, String unit, Call call) {
        JsonObject execution = mine(datas, unit);
        if (!text(execution, "state").equals("0")) {
            throw new Refused("任务已接收");
        }
        execution.addProperty("state", "1");
        return null;
    }

    /**
     * Issues (or issues again) a received task to the unit levels in requestUnits: one execution
     * to receive per level, an earlier one of the same level going back to be received.
     */
    private JsonElement issue(JsonObject datas, String unit, Call call) {
        JsonObject execution = mine(datas, unit);
        if (text(execution, "state").equals("0")) {
            throw new Refused("请先接收任务");
        }
        if (text(datas, "requestUnits").isEmpty()) {
            throw new Refused("请选择下发单位");
        }
        execution.addProperty("taskPlan", text(datas, "taskPlan"));
        for (String level : text(datas, "requestUnits").split(",")) {
            JsonObject child = null;
            for (JsonObject other : executions) {
                if (text(other, "parentId").equals(text(execution, "id")) && text(other, "unitName").equals(level)) {
                    child = other;
                }
            }
            if (child == null) {
                child = new JsonObject();
                child.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
                child.addProperty("taskId", text(execution, "taskId"));
                child.addProperty("parentId", text(execution, "id"));
                child.addProperty("unitName", level);
                executions.add(child);
            }
            child.addProperty("state", "0");
            child.addProperty("time", System.currentTimeMillis());
        }
        return null;
    }

    private JsonElement feedback(JsonObject datas, String unit, Call call) {
        JsonObject execution = mine(datas, unit);
        if (text(execution, "state").equals("0")) {
            throw new Refused("请先接收任务");
        }
        for (String key : new String[] {"finishContent", "photoId", "photoName", "fileId", "fileName"}) {
            execution.addProperty(key, text(datas, key));
        }
        execution.addProperty("state", "2");
        execution.addProperty("finishTime", System.currentTimeMillis());
        return null;
    }

    /**
     * Stores the uploaded file; its key ends in "/" and its name, as the app names attachments by
     * what follows the last "/".
     */
    private JsonElement upload(JsonObject datas, String unit, Call call) {
        if (call.parts.isEmpty()) {
            throw new Refused("没有上传文件");
        }
        Stored file = call.parts.get(0);
        String key = UUID.randomUUID().toString().replace("-", "") + "/" + file.name;
        server.store(key, file);
        JsonObject result = new JsonObject();
        result.addProperty("url", server.fileUrl(key));
        result.addProperty("fileId", key);
        return result;
    }
}

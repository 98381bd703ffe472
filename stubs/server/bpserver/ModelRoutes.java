/*
 * Part of the stand-in server (see BpServerStub): the health model's chat service (url type "1",
 * paths under model/). The model itself is not rebuilt: an answer plainly names the question it
 * answers. The server keeps each member's questions, the answers it gave and the feedback, and
 * lists them back. Signed calls (access-key, time-stamp, sign, userId) must carry the app's
 * signature of their method, time stamp and path; the others carry the member's token as
 * Authorization.
 */
package bpserver;

import com.android.hanvonhealthproject.utils.GetChatSign;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class ModelRoutes {

    private final BpServerStub server;
    /** Every question asked, in order: qaid, member, question, answer, modelTypeId, feedback. */
    private final List<JsonObject> questions = new CopyOnWriteArrayList<>();
    private int suggested;

    ModelRoutes(BpServerStub server) {
        this.server = server;
    }

    /** The member a signed call comes from; refused when the signature does not fit the call. */
    private BpServerStub.Member signed(BpServerStub.Req req) {
        String time = req.exchange.getRequestHeaders().getFirst("time-stamp");
        String sign = req.exchange.getRequestHeaders().getFirst("sign");
        String path = req.exchange.getRequestURI().getPath();
        if (time == null || sign == null || !sign.equals(GetChatSign.getSign(req.exchange.getRequestMethod(), time, path))) {
            throw new BpServerStub.ApiError(401, "签名错误");
        }
        String userId = req.exchange.getRequestHeaders().getFirst("userId");
        for (BpServerStub.Member m : server.members.values()) {
            if (m.id.equals(userId)) {
                return m;
            }
        }
        throw new BpServerStub.ApiError(BpServerStub.TOKEN_INVALID, "用户不存在");
    }

    private BpServerStub.Member authorized(BpServerStub.Req req) {
        BpServerStub.Member m = server.memberOf(req.exchange.getRequestHeaders().getFirst("Authorization"));
        if (m == null) {
            throw new BpServerStub.ApiError(BpServerStub.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return m;
    }

    private static String last(BpServerStub.Req req) {
        String path = req.exchange.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private JsonObject find(BpServerStub.Member m, String qaid) {
        for (JsonObject q : questions) {
            if (q.get("qaid").getAsString().equals(qaid) && q.get("memberId").getAsString().equals(m.id)) {
                return q;
            }
        }
        throw new BpServerStub.ApiError(100400, "问答不存在");
    }

    /**
     * A page of the member's questions, oldest first: each question once, as its latest ask, with
     * the answers of every ask in "answers" (a stopped ask's answer is empty).
     */
    private JsonObject history(List<JsonObject> list, int current, int size) {
        Map<String, JsonObject> byQuestion = new LinkedHashMap<>();
        for (JsonObject ask : list) {
            JsonObject record = byQuestion.get(ask.get("question").getAsString());
            JsonArray answers = record == null ? new JsonArray() : record.getAsJsonArray("answers");
            answers.add(ask.get("answer"));
            record = ask.deepCopy();
            record.remove("memberId");
            record.add("answers", answers);
            byQuestion.put(ask.get("question").getAsString(), record);
        }
        List<JsonObject> grouped = new ArrayList<>(byQuestion.values());
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < grouped.size() && records.size() < size; i++) {
            records.add(grouped.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", grouped.size());
        return page;
    }

    private List<JsonObject> of(BpServerStub.Member m) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : questions) {
            if (q.get("memberId").getAsString().equals(m.id)) {
                list.add(q);
            }
        }
        return list;
    }

    /** Every question asked, with its answer and any feedback (feedbackType, feedbackTypeIds, feedbackContent). */
    List<JsonObject> questions() {
        return questions;
    }

    void register() {
        Map<String, BpServerStub.Handler> prefix = server.prefixRoutes;
        prefix.put("/model/modelType/getCommonProblem/", req -> {
            signed(req);
            int num = Integer.parseInt(last(req));
            List<String> pool = server.chatQuestions;
            String[] out = new String[Math.min(num, pool.size())];
            for (int i = 0; i < out.length; i++) {
                out[i] = pool.get((suggested + i) % pool.size());
            }
            suggested += out.length;
            return out;
        });
        server.routes.put("/model/gpt/history/pageWithQuestion", req -> {
            BpServerStub.Member m = authorized(req);
            String question = req.str("question");
            if (question == null || question.trim().isEmpty()) {
                throw new BpServerStub.ApiError(100400, "请输入问题");
            }
            JsonObject q = new JsonObject();
            // The app names each answer before asking for it, so that it can stop it.
            q.addProperty("qaid", req.str("qaid") == null ? String.valueOf(questions.size() + 1) : req.str("qaid"));
            q.addProperty("memberId", m.id);
            q.addProperty("question", question);
            q.addProperty("answer", "关于「" + question + "」：请结合您的测量记录，遵医嘱规律测量、按时用药，如有不适请及时就医。");
            q.addProperty("modelTypeId", req.str("modelTypeId"));
            q.addProperty("feedbackType", -1);
            questions.add(q);
            List<JsonObject> one = new ArrayList<>();
            one.add(q);
            return history(one, 1, 1);
        });
        BpServerStub.Handler page = req -> {
            BpServerStub.Member m = signed(req);
            int current = req.str("current") == null ? 1 : Integer.parseInt(req.str("current"));
            int size = req.str("size") == null ? 20 : Integer.parseInt(req.str("size"));
            return history(of(m), current, size);
        };
        server.routes.put("/model/gpt/history/pageByEventId", page);
        server.routes.put("/model/gpt/history/pageWithEvent", page);
        prefix.put("/model/gpt/stopGeneration/", req -> {
            // The app shows nothing of a stopped answer: it keeps none.
            JsonObject q = find(signed(req), last(req));
            q.addProperty("stopped", true);
            q.addProperty("answer", "");
            return new JsonObject();
        });
        server.routes.put("/model/feedback/type/get", req -> {
            signed(req);
            return server.chatFeedbackTypes;
        });
        server.routes.put("/model/feedback", req -> {
            JsonObject q = find(signed(req), req.str("qaid"));
            int type = req.body.get("feedbackType").getAsInt();
            q.addProperty("feedbackType", type == 2 ? -1 : type);
            JsonElement reasons = req.body.get("feedbackTypeIds");
            q.add("feedbackTypeIds", reasons == null ? new JsonArray() : reasons);
            q.addProperty("feedbackContent", req.str("content") == null ? "" : req.str("content"));
            return "success";
        });
    }
}

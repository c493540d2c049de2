// Part of the API server replacement (see ApiServer): feedback (problems, my list, detail, operator's answer).
package com.cylerex.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FeedbackApi {
    private static final Map<ApiServer, FeedbackApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final ApiServer server;
    /** Every feedback by suggestId, in the order sent; each holds userId, type, content, img, status, replay, times. */
    public final Map<String, Map<String, Object>> feedback = new LinkedHashMap<>();

    private FeedbackApi(ApiServer server) {
        this.server = server;
    }

    /** The feedback state of a server. */
    public static FeedbackApi of(ApiServer server) {
        return BY_SERVER.get(server);
    }

    static void register(ApiServer server) {
        FeedbackApi api = new FeedbackApi(server);
        BY_SERVER.put(server, api);
        server.route("/api/suggest/problem", true, c -> {
            if (c.get("content").trim().isEmpty()) {
                throw new ApiServer.Fail(0, "请填写反馈内容");
            }
            String id = server.newId();
            String now = now();
            api.feedback.put(id, ApiServer.map("suggestId", id, "userId", c.user.get("userId"), "type", c.get("type"),
                    "content", c.get("content"), "img", c.get("img"), "status", 0, "replay", "",
                    "createdAt", now, "updatedAt", now));
            return ApiServer.map("rst", 1, "msg", "提交成功");
        });
        server.route("/api/suggest/mySuggestList", true, c -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> f : api.feedback.values()) {
                if (f.get("userId").equals(c.user.get("userId"))) {
                    mine.add(0, f);
                }
            }
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> f : ApiServer.page(mine, c)) {
                page.add(ApiServer.map("suggestId", Integer.parseInt((String) f.get("suggestId")),
                        "status", String.valueOf(f.get("status")), "content", f.get("content"), "img", f.get("img"),
                        "replay", f.get("replay"), "createdAt", f.get("createdAt")));
            }
            return page;
        });
        server.route("/api/suggest/suggestDetail", true, c -> {
            Map<String, Object> f = api.feedback.get(c.get("suggestId"));
            if (f == null || !f.get("userId").equals(c.user.get("userId"))) {
                throw new ApiServer.Fail(0, "反馈不存在");
            }
            return ApiServer.map("status", f.get("status"), "type", f.get("type"), "content", f.get("content"),
                    "img", f.get("img"), "replay", f.get("replay"), "createdAt", f.get("createdAt"),
                    "updatedAt", f.get("updatedAt"));
        });
    }

    /** The operator's side: answers a stored feedback (status 1 adopted, 2 not adopted) with a reply. */
    public void answer(String suggestId, int status, String replay) {
        synchronized (server) {
            Map<String, Object> f = feedback.get(suggestId);
            f.put("status", status);
            f.put("replay", replay);
            f.put("updatedAt", now());
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

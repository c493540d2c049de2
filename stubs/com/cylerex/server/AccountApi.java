// Part of the API server replacement (see ApiServer): the account (profile, WeChat binding, coins and points, inviter, logout, cancel).
// State lives in the user maps (what /users/userInfo returns): nickName, avatar, wxBind, wxNickName, openId,
// parentId, parentNickName, totalPowerNum (points), isGetMonthPower; the points log per user here. The coins (云币) exchanged
// are the clouds a user collects (/api/smoking/getCloud, kept as cloudNum by ManageApi).
package com.cylerex.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class AccountApi {
    private static final Map<ApiServer, AccountApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** The points log by userId, newest first; each entry type, num, createdAt (PowerBean.DataBean). */
    public final Map<String, List<Map<String, Object>>> powerLog = new HashMap<>();

    public static AccountApi of(ApiServer server) {
        return BY_SERVER.get(server);
    }

    /** The account fields of a new user. */
    static void newUser(Map<String, Object> user) {
        user.putAll(ApiServer.map("isAuthentication", "0", "isBigv", "0", "isStore", "0", "bigvType", "0", "userGrade", "1",
                "totalPowerNum", "0", "cloudNum", "0", "isGetMonthPower", "0", "effectiveTime", "", "parentId", "",
                "parentNickName", ""));
    }

    static void register(ApiServer server) {
        AccountApi api = new AccountApi();
        BY_SERVER.put(server, api);
        // 注销账户: the account and its sign-ins are removed
        server.route("/api/public/userLogout", true, c -> {
            String userId = (String) c.user.get("userId");
            server.users.remove(userId);
            server.tokens.values().removeIf(userId::equals);
            api.powerLog.remove(userId);
            return null;
        });
        server.route("/api/users/editUserInfo", true, c -> {
            boolean changed = false;
            for (String key : new String[]{"nickName", "avatar", "ageGroup", "province", "city", "gender"}) {
                if (!c.get(key).isEmpty()) {
                    c.user.put(key, c.get(key));
                    changed = true;
                }
            }
            if (!changed) {
                throw new ApiServer.Fail(0, "昵称不能为空");
            }
            return ApiServer.map("rst", 1, "msg", "修改成功");
        });
        server.route("/api/users/bindWx", true, c -> {
            if (c.get("openId").isEmpty()) {
                throw new ApiServer.Fail(0, "微信授权失败");
            }
            for (Map<String, Object> u : server.users.values()) {
                if (u != c.user && c.get("openId").equals(u.get("openId"))) {
                    throw new ApiServer.Fail(0, "该微信已绑定其他账号");
                }
            }
            c.user.put("openId", c.get("openId"));
            c.user.put("unionId", c.get("unionId"));
            c.user.put("wxBind", "1");
            c.user.put("wxNickName", c.get("name"));
            return ApiServer.map("rst", 1, "msg", "绑定成功");
        });
        // type 1: num coins to points; 2: num points to coins; 12 (the level page, no num): this month's coins to points, once
        server.route("/api/integral/changeIntegral", true, c -> {
            int coins = Integer.parseInt((String) c.user.get("cloudNum"));
            int points = Integer.parseInt((String) c.user.get("totalPowerNum"));
            String type = c.get("type");
            int num = "12".equals(type) ? coins : c.getInt("num", 0);
            if ("12".equals(type) && "1".equals(c.user.get("isGetMonthPower"))) {
                throw new ApiServer.Fail(0, "本月已兑换");
            }
            if (("1".equals(type) || "12".equals(type)) && (num <= 0 || num > coins)) {
                throw new ApiServer.Fail(0, "云币不足");
            } else if ("2".equals(type) && (num <= 0 || num > points)) {
                throw new ApiServer.Fail(0, "积分不足");
            } else if (!type.matches("1|2|12")) {
                throw new ApiServer.Fail(0, "兑换类型错误");
            }
            int sign = "2".equals(type) ? -1 : 1;
            c.user.put("cloudNum", String.valueOf(coins - sign * num));
            c.user.put("totalPowerNum", String.valueOf(points + sign * num));
            if ("12".equals(type)) {
                c.user.put("isGetMonthPower", "1");
            }
            api.powerLog.computeIfAbsent((String) c.user.get("userId"), k -> new ArrayList<>()).add(0, ApiServer.map(
                    "type", type, "num", String.valueOf(sign * num),
                    "createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            return ApiServer.map("rst", 1, "msg", "兑换成功");
        });
        server.route("/api/power/userPowerLog", true, c -> {
            List<Map<String, Object>> log = api.powerLog.getOrDefault((String) c.user.get("userId"), new ArrayList<>());
            return ApiServer.page(log, c);
        });
        // inviterUserId: the inviter's mobile, number (cylerexNumber) or userId
        server.route("/api/public/bindInviter", true, c -> {
            String code = c.get("inviterUserId").trim();
            if (code.isEmpty()) {
                throw new ApiServer.Fail(0, "请输入邀请人");
            }
            if (!"".equals(c.user.get("parentId"))) {
                throw new ApiServer.Fail(0, "已绑定邀请人");
            }
            for (Map<String, Object> u : server.users.values()) {
                if (code.equals(u.get("mobile")) || code.equals(u.get("cylerexNumber")) || code.equals(u.get("userId"))) {
                    if (u == c.user) {
                        throw new ApiServer.Fail(0, "不能绑定自己");
                    }
                    c.user.put("parentId", u.get("userId"));
                    c.user.put("parentNickName", u.get("nickName"));
                    return ApiServer.map("rst", 1, "msg", "绑定成功");
                }
            }
            throw new ApiServer.Fail(0, "邀请人不存在");
        });
    }
}

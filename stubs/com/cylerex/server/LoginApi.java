// Part of the API server replacement (see ApiServer): sign-in and texts (SMS code, wxLogin, articles).
// SMS codes are printed to System.out ("[sms] <mobile> <code>"), as a development SMS gateway would.
package com.cylerex.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

class LoginApi {
    private static final String AGREEMENT = "<p>欢迎使用Cylerex。本协议是您与Cylerex之间关于使用本应用及相关设备服务的约定。"
            + "注册、登录即表示您已阅读并同意本协议。</p><p>您应妥善保管账号，不得利用本服务从事违法活动。</p>";
    private static final String PRIVACY = "<p>我们仅为提供服务收集必要的信息：手机号用于登录，设备数据用于统计您的使用情况，"
            + "位置信息仅在您授权后用于附近功能。</p><p>您可以在设置中查看、更正、删除个人信息或注销账户。</p>";

    static void register(ApiServer server) {
        Map<String, String> codes = new HashMap<>();
        Random random = new Random();
        Map<String, Map<String, Object>> articles = new HashMap<>();
        articles.put("3", ApiServer.map("title", "用户协议", "content", AGREEMENT));
        articles.put("4", ApiServer.map("title", "隐私政策", "content", PRIVACY));
        articles.put("6", ApiServer.map("title", "关于我们", "content", "<p>Cylerex 智能设备助手：连接设备，记录并管理您的使用数据。</p>"));
        articles.put("13", ApiServer.map("title", "使用帮助", "content", "<p>打开蓝牙，在首页连接设备后即可查看数据、设置温度与提醒。</p>"));

        server.route("/api/public/send", false, c -> {
            String mobile = c.get("mobile");
            if (!mobile.matches("\\d{6,15}")) {
                throw new ApiServer.Fail(0, "手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile, code);
            System.out.println("[sms] " + mobile + " " + code);
            return null;
        });
        server.route("/api/users/wxLogin", false, c -> {
            String mobile = c.get("mobile");
            if (c.get("code").isEmpty() || !c.get("code").equals(codes.get(mobile))) {
                throw new ApiServer.Fail(0, "验证码错误");
            }
            codes.remove(mobile);
            String token = server.login(mobile);
            Map<String, Object> user = server.users.get(server.tokens.get(token));
            if (!c.get("openId").isEmpty()) {
                user.put("openId", c.get("openId"));
                user.put("unionId", c.get("unionId"));
                user.put("wxBind", "1");
                user.put("wxNickName", c.get("name"));
                if ("".equals(user.get("avatar"))) {
                    user.put("avatar", c.get("avatar"));
                }
            }
            Map<String, Object> data = new HashMap<>(user);
            data.put("token", token);
            return data;
        });
        server.route("/api/public/articleInfo", false, c -> {
            Map<String, Object> article = articles.get(c.get("id"));
            if (article == null) {
                throw new ApiServer.Fail(0, "文章不存在");
            }
            return article;
        });
    }
}

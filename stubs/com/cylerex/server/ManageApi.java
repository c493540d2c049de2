// Part of the API server replacement (see ApiServer): device management, favourite temperatures, reminders, clouds, nearby users and cities.
// Reads the main screen's state (DeviceApi.of(server): bound devices, uploaded use records, collected clouds) and the targets
// ("dayTarget", "weekTarget", "mouthTarget") that /api/smoking/setSmokingUserInfo keeps on the user's map. A user's clouds
// are kept on its map as "cloudNum" (left) and "cloudTotalNum" (ever collected); its position as "longitude"/"latitude".
package com.cylerex.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.cylerex.server.ApiServer.map;

class ManageApi {
    /** The daily welfare in clouds (doubled for members). */
    static final int DAILY_CLOUDS = 5;
    static final String HOT_CITIES = "北京市,上海市,广州市,深圳市,杭州市";
    /** Province, its cities, each city's districts: {id, name} then {id, name, districts...}. */
    private static final String[][][] CITIES = {
            {{"11", "北京市"}, {"1101", "北京市", "东城区", "西城区", "朝阳区", "海淀区"}},
            {{"31", "上海市"}, {"3101", "上海市", "黄浦区", "徐汇区", "浦东新区"}},
            {{"33", "浙江省"}, {"3301", "杭州市", "上城区", "西湖区", "滨江区"}, {"3302", "宁波市", "海曙区", "鄞州区"}},
            {{"44", "广东省"}, {"4401", "广州市", "越秀区", "天河区", "番禺区"}, {"4403", "深圳市", "罗湖区", "福田区", "南山区", "宝安区"}},
    };

    static void register(ApiServer server) {
        server.route("/api/smoking/frequentlyUse", true, c -> ApiServer.page(frequentlyUse(server, c), c));
        server.route("/api/smoking/excessRemindList", true, c -> {
            int type = c.getInt("type", 1);
            Map<String, Object> u = c.user;
            return map("dayTarget", target(u, "dayTarget"), "weekTarget", target(u, "weekTarget"), "mouthTarget", target(u, "mouthTarget"),
                    "list", ApiServer.page(reminds(server, u, type), c));
        });
        server.route("/api/smoking/cloudList", true, c -> cloudList(server, c));
        server.route("/api/smoking/getCloud", true, c -> getCloud(server, c));
        server.route("/api/smoking/nearbyUsers", true, c -> nearbyUsers(server, c));
        server.route("/api/public/hotCity", false, c -> HOT_CITIES);
        server.route("/api/public/getProvince", false, c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[][] p : CITIES) {
                list.add(map("id", Integer.parseInt(p[0][0]), "name", p[0][1]));
            }
            return list;
        });
        server.route("/api/public/getCity", false, c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[][] p : CITIES) {
                for (int i = 1; i < p.length && p[0][0].equals(c.get("provinceCode")); i++) {
                    list.add(map("id", Integer.parseInt(p[i][0]), "name", p[i][1]));
                }
            }
            return list;
        });
        server.route("/api/public/getArea", false, c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[][] p : CITIES) {
                for (int i = 1; i < p.length; i++) {
                    for (int j = 2; j < p[i].length && p[i][0].equals(c.get("cityCode")); j++) {
                        list.add(map("id", Integer.parseInt(p[i][0]) * 100 + j - 1, "name", p[i][j]));
                    }
                }
            }
            return list;
        });
    }

    /** Brand and taste pairs by use count, most used first: type 1 the user's records, 2 everybody's. */
    private static List<Map<String, Object>> frequentlyUse(ApiServer server, ApiServer.Call c) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (Map<String, Object> r : DeviceApi.of(server).records) {
            if ("2".equals(c.get("type")) || r.get("userId").equals(c.user.get("userId"))) {
                String gears = String.valueOf(r.get("gears"));
                count.merge(r.get("smokingBrand") + (gears.isEmpty() ? "" : " " + gears), 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(count.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sorted) {
            list.add(map("smokingBrand", e.getKey(), "num", String.valueOf(e.getValue())));
        }
        return list;
    }

    private static String target(Map<String, Object> user, String key) {
        Object v = user.get(key);
        return v == null || "".equals(v) ? "0" : String.valueOf(v);
    }

    /** One reminder per day (type 1), week (2) or month (3) whose use count went over the target, newest first. */
    private static List<Map<String, Object>> reminds(ApiServer server, Map<String, Object> user, int type) {
        int target;
        try {
            target = Integer.parseInt(target(user, type == 1 ? "dayTarget" : type == 2 ? "weekTarget" : "mouthTarget"));
        } catch (NumberFormatException e) {
            target = 0;
        }
        Map<String, Map<String, Object>> byPeriod = new LinkedHashMap<>();
        Map<String, Integer> count = new LinkedHashMap<>();
        List<Map<String, Object>> records = new ArrayList<>(DeviceApi.of(server).records);
        records.sort((a, b) -> ((String) a.get("dateTime")).compareTo((String) b.get("dateTime")));
        for (Map<String, Object> r : records) {
            if (target <= 0 || !r.get("userId").equals(user.get("userId"))) {
                continue;
            }
            String period = period((String) r.get("dateTime"), type);
            int n = count.merge(period, 1, Integer::sum);
            if (n == target + 1) {
                byPeriod.put(period, map("createdAt", r.get("dateTime"), "targetNum", String.valueOf(target), "reachNum", ""));
            }
            if (n > target) {
                byPeriod.get(period).put("reachNum", String.valueOf(n));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>(byPeriod.values());
        java.util.Collections.reverse(list);
        return list;
    }

    private static String period(String dateTime, int type) {
        if (type == 1) {
            return dateTime.substring(0, 10);
        }
        if (type == 3) {
            return dateTime.substring(0, 7);
        }
        try {
            Calendar cal = Calendar.getInstance(Locale.CHINA);
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(dateTime.substring(0, 10)));
            return cal.getWeekYear() + "-W" + cal.get(Calendar.WEEK_OF_YEAR);
        } catch (java.text.ParseException e) {
            return dateTime;
        }
    }

    private static boolean isVip(Map<String, Object> user) {
        Object t = user.get("effectiveTime");
        return t != null && String.valueOf(t).compareTo(now()) > 0;
    }

    private static Object cloudList(ApiServer server, ApiServer.Call c) {
        Map<String, Object> u = c.user;
        List<Map<String, Object>> mine = new ArrayList<>();
        boolean isGet = false;
        for (Map<String, Object> x : DeviceApi.of(server).clouds) {
            if (x.get("userId").equals(u.get("userId"))) {
                mine.add(map("createdAt", x.get("createdAt"), "num", x.get("num"), "isVip", x.get("isVip")));
                isGet |= now().startsWith((String) x.get("createdAt"));
            }
        }
        return map("cloudNum", String.valueOf(u.getOrDefault("cloudNum", "0")), "cloudTotalNum", String.valueOf(u.getOrDefault("cloudTotalNum", "0")),
                "isGet", isGet ? "1" : "0", "data", ApiServer.page(mine, c));
    }

    /** Today's welfare: once a day, for a user with a bound device. */
    private static Object getCloud(ApiServer server, ApiServer.Call c) throws ApiServer.Fail {
        DeviceApi device = DeviceApi.of(server);
        Map<String, Object> u = c.user;
        List<Map<String, Object>> bound = device.bound.get(u.get("userId"));
        if (bound == null || bound.isEmpty()) {
            throw new ApiServer.Fail(0, "请先绑定烟具");
        }
        String today = now().substring(0, 10);
        for (Map<String, Object> x : device.clouds) {
            if (x.get("userId").equals(u.get("userId")) && today.equals(x.get("createdAt"))) {
                throw new ApiServer.Fail(0, "今日已领取");
            }
        }
        boolean vip = isVip(u);
        int num = vip ? DAILY_CLOUDS * 2 : DAILY_CLOUDS;
        device.clouds.add(0, map("userId", u.get("userId"), "avatar", u.get("avatar"), "nickName", u.get("nickName"), "createdAt", today,
                "num", String.valueOf(num), "isVip", vip ? "1" : "0", "userGrade", u.getOrDefault("userGrade", "1"),
                "isStore", "0", "isBigv", "0", "bigvType", "0", "effectiveTime", u.getOrDefault("effectiveTime", "")));
        u.put("cloudNum", String.valueOf(Integer.parseInt(String.valueOf(u.getOrDefault("cloudNum", "0"))) + num));
        u.put("cloudTotalNum", String.valueOf(Integer.parseInt(String.valueOf(u.getOrDefault("cloudTotalNum", "0"))) + num));
        return null;
    }

    /** Other users with a position, nearest first; the caller's position is kept. */
    private static Object nearbyUsers(ApiServer server, ApiServer.Call c) {
        double lon = Double.parseDouble(c.get("longitude"));
        double lat = Double.parseDouble(c.get("latitude"));
        c.user.put("longitude", c.get("longitude"));
        c.user.put("latitude", c.get("latitude"));
        List<Map<String, Object>> others = new ArrayList<>();
        for (Map<String, Object> u : server.users.values()) {
            if (u != c.user && u.containsKey("longitude")) {
                others.add(u);
            }
        }
        others.sort((a, b) -> Double.compare(meters(a, lon, lat), meters(b, lon, lat)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : others) {
            list.add(map("nickName", u.get("nickName"), "avatar", u.get("avatar"), "distance", String.valueOf(Math.round(meters(u, lon, lat))),
                    "userGrade", u.getOrDefault("userGrade", "1"), "isStore", u.getOrDefault("isStore", "0"), "isBigv", u.getOrDefault("isBigv", "0"),
                    "bigvType", u.getOrDefault("bigvType", "0"), "effectiveTime", u.getOrDefault("effectiveTime", "")));
        }
        return ApiServer.page(list, c);
    }

    private static double meters(Map<String, Object> u, double lon, double lat) {
        double lon2 = Math.toRadians(Double.parseDouble((String) u.get("longitude")));
        double lat2 = Math.toRadians(Double.parseDouble((String) u.get("latitude")));
        double lat1 = Math.toRadians(lat);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - Math.toRadians(lon)) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

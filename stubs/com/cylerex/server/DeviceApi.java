// Part of the API server replacement (see ApiServer): the main screen (brands, brand library, bound devices, home info, records, app and firmware versions).
// State other areas read: DeviceApi.of(server).records (every uploaded use record), .bound (bound devices per userId),
// .clouds (the cloud-reward notices shown on the home screen); a user's position is kept in its map as "longitude" and
// "latitude" (set by /api/smoking/smokingInfo), its daily target read from "dayTarget".
package com.cylerex.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static com.cylerex.server.ApiServer.map;

public class DeviceApi {
    private static final Map<ApiServer, DeviceApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** Firmware served for the device's update: customer number, version, file. */
    public static final String FIRMWARE_CUSTOMER = "1A";
    public static final String FIRMWARE_VERSION = "1.1";
    public static final String FIRMWARE_PATH = "/firmware/1A-1.1.bin";
    public static final String APP_PATH = "/app/cylerex-1.0.1.apk";

    /** Uploaded use records: userId, deviceNum, smokingBrand, timeType (minutes), useTime (as sent), dateTime
     *  (yyyy-MM-dd HH:mm:ss), gears (the device's taste when it was used). */
    public final List<Map<String, Object>> records = new ArrayList<>();
    /** Bound devices per userId, newest first: deviceName, deviceNum, createdAt, latestUseTime, customerNum,
     *  deviceVersion, currentGears, currentDuration, currentBrand. */
    public final Map<String, List<Map<String, Object>>> bound = new HashMap<>();
    /** Cloud rewards collected (newest first), as the home notices show them. */
    public final List<Map<String, Object>> clouds = new ArrayList<>();
    /** Brands with their temperature values (the device's brand setting). */
    public final List<Map<String, Object>> brands = new ArrayList<>();
    /** The home screen's banner picture (in OSS). */
    private String homeBanner;

    public static DeviceApi of(ApiServer server) {
        return BY_SERVER.get(server);
    }

    static void register(ApiServer server) {
        DeviceApi api = new DeviceApi();
        BY_SERVER.put(server, api);
        api.seed(server);
        server.route("/api/smoking/brand", false, c -> api.brands);
        server.route("/api/brand/list", false, c -> api.brandList(c));
        server.route("/api/smoking/bind", true, c -> api.bind(c));
        server.route("/api/smoking/relieve", true, c -> api.relieve(c));
        server.route("/api/smoking/bindList", true, c -> ApiServer.page(api.devices(c), c));
        server.route("/api/smoking/smokingInfo", true, c -> api.smokingInfo(server, c));
        server.route("/api/smoking/useSmoking", true, c -> api.useSmoking(c));
        server.route("/api/smoking/setDeviceInfo", true, c -> api.setDeviceInfo(c));
        server.route("/api/public/getAppSite", false, c -> map("android_version", "1.0.1",
                "android_download_url", "https://oss.example:18306" + APP_PATH, "android_update_content", "修复已知问题"));
        server.route("/api/public/smokingVersion", false, c -> Collections.singletonList(map("customerNum", FIRMWARE_CUSTOMER,
                "version", FIRMWARE_VERSION, "downloadUrl", "https://oss.example:18306" + FIRMWARE_PATH)));
    }

    private void seed(ApiServer server) {
        String[][] brandRows = {{"标准", "0"}, {"中华", "1"}, {"玉溪", "2"}, {"黄鹤楼", "3"}, {"芙蓉王", "4"}, {"利群", "5"}};
        for (String[] brand : brandRows) {
            brands.add(map("brandName", brand[0], "matchingValue", brand[1]));
        }
        byte[] firmware = new byte[100];
        for (int i = 0; i < firmware.length; i++) {
            firmware[i] = (byte) i;
        }
        server.ossFiles.put(FIRMWARE_PATH, firmware);
        server.ossFiles.put(APP_PATH, "cylerex-1.0.1".getBytes());
        homeBanner = DataApi.picture(server, "/banner/home.png", 2);
        // two smokers who use the app near the default position and collected their daily clouds
        String[][] smokers = {{"烟友小李", "114.0861", "22.5475", "3"}, {"烟友阿强", "114.0902", "22.5431", "2"}};
        for (String[] smoker : smokers) {
            String id = server.newId();
            server.users.put(id, map("userId", id, "mobile", "", "nickName", smoker[0], "avatar", "", "cylerexNumber", "CY" + id,
                    "wxBind", "0", "wxNickName", "", "isNewUser", "0", "longitude", smoker[1], "latitude", smoker[2], "userGrade", smoker[3]));
            clouds.add(map("userId", id, "avatar", "", "nickName", smoker[0], "createdAt", now().substring(0, 10), "num", "5",
                    "userGrade", smoker[3], "isStore", "0", "isBigv", "0", "bigvType", "0", "effectiveTime", ""));
        }
    }

    private Object brandList(ApiServer.Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> brand : brands) {
            if (!"0".equals(brand.get("matchingValue")) && String.valueOf(brand.get("brandName")).contains(c.get("keyword"))) {
                list.add(map("brandId", brand.get("matchingValue"), "brandName", brand.get("brandName")));
            }
        }
        return ApiServer.page(list, c);
    }

    private List<Map<String, Object>> devices(ApiServer.Call c) {
        return bound.computeIfAbsent((String) c.user.get("userId"), k -> new ArrayList<>());
    }

    private Map<String, Object> device(ApiServer.Call c) {
        for (Map<String, Object> d : devices(c)) {
            if (d.get("deviceNum").equals(c.get("deviceNum"))) {
                return d;
            }
        }
        return null;
    }

    private Object bind(ApiServer.Call c) throws ApiServer.Fail {
        if (c.get("deviceNum").isEmpty()) {
            throw new ApiServer.Fail(0, "设备号不能为空");
        }
        for (Map.Entry<String, List<Map<String, Object>>> e : bound.entrySet()) {
            for (Map<String, Object> d : e.getValue()) {
                if (d.get("deviceNum").equals(c.get("deviceNum")) && !e.getKey().equals(c.user.get("userId"))) {
                    throw new ApiServer.Fail(0, "该烟具已被其他用户绑定");
                }
            }
        }
        Map<String, Object> d = device(c);
        if (d == null) {
            d = map("deviceName", c.get("deviceName"), "deviceNum", c.get("deviceNum"), "createdAt", now(),
                    "latestUseTime", "", "customerNum", "", "deviceVersion", c.get("deviceVersion"));
        }
        devices(c).remove(d);
        devices(c).add(0, d);
        return null;
    }

    private Object relieve(ApiServer.Call c) throws ApiServer.Fail {
        Map<String, Object> d = device(c);
        if (d == null) {
            throw new ApiServer.Fail(0, "烟具未绑定");
        }
        devices(c).remove(d);
        return null;
    }

    private Object setDeviceInfo(ApiServer.Call c) throws ApiServer.Fail {
        Map<String, Object> d = device(c);
        if (d == null) {
            throw new ApiServer.Fail(0, "烟具未绑定");
        }
        d.put("currentGears", c.get("currentGears"));
        d.put("currentDuration", c.get("currentDuration"));
        d.put("currentBrand", c.get("currentBrand"));
        d.put("deviceVersion", c.get("deviceVersion"));
        return null;
    }

    private Object useSmoking(ApiServer.Call c) throws ApiServer.Fail {
        Map<String, Object> d = device(c);
        if (d == null) {
            throw new ApiServer.Fail(0, "烟具未绑定");
        }
        Date at;
        try {
            at = new SimpleDateFormat("yyyy-M-d H:m:s").parse(c.get("useTime"));
        } catch (ParseException e) {
            throw new ApiServer.Fail(0, "使用时间错误");
        }
        String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(at);
        String userId = (String) c.user.get("userId");
        for (Map<String, Object> r : records) {
            if (r.get("userId").equals(userId) && r.get("deviceNum").equals(c.get("deviceNum")) && r.get("dateTime").equals(dateTime)) {
                return null; // the device sent this record before
            }
        }
        records.add(map("userId", userId, "deviceNum", c.get("deviceNum"), "smokingBrand", c.get("smokingBrand"),
                "timeType", c.get("timeType"), "useTime", c.get("useTime"), "dateTime", dateTime,
                "gears", d.containsKey("currentGears") ? d.get("currentGears") : ""));
        d.put("latestUseTime", dateTime);
        return null;
    }

    private Object smokingInfo(ApiServer server, ApiServer.Call c) {
        Map<String, Object> user = c.user;
        String userId = (String) user.get("userId");
        if (!c.get("longitude").isEmpty()) {
            user.put("longitude", c.get("longitude"));
            user.put("latitude", c.get("latitude"));
        }
        String today = now().substring(0, 10);
        int useNum = 0;
        double minutes = 0;
        Map<String, Integer> brandCount = new LinkedHashMap<>();
        for (Map<String, Object> r : records) {
            if (r.get("userId").equals(userId) && ((String) r.get("dateTime")).startsWith(today)) {
                useNum++;
                try {
                    minutes += Double.parseDouble((String) r.get("timeType"));
                } catch (NumberFormatException ignored) {
                }
                brandCount.merge((String) r.get("smokingBrand"), 1, Integer::sum);
            }
        }
        String frequentlyUse = "无";
        int most = 0;
        for (Map.Entry<String, Integer> e : brandCount.entrySet()) {
            if (e.getValue() > most) {
                most = e.getValue();
                frequentlyUse = e.getKey();
            }
        }
        int target = 0;
        try {
            target = Integer.parseInt(String.valueOf(user.get("dayTarget")));
        } catch (NumberFormatException ignored) {
        }
        String smokingNick = "宴刻智能烟具";
        for (Map<String, Object> d : devices(c)) {
            if (d.get("deviceNum").equals(c.get("deviceNum"))) {
                smokingNick = (String) d.get("deviceName");
            }
        }
        String cloud = "0";
        for (Map<String, Object> x : clouds) {
            if (x.get("userId").equals(userId) && today.equals(x.get("createdAt"))) {
                cloud = (String) x.get("num");
            }
        }
        return map("smokingNick", smokingNick, "brief", "智能温控，七档口感，记录每一次使用",
                "banner", Collections.singletonList(map("img", homeBanner, "skipUrl", "http://www.brand.example/")),
                "cloud", cloud, "cloudList", clouds,
                "useNum", String.valueOf(useNum), "useTimes", minutes == (int) minutes ? String.valueOf((int) minutes) : String.valueOf(minutes),
                "frequentlyUse", frequentlyUse, "targetNum", String.valueOf(target),
                "excessRemind", String.valueOf(target > 0 ? Math.max(0, useNum - target) : 0),
                "nearbyUsers", nearby(server, user));
    }

    /** Up to four other users with a position, nearest first. */
    private static List<Map<String, Object>> nearby(ApiServer server, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (!user.containsKey("longitude")) {
            return list;
        }
        double lon = Double.parseDouble((String) user.get("longitude"));
        double lat = Double.parseDouble((String) user.get("latitude"));
        List<Map<String, Object>> others = new ArrayList<>();
        for (Map<String, Object> u : server.users.values()) {
            if (u != user && u.containsKey("longitude")) {
                others.add(u);
            }
        }
        others.sort((a, b) -> Double.compare(distance(a, lon, lat), distance(b, lon, lat)));
        for (Map<String, Object> u : others.subList(0, Math.min(4, others.size()))) {
            list.add(map("userId", u.get("userId"), "avatar", u.get("avatar"), "nickName", u.get("nickName")));
        }
        return list;
    }

    private static double distance(Map<String, Object> u, double lon, double lat) {
        double dx = Double.parseDouble((String) u.get("longitude")) - lon;
        double dy = Double.parseDouble((String) u.get("latitude")) - lat;
        return dx * dx + dy * dy;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

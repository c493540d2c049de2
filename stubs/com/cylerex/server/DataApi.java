// Part of the API server replacement (see ApiServer): usage data, albums, materials, videos and share backgrounds.
// Usage is counted from the records the device screens uploaded (DeviceApi.of(server).records); the targets set by
// /api/smoking/setSmokingUserInfo are kept in the user's map as "dayTarget", "weekTarget", "mouthTarget".
// Albums, materials, videos and backgrounds are the content the server holds; their pictures are served from OSS.
package com.cylerex.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

import static com.cylerex.server.ApiServer.map;

public class DataApi {
    private static final Map<ApiServer, DataApi> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    /** Where the OSS files are served: the app's OSS endpoint when it is set, as for uploaded files. */
    public static final String OSS = System.getProperty("cylerex.oss.endpoint", "https://oss.example:18306");
    /** What one cartridge used instead of a cigarette saves: tar, emissions (g), nicotine, CO (mg). */
    private static final double TAR = 10, LET_OUT = 0.5, NICOTINE = 0.8, CO = 10;

    /** Albums: albumId, title, img, updatedAt, materials (img or video). */
    public final List<Map<String, Object>> albums = new ArrayList<>();
    /** Information videos: video, title, brief. */
    public final List<Map<String, Object>> videos = new ArrayList<>();
    /** Share card backgrounds, served in turn. */
    public final List<String> backgrounds = new ArrayList<>();
    private int nextBackground;

    public static DataApi of(ApiServer server) {
        return BY_SERVER.get(server);
    }

    static void register(ApiServer server) {
        DataApi api = new DataApi();
        BY_SERVER.put(server, api);
        api.seed(server);
        server.route("/api/smoking/albumList", true, c -> ApiServer.page(api.albumList(), c));
        server.route("/api/smoking/materialList", true, c -> ApiServer.page(api.materials(c.get("albumId")), c));
        server.route("/api/smoking/informationList", true, c -> ApiServer.page(api.videos, c));
        server.route("/api/smoking/backgroundImg", true, c -> api.background(server, c));
        server.route("/api/smoking/setSmokingUserInfo", true, c -> {
            c.user.put("dayTarget", c.get("dayTarget"));
            c.user.put("weekTarget", c.get("weekTarget"));
            c.user.put("mouthTarget", c.get("mouthTarget"));
            return map("dayTarget", c.get("dayTarget"), "weekTarget", c.get("weekTarget"), "mouthTarget", c.get("mouthTarget"));
        });
        server.route("/api/smoking/useData", true, c -> useData(records(server, c), type(c)));
        server.route("/api/smoking/useInfo", true, c -> useInfo(records(server, c), c.user, type(c), c.get("dateTime")));
        server.route("/api/smoking/useLog", true, c -> ApiServer.page(useLog(records(server, c), type(c), c.get("dateTime")), c));
    }

    private void seed(ApiServer server) {
        String[][] albumRows = {{"新品上市", "3", "1"}, {"门店活动", "2", "0"}};
        for (String[] album : albumRows) {
            String id = server.newId();
            List<Map<String, Object>> materials = new ArrayList<>();
            for (int i = 1; i <= Integer.parseInt(album[1]); i++) {
                materials.add(map("img", picture(server, "/album/" + id + "/" + i + ".png", i), "video", ""));
            }
            for (int i = 1; i <= Integer.parseInt(album[2]); i++) {
                materials.add(map("img", "", "video", video(server, "/album/" + id + "/video" + i + ".mp4", i)));
            }
            albums.add(map("albumId", id, "title", album[0], "img", materials.get(0).get("img"), "updatedAt", "2024-05-01",
                    "materials", materials));
        }
        String[][] videoRows = {{"烟具使用指南", "从开机到换弹，一分钟学会"}, {"烟弹的保存", "放在阴凉干燥处，开封后尽快使用"}};
        for (int i = 0; i < videoRows.length; i++) {
            videos.add(map("video", video(server, "/information/" + (i + 1) + ".mp4", i + 1), "title", videoRows[i][0], "brief", videoRows[i][1]));
        }
        for (int i = 1; i <= 3; i++) {
            backgrounds.add(picture(server, "/background/" + i + ".png", i + 3));
        }
    }

    /** A small PNG stored in OSS; returns its URL. */
    static String picture(ApiServer server, String path, int shade) {
        server.ossFiles.put(path, png(shade));
        return OSS + path;
    }

    /** A video in OSS: only its cover (OSS's video snapshot) is held, a small PNG; returns the video's URL on the
     *  bucket's host (cylerex.oss...), where the app asks OSS for a cover. */
    private static String video(ApiServer server, String path, int shade) {
        server.snapshots.put(path, png(shade));
        return OSS.replace("://", "://cylerex.") + path;
    }

    private static byte[] png(int shade) {
        BufferedImage img = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(40 * shade % 256, 120, 200));
        g.fillRect(0, 0, 60, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private List<Map<String, Object>> albumList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> album : albums) {
            list.add(map("albumId", album.get("albumId"), "title", album.get("title"), "img", album.get("img"),
                    "updatedAt", album.get("updatedAt")));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> materials(String albumId) throws ApiServer.Fail {
        for (Map<String, Object> album : albums) {
            if (album.get("albumId").equals(albumId)) {
                return (List<Map<String, Object>>) album.get("materials");
            }
        }
        throw new ApiServer.Fail(0, "图集不存在");
    }

    private Object background(ApiServer server, ApiServer.Call c) {
        String userId = (String) c.user.get("userId");
        List<Map<String, Object>> devices = DeviceApi.of(server).bound.get(userId);
        int joinDay = 1;
        try {
            Object created = c.user.get("createdAt");
            if (created != null) {
                long ms = System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd").parse(String.valueOf(created)).getTime();
                joinDay = (int) (ms / 86400000L) + 1;
            }
        } catch (ParseException ignored) {
        }
        String img = backgrounds.get(nextBackground++ % backgrounds.size());
        return map("backgroundImg", img, "joinDay", String.valueOf(joinDay),
                "smokeNum", String.valueOf(devices == null ? 0 : devices.size()),
                "smokingUseNum", String.valueOf(records(server, c).size()));
    }

    private static int type(ApiServer.Call c) throws ApiServer.Fail {
        int type = c.getInt("type", 0);
        if (type < 1 || type > 3) {
            throw new ApiServer.Fail(0, "统计类型错误");
        }
        return type;
    }

    /** The caller's uploaded records, oldest first. */
    private static List<Map<String, Object>> records(ApiServer server, ApiServer.Call c) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> r : DeviceApi.of(server).records) {
            if (r.get("userId").equals(c.user.get("userId"))) {
                mine.add(r);
            }
        }
        mine.sort((x, y) -> ((String) x.get("dateTime")).compareTo((String) y.get("dateTime")));
        return mine;
    }

    private static double minutes(Map<String, Object> r) {
        try {
            return Double.parseDouble((String) r.get("timeType"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 10) / 10.0);
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    /** The period of a type that holds the day: its first day and the day after its last. */
    private static Calendar[] period(int type, Calendar day) {
        Calendar from = (Calendar) day.clone();
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        Calendar to = (Calendar) from.clone();
        if (type == 1) {
            to.add(Calendar.DATE, 1);
        } else if (type == 2) {
            from.add(Calendar.DATE, -((from.get(Calendar.DAY_OF_WEEK) + 5) % 7)); // weeks start on Monday
            to = (Calendar) from.clone();
            to.add(Calendar.DATE, 7);
        } else {
            from.set(Calendar.DAY_OF_MONTH, 1);
            to = (Calendar) from.clone();
            to.add(Calendar.MONTH, 1);
        }
        return new Calendar[]{from, to};
    }

    /** A period's name as the app shows it: yyyy-MM-dd, yyyy-MM-dd~yyyy-MM-dd or yyyy-MM. */
    private static String name(int type, Calendar[] p) {
        if (type == 1) {
            return day(p[0].getTime());
        }
        if (type == 2) {
            Calendar last = (Calendar) p[1].clone();
            last.add(Calendar.DATE, -1);
            return day(p[0].getTime()) + "~" + day(last.getTime());
        }
        return new SimpleDateFormat("yyyy-MM").format(p[0].getTime());
    }

    private static Calendar[] parse(int type, String name) throws ApiServer.Fail {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(type == 3 ? "yyyy-MM" : "yyyy-MM-dd").parse(name.length() > 10 ? name.substring(0, 10) : name));
        } catch (ParseException e) {
            throw new ApiServer.Fail(0, "查询时间错误");
        }
        return period(type, c);
    }

    private static List<Map<String, Object>> in(List<Map<String, Object>> records, Calendar[] p) {
        String from = day(p[0].getTime()), to = day(p[1].getTime());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : records) {
            String d = ((String) r.get("dateTime")).substring(0, 10);
            if (d.compareTo(from) >= 0 && d.compareTo(to) < 0) {
                list.add(r);
            }
        }
        return list;
    }

    /** The last seven days, weeks or months, the current one first; empty while nothing was uploaded. */
    private static Object useData(List<Map<String, Object>> records, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (records.isEmpty()) {
            return list;
        }
        Calendar at = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            Calendar[] p = period(type, at);
            list.add(map(type == 1 ? "date" : type == 2 ? "week" : "mouth", name(type, p), "num",
                    String.valueOf(in(records, p).size())));
            at = p[0];
            at.add(Calendar.DATE, -1);
        }
        return list;
    }

    private static Object useInfo(List<Map<String, Object>> records, Map<String, Object> user, int type, String dateTime)
            throws ApiServer.Fail {
        Calendar[] p = parse(type, dateTime);
        List<Map<String, Object>> now = in(records, p);
        Calendar before = (Calendar) p[0].clone();
        before.add(Calendar.DATE, -1);
        Calendar[] last = period(type, before);
        List<Map<String, Object>> then = in(records, last);
        // use per hour (a day) or per day (a week, a month), only the hours or days with use
        Map<String, double[]> parts = new LinkedHashMap<>();
        for (Map<String, Object> r : now) {
            String t = (String) r.get("dateTime");
            double[] part = parts.computeIfAbsent(type == 1 ? t.substring(11, 13) : t.substring(0, 10), k -> new double[2]);
            part[0]++;
            part[1] += minutes(r);
        }
        String maxKey = null, minKey = null;
        for (Map.Entry<String, double[]> e : parts.entrySet()) {
            if (maxKey == null || e.getValue()[0] > parts.get(maxKey)[0]) {
                maxKey = e.getKey();
            }
            if (minKey == null || e.getValue()[0] < parts.get(minKey)[0]) {
                minKey = e.getKey();
            }
        }
        String end = day(p[1].getTime());
        int total = 0;
        for (Map<String, Object> r : records) {
            if (((String) r.get("dateTime")).substring(0, 10).compareTo(end) < 0) {
                total++;
            }
        }
        String target = (String) user.get(type == 1 ? "dayTarget" : type == 2 ? "weekTarget" : "mouthTarget");
        return map("useNum", String.valueOf(now.size()), "useTimes", num(sum(now)),
                "lastUseNum", String.valueOf(then.size()), "lastUseTimes", num(sum(then)), "lastDate", name(type, last),
                "target", target == null || target.isEmpty() ? "0" : target,
                "maxInfo", part(type, maxKey, parts), "maxTime", num(maxKey == null ? 0 : parts.get(maxKey)[1]),
                "minInfo", part(type, minKey, parts), "minTime", num(minKey == null ? 0 : parts.get(minKey)[1]),
                "tarNum", num(total * TAR), "letOutNum", num(total * LET_OUT), "nicotine", num(total * NICOTINE),
                "letOutCo", num(total * CO));
    }

    private static Map<String, Object> part(int type, String key, Map<String, double[]> parts) {
        String n = key == null ? "0" : num(parts.get(key)[0]);
        if (type == 1) {
            return map("date", "", "num", n, "hour", key == null ? "" : String.valueOf(Integer.parseInt(key)));
        }
        return map("date", key == null ? "" : key, "num", n, "hour", "");
    }

    private static double sum(List<Map<String, Object>> records) {
        double m = 0;
        for (Map<String, Object> r : records) {
            m += minutes(r);
        }
        return m;
    }

    /** A day: its records (timeType, createdAt); a week or month: its days with use, each with its records. */
    private static List<Map<String, Object>> useLog(List<Map<String, Object>> records, int type, String dateTime)
            throws ApiServer.Fail {
        List<Map<String, Object>> now = in(records, parse(type, dateTime));
        List<Map<String, Object>> list = new ArrayList<>();
        if (type == 1) {
            for (Map<String, Object> r : now) {
                list.add(map("timeType", r.get("timeType"), "createdAt", r.get("dateTime")));
            }
            return list;
        }
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (Map<String, Object> r : now) {
            days.computeIfAbsent(((String) r.get("dateTime")).substring(0, 10), k -> new ArrayList<>())
                    .add(map("timeType", r.get("timeType"), "createdAt", r.get("dateTime")));
        }
        for (Map.Entry<String, List<Map<String, Object>>> e : days.entrySet()) {
            double m = 0;
            for (Map<String, Object> r : e.getValue()) {
                m += minutes(r);
            }
            list.add(map("date", e.getKey(), "text", e.getValue().size() + "支烟弹，时长" + num(m) + "分钟", "dayLog", e.getValue()));
        }
        return list;
    }
}

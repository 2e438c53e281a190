/*
 * Stands in for the game's REST server. It answers every endpoint the app
 * calls (api/ApiService.kt, api/CatMovementsApi.kt, and api/OkHttpUtils.kt for the widget's
 * np-user/... paths), and the game's trip start (travelStart), in the app's envelope,
 * bean/ApiResponse.kt: {status, msg, info, traceId},
 * status 0 = success, 17012 = token out (api/TokenOutInterceptor.kt). The token comes in the
 * np-token header (api/MyHeadInterceptor.kt) or, for the widget path, as an np-token parameter.
 * In memory, on 127.0.0.1, with the JDK's HttpServer; every reply is built from the request and the
 * server's state (users, tokens, cat profiles, coins, items, check-in, tasks, gifts, orders).
 * Written from the app's callers only. Run standalone: java server.GameServer [port] (default 8686).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class GameServer {
    public static final int TOKEN_OUT = 17012;
    /** Order codes the app acts on (AppViewModelGoogleCheck3.kt, AppActivity.2/3). */
    static final int ORDER_UNKNOWN = 3001006, ORDER_PENDING = 3001007, ORDER_USED = 3001008, ORDER_INVALID = 3001009;
    static final int FAIL = 1;
    private static final String OC = "/overseas-desktop-cat/";
    private static final int COIN = 1, FREE_PER_DAY = 4, START_COINS = 100, AD_PAY_PER_DAY = 5,
            MENU_AD_PER_DAY = 5, SHARE_COINS = 100, RENEW_COINS = 50;
    /** The app matches this message to clear its newcomer flag. */
    static final String NEW_USER_GIFT_TAKEN = "已经领取了新人礼包";

    /** Goods: id, cid, name, hungry, thirsty, clean, mood, price (0 = not sold). */
    private static final Object[][] GOODS = {
            {COIN, 0, "Coin", 0, 0, 0, 0, 0},
            {101, 1, "Dry food", 30, 0, 0, 0, 10},
            {102, 1, "Canned fish", 60, 0, 0, 10, 30},
            {201, 2, "Water", 0, 30, 0, 0, 10},
            {202, 2, "Milk", 0, 60, 0, 10, 30},
            {301, 3, "Feather wand", 0, 0, 0, 40, 50},
            {401, 4, "Shampoo", 0, 0, 50, 0, 40},
            {12, 5, "Recall ticket", 0, 0, 0, 0, 0},
            {13, 5, "Lullaby", 0, 0, 0, 0, 0},
    };
    /** Free item of a category: cid -> good id. */
    private static final Map<Integer, Integer> FREE = Map.of(1, 101, 2, 201);
    /** Recharges: id, productId, groupType (gift box, 0 = none), kind (0 pay, 1 ad, 2 subscription), name, reward. */
    private static final Object[][] RECHARGES = {
            {1, "coin_100", 0, 0, "100 coins", new int[][]{{COIN, 100}}},
            {2, "coin_600", 0, 0, "600 coins", new int[][]{{COIN, 600}}},
            {3, "", 0, 1, "Coins for an ad", new int[][]{{COIN, 20}}},
            {7, "limited_gift", 7, 0, "Limited-time gift", new int[][]{{COIN, 300}, {102, 3}, {202, 3}}},
            {10, "new_user_gift", 10, 0, "New-user gift", new int[][]{{COIN, 200}, {401, 1}}},
            {109, "subscribe_test_1", 0, 2, "Subscription", new int[][]{{COIN, 500}}},
    };
    /** Seven check-in days; the seventh is the box (obtainType 7); the first brings a recall ticket and a lullaby. */
    private static final int[][][] CHECKIN = {
            {{COIN, 20}, {12, 1}, {13, 1}}, {{101, 2}}, {{COIN, 30}}, {{201, 2}}, {{COIN, 40}}, {{102, 1}}, {{COIN, 100}, {401, 1}}};
    /** Daily tasks: id, actType reported by cat/new/act/sync, times needed, reward good, number, text. */
    private static final Object[][] TASKS = {
            {1, 31, 1, COIN, 20, "Check in"},
            {2, 12, 3, 101, 1, "Feed your cat"},
            {3, 13, 3, 201, 1, "Give your cat water"},
    };
    private static final int[][] NEW_USER_TASK = {{COIN, 100}, {101, 2}, {201, 2}};
    private static final int[][] COMEBACK = {{COIN, 30}, {101, 1}};
    private static final long LIMITED_GIFT_DAYS = 3;
    /** Trip length in minutes of maps 1-5 (the maps the widgets draw the cat on while out). */
    private static final int[] MAP_MINUTES = {30, 60, 90, 120, 180};

    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, User> byVisitor = new HashMap<>();
    private final Map<String, User> byFacebook = new HashMap<>();
    private final Map<Integer, User> byId = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<Map<String, Object>> invites = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final AtomicLong seq = new AtomicLong(1);
    private HttpServer http;
    private ExecutorService pool;

    public GameServer() {
        route("GET", "/np-admin/product/v2/version/check", false, this::versionCheck);
        route("POST", OC + "product/v2/rule/languageDictionary", false, this::languageDictionary);
        route("POST", OC + "user/login/v2", false, this::login);
        route("GET", OC + "product/v2/rule", false, this::config);
        route("POST", OC + "user/bind", true, this::bind);
        route("POST", OC + "user/sync", true, this::userSync);
        route("POST", OC + "cat/catInformation/get", true, this::catInfo);
        route("POST", OC + "cat/info", true, this::catInfo);
        route("POST", OC + "cat/skin/default", true, this::skinDefault);
        route("POST", OC + "cat/skin/ad/exp", true, this::skinAdExp);
        route("POST", OC + "cat/new/act/sync", true, this::actSync);
        route("POST", OC + "new/act/sync", true, this::actSync);
        route("POST", OC + "cat/travel/v2/info", true, this::travel);
        route("POST", OC + "cat/travel/v2/start", true, this::travelStart);
        route("GET", OC + "cat/comeback/gain", true, r -> comeback(r, false));
        route("GET", OC + "cat/comeback/gain/ad", true, r -> comeback(r, true));
        route("POST", OC + "coin/deduction", true, this::coinDeduction);
        route("GET", OC + "coin/share/add", true, this::shareCoin);
        route("POST", OC + "coin/autoRenewCoinList", true, this::renewCoinList);
        route("POST", OC + "coin/autoRenewAddCoin", true, this::renewAddCoin);
        route("GET", OC + "package/list", true, r -> pack(r.user, 0));
        route("POST", OC + "package/consume/item", true, this::consumeItem);
        route("POST", OC + "feed/categoryData", true, this::categoryData);
        route("POST", OC + "feed/useFreeItem", true, this::useFreeItem);
        route("POST", OC + "feed/buyAndUse", true, this::buyAndUse);
        route("POST", "/np-user/feed/categoryData", true, this::categoryData);
        route("POST", "/np-user/feed/useFreeItem", true, this::useFreeItem);
        route("GET", OC + "task/daily/list", true, this::checkinList);
        route("GET", OC + "task/abtest/daily/list", true, this::checkinList);
        route("GET", OC + "task/abtest/daily/gain", true, r -> checkinGain(r, false));
        route("GET", OC + "task/daily/gain/ad", true, r -> checkinGain(r, true));
        route("GET", OC + "task/daily/checkout", true, this::checkout);
        route("POST", OC + "sys/task/daily/list", true, r -> tasks(r.user));
        route("POST", OC + "sys/task/gain", true, this::taskGain);
        route("GET", OC + "task/new/user/list", true, this::newUserList);
        route("GET", OC + "task/new/user/gain", true, this::newUserGain);
        route("POST", OC + "gift/box/list", true, this::giftBoxList);
        route("POST", OC + "ad/convert/ad/list", true, r -> adList(r.user));
        route("POST", OC + "ad/convert/menu/ad", true, this::menuAd);
        route("POST", OC + "cat/order/ad/pay", true, this::adPay);
        route("POST", OC + "lucky/turntable/list", true, this::turntable);
        route("POST", OC + "games/bn/zj", true, this::gameReward);
        route("POST", OC + "google/create", true, r -> orderCreate(r, "google"));
        route("POST", OC + "google/check/order", true, r -> googleCheck(r, false));
        route("POST", OC + "google/subscription/check/order", true, r -> googleCheck(r, true));
        route("POST", OC + "wx/order/create", true, r -> orderCreate(r, "wx"));
        route("POST", OC + "wx/order/create/autoRenew", true, r -> orderCreate(r, "wxRenew"));
        route("POST", OC + "zfb/order/create", true, r -> orderCreate(r, "zfb"));
        route("POST", OC + "wx/order/trade/query", true, this::tradeQuery);
        route("POST", OC + "wx/order/autoRenew/trade/query", true, this::tradeQuery);
        route("POST", OC + "wx/order/query/autoRenewStatus", true, this::autoRenewStatus);
        route("POST", "/np-admin/invite/create", true, this::inviteCreate);
        route("GET", "/np-admin/invite/exchange", true, this::inviteExchange);
        route("POST", "/gs-user/did/user/feedback", false, this::feedback);
        route("POST", OC + "test/user/feedback", false, this::feedback);
    }

    // ---------------------------------------------------------------- server

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public GameServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdown();
    }

    /** The base URL the app's AppConfig.SERVER_URL should hold, with its trailing slash. */
    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("rensaro.server.port", 8686);
        System.out.println("game server at " + new GameServer().start(port).getUrl());
    }

    interface Handler {
        Object call(Req r);
    }

    private static final class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    private void route(String method, String path, boolean auth, Handler h) {
        routes.put(method + " " + path, new Route(auth, h));
    }

    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** One request: its body (JSON object or form), query, headers and the user of its token. */
    static final class Req {
        JsonObject body = new JsonObject();
        Map<String, String> query = new HashMap<>();
        HttpExchange ex;
        User user;

        String str(String key, String def) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.getOrDefault(key, def);
        }

        int num(String key) {
            String s = str(key, null);
            if (s == null || s.isEmpty()) throw new Fail(FAIL, key + " is required");
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw new Fail(FAIL, key + " is not a number: " + s);
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        int code = 200;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            Req r = new Req();
            r.ex = ex;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) parseForm(raw, r.query);
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) r.body = JsonParser.parseString(text).getAsJsonObject();
            else if (!text.isEmpty()) parseForm(text, r.query);
            if (route == null) {
                code = 404;
                throw new Fail(404, "no such endpoint: " + ex.getRequestMethod() + " " + path);
            }
            Object info;
            synchronized (this) {
                String token = ex.getRequestHeaders().getFirst("np-token");
                if (token == null || token.isEmpty()) token = r.str("np-token", "");
                r.user = byToken.get(token);
                if (route.auth && r.user == null) throw new Fail(TOKEN_OUT, "token is invalid or expired");
                info = route.handler.call(r);
            }
            reply.put("status", 0);
            reply.put("msg", "success");
            reply.put("info", info);
        } catch (Fail f) {
            reply.put("status", f.status);
            reply.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            reply.put("status", FAIL);
            reply.put("msg", "bad request: " + e);
        }
        reply.put("traceId", UUID.randomUUID().toString());
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- state

    static final class User {
        final int id;
        final long created = System.currentTimeMillis();
        String token, visitorCode, facebookId, deviceCode;
        int loginType, coins = START_COINS, catId, holdSkinId, intimacy;
        /** When the skin worn for a time (an ad's) runs out; 0 = worn for good. */
        long skinUntil;
        JsonObject cat;
        final Map<Integer, Integer> items = new TreeMap<>();
        /** Check-in: days claimed in the running streak, the last check-in day, the day its reward was taken. */
        int checkinDays;
        LocalDate checkinLast, rewardDay;
        boolean rewardDoubled, newUserGiftTaken;
        final Set<Integer> giftsBought = new HashSet<>();
        long subscribedUntil;
        /** The last trip: its id, map, start and end (epoch seconds, by the server's clock). */
        int travelId, mapId = -1;
        long travelStart, travelEnd;
        /** Counters that start again every day (actions, free items, ads, tasks claimed...). */
        final Map<String, Integer> daily = new HashMap<>();
        LocalDate dailyOf;

        User(int id) {
            this.id = id;
        }

        int today(String key) {
            if (!LocalDate.now().equals(dailyOf)) {
                daily.clear();
                dailyOf = LocalDate.now();
            }
            return daily.getOrDefault(key, 0);
        }

        void count(String key) {
            daily.put(key, today(key) + 1);
        }

        boolean subscribed() {
            return subscribedUntil > System.currentTimeMillis();
        }
    }

    static final class Order {
        String sn, channel, productId, purchaseToken;
        int userId, rechargeId;
        boolean paid;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Object[] good(int id) {
        for (Object[] g : GOODS) if ((int) g[0] == id) return g;
        throw new Fail(FAIL, "no such good: " + id);
    }

    private static Object[] recharge(int id) {
        for (Object[] r : RECHARGES) if ((int) r[0] == id) return r;
        throw new Fail(FAIL, "no such recharge: " + id);
    }

    private static Map<String, Object> status() {
        return m("imageUrl", "", "name", "", "isNeeds", false, "isUnwell", false, "statusId", 0, "toast", "");
    }

    /** A good as bean/ConsumablesPool.kt (FreeInstantItem when free: status is a string there). */
    private Map<String, Object> pool(int id, int number, boolean free) {
        Object[] g = good(id);
        return m("appType", 39, "id", id, "cid", g[1], "name", g[2], "description", g[2], "imageUrl", "",
                "videoPath", "", "resource", "", "remark", "", "level", 1, "number", number, "type", g[1],
                "hungry", g[3], "thirsty", g[4], "clean", g[5], "mood", g[6], "instantTag", FREE.containsValue(id) ? 1 : 0,
                "putPackage", id == COIN ? 0 : 1, "obtainType", 0, "rewardType", 0, "deleted", 0,
                "status", free ? "1" : status(), "createDt", "2024-01-01 00:00:00", "updateDt", "2024-01-01 00:00:00");
    }

    /** Adds goods (coins as good 1) to the user and answers them as a List of ConsumablesPool. */
    private List<Object> grant(User u, int[][] goods, int times) {
        List<Object> list = new ArrayList<>();
        for (int[] g : goods) {
            int n = g[1] * times;
            if (g[0] == COIN) u.coins += n;
            else u.items.merge(g[0], n, Integer::sum);
            list.add(pool(g[0], n, false));
        }
        return list;
    }

    private void pay(User u, int price) {
        if (u.coins < price) throw new Fail(FAIL, "not enough coins: " + u.coins + " < " + price);
        u.coins -= price;
    }

    private User newUser() {
        User u = new User((int) (10000 + seq.getAndIncrement()));
        byId.put(u.id, u);
        return u;
    }

    // ---------------------------------------------------------------- user

    /**
     * The app's version (its version header) against the latest one, which the setting
     * rensaro.server.latestVersion gives as "version:updateType" (1 may be put off, 2 is forced);
     * type 0 when the app is current or the setting is unset.
     */
    private Object versionCheck(Req r) {
        String app = r.ex.getRequestHeaders().getFirst("version");
        String[] latest = System.getProperty("rensaro.server.latestVersion", "0:0").split(":");
        int type = app != null && before(app, latest[0]) ? Integer.parseInt(latest[1]) : 0;
        String title = type == 0 ? "Up to date" : "Version " + latest[0];
        return m("versionMessage", m("id", 42, "updateType", type, "title", title, "subTitle", "",
                "description", title + " (" + r.str("language", "EN") + ")"), "url", "", "updateType", type);
    }

    /** Whether version a comes before b, part by part as numbers (20.0.9 before 20.0.10). */
    private static boolean before(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    private Object login(Req r) {
        int type = r.num("loginType");
        User u;
        if (type == 0) {
            String code = r.str("visitorCode", "");
            if (code.isEmpty()) throw new Fail(FAIL, "visitorCode is required");
            u = byVisitor.get(code);
            if (u == null) {
                u = newUser();
                u.visitorCode = code;
                byVisitor.put(code, u);
            }
        } else if (type == 4) {
            String fb = facebookId(r);
            u = byFacebook.get(fb);
            if (u == null) {
                u = newUser();
                u.facebookId = fb;
                byFacebook.put(fb, u);
            }
        } else {
            throw new Fail(FAIL, "unsupported loginType " + type);
        }
        boolean isNew = u.token == null;
        if (u.token != null) byToken.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(u.token, u);
        u.loginType = type;
        String device = r.ex.getRequestHeaders().getFirst("deviceCode");
        u.deviceCode = device != null ? device : r.str("visitorCode", "");
        return loginInfo(u, isNew);
    }

    private static String facebookId(Req r) {
        String fb = r.str("userId", "");
        if (fb.isEmpty() || r.str("accessToken", "").isEmpty()) throw new Fail(FAIL, "userId and accessToken are required");
        return fb;
    }

    /** As bean/LoginInforBean.kt; adoptFlag stays true until user/sync brings a named cat. */
    private Map<String, Object> loginInfo(User u, boolean isNew) {
        JsonObject c = u.cat != null ? u.cat : new JsonObject();
        Map<String, Object> cat = m("id", u.catId, "userId", u.id, "name", s(c, "name"), "gender", s(c, "gender"),
                "birthDate", s(c, "birthDate"), "personality", s(c, "character"), "color", s(c, "color"),
                "reDate", s(c, "reDate"), "isOpenWindow", true, "dailyFlag", u.rewardDay != null && u.rewardDay.equals(LocalDate.now()),
                "createDt", s(c, "reDate"), "updateDt", now(), "variety", s(c, "variety"),
                "propsTime", s(c, "propsTime"), "ruaTime", s(c, "ruaTime"));
        return m("adoptFlag", u.cat == null, "appType", 39, "appleBind", false, "cat", cat,
                "deviceCode", u.deviceCode == null ? "" : u.deviceCode, "isNew", isNew, "loginType", u.loginType,
                "newPersonTaskFlag", !u.newUserGiftTaken, "qqBind", null, "token", u.token, "userId", u.id,
                "wxBind", null, "createTimestamp", u.created);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Binds a Facebook account to the token's user (loginType 4), or a device (visitorCode). */
    private Object bind(Req r) {
        User u = r.user;
        if (!r.str("visitorCode", "").isEmpty()) {
            String code = r.str("visitorCode", "");
            User other = byVisitor.get(code);
            if (other != null && other != u) throw new Fail(FAIL, "device is bound to another user");
            u.visitorCode = code;
            byVisitor.put(code, u);
        } else {
            String fb = facebookId(r);
            User other = byFacebook.get(fb);
            if (other != null && other != u) throw new Fail(FAIL, "account is bound to another user");
            u.facebookId = fb;
            byFacebook.put(fb, u);
        }
        return loginInfo(u, false);
    }

    /** Stores the cat profile the app sends as a JSON string in dataString. */
    private Object userSync(Req r) {
        JsonObject cat;
        try {
            cat = JsonParser.parseString(r.str("dataString", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(FAIL, "dataString is not a JSON object");
        }
        if (s(cat, "name").isEmpty()) throw new Fail(FAIL, "the cat has no name");
        User u = r.user;
        if (u.cat == null) u.catId = u.id;
        u.cat = cat;
        return true;
    }

    private JsonObject cat(User u) {
        if (u.cat == null) throw new Fail(FAIL, "no cat adopted yet");
        return u.cat;
    }

    /** As bean/CatInfoBean.kt, from the synced profile. */
    private Object catInfo(Req r) {
        User u = r.user;
        JsonObject c = cat(u);
        String birth = s(c, "birthDate");
        int days = 0;
        try {
            days = (int) ((System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd").parse(birth).getTime()) / 86_400_000L);
        } catch (Exception ignored) {
        }
        int level = 1 + u.intimacy / 100;
        return m("id", u.catId, "catId", u.catId, "context", s(c, "character"), "catHead", "", "catNest", "",
                "variety", s(c, "variety"), "color", s(c, "color"), "skinStatus", u.holdSkinId == 0 ? 0 : 1,
                "holdSkinId", u.holdSkinId, "createDt", s(c, "reDate"), "updateDt", now(), "name", s(c, "name"),
                "gender", s(c, "gender"), "age", days / 365, "month", days % 365 / 30, "day", days % 365 % 30,
                "description", s(c, "character"), "imageUrl", "", "birthDay", birth, "intimacy", u.intimacy,
                "level", level, "nextLevelLntimacy", level * 100, "approvalFlag", 1, "goodsVos", new ArrayList<>());
    }

    private Object skinDefault(Req r) {
        cat(r.user);
        r.user.holdSkinId = Integer.parseInt(r.str("skinId", "0"));
        int minutes = Integer.parseInt(r.str("minutes", "0"));
        r.user.skinUntil = r.user.holdSkinId == 0 || minutes <= 0 ? 0 : System.currentTimeMillis() + minutes * 60_000L;
        return m("holdSkinId", r.user.holdSkinId, "skinStatus", r.user.holdSkinId == 0 ? 0 : 1);
    }

    /** A skin worn for a time that has run out goes back to the default: adExpFlag 1 (once) and its picture (none here). */
    private Object skinAdExp(Req r) {
        User u = r.user;
        cat(u);
        if (u.skinUntil == 0 || u.skinUntil > System.currentTimeMillis()) return m("adExpFlag", 0, "imageUrl", "");
        u.holdSkinId = 0;
        u.skinUntil = 0;
        return m("adExpFlag", 1, "imageUrl", "");
    }

    /** Records a cat action; the daily tasks count them. */
    private Object actSync(Req r) {
        int act = r.num("actType");
        r.user.count("act:" + act);
        return m("actType", act, "times", r.user.today("act:" + act));
    }

    /**
     * The server's clock: the host's, moved by the setting rensaro.server.clockOffset (ms), which
     * lets a trip start in the past. The trips read it.
     */
    private static long clock() {
        return System.currentTimeMillis() + Long.getLong("rensaro.server.clockOffset", 0L);
    }

    /** As bean/TravelBean.kt: the running trip (status 1, seconds left), or the ended one whose award waits (1). */
    private Object travel(Req r) {
        User u = r.user;
        cat(u);
        long now = clock() / 1000;
        boolean running = u.travelEnd > now, ended = u.travelEnd > 0 && !running;
        return m("awardStatus", ended ? 1 : 0, "catFeedRatio", m("cleanDeduct", 1, "cleanRatio", 10, "hungryDeduct", 1,
                        "hungryRatio", 10, "minute", 30, "moodDeduct", 1, "moodRatio", 10, "thirstyDeduct", 1, "thirstyRatio", 10),
                "mapId", running ? u.mapId : -1, "redPoint", u.today("comeback") == 0,
                "travelEndTime", u.travelEnd > 0 ? u.travelEnd : null, "travelId", u.travelEnd > 0 ? u.travelId : null,
                "travelLastTime", running ? (int) (u.travelEnd - now) : 0,
                "travelStartTime", u.travelEnd > 0 ? u.travelStart : null, "travelStatus", running ? 1 : 0);
    }

    /**
     * The game's explore popup sends the cat on a trip to a map (the game's own call with the token
     * it reads from AppActivity.getToken; its script is not here), then tells the app (ExploreChange).
     */
    private Object travelStart(Req r) {
        User u = r.user;
        cat(u);
        int map = r.num("mapId");
        if (map < 1 || map > MAP_MINUTES.length) throw new Fail(FAIL, "no such map: " + map);
        if (u.travelEnd > clock() / 1000) throw new Fail(FAIL, "the cat is already travelling");
        u.travelId = (int) seq.getAndIncrement();
        u.mapId = map;
        u.travelStart = clock() / 1000;
        u.travelEnd = u.travelStart + MAP_MINUTES[map - 1] * 60L;
        return travel(r);
    }

    /** The home-coming reward, once a day; the ad version doubles it, also once. */
    private Object comeback(Req r, boolean ad) {
        User u = r.user;
        String key = ad ? "comebackAd" : "comeback";
        if (u.today(key) > 0) throw new Fail(FAIL, "home-coming reward already taken today");
        u.count(key);
        List<Object> wrap = new ArrayList<>();
        wrap.add(grant(u, COMEBACK, ad ? 2 : 1));
        return wrap;
    }

    // ---------------------------------------------------------------- coins and items

    private Object coinDeduction(Req r) {
        int count = r.num("count");
        if (count <= 0) throw new Fail(FAIL, "count must be positive");
        if (!"0".equals(r.str("currencyType", "0"))) throw new Fail(FAIL, "not enough diamonds");
        pay(r.user, count);
        return m("coin", r.user.coins);
    }

    private Object shareCoin(Req r) {
        User u = r.user;
        if (u.today("share") > 0) throw new Fail(FAIL, "share reward already taken today");
        u.count("share");
        u.coins += SHARE_COINS;
        return m("number", SHARE_COINS, "coin", u.coins);
    }

    /** Subscribers take a daily coin bonus: the list shows what is left to take today. */
    private Object renewCoinList(Req r) {
        List<Object> list = new ArrayList<>();
        if (r.user.subscribed() && r.user.today("renewCoin") == 0) list.add(pool(COIN, RENEW_COINS, false));
        return list;
    }

    private Object renewAddCoin(Req r) {
        User u = r.user;
        if (!u.subscribed()) throw new Fail(FAIL, "no subscription");
        if (u.today("renewCoin") > 0) throw new Fail(FAIL, "subscriber coins already taken today");
        u.count("renewCoin");
        return grant(u, new int[][]{{COIN, RENEW_COINS}}, 1);
    }

    /** Owned goods (of one category, or all for cid 0). */
    private List<Object> pack(User u, int cid) {
        List<Object> list = new ArrayList<>();
        u.items.forEach((id, n) -> {
            if (n > 0 && (cid == 0 || (int) good(id)[1] == cid)) list.add(pool(id, n, false));
        });
        return list;
    }

    private Object consumeItem(Req r) {
        int id = r.num("goodId"), n = Math.max(1, Integer.parseInt(r.str("number", "1")));
        int have = r.user.items.getOrDefault(id, 0);
        if (have < n) throw new Fail(FAIL, "not enough of good " + id + ": " + have);
        r.user.items.put(id, have - n);
        if (id == 12) r.user.travelEnd = Math.min(r.user.travelEnd, clock() / 1000); // the recall ticket ends the trip
        return m("goodId", id, "number", have - n);
    }

    private int freeLeft(User u, int cid) {
        return FREE.containsKey(cid) ? Math.max(0, FREE_PER_DAY - u.today("free:" + cid)) : 0;
    }

    /** As bean/CategoryDataBean.kt: the free item, the shop of the category, owned goods, free uses left. */
    private Object categoryData(Req r) {
        User u = r.user;
        int cid = r.num("cid");
        List<Object> items = new ArrayList<>();
        for (Object[] g : GOODS) {
            int id = (int) g[0], price = (int) g[7];
            if ((int) g[1] != cid || price == 0) continue;
            int own = u.items.getOrDefault(id, 0);
            items.add(m("adFlag", false, "availableNumber", 9999, "cid", cid, "cornerType", 0, "currencyType", 0,
                    "currentPrice", price, "description", g[2], "endDt", null, "goodId", id, "goods", pool(id, own, false),
                    "id", 1000 + id, "image", "", "isForever", true, "isOwner", own > 0, "name", g[2], "originalPrice", price,
                    "ownerNumber", own, "personLimitNumber", 0, "personNumber", 0, "sellOutFlag", false, "startDt", null,
                    "stockNumber", 9999, "video", ""));
        }
        Integer free = FREE.get(cid);
        return m("freeInstantItem", free == null ? null : pool(free, 1, true),
                "instantProductList", m("coin", u.coins, "diamonds", 0, "items", items),
                "packageGoodsList", pack(u, cid), "remainFreeCount", freeLeft(u, cid));
    }

    /** Uses today's free food or water; with isAd an ad pays for one more (one a day: adFreeItemNum 1) when none are left. */
    private Object useFreeItem(Req r) {
        User u = r.user;
        int cid = r.num("cid");
        if (!FREE.containsKey(cid)) throw new Fail(FAIL, "category " + cid + " has no free item");
        boolean ad = Boolean.parseBoolean(r.str("isAd", "false"));
        if (freeLeft(u, cid) > 0) u.count("free:" + cid);
        else if (!ad || u.today("adFree") > 0) throw new Fail(FAIL, "no free item left today");
        else u.count("adFree");
        return m("goodId", FREE.get(cid), "remainFreeCount", freeLeft(u, cid));
    }

    /** Buys a shop item (id from categoryData's items) with coins and uses it at once. */
    private Object buyAndUse(Req r) {
        int item = r.num("itemId");
        Object[] g = good(item > 1000 ? item - 1000 : item);
        if ((int) g[7] == 0) throw new Fail(FAIL, "item " + item + " is not for sale");
        pay(r.user, (int) g[7]);
        return m("goodId", g[0], "coin", r.user.coins);
    }

    // ---------------------------------------------------------------- check-in and tasks

    /** The check-in day: the app's own timestamp when it sends one, else today. */
    private static LocalDate day(Req r) {
        String t = r.str("timestamp", "");
        return t.isEmpty() ? LocalDate.now() : Instant.ofEpochMilli(Long.parseLong(t)).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Days of the running streak: a missed day or a finished week starts again at 0. */
    private static int streak(User u, LocalDate day) {
        if (u.checkinLast == null || u.checkinLast.equals(day)) return u.checkinDays;
        if (!u.checkinLast.plusDays(1).equals(day) || u.checkinDays >= CHECKIN.length) return 0;
        return u.checkinDays;
    }

    private static void checkIn(User u, LocalDate day) {
        if (day.equals(u.checkinLast)) return;
        u.checkinDays = streak(u, day) + 1;
        u.checkinLast = day;
        u.count("act:31");
    }

    /** As bean/DailyAttendanceBean.kt: taskIndex is today's cell, awardStatus 2 = taken. */
    private Object checkinList(Req r) {
        User u = r.user;
        LocalDate day = day(r);
        int done = streak(u, day);
        boolean today = day.equals(u.checkinLast);
        List<Object> tasks = new ArrayList<>();
        for (int i = 0; i < CHECKIN.length; i++) {
            List<Object> goods = new ArrayList<>();
            for (int[] g : CHECKIN[i]) goods.add(pool(g[0], g[1], false));
            tasks.add(m("awardStatus", i < done ? 2 : 0, "goodsList", goods, "id", i + 1, "image", List.of(""),
                    "name", "Day " + (i + 1), "obtainType", i == CHECKIN.length - 1 ? 7 : 1));
        }
        return m("taskIndex", today ? done - 1 : done, "tasks", tasks);
    }

    /** Takes today's check-in reward once; the ad version doubles it (or adds the second half once). */
    private Object checkinGain(Req r, boolean ad) {
        User u = r.user;
        LocalDate day = day(r);
        if (day.equals(u.rewardDay)) {
            if (!ad || u.rewardDoubled) throw new Fail(FAIL, "today's check-in reward is already taken");
            u.rewardDoubled = true;
            return grant(u, CHECKIN[u.checkinDays - 1], 1);
        }
        int index = streak(u, day);
        if (day.equals(u.checkinLast)) index--;
        checkIn(u, day);
        u.rewardDay = day;
        u.rewardDoubled = ad;
        return grant(u, CHECKIN[index], ad ? 2 : 1);
    }

    /** Marks today as checked in (no reward); answers the streak. */
    private Object checkout(Req r) {
        checkIn(r.user, day(r));
        return r.user.checkinDays;
    }

    /** As bean/DailyListBean.kt: status 0 = to do, 1 = can be claimed, 2 = claimed today. */
    private List<Object> tasks(User u) {
        List<Object> list = new ArrayList<>();
        for (Object[] t : TASKS) {
            int id = (int) t[0], act = (int) t[1], need = (int) t[2], done = Math.min(need, u.today("act:" + act));
            int status = u.today("task:" + id) > 0 ? 2 : done >= need ? 1 : 0;
            list.add(m("status", status, "actType", act, "taskNumber", need, "goodNumber", t[4], "imageUrl", "",
                    "name", good((int) t[3])[2], "id", String.valueOf(id), "taskStr", t[5] + " (" + done + "/" + need + ")"));
        }
        return list;
    }

    private Object taskGain(Req r) {
        User u = r.user;
        int id = r.num("id");
        for (Object[] t : TASKS) {
            if ((int) t[0] != id) continue;
            if (u.today("task:" + id) > 0) throw new Fail(FAIL, "task reward already taken today");
            if (u.today("act:" + t[1]) < (int) t[2]) throw new Fail(FAIL, "task not done yet");
            u.count("task:" + id);
            return grant(u, new int[][]{{(int) t[3], (int) t[4]}}, 1);
        }
        throw new Fail(FAIL, "no such task: " + id);
    }

    /** As bean/UserListBean.kt: the newcomer package while it is not taken; refused once it is. */
    private Object newUserList(Req r) {
        List<Object> list = new ArrayList<>();
        if (r.user.newUserGiftTaken) throw new Fail(FAIL, NEW_USER_GIFT_TAKEN);
        List<Object> goods = new ArrayList<>();
        for (int[] g : NEW_USER_TASK) goods.add(pool(g[0], g[1], false));
        list.add(m("id", 1, "name", "Newcomer gift", "obtainType", 2, "image", new ArrayList<>(), "goodsList", goods));
        return list;
    }

    private Object newUserGain(Req r) {
        if (r.user.newUserGiftTaken) throw new Fail(FAIL, NEW_USER_GIFT_TAKEN);
        r.user.newUserGiftTaken = true;
        return grant(r.user, NEW_USER_TASK, 1);
    }

    /** As bean/GiftList.kt: gift boxes of the asked groups not bought yet (group 7 for 3 days after sign-up). */
    private Object giftBoxList(Req r) {
        Set<Integer> groups = new HashSet<>();
        JsonElement g = r.body.get("groupType");
        if (g != null && g.isJsonArray()) g.getAsJsonArray().forEach(e -> groups.add(e.getAsInt()));
        else if (g != null) groups.add(g.getAsInt());
        boolean limitedOpen = System.currentTimeMillis() - r.user.created < LIMITED_GIFT_DAYS * 86_400_000L;
        List<Object> items = new ArrayList<>();
        for (Object[] rc : RECHARGES) {
            int id = (int) rc[0], group = (int) rc[2];
            if (group == 0 || !groups.contains(group) || r.user.giftsBought.contains(id) || (group == 7 && !limitedOpen)) continue;
            items.add(m("name", rc[4], "appleProductId", rc[1], "groupType", String.valueOf(group), "rechargeId", String.valueOf(id)));
        }
        return m("items", items);
    }

    // ---------------------------------------------------------------- ads

    /** As bean/AdListBean.kt, from the user's state. */
    private Object adList(User u) {
        boolean noAd = u.subscribed();
        boolean taskReady = false;
        for (Object t : tasks(u)) taskReady |= (int) ((Map<?, ?>) t).get("status") == 1;
        return m("coldStartAdFlag", noAd ? 0 : 1, "hotStartAdFlag", noAd ? 0 : 1, "adSecond", 60,
                "menuAdFlag", u.today("menuAd") < MENU_AD_PER_DAY ? 1 : 0, "menuAdNumber", u.today("menuAd"),
                "luckyRedPoint", u.today("turntable") == 0 ? 2 : 1, "taskRedPoint", taskReady ? 2 : 1,
                "cupBoardRedPoint", pack(u, 0).isEmpty() ? 1 : 2, "adFreeItemNum", u.today("adFree") == 0 ? 1 : 0);
    }

    private Object menuAd(Req r) {
        if (r.user.today("menuAd") >= MENU_AD_PER_DAY) throw new Fail(FAIL, "no more ad items today");
        r.user.count("menuAd");
        return m("menuAdNumber", r.user.today("menuAd"));
    }

    /** An ad pays an ad recharge: its coins, a few times a day. */
    private Object adPay(Req r) {
        User u = r.user;
        Object[] rc = recharge(r.num("rechargeId"));
        if ((int) rc[3] != 1) throw new Fail(FAIL, "recharge " + rc[0] + " is not paid by ads");
        if (u.today("adPay") >= AD_PAY_PER_DAY) throw new Fail(FAIL, "no more ad coins today");
        u.count("adPay");
        int before = u.coins;
        grant(u, (int[][]) rc[5], 1);
        return m("number", u.coins - before, "coin", u.coins);
    }

    /** The lucky turntable: one spin a day (the app also posts its saveInfo here). */
    private Object turntable(Req r) {
        User u = r.user;
        List<Object> prizes = new ArrayList<>();
        for (Object[] g : GOODS) prizes.add(pool((int) g[0], 1, false));
        Map<String, Object> out = m("list", prizes, "remainNumber", Math.max(0, 1 - u.today("turntable")));
        if (r.body.has("spin") && u.today("turntable") == 0) {
            u.count("turntable");
            Object[] g = GOODS[(int) (seq.getAndIncrement() % GOODS.length)];
            out.put("prize", grant(u, new int[][]{{(int) g[0], 1}}, 1));
            out.put("remainNumber", 0);
        }
        return out;
    }

    /** Coins won in a mini-game (count or coin), at most 100 a go. */
    private Object gameReward(Req r) {
        int n = Integer.parseInt(r.str("count", r.str("coin", "0")));
        if (n < 0 || n > 100) throw new Fail(FAIL, "reward out of range: " + n);
        r.user.coins += n;
        return m("number", n, "coin", r.user.coins);
    }

    // ---------------------------------------------------------------- orders

    private Object orderCreate(Req r, String channel) {
        Object[] rc = recharge(r.num("rechargeId"));
        if ((int) rc[3] == 1) throw new Fail(FAIL, "recharge " + rc[0] + " is paid by ads");
        Order o = new Order();
        o.sn = channel.toUpperCase().substring(0, 1) + System.currentTimeMillis() + seq.getAndIncrement();
        o.channel = channel;
        o.userId = r.user.id;
        o.rechargeId = (int) rc[0];
        o.productId = (String) rc[1];
        orders.put(o.sn, o);
        return m("orderSn", o.sn, "outTradeNo", o.sn, "orderNo", o.sn, "rechargeId", o.rechargeId, "productId", o.productId);
    }

    /** Checks a Play purchase against its order; pays the order's goods once. */
    private Object googleCheck(Req r, boolean subscription) {
        User u = r.user;
        Order o = orders.get(r.str("orderSn", ""));
        if (o == null || o.userId != u.id || !o.channel.equals("google")) throw new Fail(ORDER_UNKNOWN, "no such order");
        Object[] rc = recharge(o.rechargeId);
        if (((int) rc[3] == 2) != subscription) throw new Fail(ORDER_INVALID, "wrong check for this order");
        int state = r.num("purchaseState");
        if (state == 2) throw new Fail(ORDER_PENDING, "payment pending");
        String token = r.str("purchaseToken", "");
        if (state != 1 || token.isEmpty() || !o.productId.equals(r.str("productId", ""))) throw new Fail(ORDER_INVALID, "purchase does not match the order");
        if (o.paid) throw new Fail(ORDER_USED, "order already paid");
        for (Order other : orders.values())
            if (token.equals(other.purchaseToken)) throw new Fail(ORDER_USED, "purchase already used");
        o.paid = true;
        o.purchaseToken = token;
        if ((int) rc[2] != 0) u.giftsBought.add(o.rechargeId);
        if (subscription) u.subscribedUntil = Math.max(u.subscribedUntil, System.currentTimeMillis()) + 30 * 86_400_000L;
        return grant(u, (int[][]) rc[5], 1);
    }

    /** WeChat/Alipay orders: no such payment service is here, so they stay unpaid. */
    private Object tradeQuery(Req r) {
        Order o = orders.get(r.str("orderNo", ""));
        if (o == null || o.userId != r.user.id) throw new Fail(ORDER_UNKNOWN, "no such order");
        if (!o.paid) throw new Fail(ORDER_PENDING, "order not paid");
        return new ArrayList<>();
    }

    private Object autoRenewStatus(Req r) {
        String on = r.user.subscribed() ? "1" : "0";
        return m("autoRenewStatus", on, "adStatus", on);
    }

    // ---------------------------------------------------------------- invites and feedback

    /** Records who invited this user (fromCode = the inviter's user id), once. */
    private Object inviteCreate(Req r) {
        String from = r.str("fromCode", "");
        if (from.isEmpty()) throw new Fail(FAIL, "fromCode is required");
        User inviter = byId.get((int) Double.parseDouble(from));
        if (inviter == null || inviter == r.user) throw new Fail(FAIL, "no such inviter");
        for (Map<String, Object> i : invites)
            if (i.get("invitee").equals(r.user.id)) throw new Fail(FAIL, "already invited");
        invites.add(m("inviter", inviter.id, "invitee", r.user.id, "exchanged", false));
        return true;
    }

    /** Each invite not exchanged yet gives the inviter a reward. */
    private Object inviteExchange(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> i : invites) {
            if (!i.get("inviter").equals(r.user.id) || (boolean) i.get("exchanged")) continue;
            i.put("exchanged", true);
            out.add(grant(r.user, new int[][]{{COIN, 100}}, 1));
        }
        return out;
    }

    private Object feedback(Req r) {
        if (r.str("suggest", "").isEmpty()) throw new Fail(FAIL, "suggest is required");
        feedback.add(r.body);
        return feedback.size();
    }

    // ---------------------------------------------------------------- configuration

    private Object languageDictionary(Req r) {
        Map<String, Object> names = new LinkedHashMap<>(), descriptions = new LinkedHashMap<>();
        for (Object[] g : GOODS) {
            names.put(String.valueOf(g[0]), g[2]);
            descriptions.put(String.valueOf(g[0]), g[2]);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        JsonElement keys = r.body.get("ruleKeys");
        if (keys != null && keys.isJsonArray()) for (JsonElement k : keys.getAsJsonArray())
            out.put(k.getAsString(), m("message", new LinkedHashMap<>(), "travel", new LinkedHashMap<>(),
                    "goodsName", names, "goodsDescription", descriptions));
        return out;
    }

    private static Map<String, Object> pos(double x, double y) {
        return m("h", 0.3, "w", 0.3, "x", x, "y", y);
    }

    /** As bean/ConfigBean.kt: the game's rules. */
    private Object config(Req r) {
        List<Object> pools = new ArrayList<>();
        for (Object[] g : GOODS) if ((int) g[0] != COIN) pools.add(pool((int) g[0], 0, false));
        List<Object> cats = List.of(
                m("catHead", "", "catNest", "", "color", "粉色", "content", "A gentle pink cat", "id", 1, "variety", "粉猫"),
                m("catHead", "", "catNest", "", "color", "橘色", "content", "A lazy orange cat", "id", 2, "variety", "橘子猫"));
        Map<String, Object> drink = m("minValue", 0.2, "maxValue", 1.0, "maxvarue", 1.0, "minvarue", 0.2,
                "overturn", 0.1, "toast", "", "videoPath", "");
        List<Object> actions = List.of(m("id", 1, "name", "idle", "ornaments", List.of(), "status", status()),
                m("id", 2, "name", "walk", "ornaments", List.of(), "status", status()));
        return m("actionPool", actions,
                "catBathInfo", m("bathvaridTime", 30, "clean1", 0.3, "clean2", 0.2, "clean3", 10, "mood1", 5, "mood2", 3,
                        "mood3", 1, "stageTime", 10, "status", status(), "timeMax", 60, "timeMin", 30),
                "catCleanInfo", m("clean1", 0.1, "clean2", 0.2, "clean3", 0.3, "currentNumber", 0, "timeMax", 120,
                        "timeMin", 60, "toast", "", "upperLimit", 3, "videoPath", ""),
                "catCleanlinessInfo", m("bath", 0.3, "shit", 0.5, "totalScore", 100),
                "catDrinkInfo", drink, "catEatInfo", drink,
                "catGoOutInfo", m("probabilityMax", 0.3, "probabilityMix", 0.1, "timeMax", 120, "timeMin", 30,
                        "isHome", false, "homeTime", "0"),
                "catInitInfo", m("characterPool", List.of("热情", "慵懒", "高冷", "粘人"), "genderPool", List.of("雌性", "雄性"),
                        "varietyPool", List.of("粉猫", "橘子猫")),
                "catMoodInfo", m("bath", 0.1, "clean", 0.1, "drink", 0.1, "eat", 0.1, "excellent", 80, "general", 40,
                        "happy", 60, "props", 0.1, "rua", 0.05, "sad", 20, "totalScore", 100, "unhappy", 0.3, "veryBad", 10),
                "catNeedsInfo", m("timeMax", 60, "timeMin", 30, "nextTime", 0),
                "catNewInitInfo", cats, "catNewInitInfoTh", cats, "catNewInitInfoId", cats, "catNewInitInfoVi", cats,
                "catNewInitInfoMs", cats, "catNewInitInfoEN", cats,
                "catRuaInfo", m("ruavaridTime", 10, "status", status()),
                "catSleepInfo", m("wakeUpTime", "0", "time", 0, "dayMax", 3, "dayMix", 1, "dayProbability", 0.2,
                        "nightProbability", 0.6, "updataTime", "0"),
                "catUnwellInfo", m("currentNumber", 0, "lastTime", "0", "numberMax", 3, "probability", 0.05),
                "consumablesPool", pools,
                "dailyGiftsInfo", m("isOpen", true, "numberMax", 3, "numberMin", 1),
                "goHomeRewardInfo", m("numberMax", 50, "numberMin", 10, "random", 0.5),
                "inviteFriendURL", "", "materialInfo", m("ptah", "", "version", 1),
                "ornamentPool", List.of(), "questionnaireUrl", "",
                "parentingImageUrlS", List.of("", "", "", "", ""), // one per page of the handbook (the app draws its own five)
                "scenePool", List.of(m("id", 1, "imageNightUrl", "", "imageNightUrl1", "", "imageShadeUrl", "",
                        "imageUrl", "", "imageUrl1", "", "kittyLocation", pos(0.5, 0.6), "mediumPos", pos(0.5, 0.5),
                        "name", "Living room", "ornaments", List.of(), "smallPos", pos(0.5, 0.5))),
                "sceneTime", m("dayMax", 18, "dayMin", 6),
                "shareURL", List.of(m("description", "Adopt a cat on your desktop",
                        "shareUrl", r.user == null ? "" : getUrl() + "share/" + r.user.id, "title", "My cat")),
                "showandhide", m("isNewGiftBagBtn", true, "isSignInBtn", true),
                "sleepPool", actions, "unhappyCleanPool", actions, "unhappyDrinkPool", actions, "unhappyEatPool", actions,
                "unwellPool", actions,
                "widgetRefresh", m("timelineDate", 8, "timelineNumber", 30));
    }
}

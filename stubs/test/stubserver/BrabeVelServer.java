/*
 * Stand-in for the BrabeVel server (part of the stub server).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every call is a form POST carrying gameId and appKey (else code 1001) and answers JSON with
 * "code" (0 for success) and "msg". /bv/config: the game's config plus what the last device report
 * of deviceId held. /bv/device: keeps the report. /bv/login/channel: channelId, sonId and
 * data {"session"} (the channel account; 1002 without one) sign in that account's user.
 * /bv/login/token: the token kept from the last login signs in again (1101 none, 1102 unknown,
 * 1103 replaced by a newer login). A sign-in answers uid, name, open_uid, a new access_token and a
 * one-shot oauth_token. /bv/order: a known uid's order (else 2001), answering channel_data.
 * /bv/order/verify: the channel's code for a created order (else 2002); 0 makes it paid, any other
 * code failed (2003). /bv/event: keeps the event.
 */
public class BrabeVelServer {

    public static class User {
        public String uid;
        /** The channel account, also the account the JZ server knows the user by. */
        public String name;
        public String accessToken;
    }

    public static class Order {
        public String orderNo;
        public Map<String, String> params;
        /** "created", then "paid" or "failed". */
        public volatile String state = "created";
    }

    public final Map<String, String> appKeys = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> configs = new ConcurrentHashMap<>();
    public final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();
    /** By channelId:sonId:account. */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Every access token issued, to tell a replaced token from an unknown one. */
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> oauthTokens = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    public final List<Map<String, String>> events = new CopyOnWriteArrayList<>();
    private int nextUser = 1;
    private int nextOrder = 1;

    public BrabeVelServer() {
        appKeys.put("sshg", "bv-sshg-key");
        JsonObject config = new JsonObject();
        config.addProperty("after_login", "notice");
        configs.put("sshg", config);
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = StubServer.form(exchange);
        String appKey = appKeys.get(String.valueOf(params.get("gameId")));
        JsonObject answer;
        if (appKey == null || !appKey.equals(params.get("appKey"))) {
            answer = result(1001, "unknown game");
        } else {
            switch (exchange.getRequestURI().getPath()) {
                case "/bv/config":
                    answer = config(params);
                    break;
                case "/bv/device":
                    devices.put(String.valueOf(params.get("deviceId")), params);
                    answer = result(0, "ok");
                    break;
                case "/bv/login/channel":
                    answer = channelLogin(params);
                    break;
                case "/bv/login/token":
                    answer = tokenLogin(params);
                    break;
                case "/bv/order":
                    answer = order(params, appKey);
                    break;
                case "/bv/order/verify":
                    answer = verify(params);
                    break;
                case "/bv/event":
                    events.add(params);
                    answer = result(0, "ok");
                    break;
                default:
                    StubServer.reply(exchange, 404, "text/plain", "no such call");
                    return;
            }
        }
        StubServer.json(exchange, answer);
    }

    private static JsonObject result(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private JsonObject config(Map<String, String> params) {
        Map<String, String> device = devices.getOrDefault(String.valueOf(params.get("deviceId")), Map.of());
        JsonObject answer = configs.get(params.get("gameId")).deepCopy();
        answer.addProperty("code", 0);
        answer.addProperty("altMacAddress", device.getOrDefault("macAddress", ""));
        answer.addProperty("wifiMacAddress", device.getOrDefault("wifiMac", ""));
        answer.addProperty("adId", device.getOrDefault("adId", ""));
        return answer;
    }

    private synchronized JsonObject channelLogin(Map<String, String> params) {
        JsonObject data = new Gson().fromJson(params.get("data"), JsonObject.class);
        if (data == null || !data.has("session") || StubServer.empty(data.get("session").getAsString())) {
            return result(1002, "no session");
        }
        String account = data.get("session").getAsString();
        String key = params.get("channelId") + ":" + params.get("sonId") + ":" + account;
        User user = users.get(key);
        if (user == null) {
            user = new User();
            user.uid = "bv" + nextUser++;
            user.name = account;
            users.put(key, user);
        }
        return signIn(user);
    }

    private synchronized JsonObject tokenLogin(Map<String, String> params) {
        String token = params.get("token");
        if (StubServer.empty(token)) {
            return result(1101, "no token");
        }
        User user = tokens.get(token);
        if (user == null) {
            return result(1102, "unknown token");
        }
        if (!token.equals(user.accessToken)) {
            return result(1103, "token replaced by a newer login");
        }
        return signIn(user);
    }

    private JsonObject signIn(User user) {
        user.accessToken = UUID.randomUUID().toString();
        tokens.put(user.accessToken, user);
        String oauthToken = UUID.randomUUID().toString();
        oauthTokens.put(oauthToken, user.name);
        JsonObject answer = result(0, "ok");
        answer.addProperty("uid", user.uid);
        answer.addProperty("name", user.name);
        answer.addProperty("open_uid", user.name);
        answer.addProperty("access_token", user.accessToken);
        answer.addProperty("oauth_token", oauthToken);
        return answer;
    }

    private synchronized JsonObject order(Map<String, String> params, String appKey) {
        if (users.values().stream().noneMatch(user -> user.uid.equals(params.get("uid")))) {
            return result(2001, "unknown user");
        }
        Order order = new Order();
        order.orderNo = "BV" + nextOrder++;
        order.params = params;
        orders.put(order.orderNo, order);
        JsonObject channelData = new JsonObject();
        channelData.addProperty("orderNo", order.orderNo);
        channelData.addProperty("orderItem", params.get("goodsName"));
        channelData.addProperty("orderSign", JzServer.md5(order.orderNo + params.get("amount") + appKey));
        JsonObject answer = result(0, "ok");
        answer.add("channel_data", channelData);
        return answer;
    }

    private synchronized JsonObject verify(Map<String, String> params) {
        Order order = orders.get(String.valueOf(params.get("orderNo")));
        if (order == null || !"created".equals(order.state)) {
            return result(2002, "no order awaiting payment");
        }
        order.state = "0".equals(params.get("code")) ? "paid" : "failed";
        return "paid".equals(order.state) ? result(0, "ok") : result(2003, "payment failed");
    }

    /** The account name a BrabeVel oauth_token stands for, null for an unknown token. Each token is good once. */
    public String openIdOf(String oauthToken) {
        return oauthTokens.remove(oauthToken);
    }
}

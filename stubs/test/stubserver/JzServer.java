/*
 * Stand-in for the JZ server (part of the stub server): apps, devices, accounts and their
 * tokens, orders and their pay states, role and exit records.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class JzServer {

    public static class App {
        public String appKey;
        public String pf;
        public String isChange = "0";
        public int privacyStatus = 1;
    }

    public static class Account {
        public String userid;
        public String account;
        public String token;
    }

    public static class Order {
        public String sdkOrderId;
        public String sdkappid;
        public String userid;
        public String cpOrderId;
        public String amount;
        /** "0" created, "1" failed, "2" paid, "3" closed by the user. */
        public volatile String state = "0";
    }

    public final Map<String, App> apps = new ConcurrentHashMap<>();
    public final List<String> devices = new CopyOnWriteArrayList<>();
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    public final Map<String, String> roles = new ConcurrentHashMap<>();
    public final List<String> exits = new CopyOnWriteArrayList<>();
    private int nextUser = 100000;
    private int nextOrder = 1;

    public JzServer() {
        App app = new App();
        app.appKey = "sshg-app-key";
        app.pf = "pf_sshg_srv";
        apps.put("sshg01", app);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/agreement/")) {
            StubServer.reply(exchange, 200, "text/html; charset=utf-8",
                    "<html><body><h1>" + path.substring(11) + "</h1></body></html>");
            return;
        }
        switch (path) {
            case "/sdk/init":
                StubServer.json(exchange, init(StubServer.form(exchange)));
                break;
            case "/sdk/initCheck":
                StubServer.json(exchange, initCheck(StubServer.form(exchange)));
                break;
            case "/sdk/auth":
                StubServer.json(exchange, auth(StubServer.form(exchange)));
                break;
            case "/sdk/order":
                StubServer.json(exchange, order(StubServer.form(exchange)));
                break;
            case "/sdk/payDefault":
                StubServer.json(exchange, payDefault(StubServer.form(exchange)));
                break;
            case "/sdk/payState":
                StubServer.json(exchange, payState(new Gson().fromJson(StubServer.body(exchange), JsonObject.class)));
                break;
            case "/sdk/exit":
                exits.add(StubServer.body(exchange));
                StubServer.json(exchange, result("0"));
                break;
            case "/sdk/role":
                StubServer.json(exchange, role(StubServer.form(exchange)));
                break;
            default:
                StubServer.reply(exchange, 404, "text/plain", "no such call");
        }
    }

    private static JsonObject result(String code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", code);
        return answer;
    }

    private JsonObject init(Map<String, String> params) {
        App app = apps.get(String.valueOf(params.get("sdkappid")));
        if (app == null) {
            return result("1001");
        }
        devices.add(params.get("androidid"));
        JsonObject answer = result("0");
        answer.addProperty("pf", app.pf);
        answer.addProperty("isChange", app.isChange);
        return answer;
    }

    private JsonObject initCheck(Map<String, String> params) {
        App app = apps.get(String.valueOf(params.get("sdkappid")));
        if (app == null) {
            return result("1001");
        }
        JsonObject answer = result("0");
        answer.addProperty("privacyStatus", app.privacyStatus);
        answer.addProperty("privacyUrl", "http://127.0.0.1:" + StubServer.PORT + "/agreement/privacy");
        answer.addProperty("agreementUserUrl", "http://127.0.0.1:" + StubServer.PORT + "/agreement/user");
        return answer;
    }

    /** A plain account name (userId) or a BrabeVel oauth_token names the account. */
    private synchronized JsonObject auth(Map<String, String> params) {
        if (!apps.containsKey(String.valueOf(params.get("sdkappid")))) {
            return result("1001");
        }
        String name = params.containsKey("oauth_token")
                ? StubServer.brabevel.openIdOf(params.get("oauth_token")) : params.get("userId");
        if (StubServer.empty(name)) {
            return result("1002");
        }
        Account account = accounts.get(name);
        boolean isNew = account == null;
        if (isNew) {
            account = new Account();
            account.userid = String.valueOf(nextUser++);
            account.account = name;
            accounts.put(name, account);
        }
        account.token = UUID.randomUUID().toString();
        JsonObject answer = result("0");
        answer.addProperty("userid", account.userid);
        answer.addProperty("useraccount", account.account);
        answer.addProperty("realuserid", account.userid);
        answer.addProperty("token", account.token);
        answer.addProperty("isnew", isNew ? "1" : "0");
        answer.addProperty("extension", "");
        return answer;
    }

    public Account accountOf(String userid) {
        for (Account account : accounts.values()) {
            if (account.userid.equals(userid)) {
                return account;
            }
        }
        return null;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized JsonObject order(Map<String, String> params) {
        if (params.isEmpty()) {
            return result("7001");
        }
        for (String key : new String[]{"sdkappid", "pf", "userid", "amount", "serverId", "roleId"}) {
            if (StubServer.empty(params.get(key))) {
                return result("7002");
            }
        }
        App app = apps.get(params.get("sdkappid"));
        if (app == null) {
            return result("7004");
        }
        String sign = md5(params.get("sdkappid") + params.get("userid") + params.get("amount")
                + params.get("cpOrderId") + app.appKey);
        if (!sign.equals(params.get("sign"))) {
            return result("7003");
        }
        Account account = accountOf(params.get("userid"));
        if (account == null || !account.token.equals(params.get("token"))) {
            return result("7009");
        }
        Order order = new Order();
        order.sdkOrderId = "JZ" + (nextOrder++);
        order.sdkappid = params.get("sdkappid");
        order.userid = params.get("userid");
        order.cpOrderId = params.get("cpOrderId");
        order.amount = params.get("amount");
        orders.put(order.sdkOrderId, order);

        JsonObject extension = new JsonObject();
        extension.addProperty("cpOrderId", order.cpOrderId);
        extension.addProperty("amount", order.amount);
        extension.addProperty("goodsId", params.get("productId"));
        extension.addProperty("goodsName", params.get("productName"));
        extension.addProperty("roleId", params.get("roleId"));
        extension.addProperty("roleName", params.get("roleName"));
        extension.addProperty("serverId", params.get("serverId"));
        extension.addProperty("serverName", params.get("serverName"));
        extension.addProperty("level", params.get("roleLevel"));
        extension.addProperty("extendParams", params.get("extension"));
        JsonObject answer = result("0");
        answer.addProperty("sdk_orderid", order.sdkOrderId);
        answer.addProperty("cp_orderid", order.cpOrderId);
        answer.addProperty("extension", Base64.getEncoder().encodeToString(
                extension.toString().getBytes(StandardCharsets.UTF_8)));
        return answer;
    }

    private JsonObject payDefault(Map<String, String> params) {
        Order order = orders.get(String.valueOf(params.get("orderid")));
        if (order == null || !order.sdkappid.equals(params.get("sdkappid")) || !"0".equals(order.state)) {
            return result("8001");
        }
        order.state = "2";
        return result("0");
    }

    private JsonObject payState(JsonObject payment) {
        Order order = orders.get(payment.has("orderid") ? payment.get("orderid").getAsString() : "");
        if (order == null || !payment.has("userid") || !order.userid.equals(payment.get("userid").getAsString())) {
            return result("8001");
        }
        order.state = payment.get("payact").getAsString();
        return result("0");
    }

    private JsonObject role(Map<String, String> params) {
        JsonObject role = new Gson().fromJson(params.get("roleInfo"), JsonObject.class);
        if (role == null || !role.has("gameRoleID")) {
            return result("9001");
        }
        roles.put(params.get("sdkappid") + ":" + role.get("serverID").getAsString() + ":"
                + role.get("gameRoleID").getAsString(), role.toString());
        return result("0");
    }
}

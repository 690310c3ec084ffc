/*
 * Stand-in for the report server (part of the stub server): decrypts each report
 * (hex of AES/CBC, the key DataOperate's MCrypt uses) and keeps its rows by report name.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Turns each request under /Log/ from hex text into AES/CBC ciphertext, decrypts it with the fixed
 * key and IV, and stores the JSON "rows" array under the path text after /Log/. A body that fails
 * to decode, decrypt or parse gets resultCode 1 and is not stored. createOrderNo answers with
 * sequential order numbers "R1", "R2" and so on. reportlogin echoes row entries 11 and 12 as
 * userid and username.
 */
public class ReportServer {

    private static final byte[] KEY = "jz_report_key_01".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "jz_report_iv_001".getBytes(StandardCharsets.UTF_8);

    /** Report name (the last path segment) to the rows received. */
    public final Map<String, List<JsonArray>> reports = new ConcurrentHashMap<>();
    private int nextOrder = 1;

    void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/Log/".length());
        JsonObject answer = new JsonObject();
        JsonArray rows;
        try {
            rows = new Gson().fromJson(decrypt(StubServer.body(exchange)), JsonObject.class).getAsJsonArray("rows");
        } catch (Exception e) {
            answer.addProperty("resultCode", 1);
            StubServer.json(exchange, answer);
            return;
        }
        reports.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>()).add(rows);
        answer.addProperty("resultCode", 0);
        if (name.equals("createOrderNo")) {
            synchronized (this) {
                answer.addProperty("orderno", "R" + nextOrder++);
            }
        } else if (name.equals("reportlogin")) {
            answer.addProperty("resultCode", "0");
            answer.addProperty("userid", rows.size() > 11 ? rows.get(11).getAsString() : "");
            answer.addProperty("username", rows.size() > 12 ? rows.get(12).getAsString() : "");
        }
        StubServer.json(exchange, answer);
    }

    static String decrypt(String hex) throws Exception {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }
}

/*
 * Stand-in for the BrabeVel server (part of the stub server).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

public class BrabeVelServer {

    void handle(HttpExchange exchange) throws IOException {
        StubServer.reply(exchange, 404, "text/plain", "no such call");
    }

    /** The account name a BrabeVel oauth_token stands for, null for an unknown token. */
    public String openIdOf(String oauthToken) {
        return null;
    }
}

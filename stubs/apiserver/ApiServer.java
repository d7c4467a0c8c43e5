package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the SDK's API server, which can't be had on these machines: okhttp's MockWebServer
 * on 127.0.0.1 and a free port, with this dispatcher doing the server's work. It issues a token for
 * its one client id and secret (401 otherwise), answers 401 to a missing, unknown or expired token,
 * registers and updates users and keeps them, lists a user's tickets, and accepts each user's chat
 * WebSocket so that a message can be pushed to it.
 */
public final class ApiServer extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    private final String clientId;
    private final String clientSecret;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> tickets = new ConcurrentHashMap<>();
    private final Map<String, WebSocket> chats = new ConcurrentHashMap<>();

    public ApiServer(String clientId, String clientSecret) throws IOException {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /** The base URL, ending in "/". */
    public String url() {
        return server.url("/").toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Every token issued so far stops being accepted. */
    public void expireTokens() {
        tokens.clear();
    }

    /** The requests received so far, the refused ones included. */
    public int requestCount() {
        return server.getRequestCount();
    }

    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    /** The user registered under the app's user id, or null. */
    public JsonObject user(String endUserId) {
        for (JsonObject user : users.values()) {
            if (endUserId.equals(user.get("end_user_id").getAsString())) {
                return user;
            }
        }
        return null;
    }

    public void addTicket(String endUserId, String title) {
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", UUID.randomUUID().toString());
        ticket.addProperty("title", title);
        tickets.computeIfAbsent(endUserId, key -> new JsonArray()).add(ticket);
    }

    public boolean chatOpen(String endUserId) {
        JsonObject user = user(endUserId);
        return user != null && chats.containsKey(user.get("id").getAsString());
    }

    /** Sends a chat message to the user; false when the user's chat is not open. */
    public boolean push(String endUserId, String message) {
        WebSocket chat = chatOpen(endUserId) ? chats.get(user(endUserId).get("id").getAsString()) : null;
        return chat != null && chat.send(message);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (request.getPath().equals("/auth/oauth2/token")) {
            return issueToken(request.getBody().readUtf8());
        }
        String authorization = request.getHeader("Authorization");
        if (authorization == null || !tokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
            return new MockResponse().setResponseCode(401);
        }
        String[] path = request.getPath().substring(1).split("/");
        if (request.getMethod().equals("POST") && request.getPath().equals("/api/users")) {
            return saveUser(UUID.randomUUID().toString(), request);
        }
        JsonObject user = path.length > 2 && path[1].equals("users") ? users.get(path[2]) : null;
        if (user == null) {
            return new MockResponse().setResponseCode(404);
        }
        if (path.length == 3 && request.getMethod().equals("PUT")) {
            return saveUser(path[2], request);
        }
        if (path.length == 4 && path[3].equals("tickets")) {
            return json(tickets.getOrDefault(user.get("end_user_id").getAsString(), new JsonArray()));
        }
        if (path.length == 4 && path[3].equals("chat")) {
            return new MockResponse().withWebSocketUpgrade(new Chat(path[2]));
        }
        return new MockResponse().setResponseCode(404);
    }

    private MockResponse issueToken(String form) {
        HttpUrl fields = HttpUrl.get("http://form/?" + form);
        if (!"client_credentials".equals(fields.queryParameter("grant_type"))
                || !clientId.equals(fields.queryParameter("client_id"))
                || !clientSecret.equals(fields.queryParameter("client_secret"))) {
            return new MockResponse().setResponseCode(401);
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject auth = new JsonObject();
        auth.addProperty("access_token", token);
        auth.addProperty("token_type", "Bearer");
        auth.addProperty("expires_in", 3600);
        return json(auth);
    }

    private MockResponse saveUser(String id, RecordedRequest request) {
        JsonObject user = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        user.addProperty("id", id);
        users.put(id, user);
        return json(user);
    }

    private static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private final class Chat extends WebSocketListener {
        private final String userId;

        Chat(String userId) {
            this.userId = userId;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            chats.put(userId, webSocket);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            chats.remove(userId);
            webSocket.close(code, null);
        }
    }
}

package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Guest login, a token, authenticated calls and an unknown token, over plain HTTP. */
public class GameServerTest {
    private GameServer server;

    @Before
    public void start() throws Exception {
        server = new GameServer().start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("np-token", token);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void guestLoginGivesATokenThatOpensTheUsersState() throws Exception {
        String oc = "overseas-desktop-cat/";
        JsonObject login = post(oc + "user/login/v2", null, "{\"visitorCode\":\"device-1\",\"loginType\":0}");
        assertEquals(0, login.get("status").getAsInt());
        JsonObject user = login.getAsJsonObject("info");
        String token = user.get("token").getAsString();
        assertTrue(user.get("adoptFlag").getAsBoolean());

        String profile = "{\"name\":\"Mimi\",\"gender\":\"雌性\",\"color\":\"橘色\",\"birthDate\":\"2024-01-01 00:00:00\"}";
        JsonObject sync = new JsonObject();
        sync.addProperty("dataString", profile);
        assertTrue(post(oc + "user/sync", token, sync.toString()).get("info").getAsBoolean());
        JsonObject cat = post(oc + "cat/catInformation/get", token, "").getAsJsonObject("info");
        assertEquals("Mimi", cat.get("name").getAsString());

        JsonObject paid = post(oc + "coin/deduction", token, "{\"count\":\"50\",\"currencyType\":\"0\"}");
        assertEquals(50, paid.getAsJsonObject("info").get("coin").getAsInt());
        assertEquals(1, post(oc + "coin/deduction", token, "{\"count\":\"51\",\"currencyType\":\"0\"}").get("status").getAsInt());

        JsonObject again = post(oc + "user/login/v2", null, "{\"visitorCode\":\"device-1\",\"loginType\":0}").getAsJsonObject("info");
        assertFalse(again.get("adoptFlag").getAsBoolean());
        assertEquals(user.get("userId"), again.get("userId"));
        assertEquals(GameServer.TOKEN_OUT, post(oc + "cat/catInformation/get", token, "").get("status").getAsInt());
        assertEquals(GameServer.TOKEN_OUT, post(oc + "cat/catInformation/get", "unknown", "").get("status").getAsInt());
        assertEquals(0, post(oc + "cat/catInformation/get", again.get("token").getAsString(), "").get("status").getAsInt());
    }
}

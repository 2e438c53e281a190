/*
 * Helpers that the start-up tests share. until runs Robolectric's main looper over and over until
 * a condition holds, and fails after about 5 s. nextScreen and toast are both built on until, so
 * replies that arrive on the main looper keep getting processed while the test waits.
 * adoptedBefore and visitorToken post JSON straight to the test server with blocking OkHttp calls.
 * The sync in adoptedBefore carries the token from visitorToken, so a later app run with the same
 * visitor code finds a cat already on the server.
 */
package com.example.rensaro.startup;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.rensaro.TestServer;
import com.example.rensaro.TestUi;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the start-up tests share: waiting for the server's replies, and a device that adopted before. */
final class Flow {
    private Flow() {
    }

    /** Runs the main looper until done holds (the server's replies come back on it), at most 5 s. */
    static void until(BooleanSupplier done) {
        // The deadline is wall-clock time. It is checked before each idle, so a condition that
        // never holds ends in an AssertionError instead of hanging the test run.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 5 s");
            // idle only runs tasks that are already queued. The 10 ms sleep gives network threads
            // time to post their replies.
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds drains work posted in the same batch, such as a
        // finish that follows a startActivity, before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** The next screen the app opens, waiting for it. */
    static Intent nextScreen() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the value seen in the check is
        // kept in the one-element array rather than fetched again; a lambda can only write to an
        // effectively final holder.
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the latest toast: utilcode's ToastUtils shows it in its own view. */
    static String toast() {
        until(() -> ShadowToast.getLatestToast() != null);
        return TestUi.toast();
    }

    /** A visitor that adopted a cat named name on an earlier install: it logs in and syncs its cat. */
    static void adoptedBefore(String visitorCode, String name) throws Exception {
        String token = visitorToken(visitorCode);
        // The cat is serialised to a string and sent as the dataString field, so the server
        // receives nested JSON text, not an object.
        JSONObject cat = new JSONObject().put("name", name).put("gender", "雄性").put("color", "橘色");
        post("overseas-desktop-cat/user/sync", token, new JSONObject().put("dataString", cat.toString()));
    }

    /** The token of a guest login of visitorCode. */
    static String visitorToken(String visitorCode) throws Exception {
        // Throws JSONException if the reply lacks info.token, which fails the test at setup
        // instead of later in the app.
        return post("overseas-desktop-cat/user/login/v2", null,
                new JSONObject().put("visitorCode", visitorCode).put("loginType", 0))
                .getJSONObject("info").getString("token");
    }

    private static JSONObject post(String path, String token, JSONObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(TestServer.url() + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        // With a null token the header is left off; the guest login is sent this way.
        if (token != null) request.header("np-token", token);
        // The call runs on the test thread and blocks. try-with-resources closes the response, and
        // a body that is not a JSON object throws.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}

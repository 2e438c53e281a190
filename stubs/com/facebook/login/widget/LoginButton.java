// Stand-in for the Facebook SDK's sign-in button (the Facebook services can't be had here): a
// click signs in as a user who accepts. The user id is made once per install and kept; each
// sign-in gets a new token; the app id is the manifest's com.facebook.sdk.ApplicationId, if any.
package com.facebook.login.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * A click signs in with no Facebook dialog and always reports success to the registered callback
 * on the main thread, while the SDK's button runs the Facebook login flow, which can also end in
 * cancel or error.
 */
public class LoginButton extends Button {

    private final List<String> readPermissions = new ArrayList<>();
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> signIn());
    }

    public void setReadPermissions(List<String> permissions) {
        readPermissions.clear();
        readPermissions.addAll(permissions);
    }

    /**
     * The callback manager is ignored here, while the SDK's button delivers its result through it.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    private void signIn() {
        FacebookCallback<LoginResult> target = callback;
        if (target == null) return;
        Context context = getContext().getApplicationContext();
        SecureRandom random = new SecureRandom();
        SharedPreferences prefs = context.getSharedPreferences("facebook_login_stand_in", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = String.valueOf(1_000_000_000_000_000L + (random.nextLong() & Long.MAX_VALUE) % 9_000_000_000_000_000L);
            prefs.edit().putString("user_id", userId).apply();
        }
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder("EAA");
        for (byte b : bytes) token.append(String.format("%02x", b));
        AccessToken accessToken = new AccessToken(token.toString(), applicationId(context), userId);
        new Handler(Looper.getMainLooper()).post(() -> target.onSuccess(new LoginResult(accessToken)));
    }

    private static String applicationId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object id = metaData == null ? null : metaData.get("com.facebook.sdk.ApplicationId");
            return id == null ? "" : String.valueOf(id);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

package com.example.rensaro.pay;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.rensaro.TestServer;
import com.example.rensaro.ad.AppLovinMaxManager;
import com.example.rensaro.bean.CatNewInitInfo;
import com.example.rensaro.bean.Kitty;
import com.example.rensaro.ui.aty.AdoptActivity;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.viewmodel.AdoptViewModel;
import com.example.rensaro.viewmodel.LoginViewModel;
import com.google.gson.Gson;
import com.kongzue.baseokhttp.util.JsonMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

/**
 * The precondition of the shop and ad jobs: a user logged in with a cat, made by the app's own
 * guest login and, for a device new to the server, the adoption screen's model given what its
 * name dialog gives it (the screen itself plays a cat sound that can't be decoded here), then the
 * game screen they open.
 */
final class GameUser {
    private GameUser() {
    }

    static ActivityController<AppActivity> openGame() {
        TestServer.url();
        // What the launch screen stores, and the ad SDK start that follows it (RensaRoApplication).
        SpUtils.INSTANCE.putBoolean("agreement", true);
        AppLovinMaxManager.INSTANCE.initSDK(RuntimeEnvironment.getApplication());
        ActivityController<Activity> login = Robolectric.buildActivity(Activity.class).setup();
        Activity host = login.get();
        new LoginViewModel().touristLogin(host, null);
        Intent next = awaitStart(host);
        if (next.getComponent().getClassName().equals(AdoptActivity.class.getName())) {
            AdoptViewModel adopt = new AdoptViewModel();
            adopt.ruleFun();
            await(() -> adopt.getKitty().getValue() != null);
            Kitty kitty = adopt.getKitty().getValue();
            CatNewInitInfo cat = adopt.getCatNewInitInfoList().getValue().get(0);
            kitty.setName("Mimi");
            kitty.setGender("雌性");
            kitty.setColor(cat.getColor());
            kitty.setVariety(cat.getVariety());
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            JsonMap map = new JsonMap();
            map.put("name", kitty.getName());
            map.put("gender", kitty.getGender());
            map.put("color", kitty.getColor());
            map.put("variety", kitty.getVariety());
            map.put("birthDate", now);
            map.put("character", adopt.getCharacter());
            map.put("reDate", now);
            map.put("isOpenWindow", false);
            map.put("ruaTime", "");
            map.put("propsTime", "");
            map.put("consumablesBag", new Gson().toJson(adopt.getConfigBeanLiveData().getValue().getConsumablesPool()));
            map.put("ssID", "");
            map.put("umidString", "");
            adopt.upConfig(map, host);
            next = awaitStart(host);
        }
        assertNotEquals("", SpUtils.INSTANCE.getString("kitty", ""));
        login.pause().stop().destroy();
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class, next).setup();
        idle();
        return game;
    }

    private static Intent awaitStart(Activity from) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Runs the main looper until the condition holds (network replies come on other threads). */
    static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) fail("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

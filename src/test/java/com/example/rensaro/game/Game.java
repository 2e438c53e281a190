/*
 * Shared setup for the game-screen tests. adopt logs a guest in and adopts a cat against the test
 * server, leaving the cat saved under "kitty". store overwrites that saved cat. open builds the
 * game screen and waits until it shows the name. The order adopt, then store, then open matters,
 * because the screen reads the saved cat when it opens. kitty() reads it back for asserts.
 */
package com.example.rensaro.game;

import static com.example.rensaro.TestUi.until;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.rensaro.R;
import com.example.rensaro.TestServer;
import com.example.rensaro.bean.CatNewInitInfo;
import com.example.rensaro.bean.Kitty;
import com.example.rensaro.ui.aty.AppActivity;
import com.example.rensaro.utils.DateUtils;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.viewmodel.AdoptViewModel;
import com.example.rensaro.viewmodel.SpreadViewModel;
import com.google.gson.Gson;
import com.kongzue.baseokhttp.util.JsonMap;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * What the game-screen tests share: a guest who adopted a cat through the app's own login and
 * adoption screens, the game screen opened as adoption opens it, and what the game was told.
 */
final class Game {
    private Game() {
    }

    /**
     * Guest login as the splash screen makes it, then the adoption of the first starter cat as
     * the adopt screen's "adopt" tap makes it (its view model, which syncs and stores the cat).
     */
    static void adopt(String name) {
        TestServer.url();
        // The bare activity is set up only to be passed to the login and to upConfig.
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        new SpreadViewModel().touristLogin(splash);
        until(5, () -> !SpUtils.INSTANCE.getString("token", "").isEmpty());
        AdoptViewModel vm = new AdoptViewModel();
        // ruleFun fills the view model's kitty, starter list and config, which the waits and reads
        // below depend on.
        vm.ruleFun();
        until(5, () -> vm.getKitty().getValue() != null);
        Kitty kitty = vm.getKitty().getValue();
        // The first starter cat gives its color and variety.
        CatNewInitInfo first = vm.getCatNewInitInfoList().getValue().get(0);
        kitty.setName(name);
        // The same fixed gender string is set on the Kitty and sent in the map below.
        kitty.setGender("雌性");
        kitty.setColor(first.getColor());
        kitty.setVariety(first.getVariety());
        kitty.setBirthDate(DateUtils.INSTANCE.longToDate());
        kitty.setCharacter(vm.getCharacter());
        // The map repeats the Kitty's fields and adds reDate and the config's consumables pool as
        // JSON, which upConfig sends.
        JsonMap map = new JsonMap();
        map.put("name", name);
        map.put("gender", "雌性");
        map.put("color", first.getColor());
        map.put("variety", first.getVariety());
        map.put("birthDate", DateUtils.INSTANCE.longToDate());
        map.put("character", vm.getCharacter());
        map.put("reDate", DateUtils.INSTANCE.longToDate());
        map.put("consumablesBag", new Gson().toJson(vm.getConfigBeanLiveData().getValue().getConsumablesPool()));
        vm.upConfig(map, splash);
        // The stored "kitty" string shows that the upload finished and the cat was saved.
        until(5, () -> !SpUtils.INSTANCE.getString("kitty", "").isEmpty());
    }

    /** Stores the cat as the app saves it (before the game screen opens). */
    static void store(JSONObject kitty) {
        // Replaces the whole saved cat. Edits to a JSONObject from kitty() take effect only when
        // passed back here.
        SpUtils.INSTANCE.putString("kitty", kitty.toString());
    }

    /** The game screen as adoption opens it, its own requests answered. */
    static ActivityController<AppActivity> open() {
        Intent intent = new Intent().putExtra("login", "1");
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class, intent).setup();
        TextView name = game.get().findViewById(R.id.fontTextView2);
        // Returns only once the cat's name is on screen, so the screen has read the saved cat.
        until(5, () -> name.getText().length() > 0);
        return game;
    }

    /** The stored cat. */
    static JSONObject kitty() throws Exception {
        // Parses the saved string again on every call, so it always reflects the latest save.
        return new JSONObject(SpUtils.INSTANCE.getString("kitty", ""));
    }
}

package com.example.rensaro.widget;

import static com.example.rensaro.TestUi.find;
import static com.example.rensaro.TestUi.sleep;
import static com.example.rensaro.TestUi.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import com.example.rensaro.R;
import com.example.rensaro.TestServer;
import com.example.rensaro.bean.Kitty;
import com.example.rensaro.ui.aty.AdoptActivity;
import com.example.rensaro.utils.GsonUtils;
import com.example.rensaro.utils.SpUtils;
import com.example.rensaro.viewmodel.LoginViewModel;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.io.IOException;

/** The precondition of the widget jobs: a user logged in with a cat, by the app's own code. */
final class Owner {
    private Owner() {
    }

    /** The guest login of this device, and the adoption screen the first time the server sees it. */
    static void logIn() {
        TestServer.url();
        SpUtils.INSTANCE.putBoolean("agreement", true); // as the launch screen stores it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the cat's cry
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new LoginViewModel().touristLogin(host, null);
        Intent next = nextStarted(host);
        if (AdoptActivity.class.getName().equals(next.getComponent().getClassName())) {
            Activity adopt = Robolectric.buildActivity(AdoptActivity.class, next).setup().get();
            until(10, () -> find(R.id.text_breed) != null);
            find(R.id.imageView5).performClick();
            idle();
            ((EditText) find(R.id.edit_name)).setText("Mimi");
            find(R.id.image_female).performClick();
            sleep(800); // the sure button takes no tap in its first 800 ms
            find(R.id.imageSure).performClick();
            nextStarted(adopt);
        }
        until(10, () -> kitty() != null);
    }

    /** The cat as the app saved it. */
    static Kitty kitty() {
        return GsonUtils.getInstance().getGson().fromJson(SpUtils.INSTANCE.getString("kitty", ""), Kitty.class);
    }

    private static Intent nextStarted(Activity from) {
        Intent[] started = new Intent[1];
        until(10, () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** A picture of that size as a PNG file, as the game's capture leaves them. */
    static void picture(String path, int width, int height) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

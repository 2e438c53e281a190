// Stand-in for the OneH5 ad SDK's entry class (the rest of the SDK is in src/main/java/org/rensaro;
// this class is missing there). The ad service can't be had here: an ad loads at once, and a
// shown ad opens its window and closes it, calling the listeners in that order on the main thread.
package org.rensaro;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class OneH5Sdk {

    private static final String SDK_VERSION = "stand-in";
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static OneH5Sdk instance;

    private Context appContext;
    private String appKey;
    private ADSetting adSetting;
    private boolean adLoaded;

    private OneH5Sdk() {
    }

    public static synchronized OneH5Sdk getInstance() {
        if (instance == null) instance = new OneH5Sdk();
        return instance;
    }

    public static void init(Context context, String appKey, InitListener listener) {
        OneH5Sdk sdk = getInstance();
        if (appKey == null || appKey.isEmpty()) {
            mainHandler.post(() -> listener.onFail("no app key"));
            return;
        }
        sdk.appContext = context.getApplicationContext();
        sdk.appKey = appKey;
        mainHandler.post(() -> listener.onSuccess("initialized for " + appKey));
    }

    public OneH5Sdk setAdSetting(ADSetting adSetting) {
        this.adSetting = adSetting;
        return this;
    }

    public void preloadAd(Context context, LoadAdListener listener) {
        listener.onLoadStart();
        adLoaded = true;
        String type = adSetting == null ? "default" : adSetting.getType().name();
        mainHandler.post(() -> listener.onLoadSuccess(type));
    }

    /** Shows the loaded ad once; with none loaded, the listener gets onError. */
    public void showAd(Activity activity, ShowAdListener listener) {
        if (!adLoaded) {
            mainHandler.post(() -> listener.onError("no ad loaded"));
            return;
        }
        adLoaded = false;
        mainHandler.post(() -> {
            listener.onShowWin();
            listener.onWinClose();
        });
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }

    public void release() {
        adLoaded = false;
        adSetting = null;
    }

    public interface InitListener {
        void onFail(String msg);

        void onSuccess(String msg);
    }

    public interface LoadAdListener {
        void onLoadFail(String msg);

        void onLoadStart();

        void onLoadSuccess(String msg);
    }

    public interface ShowAdListener {
        void onError(String msg);

        void onShowFull();

        void onShowWin();

        void onWinClose();

        void onFullClose(H5OneTask task, boolean completed, long playMillis, boolean rewarded);
    }
}

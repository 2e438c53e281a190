package org.rensaro;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import oOOoou15foOOooucb5u15f.Logger2;
import org.rensaro.util.StringTable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);

        void onActivityResumed(Activity activity);

        void onActivityDestroyed(Activity activity);
    }

    public WeakReference<Activity> currentActivity;
    // Grace period after a pause before the app is treated as backgrounded
    public static final long DELAY_MILLIS = 500L;
    public static volatile ForegroundMonitor INSTANCE;
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public boolean resumed = false;
    public boolean paused = true;
    public Runnable pendingCheck;
    public Handler handler = new Handler();


    public static ForegroundMonitor getInstance(Application app) {
        if (INSTANCE == null) {
            synchronized (ForegroundMonitor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ForegroundMonitor();
                    app.registerActivityLifecycleCallbacks(INSTANCE);
                }
            }
        }
        return INSTANCE;
    }

    public boolean isResumed() {
        return resumed;
    }

    public Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    public void cancelTask(Runnable runnable) {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    public void scheduleDelayed(Runnable runnable, long delay) {
        if (handler != null && runnable != null && delay > 0) {
            handler.postDelayed(runnable, delay);
        }
    }

    public void addListener(Listener l) {
        listeners.add(l);
    }

    public void removeListener(Listener l) {
        listeners.remove(l);
    }

    public boolean isInBackground() {
        return !resumed;
    }

    @Override
    public void onActivityCreated(@NonNull Activity a, Bundle b) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = new WeakReference<>(activity);
        paused = false;
        boolean wasBg = !resumed;
        resumed = true;
        if (pendingCheck != null) handler.removeCallbacks(pendingCheck);
        if (wasBg) {
            Logger2.log(StringTable.decode("", ""));
            for (Listener l : listeners) {
                try {
                    l.onForeground(activity);
                } catch (Exception e) {
                    Logger2.log(StringTable.decode("", ""));
                }
            }
        } else {
            Logger2.log(StringTable.decode("", ""));
        }
        for (Listener l : listeners) {
            try {
                l.onActivityResumed(activity);
            } catch (Exception e) {
                Logger2.log(StringTable.decode("", ""));
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        paused = true;
        if (pendingCheck != null) handler.removeCallbacks(pendingCheck);
        handler.postDelayed(pendingCheck = new Runnable() {
            @Override
            public void run() {
                if (resumed && paused) {
                    resumed = false;
                    Logger2.log(StringTable.decode("", ""));
                    for (Listener l : listeners) {
                        try {
                            currentActivity = null;
                            l.onBackground(activity);
                        } catch (Exception e) {
                            Logger2.log(StringTable.decode("", ""));
                        }
                    }
                } else {
                    Logger2.log(StringTable.decode("", ""));
                }
            }
        }, DELAY_MILLIS);
    }

    @Override
    public void onActivityStarted(@NonNull Activity a) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity a) {
        for (Listener l : listeners) {
            try {
                l.onActivityDestroyed(a);
            } catch (Exception e) {
                Logger2.log(StringTable.decode("", ""));
            }
        }
    }
}

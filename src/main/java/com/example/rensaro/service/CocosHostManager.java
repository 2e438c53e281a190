/*
 * Ties one Cocos2dxGLSurfaceView to the activity that shows it. bindView, through attach, records
 * the pair and registers for dispatcher events. The lifecycle methods track started and resumed,
 * so the GL view's onResume and onPause alternate, and onDestroyed releases everything.
 * Orientation in the kept configuration survives recreation through onSaveState and
 * onRestoreState.
 */
package com.example.rensaro.service;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Hosts the Cocos game view for the one Cocos activity: it keeps the activity and its GL view and
 * carries the activity lifecycle to the view (paused while the activity is, resumed with it), plus
 * the current configuration, which also follows configuration changes sent through
 * ActivityEventDispatcher.
 */
public class CocosHostManager implements ActivityEventDispatcher.Listener {

    private static final String KEY_ORIENTATION = "cocos_host_orientation";

    private static CocosHostManager instance;

    private Activity activity;
    private Cocos2dxGLSurfaceView glSurfaceView;
    /**
     * A private copy: setTo copies the values, so later changes to a caller's Configuration do not
     * reach it.
     */
    private final Configuration configuration = new Configuration();
    /**
     * True from onStart or onRestart until onStop; onResume reaches the view only while it holds.
     */
    private boolean started;
    /**
     * Whether the GL view is running now; it keeps pause and resume from being sent twice in a
     * row.
     */
    private boolean resumed;

    public static synchronized CocosHostManager getInstance() {
        if (instance == null) {
            instance = new CocosHostManager();
        }
        return instance;
    }

    public void applyConfiguration(Configuration newConfig) {
        configuration.setTo(newConfig);
    }

    public void attach(Activity activity) {
        this.activity = activity;
        // register ignores duplicates, so attaching the same host again does not double its
        // events.
        ActivityEventDispatcher.getInstance().register(this);
    }

    /**
     * The view comes from the activity's onCreateView; a new activity replaces the old pair.
     */
    public void bindView(Cocos2dxGLSurfaceView view, Activity activity) {
        // A different activity, such as a recreated one, is attached and registered; the same
        // activity is only given the new view.
        if (this.activity != activity) {
            attach(activity);
        }
        glSurfaceView = view;
        // The new view has not been resumed, so the next onResume after a start will reach it.
        resumed = false;
    }

    public void onStart() {
        started = true;
    }

    public void onRestart() {
        started = true;
    }

    /**
     * The view is resumed only once per pause, and only after the activity has started.
     */
    public void onResume() {
        // For example, a view bound after onStart has started true and resumed false, so this
        // resume reaches it, while a second onResume without a pause does nothing.
        if (glSurfaceView != null && started && !resumed) {
            glSurfaceView.onResume();
            resumed = true;
        }
    }

    public void onPause() {
        if (glSurfaceView != null && resumed) {
            glSurfaceView.onPause();
        }
        // Cleared even when no view is bound, so the next onResume is free to resume whatever view
        // is bound by then.
        resumed = false;
    }

    public void onStop() {
        started = false;
    }

    /**
     * Drops the activity and its view, so nothing outlives the destroyed activity.
     */
    public void onDestroyed() {
        // Unregistered first, so configuration events stop before the activity is dropped.
        ActivityEventDispatcher.getInstance().unregister(this);
        glSurfaceView = null;
        activity = null;
        started = false;
        resumed = false;
    }

    /**
     * The attached activity carries the new intent, so the game reads the latest launch data.
     */
    public void onNewIntent(Intent intent) {
        if (activity != null) {
            activity.setIntent(intent);
        }
    }

    public void onSaveState(Bundle outState) {
        // Only the orientation is saved; the rest of the configuration comes in through later
        // onConfigurationChanged calls.
        outState.putInt(KEY_ORIENTATION, configuration.orientation);
    }

    public void onRestoreState(Bundle savedInstanceState) {
        // A missing bundle or key leaves the current orientation as it is.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ORIENTATION)) {
            configuration.orientation = savedInstanceState.getInt(KEY_ORIENTATION);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        applyConfiguration(newConfig);
    }
}

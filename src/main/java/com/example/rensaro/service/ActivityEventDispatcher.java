/*
 * Fans three activity events out to registered listeners through one process-wide instance.
 * Registration and removal are synchronized. Each dispatch walks a copy taken under the lock, so
 * the callbacks run outside it. Listeners are called in the order they registered.
 */
package com.example.rensaro.service;

import android.content.Intent;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the Cocos activity's configuration changes, activity results and back presses on to the
 * parts of the game host that registered for them (CocosHostManager registers while attached).
 */
public class ActivityEventDispatcher {

    /**
     * Every event has an empty default, so a listener overrides only what it handles.
     */
    public interface Listener {
        default void onConfigurationChanged(Configuration newConfig) {
        }

        default void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        default void onBackPressed() {
        }
    }

    private static ActivityEventDispatcher instance;

    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Created on first use under the class lock, so concurrent first calls still share one
     * instance.
     */
    public static synchronized ActivityEventDispatcher getInstance() {
        if (instance == null) {
            instance = new ActivityEventDispatcher();
        }
        return instance;
    }

    public synchronized void register(Listener listener) {
        // A second registration of the same listener is ignored, so it still gets each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregister(Listener listener) {
        // Removing a listener that is not registered changes nothing.
        listeners.remove(listener);
    }

    /**
     * A copy is walked, so a listener may unregister while being called.
     */
    private synchronized List<Listener> snapshot() {
        // Only the copy is made under the lock, so a slow listener does not block register or
        // unregister on other threads.
        return new ArrayList<>(listeners);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (Listener listener : snapshot()) {
            listener.onConfigurationChanged(newConfig);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Listener listener : snapshot()) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onBackPressed() {
        for (Listener listener : snapshot()) {
            listener.onBackPressed();
        }
    }
}

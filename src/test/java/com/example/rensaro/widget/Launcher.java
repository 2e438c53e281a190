/*
 * A shadow of AppWidgetManager that extends Robolectric's own. It adds update by provider and
 * partial update, and both post their work to the main looper. A test must therefore run that
 * looper before it reads the widget views.
 */
package com.example.rensaro.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Robolectric's app widget manager, plus the forms of update the widgets use that it leaves out:
 * by provider, and partial (the frames), which changes only what it sets on the placed widget. As the system does, the views go to every placed widget of that provider, and
 * the launcher applies them on its main thread (the widgets send them from timer threads).
 */
@Implements(AppWidgetManager.class)
public class Launcher extends ShadowAppWidgetManager {
    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        // The ids are read at the call, on the sending thread. A widget placed after the call does
        // not receive these views.
        int[] ids = getAppWidgetIds(provider);
        new Handler(Looper.getMainLooper()).post(() -> updateAppWidget(ids, views));
    }

    @Implementation
    protected void partiallyUpdateAppWidget(int[] ids, RemoteViews views) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int id : ids) {
                // reapply changes the view already shown for each id instead of building a new
                // one. Views that the partial update does not set stay as they were.
                views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
            }
        });
    }
}

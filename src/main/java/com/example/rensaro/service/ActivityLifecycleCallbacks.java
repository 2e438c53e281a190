/*
 * Declares callbacks that mirror an Android Activity's lifecycle (create, start, resume, pause,
 * stop, destroy, state save and restore, new intents, back presses and activity results), plus
 * hooks that hand an implementer a Context and a GLSurfaceView.
 */
package com.example.rensaro.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * App 的生命周期
 */
public interface ActivityLifecycleCallbacks {
    void onCreate();

    void onDestroy();

    void onRestoreState(Bundle paramBundle);

    void attachContext(Context c);

    void onConfigurationChanged(Configuration configuration);

    void setGlSurfaceView(GLSurfaceView glSview);

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle paramBundle);

    void onStart();

    void onStop();

    void onNewIntent(Intent newintent);

    void onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}

/*
 * Only registers itself in AppManager between onCreate and onDestroy; it shows no content of its
 * own.
 */
package com.example.rensaro.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.example.rensaro.utils.AppManager;

/**
 * Entry screen of the WeChat sign-in callback. The login flows close it through
 * AppManager.finishActivityOfClass once the user is signed in, so it registers itself with
 * AppManager while it lives. The WeChat SDK is not part of this app, so nothing here talks to it.
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added after super.onCreate and removed before super.onDestroy, so AppManager never holds
        // it outside its created lifetime.
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}

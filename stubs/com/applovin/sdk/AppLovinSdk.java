// Stand-in for the AppLovin MAX SDK (served as com.applovin:applovin-sdk, but the ad service
// can't be had here, so the SDK is not in the build): the SDK object handed to mediation adapters.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    private static AppLovinSdk instance;
    private final Context applicationContext;

    private AppLovinSdk(Context context) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk(context);
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private AppLovinSdkConfiguration configuration;

    /**
     * With no ad service to reach, initialisation completes at once: the listener gets the
     * configuration built from the given SDK key and mediation provider. A second call answers
     * with the first configuration.
     */
    public void initialize(AppLovinSdkInitializationConfiguration initConfig, SdkInitializationListener listener) {
        if (configuration == null) {
            configuration = new AppLovinSdkConfiguration(initConfig.getSdkKey(), initConfig.getMediationProvider());
        }
        if (listener != null) listener.onSdkInitialized(configuration);
    }
}

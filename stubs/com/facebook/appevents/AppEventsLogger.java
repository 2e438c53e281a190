// Stand-in for the Facebook SDK's app-event logger (the Facebook services can't be had here, so
// the SDK is not in the build): events are written to the log instead of being sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {

    private static final String TAG = "FacebookAppEvents";
    private final String packageName;

    private AppEventsLogger(Context context) {
        this.packageName = context.getPackageName();
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    public void logEvent(String eventName) {
        Log.d(TAG, packageName + " " + eventName);
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.d(TAG, packageName + " " + eventName + " " + parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Log.d(TAG, packageName + " " + eventName + " valueToSum=" + valueToSum + " " + parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        Log.d(TAG, packageName + " purchase " + purchaseAmount + " " + currency.getCurrencyCode() + " " + parameters);
    }
}

/*
 * Plugs the OneH5 interstitial SDK into AppLovin MAX mediation. It creates one OneH5Sdk lazily
 * with a centred GW ad setting and reuses it for initialize, load, show and the version queries
 * until onDestroy releases it. Loads are posted to the main thread and turned into MAX load
 * callbacks. Shows forward the SDK's display, click and close events to the MAX listener. The
 * static initialized flag is shared by all instances, but each instance keeps its own SDK
 * reference and handler.
 */
package com.example.rensaro.ad.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.sdk.AppLovinSdk;

import java.util.concurrent.atomic.AtomicBoolean;

import org.rensaro.ADSetting;
import org.rensaro.AD_HOR_LOCATION;
import org.rensaro.AD_TYPE;
import org.rensaro.AD_VER_LOCATION;
import org.rensaro.H5OneTask;
import org.rensaro.OneH5Sdk;

public class OneH5MediationAdapter extends MediationAdapterBase implements MaxInterstitialAdapter{

    /**
     * Static, so only the first initialize in the process, across all adapter instances, takes the
     * logging branch.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean();

    private OneH5Sdk oneH5Sdk;
    /**
     * Created on first use and bound to the main looper, so posted loads run on the UI thread.
     */
    private Handler handler;

    public OneH5MediationAdapter(AppLovinSdk appLovinSdk) {
        super(appLovinSdk);
    }

    private Handler getMainHandler() {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        return this.handler;
    }

    /**
     * Builds the SDK handle only when it is missing, so calling this after onDestroy creates a
     * fresh handle with the same centred GW setting.
     */
    private OneH5Sdk getOneH5Sdk() {
        if (oneH5Sdk == null) {
            ADSetting adSetting = new ADSetting.Builder()
                    .verLocation(AD_VER_LOCATION.CENTER)
                    .horLocation(AD_HOR_LOCATION.CENTER)
                    .type(AD_TYPE.GW).build();

            oneH5Sdk = OneH5Sdk.getInstance().setAdSetting(adSetting);
        }
        return oneH5Sdk;
    }


    private void loadAd(Activity activity, MaxInterstitialAdapterListener adapterListener) {
        Context context=activity;
        // When there is no activity, the application context is used instead, so preloading still
        // gets a non-null context.
        if (activity == null) {
            context=getApplicationContext();
        }
        getOneH5Sdk().preloadAd(context, new OneH5Sdk.LoadAdListener() {
            @Override
            public void onLoadFail(String s) {
                d("oneh5 sdk loadAd fail>>" + s);
                if (adapterListener != null) {
                    // A load failure is reported with the same code, message and status as a
                    // display failure, plus the SDK's own message.
                    MaxAdapterError maxAdapterError = new MaxAdapterError(-4205, "Ad Display Failed", 400, s);
                    adapterListener.onInterstitialAdLoadFailed(maxAdapterError);
                }
            }

            @Override
            public void onLoadStart() {
                d("oneh5 sdk loadAd start");
            }

            @Override
            public void onLoadSuccess(String s) {
                d("oneh5 sdk loadAd success");
                if (adapterListener != null) {
                    adapterListener.onInterstitialAdLoaded();
                }
            }
        });
    }

    @Override
    public String getAdapterVersion() {
        // Both version methods return the OneH5 SDK's version string, so the adapter and SDK
        // versions always match.
        return getOneH5Sdk().getSdkVersion();
    }

    @Override
    public String getSdkVersion() {
        return getOneH5Sdk().getSdkVersion();
    }

    @Override
    public void initialize(MaxAdapterInitializationParameters maxAdapterInitializationParameters, Activity activity, MaxAdapter.OnCompletionListener onCompletionListener) {
        // Every call reports INITIALIZED_SUCCESS. Only the first one logs and sets up the SDK
        // handle.
        if (initialized.compareAndSet(false, true)) {
            d("Initializing OneH5 SDK...");
            oneH5Sdk = getOneH5Sdk();
            onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, null);
        } else {
            onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, null);
        }
    }

    @Override
    public void loadInterstitialAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxInterstitialAdapterListener maxInterstitialAdapterListener) {

        // The load runs later on the main thread. The listener is called from the SDK callbacks,
        // not from this method.
        getMainHandler().post(() -> loadAd(activity, maxInterstitialAdapterListener));
    }

    @Override
    public void onDestroy() {
        // Releases the SDK and clears the field so a later getOneH5Sdk builds a new handle instead
        // of reusing a released one.
        if (null != oneH5Sdk) {
            oneH5Sdk.release();
            oneH5Sdk = null;
        }
    }

    @Override
    public void showInterstitialAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxInterstitialAdapterListener adapterListener) {
        getOneH5Sdk().showAd(activity, new OneH5Sdk.ShowAdListener() {
            @Override
            public void onError(String s) {
                d("oneh5 sdk Ad show error>>" + s);
                if (adapterListener != null) {
                    MaxAdapterError maxAdapterError = new MaxAdapterError(-4205, "Ad Display Failed", 400, s);
                    adapterListener.onInterstitialAdDisplayFailed(maxAdapterError);
                }
            }

            @Override
            public void onShowFull() {
                if (adapterListener != null) {
                    adapterListener.onInterstitialAdClicked();
                }
            }

            @Override
            public void onShowWin() {
                d("oneh5 sdk Ad show success");
                if (adapterListener != null) {
                    adapterListener.onInterstitialAdDisplayed();
                }
            }

            @Override
            public void onWinClose() {
                d("oneh5 sdk Ad close");
                if (adapterListener != null) {
                    adapterListener.onInterstitialAdHidden();
                }
            }

            // The full-close callback sends nothing to the listener; hiding is reported only
            // through onWinClose.
            @Override
            public void onFullClose(H5OneTask h5OneTask, boolean b, long l, boolean b1) {

            }
        });
    }
}

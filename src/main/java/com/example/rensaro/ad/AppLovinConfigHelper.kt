/*
 * Wraps AppLovin SDK start-up. init starts initialization with the MAX mediation provider at most
 * once, and registerConfigCallback queues callers until onSdkInitialized marks the helper
 * configured and flushes the queue. The started, configured and pending state is shared and always
 * read and written under the object's lock.
 */
package com.example.rensaro.ad

import android.content.Context
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration

/**
 * Starts the AppLovin SDK once and holds the ad requests made before it is ready: each
 * registered listener runs once, as soon as the SDK has its configuration.
 */
object AppLovinConfigHelper {

    //AppLovin SDK key
    private const val sdkKey = "YOUR_APPLOVIN_SDK_KEY"

    interface ConfigListener {
        fun configSuccess()
    }

    private var started = false
    private var configured = false
    private val pending = ArrayList<ConfigListener>()

    fun init(context: Context) {
        synchronized(this) {
            // Only the flag is checked under the lock, so a second or concurrent init returns here
            // and the SDK is initialized once per process.
            if (started) return
            started = true
        }
        val config = AppLovinSdkInitializationConfiguration.builder(sdkKey, context)
            .setMediationProvider(AppLovinMediationProvider.MAX)
            .build()
        AppLovinSdk.getInstance(context).initialize(config, object : AppLovinSdk.SdkInitializationListener {
            override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
                val ready: List<ConfigListener>
                synchronized(this@AppLovinConfigHelper) {
                    configured = true
                    // The queue is copied and cleared inside the lock, but the listeners run
                    // outside it. A listener that registers again therefore runs at once instead
                    // of joining the list being walked.
                    ready = ArrayList(pending)
                    pending.clear()
                }
                ready.forEach { it.configSuccess() }
            }
        })
    }

    /**
     * Runs the listener now when the SDK is configured, otherwise when it becomes so.
     */
    fun registerConfigCallback(listener: ConfigListener) {
        synchronized(this) {
            // Read under the same lock that onSdkInitialized sets it with, so a listener is either
            // queued before the flush or run directly here, never dropped.
            if (!configured) {
                pending.add(listener)
                return
            }
        }
        listener.configSuccess()
    }
}

/*
 * Turns a language code into a Locale and applies it to the process default, to the given
 * context's resources and to a new configuration context.
 */
package com.example.rensaro.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies an app language code ("zh_CN", "en", "in_ID"...) to a context.
 */
class LanguageUtil {
    companion object {
        fun toLocale(language: String): Locale {
            // Both separators are accepted: "zh_CN" and "zh-CN" give Locale("zh", "CN"), and "en"
            // gives Locale("en"); parts past the second are ignored.
            val parts = language.split('_', '-')
            return if (parts.size >= 2) Locale(parts[0], parts[1]) else Locale(parts[0])
        }

        /**
         * Puts the language into the context's resources (so texts read from them afterwards are
         * in it) and returns a context configured for it, for attachBaseContext.
         */
        @Suppress("DEPRECATION")
        fun setLanguageUtils(context: Context, language: String): Context {
            val locale = toLocale(language)
            // This is process-wide, so number and date formatting through the default Locale also
            // follow the app language.
            Locale.setDefault(locale)
            val resources = context.resources
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
            return context.createConfigurationContext(config)
        }
    }
}

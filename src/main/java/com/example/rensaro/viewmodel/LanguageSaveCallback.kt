/*
 * Saves a received language dictionary through AppConfig after logging a marker line.
 */
package com.example.rensaro.viewmodel

import android.util.Log
import com.example.rensaro.bean.LanguageDictionary
import com.example.rensaro.config.AppConfig

/**
 * 收到语言字典后保存到本地配置。
 */
internal object LanguageSaveCallback : (LanguageDictionary?) -> Unit {
    override fun invoke(dictionary: LanguageDictionary?) {
        Log.d("applog", "===language=========")
        // A null dictionary is still logged but is not saved.
        dictionary?.let { AppConfig.saveLanguage(it) }
    }
}

/*
 * Keeps key-value settings in one MMKV store opened in multi-process mode, with typed put and get
 * helpers, a single-key remove and a remove-by-prefix. Each call fetches the store again through
 * getInstance instead of holding it in a field.
 */
package com.example.rensaro.utils

import com.tencent.mmkv.MMKV

object SpUtils {

    const val SP_NAME = "bm_share_data"
    const val MMKV_NAME = "mmkv_share_data"

    /**
     * MULTI_PROCESS_MODE lets other processes of the app read and write the same keys.
     */
    private fun getInstance(): MMKV {
        return MMKV.mmkvWithID(MMKV_NAME, MMKV.MULTI_PROCESS_MODE)
    }


    fun putString(key: String, value: String?) {
        getInstance().encode(key, value)
    }

    fun putInt(key: String, value: Int) {
        getInstance().encode(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        getInstance().encode(key, value)
    }

    fun putFloat(key: String, value: Float) {
        getInstance().encode(key, value)
    }

    fun putLong(key: String, value: Long) {
        getInstance().encode(key, value)
    }

    fun getString(key: String, defaultValue: String?): String {
        // Because toString is called on the nullable result, a missing key with a null default
        // comes back as the text "null", not as null.
        return getInstance().decodeString(key, defaultValue).toString()
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return getInstance().decodeInt(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getInstance().decodeBool(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return getInstance().decodeFloat(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return getInstance().decodeLong(key, defaultValue)
    }

    fun remove(key: String) {
        getInstance().remove(key)
    }

    /**
     * Deletes every key that starts with the prefix, and commits each deletion on its own; for
     * example, prefix "user_" removes "user_id" and "user_name" but keeps "token".
     */
    fun removeStartWith(key: String) {
        val map = getInstance().all

        val set = map.entries
        for (entry in set) {

            if (entry.key.startsWith(key)) {
                getInstance().edit().remove(entry.key).commit()
            }

        }
    }
}

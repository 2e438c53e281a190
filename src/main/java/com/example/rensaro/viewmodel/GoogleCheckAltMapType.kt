package com.example.rensaro.viewmodel

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a map with non-null String keys and values.
 */
class GoogleCheckAltMapType : TypeToken<HashMap<String, String>>()

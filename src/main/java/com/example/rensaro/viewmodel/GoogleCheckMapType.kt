package com.example.rensaro.viewmodel

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for the stored purchase_list map.
 */
class GoogleCheckMapType : TypeToken<HashMap<String?, String?>?>()

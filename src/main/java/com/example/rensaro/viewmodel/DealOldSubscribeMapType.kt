/*
 * Gson type token for a nullable HashMap with nullable String keys and values.
 */
package com.example.rensaro.viewmodel

import com.google.gson.reflect.TypeToken

class DealOldSubscribeMapType : TypeToken<HashMap<String?, String?>?>()

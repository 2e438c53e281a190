/*
 * Gives Gson the HashMap<String,String> type for the subscription success path.
 */
package com.example.rensaro.viewmodel

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class AppViewModelGoogleSubscribe2Map1 : TypeToken<HashMap<String,String>>()

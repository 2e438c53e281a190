/*
 * Keeps the full generic type ArrayList<CatNewInitInfo> in a Gson TypeToken, so JSON lists parse
 * into it.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.bean.CatNewInitInfo
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class CatNewInitInfoListType : TypeToken<ArrayList<CatNewInitInfo>>()

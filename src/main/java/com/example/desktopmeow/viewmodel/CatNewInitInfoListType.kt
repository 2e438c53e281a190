package com.example.desktopmeow.viewmodel

import com.example.desktopmeow.bean.CatNewInitInfo
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * Subclassing TypeToken keeps the ArrayList<CatNewInitInfo> type so Gson can build the list
 * elements.
 */
class CatNewInitInfoListType : TypeToken<ArrayList<CatNewInitInfo>>()

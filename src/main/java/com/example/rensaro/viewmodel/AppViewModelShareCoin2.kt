/*
 * Share-success callback that ignores the response map and grants 100 gold through CocosManager
 * for the held activity.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.ui.aty.AppActivity
import com.kongzue.baseokhttp.util.JsonMap

/**
 * 分享一次
 */
class AppViewModelShareCoin2(private val activity: AppActivity):((JsonMap?))->Unit{
    override fun invoke(it: JsonMap?) {
        CocosManager.addGold(activity,100)
    }

}

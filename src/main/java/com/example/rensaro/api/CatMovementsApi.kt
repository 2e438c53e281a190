package com.example.rensaro.api

import com.example.rensaro.utils.LogUtils
import com.example.rensaro.viewmodel.AppViewModel
import com.kongzue.baseokhttp.util.JsonMap
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Each wrapper sends a fixed actType with catAct 1. The wrapper number does not always match the
 * actType sent: wrappers 6, 7 and 8 send 31, 24 and 32, and wrapper 18 sends 1.
 */
object CatMovementsApi {
    /**
     * Maps a UI item type to a wrapper: 1 sends actType 12, 2 sends 13, 3 sends 11 and 4 sends 14.
     * Any other type sends no request.
     */
    fun catItem(type: Int, appViewModel: AppViewModel){
        when(type){
            1 -> catMovementsApi12(appViewModel)
            2 -> catMovementsApi13(appViewModel)
            3 -> catMovementsApi11(appViewModel)
            4 -> catMovementsApi14(appViewModel)
        }
    }

    fun catMovementsApi1(appViewModel: AppViewModel) {
        milieuFlinchApi(1, 1, appViewModel)
    }

    fun catMovementsApi2(appViewModel: AppViewModel) {
        milieuFlinchApi(2, 1, appViewModel)
    }

    fun catMovementsApi3(appViewModel: AppViewModel) {
        milieuFlinchApi(3, 1, appViewModel)
    }

    fun catMovementsApi4(appViewModel: AppViewModel) {
        // Sends two reports, actType 1 and then actType 4. Each one gets its own async request, so
        // the two replies can arrive in either order.
        catMovementsApi18()
        milieuFlinchApi(4, 1, appViewModel)
    }

    fun catMovementsApi5(appViewModel: AppViewModel) {
        // Sends two reports, actType 19 and then actType 5. Only the actType 5 report refreshes
        // the ad list.
        catMovementsApi19()
        milieuFlinchApi(5, 1, appViewModel)
    }

    fun catMovementsApi6(appViewModel: AppViewModel) {
        milieuFlinchApi(31, 1, appViewModel)
    }

    fun catMovementsApi7(appViewModel: AppViewModel) {
        milieuFlinchApi(24, 1, appViewModel)
    }

    fun catMovementsApi8(appViewModel: AppViewModel) {
        milieuFlinchApi(32, 1, appViewModel)
    }

    fun catMovementsApi9(appViewModel: AppViewModel) {
        milieuFlinchApi(9, 1, appViewModel)
    }

    fun catMovementsApi10() {
        // A null view model means a success does not refresh the ad list.
        milieuFlinchApi(10, 1,null)
    }

    fun catMovementsApi11(appViewModel: AppViewModel) {
        milieuFlinchApi(11, 1, appViewModel)
    }

    fun catMovementsApi12(appViewModel: AppViewModel) {
        milieuFlinchApi(12, 1, appViewModel)
    }

    fun catMovementsApi13(appViewModel: AppViewModel) {
        milieuFlinchApi(13, 1, appViewModel)
    }

    fun catMovementsApi14(appViewModel: AppViewModel) {
        milieuFlinchApi(14, 1, appViewModel)
    }

    fun catMovementsApi15(appViewModel: AppViewModel) {
        milieuFlinchApi(15, 1, appViewModel)
    }

    fun catMovementsApi16(appViewModel: AppViewModel) {
        milieuFlinchApi(16, 1, appViewModel)
    }

    fun catMovementsApi17(catAct:Int,appViewModel: AppViewModel) {
        // This is the only wrapper that passes a caller-chosen catAct. Its actType 17 is also
        // excluded from the ad-list refresh below.
        milieuFlinchApi(17, catAct, appViewModel)
    }

    fun catMovementsApi18() {
        milieuFlinchApi(1, 1,null)
    }

    fun catMovementsApi19() {
        milieuFlinchApi(19, 1,null)
    }


    fun catMovementsApi20(appViewModel: AppViewModel) {
        milieuFlinchApi(20, 1, appViewModel)
    }

    fun catMovementsApi21(appViewModel: AppViewModel) {
        milieuFlinchApi(21, 1, appViewModel)
    }

    fun catMovementsApi22(appViewModel: AppViewModel) {
        milieuFlinchApi(22, 1, appViewModel)
    }

    fun catMovementsApi23(appViewModel: AppViewModel) {
        milieuFlinchApi(23, 1, appViewModel)
    }

    fun catMovementsApi25(appViewModel: AppViewModel) {
        milieuFlinchApi(25, 1, appViewModel)
    }

    fun catMovementsApi26(appViewModel: AppViewModel) {
        milieuFlinchApi(26, 1, appViewModel)
    }

    fun catMovementsApi27(appViewModel: AppViewModel) {
        milieuFlinchApi(27, 1, appViewModel)
    }

    fun catMovementsApi28(appViewModel: AppViewModel) {
        milieuFlinchApi(28, 1, appViewModel)
    }

    fun catMovementsApi29(appViewModel: AppViewModel) {
        milieuFlinchApi(29, 1, appViewModel)
    }

    fun catMovementsApi30(appViewModel: AppViewModel) {
        milieuFlinchApi(30, 1, appViewModel)
    }

    fun catMovementsApi33(appViewModel: AppViewModel) {
        milieuFlinchApi(33, 1, appViewModel)
    }

    fun catMovementsApi35(appViewModel: AppViewModel) {
        milieuFlinchApi(35, 1, appViewModel)
    }

    fun catMovementsApi36(appViewModel: AppViewModel) {
        milieuFlinchApi(36, 1, appViewModel)
    }

    fun catMovementsApi37(appViewModel: AppViewModel) {
        milieuFlinchApi(37, 1, appViewModel)
    }

    fun catMovementsApi39(appViewModel: AppViewModel) {
        milieuFlinchApi(39, 1, appViewModel)
    }

    fun catMovementsApi40(appViewModel: AppViewModel) {
        milieuFlinchApi(40, 1, appViewModel)
    }



    // Reports a cat action to the server; on success the ad list is refreshed, except for type 17
    fun milieuFlinchApi(
        value: Int,
        catAct: Int,
        appViewModel: AppViewModel?
    ) {
        val paramMaps3 = JsonMap()
        paramMaps3.put("actType", value)
        paramMaps3.put("catAct", catAct)
        LogUtils.debugInfo("srh", "milieuFlinchApi:=====" + value + ", " + catAct)
        // The body is a JSON object such as {"actType":12,"catAct":1}.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(),paramMaps3.toString())
        apiService.catActSync(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (value != 17) {
                    appViewModel?.adList()
                }
            }, { })
    }
}

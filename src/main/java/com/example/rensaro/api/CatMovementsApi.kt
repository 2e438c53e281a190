/*
 * Reports numbered cat actions to the server through the shared Retrofit apiService. Each wrapper
 * fixes an actType code and, except catMovementsApi17, a catAct of 1. All wrappers call
 * syncCatAct, which posts both values as JSON. The request runs on an IO thread, and its result
 * comes back on the main thread, where the optional view model may reload its ad list.
 */
package com.example.rensaro.api

import com.example.rensaro.utils.LogUtils
import com.example.rensaro.viewmodel.AppViewModel
import com.kongzue.baseokhttp.util.JsonMap
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

object CatMovementsApi {
    /**
     * Maps a UI slot to an actType: 1→12, 2→13, 3→11, 4→14. Any other value, such as 0 or 5, sends
     * no request.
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
        syncCatAct(1, 1, appViewModel)
    }

    fun catMovementsApi2(appViewModel: AppViewModel) {
        syncCatAct(2, 1, appViewModel)
    }

    fun catMovementsApi3(appViewModel: AppViewModel) {
        syncCatAct(3, 1, appViewModel)
    }

    /**
     * Sends two separate requests: actType 1 with no view model, so it triggers no refresh, then
     * actType 4, which does. Each one is subscribed on its own, so the shown code does not fix
     * which completes first.
     */
    fun catMovementsApi4(appViewModel: AppViewModel) {
        catMovementsApi18()
        syncCatAct(4, 1, appViewModel)
    }

    /**
     * Same pattern as catMovementsApi4, but the first request uses actType 19.
     */
    fun catMovementsApi5(appViewModel: AppViewModel) {
        catMovementsApi19()
        syncCatAct(5, 1, appViewModel)
    }

    /**
     * Wrapper numbers do not always match the code sent. This one sends 31, catMovementsApi7 sends
     * 24 and catMovementsApi8 sends 32.
     */
    fun catMovementsApi6(appViewModel: AppViewModel) {
        syncCatAct(31, 1, appViewModel)
    }

    fun catMovementsApi7(appViewModel: AppViewModel) {
        syncCatAct(24, 1, appViewModel)
    }

    fun catMovementsApi8(appViewModel: AppViewModel) {
        syncCatAct(32, 1, appViewModel)
    }

    fun catMovementsApi9(appViewModel: AppViewModel) {
        syncCatAct(9, 1, appViewModel)
    }

    /**
     * Passes no view model, so a successful reply refreshes nothing.
     */
    fun catMovementsApi10() {
        syncCatAct(10, 1,null)
    }

    fun catMovementsApi11(appViewModel: AppViewModel) {
        syncCatAct(11, 1, appViewModel)
    }

    fun catMovementsApi12(appViewModel: AppViewModel) {
        syncCatAct(12, 1, appViewModel)
    }

    fun catMovementsApi13(appViewModel: AppViewModel) {
        syncCatAct(13, 1, appViewModel)
    }

    fun catMovementsApi14(appViewModel: AppViewModel) {
        syncCatAct(14, 1, appViewModel)
    }

    fun catMovementsApi15(appViewModel: AppViewModel) {
        syncCatAct(15, 1, appViewModel)
    }

    fun catMovementsApi16(appViewModel: AppViewModel) {
        syncCatAct(16, 1, appViewModel)
    }

    /**
     * The only wrapper where the caller chooses catAct. Because actType 17 is excluded in
     * syncCatAct, success never reloads ads here.
     */
    fun catMovementsApi17(catAct:Int,appViewModel: AppViewModel) {
        syncCatAct(17, catAct, appViewModel)
    }

    /**
     * Sends the same codes as catMovementsApi1 but with no view model, so nothing is refreshed.
     */
    fun catMovementsApi18() {
        syncCatAct(1, 1,null)
    }

    fun catMovementsApi19() {
        syncCatAct(19, 1,null)
    }


    fun catMovementsApi20(appViewModel: AppViewModel) {
        syncCatAct(20, 1, appViewModel)
    }

    fun catMovementsApi21(appViewModel: AppViewModel) {
        syncCatAct(21, 1, appViewModel)
    }

    fun catMovementsApi22(appViewModel: AppViewModel) {
        syncCatAct(22, 1, appViewModel)
    }

    fun catMovementsApi23(appViewModel: AppViewModel) {
        syncCatAct(23, 1, appViewModel)
    }

    fun catMovementsApi25(appViewModel: AppViewModel) {
        syncCatAct(25, 1, appViewModel)
    }

    fun catMovementsApi26(appViewModel: AppViewModel) {
        syncCatAct(26, 1, appViewModel)
    }

    fun catMovementsApi27(appViewModel: AppViewModel) {
        syncCatAct(27, 1, appViewModel)
    }

    fun catMovementsApi28(appViewModel: AppViewModel) {
        syncCatAct(28, 1, appViewModel)
    }

    fun catMovementsApi29(appViewModel: AppViewModel) {
        syncCatAct(29, 1, appViewModel)
    }

    fun catMovementsApi30(appViewModel: AppViewModel) {
        syncCatAct(30, 1, appViewModel)
    }

    fun catMovementsApi33(appViewModel: AppViewModel) {
        syncCatAct(33, 1, appViewModel)
    }

    fun catMovementsApi35(appViewModel: AppViewModel) {
        syncCatAct(35, 1, appViewModel)
    }

    fun catMovementsApi36(appViewModel: AppViewModel) {
        syncCatAct(36, 1, appViewModel)
    }

    fun catMovementsApi37(appViewModel: AppViewModel) {
        syncCatAct(37, 1, appViewModel)
    }

    fun catMovementsApi39(appViewModel: AppViewModel) {
        syncCatAct(39, 1, appViewModel)
    }

    fun catMovementsApi40(appViewModel: AppViewModel) {
        syncCatAct(40, 1, appViewModel)
    }



    // Reports a cat action to the server; on success the ad list is refreshed, except for type 17
    fun syncCatAct(
        actType: Int,
        catAct: Int,
        appViewModel: AppViewModel?
    ) {
        // For catMovementsApi12 the body carries actType 12 and catAct 1.
        val params = JsonMap()
        params.put("actType", actType)
        params.put("catAct", catAct)
        LogUtils.debugInfo("srh", "syncCatAct:=====" + actType + ", " + catAct)
        // Serialises the map as the JSON request body sent to catActSync.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(),params.toString())
        // The network call runs on Schedulers.io(), and the success lambda runs on the main
        // thread. The error handler is empty, so a failed request produces no callback or log.
        apiService.catActSync(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null view model, as passed by catMovementsApi10, 18 and 19, skips the refresh
                // even for other codes.
                if (actType != 17) {
                    appViewModel?.adList()
                }
            }, { })
    }
}

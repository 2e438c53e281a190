/*
 * Polls the cat state: each run reads kittyLiveData on the UI thread and reposts itself every 5000
 * ms on viewModel.handler. If catGoOutInfo has a homeTime in epoch seconds that has passed, the
 * run either ends the trip via endYouli or does the state, cleaning and feeding updates. Before
 * that time it calls waichuValue. Without catGoOutInfo, it feeds only when reDate is over half an
 * hour old.
 */
package com.example.rensaro.viewmodel

import android.app.Activity
import android.util.Log
import com.example.rensaro.utils.DateUtils

class AppViewModelHalfAnHourRunnable1(private val activity: Activity, private val viewModel:AppViewModel) : Runnable {
    override fun run() {
        activity.runOnUiThread {
            val value = viewModel.kittyLiveData.value
            val catGoOutInfo = value?.catGoOutInfo
            val homeTime = catGoOutInfo?.homeTime
            if (value!=null&&catGoOutInfo!=null&&homeTime!=null) {
                // homeTime must parse as a Long. For example, homeTime 100 with the clock at
                // 100000 ms gives 100 <= 100, so the return branch runs.
                if (homeTime.toLong() <= System.currentTimeMillis()/1000L) {
                    val value1 = viewModel.kittyLiveData.value
                    val catGoOutInfo1 = value1?.catGoOutInfo
                    if (value1!=null&&catGoOutInfo1!=null&&catGoOutInfo1.isHome){
                        Log.d("MeowLog", "===============游历结束了================")
                        viewModel.kittyLiveData.value?.catGoOutInfo?.homeTime = "0"

                        viewModel.endYouli()
                    }else {
                        viewModel.isStateBooleanUpdate()
                        if(DateUtils.isQuarter()){
                            viewModel.catCleanAndFat()
                        }
                        if (DateUtils.isMoreThanHalfHour(DateUtils.converTime(viewModel.kittyLiveData.value?.reDate!!))){
                            viewModel.catEatAndDrink()
                        }
                    }
                } else {
                    viewModel.waichuValue()
                }
            } else {
                if (viewModel.kittyLiveData.value != null) {
                    if (DateUtils.isMoreThanHalfHour(DateUtils.converTime(viewModel.kittyLiveData.value?.reDate!!))) {
                        viewModel.kittyLiveData.value?.catGoOutInfo?.homeTime = "0"
                        viewModel.catEatAndDrink()
                    }
                }
            }
        }
        // The repost sits outside runOnUiThread, so the next run is scheduled even if the UI block
        // has not run yet.
        viewModel.handler.postDelayed(this,5000)
    }

}

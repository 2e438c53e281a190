/*
 * Base ViewModel whose lazily created loadingChange holds two event streams, a loading message and
 * a dismiss signal, that BaseVMActivity observes to show and hide its dialog.
 */
package com.example.rensaro.base

import androidx.lifecycle.ViewModel
import com.example.rensaro.callback.livedata.event.EventLiveData

/**
 * @Description VM基类
 */
open class BaseViewModel : ViewModel() {

    val loadingChange : UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * 内置封装好的可通知Activity/fragment显示隐藏加载框的loadingChange
     */
    inner class UiLoadingChange{
        //显示隐藏弹窗
        val showDialog: EventLiveData<String> by lazy { EventLiveData<String>() }
        val dismissDialog:EventLiveData<Boolean> by lazy { EventLiveData<Boolean>() }

    }

}

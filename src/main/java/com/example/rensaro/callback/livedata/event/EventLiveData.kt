/*
 * Adds a version counter to MutableLiveData, so observeInActivity can tell a fresh event from the
 * value LiveData replays to a new observer.
 */
package com.example.rensaro.callback.livedata.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-shot events: each posted value reaches an observer once, and an observer that
 * registers later does not get the old event again.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    override fun setValue(value: T?) {
        // postValue ends in setValue on the main thread, so posted values are counted too.
        version++
        super.setValue(value)
    }

    fun observeInActivity(owner: LifecycleOwner, observer: (T) -> Unit) {
        // A one-element array lets the lambda update the seen version. Starting at the current
        // version skips the value that is already held.
        val seen = intArrayOf(version)
        super.observe(owner, Observer { value ->
            if (version > seen[0]) {
                seen[0] = version
                observer(value)
            }
        })
    }
}

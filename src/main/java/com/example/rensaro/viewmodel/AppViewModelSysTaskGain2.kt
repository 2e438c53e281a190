/*
 * Task-completion success callback that forwards the received ConsumablesPool list unchanged to
 * the wrapped RequestInterface's success method.
 */
package com.example.rensaro.viewmodel

import com.example.rensaro.bean.ConsumablesPool

/**
 *任务完成接口
 */
class AppViewModelSysTaskGain2(private val requestInterface: RequestInterface):((ArrayList<ConsumablesPool>) -> Unit){
    override fun invoke(it: ArrayList<ConsumablesPool>) {
        requestInterface.success(it)
    }

}

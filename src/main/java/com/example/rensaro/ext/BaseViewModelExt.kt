/*
 * Gives every BaseViewModel one way to call the server. The call runs in viewModelScope, so it
 * ends with the view model. Its outcome is split on BaseResponse.isSucces into the success or
 * error callback, while loadingChange drives the loading dialog around the call.
 */
package com.example.rensaro.ext

import androidx.lifecycle.viewModelScope
import com.example.rensaro.base.BaseViewModel
import com.example.rensaro.network.AppException
import com.example.rensaro.network.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a server call in the view model's scope. The data of a successful answer goes to
 * [success]; a failed answer (its status and message), an expired token or a failed call goes to
 * [error] as an AppException. With [isShowDialog] the screen shows [loadingMessage] meanwhile.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job? {
    return viewModelScope.launch {
        if (isShowDialog) loadingChange.showDialog.setValue(loadingMessage)
        val response = try {
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than reported, so a cancelled call never reaches the
            // error callback.
            throw e
        } catch (e: Throwable) {
            if (isShowDialog) loadingChange.dismissDialog.setValue(false)
            // A thrown failure becomes errCode -1 with the exception's message, or the fallback
            // text when the message is null; the throwable is kept for logging.
            error(AppException(-1, e.message ?: "网络连接错误", e.toString(), e))
            return@launch
        }
        // The dialog is dismissed before either callback runs, so it never outlives the request.
        if (isShowDialog) loadingChange.dismissDialog.setValue(false)
        if (response.isSucces()) {
            success(response.getResponseData())
        } else {
            // An expired token is marked only in errorLog; errCode and errorMsg are the server's
            // in both cases.
            error(
                AppException(
                    response.getResponseCode(), response.getResponseMsg(),
                    if (response.isTokenOut()) "token out, traceId " + response.getTraceId1()
                    else "traceId " + response.getTraceId1()
                )
            )
        }
    }
}

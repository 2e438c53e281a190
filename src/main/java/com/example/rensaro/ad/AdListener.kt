/*
 * Declares the callbacks through which AppLovinMaxManager reports one ad request;
 * AdUtils.incentiveAd implements all six for rewarded ads.
 */
package com.example.rensaro.ad

/**
 * Callbacks of one AppLovinMaxManager ad request, in the order an ad lives: loaded (or error),
 * shown, clicked, reward earned (rewarded ads only), closed.
 */
interface AdListener {
    fun onLoadSuccess()
    fun onError(code: Int?, msg: String?)
    fun onAdShow()
    fun onAdClick()
    fun onRewardVerify()
    fun onAdClose()
}

package com.example.rensaro.pay

import com.android.billingclient.api.ProductDetails

/**
 * One pending product-details request of GooglePayHelper: who waits, which products, of which
 * type (1 subscriptions, else one-time products), the details found so far, and whether it has
 * been sent.
 */
class GoogleRequestBean(
    val productListener: GooglePayHelper.ProductListener,
    val productIdList: ArrayList<String>,
    val type: Int,
    val productHashMap: HashMap<String, ProductDetails>,
    var isRequest: Boolean
)

/*
 * Wraps one Play Billing client to load product details, format prices, launch purchases and
 * finish them by consuming one-time products or acknowledging subscriptions. connectAndRequest
 * queues GoogleRequestBean entries, which are fetched one product id at a time once the client is
 * connected. connectAndQuery instead re-reads purchases the user already owns. buy tags each
 * billing flow with the caller's order number and the product type, and every purchase listener
 * reads those tags back to pick the BuyAndConsumeListener, the storage key and whether to consume
 * or acknowledge. Each finished purchase is saved as JSON under its order number in a map kept
 * through SpUtils.
 */
package com.example.rensaro.pay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.LogUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.UMEventObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Currency

/**
 * One instance owns one BillingClient, and every listener, queue and flag below belongs to that
 * client's connection.
 */
class GooglePayHelper(context: Context) {
    private val billingClient: BillingClient
    /**
     * Listener from the most recent buy call. Only cancel and error results go to it; successful
     * purchases are routed through listenerMap by order number.
     */
    private var buyAndConsumeListener: BuyAndConsumeListener? = null
    /**
     * Set by connectAndQuery and told when the purchase queries finish, as gated by
     * isNeedCallback.
     */
    private var queryListener: QueryListener? = null

    /**
     * Receives the outcome of billing flows launched in buy. It must be declared above init,
     * because Kotlin initializes properties in source order and setListener would otherwise get
     * null.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            when (billingResult.responseCode) {
                BillingResponseCode.OK -> {
                    if (purchases != null) {
                        LogUtils.debugLongInfo("google srh", "purchases===purchases != null====" + purchases.size)
                        for (purchase in purchases) {
                            LogUtils.debugLongInfo("google srh", "purchases===for===" + purchase.purchaseState)
                            // Pending purchases skip this block, so nothing is stored, consumed or
                            // acknowledged for them in this callback.
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                                // buy stored the order number in the account id field, so this
                                // value keys both the listener lookup and the saved record. It is
                                // null when the purchase carries no identifiers.
                                val purchaseOrderNo = purchase.accountIdentifiers?.obfuscatedAccountId

                                // Listeners are registered per order in buy, so a success reaches
                                // the caller that started this order even if a later buy has
                                // replaced buyAndConsumeListener.
                                val buyListener = listenerMap[purchaseOrderNo]
                                if (buyListener != null) {
                                    buyListener.onBuy(purchase)
                                }

                                LogUtils.debugLongInfo("google srh", "purchases===" + purchase.isAcknowledged)
                                // The profile id field holds the productType that buy passed in.
                                // Any value other than INAPP or SUBS stores and finishes nothing.
                                when (purchase.accountIdentifiers?.obfuscatedProfileId) {
                                    BillingClient.ProductType.INAPP -> {
                                        // Read-modify-write of the order-number-to-purchase-JSON
                                        // map. Gson parses the empty default string to null, which
                                        // is why the fallback below creates a new map.
                                        var googleCallbackObjectMap: HashMap<String?, String?>? =
                                            GsonUtils.getInstance().gson.fromJson(
                                                SpUtils.getString("purchase_list", ""),
                                                object :
                                                    TypeToken<HashMap<String?, String?>?>() {}.type
                                            )
                                        if (googleCallbackObjectMap == null) {
                                            googleCallbackObjectMap = HashMap()
                                        }
                                        googleCallbackObjectMap[purchaseOrderNo] = Gson().toJson(purchase)
                                        SpUtils.putString(
                                            "purchase_list",
                                            Gson().toJson(googleCallbackObjectMap)
                                        )
                                        // The one-time product is recorded first and then
                                        // consumed, which lets the same product be bought again.
                                        consumePurchase(purchase.purchaseToken)
                                    }
                                    BillingClient.ProductType.SUBS -> {
                                        var googleCallbackObjectMap: HashMap<String?, String?>? =
                                            GsonUtils.getInstance().gson.fromJson(
                                                SpUtils.getString("subscribe_list", ""),
                                                object :
                                                    TypeToken<HashMap<String?, String?>?>() {}.type
                                            )
                                        if (googleCallbackObjectMap == null) {
                                            googleCallbackObjectMap = HashMap()
                                        }
                                        googleCallbackObjectMap[purchaseOrderNo] = Gson().toJson(purchase)
                                        SpUtils.putString(
                                            "subscribe_list",
                                            Gson().toJson(googleCallbackObjectMap)
                                        )
                                        // Subscriptions are acknowledged rather than consumed, so
                                        // the user keeps owning them.
                                        acknowledgedPurchase(purchase.purchaseToken)
                                    }
                                }
                            }
                        }
                    }
                }
                // Cancel and error have no purchase to read an order number from, so they go to
                // the latest buyAndConsumeListener instead of listenerMap.
                BillingResponseCode.USER_CANCELED -> {
                    UMEventObject.payFail(context = context, micro = "pay cancel")
                    buyAndConsumeListener?.onCancel()
                }
                else -> {
                    // Handle any other error codes.
                    UMEventObject.payFail(context = context, micro = billingResult.debugMessage)
                    buyAndConsumeListener?.onError()
                }
            }
        }

    /**
     * Runs retryConnectRunnable after the billing service disconnects.
     */
    private val handler: Handler

    /**
     * billingClient is built here rather than at its declaration, so purchasesUpdatedListener is
     * already initialized when the builder reads it.
     */
    init {
        billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases() // 挂起的购买交易支持启用
            .build()
        // Uses the constructing thread's looper, or the main looper when that thread has none, so
        // the Handler constructor never gets a null looper.
        val looper = if (Looper.myLooper() == null) Looper.getMainLooper() else Looper.myLooper()
        handler = Handler(looper!!)
    }

    /**
     * Does nothing when the client is not ready, and a null token becomes an empty string. The
     * result is only logged by acknowledgePurchaseResponseListener.
     */
    fun acknowledgedPurchase(purchaseToken: String?) {
        if (billingClient.isReady) {
            LogUtils.debugLongInfo("google srh", "acknowledgedPurchase===")
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToken ?: "")
                    .build()
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener)
        }
    }

    private val acknowledgePurchaseResponseListener =
        AcknowledgePurchaseResponseListener { result ->
            LogUtils.debugLongInfo("google srh", "acknowledgePurchaseResponseListener===" + result.responseCode)
        }

    /**
     * Starts a connection only while the state is DISCONNECTED, so a client that is already
     * connecting or connected when the delay ends is left alone.
     */
    private val retryConnectRunnable = Runnable {
        if (billingClient.connectionState == BillingClient.ConnectionState.DISCONNECTED) {
            billingClient.startConnection(stateListener)
        }
    }
    private val stateListener: BillingClientStateListener = object : BillingClientStateListener {

        // Handles setup for both connect paths. A non-OK result is only logged, so queued requests
        // stay pending until a later connectAndRequest call.
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            LogUtils.debugLongInfo("srh", "stateListener====" + billingResult.responseCode)
            if (billingResult.responseCode == BillingResponseCode.OK) {
                // connectType is a single field. If connectAndQuery and connectAndRequest both run
                // before setup finishes, only the flow of the last caller resumes here.
                if (connectType == 1) {
                    LogUtils.debugLongInfo("google srh", "stateListener===")
                    queryOldSub()
                    queryOldPurchases()
                } else {
                    // isRequest marks a bean as started, so neither this loop nor a later
                    // connectAndRequest pass fetches it twice. A type of 1 selects subscription
                    // products.
                    for (request in list) {
                        if (!request.isRequest) {
                            request.isRequest = true
                            if (request.type == 1) {
                                getProductListSub(0, request)
                            } else {
                                getProductList(0, request)
                            }
                        }
                    }
                }
            }
        }

        override fun onBillingServiceDisconnected() {
            LogUtils.debugLongInfo("srh", "stateListener====onBillingServiceDisconnected")
            // Retries the connection after 1000 ms through the handler.
            handler.postDelayed(retryConnectRunnable, 1000)
        }
    }
    private val consumeResponseListener =
        ConsumeResponseListener { billingResult, _ ->
            LogUtils.debugLongInfo("google srh", "consumeResponseListener===" + billingResult.debugMessage)
        }

    /**
     * Like acknowledgedPurchase: it is skipped when the client is not ready, a null token becomes
     * an empty string, and the result is only logged.
     */
    fun consumePurchase(purchaseToken: String?) {
        if (billingClient.isReady) {
            LogUtils.debugLongInfo("google srh", "consumePurchase===")
            val consumeParams = ConsumeParams
                .newBuilder()
                .setPurchaseToken(purchaseToken ?: "")
                .build()
            billingClient.consumeAsync(consumeParams, consumeResponseListener)
        }
    }

    /**
     * Maps currency code to symbol. connectAndRequest fills it from
     * Currency.getAvailableCurrencies using the default locale; before that, every lookup misses
     * and the currency code stands in for the symbol.
     */
    private val currencyArrayMap = ArrayMap<String, String>()

    /**
     * Only prices that start with "$" are changed. If the symbol equals the code, the code is
     * prefixed: "$4.99", "XYZ", "XYZ" gives "XYZ$4.99". Otherwise "$" is replaced: "$4.99", "EUR",
     * "€" gives "€4.99". A price that already starts with the symbol is unchanged: "$4.99", "USD",
     * "$" stays "$4.99".
     */
    private fun replaceCurrencySymbol(price: String?, currencyCode: String?, currencySymbol: String?): String? {
        var price = price
        if (price == null) return null
        if (price.startsWith("$") && currencySymbol != null) {
            price = if (currencySymbol == currencyCode) {
                currencySymbol + price
            } else {
                if (price.startsWith(currencySymbol)) {
                    price
                } else {
                    price.replace("$", currencySymbol)
                }
            }
        }
        return price
    }

    /**
     * A one-time product uses its offer's formatted price. A subscription uses the first pricing
     * phase of its first offer. Any other case returns the raw one-time price, or null when
     * productDetails is null.
     */
    fun showCurrencyText(productDetails: ProductDetails?): String? {
        var resultPriceText: String? = null
        if (productDetails != null && BillingClient.ProductType.INAPP == productDetails.productType && productDetails.oneTimePurchaseOfferDetails != null) {
            val priceText = productDetails.oneTimePurchaseOfferDetails?.formattedPrice
            val currencyCode = productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode
            val currenCySymbol =
                currencyArrayMap[currencyCode] ?: currencyCode
            resultPriceText = replaceCurrencySymbol(priceText, currencyCode, currenCySymbol)
        } else if (productDetails != null && BillingClient.ProductType.SUBS == productDetails.productType && productDetails.subscriptionOfferDetails != null) {
            val priceText =
                productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
            val currencyCode =
                productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
            val currenCySymbol =
                currencyArrayMap[currencyCode] ?: currencyCode
            resultPriceText = replaceCurrencySymbol(priceText, currencyCode, currenCySymbol)
        } else {
            resultPriceText =
                if (productDetails != null) productDetails.oneTimePurchaseOfferDetails?.formattedPrice else null
        }
        return resultPriceText
    }

    /**
     * Registers the listener under order in listenerMap before launching, so
     * purchasesUpdatedListener can find it when the result arrives.
     */
    fun buy(
        activity: Activity,
        productDetailInfo: ProductDetails,
        order: String,
        buyAndConsumeListener: BuyAndConsumeListener?
    ) {
        this.buyAndConsumeListener = buyAndConsumeListener
        this.productDetailInfo = productDetailInfo
        listenerMap[order] = buyAndConsumeListener
        val productDetailsParamsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
        // A subscription must name an offer. The first offer's token is used, or an empty string
        // when that offer has none.
        if (BillingClient.ProductType.SUBS == productDetailInfo.productType && productDetailInfo.subscriptionOfferDetails != null) {
            UMEventObject.clickPurchase(activity)
            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetailInfo)
                    // to get an offer token, call ProductDetails.subscriptionOfferDetails()
                    // for a list of offers that are available to the user
                    .setOfferToken(productDetailInfo.subscriptionOfferDetails?.get(0)?.offerToken ?: "")
                    .build()
            )
        } else {
            UMEventObject.clickSubscribe(activity)
            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetailInfo)
                    .build()
            )
        }
        // The order number and the product type travel with the purchase and come back in
        // accountIdentifiers. That is how the listeners find the order and choose between consume
        // and acknowledge.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(order)
            .setObfuscatedProfileId(productDetailInfo.productType)
            .build()

        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Starts false. The first OK response from either purchase query only sets it, and every later
     * OK response calls onQueryFinish. When both queries run together, the first round therefore
     * calls back once, after the second answer. The flag is never reset, so later rounds call back
     * on every response.
     */
    private var isNeedCallback = false

    /**
     *  查询已有的订阅和一次性购买，补处理已购买但未消耗或确认的交易
     */
    fun connectAndQuery(listener: QueryListener) {
        // Switches onBillingSetupFinished to the purchase-query path before any connection is
        // started.
        connectType = 1
        this.queryListener = listener
        if (BillingClient.ConnectionState.CONNECTED == billingClient.connectionState) {
            queryOldSub()
            queryOldPurchases()
        } else {
            billingClient.startConnection(stateListener)
        }
    }

    /**
     * Queued product-detail requests. Entries stay in the list after they are fetched and are
     * marked through isRequest.
     */
    private var list = ArrayList<GoogleRequestBean>()

    /**
     * 连接后查询给定商品的详情
     */
    fun connectAndRequest(listener: ProductListener, str: ArrayList<String>, i: Int) {
        // Arguments are listener, product ids, type, result map and isRequest. i becomes the type:
        // 1 for subscriptions, anything else for one-time products.
        val bean =
            GoogleRequestBean(listener, str, i, HashMap(), false)
        list.add(bean)

        connectType = 0
        // When already connected, every bean not yet started is fetched, including older ones left
        // pending by a failed setup.
        if (BillingClient.ConnectionState.CONNECTED == billingClient.connectionState) {
            for (request in list) {
                if (!request.isRequest) {
                    request.isRequest = true
                    if (request.type == 1) {
                        getProductListSub(0, request)
                    } else {
                        getProductList(0, request)
                    }
                }
            }
        } else {
            LogUtils.debugLongInfo("srh", "stateListener====startConnection")
            billingClient.startConnection(stateListener)
        }
        // The map is refilled on every call, after the requests have started. Prices formatted
        // before the first call use codes instead of symbols.
        val tempCSSet = Currency.getAvailableCurrencies()
        for (item in tempCSSet) {
            currencyArrayMap[item.currencyCode] = item.symbol
        }
    }

    /**
     * 1 after connectAndQuery and 0 after connectAndRequest. It is read only when a connection
     * setup finishes.
     */
    private var connectType = 0

    interface BuyAndConsumeListener {
        fun onBuy(purchase: Purchase)
        fun onError()
        fun onCancel()
    }

    private var productDetailInfo: ProductDetails? = null
    /**
     * Order number to the listener passed to buy, read by purchasesUpdatedListener when a purchase
     * completes.
     */
    private var listenerMap = HashMap<String, BuyAndConsumeListener?>()

    interface ProductListener {
        fun onProductListCallback(productMap: HashMap<String, ProductDetails>)
    }

    /**
     * Handles results of queryOldPurchases. No BuyAndConsumeListener is called here; it only
     * records and finishes purchased items, branching on the stored product type, so a purchase
     * without one is left untouched.
     */
    private val purchasesResponseListener = PurchasesResponseListener { billingResult, list ->
        LogUtils.debugLongInfo("google srh", "responseCode===" + billingResult.responseCode)
        if (billingResult.responseCode == BillingResponseCode.OK) {
            LogUtils.debugLongInfo("google srh", "purchasesOld===purchases != null===" + list.size)
            for (purchase in list) {
                LogUtils.debugLongInfo("google srh", "purchasesOld===for===" + purchase.purchaseState)
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    LogUtils.debugLongInfo("google srh", "purchasesOld===" + purchase.isAcknowledged)
                    val productType = purchase.accountIdentifiers?.obfuscatedProfileId
                    val purchasesOrderNo = purchase.accountIdentifiers?.obfuscatedAccountId
                    if (BillingClient.ProductType.INAPP == productType) {
                        var googleCallbackObjectMap: HashMap<String?, String?>? =
                            GsonUtils.getInstance().gson.fromJson(
                                SpUtils.getString("purchase_list", ""),
                                object :
                                    TypeToken<HashMap<String?, String?>?>() {}.type
                            )
                        if (googleCallbackObjectMap == null) {
                            googleCallbackObjectMap = HashMap()
                        }
                        googleCallbackObjectMap[purchasesOrderNo] = Gson().toJson(purchase)
                        SpUtils.putString(
                            "purchase_list",
                            Gson().toJson(googleCallbackObjectMap)
                        )
                        consumePurchase(purchase.purchaseToken)
                    } else if (BillingClient.ProductType.SUBS == productType) {
                        var googleCallbackObjectMap: HashMap<String?, String?>? =
                            GsonUtils.getInstance().gson.fromJson(
                                SpUtils.getString("subscribe_list", ""),
                                object :
                                    TypeToken<HashMap<String?, String?>?>() {}.type
                            )
                        if (googleCallbackObjectMap == null) {
                            googleCallbackObjectMap = HashMap()
                        }
                        googleCallbackObjectMap[purchasesOrderNo] = Gson().toJson(purchase)
                        SpUtils.putString(
                            "subscribe_list",
                            Gson().toJson(googleCallbackObjectMap)
                        )
                        acknowledgedPurchase(purchase.purchaseToken)
                    }
                }
            }
            if (isNeedCallback) {
                if (queryListener != null) {
                    queryListener!!.onQueryFinish()
                }
            }
            isNeedCallback = true
        }
    }

    /**
     * Handles results of queryOldSub. Every purchased item is stored under subscribe_list and
     * acknowledged without checking the profile id, because the query asked only for SUBS.
     */
    private val purchasesResponseListenerSub =
        PurchasesResponseListener { billingResult, list ->
            LogUtils.debugLongInfo("google srh", "responseCode===" + billingResult.responseCode)
            if (billingResult.responseCode == BillingResponseCode.OK) {
                LogUtils.debugLongInfo("google srh", "purchasesOld===purchases != null===" + list.size)
                for (purchase in list) {
                    LogUtils.debugLongInfo("google srh", "purchasesOld===for===" + purchase.purchaseState)
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        LogUtils.debugLongInfo("google srh", "purchasesOld===" + purchase.isAcknowledged)
                        val purchaseOrderNo = purchase.accountIdentifiers?.obfuscatedAccountId
                        var googleCallbackObjectMap: HashMap<String?, String?>? =
                            GsonUtils.getInstance().gson.fromJson(
                                SpUtils.getString("subscribe_list", ""),
                                object :
                                    TypeToken<HashMap<String?, String?>?>() {}.type
                            )
                        if (googleCallbackObjectMap == null) {
                            googleCallbackObjectMap = HashMap()
                        }
                        googleCallbackObjectMap[purchaseOrderNo] = Gson().toJson(purchase)
                        SpUtils.putString(
                            "subscribe_list",
                            Gson().toJson(googleCallbackObjectMap)
                        )
                        acknowledgedPurchase(purchase.purchaseToken)
                    }
                }
                if (isNeedCallback) {
                    if (queryListener != null) {
                        queryListener!!.onQueryFinish()
                    }
                }
                isNeedCallback = true
            }
        }

    // 查询一次性购买
    fun queryOldPurchases() {
        // query all purchases
        val inAppPurchasesQuery = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        // connectAndQuery calls this only once the client is connected, either directly or from
        // onBillingSetupFinished.
        billingClient.queryPurchasesAsync(inAppPurchasesQuery, purchasesResponseListener)
    }

    // 查询订阅
    fun queryOldSub() {
        val subscriptionsPurchasesQuery =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        LogUtils.debugLongInfo("google srh", "subscriptionsPurchasesQuery===" + subscriptionsPurchasesQuery.zza())
        // Results arrive in purchasesResponseListenerSub, independently of the one-time query
        // fired alongside it.
        billingClient.queryPurchasesAsync(subscriptionsPurchasesQuery, purchasesResponseListenerSub)
    }

    /**
     * 获取商品列表
     */
    fun getProductList(i: Int, bean: GoogleRequestBean) {
        // An index at or past the end returns the accumulated map. An empty id list therefore
        // calls back at once with an empty map.
        if (i >= bean.productIdList.size) {
            bean.productListener.onProductListCallback(bean.productHashMap)
            return
        }
        val productId = bean.productIdList[i]
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                )
                .build()
        // query product details
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            // Process the result.
            if (productDetailsList.isNotEmpty()) {
                // Only the first match is kept. Ids with no details are simply missing from the
                // map handed to the listener.
                bean.productHashMap[productId] = productDetailsList[0]
            }
            // Recursion happens inside the async callback, so queries run one after another and
            // the listener fires once, after the last id. billingResult is not checked: with ids
            // "a" and "b" where only "a" resolves, the callback gets a map holding only a.
            getProductList(i + 1, bean)
        }
    }

    /**
     * Same sequential walk as getProductList, but each id is queried as a SUBS product.
     */
    fun getProductListSub(i: Int, bean: GoogleRequestBean) {
        if (i >= bean.productIdList.size) {
            bean.productListener.onProductListCallback(bean.productHashMap)
            return
        }
        val productId = bean.productIdList[i]
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                )
                .build()
        // query product details
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            // Process the result.
            if (productDetailsList.isNotEmpty()) {
                bean.productHashMap[productId] = productDetailsList[0]
            }
            // Moves to the next id only after this query answers, so the results are added to
            // productHashMap one at a time.
            getProductListSub(i + 1, bean)
        }
    }

    /**
     * Implemented by connectAndQuery callers. onQueryFinish fires according to the isNeedCallback
     * rule, not once per query.
     */
    interface QueryListener {
        fun onQueryFinish()
    }
}

/*
 * Gson type token for turning JSON into a nullable Billing Purchase.
 */
package com.example.rensaro.viewmodel

import com.android.billingclient.api.Purchase
import com.google.gson.reflect.TypeToken

class DealOldSubscribePurchaseType : TypeToken<Purchase?>()

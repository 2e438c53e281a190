/*
 * Four nullable, reassignable strings, and equality compares all of them.
 */
package com.example.rensaro.bean

data class GiftBean(
    var name: String?,
    var appleProductId: String?,
    var groupType: String?,
    var rechargeId: String?
)

/*
 * Holds login result fields; every property is a mutable var except loginType, and qqBind, wxBind
 * and createTimestamp may be null.
 */
package com.example.rensaro.bean

data class LoginInforBean(
    var adoptFlag: Boolean,
    var appType: Int,
    var appleBind: Any,
    var cat: Cat,
    var deviceCode: String,
    var isNew: Boolean,
    val loginType: Int,
    var newPersonTaskFlag: Boolean,
    var qqBind: String?,
    var token: String,
    var userId: Int,
    var wxBind: String?,
    var createTimestamp: Long?
)

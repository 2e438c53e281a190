/*
 * Holds three nullable integers and one nullable string, all reassignable.
 */
package com.example.rensaro.bean

data class FlagConfig(
    var flagOn: Int?,
    var flagOff:Int?,
    var flagTime: Int?,
    var umengFlag: String?
)

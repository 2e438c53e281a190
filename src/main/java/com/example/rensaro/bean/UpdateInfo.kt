/*
 * Mutable update record in which versionMessage defaults to null, url to empty text and updateType
 * to zero.
 */
package com.example.rensaro.bean

data class UpdateInfo(
    var versionMessage: VersionMessage?=null,
    var url: String?="",
    var updateType: Int=0
)

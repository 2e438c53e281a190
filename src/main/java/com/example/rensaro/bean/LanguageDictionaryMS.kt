/*
 * Groups four string-keyed text maps: message, travel, goods names, descriptions.
 */
package com.example.rensaro.bean

data class LanguageDictionaryMS(
    val message: Map<String, String>,
    val travel: Map<String, String>,
    val goodsName: Map<String, String>,
    val goodsDescription: Map<String, String>
)

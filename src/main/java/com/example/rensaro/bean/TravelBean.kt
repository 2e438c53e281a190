/*
 * Immutable travel snapshot whose fields are mostly nullable, so readers must handle missing
 * times, ids and statuses.
 */
package com.example.rensaro.bean

data class TravelBean(
    val awardStatus: Int?,
    val catFeedRatio: CatFeedRatio,
    val mapId: Int?,
    val redPoint: Boolean,
    val travelEndTime: Long?,
    val travelId: Int?,
    val travelLastTime: Int?,
    val travelStartTime: Long?,
    val travelStatus: Int?
)

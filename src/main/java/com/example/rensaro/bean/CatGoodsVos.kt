/*
 * Holds one goods record as a data class in which every property is a nullable var, so any field
 * may be absent or reassigned after construction.
 */
package com.example.rensaro.bean

/**
 * Equality, hashCode and copy cover every listed field; description is typed Any?, so callers must
 * check its type before treating it as text.
 */
data class CatGoodsVos(
    var createDt: String?,
    var updateDt: String?,
    var id: Int?,
    var appType: Int?,
    var type: Int?,
    var cid: Int?,
    var name: String?,
    var description: Any?,
    var imageUrl: String?,
    var videoPath: String?,
    var resource: String?,
    var hungry: Int?,
    var thirsty: Int?,
    var mood: Int?,
    var clean: Int?,
    var instantTag: Int?,
    var putPackage: Int?,
    var obtainType: Int?,
    var remark: String?,
    var status: String?,
    var deleted: Int?,
    var level: Int?
)

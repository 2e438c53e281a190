/*
 * Holds one cat record as a plain mutable value with no behaviour of its own; every property is
 * nullable with no default, so each must be passed, possibly as null.
 */
package com.example.rensaro.bean

/**
 * Generated equals, hashCode and copy use every property, comparing goodsVos element by element;
 * copy shares that same list.
 */
data class CatInfoBean (
    var id: Int? ,
    var catId: Any?,
    var context: String?,
    var catHead: String?,
    var catNest: String?,
    var variety: String?,
    var color: String?,
    var payAmount: Any?,
    var payType: Any?,
    var skinStatus: Int ?,
    var holdSkinId: Int?,
    var version: Any?,
    var createDt: String?,
    var updateDt: String?,
    var productId: Any?,
    var name: String?,
    var gender: String?,
    var age: Int?,
    var weight: Any?,
    var height: Any?,
    var month: Int?,
    var day: Int?,
    var description: String?,
    var maxWeight: Any?,
    var maxHeight: Any?,
    var imageUrl: String?,
    var birthDay: String?,
    var intimacy: Any?,
    var level: Any?,
    var nextLevelLntimacy: Any?,
    var approvalFlag: Any?,
    var goodsVos: ArrayList<CatGoodsVos>?,
)

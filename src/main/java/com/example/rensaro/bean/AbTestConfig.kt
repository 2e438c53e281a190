/*
 * Holds one configuration record in mutable properties; the data class supplies equality, copy and
 * a full toString.
 */
package com.example.rensaro.bean

data class AbTestConfig(
    var createDt: String,
    var updateDt: String,
    var id: Int,
    var flag: String,
    var remark: String,
    var freeMax: String,
    var freeTimes: Int,
    var freeTimesLimit: Boolean,
    var hasAD: Boolean,
    var hasMenu2: Boolean,
    var price: Int,
    var freeValue: Int,
    var catFlag: Int,
    var loginFlag:Int
){
    /**
     * Gives a shorter summary than toString, naming only four fields.
     */
    fun toString1(): String {
        return "id=$id,loginFlag = $loginFlag , flag = $flag , remark = $remark"
    }
}

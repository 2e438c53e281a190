/*
 * Holds one snapshot of many configuration groups as a single Kotlin data class whose constructor
 * takes them all at once: pools of ornaments, consumables and scenes, per-action cat info objects,
 * URL strings and lists, and several suffixed variants of the new-cat init list.
 */
package com.example.rensaro.bean

/**
 * Every property is a non-null var with no default, so construction needs all of them; because
 * data-class equals and hashCode read these mutable fields and lists, changing one after storing
 * the object in a hash set or map key breaks lookup.
 */
data class ConfigBean(
        var actionPool: ArrayList<OrnamentPool>,
        var catBathInfo: CatBathInfo,
        var catCleanInfo: CatCleanInfo,
        var catCleanlinessInfo: CatCleanlinessInfo,
        var catDrinkInfo: CatDrinkInfo,
        var catEatInfo: CatDrinkInfo,
        var catGoOutInfo: CatGoOutInfo,
        var catInitInfo: CatInitInfo,
        var catMoodInfo: CatMoodInfo,
        var catNeedsInfo: CatNeedsInfo,
        var catNewInitInfo: ArrayList<CatNewInitInfo>,
        var catNewInitInfoTh: ArrayList<CatNewInitInfo>,
        var catNewInitInfoId: ArrayList<CatNewInitInfo>,
        var catNewInitInfoVi: ArrayList<CatNewInitInfo>,
        var catNewInitInfoMs: ArrayList<CatNewInitInfo>,
        var catNewInitInfoEN: ArrayList<CatNewInitInfo>,
        var catRuaInfo: CatRuaInfo,
        var catSleepInfo: CatSleepInfo,
        var catUnwellInfo: CatUnwellInfo,
        var consumablesPool: ArrayList<ConsumablesPool>,
        var dailyGiftsInfo: DailyGiftsInfo,
        var goHomeRewardInfo: GoHomeRewardInfo,
        var inviteFriendURL: String,
        var materialInfo: MaterialInfo,
        var ornamentPool: ArrayList<OrnamentPool>,
        var parentingImageUrlS: ArrayList<String>,
        var questionnaireUrl: String,
        var scenePool: ArrayList<ScenePool>,
        var sceneTime: SceneTime,
        var shareURL: ArrayList<ShareURL>,
        var showandhide: Showandhide,
        var sleepPool: ArrayList<OrnamentPool>,
        var unhappyCleanPool: ArrayList<OrnamentPool>,
        var unhappyDrinkPool: ArrayList<OrnamentPool>,
        var unhappyEatPool: ArrayList<OrnamentPool>,
        var unwellPool: ArrayList<OrnamentPool>,
        var widgetRefresh: WidgetRefresh
)

package com.example.rensaro.config

import com.example.rensaro.R

/**
 * Each eat and drink list holds eight frame resource IDs in playback order. Every clean list has a
 * dirty partner of the same length, so code that switches between the two at the same index stays
 * in range only while both keep eight entries.
 */
var pinkEatList = arrayListOf(
    R.mipmap.eat_fense_1,
    R.mipmap.eat_fense_2,
    R.mipmap.eat_fense_3,
    R.mipmap.eat_fense_4,
    R.mipmap.eat_fense_5,
    R.mipmap.eat_fense_6,
    R.mipmap.eat_fense_7,
    R.mipmap.eat_fense_8
)
/**
 * This list lines up frame for frame with pinkEatList. Adding or removing a frame here without
 * doing the same there breaks that pairing.
 */
var pinkDirtyEatList = arrayListOf(
    R.mipmap.eat_fense_zang_1,
    R.mipmap.eat_fense_zang_2,
    R.mipmap.eat_fense_zang_3,
    R.mipmap.eat_fense_zang_4,
    R.mipmap.eat_fense_zang_5,
    R.mipmap.eat_fense_zang_6,
    R.mipmap.eat_fense_zang_7,
    R.mipmap.eat_fense_zang_8
)

var orangeEatList = arrayListOf(
    R.mipmap.eat_huangse_1,
    R.mipmap.eat_huangse_2,
    R.mipmap.eat_huangse_3,
    R.mipmap.eat_huangse_4,
    R.mipmap.eat_huangse_5,
    R.mipmap.eat_huangse_6,
    R.mipmap.eat_huangse_7,
    R.mipmap.eat_huangse_8
)

var orangeDirtyEatList = arrayListOf(
    R.mipmap.eat_huangse_zang_1,
    R.mipmap.eat_huangse_zang_2,
    R.mipmap.eat_huangse_zang_3,
    R.mipmap.eat_huangse_zang_4,
    R.mipmap.eat_huangse_zang_5,
    R.mipmap.eat_huangse_zang_6,
    R.mipmap.eat_huangse_zang_7,
    R.mipmap.eat_huangse_zang_8
)

var baiseEatList = arrayListOf(
    R.mipmap.eat_baise_1,
    R.mipmap.eat_baise_2,
    R.mipmap.eat_baise_3,
    R.mipmap.eat_baise_4,
    R.mipmap.eat_baise_5,
    R.mipmap.eat_baise_6,
    R.mipmap.eat_baise_7,
    R.mipmap.eat_baise_8
)

var baiseDirtyEatList = arrayListOf(
    R.mipmap.eat_baise_zang_1,
    R.mipmap.eat_baise_zang_2,
    R.mipmap.eat_baise_zang_3,
    R.mipmap.eat_baise_zang_4,
    R.mipmap.eat_baise_zang_5,
    R.mipmap.eat_baise_zang_6,
    R.mipmap.eat_baise_zang_7,
    R.mipmap.eat_baise_zang_8
)

var heiseEatList = arrayListOf(
    R.mipmap.eat_heise_1,
    R.mipmap.eat_heise_2,
    R.mipmap.eat_heise_3,
    R.mipmap.eat_heise_4,
    R.mipmap.eat_heise_5,
    R.mipmap.eat_heise_6,
    R.mipmap.eat_heise_7,
    R.mipmap.eat_heise_8
)

var heiseDirtyEatList = arrayListOf(
    R.mipmap.eat_heise_zang_1,
    R.mipmap.eat_heise_zang_2,
    R.mipmap.eat_heise_zang_3,
    R.mipmap.eat_heise_zang_4,
    R.mipmap.eat_heise_zang_5,
    R.mipmap.eat_heise_zang_6,
    R.mipmap.eat_heise_zang_7,
    R.mipmap.eat_heise_zang_8
)

var buouEatList = arrayListOf(
    R.mipmap.eat_buou_1,
    R.mipmap.eat_buou_2,
    R.mipmap.eat_buou_3,
    R.mipmap.eat_buou_4,
    R.mipmap.eat_buou_5,
    R.mipmap.eat_buou_6,
    R.mipmap.eat_buou_7,
    R.mipmap.eat_buou_8
)
var buouDirtyEatList = arrayListOf(
    R.mipmap.eat_buou_zang_1,
    R.mipmap.eat_buou_zang_2,
    R.mipmap.eat_buou_zang_3,
    R.mipmap.eat_buou_zang_4,
    R.mipmap.eat_buou_zang_5,
    R.mipmap.eat_buou_zang_6,
    R.mipmap.eat_buou_zang_7,
    R.mipmap.eat_buou_zang_8
)


/**
 * The drink lists follow the same pairing rule as the eat lists. Each one has eight frames and a
 * dirty partner of matching length.
 */
var pinkWaterList = arrayListOf(
    R.mipmap.drink_fense_1,
    R.mipmap.drink_fense_2,
    R.mipmap.drink_fense_3,
    R.mipmap.drink_fense_4,
    R.mipmap.drink_fense_5,
    R.mipmap.drink_fense_6,
    R.mipmap.drink_fense_7,
    R.mipmap.drink_fense_8
)
var pinkDirtyWaterList = arrayListOf(
    R.mipmap.drink_fense_zang_1,
    R.mipmap.drink_fense_zang_2,
    R.mipmap.drink_fense_zang_3,
    R.mipmap.drink_fense_zang_4,
    R.mipmap.drink_fense_zang_5,
    R.mipmap.drink_fense_zang_6,
    R.mipmap.drink_fense_zang_7,
    R.mipmap.drink_fense_zang_8
)

/**
 * The resource names in this list are spelled differently from its dirty partner, which uses the
 * huangse prefix. Renaming the drawable files means updating both spellings separately.
 */
var orangeWaterList = arrayListOf(
    R.mipmap.drink_huansge_1,
    R.mipmap.drink_huansge_2,
    R.mipmap.drink_huansge_3,
    R.mipmap.drink_huansge_4,
    R.mipmap.drink_huansge_5,
    R.mipmap.drink_huansge_6,
    R.mipmap.drink_huansge_7,
    R.mipmap.drink_huansge_8
)

var orangeDirtyWaterList = arrayListOf(
    R.mipmap.drink_huangse_zang_1,
    R.mipmap.drink_huangse_zang_2,
    R.mipmap.drink_huangse_zang_3,
    R.mipmap.drink_huangse_zang_4,
    R.mipmap.drink_huangse_zang_5,
    R.mipmap.drink_huangse_zang_6,
    R.mipmap.drink_huangse_zang_7,
    R.mipmap.drink_huangse_zang_8
)

var baiseWaterList = arrayListOf(
    R.mipmap.drink_baise_1,
    R.mipmap.drink_baise_2,
    R.mipmap.drink_baise_3,
    R.mipmap.drink_baise_4,
    R.mipmap.drink_baise_5,
    R.mipmap.drink_baise_6,
    R.mipmap.drink_baise_7,
    R.mipmap.drink_baise_8
)

var baiseDirtyWaterList = arrayListOf(
    R.mipmap.drink_baise_zang_1,
    R.mipmap.drink_baise_zang_2,
    R.mipmap.drink_baise_zang_3,
    R.mipmap.drink_baise_zang_4,
    R.mipmap.drink_baise_zang_5,
    R.mipmap.drink_baise_zang_6,
    R.mipmap.drink_baise_zang_7,
    R.mipmap.drink_baise_zang_8
)

var heiseWaterList = arrayListOf(
    R.mipmap.drink_heise_1,
    R.mipmap.drink_heise_2,
    R.mipmap.drink_heise_3,
    R.mipmap.drink_heise_4,
    R.mipmap.drink_heise_5,
    R.mipmap.drink_heise_6,
    R.mipmap.drink_heise_7,
    R.mipmap.drink_heise_8
)

var heiseDirtyWaterList = arrayListOf(
    R.mipmap.drink_heise_zang_1,
    R.mipmap.drink_heise_zang_2,
    R.mipmap.drink_heise_zang_3,
    R.mipmap.drink_heise_zang_4,
    R.mipmap.drink_heise_zang_5,
    R.mipmap.drink_heise_zang_6,
    R.mipmap.drink_heise_zang_7,
    R.mipmap.drink_heise_zang_8
)

var buouWaterList = arrayListOf(
    R.mipmap.drink_buou_1,
    R.mipmap.drink_buou_2,
    R.mipmap.drink_buou_3,
    R.mipmap.drink_buou_4,
    R.mipmap.drink_buou_5,
    R.mipmap.drink_buou_6,
    R.mipmap.drink_buou_7,
    R.mipmap.drink_buou_8
)
var buouDirtyWaterList = arrayListOf(
    R.mipmap.drink_buou_zang_1,
    R.mipmap.drink_buou_zang_2,
    R.mipmap.drink_buou_zang_3,
    R.mipmap.drink_buou_zang_4,
    R.mipmap.drink_buou_zang_5,
    R.mipmap.drink_buou_zang_6,
    R.mipmap.drink_buou_zang_7,
    R.mipmap.drink_buou_zang_8
)

/**
 * This list has no dirty partner. It keeps the same eight-frame length as the other animation
 * lists.
 */
var shovelExcrementList = arrayListOf(
    R.mipmap.shit_1,
    R.mipmap.shit_2,
    R.mipmap.shit_3,
    R.mipmap.shit_4,
    R.mipmap.shit_5,
    R.mipmap.shit_6,
    R.mipmap.shit_7,
    R.mipmap.shit_8
)

/**
 * These are string keys, not resource IDs, so a typo surfaces only at run time when the name is
 * looked up. Because the list is a mutable top-level var, any caller can reorder or change it for
 * the whole process.
 */
var arrayDongZuo = mutableListOf(
    "shen_lan_yao",
    "ping_tang_chao_tian","ce_tang_shui_jiao",
    "tian_mao","mozhuazi", "wan_mao_qiu",
    "pa_wo_1", "pa_wo_2","pa_wo_3",
    "tian_pi_gu","zou_lu_dai_ji","cengpigu"
)

/**
 * This list is kept apart from arrayDongZuo and uses the same string-key form. Entries must match
 * their asset names exactly, including case.
 */
var arrayDangeDongZuo = mutableListOf(
    "Watch_TV_Sleep","MPJ_Sleep",
    "chuang_tai_bei_zuo","maowo1",
    "maowo1_loop"
)

/**
 * These labels are written in each language's own script rather than in one shared language. Code
 * that picks a language by position depends on this order, so new entries should go at the end.
 */
var languageList = mutableListOf(
    "简中","繁中",
    "English","Malay",
    "ภาษาไทย", "Indonesia",
    "Tiếng Việt"
)

package com.example.rensaro.config

import com.example.rensaro.R
import com.example.rensaro.bean.AdListBean
import com.example.rensaro.bean.LanguageDictionary
import com.example.rensaro.bean.LanguageDictionaryMS
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils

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

/**
 * Global settings: server, channel, current language and its dictionary, subscription and ad
 * flags, and the drawables that follow the cat's fur colour. What must outlive the process is
 * kept through SpUtils.
 */
object AppConfig {

    /** Base URL of the game server; a setting, so it points at whichever server this machine uses. */
    val SERVER_URL: String
        get() = System.getProperty("rensaro.server.url", "http://127.0.0.1:8686/")

    /** Relative image paths are served by the same server. */
    val IMAGE_PREFIX: String
        get() = SERVER_URL

    /** Only "China" selects the domestic headers and endpoints; this build is the Google one. */
    const val ANDROID_CHANNEL = "Google"

    // The supported languages, in the order of languageList and of the dialog positions 0..6.
    const val languageZh = "zh_CN"
    const val languagerTW = "zh_TW"
    const val languageren = "en"
    const val languageren_MS = "ms"
    const val languagerth_TH = "th_TH"
    const val languagerid_rID = "in_ID"
    const val languagervi_VN = "vi_VN"

    private val languageCodes = listOf(
        languageZh, languagerTW, languageren, languageren_MS,
        languagerth_TH, languagerid_rID, languagervi_VN
    )

    /** The language chosen by the user (saved as "languageCode"), simplified Chinese by default. */
    val language: String
        get() = SpUtils.getString("languageCode", languageZh).ifEmpty { languageZh }

    /** Position of the current language in languageList (0 when the saved code is unknown). */
    val psotionLanguage: Int
        get() = languageCodes.indexOf(language).coerceAtLeast(0)

    /** The language code the game scripts use. */
    val gameLanguage: String
        get() = listOf("zh", "zh_f", "en", "ms", "th", "id", "vi")[psotionLanguage]

    /** Dictionary key of each translated language; the Chinese ones use the keys themselves. */
    private fun dictionaryKey(code: String): String? = when (code) {
        languageren -> "languageDictionaryEN"
        languageren_MS -> "languageDictionaryMS"
        languagerth_TH -> "languageDictionaryTh"
        languagerid_rID -> "languageDictionaryId"
        languagervi_VN -> "languageDictionaryVI"
        else -> null
    }

    private var dictionaryCache: Pair<String, LanguageDictionaryMS?>? = null

    private fun currentDictionary(): LanguageDictionaryMS? {
        val key = dictionaryKey(language) ?: return null
        dictionaryCache?.let { if (it.first == key) return it.second }
        val json = SpUtils.getString(key, "")
        val dict = if (json.isEmpty()) null else try {
            GsonUtils.getInstance().getGson().fromJson(json, LanguageDictionaryMS::class.java)
        } catch (e: Exception) {
            null
        }
        dictionaryCache = Pair(key, dict)
        return dict
    }

    /**
     * Stores each dictionary the server sent under its own key, so later starts find it cached.
     */
    fun saveLanguage(dictionary: LanguageDictionary) {
        val gson = GsonUtils.getInstance().getGson()
        dictionary.languageDictionaryEN?.let { SpUtils.putString("languageDictionaryEN", gson.toJson(it)) }
        dictionary.languageDictionaryMS?.let { SpUtils.putString("languageDictionaryMS", gson.toJson(it)) }
        dictionary.languageDictionaryTh?.let { SpUtils.putString("languageDictionaryTh", gson.toJson(it)) }
        dictionary.languageDictionaryId?.let { SpUtils.putString("languageDictionaryId", gson.toJson(it)) }
        dictionary.languageDictionaryVI?.let { SpUtils.putString("languageDictionaryVI", gson.toJson(it)) }
        dictionaryCache = null
    }

    /**
     * The translation of a Chinese text (message, travel text, goods name or description) in the
     * current language; the text itself when no translation is known.
     */
    fun getLanguageValueStr(key: String?): String {
        val text = key ?: ""
        val dict = currentDictionary() ?: return text
        return dict.message?.get(text) ?: dict.travel?.get(text) ?: dict.goodsName?.get(text)
        ?: dict.goodsDescription?.get(text) ?: text
    }

    /** Subscribed ("订阅") user; foreground ads are skipped while true. */
    val dingYue: Boolean
        get() = SpUtils.getBoolean("dingYue", false)

    fun putDingYue(value: Boolean) {
        SpUtils.putBoolean("dingYue", value)
    }

    /** The no-ad flag. */
    fun putAdStatus(value: Boolean) {
        SpUtils.putBoolean("adStatus", value)
    }

    /** The ad settings last received from the server, null before the first answer. */
    val adConfig: AdListBean?
        get() {
            val json = SpUtils.getString("adConfig", "")
            if (json.isEmpty()) return null
            return try {
                GsonUtils.getInstance().getGson().fromJson(json, AdListBean::class.java)
            } catch (e: Exception) {
                null
            }
        }

    fun putAdConfig(json: String) {
        SpUtils.putString("adConfig", json)
    }

    /** Index of a fur colour in the floating cat's skins (1 orange, 2 pink, 3 black, 4 white, 5 ragdoll). */
    private fun colourIndex(color: String?): Int = when (color) {
        "粉色" -> 2
        "黑色" -> 3
        "白色" -> 4
        "布偶" -> 5
        else -> 1
    }

    /** The cat's head avatar for its fur colour. */
    fun getCatHeadle(color: String?): Int = when (colourIndex(color)) {
        2 -> R.mipmap.icon_cat_head_pink
        3 -> R.mipmap.icon_cat_head_black
        4 -> R.mipmap.icon_cat_head_white
        5 -> R.mipmap.icon_cat_head_buou
        else -> R.mipmap.icon_cat_head_origin
    }

    /** The larger head picture of the ID card. */
    fun getCatHeadle2(color: String?): Int = when (colourIndex(color)) {
        2 -> R.mipmap.icon_cat_head2_pink
        3 -> R.mipmap.icon_cat_head2_black
        4 -> R.mipmap.icon_cat_head2_white
        5 -> R.mipmap.icon_cat_head2_buou
        else -> R.mipmap.icon_cat_head2_origin
    }

    /** The cat facing left (name dialog). */
    fun getCatLeft(color: String?): Int = when (colourIndex(color)) {
        2 -> R.mipmap.icon_cat_left_pink
        3 -> R.mipmap.icon_cat_left_black
        4 -> R.mipmap.icon_cat_left_white
        5 -> R.mipmap.icon_cat_left_buou
        else -> R.mipmap.icon_cat_left_origin
    }

    /** Gives the floating cat (SuspensionService reads "stateCat") the skin of this colour. */
    fun setCatSettings(color: String) {
        SpUtils.putInt("stateCat", colourIndex(color))
    }

    /** The eating frames for this colour, the dirty ones from bath stage 1 on. */
    fun setEatList(color: String?, bathDecrementStage: Int): ArrayList<Int> {
        val dirty = bathDecrementStage >= 1
        return when (colourIndex(color)) {
            2 -> if (dirty) pinkDirtyEatList else pinkEatList
            3 -> if (dirty) heiseDirtyEatList else heiseEatList
            4 -> if (dirty) baiseDirtyEatList else baiseEatList
            5 -> if (dirty) buouDirtyEatList else buouEatList
            else -> if (dirty) orangeDirtyEatList else orangeEatList
        }
    }

    /** The drinking frames for this colour, the dirty ones from bath stage 1 on. */
    fun setWaterList(color: String?, bathDecrementStage: Int): ArrayList<Int> {
        val dirty = bathDecrementStage >= 1
        return when (colourIndex(color)) {
            2 -> if (dirty) pinkDirtyWaterList else pinkWaterList
            3 -> if (dirty) heiseDirtyWaterList else heiseWaterList
            4 -> if (dirty) baiseDirtyWaterList else baiseWaterList
            5 -> if (dirty) buouDirtyWaterList else buouWaterList
            else -> if (dirty) orangeDirtyWaterList else orangeWaterList
        }
    }
}

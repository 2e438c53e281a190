/*
 * Every getter reads AppConfig.language at call time and picks between a Chinese image and its
 * "_en" twin. Nothing is cached, so after the language changes a screen must call again; for
 * appActiityLanguage that means setting the images again. The handbook pages follow the same
 * choice and are indexed by page.
 */
package com.example.rensaro.utils

import android.app.Activity
import com.example.rensaro.R
import com.example.rensaro.config.AppConfig
import com.example.rensaro.databinding.ActivityAppBinding
import com.example.rensaro.databinding.DialogParentingHandbookBinding

/**
 * Pictures that carry text: the Chinese one for the Chinese languages, the "_en" twin otherwise.
 */
object LanguageViewUtils {

    /**
     * Simplified and traditional Chinese both use the Chinese images; every other language code,
     * unknown ones included, falls to the English images.
     */
    private fun isChinese(): Boolean =
        AppConfig.language == AppConfig.languageZh || AppConfig.language == AppConfig.languagerTW

    /**
     * The single switch point: for any non-Chinese language, pick(a, b) returns b.
     */
    private fun pick(zh: Int, en: Int): Int = if (isChinese()) zh else en

    fun dialogAboutResource(): Int = pick(R.mipmap.icon_dialog_about_bg, R.mipmap.icon_dialog_about_bg_en)

    fun dialogLanguageResource(): Int = pick(R.mipmap.icon_dialog_language_bg, R.mipmap.icon_dialog_language_bg_en)

    fun dialogSetsoundResource(): Int = pick(R.mipmap.icon_dialog_setsound_bg, R.mipmap.icon_dialog_setsound_bg_en)

    /** The desktop-widget page of the parenting handbook. */
    fun yangyuDialogWidget(): Int = pick(R.mipmap.icon_yangyu_widget, R.mipmap.icon_yangyu_widget_en)

    /** The title over the parenting handbook. */
    fun yangyuDialogWidget1(): Int = pick(R.mipmap.icon_yangyu_top, R.mipmap.icon_yangyu_top_en)

    /** The pages of the parenting handbook in Chinese. */
    val listYangYuZh: List<Any> = listOf(
        R.mipmap.icon_yangyu_page_1, R.mipmap.icon_yangyu_page_2, R.mipmap.icon_yangyu_page_3,
        R.mipmap.icon_yangyu_page_4, R.mipmap.icon_yangyu_page_5
    )

    /**
     * Must stay the same length as listYangYuZh, because yangyuDialogOne indexes either list with
     * the same clamped page.
     */
    private val listYangYuEn: List<Int> = listOf(
        R.mipmap.icon_yangyu_page_1_en, R.mipmap.icon_yangyu_page_2_en, R.mipmap.icon_yangyu_page_3_en,
        R.mipmap.icon_yangyu_page_4_en, R.mipmap.icon_yangyu_page_5_en
    )

    /** Shows handbook page [page] (the last one past the end) in the current language. */
    fun yangyuDialogOne(activity: Activity, binding: DialogParentingHandbookBinding, page: Int) {
        // listYangYuZh is typed List<Any>, so its items are cast back to resource ids here.
        val pages = if (isChinese()) listYangYuZh.map { it as Int } else listYangYuEn
        // The page is clamped: -1 shows the first page, and 9 with five pages shows the fifth
        // (index 4).
        val res = pages[page.coerceIn(0, pages.size - 1)]
        GlideUtils.setImages(activity, res, binding.imageBookPage)
    }

    /** The labels under the main screen's buttons. */
    fun appActiityLanguage(binding: ActivityAppBinding) {
        // Ten labels, each with a Chinese and an "_en" image; a label added to the layout needs a
        // line here too, or it keeps the image from the layout.
        binding.imageAssemblyText.setImageResource(pick(R.mipmap.icon_text_assembly, R.mipmap.icon_text_assembly_en))
        binding.imageBottomText.setImageResource(pick(R.mipmap.icon_text_bottom, R.mipmap.icon_text_bottom_en))
        binding.imageGameText.setImageResource(pick(R.mipmap.icon_text_game, R.mipmap.icon_text_game_en))
        binding.imageHouseText.setImageResource(pick(R.mipmap.icon_text_house, R.mipmap.icon_text_house_en))
        binding.imageLuckTurntableText.setImageResource(pick(R.mipmap.icon_text_turntable, R.mipmap.icon_text_turntable_en))
        binding.imageMallText.setImageResource(pick(R.mipmap.icon_text_mall, R.mipmap.icon_text_mall_en))
        binding.imageShareBtnText.setImageResource(pick(R.mipmap.icon_text_share_btn, R.mipmap.icon_text_share_btn_en))
        binding.imageShareText.setImageResource(pick(R.mipmap.icon_text_share, R.mipmap.icon_text_share_en))
        binding.imageSigninText.setImageResource(pick(R.mipmap.icon_text_signin, R.mipmap.icon_text_signin_en))
        binding.imageWardrobeText.setImageResource(pick(R.mipmap.icon_text_wardrobe, R.mipmap.icon_text_wardrobe_en))
    }
}

/*
 * Adapts one cat's starting display data to the XBanner library's BaseBannerInfo so a banner can
 * show it as a slide, with id choosing which drawables appear.
 */
package com.example.rensaro.bean

import com.example.rensaro.R

import com.stx.xhb.androidx.entity.BaseBannerInfo

class CatNewInitInfo(catHead: String, catNest: String, color: String, content: String, id: Int, variety: String) : BaseBannerInfo {

    var catHead: String = ""
    var catNest: String = ""
    var color: String = ""
    var content: String = ""

    var variety: String = ""
    var id: Int = 0

    /**
     * Copies the constructor arguments into the mutable properties, which hold empty strings and 0
     * until this runs.
     */
    init {
        this.catHead = catHead
        this.catNest = catNest
        this.color = color
        this.content = content
        this.id = id
        this.variety = variety
    }

    /**
     * Only id 1 gets the pink image; every other id, including 0, gets the origin image.
     */
    fun getBg(): Int {
        return if (id == 1) {
            R.mipmap.icon_pink_cat
        } else {
            R.mipmap.icon_origin_cat
        }
    }
    fun getCatGif(): Int {
        return if (id == 1) {
            R.mipmap.icon_pink_center_cat
        } else {
            R.mipmap.icon_origin_canter_cat
        }
    }

    /**
     * The banner image is the drawable resource Int from getBg, not a URL string.
     */
    override fun getXBannerUrl(): Any {
        return getBg()
    }

    /**
     * Always an empty title.
     */
    override fun getXBannerTitle(): String {
        return ""
    }

}

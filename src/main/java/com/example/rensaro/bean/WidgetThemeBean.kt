/*
 * Holds the file paths of the scene images, each built by appending a fixed file name to a base
 * directory read from SpUtils under the key "sdcard". The property initializers run once, when the
 * object is first accessed, so they use whatever base path was stored at that moment. getSdFile
 * reads the stored value again and rebuilds every path, so callers must run it after the "sdcard"
 * entry changes, or the paths keep pointing at the old directory. Because every field is a public
 * var, any caller can also overwrite a single path.
 */
package com.example.rensaro.bean

import com.example.rensaro.utils.SpUtils

/**
 *
 * 壁纸的实体类
 *
 */
object WidgetThemeBean {
    // 获取存储SD卡的路径
    var sdFilePath = SpUtils.getString("sdcard", "")

    // 猫猫床
    var catNest = sdFilePath + "cat_nest.png"
    // 猫猫床(地毯)
    var catNestCarpet = sdFilePath + "cat_nest_carpet.png"
    // 背景地板
    var floorDay = sdFilePath + "floor_day.png"
    // 退远后的地板(分像素)
    var floorDay_3_4 = sdFilePath + "floor_day_3_4.png"
    // 食盆 没有食物的
    var foodBowlEmpty= sdFilePath + "food_bowl_empty.png"
    // 食盆 有食物的
    var foodBowlFull = sdFilePath + "food_bowl_full.png"
    // 猫厕所
    var litterBox = sdFilePath + "litter_box.png"
    // 沙发
    var soft= sdFilePath + "soft.png"
    // 沙发(地毯)
    var softCarpet = sdFilePath + "soft_carpet.png"
    // 楼梯
    var stairs = sdFilePath + "stairs.png"
    // 电视桌
    var tvDesk= sdFilePath + "tv_desk.png"
    // 背景墙
    var wallDay = sdFilePath + "wall_day.png"
    // 退远后的背景墙(分像素)
    var wallDay_3_4 = sdFilePath + "wall_day_3_4.png"
    // 水碗 没有水的
    var waterBowlEmpty = sdFilePath + "water_bowl_empty.png"
    // 水碗 有水的
    var waterBowlFull = sdFilePath + "water_bowl_full.png"
    // 窗户 关的
    var windowClose = sdFilePath + "window_close.png"
    // 窗户 开的
    var windowOpen = sdFilePath + "window_open.png"
    /**
     * The base path and the file name are joined with no separator, so the stored value must end
     * with one: a stored "/sdcard/theme/" gives "/sdcard/theme/cat_rack.png", while
     * "/sdcard/theme" would give "/sdcard/themecat_rack.png".
     */
    var catRack = sdFilePath + "cat_rack.png"

    // 猪猪床
    var bed = sdFilePath + "bed.png"
    // 二代背景墙
    var wall_day_two = sdFilePath + "wall_day_two.png"
    // 二代退远后的地板(分像素)
    var floor_day_3_4_two = sdFilePath + "floor_day_3_4_two.png"
    // 鱼缸
    var fishtank = sdFilePath + "fishtank.png"
    // 二代地板
    var floor_day_two= sdFilePath + "floor_day_two.png"
    // 窗帘
    var curtain = sdFilePath + "curtain.png"
    // 二代背景墙退远
    var wall_day_3_4_two = sdFilePath + "wall_day_3_4_two.png"
    // 奔跑
    var running = sdFilePath + "running.png"
    // 二代背景大
    var wall_day_big_two = sdFilePath + "wall_day_big_two.png"
    // 床地毯
    var bed_carpet= sdFilePath + "bed_carpet.png"
    // 鱼缸地毯
    var fish_tank_carpet= sdFilePath + "fish_tank_carpet.png"

    /**
     * Re-reads the base directory and reassigns each path field from it. sdFilePath is set first
     * because every following line appends to it; setting it later would rebuild the paths from
     * the previous directory. The file names repeat the initializers above, so a new image must be
     * added in both places, or its path will keep the old directory after a refresh.
     */
    fun getSdFile() {
        // 获取存储SD卡的路径
         sdFilePath = SpUtils.getString("sdcard", "")
        // 猫猫床
         catNest = sdFilePath + "cat_nest.png"
        // 猫猫床(地毯)
         catNestCarpet = sdFilePath + "cat_nest_carpet.png"
        // 背景地板
         floorDay = sdFilePath + "floor_day.png"
        // 退远后的地板(分像素)
         floorDay_3_4 = sdFilePath + "floor_day_3_4.png"
        // 食盆 没有食物的
         foodBowlEmpty= sdFilePath + "food_bowl_empty.png"
        // 食盆 有食物的
         foodBowlFull = sdFilePath + "food_bowl_full.png"
        // 猫厕所
         litterBox = sdFilePath + "litter_box.png"
        // 沙发
         soft= sdFilePath + "soft.png"
        // 沙发(地毯)
         softCarpet = sdFilePath + "soft_carpet.png"
        // 楼梯
         stairs = sdFilePath + "stairs.png"
        // 电视桌
         tvDesk= sdFilePath + "tv_desk.png"
        // 背景墙
         wallDay = sdFilePath + "wall_day.png"
        // 退远后的背景墙(分像素)
         wallDay_3_4 = sdFilePath + "wall_day_3_4.png"
        // 水碗 没有水的
         waterBowlEmpty = sdFilePath + "water_bowl_empty.png"
        // 水碗 有水的
         waterBowlFull = sdFilePath + "water_bowl_full.png"
        // 窗户 关的
         windowClose = sdFilePath + "window_close.png"
        // 窗户 开的
         windowOpen = sdFilePath + "window_open.png"
         // The reassignments here are not in declaration order (bed comes last). This does no
         // harm, because each line depends only on sdFilePath and not on any other path field.
         catRack = sdFilePath + "cat_rack.png"
        // 二代背景墙
         wall_day_two = sdFilePath + "wall_day_two.png"
        // 二代退远后的地板(分像素)
         floor_day_3_4_two = sdFilePath + "floor_day_3_4_two.png"
        // 鱼缸
         fishtank = sdFilePath + "fishtank.png"
        // 二代地板
         floor_day_two= sdFilePath + "floor_day_two.png"
        // 窗帘
         curtain = sdFilePath + "curtain.png"
        // 二代背景墙退远
         wall_day_3_4_two = sdFilePath + "wall_day_3_4_two.png"
        // 奔跑
         running = sdFilePath + "running.png"
        // 二代背景大
         wall_day_big_two = sdFilePath + "wall_day_big_two.png"

        // 猪猪床
         bed = sdFilePath + "bed.png"
        // 床地毯
         bed_carpet= sdFilePath + "bed_carpet.png"
        // 鱼缸地毯
         fish_tank_carpet = sdFilePath + "fish_tank_carpet.png"
    }
}

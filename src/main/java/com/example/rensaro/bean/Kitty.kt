/*
 * Holds the state of one cat and the configuration tables that go with it. That state covers
 * identity, need percentages, floor and scene position, consumables, ornament layout and widget
 * data. Identity fields come from getLoginInforBean, which reads the login response, or from
 * getLoginInforDefault, which uses a built-in cat; both reset the feeding values. getConfigBean
 * copies every config table onto the cat and then derives variety from the current color. Calling
 * it after a login method makes that lookup use the logged-in color, while calling a login method
 * afterwards overwrites variety with the login value.
 */
package com.example.rensaro.bean

import android.util.Log
import com.example.rensaro.utils.DateUtils

/*以下为猫咪常用数据的获取*/
data class Kitty (
    //默认猫咪数据
    var id:Int = 0, //猫咪id
    var name:String = "", //猫咪名字
    var gender:String = "", //猫咪性别
    var color:String = "", //猫咪毛色
    var variety:String = "", //猫咪品种
    var birthDate: String = "", //猫咪生日
    var character: String = "", //猫咪性格
    var reDate: String = "", //猫咪注册日期
    var isOpenWindow: Boolean = true,
    var ruaTime: String = "",
    var propsTime: String = "",
    var consumablesBag:ArrayList<ConsumablesPool> = arrayListOf(),

    var dailyGiftsTime: Long = 0L,  //每天登录日期


    //猫咪互动区-喂食相关
    var currentFoodPercentage:Float = 0.8f, //当前猫食百分比
    var currentWaterPercentage:Float = 0.8f,//当前喝水百分比
    var currentPoopsNumber:Int = 1, //当前猫咪排泄物数量

    var currentCleanPercentage:Float = 0.8f,
    var bathDecrementStage: Int = 0,
    var currentMoodPercentage:Float = 0.8f, //当前猫咪心情百分比

    var userId: Int = 0,  //登录id
    var mapId: Int = -1,  //场景id
    var isSecondFloor: Boolean = false,//猫咪爬树，上下层显示
    var secondFloor:Int = 0, //猫咪爬树，上下层显示
    var upBottom:Int = -1,//猫咪上下台阶与家里，上下层显示


    /*猫咪互动-消耗品*/
    var saveFood: FreeInstantItem? = null, //cache持久化食物
    var saveWater: FreeInstantItem? = null, //cache持久化水
    var foodConsumablesPool: ConsumablesPool? = null, //食物背包
    var waterConsumablesPool: ConsumablesPool? = null, //水背包
    var foodState: String? = "0", //系列猫食使用记录
    var waterState: String? = "0", //系列猫水使用记录
    var foodCount: Int = 4, //系列猫食存储数量
    var waterCount: Int = 4, //系列猫水存储数量


    var unhappy:Boolean = false,

    /*以下为猫咪家饰物位置数据*/
    var kittyLocation: OrnamentPool = OrnamentPool(),
    var ornamentLocation: ArrayList<OrnamentPool> = arrayListOf(),

    var isSpille:Boolean = false,
    var isKittyBubble:Boolean = false, /*猫猫气泡*/
    var moodValue:Int = 5, /*猫猫的心情*/
    var isShowToast:Boolean = false,/*猫猫的数据文案弹窗*/


    /*以下为小组件、猫咪登陆信息、猫咪配置信息相关*/
    var widgetType: ArrayList<String> = arrayListOf(), //添加进小组件数据
    var cacheTime: Long = 0L,

    var catNewInitInfo:ArrayList<CatNewInitInfo> = arrayListOf(),
    var catInitInfo: CatInitInfo? = null,
    var catEatInfo: CatDrinkInfo? = null,
    var catDrinkInfo: CatDrinkInfo? = null,
    var catCleanInfo: CatCleanInfo? = null,
    var catSleepInfo: CatSleepInfo? = null,
    var catGoOutInfo: CatGoOutInfo? = null,
    var catUnwellInfo: CatUnwellInfo? = null,
    var catMoodInfo: CatMoodInfo? = null,

    var actionPool:ArrayList<OrnamentPool> = arrayListOf(),
    var unhappyEatPool: ArrayList<OrnamentPool> = arrayListOf(),
    var unhappyDrinkPool: ArrayList<OrnamentPool> = arrayListOf(),
    var unhappyCleanPool: ArrayList<OrnamentPool> = arrayListOf(),
    var sleepPool: ArrayList<OrnamentPool>? = null,
    var catNeedsInfo: CatNeedsInfo? = null,
    var unwellPool: ArrayList<OrnamentPool> = arrayListOf(),
    var ornamentPool: ArrayList<OrnamentPool> = arrayListOf(),
    var scenePool: ArrayList<ScenePool> = arrayListOf(),
    var dailyGiftsInfo: DailyGiftsInfo? = null,
    var consumablesPool: ArrayList<ConsumablesPool> = arrayListOf(),
    var questionnaireUrl: String? = null,
    var inviteFriendURL: String? = null,
    var shareURL: ArrayList<ShareURL> = arrayListOf(),
    var sceneTime: SceneTime? = null,
    var widgetRefresh: WidgetRefresh? = null,
    var materialInfo: MaterialInfo? = null,
    var parentingImageUrlS: ArrayList<String> = arrayListOf(),
    var goHomeRewardInfo: GoHomeRewardInfo? = null,
    var showandhide: Showandhide? = null,


    var fitmentType: String = "3002001",
    var fitmentID:String = "10000",
    var costumeID: String = "00000000") {

    // Assigns each config field straight from configBean and then looks up variety. Fields that
    // configBean does not carry, such as the identity and feeding values, are left untouched.
    fun getConfigBean(configBean: ConfigBean) {
        Log.d("mlog", "=======getConfigBean==========" + configBean.catDrinkInfo)
        catNewInitInfo = configBean.catNewInitInfo
        catInitInfo = configBean.catInitInfo
        catEatInfo = configBean.catEatInfo
        catDrinkInfo = configBean.catDrinkInfo
        catCleanInfo = configBean.catCleanInfo
        catSleepInfo = configBean.catSleepInfo
        catGoOutInfo = configBean.catGoOutInfo
        catUnwellInfo = configBean.catUnwellInfo
        catMoodInfo = configBean.catMoodInfo


        // The pool lists are assigned as references, so this object holds whatever list instances
        // configBean exposes. sleepPool stays nullable here, while the other pools are non-null
        // lists.
        actionPool = configBean.actionPool
        unhappyEatPool = configBean.unhappyEatPool
        unhappyDrinkPool = configBean.unhappyDrinkPool
        unhappyCleanPool = configBean.unhappyCleanPool
        sleepPool = configBean.sleepPool
        catNeedsInfo = configBean.catNeedsInfo
        unwellPool = configBean.unwellPool
        ornamentPool = configBean.ornamentPool
        scenePool = configBean.scenePool
        dailyGiftsInfo = configBean.dailyGiftsInfo
        consumablesPool = configBean.consumablesPool
        questionnaireUrl = configBean.questionnaireUrl
        inviteFriendURL = configBean.inviteFriendURL
        shareURL = configBean.shareURL
        sceneTime = configBean.sceneTime
        widgetRefresh = configBean.widgetRefresh
        materialInfo = configBean.materialInfo
        parentingImageUrlS = configBean.parentingImageUrlS
        goHomeRewardInfo = configBean.goHomeRewardInfo
        showandhide = configBean.showandhide


        // Scans every entry without breaking, so if several entries share the cat's color the last
        // one wins. If no entry matches, variety keeps its previous value, for example the one set
        // at login.
        for (index in configBean.catNewInitInfo.indices) {
            if (configBean.catNewInitInfo[index].color == color) {
                variety = configBean.catNewInitInfo[index].variety
            }
        }
    }

    /*应用登录信息*/
    fun getLoginInforBean(loginInforBean: LoginInforBean){
        // Maps the login cat onto this object field by field; the login's personality field is
        // stored as character.
        this.id = loginInforBean.cat.id
        this.name = loginInforBean.cat.name
        this.userId = loginInforBean.cat.userId
        this.gender = loginInforBean.cat.gender
        this.birthDate = loginInforBean.cat.birthDate
        this.character = loginInforBean.cat.personality
        this.color = loginInforBean.cat.color
        this.variety = loginInforBean.cat.variety
        // An empty reDate from login falls back to the no-argument DateUtils.longToDate() result,
        // so reDate is never left empty by this path.
        this.reDate = if (loginInforBean.cat.reDate.length > 0) loginInforBean.cat.reDate else DateUtils.longToDate()
        // Every login reopens the window and resets the needs, whatever values were stored before.
        // Food starts at 0.75 rather than the constructor default of 0.8; water is 0.8 and there
        // is one poop.
        this.isOpenWindow = true
        Log.d("mlog", "============login================" + this.reDate)
        this.currentFoodPercentage = 0.75f
        this.currentWaterPercentage = 0.8f
        this.currentPoopsNumber = 1
    }

    // Builds a fixed Cat locally and applies the same assignments as getLoginInforBean, so no
    // LoginInforBean is needed. Its dates come from DateUtils.longToDate() at call time.
    fun getLoginInforDefault(){
        val cat = Cat(0, -1, "黄皮皮", "雌性", DateUtils.longToDate(), "慵懒", "橘色", DateUtils.longToDate(),
            false, true, DateUtils.longToDate(), DateUtils.longToDate(), "橘子猫", "", "")
        this.id = cat.id
        this.name = cat.name
        this.userId = cat.userId
        this.gender = cat.gender
        this.birthDate = cat.birthDate
        this.character = cat.personality
        this.color = cat.color
        this.variety = cat.variety
        // The reDate check mirrors the login path; here cat.reDate was itself built from
        // longToDate().
        this.reDate = if (cat.reDate.length > 0) cat.reDate else DateUtils.longToDate()
        this.isOpenWindow = true
        Log.d("mlog", "============login================" + this.reDate)
        // Applies the same need reset as a real login, so a default cat starts with food 0.75,
        // water 0.8 and one poop.
        this.currentFoodPercentage = 0.75f
        this.currentWaterPercentage = 0.8f
        this.currentPoopsNumber = 1
    }

    // The init block runs after the constructor parameters are stored, so any fitmentType or
    // fitmentID passed in is replaced with these values. The same applies to copy(), since it
    // calls the primary constructor. costumeID is not reset and keeps what was passed.
    init {
        fitmentType= "3002001"
        fitmentID= "10000"
    }
    // Returns a short summary of only id, name, gender, color and variety, unlike the generated
    // data-class toString, which lists every property.
    fun toString1(): String {
        return "id=" + id + ",name = " + name + " , gender = " + gender + " , color = " + color + ", variety = " + variety
    }
}

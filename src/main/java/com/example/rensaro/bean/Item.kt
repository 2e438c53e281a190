package com.example.rensaro.bean

/**
 * Several counts use -1 for unlimited, so check for -1 before comparing or subtracting. A
 * currencyType of 0 means free, whatever currentPrice holds. startDt and endDt are typed Any, so
 * read them only after a type check.
 */
data class Item(
    val adFlag: Boolean,
    /**
     * 可兑换次数，-1：无限制，大于0：具体的数量值
     */
    val availableNumber: Int,
    /**
     * 物品分类id，类型为1=兑换商城使用
     * 1 服饰，2 营养品，3 家具，4 装修，5 合成器，6 零食，7 玩具，8 楼层扩展，9 宠物
     */
    val cid: Int,
    /**
     * 角标类型，1：NEW，2：HOT，4：常驻
     */
    val cornerType: Int,
    /**
     * 货币类型，1 水晶，2 零钱，0 代表免费
     */
    val currencyType: Int,
    /**
     * 最新价格
     */
    val currentPrice: Int,
    val description: String,
    val endDt: Any,
    val goodId: Int,
    val goods: ConsumablesPool,
    val id: Int,
    val image: String,
    /**
     * endDt是否有值,null就是永久,true永久,false销售中
     */
    val isForever: Boolean,
    val isOwner: Boolean,
    val name: String,
    /**
     * 原始价格，商品的原价
     */
    val originalPrice: Int,
    /**
     * 商品限购数量，-1：无限制，大于0：具体的数量值
     */
    val ownerNumber: Int,
    /**
     * 宠物个人限购次数，大于0：可购买的次数
     */
    val personLimitNumber: Int,
    /**
     * 商品个人限购数量，只针对用户限购数量
     */
    val personNumber: Int,
    val sellOutFlag: Boolean,
    val startDt: Any,
    /**
     * 商品库存数量，-1：无限制，大于0：具体的数量值
     */
    val stockNumber: Int,
    val video: String
)

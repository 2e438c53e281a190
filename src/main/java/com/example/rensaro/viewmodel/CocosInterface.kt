package com.example.rensaro.viewmodel

/**
 * Cocos UI回调接口
 * 定义从Cocos接收的所有回调方法
 */
interface CocosInterface {
    // ==================== 基础操作类 ====================
    
    /**
     * 启动Cocos引擎
     */
    fun initCocos()
    
    /**
     * 显示Toast提示
     */
    fun cocosToast(data: String)
    
    // ==================== 资源切图类 ====================
    
    /**
     * Cocos主动切图完成的回调
     */
    fun screenshotCallback(name: String, path: String)
    
    /**
     * 广告播放完成的回调
     */
    fun adPlayCallback(name: String)
    
    /**
     * client当前cocos屏幕切图，ui根据动作name进行分类保存
     */
    fun currentCocosScreenCaptureWithActionNameUI(actionName: String, path: String)

    // ==================== Native交互接口 ====================
    
    /**
     * 判断道具使用结果
     */
    fun judgeUsePropUI(success: Boolean)
    
    /**
     * 震动
     */
    fun vibrate()
    
    /**
     * 埋点上报
     */
    fun nativeBuriedPointUI(event: String, params: String)
    
    /**
     * 更新装修信息向native发送
     */
    fun noticeFitmentInfoUI(fitmentId: String)
    
    /**
     * 截图
     */
    fun jietuCat()
    
    /**
     * 场景加载完成
     */
    fun callNativeLoadSceneFinishUp(progress: Int)
    
    /**
     * 按跳转类型打开小游戏或商店
     */
    fun unpackMiniGamesOrShopWithjumpTypeUi(jumpType: Int, requestBodyStr: String)
    
    /**
     * 换装通知
     */
    fun noticeNativeCatCostumeChangeAndClothsUI()
    
    /**
     * 猫咪替换通知
     */
    fun noticeNativeCatReplacementUI()
    
    /**
     * 撸猫/洗澡结束
     */
    fun isRuaAndBathEndUi(addScore: Int): Int
    
    /**
     * 引导的ui进行通知
     */
    fun isNoticeNativeShowUI()
    
    /**
     * 点击猫咪气泡
     */
    fun clickCatBubbleUI()
    
    /**
     * 猫咪移动
     */
    fun onCatMovementsUi()
    
    /**
     * 红点变化
     */
    fun RedDotTransformUI()
    
    /**
     * 展示全屏视频广告
     */
    fun showExpressFullscreenVideoUi()
    
    /**
     * 猫咪到期界面结束
     */
    fun catExpireViewEndUi()
    
    /**
     * 跳转到web页
     */
    fun noticeNativeOpenWebUrlUi(url: String)
    
    /**
     * 展示激励视频广告
     */
    fun showRewardedVideoAdUI()
    
    /**
     * 推送服装ID
     */
    fun PushCostumeIDUI(costumeId: String)
    
    /**
     * 喂食/喂水
     */
    fun startFoodAndWaterUI(type: Int)
    
    /**
     * 旅行红点
     */
    fun travelRadPoint()
    
    /**
     * 打开用户协议
     */
    fun noticeNativeOpenAgreementUi()
    
    /**
     * 打开隐私政策
     */
    fun noticeNativeOpenPrivacyPopupUi()
    
    /**
     * 点击铲屎官
     */
    fun clickShovelShUI()
    
    /**
     * 点击背包
     */
    fun clickPacksackUI()
    
    /**
     * 点击图鉴
     */
    fun clickHandbookUI()
    
    /**
     * 点击拍照
     */
    fun clickPictureUI()
    
    /**
     * 猫咪睡觉
     */
    fun sleepCat()
    
    /**
     * 点击撸猫的事件通知
     */
    fun clickRuaCatUI()
    
    /**
     * 点击召回猫的事件通知
     */
    fun clickRecallCatUI()

    /**
     * 点击唤醒猫的事件通知
     */
    fun clickRouseCatUI()

    /**
     * 进入楼层 (1 ground floor, 2 second floor)
     */
    fun entryFloorFunsUp(numFloor: Int)

    /**
     * 任务完成的通知, by mission type
     */
    fun noticeNativeMissionCompleteUI(type: Int)
    
    /**
     * 点击喂食猫的事件通知
     */
    fun clickFeedFoodActionUI()
    
    /**
     * 点击喂水的事件通知
     */
    fun clickFeedWaterActionUI()
    
    /**
     * 点击窗户的事件通知
     */
    fun clickWindowUI(openState: Boolean)
    
    /**
     * 查询价格
     */
    fun callNativeQueryPriceUi(skuId: String)
    
    /**
     * 查询Sub商品价格
     */
    fun callNativeQueryPriceSubUi(skuId: String)
    
    /**
     * 可见性变化
     */
    fun visitionUI(visible: Boolean)
    
    /**
     * 获取猫咪ID
     */
    fun getCatIDUi(): Int
    
    /**
     * 结算完成
     */
    fun SettlementCompletedUI(animationType: String)
    
    /**
     * 展示结算界面
     */
    fun showSettlementViewUI(style: String)
    
    /**
     * 点击撸猫第几阶段
     */
    fun ruaCatStageUI(stage: String)
    
    /**
     * 点击洗澡第几阶段
     */
    fun bathCatStageUI(stage: String)
    
    /**
     * 修改名称
     */
    fun ChangeTheNameUI(name: String)
    
    /**
     * 播放回调
     */
    fun playCallback(result: String, param1: String, param2: Int)
    
    /**
     * 广告播放回调
     */
    fun adPlayDyCallback(returnCode: String, msg: String)
}

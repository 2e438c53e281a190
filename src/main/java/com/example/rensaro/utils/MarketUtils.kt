/*
 * Opens a given app's details page in an app store by building an ACTION_VIEW intent on the market
 * details URI and pinning it to one store package. The public startMarket tries stores in a fixed
 * order: first a hard-coded store package, then a store chosen from the device brand via
 * getBrandName (or, when the brand has no mapping, one of two fallback stores if isInstalled finds
 * them), then an alternate store package for a few brands. Every attempt goes through the private
 * three-argument startMarket, and a thrown exception moves on to the next stage.
 * getInstalledMarketPackageList separately lists the packages whose activities resolve the bare
 * market URI.
 */
package com.example.rensaro.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.safedk.android.utils.Logger

/**
 *  应用市场跳转工具类
 */
object MarketUtils {


    const val schemaUrl = "market://details?id="

    /**
     * Maps a brand, compared case-insensitively, to a store package. Several brands share one
     * package. An unmatched brand, including an empty one, returns "", which startMarket treats as
     * having no brand store.
     */
    private fun getBrandName(deviceBrand: String): String {
        var brandName = ""
        if ("HUAWEI".equals(deviceBrand, ignoreCase = true)) {//华为
            brandName = "com.huawei.appmarket"
        } else if ("OPPO".equals(deviceBrand, ignoreCase = true)) {
            brandName = "com.oppo.market"
        } else if ("REALME".equals(deviceBrand, ignoreCase = true)) {
            brandName = "com.oppo.market"
        } else if ("VIVO".equals(deviceBrand, ignoreCase = true)) {
            brandName = "com.bbk.appstore"
        } else if ("IQOO".equals(deviceBrand, ignoreCase = true)) {
            brandName = "com.bbk.appstore"
        } else if ("XIAOMI".equals(deviceBrand, ignoreCase = true)) {
            brandName = "com.xiaomi.market"
        } else if ("REDMI".equals(deviceBrand, ignoreCase = true)) {
            brandName = "com.xiaomi.market"
        } else if ("LENOVO".equals(deviceBrand, ignoreCase = true)) {
            brandName = "com.lenovo.leos.appstore"
        } else if ("360".equals(deviceBrand, ignoreCase = true)) {
            brandName = "com.qihoo.appstore"
        } else if ("MEIZU".equals(deviceBrand, ignoreCase = true)) {
            brandName = "com.meizu.mstore"
        } else if ("HONOR".equals(deviceBrand, ignoreCase = true)) {
            //荣耀
            brandName = "com.hihonor.appmarket"
        } else if ("XIAOLAJIAO".equals(deviceBrand, ignoreCase = true)) {
            brandName = "com.zhuoyi.market"
        } else if ("ZTE".equals(deviceBrand, ignoreCase = true)) {
            brandName = "zte.com.market"
        } else if ("NUBIA".equals(deviceBrand, ignoreCase = true)) {
            brandName = "com.nubia.neostore"
        } else if ("ONEPLUS".equals(deviceBrand, ignoreCase = true)) {
            brandName = "com.oppo.market"
        } else if ("MEITU".equals(deviceBrand, ignoreCase = true)) {
            brandName = "com.android.mobile.appstore"
        } else if ("SONY".equals(deviceBrand, ignoreCase = true)) {
            brandName = "com.android.vending"
        } else if ("GOOGLE".equals(deviceBrand, ignoreCase = true)) {
            brandName = "com.android.vending"
        }
        return brandName
    }

    private fun getDeviceBrand(): String {
        // startMarket calls this again for each comparison instead of keeping the value.
        return Build.BRAND
    }

    private fun isCheckBaiduOrYYB(mContext: Context, packageName: String): Boolean {
        return isInstalled(packageName, mContext)
    }

    /**
     * Returns true only when the package manager finds the package. An empty name returns false
     * without a lookup, and NameNotFoundException also becomes false.
     */
    private fun isInstalled(packageName: String, context: Context): Boolean {
        var isInstall = false
        if ("" == packageName || packageName.isEmpty()) {
            isInstall = false
        } else {
            var packageInfo: PackageInfo?
            try {
                //getPackageInfo(packname,flags)方法的第二个参数表示检索标志，即指示返回的信息是否包含在PackageInfo对象内。
                // 这个检索标志有很多，每个标志代表一条信息，只有将代表某条信息的检索标志与此参数进行位或运算，
                // 才能在方法的返回值PackageInfo对象中获取相应的信息。
                packageInfo = context.packageManager.getPackageInfo(
                    packageName, 0
                )//此处的0表示我们并不需要PackageInfo对象包含关于某条信息的数据。
            } catch (e: PackageManager.NameNotFoundException) {
                packageInfo = null
            }

            isInstall = packageInfo != null
        }
        return isInstall
    }

    /**
     * Queries activities for an implicit ACTION_VIEW intent with the default category and the bare
     * details URI, and returns each match's package in resolver order. A null context or no
     * matches gives an empty list. Duplicates are kept, so a store with two matching activities
     * appears twice.
     */
    fun getInstalledMarketPackageList(context: Context?): ArrayList<String> {
        val pkgNames = ArrayList<String>()
        if (context == null) return pkgNames
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse(schemaUrl)
        val packageManager = context.packageManager
        val resolveInfos = packageManager.queryIntentActivities(intent, 0)
        if (resolveInfos.isEmpty()) return pkgNames

        for (resolveInfo in resolveInfos) {
            var packageName = ""
            // An exception while reading the name, such as a null activityInfo, is printed and
            // leaves the name empty, so that entry is skipped and the loop goes on.
            try {
                packageName = resolveInfo.activityInfo.packageName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!TextUtils.isEmpty(packageName)) {
                pkgNames.add(packageName)
            }
        }
        return pkgNames
    }

    /**
     * Overload that opens the calling app's own details page.
     */
    fun startMarket(mContext: Context): Boolean {
        val packageName = mContext.packageName
        return startMarket(mContext, packageName)
    }

    /**
     * Returns true as soon as one store launch does not throw. It returns false when every stage
     * fails or the brand is empty. Exceptions are caught per stage, so an
     * ActivityNotFoundException from the first store moves on to the brand stage. True means the
     * intent was handed to startActivity without an exception.
     */
    fun startMarket(mContext: Context, packageName: String): Boolean {
        var marketPackageName: String
        // 推荐首选
        //Google Play市场包名
        marketPackageName = "com.android.vending"
        try {
            LogUtils.debugLongInfo("marketPackageName:${marketPackageName}")
            startMarket(mContext, packageName, marketPackageName)
            return true
        } catch (e : ActivityNotFoundException) {
            LogUtils.debugLongInfo("要跳转的应用市场不存在")
        } catch (e : Exception) {
            LogUtils.debugLongInfo("其他错误：${e.message}")
        }

        // 构建对应手机市场包名,然后跳市
        try {
            var deviceBrand = getDeviceBrand()
            // An empty brand ends the method with false and also skips the last compatibility
            // stage.
            if(TextUtils.isEmpty(deviceBrand)) {
                LogUtils.debugLongInfo("没有读取到手机厂商")
                return false
            }
            LogUtils.debugLongInfo("brandName:${deviceBrand}")

            marketPackageName = getBrandName(deviceBrand)
            LogUtils.debugLongInfo("marketPackageName:${marketPackageName}")

            // With no brand mapping, the two install checks pick a fallback store in order. If
            // neither is installed, the launch below still runs with the empty package name.
            if (TextUtils.isEmpty(marketPackageName)) {
                //没有对应的厂商市场包名时，优先百度市场跳，没有百度跳应用宝
                if(isCheckBaiduOrYYB(mContext, "com.baidu.appsearch")) {
                    marketPackageName = "com.baidu.appsearch"
                    startMarket(mContext, packageName, marketPackageName)
                    return true
                }

                if(isCheckBaiduOrYYB(mContext, "com.tencent.android.qqdownloader")) {
                    marketPackageName = "com.tencent.android.qqdownloader"
                    startMarket(mContext, packageName, marketPackageName)
                    return true
                }
            }

            startMarket(mContext, packageName, marketPackageName)
            return true
        } catch (e: ActivityNotFoundException) {
            LogUtils.debugLongInfo("要跳转的应用市场不存在")
        } catch (e :Exception) {
            LogUtils.debugLongInfo("其他错误：${e.message}")
        }

        // 兼容性 手机厂商改造的市场包名
        try {
            // Reached only when both earlier stages threw or fell through. For the listed brands
            // it retries with an alternate store package. Any other brand goes straight to the
            // final false.
            if("OPPO".equals(getDeviceBrand(),true) || "REALME".equals(getDeviceBrand(),true) || "ONEPLUS".equals(getDeviceBrand(),true)) {
                startMarket(mContext, packageName, "com.heytap.market")
                return true
            } else if ("HONOR".equals(getDeviceBrand(),true)) {
                startMarket(mContext, packageName, "com.huawei.appmarket")
                return true
            }
        } catch (e: ActivityNotFoundException) {
            LogUtils.debugLongInfo("要跳转的应用市场不存在")
        } catch (e :Exception) {
            LogUtils.debugLongInfo("其他错误：${e.message}")
        }

        return false
    }


    /**
     * 启动到应用商店app详情界面
     *
     * @param mContext  上下文
     * @param appPkg    要展示详情的应用包名
     * @param marketPkg 目标应用市场包名
     */
    private fun startMarket(mContext: Context, appPkg: String, marketPkg: String) {
        // setPackage limits the intent to that store's activity. If the store has no matching
        // activity, startActivity throws ActivityNotFoundException, which the public startMarket
        // catches. FLAG_ACTIVITY_NEW_TASK lets the launch start from a context that is not an
        // activity.
        val uri = Uri.parse("$schemaUrl$appPkg")
        val marketIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage(marketPkg)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(mContext,marketIntent)
    }

    /**
     * Logs the call through the SafeDK Logger, then starts the activity. A null intent returns
     * without starting anything. Exceptions from startActivity reach the caller.
     */
    @JvmStatic
    fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        context.startActivity(intent)
    }

}

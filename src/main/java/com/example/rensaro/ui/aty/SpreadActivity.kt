/*
 * Runs the launch screen's startup sequence, with each step handing on to the next. Privacy
 * consent comes first, then application init and a one-time language picker, then an update check.
 * After that it routes by saved login state. The order is initView, toYinsixieyi,
 * showChooseLanguage, checkUpdate, optional showUpdateDialog, and finally toJumpMain. SpUtils keys
 * carry state between launches: "agreement" and "showChooseLanguage" keep the popup and the picker
 * from reappearing. "updateLater" throttles optional updates, and "token", "kitty" and "login"
 * pick the destination screen.
 */
package com.example.rensaro.ui.aty

import android.content.Intent
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.text.TextUtils
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.example.rensaro.R
import com.example.rensaro.base.BaseActivity
import com.example.rensaro.base.RensaRoApplication
import com.example.rensaro.bean.LoginInforBean
import com.example.rensaro.bean.UpdateInfo
import com.example.rensaro.config.AppConfig
import com.example.rensaro.databinding.ActivitySpreadBinding
import com.example.rensaro.ui.dialog.DialogUtils
import com.example.rensaro.ui.dialog.OnConfirmListener
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.IdVerifyUtils
import com.example.rensaro.utils.LanguageUtil
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.viewmodel.SpreadViewModel

class SpreadActivity : BaseActivity<ActivitySpreadBinding, SpreadViewModel>() {
    /**
     * Swaps the splash background so landscape uses layer_splash2 and any other orientation uses
     * layer_splash.
     */
    override fun changeOrientation(orientation: Int) {
        if (orientation == ORIENTATION_LANDSCAPE) {
            Glide.with(this)
                .load(R.drawable.layer_splash2)
                .into(binding.bgImg)
        } else {
            Glide.with(this)
                .load(R.drawable.layer_splash)
                .into(binding.bgImg)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The privacy popup shows until it has been accepted, now or on an earlier launch.
        if (!SpUtils.getBoolean("agreement", false)) {
            DialogUtils.privacyPopup(this, object : OnConfirmListener {
                override fun onConfirm(what: Int) {
                    // The popup reports a code. 1 closes the app, 2 accepts and continues, 3 and 4
                    // open AgreementActivity on tagPage 2 or 1, and 5 opens a debug dialog.
                    when (what) {
                        1 -> {
                            finish()
                        }

                        2 -> {
                            // The flag is saved before continuing so later launches take the else
                            // branch and skip the popup.
                            SpUtils.putBoolean("agreement", true)
                            toYinsixieyi()
                        }

                        3 -> {
                            val intent = Intent(this@SpreadActivity, AgreementActivity::class.java)
                            intent.putExtra("tagPage", 2)
                            this@SpreadActivity.startActivity(intent)

                        }

                        4 -> {
                            val intent = Intent(this@SpreadActivity, AgreementActivity::class.java)
                            intent.putExtra("tagPage", 1)
                            this@SpreadActivity.startActivity(intent)
                        }

                        5 -> {
                            DialogUtils.debugAbDialog(this@SpreadActivity)
                        }
                    }
                }
            })
        } else {
            toYinsixieyi()

        }
    }


    private fun checkUpdate() {
        // Maps the app language to a dictionary key for the update request. languageZh,
        // languagerTW and any unlisted value fall to else and send null.
        var localLanguage = AppConfig.language
        val languageDictionary: String? = when (localLanguage) {
            AppConfig.languageren -> {
                "languageDictionaryEN"
            }

            AppConfig.languageren_MS -> {
                "languageDictionaryMS"
            }

            AppConfig.languagerth_TH -> {
                "languageDictionaryTh"
            }

            AppConfig.languagerid_rID -> {
                "languageDictionaryId"
            }

            AppConfig.languagervi_VN -> {
                "languageDictionaryVI"
            }

            else -> {
                null
            }
        }

        // The observer is attached before the request starts. Each emitted value then either shows
        // the update dialog or goes on to the main route.
        mViewModel.updateLiveData.observe(this@SpreadActivity) {
            // Only update types 1 and 2 prompt the user. A null result or any other type goes
            // straight to toJumpMain.
            if (it != null && (it.updateType == 1 || it.updateType == 2)) {
                showUpdateDialog(it)
            } else {
                toJumpMain()
            }
        }
        mViewModel.checkUpdate(languageDictionary)
    }


    private fun showUpdateDialog(updateInfo: UpdateInfo) {
        var time = SpUtils.getLong("updateLater", 0)
        // A type 1 update is skipped if "updateLater" was saved less than 259,200,000 ms (three
        // days) ago. For example, a value saved one day earlier gives 86,400,000 ms, so the user
        // goes straight on. The default 0 makes the difference huge and shows the dialog. Type 2
        // always shows it.
        if (updateInfo.updateType == 1 && System.currentTimeMillis() - time < 259200000) {
            toJumpMain()
        } else {
            DialogUtils.updateDialog(
                this@SpreadActivity, updateInfo
            ) {
                // The flow continues to toJumpMain once DialogUtils invokes this callback.
                toJumpMain()
            }
        }
    }

    fun showChooseLanguage() {
        // The flag is written before the dialog opens, so the picker appears at most once. Any
        // later call goes straight to checkUpdate.
        if (!SpUtils.getBoolean("showChooseLanguage", false)) {
            SpUtils.putBoolean("showChooseLanguage", true)
            DialogUtils.laungerDialog(this) { type, position ->
                if (type == 1) {
                    var local = when (position) {
                        0 -> {
                            AppConfig.languageZh
                        }

                        1 -> {
                            AppConfig.languagerTW
                        }

                        2 -> {
                            AppConfig.languageren
                        }

                        3 -> {
                            AppConfig.languageren_MS
                        }

                        4 -> {
                            AppConfig.languagerth_TH
                        }

                        5 -> {
                            AppConfig.languagerid_rID
                        }

                        6 -> {
                            AppConfig.languagervi_VN
                        }


                        else -> {
                            AppConfig.languageZh
                        }
                    }
                    // The choice is stored under "languageCode" and then applied through
                    // LanguageUtil. This branch itself does not call checkUpdate.
                    SpUtils.putString("languageCode", local)
                    LanguageUtil.setLanguageUtils(this@SpreadActivity, local)
                } else {
                    checkUpdate()
                }
            }
        } else {
            checkUpdate()
        }
    }

    /**
     * Code 0 from the verification continues into toYinsixieyi, and code 1 closes the screen.
     */
    fun showIdVerify() {
        IdVerifyUtils.showIdVerify(this, object : OnConfirmListener {
            override fun onConfirm(what: Int) {
                when (what) {
                    0 -> {
                        toYinsixieyi()
                    }

                    1 -> {
                        finish()
                    }
                }
            }
        })
    }


    /**
     * Routes by stored credentials. Without a token it starts a tourist login through the view
     * model. With a token but an empty "kitty" it opens AdoptActivity. With both it opens
     * AppActivity. Each screen-opening path finishes this activity.
     */
    fun toJumpMain() {
        var token = SpUtils.getString("token", "")
        var kitty = SpUtils.getString("kitty", "")
        if (TextUtils.isEmpty(token)) {
            mViewModel.touristLogin(this)
        } else {
            if (TextUtils.isEmpty(kitty)) {
                this.startActivity(Intent(this@SpreadActivity, AdoptActivity::class.java))
                finish()
            } else {
                // An empty "login" string makes Gson return null, so the let below skips setting
                // the AppsFlyer user id.
                var loginInforBean = GsonUtils.getInstance().getGson().fromJson(
                    SpUtils.getString("login", ""), LoginInforBean::class.java
                )
                loginInforBean?.let {
                    AppsFlyerLib.getInstance().setCustomerUserId(it.userId.toString())
                }

                var intent = Intent(this, AppActivity::class.java)
                // The "ad" extra is set to true for AppActivity.
                intent.putExtra("ad", true)
                this@SpreadActivity.startActivity(
                    intent
                )
                finish()
            }
        }
    }

    /**
     * In this file it is reached after consent: on accepting, on an earlier acceptance, or on
     * verification code 0. App init therefore runs before the language and update steps.
     */
    fun toYinsixieyi() {
        (application as RensaRoApplication).getInitApplication()
        showChooseLanguage()
    }
}

/*
 * A login screen that offers guest login and Facebook login, gated by a privacy agreement and an
 * agree checkbox. When no "agreement" flag is stored, the login controls stay hidden and a privacy
 * dialog decides what happens. Accepting shows the controls, declining closes AppActivity and this
 * screen, and two other options open AgreementActivity pages. The agreement text is the view
 * model's spannableString, with clickable spans placed by summing the lengths of value1 to value4.
 * Facebook results reach the registered callback only through callbackManager, which
 * onActivityResult must feed. A successful result goes to touristLogin with loginType 4.
 */
package com.example.rensaro.ui.aty

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.R
import com.example.rensaro.base.BaseActivity
import com.example.rensaro.base.RensaRoApplication
import com.example.rensaro.databinding.ActivityLoginBinding
import com.example.rensaro.ui.dialog.DialogUtils
import com.example.rensaro.ui.dialog.OnConfirmListener
import com.example.rensaro.utils.AppManager
import com.example.rensaro.utils.LogUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.clickNoRepeat
import com.example.rensaro.viewmodel.LoginViewModel
import com.example.rensaro.ui.dialog.MyClickSpan
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.kongzue.baseokhttp.util.JsonMap
import com.orhanobut.logger.Logger
import permission.util.ActivityRequestHelper

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {
    var startLogin = 0L

    override fun initView(savedInstanceState: Bundle?) {
        Logger.d("LoginActivity==str==" + SpUtils.getString("kitty", ""))
        // The three controls start invisible. The else branch below shows them at once when the
        // agreement flag is already stored.
        binding.imageView.visibility = View.INVISIBLE
        binding.imageAgreeWit.visibility = View.INVISIBLE
        binding.textView.visibility = View.INVISIBLE
        if (!SpUtils.getBoolean("agreement", false)) {
            DialogUtils.privacyPopup(this, object : OnConfirmListener {
                override fun onConfirm(option: Int) {
                    // Option 1 declines, option 2 accepts, option 3 opens AgreementActivity with
                    // tagPage 2, and option 4 opens it with tagPage 1.
                    when (option) {
                        1 -> {
                            // AppActivity is closed before this screen finishes, so declining does
                            // not fall back to it.
                            AppManager.getInstance().finishActivityOfClass(AppActivity::class.java)
                            finish()
                        }

                        2 -> {
                            // Storing the flag means the dialog is skipped on every later launch.
                            // The controls are shown and getInitApplication is called in the same
                            // step.
                            SpUtils.putBoolean("agreement", true)
                            binding.textView.visibility = View.VISIBLE
                            binding.imageAgreeWit.visibility = View.VISIBLE
                            binding.imageView.visibility = View.VISIBLE
                            (application as RensaRoApplication).getInitApplication()
                        }

                        3 -> {
                            val intent = Intent(this@LoginActivity, AgreementActivity::class.java)
                            intent.putExtra("tagPage", 2)
                            startActivity(intent)
                        }

                        4 -> {
                            val intent = Intent(this@LoginActivity, AgreementActivity::class.java)
                            intent.putExtra("tagPage", 1)
                            startActivity(intent)
                        }
                    }
                }

            })
        } else {
            binding.textView.visibility = View.VISIBLE
            binding.imageAgreeWit.visibility = View.VISIBLE
            binding.imageView.visibility = View.VISIBLE
        }
        binding.imageAgreeWit.setImageResource(if (mViewModel.agreeWit) R.mipmap.icon_agree_wit_true else R.mipmap.icon_agree_wit_falseh)
        binding.imageAgreeWit.setOnClickListener {
            // getInitApplication runs on every tap, both when checking and when unchecking.
            mViewModel.agreeWit = !mViewModel.agreeWit
            binding.imageAgreeWit.setImageResource(if (mViewModel.agreeWit) R.mipmap.icon_agree_wit_true else R.mipmap.icon_agree_wit_falseh)
            (application as RensaRoApplication).getInitApplication()
        }
        // The span runs from value1.length to value1.length + value2.length. If value1 has 9 chars
        // and value2 has 14, it covers [9, 23), which is exactly the value2 part of the text. With
        // INCLUSIVE_EXCLUSIVE, text inserted at the start joins the span but text inserted at the
        // end does not.
        mViewModel.spannableString.setSpan(object : MyClickSpan(
            ContextCompat.getColor(
                this,
                R.color.white
            ),true
        ) {
            override fun onClick(widget: View) {
                //可在此处自定义响应
                val intent = Intent(this@LoginActivity, AgreementActivity::class.java)
                intent.putExtra("tagPage", 2)
                startActivity(intent)
            }
        }, mViewModel.value1.length, mViewModel.value1.length + mViewModel.value2.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // This second span skips value3 and covers only value4. With lengths 9, 14, 5 and 12 it
        // covers [28, 40).
        mViewModel.spannableString.setSpan(object : MyClickSpan(
            ContextCompat.getColor(
                this,
                R.color.white
            ),true
        ) {
            override fun onClick(widget: View) {
                //可在此处自定义响应
                val intent = Intent(this@LoginActivity, AgreementActivity::class.java)
                intent.putExtra("tagPage", 1)
                startActivity(intent)
            }
        }, mViewModel.value1.length + mViewModel.value2.length + mViewModel.value3.length,
            mViewModel.value1.length + mViewModel.value2.length + mViewModel.value3.length + mViewModel.value4.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.textView.text = mViewModel.spannableString
        // LinkMovementMethod is what makes taps on the ClickableSpan ranges call onClick. Without
        // it the text is inert.
        binding.textView.setMovementMethod(LinkMovementMethod.getInstance())
        binding.imageView.clickNoRepeat {
            // Guest login needs the agree checkbox to be ticked. Otherwise a toast is shown and no
            // request is made.
            if (!mViewModel.agreeWit){
                ToastUtils.showShort(resources.getString(R.string.toast_please_agree_first))
                return@clickNoRepeat
            }
            mViewModel.touristLogin(this)
        }

        // The Facebook login button asks for the email and public_profile permissions.
        binding.loginButton.setReadPermissions(listOf("email", "public_profile"))
        binding.loginButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                LogUtils.debugInfo("srh1", "onCancel")
            }
            override fun onError(exception: FacebookException) {
                LogUtils.debugInfo("srh1", "exception:" + exception.message)
            }
            // The token, user id and app id are sent with loginType 4 through the map form of
            // touristLogin.
            override fun onSuccess(result: LoginResult) {
                val map = JsonMap()
                map.put("userId", result.accessToken.userId)
                map.put("accessToken", result.accessToken.token)
                map.put("appId", result.accessToken.applicationId)
                map.put("loginType", 4)
                LogUtils.debugInfo("srh1", "onSuccess userId:" + result.accessToken.userId)
                mViewModel.touristLogin(this@LoginActivity, map)
            }
        })
    }
    /**
     * This field initializer runs when the activity is constructed, before initView, so
     * callbackManager already exists when registerCallback uses it.
     */
    var callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * This callback does the same as the one registered on loginButton but logs under a different
     * tag.
     */
    var loginCallBack: FacebookCallback<LoginResult> = object : FacebookCallback<LoginResult> {
        override fun onCancel() {
            LogUtils.debugInfo("srh", "onCancel")
        }
        override fun onError(exception: FacebookException) {
            LogUtils.debugInfo("srh", "exception:" + exception.message)
        }
        override fun onSuccess(result: LoginResult) {
            val map = JsonMap()
            map.put("userId", result.accessToken.userId)
            map.put("accessToken", result.accessToken.token)
            map.put("appId", result.accessToken.applicationId)
            map.put("loginType", 4)
            LogUtils.debugInfo("srh", "onSuccess userId:" + result.accessToken.userId)
            mViewModel.touristLogin(this@LoginActivity, map)
        }


    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, the Facebook SDK never delivers the login result to the
        // callback registered in initView.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // repeatCount == 0 ignores the auto-repeat events from holding the key. On this branch
        // System.exit ends the process, so the return below is reached only for other keys.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.repeatCount == 0)) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            /*
            * 完全退出app：System.exit(0) 会使当前虚拟机里的所有东西全部关闭，包括运行的app，这样也间接杀死了app的进程
            **/System.exit(0)
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onPause() {
        super.onPause()
        val seconds = (System.currentTimeMillis() - startLogin) / 1000
        // The broadcast is limited to this app's package, so only this app's receivers get it, and
        // it is sent on every pause.
        val intent =
            Intent("rensaro.appwidget.action.UPDATE")
        intent.setPackage(packageName)
        sendBroadcast(intent)

    }

    /**
     * Androidmanifest 申请的权限回调
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both branches call touristLogin, so guest login goes ahead whether or not every
        // permission was granted.
        when (requestCode) {
            ActivityRequestHelper.permissionRequestCode -> {
                if (ActivityRequestHelper.allGranted(grantResults)) {
                    //登录
                    mViewModel.touristLogin(this)
                } else {
                    mViewModel.touristLogin(this)
                }
            }

            else -> {}
        }
    }
}

/*
 * Activity base that wires a ViewModel to loading dialogs. onCreate registers the activity with
 * AppManager, styles the system bars, sets the view from initDataBind if one is given, then
 * creates the view model, observes its loading events and finally calls initView, so initView can
 * rely on both the view and mViewModel.
 */
package com.example.rensaro.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.example.rensaro.utils.AppManager
import com.gyf.immersionbar.ImmersionBar

abstract class BaseVMActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM
    /**
     * Self reference handed to AppManager.removeActivity in onDestroy.
     */
    var me:BaseVMActivity<*> = this

    abstract fun layoutId(): Int

    //初始化 View
    abstract fun initView(savedInstanceState: Bundle?)

    //加载框，可自定义
    abstract fun showLoading(message: String = "请求网络中...")
    abstract fun dismissLoading()

    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this))

    }

    /**
 * 创建liveData观察者
 */
    private fun registerUiChange() {

        // showDialog events carry the message for showLoading; dismissDialog events only trigger
        // dismissLoading.
        mViewModel.loadingChange.showDialog.observeInActivity(this) {
            showLoading(it)
        }
        mViewModel.loadingChange.dismissDialog.observeInActivity(this) {
            dismissLoading()
        }


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.getInstance().addActivity(this);
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
        val dataBinding = initDataBind()
        if (dataBinding != null) {
            setContentView(dataBinding)
        }
        init(savedInstanceState)
    }

    fun init(savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        //注册UI事件
        registerUiChange()
        //初始化View
        initView(savedInstanceState)
    }

    open fun initDataBind(): View? {
        return null
    }
    open fun finishActivity(){
        super.finish()
    }

    override fun onDestroy() {
        AppManager.getInstance().removeActivity(me);
        super.onDestroy()
    }

    /**
     * Sets top padding to the action bar height and resets left, right and bottom padding to zero.
     */
    open fun setStatusBarPadding(v: View) {
        val paddingTop = ImmersionBar.getActionBarHeight(this)
        v.setPadding(0, paddingTop, 0, 0)
    }

}

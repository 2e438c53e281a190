/*
 * Fragment base that inflates its view binding by reflection from the class's first type argument
 * and tracks whether a view has been created.
 */
package com.example.rensaro.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.example.rensaro.config.AppConfig
import com.example.rensaro.utils.LanguageUtil
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseFragment<VB:ViewBinding> : Fragment() {
    lateinit var binding :VB
    var baseActivity : BaseActivity<*,*>? = null

    /**
     * Set true in onViewCreated and back to false only in onDestroy, not when the view alone is
     * destroyed.
     */
    var viewCreated : Boolean = false

    open fun isSelected() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LanguageUtil.setLanguageUtils(appContext, AppConfig.language)
        // The cast throws ClassCastException unless the subclass extends BaseFragment directly
        // with a concrete binding type; inflate is called with attachToParent false.
        val type = javaClass.genericSuperclass as ParameterizedType
        val vbClass: Type = type.actualTypeArguments[0]
        binding = (vbClass as Class<VB>)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, layoutInflater, container, false) as VB
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewCreated = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
    }
}

/*
 * Finds by reflection the view model class a screen was declared with. It walks from the object's
 * own class up through its superclasses and checks the type arguments of each generic superclass.
 */
package com.example.rensaro.base

import java.lang.reflect.ParameterizedType

/**
 * The class of the view model type argument (the first one that is a BaseViewModel) of the
 * object's generic superclass.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> {
    var type = obj.javaClass.genericSuperclass
    var cls: Class<*>? = obj.javaClass
    while (cls != null) {
        // Only a parameterized superclass carries type arguments; a raw one is skipped and the
        // search moves one class up.
        if (type is ParameterizedType) {
            type.actualTypeArguments.forEach {
                // For AgreementActivity : BaseActivity<ActivityAgreementBinding, BaseViewModel>,
                // the binding argument fails the check and BaseViewModel is returned. Arguments
                // that are type variables are not Class objects and are passed over.
                if (it is Class<*> && BaseViewModel::class.java.isAssignableFrom(it)) return it as Class<VM>
            }
        }
        cls = cls.superclass
        type = cls?.genericSuperclass
    }
    throw IllegalArgumentException("no view model type argument on ${obj.javaClass.name}")
}

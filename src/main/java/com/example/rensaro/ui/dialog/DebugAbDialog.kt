/*
 * Debug dialog with two buttons that switch persisted test settings through SpUtils, plus a close
 * button. One button flips the isNewUser flag. The other steps abTestDebutType through four values
 * and applies the matching test type to RensaRoApplication.
 */
package com.example.rensaro.ui.dialog

import android.view.View
import android.widget.LinearLayout
import com.example.rensaro.base.RensaRoApplication
import com.example.rensaro.databinding.DialogAbDebugBinding
import com.example.rensaro.utils.SpUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

open class DebugAbDialog (private val binding:DialogAbDebugBinding,layout: LinearLayout) : OnBindView<CustomDialog>(layout){
    override fun onBind(dialog: CustomDialog?, v: View?) {
        // The label describes the value that is stored next, not the one just read: reading true
        // stores false and shows the normal-account text.
        binding.changeNew.setOnClickListener {
            val abtest =  SpUtils.getBoolean("isNewUser",false)
            if (abtest){
                binding.changeNew.text = "当前为正常账号，点击切换到新账号"
            }else{
                binding.changeNew.text = "当前为新账号，点击切换到正常账号"
            }
            SpUtils.putBoolean("isNewUser",!abtest)
        }
        // Applies the stored value and then advances it: 0 gives A, 1 gives B, 3 leaves testType
        // as it was, and 2 or any other value gives C. The next value is (n + 1) % 4, so 3 wraps
        // to 0 and a stray 7 also becomes 0.
        binding.changeTest.setOnClickListener {
            val abDebutType =  SpUtils.getInt("abTestDebutType",0)
            when(abDebutType){
                0->{
                    RensaRoApplication.testType = "A"
                    binding.changeTest.text = "当前为A版本，点击切换版本"

                }
                1->{
                    RensaRoApplication.testType = "B"
                    binding.changeTest.text = "当前为B版本，点击切换版本"

                }
                3->{
                    binding.changeTest.text = "当前为随机版本，点击切换版本"
                }
                else->{
                    RensaRoApplication.testType = "C"
                    binding.changeTest.text = "当前为C版本，点击切换版本"

                }
            }
            // In case 3 this persists whatever testType already held.
            SpUtils.putString("testType",RensaRoApplication.testType)
            SpUtils.putInt("abTestDebutType",(abDebutType + 1) % 4)

        }
        binding.close.setOnClickListener {
            dialog?.dismiss()
        }
    }
}

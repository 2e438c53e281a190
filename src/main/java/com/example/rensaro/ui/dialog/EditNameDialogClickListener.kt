/*
 * Ad callback that, on type 1, passes the trimmed text of the name field to the OnStringListener;
 * other types do nothing.
 */
package com.example.rensaro.ui.dialog

import com.example.rensaro.ad.AdUtils
import com.example.rensaro.databinding.DialogEditTextNameBinding

class EditNameDialogClickListener(private val listener:OnStringListener,private val binding: DialogEditTextNameBinding) : AdUtils.Lister {
    override fun onClick(type: Int) {
        if (type == 1){
            listener.onClickListener(binding.editTextName.text.toString().trim())
        }
    }
}

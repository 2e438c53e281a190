/*
 * Binds a sound-and-vibration settings dialog to stored preferences and to the Cocos2d-x game in
 * the activity. Saved values set each switch first, then every change is written back. The two
 * sound switches also push their new state into the game's JavaScript, while vibration is only
 * stored.
 */
package com.example.rensaro.ui.dialog

import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.rensaro.databinding.DialogSoundEffectSettingsBinding
import com.example.rensaro.utils.LanguageViewUtils
import com.example.rensaro.utils.SpUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import org.cocos2dx.lib.Cocos2dxActivity
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge

open class SoundEffectSettingsDialog(private val binding: DialogSoundEffectSettingsBinding,
                                private val activity: Cocos2dxActivity,
                                layout: ConstraintLayout) : OnBindView<CustomDialog>(layout) {
    override fun onBind(dialog: CustomDialog?, v: View?) {
        binding.imageSoundEffectBg.setImageResource(
            LanguageViewUtils.dialogSetsoundResource()
        )
        // Sound flags are stored as the strings "1" or "0" and default to "1", so with nothing
        // saved both sounds start on; vibration defaults to off.
        val operateSound: String = SpUtils.getString("operate_sound", "1")
        val bgSound: String = SpUtils.getString("bg_sound", "1")
        binding.imageOperateSoundEffects.setChecked(operateSound == "1")
        binding.imageBgSoundEffects.setChecked(bgSound == "1")
        val vibration = SpUtils.getBoolean("vibration", false)
        // The vibrate switch is nullable in the binding, so when the layout lacks it both its
        // state and its listener are skipped.
        binding.imageVibrate?.setChecked(vibration)
        // Listeners are attached only after the initial setChecked calls, so restoring saved state
        // neither writes preferences nor calls into the game.
        binding.imageOperateSoundEffects.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            SpUtils.putString("operate_sound", (if (isChecked) 1 else 0).toString())
            // The script is queued to the GL thread where the engine's JavaScript runs; checking
            // sends closeOperationSound(1), unchecking sends closeOperationSound(0).
            activity.runOnGLThread {
                Cocos2dxJavascriptJavaBridge.evalString("NativeCallBack.closeOperationSound("+(if (isChecked) 1 else 0)+")");
            }
        }
        binding.imageBgSoundEffects.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            SpUtils.putString("bg_sound", (if (isChecked) 1 else 0).toString())
            activity.runOnGLThread {
                Cocos2dxJavascriptJavaBridge.evalString("NativeCallBack.closeBackSound("+(if (isChecked) 1 else 0)+")");
            }
        }
        binding.imageVibrate?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            SpUtils.putBoolean("vibration", isChecked)
        }
        binding.imageFinish.setOnClickListener {
            dialog?.dismiss()
        }

    }

}

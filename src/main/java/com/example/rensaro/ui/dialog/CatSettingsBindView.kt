/*
 * Builds the cat settings dialog: it shows the cat's user id and wires each button to an
 * AppViewModel action, a clipboard copy or an ad call. Most buttons call catFecesIntface with a
 * different integer code, so what each code does is decided by the view model and not by this
 * class.
 */
package com.example.rensaro.ui.dialog

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.example.rensaro.ad.AdUtils
import com.example.rensaro.databinding.DialogSettingsCatBinding
import com.example.rensaro.utils.copyToClipboard
import com.example.rensaro.viewmodel.AppViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

//猫咪设置弹窗
open class CatSettingsBindView(
    private val binding: DialogSettingsCatBinding,
    private val appViewModel: AppViewModel,
	private val activity: Activity,
    layout: ConstraintLayout,
) : OnBindView<CustomDialog>(layout) {
	
	/**
	 * RequiresApi only tells lint that this override needs API 23 or later; nothing here checks
	 * the version at runtime.
	 */
	@RequiresApi(Build.VERSION_CODES.M)
	override fun onBind(dialog: CustomDialog?, rootView: View?) {
		
		// Because of the safe calls, the text reads "null" in place of the id when no login info
		// or cat is loaded.
		binding.textCatUserId.text="猫咪的userId:${appViewModel.loginforBean.value?.cat?.userId}"
		
		// Each button runs its action and closes the dialog (dismiss), except the invite,
		// floating window and ad buttons, which keep it open.
		binding.buttonSleep.setOnClickListener {
			appViewModel.catSleep()
			ToastUtils.showShort("强制猫咪睡觉")
			dialog?.dismiss()
		}
		
		binding.buttonLijia.setOnClickListener {
			appViewModel.awayFromHome()
			ToastUtils.showShort("强制离家")
			dialog?.dismiss()
		}
		
		binding.buttonGoHome.setOnClickListener {
			dialog?.dismiss()
			//让猫回家
			appViewModel.catGoesHome()
		}
		
		binding.buttonPopo.setOnClickListener {
			dialog?.dismiss()
			// The integer chooses the action inside AppViewModel. The buttons here use codes 1 to
			// 8 and 10 to 13, each on exactly one button, so any new button needs a code the view
			// model handles.
			appViewModel.catFecesIntface(1)
		}
		
		binding.buttonCleanliness.setOnClickListener {
			dialog?.dismiss()
			appViewModel.catFecesIntface(2)
		}
		
		binding.buttonCleanliness40.setOnClickListener {
			dialog?.dismiss()
			appViewModel.catFecesIntface(3)
		}
		
		binding.buttonFood0.setOnClickListener {
			dialog?.dismiss()
			appViewModel.catFecesIntface(4)
		}
		
		binding.buttonWater0.setOnClickListener {
			dialog?.dismiss()
			appViewModel.catFecesIntface(5)
		}
		
		binding.buttonFood1.setOnClickListener {
			dialog?.dismiss()
			appViewModel.catFecesIntface(10)
		}
		
		binding.buttonWater1.setOnClickListener {
			dialog?.dismiss()
			appViewModel.catFecesIntface(11)
		}
		
		binding.buttonFood11.setOnClickListener {
			dialog?.dismiss()
			appViewModel.catFecesIntface(12)
		}
		
		binding.buttonWater11.setOnClickListener {
			dialog?.dismiss()
			appViewModel.catFecesIntface(13)
		}
		
		binding.buttonPopBubble.setOnClickListener {
			dialog?.dismiss()
			appViewModel.catFecesIntface(6)
		}
		
		binding.buttonXuqiu.setOnClickListener {
			dialog?.dismiss()
			appViewModel.catFecesIntface(7)
		}
		
		binding.buttonMood0.setOnClickListener {
			dialog?.dismiss()
			appViewModel.catFecesIntface(8)
		}

		
		binding.buttonYaoqing.setOnClickListener {
			// Copies a fixed invite URL under the label "copy". The toast always follows, because
			// no result from the copy is checked.
			copyToClipboard(activity, "http://cdn.meowgames.example/ftp/download/zmm-1-a.html?code=INVITE_CODE&userId=USER_ID&um_from_appkey=UMENG_APPKEY","copy")
			Toast.makeText(activity,"复制成功",Toast.LENGTH_SHORT).show()
		}

		//悬浮窗
		binding.buttonXuanfu.setOnClickListener {
			appViewModel.suspension(activity)
		}

		//激励广告

		binding.buttonAd.setOnClickListener {
			AdUtils.incentiveAd(activity,appViewModel,null)
		}

	}

}

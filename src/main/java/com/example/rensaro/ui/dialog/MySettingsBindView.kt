/*
 * Fills the personal settings dialog with the cat's portrait, name, colour, age and breed from
 * kittyLiveData, plus the user id. It also builds a four-column grid from listSettingsMyTab. Grid
 * taps are dispatched by position, so the order of that list must match the when-branches below.
 * Most taps dismiss this dialog first, while a few open their target on top of it.
 */
package com.example.rensaro.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.rensaro.R
import com.example.rensaro.config.AppConfig
import com.example.rensaro.databinding.DialogMySettingsBinding
import com.example.rensaro.ui.adp.MySettingsAdp
import com.example.rensaro.ui.adp.listSettingsMyTab
import com.example.rensaro.ui.aty.FeedbackActivity
import com.example.rensaro.utils.DateUtils
import com.example.rensaro.utils.MarketUtils
import com.example.rensaro.viewmodel.AppViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import org.cocos2dx.lib.Cocos2dxActivity

open class MySettingsBindView(
    private val binding: DialogMySettingsBinding,
    private val appViewModel: AppViewModel,
	private val activity: Cocos2dxActivity,
	private val mySettings: DialogUtils.MySettings,
    layout: ConstraintLayout
) : OnBindView<CustomDialog>(layout) {
	
	override fun onBind(dialog: CustomDialog?, rootView: View?) {
		
		// Any language other than AppConfig.languageZh or languagerTW gets the English header
		// image; those two keep the layout's image.
		if (AppConfig.language != AppConfig.languageZh && AppConfig.language != AppConfig.languagerTW) {
			binding.imageView6.setImageResource(R.mipmap.icon_setupinfo_my_en)
		}
		DialogUtils.animationScale(binding.imageView6)
		
		//显示当前宠物名字猫猫头像颜色等信息
		val kitty = appViewModel.kittyLiveData.value
		// With no kitty loaded, the portrait, name, details and mood icon keep whatever the layout
		// shows.
		if (kitty != null) {
			val avatar = AppConfig.getCatHeadle(kitty.color)
			binding.imageCatHead.setImageResource(avatar)
			binding.textName.text=kitty.name
			// The colour and age line is written only on API 26 and up, so older devices keep the
			// layout text. The age is the value from DateUtils.getOldContrastNew followed by the
			// text_day string.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				binding.textCatColorAge.text="${activity.resources.getString(R.string.decor_color)}: ${
					AppConfig.getLanguageValueStr(kitty.color)
				}" +
						" ${activity.resources.getString(R.string.user_age)}: " +
                        DateUtils.getOldContrastNew(kitty.birthDate)+
						activity.resources.getString(R.string.text_day)
			}
			
			binding.textCatBreed.text="${activity.resources.getString(R.string.cat_breed)}: ${AppConfig.getLanguageValueStr(kitty.variety)}"
			binding.imageMoodState.setImageResource(appViewModel.getMoodResource2())
		}
		
		// textUserId is nullable in the binding, so this is skipped when the inflated layout lacks
		// that view. A missing login or cat shows "null" as the id.
		binding.textUserId?.text="UID:${appViewModel.loginforBean.value?.cat?.userId}"
		
		binding.imageFinish.setOnClickListener {
			dialog?.dismiss()
			appViewModel.travelStartAnimat()
		}

		val adapter = MySettingsAdp()
		// The layout manager and adapter are attached only when rootView is non-null, but the list
		// is still set on the adapter below.
		rootView?.let {
			binding.recyclerMySettings.layoutManager =
				androidx.recyclerview.widget.GridLayoutManager(
					rootView.context, 4
				)
			binding.recyclerMySettings.adapter = adapter
			
		}
		
		//编辑名字
		binding.textName.setOnClickListener {
			dialog?.dismiss()
			DialogUtils.editNameDialog(activity, appViewModel)
		}
		
		binding.imageView11.setOnClickListener {
			dialog?.dismiss()
			DialogUtils.editNameDialog(activity, appViewModel)
		}
		adapter.setList(listSettingsMyTab)
		
		// position indexes listSettingsMyTab, and positions with no branch do nothing. Positions
		// 1, 5 and 7 leave this dialog open underneath what they open.
		adapter.setOnItemClickListener { _, _, position ->
			when (position) {
				0 -> {//搜索猫猫
					dialog?.dismiss()
					mySettings.searchingForCats()
				}
				1 -> {//音效设置
					DialogUtils.soundEffectSettingsDialog(activity)
				}
				2 -> {//育猫手册
					dialog?.dismiss()
					DialogUtils.parentingHandbookDialog(activity, 2,appViewModel)
				}
				3 -> {
					dialog?.dismiss()
					DialogUtils.parentingHandbookDialog(activity, 3,appViewModel)
				}
				4->{
					dialog?.dismiss()
					val intent= Intent(activity, FeedbackActivity::class.java)
					activity.startActivity(intent)
				}
				5->{//应用市场评价
					// The URI is MarketUtils.schemaUrl plus this app's package name. If no
					// installed app handles the VIEW intent, startActivity throws and the catch
					// shows the no_application_market toast instead.
					try {
						val mAddress = MarketUtils.schemaUrl + activity.packageName
						val intent1 = Intent("android.intent.action.VIEW", Uri.parse(mAddress))
						intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						activity.startActivity(intent1)
					} catch (e: Exception) {
						Toast.makeText(activity, activity.resources.getString(R.string.no_application_market), Toast.LENGTH_SHORT).show()
						e.printStackTrace()
					}
				}
				6->{
					dialog?.dismiss()
					DialogUtils.laungerDialog(activity,appViewModel)
				}
				7->{//关于我们
					DialogUtils.aboutUsDialog(activity)
				}

			}
		}
	}
}

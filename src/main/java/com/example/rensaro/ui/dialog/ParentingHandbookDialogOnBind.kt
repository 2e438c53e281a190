/*
 * Shows a DialogX custom dialog whose content depends on tag. Tags 2 and 4 page through a
 * handbook, moving forward and back and closing on the last page. Any other tag shows widget and
 * floating-view settings, and tag 3 opens straight on the second panel. The current page and the
 * selected widget option are local variables inside onBind, shared by the click lambdas that set
 * them. The floating-view flag, the size scale and the size position are read from and written to
 * SpUtils.
 */
package com.example.rensaro.ui.dialog

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.GridLayoutManager
import com.example.rensaro.R
import com.example.rensaro.ad.AdUtils
import com.example.rensaro.base.RensaRoApplication
import com.example.rensaro.bean.Kitty
import com.example.rensaro.databinding.DialogParentingHandbookBinding
import com.example.rensaro.ui.adp.WidgetSizeAdp
import com.example.rensaro.utils.GlideUtils
import com.example.rensaro.utils.LanguageViewUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.UMEventObject
import com.example.rensaro.viewmodel.AppViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import permission.FloatPermissionUtils
import permission.util.ActivityRequestHelper
import org.cocos2dx.lib.Cocos2dxActivity

/**
 * Fills a layout that is already inflated into binding, so every view is reached through binding
 * and not through the View that onBind receives. tag picks the mode, and action runs whenever the
 * dialog is closed from inside.
 */
open class ParentingHandbookDialogOnBind(
    private val appViewModel: AppViewModel,
    private val binding: DialogParentingHandbookBinding,
    private val tag: Int,
    private val activity: Cocos2dxActivity,
    val action: () -> Unit,
    layoutId: FrameLayout
) : OnBindView<CustomDialog>(layoutId) {
    /**
     * Wires every listener again on each bind, so page and tagWidget start from zero each time the
     * dialog binds. The annotation means callers must run on API 23 or higher.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBind(dialog: CustomDialog?, v: View?) {
        // Reads the LiveData value once, so later changes to kittyLiveData are not seen by this
        // dialog.
        val bean = appViewModel.kittyLiveData.value
        val parentingImageUrlS = bean?.parentingImageUrlS
        // The index of the last page. Three URLs give 2, and a null or empty list gives -1, so the
        // page == size checks below never match when there are no URLs.
        val size = (parentingImageUrlS?.size ?: 0) - 1
        // Shared by the Next, left and right listeners. Each of them reads and changes this single
        // captured variable.
        var page = 0

        // Closes the dialog in every mode. The ad is shown only for tag 2 when the user is neither
        // subscribed nor marked no-ad.
        binding.viewFinish.setOnClickListener {
            dialog?.dismiss()
            appViewModel.travelStartAnimat()
            action.invoke()
            // The third argument passed to incentiveAd is null.
            if (tag == 2 && !appViewModel.isSubscribeTo() && !appViewModel.isNoAd()) AdUtils.incentiveAd(activity,appViewModel, null)
        }
        // Set before the tag branch, so every mode shows this top image.
        binding.imageTopZhuomian.setImageResource(LanguageViewUtils.yangyuDialogWidget1())
        binding.apply {
            if (tag == 2) {
                UMEventObject.yangyu(activity)
                textNextPage.text = activity.resources.getString(R.string.next_text)
                // Draws page 0 when the dialog binds. Later pages are drawn by the listeners
                // below, always after page has changed.
                if (parentingImageUrlS!=null) LanguageViewUtils.yangyuDialogOne(activity,binding,page)
                binding.textNextPage.setOnClickListener {
                    // On the last page, Next works as a close button. Unlike viewFinish, it does
                    // not call travelStartAnimat.
                    if (page == size) {
                        dialog?.dismiss()
                        action.invoke()
                        if (!appViewModel.isSubscribeTo() && !appViewModel.isNoAd()) AdUtils.incentiveAd(activity,appViewModel, null)
                        return@setOnClickListener
                    }
                    page+=1
                    // Switches the label once the last page is reached. With size 2, a tap on page
                    // 1 moves to page 2 and the label becomes i_see, and the next tap closes the
                    // dialog.
                    if (page == size) {
                        binding.textNextPage.text = activity.resources.getString(R.string.i_see)
                    }
                    if (parentingImageUrlS!=null) {
                        LanguageViewUtils.yangyuDialogOne(activity,binding,page)
                    }
                }
                binding.viewLeftUp.setOnClickListener {
                    if (page == 0) {
                        return@setOnClickListener
                    }
                    // Any step back leaves the last page, so the label goes back to next_text.
                    binding.textNextPage.text = activity.resources.getString(R.string.next_text)
                    page-=1
                    if (parentingImageUrlS!=null) LanguageViewUtils.yangyuDialogOne(activity,binding,page)
                }
                binding.viewRightNext.setOnClickListener {
                    // The right arrow stops at the last page and never closes the dialog, unlike
                    // Next.
                    if (page == size) {
                        return@setOnClickListener
                    }
                    page+=1
                    if (page == size) {
                        binding.textNextPage.text = activity.resources.getString(R.string.i_see)
                    }

                    if (parentingImageUrlS!=null) LanguageViewUtils.yangyuDialogOne(activity,binding,page)
                }

            } else if (tag == 4) {
                textNextPage.text = activity.resources.getString(R.string.next_text)
                // Pages come from listYangYuZh as resource ids, but the page count comes from
                // parentingImageUrlS. listYangYuZh therefore needs at least size + 1 entries.
                // Images are drawn only when the URL list is not null.
                if (parentingImageUrlS!=null)   GlideUtils.setImages(activity, LanguageViewUtils.listYangYuZh[page] as Int,binding.imageBookPage)
                binding.textNextPage.setOnClickListener {
                    // In tag 4, closing from the last page runs action without the ad check that
                    // tag 2 makes.
                    if (page == size) {
                        dialog?.dismiss()
                        action.invoke()
                        return@setOnClickListener
                    }
                    page+=1
                    if (page == size) {
                        binding.textNextPage.text = activity.resources.getString(R.string.i_see)
                    }
                    if (parentingImageUrlS!=null)  GlideUtils.setImages(activity, LanguageViewUtils.listYangYuZh[page] as Int,binding.imageBookPage)
                }
                binding.viewLeftUp.setOnClickListener {
                    if (page == 0) {
                        return@setOnClickListener
                    }
                    // As in tag 2, stepping back restores the next_text label.
                    binding.textNextPage.text = activity.resources.getString(R.string.next_text)
                    page-=1
                    if (parentingImageUrlS!=null)  GlideUtils.setImages(activity, LanguageViewUtils.listYangYuZh[page] as Int,binding.imageBookPage)
                }
                binding.viewRightNext.setOnClickListener {
                    // Same bound as the tag 2 right arrow: it does nothing on the last page.
                    if (page == size) {
                        return@setOnClickListener
                    }
                    page+=1
                    if (page == size) {
                        binding.textNextPage.text = activity.resources.getString(R.string.i_see)
                    }

                    if (parentingImageUrlS!=null)  GlideUtils.setImages(activity, LanguageViewUtils.listYangYuZh[page] as Int,binding.imageBookPage)
                }
            } else {
                // Tag 3 hides the first panel at once. Other tags start on constraintLayoutOne and
                // reach the second panel through Next.
                if (tag == 3) {
                    constraintLayoutOne.visibility = View.GONE
                    constraintLayoutTwo.visibility = View.VISIBLE
                }
                // 0 means radioButtonLeft1, which shows imageXuanfu. 1, 2 and 3 mean the left,
                // center and right options, which show llZujian. textViewTop and textViewBottom
                // ignore 0.
                var tagWidget = 0
                radioButtonLeft1.isSelected = true
                llZujian.visibility = View.GONE
                imageXuanfu.visibility = View.VISIBLE
                // The "dm_xiaomi" channel gets its own preview images. Every other channel uses
                // the system set.
                imageTop.setImageResource(if (RensaRoApplication.channel=="dm_xiaomi")R.mipmap.icon_widget_preview_large2 else R.mipmap.icon_widget_preview_system_large_2)
                imageBottom.setImageResource(if (RensaRoApplication.channel=="dm_xiaomi")R.mipmap.icon_widget_preview_large else R.mipmap.icon_widget_preview_system_large_1)

                // Unlike the other three options, this one requests no permissions and leaves
                // imageTop and imageBottom as they are.
                radioButtonLeft1.setOnClickListener {
                    tagWidget = 0
                    radioButtonLeft.isSelected = false
                    radioButtonCenter.isSelected = false

                    radioButtonRight.isSelected = false
                    radioButtonLeft1.isSelected = true
                    llZujian.visibility = View.GONE
                    imageXuanfu.visibility = View.VISIBLE
                }
                radioButtonLeft.setOnClickListener {
                    // Each widget size option requests this permission before switching the
                    // preview. The request code is permissionRequestCode for all three.
                    ActivityRequestHelper.requestPermissionsIfNeeded(activity,
                        ActivityRequestHelper.phoneAndStoragePermissions, ActivityRequestHelper.permissionRequestCode)
                    // Each option clears the other three selections, so exactly one stays
                    // selected.
                    tagWidget = 1
                    radioButtonLeft.isSelected = true
                    radioButtonCenter.isSelected = false
                    radioButtonRight.isSelected = false
                    radioButtonLeft1.isSelected = false
                    imageTop.setImageResource(if (RensaRoApplication.channel=="dm_xiaomi")R.mipmap.icon_widget_preview_large2 else R.mipmap.icon_widget_preview_system_large_2)
                    imageBottom.setImageResource(if (RensaRoApplication.channel=="dm_xiaomi")R.mipmap.icon_widget_preview_large else R.mipmap.icon_widget_preview_system_large_1)
                    llZujian.visibility = View.VISIBLE
                    imageXuanfu.visibility = View.GONE
                }
                radioButtonCenter.setOnClickListener {
                    ActivityRequestHelper.requestPermissionsIfNeeded(activity,
                        ActivityRequestHelper.phoneAndStoragePermissions, ActivityRequestHelper.permissionRequestCode)
                    tagWidget = 2
                    radioButtonLeft.isSelected = false
                    radioButtonCenter.isSelected = true
                    radioButtonRight.isSelected = false
                    radioButtonLeft1.isSelected = false
                    imageTop.setImageResource(if (RensaRoApplication.channel=="dm_xiaomi")R.mipmap.icon_widget_preview_middle2 else R.mipmap.icon_widget_system_preview_middle_2 )
                    imageBottom.setImageResource(if (RensaRoApplication.channel=="dm_xiaomi")R.mipmap.icon_widget_preview_middle else R.mipmap.icon_widget_system_preview_middle_1)
                    llZujian.visibility = View.VISIBLE
                    imageXuanfu.visibility = View.GONE
                }
                radioButtonRight.setOnClickListener {
                    ActivityRequestHelper.requestPermissionsIfNeeded(activity,
                        ActivityRequestHelper.phoneAndStoragePermissions, ActivityRequestHelper.permissionRequestCode)
                    tagWidget = 3
                    radioButtonLeft.isSelected = false
                    radioButtonCenter.isSelected = false
                    radioButtonRight.isSelected = true
                    radioButtonLeft1.isSelected = false
                    imageTop.setImageResource(if(RensaRoApplication.channel=="dm_xiaomi") R.mipmap.icon_widget_preview_small2 else R.mipmap.icon_widget_system_preview_small_2)
                    imageBottom.setImageResource(if(RensaRoApplication.channel=="dm_xiaomi") R.mipmap.icon_widget_preview_small else R.mipmap.icon_widget_system_preview_small_1)
                    llZujian.visibility = View.VISIBLE
                    imageXuanfu.visibility = View.GONE
                }
                // The button image follows the stored "suspension_boolean" flag. The code here
                // only reads that key and never writes it.
                if (SpUtils.getBoolean("suspension_boolean",false)){
                    imageSuspension.setImageResource(R.mipmap.icon_bg_button_settings_true)
                }else{
                    imageSuspension.setImageResource(R.mipmap.icon_bg_button_settings)
                }
                imageSuspension.setOnClickListener {
                    // Without the floating permission, a tap only requests it. The toggle needs
                    // another tap after the permission is granted.
                    if (FloatPermissionUtils.hasPermission(activity)) {
                        if (SpUtils.getBoolean("suspension_boolean",false)){
                            // Turning off calls cloneSuspension and turning on calls suspension.
                            // The image is swapped here to match the new state.
                            appViewModel.cloneSuspension(activity)
                            imageSuspension.setImageResource(R.mipmap.icon_bg_button_settings)
                        }else{
                            appViewModel.suspension(activity)
                            imageSuspension.setImageResource(R.mipmap.icon_bg_button_settings_true)
                        }

                    } else {
                        FloatPermissionUtils.requestPermission(activity)
                    }
                }
                // In this mode, Next switches from the first panel to the second instead of
                // paging.
                binding.imageBookPage.setImageResource(LanguageViewUtils.yangyuDialogWidget())
                binding.textNextPage.text = activity.resources.getString(R.string.go_settings)
                binding.textNextPage.setOnClickListener {
                    constraintLayoutOne.visibility = View.GONE
                    constraintLayoutTwo.visibility = View.VISIBLE
                }
                // Closes in this order: dismiss, then action, then travelStartAnimat. viewFinish
                // calls the last two in the opposite order.
                imageWidgetFinish.setOnClickListener {
                    dialog?.dismiss()
                    action.invoke()
                    appViewModel.travelStartAnimat()
                }
                // Each selected widget size maps to its own widget type code
                textViewTop.setOnClickListener {
                    // Top row codes: option 1 gives 6, option 2 gives 5, option 3 gives 4. Below
                    // API 23 the tap does nothing.
                    when (tagWidget) {
                        1 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                appViewModel.addComponentsWidget(activity,6)
                        }
                        2 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                appViewModel.addComponentsWidget(activity,5)
                        }
                        3 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                appViewModel.addComponentsWidget(activity,4)
                        }

                    }
                }
                textViewBottom.setOnClickListener {
                    // Bottom row codes: option 1 gives 3, option 2 gives 2, option 3 gives 1. So
                    // each size has one top code and one bottom code.
                    when (tagWidget) {
                        1 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                appViewModel.addComponentsWidget(activity,3)
                        }
                        2 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                appViewModel.addComponentsWidget(activity,2)
                        }
                        3 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                appViewModel.addComponentsWidget(activity,1)
                        }
                    }
                }
                // The size position saved earlier, or 1 if none is stored. It marks the selected
                // item before any data is added.
                var positon = SpUtils.getInt("sizePostion", 1)
                binding.recyclerSize.layoutManager = GridLayoutManager(activity, 3)
                val widgetSizeAdapter = WidgetSizeAdp()
                binding.recyclerSize.adapter = widgetSizeAdapter
                widgetSizeAdapter.setPositionItem(positon)
                // Items are added in the order small, middle, large.
                widgetSizeAdapter.addData(activity.resources.getString(R.string.size_small))
                widgetSizeAdapter.addData(activity.resources.getString(R.string.size_middle))
                widgetSizeAdapter.addData(activity.resources.getString(R.string.size_large))
                // num is stored as sizePostion and passed to setPositionItem, the same value read
                // back at the next bind. num 1 stores 0.8 and num 2 stores 1.0. Any other value, 0
                // included, stores 0.6.
                widgetSizeAdapter.setOnItemClickListener { _, _, num ->
                    when (num) {
                        1 -> {
                            SpUtils.putFloat("sizeCat", 0.8f)
                        }

                        2 -> {
                            SpUtils.putFloat("sizeCat", 1.0f)
                        }

                        else -> {
                            SpUtils.putFloat("sizeCat", 0.6f)
                        }

                    }
                    // Reads back the value just written, so the default 1.0 never applies here.
                    var scale = SpUtils.getFloat("sizeCat", 1.0f)
                    // Saving num keeps the highlighted item the same when the dialog is opened
                    // again.
                    SpUtils.putInt("sizePostion", num)
                    widgetSizeAdapter.setPositionItem(num)
                    // Rescale the cat preview to the chosen size
                    val icon = activity.resources.getDrawable(R.mipmap.yellow_up_2)
                    val bitmapDrawable = icon as BitmapDrawable
                    val bitmap = bitmapDrawable.bitmap
                    val matrix = Matrix()
                    // Each factor reduces to scale. For example, (200 * 0.8) / 200 = 0.8, so a
                    // bitmap 200 px wide becomes 160 px wide.
                    matrix.postScale(
                        (bitmap.width * scale) / bitmap.width,
                        (bitmap.height * scale) / bitmap.height
                    )
                    // Builds a new scaled bitmap from the whole source bitmap. The last argument,
                    // true, turns on bilinear filtering while scaling.
                    val bitmapNew = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                    // The safe call skips the preview when imageCat is null.
                    imageCat?.setImageBitmap(bitmapNew)
                    // If floating is on, cloneSuspension and then suspension run back to back.
                    // These are the same two calls the toggle uses for off and on. Without the
                    // permission, only the request is made.
                    if (FloatPermissionUtils.hasPermission(activity)) {
                        if (SpUtils.getBoolean("suspension_boolean",false)){
                            appViewModel.cloneSuspension(activity)
                            appViewModel.suspension(activity)
                        }

                    } else {
                        FloatPermissionUtils.requestPermission(activity)
                    }
                }
            }
        }
    }

}

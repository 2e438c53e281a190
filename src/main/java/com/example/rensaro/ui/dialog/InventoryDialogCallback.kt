/*
 * Binds the inventory dialog: the given consumables fill a three-column grid, and an empty-state
 * text shows when the list has no items. The dialog switches between the grid panel
 * (constraintLayoutOne) and a detail panel (constraintLayoutTwo). The view model's packageTag
 * picks the mode: 2 and 3 open straight on the detail of the item with id 12 or 13, and any other
 * value waits for a grid tap. The chosen item goes into a shared Ref that the confirm button's
 * listener reads when tapped, so a preselection or tap must fill it first.
 */
package com.example.rensaro.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.example.rensaro.bean.ConsumablesPool
import com.example.rensaro.config.AppConfig
import com.example.rensaro.databinding.DialogInventoryBinding
import com.example.rensaro.ui.adp.IntenetAdp
import com.example.rensaro.utils.GlideUtils
import com.example.rensaro.utils.clickNoRepeat
import com.example.rensaro.viewmodel.AppViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlin.jvm.internal.Ref

open class InventoryDialogCallback(
    private val binding: DialogInventoryBinding,
    private val list: ArrayList<ConsumablesPool>,
    private val appViewModel: AppViewModel,
    private val activity: Activity,
    dialogInventoryView: ConstraintLayout,
) :
    OnBindView<CustomDialog>(dialogInventoryView) {
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onBind(dialog: CustomDialog?, v: View?) {
        // Holds the selected item and is null until a preselection or grid tap sets it; the Ref
        // itself goes to InventoryItemClickListener, so confirm sees every later change.
        val pool = Ref.ObjectRef<ConsumablesPool?>()

        binding.imageClone.setOnClickListener {
            dialog?.dismiss()
            appViewModel.travelStartAnimat()
        }
        //RecyclerView
        binding.recyclerView.layoutManager = GridLayoutManager(v?.context, 3)
        val intenetAdp = IntenetAdp()
        binding.recyclerView.adapter = intenetAdp
        intenetAdp.setList(list)
        // The check reads the adapter's data after setList, so an empty list shows the empty-state
        // text and a non-empty one hides it.
        if (intenetAdp.data.size == 0) {
            binding.textDataNull.visibility = View.VISIBLE
        } else {
            binding.textDataNull.visibility = View.GONE
        }

        // The loop scans the whole list, so if several items have id 12 the last one wins; if none
        // match, pool stays null yet the detail panel is still shown.
        if (appViewModel.packageTag == 2) {
            for (consumablesPool in list) {
                if (consumablesPool.id == 12) {
                    pool.element = consumablesPool
                    binding.textTitleName.text =
                        AppConfig.getLanguageValueStr(consumablesPool.name)
                    GlideUtils.setImages(
                        activity,
                        consumablesPool.imageUrl,
                        binding.imageInventory
                    )
                    var description = ""
                    // 描述超过13个字符时分两行显示
                    if (consumablesPool.description.length > 13) {
                        val a = consumablesPool.description.toString().substring(0, 13)
                        val b =
                            consumablesPool.description.toString()
                                .substring(13, consumablesPool.description.length)
                        description = a + "\n" + b
                        binding.imageColorLine2.visibility = View.VISIBLE
                    } else {
                        description =
                            AppConfig.getLanguageValueStr(consumablesPool.description)
                        binding.imageColorLine2.visibility = View.GONE
                    }
                    binding.textColor.text = description
                }
            }
            // INVISIBLE, unlike GONE, keeps the grid's layout space while the detail panel covers
            // it.
            binding.constraintLayoutOne.visibility = View.INVISIBLE
            binding.constraintLayoutTwo.visibility = View.VISIBLE
        } else if (appViewModel.packageTag == 3) {
            for (consumablesPool in list) {
                if (consumablesPool.id == 13) {
                    pool.element = consumablesPool
                    binding.textTitleName.text =
                        AppConfig.getLanguageValueStr(consumablesPool.name)
                    GlideUtils.setImages(
                        activity,
                        consumablesPool.imageUrl,
                        binding.imageInventory
                    )
                    val description =
                        AppConfig.getLanguageValueStr(consumablesPool.description)
                    binding.textColor.text = description
                }
            }
            binding.constraintLayoutOne.visibility = View.INVISIBLE
            binding.constraintLayoutTwo.visibility = View.VISIBLE
        } else {
            // Only in this mode can the user pick; each tap replaces pool.element and fills the
            // detail panel from the tapped item.
            intenetAdp.setOnItemClickListener { _, _, position ->
                binding.constraintLayoutOne.visibility = View.INVISIBLE
                binding.constraintLayoutTwo.visibility = View.VISIBLE
                pool.element = intenetAdp.getItem(position)
                pool.element?.apply {
                    binding.textTitleName.text =
                        AppConfig.getLanguageValueStr(name)
                    GlideUtils.setImages(activity, imageUrl, binding.imageInventory)
                    // This local shadows the property; the view gets the translated
                    // description.
                    val description =
                        AppConfig.getLanguageValueStr(description)
                    binding.textColor.text = description
                }
            }
        }
        binding.textCloneBox.setOnClickListener {
            // With tag 1 the button returns from detail to the grid and keeps the dialog open; any
            // other tag dismisses it and starts the travel animation.
            if (appViewModel.packageTag == 1) {
                binding.constraintLayoutOne.visibility = View.VISIBLE
                binding.constraintLayoutTwo.visibility = View.GONE
            } else {
                appViewModel.travelStartAnimat()
                dialog?.dismiss()

            }
        }

        // Confirm taps are throttled by clickNoRepeat with an interval of 1000, so quick repeat
        // taps do not run the listener twice.
        binding.textSure.clickNoRepeat(
            1000,
            InventoryItemClickListener(pool, appViewModel, dialog, activity)
        )
    }
}

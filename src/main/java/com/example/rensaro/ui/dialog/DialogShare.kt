/*
 * Builds two DialogX CustomDialogs in a row. The share card's picture opens the bottom-aligned
 * target list. Each button on the list marks the share, closes the list and passes title,
 * description and URL to WxShareUtils, the clipboard or the system chooser. The content is read
 * once, when the list opens, from the cat stored as JSON under "kitty".
 */
package com.example.rensaro.ui.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.example.rensaro.R
import com.example.rensaro.base.RensaRoApplication
import com.example.rensaro.bean.Kitty
import com.example.rensaro.bean.ShareURL
import com.example.rensaro.databinding.DialogFocusMoreBinding
import com.example.rensaro.databinding.DialogShareBinding
import com.example.rensaro.utils.GsonUtils
import com.example.rensaro.utils.SpUtils
import com.example.rensaro.utils.WxShareUtils
import com.example.rensaro.utils.copyToClipboard
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * 分享: the share card (dialog_share) and, from its picture, the list of share targets
 * (dialog_focus_more). The link shared is one of the cat's shareURL entries. Every share sets
 * RensaRoApplication.isShare, so AppActivity.onResume pays the share reward once on return.
 */
object DialogShare {

    fun shareDialog(activity: Activity) {
        val binding = DialogShareBinding.inflate(activity.layoutInflater)
        // The views are inflated before show and wired in onBind; the safe calls on dialog keep a
        // null dialog from stopping the click's work.
        CustomDialog.show(object : OnBindView<CustomDialog>(binding.root) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                binding.imageClose.setOnClickListener { dialog?.dismiss() }
                binding.shareImg.setOnClickListener {
                    // The card closes before the list opens, so only one dialog is up at a time.
                    dialog?.dismiss()
                    shareTargetsDialog(activity)
                }
            }
        }).setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    private fun shareTargetsDialog(activity: Activity) {
        val binding = DialogFocusMoreBinding.inflate(activity.layoutInflater)
        // Picked once per opening, so every target in one list shares the same link, title and
        // description.
        val share = shareUrl()
        CustomDialog.show(object : OnBindView<CustomDialog>(binding.root) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                binding.tvWxShare.setOnClickListener {
                    // isShare is set before the share starts, so it is already true when the
                    // activity resumes after the share.
                    shared(dialog)
                    WxShareUtils.shareWeb(activity, share.shareUrl, share.title, share.description, null)
                }
                binding.tvCircleOfFriends.setOnClickListener {
                    shared(dialog)
                    WxShareUtils.shareWeb(activity, share.shareUrl, share.title, share.description, null, true)
                }
                binding.tvLinkShare.setOnClickListener {
                    shared(dialog)
                    // Copying sets isShare as well, although copying alone does not leave the app.
                    copyToClipboard(activity, share.shareUrl, share.title)
                }
                // No QQ SDK in the app: QQ, QQ space and "more" go through the system share sheet.
                val systemShare = View.OnClickListener {
                    shared(dialog)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, share.title)
                    // The chooser receives one line of text: the description, a space, then the
                    // URL.
                    intent.putExtra(Intent.EXTRA_TEXT, share.description + " " + share.shareUrl)
                    DialogUtils.safedkStartActivity(activity, Intent.createChooser(intent, share.title))
                }
                // The three buttons share one listener object, so they behave exactly alike.
                binding.tvQqShare.setOnClickListener(systemShare)
                binding.tvSpaceShare.setOnClickListener(systemShare)
                binding.tvMoreShare.setOnClickListener(systemShare)
            }
        }, CustomDialog.ALIGN.BOTTOM).setMaskColor(ContextCompat.getColor(activity, R.color.black80))
    }

    private fun shared(dialog: CustomDialog?) {
        RensaRoApplication.isShare = true
        dialog?.dismiss()
    }

    /**
     * A random entry of the stored cat's shareURL list; without a stored cat or entry, all three
     * fields are empty.
     */
    private fun shareUrl(): ShareURL {
        val kitty: Kitty? = GsonUtils.getInstance().gson.fromJson(SpUtils.getString("kitty", ""), Kitty::class.java)
        // randomOrNull is null for an empty list, and the safe calls cover a missing cat or a
        // missing list; every such case ends in the blank ShareURL.
        return kitty?.shareURL?.randomOrNull() ?: ShareURL("", "", "")
    }
}

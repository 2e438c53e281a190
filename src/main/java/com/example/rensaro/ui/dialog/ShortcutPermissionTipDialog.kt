/*
 * Fills a bottom dialog's custom layout with a brand-specific guide for putting a widget on the
 * home screen. The device brand picks one of two branches. Xiaomi or Redmi gets a
 * shortcut-permission prompt whose button opens the permission page. Vivo or iQOO gets add-widget
 * steps whose button opens the launcher. Each branch shows its own video view pointed at a video
 * bundled in the app, and the shared tail starts that video and loops it.
 */
package com.example.rensaro.ui.dialog

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import com.example.rensaro.R
import com.example.rensaro.view.ConditionVideoView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.util.Locale

open class ShortcutPermissionTipDialog(private val activity: Activity) :
    OnBindView<BottomDialog>(R.layout.dialog_shortcut_permission_tip) {
    override fun onBind(dialog: BottomDialog, v: View) {
        // When dialogImpl.boxButton is non-null, it is detached from its parent before this layout is bound.
        if (dialog.dialogImpl.boxButton != null) {
            (dialog.dialogImpl.boxButton.parent as ViewGroup).removeView(dialog.dialogImpl.boxButton)
        }
        val btn = v.findViewById<TextView>(R.id.btDo)
        val title = v.findViewById<TextView>(R.id.title)
        val content = v.findViewById<TextView>(R.id.content)
        // Stays null for any other brand, so then no video starts, the layout's own texts remain
        // and the button gets no click handler here.
        var videoView: View? = null

        // Lowercasing lets a brand such as "Redmi" match "redmi", and contains also matches longer
        // brand strings that hold these words.
        val brand = Build.BRAND.lowercase(Locale.getDefault())
        when {
            brand.contains("xiaomi") || brand.contains("redmi") -> {
                videoView = v.findViewById<View>(R.id.videoView)
                btn.setText("前往授权")
                title.setText("需要“桌面快捷方式”权限")
                content.setText("一键添加组件到桌面需要“桌面快捷方式”权限，请前往系统权限设置界面进行授权")
                (videoView as ConditionVideoView).setVideoURI(Uri.parse("android.resource://${activity.packageName}/2131820553"))
                // The dialog is dismissed before leaving, so it is already gone when the user
                // comes back.
                btn.setOnClickListener {
                   dialog.dismiss()
                    DialogUtils.goMIUIAppPermissionPage(activity)


                }
            }

            brand.contains("vivo") || brand.contains("iqoo") -> {
                videoView = v.findViewById<View>(R.id.videoView2)
                btn.setText("知道了，去添加")
                title.setText("如何添加小组件到桌面")

                content.setText("长按桌面或双指操作，选择“添加小组件”，并找到“桌面喵”")
                (videoView as ConditionVideoView).setVideoURI(Uri.parse("android.resource://${activity.packageName}/2131820544"))
                btn.setOnClickListener {
                    dialog.dismiss()
                    // Go to the home screen so the user can add the widget there
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_HOME)
                    // NEW_TASK makes the home screen open in its own task rather than on top of
                    // this app's task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(intent)
                }
            }

        }
        videoView?.let {
            it.visibility = View.VISIBLE
            (videoView as VideoView).start()
            // Replay the guide video whenever it finishes
            (videoView as VideoView).setOnCompletionListener { player: MediaPlayer? ->
                (videoView as VideoView).start()
            }

        }
    }

}

/*
 * Plays the bundled raw video meow in a ConditionVideoView, restarting it when it ends, and tries
 * to move straight into picture-in-picture on creation. Entering PiP sends the user to the home
 * screen so the video floats over the launcher. Leaving PiP finishes this screen and opens
 * AppActivity. Pressing back also opens AppActivity.
 */
package com.example.rensaro.ui.aty

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.widget.MediaController
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.example.rensaro.R
import com.example.rensaro.view.ConditionVideoView

class VideoActivity : AppCompatActivity() {
    lateinit var videoView: ConditionVideoView

    @RequiresApi(Build.VERSION_CODES.O)
    private fun enterPipModel() {
        // Sets a 4:7 portrait shape for the floating window.
        val rational = Rational(4, 7)
        val params = PictureInPictureParams.Builder()
        // setAspectRatio configures the builder itself, so the build at the end still carries the
        // ratio even though this build result is dropped.
        params.setAspectRatio(rational).build()
        // On Android 12 and above, the window resizes without seamless resizing and may enter PiP
        // automatically when the user leaves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            params.setSeamlessResizeEnabled(false)
            params.setAutoEnterEnabled(true)
        }
        enterPictureInPictureMode(params.build())
    }

    /**
     * Devices without the PiP feature skip enterPipModel and play the video full screen.
     */
    private fun isCanPipModel(): Boolean {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }

    /**
     * The default back handling runs first, then AppActivity is opened.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this@VideoActivity, AppActivity::class.java))
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        if (isCanPipModel()) {
            enterPipModel()
        }
        videoView = findViewById<ConditionVideoView>(R.id.video_view)
        //设置播放地址
        videoView!!.setVideoURI(Uri.parse("android.resource://" + this.packageName.toString() + "/" + R.raw.meow))

        //实例化控制播放的MediaController
        val mediaController = MediaController(this)

        //设置videoView的控制条
        videoView!!.setMediaController(mediaController)

        //让视频获取焦点
        videoView!!.isFocusable = true

        //播放视频
        videoView!!.start()

        //循环播放
        videoView!!.setOnCompletionListener { mp -> mp.start() }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // A home intent with FLAG_ACTIVITY_NEW_TASK puts the launcher in front while the video
        // stays in the PiP window. Any exit from PiP ends this activity and returns to
        // AppActivity.
        if (isInPictureInPictureMode) {
            var intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(
                intent
            )
        } else {
            finish()
            startActivity(
                Intent(
                    this@VideoActivity, AppActivity::class.java
                )
            )
        }

    }
}

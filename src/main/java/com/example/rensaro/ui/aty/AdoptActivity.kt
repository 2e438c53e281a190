/*
 * Runs the adoption screen: a banner of cat cards fed by the view model, a random cat sound on
 * entry and on each page change, and a dialog that collects a name and sex. bannerPosition records
 * the selected page. That index picks the colour and breed from catNewInitInfoList, which are
 * copied into the view model's kitty before the record is sent with upConfig. initView registers
 * the observers, so data the view model posts later fills the banner and shows messages.
 */
package com.example.rensaro.ui.aty

import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.example.rensaro.R
import com.example.rensaro.base.BaseActivity
import com.example.rensaro.bean.CatNewInitInfo
import com.example.rensaro.config.AppConfig
import com.example.rensaro.databinding.ActivityAdoptBinding
import com.example.rensaro.ui.dialog.DialogUtils
import com.example.rensaro.ui.dialog.SetOnClickDialog
import com.example.rensaro.utils.AppManager
import com.example.rensaro.utils.DateUtils
import com.example.rensaro.utils.UMEventObject
import com.example.rensaro.utils.logd
import com.example.rensaro.viewmodel.AdoptViewModel
import com.google.gson.Gson
import com.kongzue.baseokhttp.util.JsonMap
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random

class AdoptActivity : BaseActivity<ActivityAdoptBinding,AdoptViewModel>(){
    /**
     * Updated only by onPageSelected, so it stays 0 until the user swipes.
     */
    var bannerPosition = 0
    fun catCry(){
        // nextInt(5) gives 0 to 4, so CatAudio1.mp3 to CatAudio5.mp3 can play; for example, 2
        // plays CatAudio3.mp3.
        val random = Random.nextInt(5)
        // A new player is created on each call and is released when playback completes.
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setOnCompletionListener { it.release() }
        val afd = assets.openFd("audio/CatAudio${random + 1}.mp3")
        val fileDescriptor = afd.fileDescriptor
        val startOffset = afd.startOffset
        val length = afd.length
        // The descriptor may cover the whole packaged file, so the offset and length select just
        // this asset's bytes.
        mediaPlayer.setDataSource(fileDescriptor, startOffset, length)
        // prepare() is synchronous and blocks the calling thread until the clip is ready.
        mediaPlayer.prepare()
        mediaPlayer.start()
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun initView(savedInstanceState: Bundle?) {
        catCry()
        UMEventObject.loadAdopt(this)
        mViewModel.language(this)
        mViewModel.ruleFun()
        // The first entry's gif fills imageGif and the whole list feeds the banner; list.first()
        // throws if the posted list is empty.
        mViewModel.catNewInitInfoListEn.observe(this){list->
            Glide.with(this).load(list.first().getCatGif()).into(binding.imageGif)
            binding.xBanner.setBannerData(R.layout.card_cat_view, list)
        }
        mViewModel.messageLiveData.observe(this){
            Toast.makeText(this,AppConfig.getLanguageValueStr(it),Toast.LENGTH_SHORT).show()
        }
        mViewModel.kitty.observe(this){
            logd(Gson().toJson(it).toString())
        }

        binding.xBanner.loadImage { banner, model, view, position ->
            val bean = model as CatNewInitInfo
            view?.apply {
                findViewById<ImageView>(R.id.image_bg)?.apply {
                    Glide.with(context).load(bean.getBg()).into(this)
                }
                val colorTv = findViewById<TextView>(R.id.text_color)
                val varietyTv = findViewById<TextView>(R.id.text_breed)
                val briefTv = findViewById<TextView>(R.id.text_brief_introduction)
                // Each field is shown as a localized label followed by the bean's value.
                colorTv.text = "${resources.getString(R.string.decor_color)}: ${bean.color}"
                varietyTv.text = "${resources.getString(R.string.cat_breed)}: ${bean.variety}"
                briefTv.text = "${resources.getString(R.string.text_brief_introduction)}: ${bean.content}"
            }
        }
        binding.xBanner.setOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            @RequiresApi(Build.VERSION_CODES.N)
            override fun onPageSelected(position: Int) {
                bannerPosition = position
                // Page 1 shows icon_pink_center_cat and any other page icon_origin_canter_cat,
                // replacing the gif set from the list.
                Glide.with(this@AdoptActivity).load(if (position ==1) R.mipmap.icon_pink_center_cat else R.mipmap.icon_origin_canter_cat).into(binding.imageGif)
                catCry()
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.imageView5.setOnClickListener {
            DialogUtils.setNameAndSexDialog(this,object : SetOnClickDialog{
                // position 1 stores "雌性" as the gender, and any other value stores "雄性".
                override fun OnClickListener(name: String, position: Int) {
                    //创建时间
                    val birthData = Date(System.currentTimeMillis())
                    // This timestamp goes into the map as both birthDate and reDate, while
                    // kitty.birthDate is set from DateUtils.longToDate() instead.
                    val formatTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(birthData)

                   mViewModel.run {
                       // Each block runs only when kitty.value is non-null; if it is null no field
                       // is set, and the map falls back to its defaults below.
                       kitty.value?.apply {
                           this.name = name
                       }
                       kitty.value?.apply {
                           this.gender = if (position == 1) "雌性" else "雄性"
                       }
                       kitty.value?.apply {
                           // Reads catNewInitInfoList, not the list shown in the banner. A null
                           // list falls back to "橘色", and an index past its end throws.
                           this.color = catNewInitInfoList.value?.get(bannerPosition)?.color?:"橘色"
                       }
                       kitty.value?.apply {
                           this.variety = catNewInitInfoList.value?.get(bannerPosition)?.variety?:""
                       }

                       kitty.value?.apply {
                           this.birthDate = DateUtils.longToDate()
                       }
                       kitty.value?.apply {
                           this.character = mViewModel.character
                       }
                       val colorText = kitty.value?.color?:"橘色"
                       UMEventObject.xuanmao(this@AdoptActivity,colorText)
                       // Gson turns a missing configuration into the string "null".
                       val consumablesPool = Gson().toJson(configBeanLiveData.value?.consumablesPool)
                       val map = JsonMap()
                       val value = kitty.value
                       map["name"] = name
                       // Gender and colour fall back when null or empty, while variety only falls
                       // back when null.
                       map["gender"] = value?.gender?.takeIf { it.isNotEmpty() } ?: "雌性"
                       map["color"] = value?.color?.takeIf { it.isNotEmpty() } ?: "橘色"
                       map["variety"] = kitty.value?.variety ?: ""
                       map["birthDate"] = formatTime
                       map["character"] = character
                       map["reDate"] = formatTime
                       map["isOpenWindow"] = false
                       map["ruaTime"] = ""
                       map["propsTime"] = ""
                       map["consumablesBag"] = consumablesPool
                       map["ssID"] = ""
                       map["umidString"] = ""
                       // Sends the assembled map through the view model, passing the activity
                       // along.
                       upConfig(map,this@AdoptActivity)
                    }
                }
            })
        }
    }
    val isTablet: Boolean
        get() {
            // Masking keeps only the size bits of screenLayout, so both large and xlarge screens
            // count as tablets.
            val layout: Int = resources.getConfiguration().screenLayout and
                    Configuration.SCREENLAYOUT_SIZE_MASK
            return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the normal back handling, any open AppActivity is also finished through
        // AppManager.
        AppManager.getInstance().finishActivityOfClass(AppActivity::class.java)
    }
}

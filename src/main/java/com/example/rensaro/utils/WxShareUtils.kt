/*
 * Loads share thumbnails through Glide on background tasks and logs the result. Converts bitmaps
 * to PNG or JPEG byte arrays, including a loop that lowers JPEG quality until the bytes fit a size
 * limit. Renders a View into a bitmap and writes it to external storage, then registers the saved
 * picture with the media scanner. oldBitmap is shared state that only bmpToByteArray2 sets.
 */
package com.example.rensaro.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.example.rensaro.R
import com.example.rensaro.config.AppConfig
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object WxShareUtils {

    /**
     * @param context
     * @param webUrl   访问的页面
     * @param title    链接内容的标题
     * @param content  链接內容的描述
     * @param imageUrl 链接图标,支持HTTP图片,File图片,Resource资源图片
     * @param flag     朋友圈分享
     */
    @SuppressLint("StaticFieldLeak")
    fun share2Web(context: Context, webUrl: String, title: String, content: String, imageUrl: String?, flag: Boolean = false) {
        Log.d("zdl", "=======imageBitmap=========$imageUrl")
        object : AsyncTask<Void?, Void?, Bitmap?>() {
            override fun doInBackground(vararg p1: Void?): Bitmap? {

                var bitmap: Bitmap? = null

                try {
                    // submit(150, 150).get() blocks until Glide finishes, which is acceptable here
                    // because it runs in doInBackground. A null imageUrl loads the launcher icon.
                    // Any load failure yields null.
                    bitmap = Glide.with(context).asBitmap().load(if (imageUrl == null) R.mipmap.ic_launcher else imageUrl).submit(150, 150).get()
                } catch (e: Exception) {
                    e.printStackTrace()

                    bitmap = null
                }

                return bitmap
            }

            override fun onPostExecute(bitmap: Bitmap?) {
                super.onPostExecute(bitmap)
                // A failed load ends here; a loaded bitmap is only logged.
                if (bitmap == null) {
                    return
                }
                Log.d("zdl", "=======Bitmap=========$bitmap")
            }
        }.execute()
    }

    var oldBitmap: Bitmap? = null
    fun bmpToByteArray2(bmp: Bitmap): ByteArray? {
        var output: ByteArrayOutputStream = ByteArrayOutputStream();
        var result: ByteArray? = null
        try {
            // The bitmap is kept in oldBitmap before it is recycled. If compression throws, the
            // method returns null instead of bytes.
            oldBitmap = bmp
            bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
            bmp.recycle();

            result = output.toByteArray();
            output.close();
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Encodes the bitmap as PNG. It recycles the bitmap only when asked, and a failure to close
     * the stream is printed but not thrown.
     */
    fun bmpToByte2Array(bmp: Bitmap, needRecycle: Boolean): ByteArray? {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        var quality = 100
        // The literal 100 is an Int, so this calls the public quality overload and not this method
        // again.
        var bytes = bmpToByteArray(bmp, 100)
        Log.d(">>>", "zipBitmap: quality=100   size=" + bytes.size)
        // 逐步降低质量，直到图片不超过 32768 字节
        while (bytes.size > 32768) {
            // Quality drops by 10 down to 10, then by 1. The sequence is 100, 90, …, 10, 9, …, 1,
            // with each step encoded again until the size is 32768 bytes or less.
            if (quality > 10) {
                quality -= 10
            } else {
                quality--
            }
            // The loop reaches this only after quality 1 is still too large. The bytes from
            // quality 1 are then returned.
            if (quality <= 0) {
                Log.e(">>>", "zipBitmap: 失败，很无奈清晰度已经降为0，但压缩的图像依然不符合微信的要求，最后size=" + bytes.size)
                break
            }
            bytes = bmpToByteArray(bmp, quality)
            Log.d(">>>", "zipBitmap: quality=" + quality + "   size=" + bytes.size)
        }
        if (needRecycle) {
            bmp.recycle()
        }
        return bytes
    }

    fun bmpToByteArray(bmp: Bitmap, quality: Int): ByteArray {
        var output: ByteArrayOutputStream? = ByteArrayOutputStream()
        val bytes: ByteArray

        val w: Int
        val h: Int
        // Crops to a square whose side is the shorter edge, taken from the top-left corner; for
        // example, a 300×200 bitmap becomes 200×200.
        if (bmp.height > bmp.width) {
            w = bmp.width
            h = bmp.width
        } else {
            w = bmp.height
            h = bmp.height
        }
        // RGB_565 has no alpha channel, so transparent pixels are not kept in the JPEG.
        val newb = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)// 创建一个指定宽,高的,RBG间距像素为565的图片
        val cv = Canvas(newb)
        cv.drawBitmap(bmp, Rect(0, 0, w,
                h), Rect(0, 0, w, h), null)


        try {
            // Only the square copy is recycled here; the caller's bitmap stays usable for the next
            // quality step.
            newb.compress(Bitmap.CompressFormat.JPEG, quality, output)
            newb.recycle()
            bytes = output!!.toByteArray()
            return bytes
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            try {
                output?.close();
                output = null
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }

        return byteArrayOf()
    }

    private fun buildTransaction(type: String?): String {
        // Adds the current milliseconds to the type, for example "webpage" followed by "123" gives
        // "webpage123", or uses the milliseconds alone when type is null.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    @SuppressLint("StaticFieldLeak")
    fun shareWeb(context: Context, webUrl: String, title: String, content: String, imageUrl: String?, flag: Boolean = false) {

        var imageBitmap = ""
        if (imageUrl != null) {
            // Relative paths get AppConfig.IMAGE_PREFIX, so "img/a.png" becomes IMAGE_PREFIX +
            // "img/a.png". Web URLs and "/storage" file paths are used as given.
            if (!imageUrl.startsWith("http") && !imageUrl.startsWith("https") && !imageUrl.startsWith("/storage")) {
                imageBitmap = AppConfig.IMAGE_PREFIX + imageUrl
            } else {
                imageBitmap = imageUrl
            }
        }
        object : AsyncTask<Void?, Void?, Bitmap?>() {
            override fun doInBackground(vararg p1: Void?): Bitmap? {

                var bitmap: Bitmap? = null

                try {
                    // Tests imageUrl rather than imageBitmap, because imageBitmap stays empty when
                    // imageUrl is null; that case loads the launcher icon.
                    bitmap = Glide.with(context).asBitmap().load(if (imageUrl == null) R.mipmap.ic_launcher else imageBitmap).submit(150, 150).get()
                } catch (e: Exception) {
                    e.printStackTrace()

                    bitmap = null
                }

                return bitmap
            }

            override fun onPostExecute(bitmap: Bitmap?) {
                super.onPostExecute(bitmap)
                if (bitmap == null) {
                    return
                }
                Log.d("zdl", "=======Bitmap=========$bitmap")
            }
        }.execute()


    }

    /**
     * 将子控件转换成图片
     */
    fun sharePicture(context: Context, relativeLayoutChild: View, flag: Int) {
        // The bitmap is saved under a timestamp file name, and the returned bitmap is not used
        // here.
        viewSaveToImage(relativeLayoutChild, "" + System.currentTimeMillis())
    }

    fun sharePic(view: View) {

        // Rendering through viewSaveToImage also writes a PNG copy to the external storage root
        // before the copy below is made.
        val bitmap = viewSaveToImage(view);

        if (bitmap != null) {

            var file: File? = null;
            // From API 29 the shared Pictures directory is used. Older APIs use the app's own
            // external Pictures directory, and only when storage is mounted.
            if (Build.VERSION.SDK_INT >= 29) {
                file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "${System.currentTimeMillis()}.jpg");
            } else {
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    file = File(view.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${System.currentTimeMillis()}.jpg");
                }
            }

            // When no file was chosen above (older APIs with storage unmounted), nothing is
            // saved.
            if (file == null) return
            // An earlier file with the same timestamp name is replaced.
            if (file.exists()) {
                file.delete();
            }

            try {

                val fileo = FileOutputStream(file);


                // Flushing, closing, the media scan and the toast all happen only when compress
                // reports success.
                val b = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileo);

                if(b){
                    fileo.flush();
                    fileo.close()

                    // The scan broadcast makes the new file visible to gallery apps.
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

                    intent.setData(Uri.fromFile(file));

                    view.context.sendBroadcast(intent);

                    Toast.makeText(view.context,"保存成功",Toast.LENGTH_SHORT).show()
                }

            } catch (e: FileNotFoundException) {
                e.printStackTrace();
            } catch (e: IOException) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Returns the rendered bitmap whether or not the file write succeeds, because the exception is
     * caught and only printed.
     */
    fun viewSaveToImage(view: View, fileName: String = System.currentTimeMillis().toString()): Bitmap? {
        Log.e("ssh", "a")
        val bt = loadBitmapFromView(view)
        val fstream: FileOutputStream
        try {
            // The file goes to the external storage root as fileName.png.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val sdCardDir: File = Environment.getExternalStorageDirectory()
                Log.e("ssh", sdCardDir.toString())
                val f = File(sdCardDir, "$fileName.png")
                fstream = FileOutputStream(f)
                bt.compress(Bitmap.CompressFormat.PNG, 90, fstream)
                fstream.flush()
                fstream.close()

            } else {
                // Unmounted storage is reported through the same catch block as write errors.
                throw Exception("创建文件失败")
            }

        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        view.destroyDrawingCache()
        return bt
    }

    /**
     * 加载图片中的位图数据Bitmap
     *
     * @param view 视图
     * @return
     */
    private fun loadBitmapFromView(view: View): Bitmap {
        val w = view.width
        val h = view.height
        // The view must already have a non-zero size, because createBitmap rejects a width or
        // height of 0.
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        // Laying out at the origin with the current size makes the view draw from the bitmap's
        // top-left corner.
        view.layout(0, 0, w, h)
        view.draw(c)
        return bmp
    }
}

/*
 * Every public loader funnels into load. load builds a cache key, reads the picture's bounds,
 * picks a power-of-two sample size, decodes, scales exactly to the target and caches the result,
 * and decode chooses between file and asset. scaleBitmap and drawableToBitmap are separate helpers
 * that size a picture already in memory.
 */
package com.example.rensaro.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache
import java.io.File

/**
 * Loads the widgets' and the floating cat's pictures (theme and frame PNG files under the stored
 * "sdcard" folder, or the app's assets when no such file exists) scaled by a factor. Decoding
 * samples down before scaling, and the results are cached by path, scale and file date, so the
 * many widget refreshes don't decode the same file again. Every name below loads the same way;
 * the callers name the kind of picture they load. A missing or unreadable picture gives null.
 */
object BitmapLoader {

    /**
     * The cache counts kilobytes: an eighth of the heap limit, each bitmap weighed by its
     * byteCount. For example, a 256 MB heap limit gives 32768 KB.
     */
    private val cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    @JvmStatic
    fun loadBitmap(path: String?, scale: Float): Bitmap? = load(null, path, scale)

    @JvmStatic
    fun loadBitmap(context: Context?, path: String?, scale: Float): Bitmap? = load(context, path, scale)

    fun loadScaled(path: String?, scale: Float): Bitmap? = load(null, path, scale)

    fun loadScaled(context: Context?, path: String?, scale: Float): Bitmap? = load(context, path, scale)

    fun loadScaledBitmap(path: String?, scale: Float): Bitmap? = load(null, path, scale)

    fun loadScaledBitmap(context: Context?, path: String?, scale: Float): Bitmap? = load(context, path, scale)

    fun decodeScaledBitmap(path: String?, scale: Float): Bitmap? = load(null, path, scale)

    fun loadThemeBitmap(path: String?, scale: Float): Bitmap? = load(null, path, scale)

    fun loadThemeBitmap(context: Context?, path: String?, scale: Float): Bitmap? = load(context, path, scale)

    fun loadFileBitmap(context: Context?, path: String?, scale: Float): Bitmap? = load(context, path, scale)

    fun loadFrameBitmap(context: Context?, path: String?, scale: Float): Bitmap? = load(context, path, scale)

    fun loadScaledAlt(context: Context?, path: String?, scale: Float): Bitmap? = load(context, path, scale)

    fun loadCatBitmap(path: String?, scale: Float): Bitmap? = load(null, path, scale)

    fun loadCatBitmap(context: Context?, path: String?, scale: Float): Bitmap? = load(context, path, scale)

    fun loadBitmapForSecondTheme(context: Context?, path: String?, scale: Float): Bitmap? = load(context, path, scale)

    /** The bitmap at the given size. */
    @JvmStatic
    fun scaleBitmap(src: Bitmap, width: Int, height: Int): Bitmap {
        // A picture already at the size is returned itself, not a copy.
        if (src.width == width && src.height == height) return src
        // Sizes below 1 are raised to 1, because createScaledBitmap rejects a zero or negative
        // size.
        return Bitmap.createScaledBitmap(src, width.coerceAtLeast(1), height.coerceAtLeast(1), true)
    }

    /** The drawable drawn at the given size. */
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        // A bitmap drawable is scaled directly; any other drawable is drawn onto a new ARGB_8888
        // bitmap of the requested size.
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return scaleBitmap(drawable.bitmap, width, height)
        }
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun load(context: Context?, path: String?, scale: Float): Bitmap? {
        if (path.isNullOrEmpty()) return null
        // A zero or negative scale loads at full size.
        val factor = if (scale > 0f) scale else 1f
        val file = File(path)
        val fromFile = file.isFile
        // The file date is part of the key, so a file replaced under the same path is decoded
        // again; assets have no date and use 0.
        val key = "$path|$factor|${if (fromFile) file.lastModified() else 0L}"
        // A hit returns the cached object itself, so all callers of one key share the same bitmap.
        cache.get(key)?.let { return it }

        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This pass fills only outWidth and outHeight; a failed or skipped decode leaves them not
        // above 0, which ends the load with null.
        decode(context, path, fromFile, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null

        val targetW = (bounds.outWidth * factor).toInt().coerceAtLeast(1)
        val targetH = (bounds.outHeight * factor).toInt().coerceAtLeast(1)
        var sample = 1
        // Halves while the halved size still covers the target. For 800x600 at scale 0.3 the
        // target is 240x180. 400x300 covers it, so sample becomes 2; 200 is below 240, so halving
        // stops. 400x300 is then decoded and scaled down to 240x180. A scale above 1 keeps the
        // sample at 1.
        while (bounds.outWidth / (sample * 2) >= targetW && bounds.outHeight / (sample * 2) >= targetH) {
            sample *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        // A failed second decode returns null and puts nothing in the cache.
        val decoded = decode(context, path, fromFile, options) ?: return null
        val result = scaleBitmap(decoded, targetW, targetH)
        cache.put(key, result)
        return result
    }

    private fun decode(context: Context?, path: String, fromFile: Boolean, options: BitmapFactory.Options): Bitmap? {
        return try {
            if (fromFile) {
                BitmapFactory.decodeFile(path, options)
            } else {
                // Without a context there is no asset manager, so a path that is not a file gives
                // null.
                val assets = context?.assets ?: return null
                // Asset paths are relative, so a leading slash is dropped; use closes the stream
                // after decoding.
                assets.open(path.trimStart('/')).use { BitmapFactory.decodeStream(it, null, options) }
            }
        } catch (e: Exception) {
            // Any exception, such as a missing asset, gives null just like an unreadable file.
            null
        }
    }
}

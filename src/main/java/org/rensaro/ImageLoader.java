package org.rensaro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oOOoou15foOOooucb5u15f.Logger2;
import oOOoou15foOOooucb5u15f.StringDecoder;

public class ImageLoader {
    public static int calculateInSampleSize(Context context, BitmapFactory.Options options, ImageView imageView) {
        Pair<Integer, Integer> size = getTargetSize(context, imageView);
        int reqWidth = size.first;
        int reqHeight = size.second;
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || (width > reqWidth)) {
            if (width > height) {
                inSampleSize = Math.round((float) height / reqHeight);
            } else {
                inSampleSize = Math.round((float) width / reqWidth);
            }
        }
        // 计算压缩图片大小，压缩到指定长宽大小以内
        return inSampleSize;
    }

    public static Bitmap decodeResource(Context context, int resource, ImageView imageView) {
        if (context == null || imageView == null) {
            return null;
        }
        try {
            InputStream inputStream = context.getResources().openRawResource(resource);
            return decodeStream(context, inputStream, imageView);
        } catch (Exception e) {
            Logger2.d(StringDecoder.decode("", "") + resource);
        }
        return null;
    }

    public static Bitmap decodeStream(Context context, InputStream inputStream, ImageView imageView) {
        if (inputStream == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] data = new byte[1024];


        int bytesRead;
        try {
            while ((bytesRead = inputStream.read(data)) != -1) {
                stream.write(data, 0, bytesRead);
            }
            // 确保所有数据都写入到ByteArrayOutputStream中
            stream.flush();
        } catch (IOException e) {
            Logger2.d(StringDecoder.decode("", ""));
        }

        byte[] bufferBytes = stream.toByteArray();
        ByteArrayInputStream stream1 = new ByteArrayInputStream(bufferBytes);
        ByteArrayInputStream stream2 = new ByteArrayInputStream(bufferBytes);
        // Get the dimensions of the bitmap
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(stream1, null, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(context, options, imageView);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeStream(stream2, null, options);
    }

    public static Bitmap downloadBitmap(ImageView imageView, String url) {
        Bitmap bitmap = null;
        try {
            URL cotURL = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) cotURL.openConnection();
            conn.setRequestMethod(StringDecoder.decode("", ""));
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                int length = conn.getContentLength() / 1024;
                if (length > 200) {
                    return null;
                }
                InputStream is = conn.getInputStream();
                bitmap = decodeStream(imageView.getContext(), is, imageView);//这里返回bitmap
                is.close();
            }
        } catch (Exception e) {
            Logger2.d(StringDecoder.decode("", ""));
        }
        return bitmap;
    }

    public static Pair<Integer, Integer> getTargetSize(Context context, ImageView imageView) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams para = imageView.getLayoutParams();

        int imageViewWidth = imageView.getWidth();
        int imageViewHeight = imageView.getHeight();
        if (imageViewWidth <= 0) {//获取imageView在layout中声明的宽
            imageViewWidth = para.width;
        }
        if (imageViewWidth <= 0) {//获取imageView的实际宽度
            imageViewWidth = imageView.getWidth();
        }
        if (imageViewWidth <= 0) {//使用屏幕宽度
            imageViewWidth = displayMetrics.widthPixels;
        }

        if (imageViewHeight <= 0) {//获取imageView在layout中声明的高
            imageViewHeight = para.height;
        }
        if (imageViewHeight <= 0) {//获取imageView实际的高度
            imageViewHeight = imageView.getHeight();
        }
        if (imageViewHeight <= 0) {//使用屏幕高度
            imageViewHeight = displayMetrics.heightPixels;
        }
        return new Pair<>(imageViewWidth, imageViewHeight);
    }

    public static void load(ImageView imageView, String url, BitmapCallback call) {
        ExecutorService threadPool = Executors.newCachedThreadPool();
        threadPool.execute(() -> {
            Bitmap bitmap = downloadBitmap(imageView, url);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (call != null) {
                    call.onLoaded(bitmap);
                }
            });
        });
    }

    public interface BitmapCallback {
        void onLoaded(Bitmap bitmap);
    }
}

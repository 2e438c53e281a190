// Stand-in for BaseOkHttp's request call (com.kongzue.baseokhttp, not served): a real request
// through OkHttp, answered on the main thread.
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;
import com.kongzue.baseokhttp.util.JsonMap;
import com.kongzue.baseokhttp.util.Parameter;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {

    private static final String TAG = "BaseOkHttp";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * POSTs the map as JSON to BaseOkHttp.serviceUrl + url (or to url when it is absolute), with
     * the BaseOkHttp.overallHeader headers. The listener gets the answer's text, or the error for
     * a failed request or a non-2xx status, on the main thread.
     */
    public static void JSONPOST(Context context, String url, JsonMap json, ResponseListener listener) {
        String fullUrl = url.startsWith("http://") || url.startsWith("https://")
                ? url : (BaseOkHttp.serviceUrl == null ? "" : BaseOkHttp.serviceUrl) + url;
        String body = json == null ? "{}" : json.toString();
        Request.Builder builder = new Request.Builder();
        try {
            builder.url(fullUrl);
            Parameter headers = BaseOkHttp.overallHeader;
            if (headers != null) {
                for (Map.Entry<String, Object> header : headers.entrySet()) {
                    builder.header(header.getKey(), String.valueOf(header.getValue()));
                }
            }
        } catch (IllegalArgumentException e) {
            answer(listener, null, e);
            return;
        }
        if (BaseOkHttp.DEBUGMODE) Log.d(TAG, "POST " + fullUrl + " " + body);
        client.newCall(builder.post(RequestBody.create(body, JSON)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (BaseOkHttp.DEBUGMODE) Log.d(TAG, "failed " + fullUrl + ": " + e);
                answer(listener, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body() == null ? "" : response.body().string();
                    if (BaseOkHttp.DEBUGMODE) Log.d(TAG, response.code() + " " + fullUrl + " " + text);
                    if (response.isSuccessful()) {
                        answer(listener, text, null);
                    } else {
                        answer(listener, null, new IOException("HTTP " + response.code() + " " + text));
                    }
                } catch (IOException e) {
                    answer(listener, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void answer(ResponseListener listener, String response, Exception error) {
        if (listener == null) return;
        mainHandler.post(() -> listener.onResponse(response, error));
    }
}

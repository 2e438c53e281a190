package com.facebook.gamingservices.cloudgaming;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.GraphRequest;
import com.facebook.gamingservices.internal.GamingMediaUploader;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Uploads A2U notification media to gaming services.
 */
public abstract class A2uMediaUploader {
    /**
     * A new Bundle is built per upload. It tags every upload from this class with upload_source
     * "A2U".
     */
    private static Bundle createUploadParams() {
        Bundle params = new Bundle();
        params.putString("upload_source", "A2U");
        return params;
    }

    /**
     * Uploads a bitmap for an A2U notification.
     * @param title - title of the notification.
     * @param body - text content of the notification.
     * @param media - Bitmap to upload
     * @param timeInterval - time interval of the notification.
     * @param payload - optional payload of the notification.
     * @param callback - callback
     * @throws FileNotFoundException
     */
    public static void uploadBitmap(
            String title,
            String body,
            Bitmap media,
            int timeInterval,
            @Nullable String payload,
            GraphRequest.Callback callback) throws FileNotFoundException {
        A2uUploadCallback a2uUploadCallback = new A2uUploadCallback(
                title,
                body,
                timeInterval,
                payload,
                callback);
        // The given callback is not passed here directly; it is wrapped in A2uUploadCallback
        // together with the notification fields.
        GamingMediaUploader.uploadToGamingServices(
                "A2U Image",
                media,
                createUploadParams(),
                a2uUploadCallback);
    }

    /**
     * Uploads an image Uri for an A2U notification.
     * @param title - title of the notification.
     * @param body - text content of the notification.
     * @param media - Image URI to upload
     * @param timeInterval - time interval of the notification.
     * @param payload - optional payload of the notification.
     * @param callback - callback
     * @throws FileNotFoundException
     */
    public static void uploadUri(
            String title,
            String body,
            Uri media,
            int timeInterval,
            @Nullable String payload,
            GraphRequest.Callback callback) throws FileNotFoundException {
        A2uUploadCallback a2uUploadCallback = new A2uUploadCallback(
                title,
                body,
                timeInterval,
                payload,
                callback);
        GamingMediaUploader.uploadToGamingServices(
                "A2U Image",
                media,
                createUploadParams(),
                a2uUploadCallback);
    }

    /**
     * Uploads an image file for an A2U notification.
     * @param title - title of the notification.
     * @param body - text content of the notification.
     * @param media - image file to upload
     * @param timeInterval - time interval of the notification.
     * @param payload - optional payload of the notification.
     * @param callback - callback
     * @throws FileNotFoundException
     */
    public static void uploadFile(
            String title,
            String body,
            File media,
            int timeInterval,
            @Nullable String payload,
            GraphRequest.Callback callback) throws FileNotFoundException {
        A2uUploadCallback a2uUploadCallback = new A2uUploadCallback(
                title,
                body,
                timeInterval,
                payload,
                callback);
        GamingMediaUploader.uploadToGamingServices(
                "A2U Image",
                media,
                createUploadParams(),
                a2uUploadCallback);
    }
}

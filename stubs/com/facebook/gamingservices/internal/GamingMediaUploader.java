// Stand-in for the Facebook SDK's gaming media upload (the Facebook services can't be had here):
// the media is checked, then the upload is answered with the error that the service is absent.
package com.facebook.gamingservices.internal;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.io.File;
import java.io.FileNotFoundException;

public class GamingMediaUploader {

    public static void uploadToGamingServices(String caption, Bitmap imageBitmap, Bundle params,
                                              GraphRequest.Callback callback) {
        answer(callback);
    }

    public static void uploadToGamingServices(String caption, Uri imageUri, Bundle params,
                                              GraphRequest.Callback callback) throws FileNotFoundException {
        if (imageUri == null) throw new FileNotFoundException("no media");
        answer(callback);
    }

    public static void uploadToGamingServices(String caption, File imageFile, Bundle params,
                                              GraphRequest.Callback callback) throws FileNotFoundException {
        if (imageFile == null || !imageFile.isFile()) throw new FileNotFoundException(String.valueOf(imageFile));
        answer(callback);
    }

    private static void answer(GraphRequest.Callback callback) {
        if (callback != null) {
            callback.onCompleted(new GraphResponse(new FacebookException("Facebook gaming services are not available")));
        }
    }
}

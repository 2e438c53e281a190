// Stand-in for the Facebook SDK's A2U-notification upload callback (named by the in-tree
// A2uMediaUploader; the Facebook services can't be had here): it keeps the notification fields
// and hands the upload's answer on.
package com.facebook.gamingservices.cloudgaming;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

class A2uUploadCallback implements GraphRequest.Callback {

    private final String title;
    private final String body;
    private final int timeInterval;
    private final String payload;
    private final GraphRequest.Callback callback;

    A2uUploadCallback(String title, String body, int timeInterval, String payload, GraphRequest.Callback callback) {
        this.title = title;
        this.body = body;
        this.timeInterval = timeInterval;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        if (callback != null) callback.onCompleted(response);
    }
}

// Stand-in for the Facebook SDK's Graph API request (the Facebook services can't be had here):
// only its answer callback is used.
package com.facebook;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}

// Stand-in for BaseOkHttp's answer callback (com.kongzue.baseokhttp, not served).
package com.kongzue.baseokhttp.listener;

public interface ResponseListener {

    /** Either the answer's text, or the error when the request failed. */
    void onResponse(String response, Exception error);
}

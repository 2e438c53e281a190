// Stand-in for the AppLovin MAX SDK (served as com.applovin:applovin-sdk, but the ad service
// can't be had here, so the SDK is not in the build): an adapter's error.
package com.applovin.mediation.adapter;

import com.applovin.mediation.MaxError;

public class MaxAdapterError implements MaxError {

    private final int code;
    private final String message;
    private final int thirdPartySdkErrorCode;
    private final String thirdPartySdkErrorMessage;

    public MaxAdapterError(int code, String message, int thirdPartySdkErrorCode, String thirdPartySdkErrorMessage) {
        this.code = code;
        this.message = message;
        this.thirdPartySdkErrorCode = thirdPartySdkErrorCode;
        this.thirdPartySdkErrorMessage = thirdPartySdkErrorMessage;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + " " + message + " (" + thirdPartySdkErrorCode + " " + thirdPartySdkErrorMessage + ")";
    }
}

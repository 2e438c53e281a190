// Stand-in for the AppLovin MAX SDK (served as com.applovin:applovin-sdk, but the ad service
// can't be had here, so the SDK is not in the build): a load or display error.
package com.applovin.mediation;

public interface MaxError {

    int getCode();

    String getMessage();
}

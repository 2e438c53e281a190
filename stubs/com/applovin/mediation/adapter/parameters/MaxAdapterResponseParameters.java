// Stand-in for the AppLovin MAX SDK (served as com.applovin:applovin-sdk, but the ad service
// can't be had here, so the SDK is not in the build): what an adapter loads and shows an ad with.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}

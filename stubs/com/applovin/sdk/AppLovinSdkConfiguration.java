/* Stand-in for the AppLovin SDK (not served here; an ad service is not rebuilt): no network, no real ads. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}

/* Stand-in for the AppLovin SDK (not served here; an ad service is not rebuilt): no network, no real ads. */
package com.applovin.sdk;

import java.util.List;

public class AppLovinSdkSettings {
    private List<String> testDeviceAdvertisingIds;

    public void setTestDeviceAdvertisingIds(List<String> testDeviceAdvertisingIds) {
        // Stored only; nothing here reads them.
        this.testDeviceAdvertisingIds = testDeviceAdvertisingIds;
    }
}

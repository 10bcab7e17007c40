/* Stand-in for Google Mobile Ads (not served here; an ad service is not rebuilt): no network, no real ads. */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}

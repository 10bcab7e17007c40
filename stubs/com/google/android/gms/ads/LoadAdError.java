/* Stand-in for Google Mobile Ads (not served here; an ad service is not rebuilt): no network, no real ads. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}

/* Stand-in for Google Mobile Ads (not served here; an ad service is not rebuilt): no network, no real ads. */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

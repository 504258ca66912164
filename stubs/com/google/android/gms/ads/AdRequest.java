/*
 * Stand-in for the Google Mobile Ads SDK (not served here, and no ad network is reached): only the
 * members this app calls. A load never fills, so every screen takes its no-ad path.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

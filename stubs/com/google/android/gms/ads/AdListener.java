/*
 * Stand-in for the Google Mobile Ads SDK (not served here, and no ad network is reached): only the
 * members this app calls. A load never fills, so every screen takes its no-ad path.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

/*
 * Fills a screen's ad container with one native ad. nativeAdMobCalled looks up the container and
 * builds an AdLoader with two callbacks. The load callback inflates the given layout, binds
 * headline, body and call-to-action text to the ad view and swaps it in for the container's
 * children. The failure callback may hide the container. The two unit-id fields are public static
 * strings shared by all callers, and the container must already be in the activity's current
 * content view.
 */
package com.renvevik.fingermoodscanner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Loads one native ad into a screen's container.
 */
public class NativeBannerIntegrations {
    // Native ad unit ids of the Home and Age screens (the SDK's sample test unit).
    public static String ad_Banner_unit_1 = "ca-app-pub-3940256099942544/2247696110";
    public static String ad_Banner_unit_2 = "ca-app-pub-3940256099942544/2247696110";

    /**
     * Shows the ad, inflated from layoutId, in place of what the container held. When loading
     * fails and hideOnFail is set, the container is hidden.
     */
    public void nativeAdMobCalled(final Activity activity, String unitId, int containerId, final int layoutId, final boolean hideOnFail) {
        // Looked up once and captured by both callbacks. If containerId is not in the current
        // layout this is null, and either callback fails when it touches it.
        final ViewGroup container = activity.findViewById(containerId);

        AdLoader adLoader = new AdLoader.Builder(activity, unitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Inflated against the container so its layout params apply, but with
                        // attachToRoot false, so the view is only added after the old children are
                        // removed below.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(layoutId, container, false);
                        // The layout passed as layoutId needs a UnifiedNativeAdView root and these
                        // three ids, otherwise the cast or the setText calls throw.
                        TextView headline = adView.findViewById(R.id.ad_headline);
                        TextView body = adView.findViewById(R.id.ad_body);
                        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
                        headline.setText(unifiedNativeAd.getHeadline());
                        body.setText(unifiedNativeAd.getBody());
                        callToAction.setText(unifiedNativeAd.getCallToAction());
                        // Every asset view is registered before setNativeAd, which is called last.
                        adView.setHeadlineView(headline);
                        adView.setBodyView(body);
                        adView.setCallToActionView(callToAction);
                        adView.setNativeAd(unifiedNativeAd);
                        // Clearing first means a repeated load replaces the ad instead of stacking
                        // a second one, leaving exactly one child.
                        container.removeAllViews();
                        container.addView(adView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Without hideOnFail the container keeps whatever it already showed.
                        if (hideOnFail) {
                            container.setVisibility(View.GONE);
                        }
                    }
                })
                .build();
        // The request carries no extra settings, and the outcome comes back only through one of
        // the two callbacks above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}

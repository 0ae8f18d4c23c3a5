// Stand-in for the Facebook Audience Network SDK's NativeBannerAd: never fills, so it has no assets.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends BaseAd {
    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        listener = adListener;
    }

    public void unregisterView() {
    }

    /**
     * Does nothing; the library wires the given views to open the ad on click.
     */
    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
    }

    public String getAdvertiserName() { return null; }

    public String getAdSocialContext() { return null; }

    public boolean hasCallToAction() { return false; }

    public String getAdCallToAction() { return null; }

    public String getSponsoredTranslation() { return null; }
}

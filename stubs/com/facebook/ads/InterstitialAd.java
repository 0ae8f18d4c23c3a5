// Stand-in for the Facebook Audience Network SDK's InterstitialAd: never fills, show() does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends BaseAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    public void show() {
    }
}

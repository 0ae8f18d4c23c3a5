// Stand-in for the Google Mobile Ads SDK's AdView: a plain empty banner view that never fills (the
// app sets no listener on it, so a failed load has no one to tell).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * No check that size and unit id were set, which the library enforces by throwing.
     */
    public void loadAd(AdRequest request) {
    }
}

// Stand-in for the Google Mobile Ads SDK's formats.UnifiedNativeAdView: a plain view for layouts
// that remembers which of its child views shows which asset of the ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.NativeAd2;

public class UnifiedNativeAdView extends FrameLayout {
    private View headlineView, bodyView, callToActionView, iconView, priceView, storeView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) { headlineView = view; }

    public View getHeadlineView() { return headlineView; }

    public void setBodyView(View view) { bodyView = view; }

    public View getBodyView() { return bodyView; }

    public void setCallToActionView(View view) { callToActionView = view; }

    public View getCallToActionView() { return callToActionView; }

    public void setIconView(View view) { iconView = view; }

    public View getIconView() { return iconView; }

    public void setPriceView(View view) { priceView = view; }

    public View getPriceView() { return priceView; }

    public void setStoreView(View view) { storeView = view; }

    public View getStoreView() { return storeView; }

    /**
     * Dropped; the library stores it and returns it from getMediaView.
     */
    public void setMediaView(MediaView view) {
    }

    public void setImageView(View view) {
    }

    /**
     * Does nothing; the library binds the ad to this view here so clicks and impressions are
     * tracked.
     */
    public void setNativeAd(NativeAd2 nativeAd) {
    }
}

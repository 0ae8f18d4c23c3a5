/*
 * Listens to the Facebook banner that MainActivity puts in its bottom ad container. Only an error
 * does anything: if AdsHelper.isOnline returns true, a smart-size AdMob banner is added to that
 * same container and loaded. The load, click and impression callbacks are empty.
 */
package com.calrobex.hdcamera.polaphoto;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import unnamed.AdsHelper;

final class BannerAdListener implements AdListener {
    final MainActivity mainActivity;

    BannerAdListener(MainActivity activity) {
        mainActivity = activity;
    }

    // Falls back to an AdMob banner when the Facebook banner fails
    @Override
    public final void onError(Ad ad, AdError error) {
        // When offline, nothing is added, so the container is left without a banner.
        if (AdsHelper.isOnline(mainActivity)) {
            com.google.android.gms.ads.AdView view = new com.google.android.gms.ads.AdView(mainActivity);
            view.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            view.setAdUnitId(AdsHelper.admobBannerId);
            mainActivity.adContainer.addView(view);
            view.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}

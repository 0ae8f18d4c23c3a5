// Stand-in for the Google Mobile Ads SDK's AdLoader: never fills a native ad; loadAd() reports
// onAdFailedToLoad(3) (no fill) on the main looper to the builder's AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import unnamed.NativeAd2;
import unnamed.UnifiedNativeAd;

public final class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(3);
        });
    }

    public static final class Builder {
        private AdListener listener;

        /**
         * Ignores context and adUnitId.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(NativeAd2.OnNativeAdLoadedListener onLoaded) {
            // Drops the listener, so no ad is ever handed to it.
            return this;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}

// Stand-in for the Facebook Audience Network SDK's AdView: a plain empty view; no banner ever
// fills, so loadAd() reports "No fill" on the main looper to the listener set by then.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        // Ignores placementId and adSize, unlike the library, which sizes the banner from adSize.
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, new AdError("No fill"));
        });
    }

    @Override
    public boolean isAdInvalidated() {
        return false;
    }
}

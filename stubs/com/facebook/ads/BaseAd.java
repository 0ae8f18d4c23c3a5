// Shared part of the Facebook ad stand-ins below (not a type the app names): no ad ever fills,
// so every load reports "No fill" on the main looper to the listener set by the time it runs.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class BaseAd implements Ad {
    AdListener listener;

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, new AdError("No fill"));
        });
    }

    /** Releases the listener: a load still pending then reports nothing. */
    public void destroy() {
        listener = null;
    }

    public boolean isAdLoaded() {
        return false;
    }

    @Override
    public boolean isAdInvalidated() {
        return false;
    }
}

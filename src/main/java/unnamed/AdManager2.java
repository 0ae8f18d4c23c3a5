/*
 * Keeps one shared interstitial ad in a static field and starts loading it. The listener loads a
 * fresh ad whenever one is closed, so callers can check isLoaded before calling show. Loads and
 * load failures are only logged.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class AdManager2 {
    /**
     * This field is null until the first loadInterstitial call and is replaced on every later
     * call, so readers must trigger a load first.
     */
    public static InterstitialAd interstitialAd;

    public static void loadInterstitial(final Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AdsHelper.admobInterstitialId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public final void onAdClosed() {
                super.onAdClosed();
                Log.e("uvs____demo", "onAdClosed: ");
                try {
                    // Calling the static method again replaces the shared field with a new ad
                    // built on the same captured context, and any exception it throws is
                    // swallowed.
                    AdManager2.loadInterstitial(context);
                } catch (Exception ignored) {
                }
            }

            @Override
            public final void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("uvs____demo", "onAdFailedToLoad: ");
            }

            @Override
            public final void onAdLoaded() {
                super.onAdLoaded();
                Log.e("uvs____demo", "onAdLoaded: ");
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}

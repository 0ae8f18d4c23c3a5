// Stand-in for an ad SDK's unified native ad: the same assets as NativeAd2, with its own
// loaded-listener; never created, since no native ad ever fills.
package unnamed;

public abstract class UnifiedNativeAd extends NativeAd2 {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}

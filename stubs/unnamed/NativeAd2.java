// Stand-in for an ad SDK's native ad (the AdMob native ad the app names NativeAd2): never created,
// since no native ad ever fills; getters may return null.
package unnamed;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public abstract class NativeAd2 {
    public abstract VideoController getVideoController();

    public abstract List<AdAssets.AdImage> getImages();

    public abstract AdAssets.AdImage getIcon();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd2 nativeAd);
    }
}

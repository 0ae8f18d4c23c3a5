/*
 * Holds process-wide static settings and shared objects for ads and the app catalogue: ad unit and
 * placement identifiers, the two shared interstitial instances, the catalogue lists and the URLs
 * other classes read. isOnline gates network actions such as opening a store link. Each load
 * method replaces the shared interstitial with a new instance that starts loading at once. None of
 * these fields are synchronized; every one is a plain static read and written directly by any
 * caller.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public final class AdsHelper {

    public static String admobBannerId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String admobNativeId = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
    public static String admobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static String admobRewardedId = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
    public static String admobAppOpenId = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";
    public static String facebookBannerId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static String facebookNativeId = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
    public static String facebookInterstitialId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String facebookRectId = "YOUR_FACEBOOK_RECT_PLACEMENT_ID";
    public static InterstitialAd admobInterstitial;
    public static com.facebook.ads.InterstitialAd facebookInterstitial;
    public static String savedImagePath;
    public static Uri shareUri;
    public static List<AppInfo> moreApps = new ArrayList<>();
    public static List<AppInfo> featuredApps = new ArrayList<>();
    /**
     * RetrofitClient reads this as its base URL only when it first builds the client, so changing
     * it after the first getClient call does not affect requests.
     */
    public static String jsonDataUrl = "http://www.appcatalog.example/json_data/";
    public static String privacyPolicyUrl = "https://sites.google.com/view/sample-privacy-policy";
    public static String storePageUrl = "https://play.google.com/store/apps/details?id=";
    public static int selectedAdIndex;
    /**
     * Returns false when there is no active network or the active one is not yet connected, so a
     * network that is still connecting counts as offline.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm =(ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
    /**
     * Each call drops the previous instance and sends a fresh request, so calling it again before
     * the earlier ad is shown discards that ad.
     */
    public static void loadAdmobInterstitial(Context context) {
        admobInterstitial = new InterstitialAd(context);
        admobInterstitial.setAdUnitId(admobInterstitialId);
        admobInterstitial.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Same replace-and-load pattern as the AdMob variant, with the placement id passed to the
     * constructor instead of a setter.
     */
    public static void loadFacebookInterstitial(Context context) {
        facebookInterstitial = new com.facebook.ads.InterstitialAd(context, facebookInterstitialId);
        facebookInterstitial.loadAd();
    }
}

/*
 * Shows the gallery screen and a native ad under it. onCreate sets the layout, makes the toolbar
 * the action bar with an up arrow, and puts a GalleryFragment into fragment_holder. It then asks
 * for a Facebook native banner ad: on success inflateAd builds it into native_ad_container, and on
 * error a Google Mobile Ads unified native ad is loaded and bound into unifidNativeLayoutlast.
 * Back presses close the activity only when GalleryFragment is showing, otherwise they pop one
 * fragment. onDestroy releases the banner ad.
 */
package com.calrobex.hdcamera.polaphoto.Custom_gallery;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.calrobex.hdcamera.polaphoto.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionBarHelper;
import unnamed.AdAssets;
import unnamed.AdsHelper;
import unnamed.AlbumImagesFragment;
import unnamed.AppCompatBaseActivity;
import unnamed.GalleryFragment;
import unnamed.NativeAd2;

public class GalleryActivity extends AppCompatBaseActivity implements AlbumImagesFragment.FragmentHost {
    /**
     * Set to this activity on every onCreate, so it refers to the most recently created instance.
     */
    public static Context instance;
    /**
     * Created in onCreate and destroyed in onDestroy; onAdLoaded compares the delivered ad against
     * this field before showing anything.
     */
    NativeBannerAd nativeBannerAd;
      /**
       * The native_ad_container view, looked up again on each inflateAd call.
       */
      NativeAdLayout adLayout;
      /**
       * Row inflated from native_banner_ad_layout2 that holds the banner's title, icon, label and
       * button, and is registered for ad clicks.
       */
      LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        instance = this;
         // Resets the shared AdsHelper.selectedAdIndex to 0 each time this screen is created.
         AdsHelper.selectedAdIndex=0;
        Toolbar toolbar1 = findViewById(R.id.toolbar1);
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it; the null check covers having no action bar.
        getDelegate().setSupportActionBar(toolbar1);
        ActionBarHelper ab = getDelegate().getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.show();
        }

        // Uses the framework android.app FragmentManager, so GalleryFragment must be a framework
        // fragment. replace is not added to the back stack, which makes it the root fragment that
        // onBackPressed tests for.
        FragmentManager fm = getFragmentManager();
        Fragment mFragment = new GalleryFragment();
        fm.beginTransaction().replace(R.id.fragment_holder, mFragment)
                .commit();


        // The listener is attached before loadAd at the end of onCreate so that every callback for
        // this request reaches it.
        nativeBannerAd = new NativeBannerAd(this, AdsHelper.facebookNativeId);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Runs when the Facebook ad fails and loads a Google native ad in its place; any
            // exception while building or requesting it is caught and ignored.
            @Override
            public void onError(Ad ad, AdError error) {
                try {
                    // Ad error callback: fall back to an AdMob native ad
                    Log.e("fb_error", " " + error.getErrorMessage());
                    // Captured so the nested listeners can reach views and the inflater of this
                    // activity.
                    final Activity activity=GalleryActivity.this;
                    AdLoader.Builder builder = new AdLoader.Builder(activity, AdsHelper.admobNativeId);
                    // The callback gets a loaded ad and binds its assets into a freshly inflated
                    // new_ad layout.
                    builder.forUnifiedNativeAd(
                            new NativeAd2.OnNativeAdLoadedListener() {
                                @Override
                                public void onNativeAdLoaded(NativeAd2 nativeAd) {
                                    // Show the ad.
                                    RelativeLayout unifidNativeLayout = activity.findViewById(R.id.unifidNativeLayoutlast);

                                    LayoutInflater inflater = activity.getLayoutInflater();
                                    // Inflated without a parent; it is added to unifidNativeLayout
                                    // only after all assets have been set.
                                    LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.new_ad,null);

                                    UnifiedNativeAdView adView = linearLayout.findViewById(R.id.ad_view);
                                    VideoController vc = nativeAd.getVideoController();
                                    // The end-of-video callback only calls the superclass and adds
                                    // no behaviour.
                                    vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                                        @Override
                                        public void onVideoEnd() {
                                            super.onVideoEnd();
                                        }
                                    });

                                    MediaView mediaView = adView.findViewById(R.id.ad_media);
                                    ImageView mainImageView = adView.findViewById(R.id.ad_image);

                                    // Video ads use the MediaView and hide the still image;
                                    // otherwise the ImageView is registered, the MediaView hidden,
                                    // and the first image shown.
                                    if (vc.hasVideoContent()) {
                                        adView.setMediaView(mediaView);
                                        mainImageView.setVisibility(View.GONE);
                                    } else {
                                        adView.setImageView(mainImageView);
                                        mediaView.setVisibility(View.GONE);

                                        List<AdAssets.AdImage> images = nativeAd.getImages();

                                        // With an empty or null image list get(0) throws; the
                                        // catch leaves the image view blank rather than failing
                                        // the whole binding.
                                        try {

                                            mainImageView.setImageDrawable(images.get(0).getDrawable());
                                        }catch (Exception e){

                                        }

                                    }

                                    // Asset views are registered on adView here, and setNativeAd
                                    // at the end links them to this ad.
                                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                                    adView.setBodyView(adView.findViewById(R.id.ad_description));
                                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                                    adView.setIconView(adView.findViewById(R.id.ad_icon));
                                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                                    // The casts assume new_ad uses TextViews for headline and body
                                    // and a Button for the call to action; any other view type
                                    // there throws ClassCastException.
                                    TextView headline = (TextView) adView.getHeadlineView();
                                    headline.setText(nativeAd.getHeadline());


                                    TextView body = (TextView) adView.getBodyView();

                                    body.setText(nativeAd.getBody());


                                    Button callToAction = (Button) adView.getCallToActionView();

                                    callToAction.setText(nativeAd.getCallToAction());

                                    // A missing icon is GONE and gives up its space, while a
                                    // missing price or store is INVISIBLE and keeps its space, so
                                    // the row does not shift.
                                    if (nativeAd.getIcon() == null) {
                                        adView.getIconView().setVisibility(View.GONE);
                                    } else {
                                        ((ImageView) adView.getIconView()).setImageDrawable(
                                                nativeAd.getIcon().getDrawable());
                                        adView.getIconView().setVisibility(View.VISIBLE);
                                    }

                                    if (nativeAd.getPrice() == null) {
                                        adView.getPriceView().setVisibility(View.INVISIBLE);
                                    } else {
                                        adView.getPriceView().setVisibility(View.VISIBLE);
                                        ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                                    }

                                    if (nativeAd.getStore() == null) {
                                        adView.getStoreView().setVisibility(View.INVISIBLE);
                                    } else {
                                        adView.getStoreView().setVisibility(View.VISIBLE);
                                        ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                                    }
                                     // Called after all assets are filled in, so the SDK sees the
                                     // complete view.
                                     adView.setNativeAd(nativeAd);
                                    // Clearing first keeps exactly one ad in the container when a
                                    // later load arrives.
                                    unifidNativeLayout.removeAllViews();
                                    unifidNativeLayout.addView(linearLayout);
                                }
                            });
                    // A failure of the fallback is ignored, so the container keeps what the layout
                    // already put there.
                    AdLoader adLoader = builder.withAdListener(
                            new AdListener() {
                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                }
                            })
                            .build();
                    adLoader.loadAd(new AdRequest.Builder().build());

                }catch (Exception e){

                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only the ad this activity created is shown; a null field or any other ad object
                // falls into the empty branch.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                 }

                else {
                    // Inflate Native Banner Ad into Container
                    GalleryActivity.this.inflateAd(nativeBannerAd);
                }

            }
            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();

    }


    @Override
    protected void onDestroy() {
        // nativeBannerAd is assigned in onCreate, so this relies on onCreate having run first.
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    @Override
    public void onBackPressed() {
        // The fragment now in fragment_holder decides what back does.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_holder);
        // GalleryFragment is the root placed by onCreate, so back there does the default action.
        // Any other fragment came from a back-stack transaction and is popped.
        if(fragment != null && fragment instanceof GalleryFragment)
            super.onBackPressed();
        else
            getFragmentManager().popBackStack();
    }
    /**
     * Builds the banner UI from the ad's metadata and registers it for clicks; called from
     * onAdLoaded.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {

        // Drops any earlier view registration before the ad is bound to newly inflated views.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        adLayout =  findViewById(R.id.native_ad_container);
        // Inflated with attachToRoot false and then added explicitly, so the row takes its layout
        // params from adLayout.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout2, adLayout, false);
        adLayout.addView(adContainer);

        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer =  adContainer.findViewById(R.id.ad_choices_container);
        // The AdOptionsView is built for this ad and container. The choices container is emptied
        // first so it holds only this one view, at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle =  adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext =  adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel =  adContainer.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adContainer.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // With no call to action the button becomes INVISIBLE and keeps its space in the row.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button are passed as clickable; the icon view goes to
        // registerViewForInteraction as a separate argument.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(adContainer, nativeAdIconView, clickableViews);
    }

}

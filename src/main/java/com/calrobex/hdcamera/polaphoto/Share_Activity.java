/*
 * Displays the saved image and hands it to other apps: every share button turns
 * AdsHelper.savedImagePath into a content URI through the app's FileProvider and sends it in an
 * ACTION_SEND intent, either aimed at one package or through a chooser. Whether each of the three
 * direct targets is installed is checked once in onCreate, and each of those buttons shares only
 * when its check passed. The next button shows whichever interstitial in AdsHelper is loaded,
 * Facebook before AdMob. It moves to Start once that ad is dismissed, or at once when neither is
 * ready. AdsHelper's fields are static and shared with other screens, so listeners set here
 * replace ones attached elsewhere.
 */
package com.calrobex.hdcamera.polaphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdAssets;
import unnamed.AdsHelper;
import unnamed.UnifiedNativeAd;

/**
 * Shows the image whose path is in AdsHelper.savedImagePath and offers sharing to Facebook, WhatsApp,
 * Instagram or a system chooser. It also shows one native ad: Facebook is tried first, and AdMob
 * is used only if the Facebook ad reports an error.
 */
public class Share_Activity extends Activity {
   ImageView previewImage, nextButton,backButton;
   LinearLayout facebookButton,whatsappButton,instagramButton,moreButton;
   private Bitmap bitmap;
   /**
    * Content URI of the last shared image; each share action overwrites it before building its
    * intent.
    */
   Uri imageUri;
   /**
    * The AdMob fallback is inflated into admobAdView and placed in adContainer, while the Facebook
    * ad goes into facebookAdView inside nativeAdLayout, so the two networks use separate
    * containers.
    */
   LinearLayout admobAdView,facebookAdView;
   RelativeLayout adContainer;
   NativeAdLayout nativeAdLayout;
   /**
    * Replaced in onCreate by the "key2" extra, or by 0 when the extra is absent, and afterwards
    * only logged.
    */
   int intentValue = 5;
   private Uri pendingUri;

   /**
    * Facebook native ad for this screen: created in onCreate, passed to inflateAd once loaded and
    * destroyed in onDestroy.
    */
   NativeAd nativeAd;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_share);

      previewImage = findViewById(R.id.image_preview);

      intentValue = getIntent().getIntExtra("key2", 0);
      Log.e("string_value", "---" + intentValue);

      // AdsHelper.savedImagePath is used as a file path for sharing and parsed as a URI for the
      // preview. When it is null, only a toast is shown and the rest of the screen is still set
      // up.
      if (AdsHelper.savedImagePath != null) {
         previewImage.setImageURI(Uri.parse(AdsHelper.savedImagePath));
      } else {
         Toast.makeText(this, "Please Select Image", Toast.LENGTH_SHORT).show();
      }

      adContainer = findViewById(R.id.ad_container);

      nextButton = findViewById(R.id.fab_next);

      backButton = findViewById(R.id.fab_back);

      facebookButton = findViewById(R.id.fb_share);

      whatsappButton = findViewById(R.id.whatsapp_share);

      instagramButton = findViewById(R.id.instagram_share);

      moreButton = findViewById(R.id.more_shares);

      // Installation is checked once here and captured as final values for the listeners below, so
      // an app installed or removed while this screen is open is not noticed until the activity is
      // created again.
      final boolean facebookInstalled = isAppInstalled(this, "com.facebook.katana");
      final boolean instagramInstalled = isAppInstalled(this, "com.instagram.android");
      final boolean whatsappInstalled = isAppInstalled(this, "com.whatsapp");

      facebookButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (facebookInstalled) {
               shareToApp(Share_Activity.this,"com.facebook.katana", AdsHelper.savedImagePath); // Facebook package name
            } else {
               Toast.makeText(Share_Activity.this, "Facebook Not Installed", Toast.LENGTH_SHORT).show(); // Facebook is not installed
            }
         }
      });

      // OnClickListener for the whatsapp button
      whatsappButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (whatsappInstalled) {
               shareToApp(Share_Activity.this,"com.whatsapp", AdsHelper.savedImagePath); // Whatsapp package name
            } else {
               Toast.makeText(Share_Activity.this, "whatsapp Not Installed", Toast.LENGTH_SHORT).show(); // Whatsapp is not installed
            }
         }
      });

      // OnClickListener for the instagram button
      instagramButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (instagramInstalled) {
               shareToApp(Share_Activity.this,"com.instagram.android", AdsHelper.savedImagePath); // Instagram package name
            } else {
               Toast.makeText(Share_Activity.this, "instagram Not Installed", Toast.LENGTH_SHORT).show(); // Instagram is not installed
            }
         }
      });

      moreButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (AdsHelper.savedImagePath == null) {
               Toast.makeText(Share_Activity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
               return;
            }
            // Builds the URI the same way as shareToApp, but sends the intent through a chooser
            // with the narrower type image/png instead of to one fixed package.
            imageUri = FileProvider.getUriForFile(Share_Activity.this, "com.calrobex.hdcamera.polaphoto.provider", new File(AdsHelper.savedImagePath));
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/png");
            // setFlags replaces any flags already on the intent; the read grant is what gives the
            // receiving app permission to open the content URI.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(share, "Share image using"));
         }
      });

      nextButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // Three paths: a loaded Facebook interstitial, else a loaded AdMob interstitial, else
            // straight to Start. The network just used is reloaded afterwards, and the AdMob one
            // when no ad was shown, so a later screen can find an ad ready.
            if (AdsHelper.facebookInterstitial != null && AdsHelper.facebookInterstitial.isAdLoaded()) {
               AdsHelper.facebookInterstitial.show();
               // Only dismissal is handled: it opens Start, finishes this screen and starts
               // loading the next Facebook interstitial into AdsHelper.
               AdsHelper.facebookInterstitial.setAdListener(new InterstitialAdListener() {
                  @Override
                  public void onInterstitialDismissed(Ad ad) {
                     Intent intent = new Intent(Share_Activity.this, Start.class);
                     startActivity(intent);
                     finish();
                     AdsHelper.loadFacebookInterstitial(Share_Activity.this);
                  }

                  @Override
                  public void onError(Ad ad, AdError adError) {

                  }

                  @Override
                  public void onAdLoaded(Ad ad) {

                  }

                  @Override
                  public void onAdClicked(Ad ad) {

                  }

                  @Override
                  public void onLoggingImpression(Ad ad) {

                  }

                  @Override
                  public void onInterstitialDisplayed(Ad ad) {

                  }
               });
            }else if (AdsHelper.admobInterstitial !=null && AdsHelper.admobInterstitial.isLoaded()){
               AdsHelper.admobInterstitial.show();
               // This replaces the listener SplashScreen attached to the same
               // AdsHelper.admobInterstitial, so from here on closing the ad opens Start from this
               // screen and triggers a reload.
               AdsHelper.admobInterstitial.setAdListener(new AdListener() {
                  @Override
                  public void onAdClosed() {
                     Intent intent = new Intent(Share_Activity.this, Start.class);
                     startActivity(intent);
                     finish();
                     AdsHelper.loadAdmobInterstitial(Share_Activity.this);
                  }

                  @Override
                  public void onAdFailedToLoad(int i) {


                  }


                  @Override
                  public void onAdLeftApplication() {

                  }

                  @Override
                  public void onAdOpened() {

                  }

                  @Override
                  public void onAdLoaded() {

                  }
               });
            }
            else {
               Intent intent = new Intent(Share_Activity.this, Start.class);
               startActivity(intent);
               finish();
               AdsHelper.loadAdmobInterstitial(Share_Activity.this);
            }
         }
      });

      backButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Calls Activity's own onBackPressed directly, skipping this class's override and its
            // extra finish() call.
            Share_Activity.super.onBackPressed();
         }
      });

      nativeAdLayout = findViewById(R.id.bnr_container);

      // Loading starts at the end of onCreate; the listener below decides which network ends up
      // filling the screen.
      nativeAd = new NativeAd(this, AdsHelper.facebookBannerId);

      nativeAd.setAdListener(new NativeAdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                   final Activity activity = Share_Activity.this;
                                   AdLoader.Builder builder = new AdLoader.Builder(activity,AdsHelper.admobNativeId);
                                   builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                      @Override
                                      public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                                         // Inflated without a parent, so the root's layout
                                         // parameters from the XML take effect only once
                                         // adContainer adds it below.
                                         admobAdView = (LinearLayout) getLayoutInflater().inflate(R.layout.admob_ad, null);

                                         UnifiedNativeAdView adView = admobAdView.findViewById(R.id.ad_view);

                                         VideoController vc = unifiedNativeAd.getVideoController();

                                         vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                                            @Override
                                            public void onVideoEnd() {
                                               super.onVideoEnd();
                                            }
                                         });

                                         com.google.android.gms.ads.formats.MediaView admobMediaView = adView.findViewById(R.id.ad_media);
                                         ImageView admobImageView = adView.findViewById(R.id.admob_image_view);
                                         // Video ads use the MediaView and hide the image view;
                                         // all other ads hide the MediaView and show the first
                                         // image instead.
                                         if (vc.hasVideoContent()) {
                                            adView.setMediaView(admobMediaView);
                                            admobImageView.setVisibility(View.GONE);
                                         } else {
                                            adView.setImageView(admobImageView);
                                            admobMediaView.setVisibility(View.GONE);

                                            List<AdAssets.AdImage> images = unifiedNativeAd.getImages();
                                            // An empty or null image list throws here; the
                                            // exception is swallowed, leaving the image view blank
                                            // while the remaining assets are still bound.
                                            try {
                                               admobImageView.setImageDrawable(images.get(0).getDrawable());
                                            }
                                            catch (Exception e){

                                            }
                                         }

                                         // Set other ad assets.
                                         adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                                         adView.setBodyView(adView.findViewById(R.id.ad_body));
                                         adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                                         adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                                         adView.setPriceView(adView.findViewById(R.id.ad_price));
                                         adView.setStoreView(adView.findViewById(R.id.ad_store));

                                         ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                                         ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                                         ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

                                         // A missing icon collapses its view with GONE, while a
                                         // missing price or store below uses INVISIBLE, which
                                         // keeps the space those views take in the layout.
                                         if (unifiedNativeAd.getIcon() == null) {
                                            adView.getIconView().setVisibility(View.GONE);
                                         } else {
                                            ((ImageView) adView.getIconView()).setImageDrawable(
                                                    unifiedNativeAd.getIcon().getDrawable());
                                            adView.getIconView().setVisibility(View.VISIBLE);
                                         }

                                         if (unifiedNativeAd.getPrice() == null) {
                                            adView.getPriceView().setVisibility(View.INVISIBLE);
                                         } else {
                                            adView.getPriceView().setVisibility(View.VISIBLE);
                                            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                                         }

                                         if (unifiedNativeAd.getStore() == null) {
                                            adView.getStoreView().setVisibility(View.INVISIBLE);
                                         } else {
                                            adView.getStoreView().setVisibility(View.VISIBLE);
                                            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                                         }

                                         // Assign native ad object to the native view.
                                         adView.setNativeAd(unifiedNativeAd);
                                         // Clearing first leaves only the newest AdMob ad view in
                                         // the container.
                                         adContainer.removeAllViews();
                                         adContainer.addView(admobAdView);

                                      }

                                   });
                                   AdLoader adLoader = builder.withAdListener(new AdListener() {
                                      @Override
                                      public void onAdFailedToLoad(int i) {

                                      }
                                   }).build();
                                   adLoader.loadAd(new AdRequest.Builder().build());
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                   // Returns without showing anything if the ad is already
                                   // invalidated or the field no longer holds a loaded ad; only
                                   // otherwise is the Facebook layout built.
                                   if (ad.isAdInvalidated()) {
                                      return;
                                   }

                                   if (nativeAd == null || !nativeAd.isAdLoaded()) {
                                      return;
                                   }

                                   inflateAd(nativeAd);
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }

                                @Override
                                public void onMediaDownloaded(Ad ad) {

                                }
                             }

      );
      nativeAd.loadAd();
   }

   @Override
   protected void onDestroy() {
      bitmap = null;
      // Releases the Facebook native ad created in onCreate before the activity is torn down.
      nativeAd.destroy();
      super.onDestroy();
   }

   // Method to check if an app is installed
   private static boolean isAppInstalled(Context context, String packageName) {
      try {
         PackageManager pm = context.getPackageManager();
         pm.getApplicationInfo(packageName, 0);
         return true;
      } catch (PackageManager.NameNotFoundException e) {
         return false;
      }
   }

   public void home(View view) {
   }

   // Method to share image to a specific app
   public void shareToApp(Context context, String packageName, String imagePath) {
      if (imagePath == null) {
         Toast.makeText(context, "Please Select Image", Toast.LENGTH_SHORT).show();
         return;
      }
      // The authority must match a provider declared in the manifest and the file must lie under
      // one of that provider's configured paths, or getUriForFile throws IllegalArgumentException.
      // The URI is built with this activity, while the intent is started with the passed context.
      imageUri = FileProvider.getUriForFile(this, "com.calrobex.hdcamera.polaphoto.provider", new File(imagePath));
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("image/*");
      shareIntent.setPackage(packageName);
      shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
      Log.e("zzz", "" + pendingUri);
      context.startActivity(shareIntent);
   }

   /**
    * Builds the Facebook native ad view: it drops any earlier view registration, inflates
    * facebook_ad into nativeAdLayout, fills the text assets, then registers the view so the SDK
    * handles clicks and impressions on it.
    */
   private void inflateAd(NativeAd nativeAd) {
      nativeAd.unregisterView();
      LayoutInflater inflater = LayoutInflater.from(this);
      // Uses nativeAdLayout as the parent for layout parameters without attaching, then adds the
      // view explicitly on the next line.
      facebookAdView = (LinearLayout) inflater.inflate(R.layout.facebook_ad, nativeAdLayout, false);
      nativeAdLayout.addView(facebookAdView);
      LinearLayout adChoicesContainer = facebookAdView.findViewById(R.id.ad_choices_container);

      // Added at index 0 after the container is cleared, so the ad options view is the container's
      // first and only child.
      AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
      adChoicesContainer.removeAllViews();
      adChoicesContainer.addView(adOptionsView, 0);

      AdIconView nativeAdIcon = facebookAdView.findViewById(R.id.native_ad_icon);
      TextView nativeAdTitle = facebookAdView.findViewById(R.id.native_ad_title);
      MediaView nativeAdMedia = facebookAdView.findViewById(R.id.native_ad_media);
      TextView nativeAdSocialContext = facebookAdView.findViewById(R.id.native_ad_social_context);
      TextView nativeAdBody = facebookAdView.findViewById(R.id.native_ad_body);
      TextView sponsoredLabel = facebookAdView.findViewById(R.id.native_ad_sponsored_label);
      Button nativeAdCallToAction = facebookAdView.findViewById(R.id.native_ad_call_to_action);

      nativeAdTitle.setText(nativeAd.getAdvertiserName());
      nativeAdBody.setText(nativeAd.getAdBodyText());
      nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
      // INVISIBLE keeps the button's space when there is no call to action; its text is set either
      // way.
      nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
      nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
      sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

      // Only the title and the call-to-action button react to clicks; the media and icon views are
      // passed to registerViewForInteraction as separate arguments.
      List<View> clickableViews = new ArrayList<>();
      clickableViews.add(nativeAdTitle);
      clickableViews.add(nativeAdCallToAction);

      nativeAd.registerViewForInteraction(facebookAdView, nativeAdMedia, nativeAdIcon, clickableViews);

   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      finish();
   }
}

/*
 * Builds the app's home screen: it styles the labels, wires four menu buttons and a privacy link,
 * and preloads interstitial and native ads. The gallery and creation buttons first show whichever
 * interstitial is ready, Facebook before AdMob, and open their screen only when that ad closes.
 * Two native ads load in onCreate, one for the home screen and one for the exit dialog that back
 * press shows; each falls back to an AdMob unified ad on error. A background VersionChecker reads
 * the store page and shows an update dialog when its version text differs from the installed one.
 */
package com.calrobex.hdcamera.polaphoto;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.calrobex.hdcamera.polaphoto.Custom_gallery.GalleryActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import unnamed.AdAssets;
import unnamed.AdManager2;
import unnamed.AdsHelper;
import unnamed.AppDialog;
import unnamed.NativeAd2;
import unnamed.PermissionHelper;
import unnamed.PermissionStatusChecker;

/**
 * Every view, dialog and ad field is assigned in onCreate, so onBackPressed and onDestroy depend
 * on onCreate having run to the end.
 */
public class Start extends Activity {

 
/**
 * The five labels get the bundled Montserrat font and fixed texts in onCreate, replacing whatever
 * the layout set.
 */
TextView titleText,startLabel,creationLabel,rateLabel,moreLabel;
TextView privacyButton;
LinearLayout topAdContainer,dialogAdContainer;
 ImageView galleryButton,creationButton,rateButton,moreButton;
 /**
  * Built once in onCreate and reused by every back press, so its native ad slot keeps whatever
  * content loaded into it.
  */
 Dialog exitDialog;
 /**
  * One builder shared by every offline click, so params set on an earlier click are still there on
  * the next.
  */
 AppDialog.Builder dialogBuilder;
 private AppDialog updateDialog;
 /**
  * Message shown in the rationale dialog when both storage permissions were denied.
  */
 String permissionMessage = "Storage Permission required for this app";

 /**
  * Both ads use the same Facebook placement id and are released in onDestroy.
  */
 NativeAd topNativeAd,dialogNativeAd;



	private NativeAdLayout topAdLayout,dialogAdLayout;
	/**
	 * topInflatedAdView is written by both Facebook listeners, so it holds whichever ad view was
	 * filled last.
	 */
	private LinearLayout topAdView,topInflatedAdView,dialogAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_start);

		 titleText = findViewById(R.id.apn_start_textView);
        startLabel = findViewById(R.id.start_lable_textView);
        creationLabel = findViewById(R.id.creation_lable_textView);
        rateLabel = findViewById(R.id.rate_lable_textView);
        moreLabel = findViewById(R.id.more_lable_textView);


        // One Typeface instance is created from assets and shared by all five labels, avoiding a
        // separate asset load per label.
        Typeface montNormal = Typeface.createFromAsset(getAssets(),
                "montserrat_medium.otf");
        titleText.setTypeface(montNormal);
        startLabel.setTypeface(montNormal);
        creationLabel.setTypeface(montNormal);
        rateLabel.setTypeface(montNormal);
        moreLabel.setTypeface(montNormal);
        titleText.setText("Polo Photo Camera");
        startLabel.setText("Start");
        creationLabel.setText("Creation");
        rateLabel.setText("Rate");
        moreLabel.setText("More");



     dialogBuilder = new AppDialog.Builder(this);

		// AdMob is only the fallback when the Facebook load call itself throws. An ad that fails
		// later without throwing does not trigger this branch.
		try {
			AdsHelper.loadFacebookInterstitial(Start.this);

		}catch (Exception e){
			AdsHelper.loadAdmobInterstitial(getApplicationContext());

		}

      galleryButton = findViewById(R.id.startButton);
      creationButton = findViewById(R.id.creationButton);
      rateButton = findViewById(R.id.rateButton);
      moreButton = findViewById(R.id.moreButton);
		privacyButton = findViewById(R.id.privacy_policy_button);

     galleryButton.setOnClickListener(new View.OnClickListener() {
		 @Override
		 public void onClick(View view) {

				// Only the gallery button checks connectivity first. With no connection it shows
				// the offline dialog and never opens the gallery.
				if (AdsHelper.isOnline(Start.this)) {

					// Navigation is deferred to the dismissal callback, so the gallery opens only
					// after the user closes the ad. The interstitial is then reloaded for the next
					// tap.
					if (AdsHelper.facebookInterstitial!=null && AdsHelper.facebookInterstitial.isAdLoaded()){
						AdsHelper.facebookInterstitial.show();
						AdsHelper.facebookInterstitial.setAdListener(new InterstitialAdListener() {
							@Override
							public void onInterstitialDisplayed(Ad ad) {

							}

							@Override
							public void onInterstitialDismissed(Ad ad) {

								Intent galleryIntent = new Intent(Start.this,GalleryActivity.class);
								startActivity(galleryIntent);
								AdsHelper.loadFacebookInterstitial(Start.this);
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
						});
					}else if (AdsHelper.admobInterstitial!=null && AdsHelper.admobInterstitial.isLoaded()){

						// Same pattern as the Facebook branch: onAdClosed opens the gallery and
						// reloads an AdMob interstitial.
						AdsHelper.admobInterstitial.show();
						AdsHelper.admobInterstitial.setAdListener(new AdListener() {
							@Override
							public void onAdLoaded() {
							}

							@Override
							public void onAdFailedToLoad(int i) {
							}

							@Override
							public void onAdOpened() {
							}

							@Override
							public void onAdLeftApplication() {
							}

							@Override
							public void onAdClosed() {
								Intent galleryIntent = new Intent(Start.this,GalleryActivity.class);
								startActivity(galleryIntent);
								AdsHelper.loadAdmobInterstitial(Start.this);
							}
						});
					}else {

						// No ad is ready, so the gallery opens at once and an AdMob interstitial
						// is requested so a later tap may show one.
						Intent galleryIntent = new Intent(Start.this,GalleryActivity.class);
						startActivity(galleryIntent);
						AdsHelper.loadAdmobInterstitial(Start.this);
					}

				}else {
					// The message is assigned twice; the literal two lines below replaces the
					// resource text before the dialog is built.
					dialogBuilder.params.message = dialogBuilder.params.context.getText(R.string.offline_message);
					dialogBuilder.params.title = dialogBuilder.params.context.getText(R.string.offline_title);
					dialogBuilder.params.message = "Internet not available, Cross check your internet connectivity and try again";
					// The dialog cannot be cancelled, so the user has to tap Ok. Ok only closes it
					// and the gallery is not opened.
					dialogBuilder.setNotCancelable().setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
					// The dialog is created from the builder's accumulated params each time, and
					// the title is then set on the new instance.
					AppDialog offlineDialog = dialogBuilder.create();
					offlineDialog.setTitle("No internet Connection");
					offlineDialog.show();
				}
		 }
	 });

     // Same ad-then-navigate flow as the gallery button, leading to My_Creation, but without the
     // connectivity check.
     creationButton.setOnClickListener(new View.OnClickListener() {
		 @Override
		 public void onClick(View v) {
			 if (AdsHelper.facebookInterstitial!=null && AdsHelper.facebookInterstitial.isAdLoaded()){
				 AdsHelper.facebookInterstitial.show();
				 AdsHelper.facebookInterstitial.setAdListener(new InterstitialAdListener() {
					 @Override
					 public void onInterstitialDisplayed(Ad ad) {

					 }

					 @Override
					 public void onInterstitialDismissed(Ad ad) {

						 Intent creationIntent = new Intent(Start.this,My_Creation.class);
						 startActivity(creationIntent);
						 AdsHelper.loadFacebookInterstitial(Start.this);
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
				 });
			 }else if (AdsHelper.admobInterstitial!=null && AdsHelper.admobInterstitial.isLoaded()){

				 AdsHelper.admobInterstitial.show();
				 AdsHelper.admobInterstitial.setAdListener(new AdListener() {
					 @Override
					 public void onAdLoaded() {
					 }

					 @Override
					 public void onAdFailedToLoad(int i) {
					 }

					 @Override
					 public void onAdOpened() {
					 }

					 @Override
					 public void onAdLeftApplication() {
					 }

					 @Override
					 public void onAdClosed() {
						 Intent creationIntent = new Intent(Start.this,My_Creation.class);
						 startActivity(creationIntent);
						 AdsHelper.loadAdmobInterstitial(Start.this);
					 }
				 });
			 }else {

				 Intent creationIntent = new Intent(Start.this,My_Creation.class);
				 startActivity(creationIntent);
				 AdsHelper.loadAdmobInterstitial(Start.this);
			 }

		 }
	 });

     rateButton.setOnClickListener(new View.OnClickListener(){
			  public void onClick(View v) {
				 try {
					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
					   startActivity(goToMarket);
					}
					catch (ActivityNotFoundException e) {
					   Toast.makeText(Start.this.getApplicationContext(),
							 "Unable to find market app",
							 Toast.LENGTH_SHORT).show();
					}
				 }
				 catch (Exception e) {
				 }

			  }
			  }
                                );

                      
     moreButton.setOnClickListener(new View.OnClickListener() {
		 @Override
		 public void onClick(View v) {
			 Intent moreIntent = new Intent(Start.this,MoreApps.class);
			 startActivity(moreIntent);

		 }
	 });

		privacyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the configured privacy policy address in whatever app handles ACTION_VIEW
				// for it.
				Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdsHelper.privacyPolicyUrl));
				startActivity(privacyIntent);
			}
		});
		topAdContainer = findViewById(R.id.banner_ad_container);
		// Storage permissions are requested only above API 21, the value of LOLLIPOP. The boolean
		// result is not used here.
		if (Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP) {
			requestStoragePermissions();
      }

		// Failures from this second interstitial loader are ignored so that onCreate continues.
		try {
			AdManager2.loadInterstitial(Start.this);
		}catch (Exception e){

		}
		topAdLayout = findViewById(R.id.native_ad_layout);




		// Loads asynchronously after loadAd below. onAdLoaded fills topAdLayout, while the AdMob
		// fallback in onError fills topAdContainer.
		topNativeAd = new NativeAd(this, AdsHelper.facebookBannerId);
		topNativeAd.setAdListener(new NativeAdListener() {
			@Override
			public void onLoggingImpression(Ad ad) {
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// The fallback AdMob native ad is built with AdsHelper.admobNativeId as its ad
				// unit.
				AdLoader.Builder builder = new AdLoader.Builder(Start.this, AdsHelper.admobNativeId);
				// On success it inflates ad_unified, binds the assets through
				// populateUnifiedNativeAdView, and replaces everything in the banner container
				// with the new view.
				builder.forUnifiedNativeAd(
						new NativeAd2.OnNativeAdLoadedListener() {
							@Override
							public void onNativeAdLoaded(NativeAd2 unifiedNativeAd) {
								topAdView = (LinearLayout) getLayoutInflater().inflate(R.layout.ad_unified, null);
								populateUnifiedNativeAdView(unifiedNativeAd, topAdView.findViewById(R.id.ad_view));
								topAdContainer.removeAllViews();
								topAdContainer.addView(topAdView);
							}
						});

				// A failed fallback is ignored, so the slot simply stays empty.
				builder.withAdListener(
						new AdListener() {
							@Override
							public void onAdFailedToLoad(int errorCode) {
							}
						})
						.build()
						.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// An invalidated ad is skipped so that stale creative is never shown.
				if (ad.isAdInvalidated()) {
					return;
				}

				if (topNativeAd == null || !topNativeAd.isAdLoaded()) {
					return;
				}else  {
					// The ad is detached from any earlier views before it is bound to the freshly
					// inflated layout below.
					topNativeAd.unregisterView();

					LayoutInflater inflater = LayoutInflater.from(Start.this);
					// Add the Ad view into the ad container.
					topInflatedAdView = (LinearLayout) inflater.inflate(
							R.layout.native_ad2, topAdLayout, false);
					// It is inflated with attachToRoot false so the layout params come from
					// topAdLayout, and then it is added explicitly.
					topAdLayout.addView(topInflatedAdView);

					// Add the AdOptionsView
					LinearLayout adChoicesContainer = topInflatedAdView.findViewById(R.id.ad_choices_container);
					// The AdChoices control is cleared and re-added at index 0, so the container
					// holds exactly one copy at the front.
					AdOptionsView adOptionsView = new AdOptionsView(Start.this, topNativeAd, topAdLayout);
					adChoicesContainer.removeAllViews();
					adChoicesContainer.addView(adOptionsView, 0);

					// Create native UI using the ad metadata.
					AdIconView nativeadIconView    = topInflatedAdView.findViewById(R.id.native_ad_iconview);
					TextView nativeadTitle        = topInflatedAdView.findViewById(R.id.native_ad_title);
					MediaView nativeadMedia       = topInflatedAdView.findViewById(R.id.native_ad_media);
					TextView nativeadSocialContext = topInflatedAdView.findViewById(R.id.native_ad_social_context);
					TextView nativeadBody         = topInflatedAdView.findViewById(R.id.native_ad_body);
					TextView sponsoredLabel       = topInflatedAdView.findViewById(R.id.native_ad_sponsored_label);
					Button   nativeadCallToAction = topInflatedAdView.findViewById(R.id.native_ad_call_to_action);

					// Set the Text.
					nativeadTitle.setText(topNativeAd.getAdvertiserName());
					nativeadBody.setText(topNativeAd.getAdBodyText());
					nativeadSocialContext.setText(topNativeAd.getAdSocialContext());
					// INVISIBLE rather than GONE keeps the button's space, so the layout does not
					// shift when an ad has no call to action.
					nativeadCallToAction.setVisibility(topNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
					nativeadCallToAction.setText(topNativeAd.getAdCallToAction());
					sponsoredLabel.setText(topNativeAd.getSponsoredTranslation());

					// Create a list of clickable views
					List<View> clickableViews = new ArrayList<>();
					// Only the title and the call-to-action button are clickable; the media and
					// icon views are passed separately to registerViewForInteraction.
					clickableViews.add(nativeadTitle);
					clickableViews.add(nativeadCallToAction);

					// Register the Title and CTA button to listen for clicks.
					topNativeAd.registerViewForInteraction(
							topInflatedAdView,
							nativeadMedia,
							nativeadIconView,
							clickableViews);
				}
			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onMediaDownloaded(Ad ad) {

			}
		});
		// The request runs asynchronously. The listener above may fire onAdLoaded or onError after
		// onCreate returns.
		topNativeAd.loadAd();


		// The window background is made transparent so that only the exit_dialog layout's own
		// background is drawn.
		exitDialog = new Dialog(this, R.style.mytheme);
		exitDialog.setContentView(R.layout.exit_dialog);
		exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		LinearLayout yes = exitDialog.findViewById(R.id.yes_exit_dialog);
		dialogAdContainer = exitDialog.findViewById(R.id.exit_ad_container);
		dialogAdLayout = exitDialog.findViewById(R.id.exit_native_ad_layout);
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// finishAffinity closes this task's activities, and the ACTION_CLOSE broadcast
					// reaches any receiver registered for it. finish then ends this activity as
					// well.
					finishAffinity();
					sendBroadcast(new Intent("ACTION_CLOSE"));
					finish();//finish activity
				}catch (Exception e){
					e.printStackTrace();
				}

			}
		});


		// Mirrors topNativeAd, but fills the exit dialog's layout, or dialogAdContainer on the
		// AdMob fallback.
		dialogNativeAd = new NativeAd(this, AdsHelper.facebookBannerId);
		dialogNativeAd.setAdListener(new NativeAdListener() {
			@Override
			public void onLoggingImpression(Ad ad) {
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				AdLoader.Builder builder = new AdLoader.Builder(Start.this, AdsHelper.admobNativeId);
				builder.forUnifiedNativeAd(
						new NativeAd2.OnNativeAdLoadedListener() {
							@Override
							public void onNativeAdLoaded(NativeAd2 unifiedNativeAd) {
								dialogAdView = (LinearLayout) getLayoutInflater().inflate(R.layout.ad_unified, null);
								populateUnifiedNativeAdView(unifiedNativeAd, dialogAdView.findViewById(R.id.ad_view));
								dialogAdContainer.removeAllViews();
								dialogAdContainer.addView(dialogAdView);
							}
						});

				builder.withAdListener(
						new AdListener() {
							@Override
							public void onAdFailedToLoad(int errorCode) {
							}
						})
						.build()
						.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				if (ad.isAdInvalidated()) {
					return;
				}

				if (dialogNativeAd == null || !dialogNativeAd.isAdLoaded()) {
					return;
				}else  {
					dialogNativeAd.unregisterView();

					// The inflated view is stored in topInflatedAdView, the same field the
					// home-screen ad uses. After this runs, the field refers to the dialog's ad
					// view.
					LayoutInflater inflater = LayoutInflater.from(Start.this);
					// Add the Ad view into the ad container.
					topInflatedAdView = (LinearLayout) inflater.inflate(
							R.layout.native_ad2, dialogAdLayout, false);
					dialogAdLayout.addView(topInflatedAdView);

					// Add the AdOptionsView
					LinearLayout adChoicesContainer = topInflatedAdView.findViewById(R.id.ad_choices_container);
					// The AdChoices view is tied to dialogNativeAd and dialogAdLayout, so it
					// belongs to the exit dialog's ad.
					AdOptionsView adOptionsView = new AdOptionsView(Start.this, dialogNativeAd, dialogAdLayout);
					adChoicesContainer.removeAllViews();
					adChoicesContainer.addView(adOptionsView, 0);

					// Create native UI using the ad metadata.
					AdIconView nativeadIconView    = topInflatedAdView.findViewById(R.id.native_ad_iconview);
					TextView nativeadTitle        = topInflatedAdView.findViewById(R.id.native_ad_title);
					MediaView nativeadMedia       = topInflatedAdView.findViewById(R.id.native_ad_media);
					TextView nativeadSocialContext = topInflatedAdView.findViewById(R.id.native_ad_social_context);
					TextView nativeadBody         = topInflatedAdView.findViewById(R.id.native_ad_body);
					TextView sponsoredLabel       = topInflatedAdView.findViewById(R.id.native_ad_sponsored_label);
					Button   nativeadCallToAction = topInflatedAdView.findViewById(R.id.native_ad_call_to_action);

					// Set the Text.
					nativeadTitle.setText(dialogNativeAd.getAdvertiserName());
					nativeadBody.setText(dialogNativeAd.getAdBodyText());
					nativeadSocialContext.setText(dialogNativeAd.getAdSocialContext());
					nativeadCallToAction.setVisibility(dialogNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
					nativeadCallToAction.setText(dialogNativeAd.getAdCallToAction());
					sponsoredLabel.setText(dialogNativeAd.getSponsoredTranslation());

					// Create a list of clickable views
					List<View> clickableViews = new ArrayList<>();
					clickableViews.add(nativeadTitle);
					clickableViews.add(nativeadCallToAction);

					// Register the Title and CTA button to listen for clicks.
					dialogNativeAd.registerViewForInteraction(
							topInflatedAdView,
							nativeadMedia,
							nativeadIconView,
							clickableViews);
				}
			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onMediaDownloaded(Ad ad) {

			}
		});
		// Both native ads load in parallel. The exit dialog's ad may therefore be ready before the
		// dialog is ever shown.
		dialogNativeAd.loadAd();

		// The installed versionName is compared, as text, with the version scraped from the store
		// page by VersionChecker.
		PackageManager manager = this.getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String versionName = info.versionName;
		// execute() runs the page fetch off the main thread. onPostExecute then shows any dialog
		// on the main thread.
		new VersionChecker(versionName,this).execute();

	}


	/**
	 * Collects the storage permissions still missing, write first and then read, and requests them
	 * with code 1, which onRequestPermissionsResult handles. For example, read granted and write
	 * denied requests only WRITE. It returns false when a request was made and true when both are
	 * already granted.
	 */
	private boolean requestStoragePermissions() {
		int readPermissionResult = PermissionStatusChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
		int writePermissionResult = PermissionStatusChecker.checkSelfPermission(getApplicationContext(), Manifest.permission
				.WRITE_EXTERNAL_STORAGE);
		List<String> listPermissionsNeeded = new ArrayList<>();
		if (writePermissionResult != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		if (readPermissionResult != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}
		if (!listPermissionsNeeded.isEmpty()) {
			PermissionHelper.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
					1);
			return false;
		}

		return true;
	}

	/**
	 * Only request code 1, the storage request, is handled; any other code falls to the empty
	 * default.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			case 1: {
				// Both entries default to granted, so a permission absent from the results counts
				// as granted.
				Map<String, Integer> perms = new HashMap<>();
				perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
				perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

				// An empty result array, as with an interrupted request, skips all handling.
				if (grantResults.length > 0) {
					// Fill with results
					for (int i = 0; i < permissions.length; i++) {
						perms.put(permissions[i], grantResults[i]);
					}
					// The rationale path needs both permissions denied. With read granted and
					// write denied the condition is false and nothing is shown.
					if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
							&& perms.get(Manifest
							.permission.WRITE_EXTERNAL_STORAGE) !=
							PackageManager.PERMISSION_GRANTED) {
						// The dialog appears only when the helper reports a rationale is due for
						// at least one permission; otherwise the denial stands silently.
						if (PermissionHelper.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
								|| PermissionHelper.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							// showing first rational request

							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							builder.setMessage(permissionMessage)
									.setPositiveButton("OK", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// For the OK button `which` is BUTTON_POSITIVE, so
											// this asks again through requestStoragePermissions.
											switch (which){
												case DialogInterface.BUTTON_POSITIVE:
													requestStoragePermissions();
													break;
												case  DialogInterface.BUTTON_NEGATIVE:
													break;
											}
										}
									})
									.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// For the Cancel button `which` is BUTTON_NEGATIVE, so
											// the dialog just closes without a new request.
											switch (which){
												case DialogInterface.BUTTON_POSITIVE:
													requestStoragePermissions();
													break;
												case  DialogInterface.BUTTON_NEGATIVE:
													break;
											}

										}
									}).create().show();
						}
					}
				}
			}
			break;
			default: {
			}
		}
	}


	/**
	 * Assigns each asset view to its role on the UnifiedNativeAdView, fills the views from the ad,
	 * and calls setNativeAd last, after all of its asset views are registered.
	 */
	private void populateUnifiedNativeAdView(NativeAd2 nativeAd, final UnifiedNativeAdView adView) {
		com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.admob_ad_media);
		final ImageView iconImage = adView.findViewById(R.id.ad_unified_image);
		// Set other ad assets.
		adView.setHeadlineView(adView.findViewById(R.id.admob_ad_headline));
		adView.setBodyView(adView.findViewById(R.id.admob_ad_body));
		adView.setCallToActionView(adView.findViewById(R.id.admob_ad_call_to_action));

		adView.setIconView(adView.findViewById(R.id.admob_ad_icon));
		adView.setPriceView(adView.findViewById(R.id.admob_ad_price));
		adView.setStoreView(adView.findViewById(R.id.admob_ad_store));


		VideoController vc = nativeAd.getVideoController();

		// The end-of-video callback only defers to the default behaviour.
		vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
			@Override
			public void onVideoEnd() {

				super.onVideoEnd();
			}
		});

		// A video ad uses the media view and hides the image. Otherwise the image view takes the
		// image role and the media view is hidden.
		if (vc.hasVideoContent()) {
			adView.setMediaView(mediaView);
			iconImage.setVisibility(View.GONE);
		} else {
			adView.setImageView(iconImage);
			mediaView.setVisibility(View.GONE);

			List<AdAssets.AdImage> images = nativeAd.getImages();
			// An exception while reading the first image, such as from an empty list, is ignored
			// and leaves the image blank.
			try {
				iconImage.setImageDrawable(images.get(0).getDrawable());
			}catch (Exception e){

			}
		}

		((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeAd.getBody());
		((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

		// Only show the icon, price and store if they are available, otherwise hide them.
		if (nativeAd.getIcon() == null) {
			// A missing icon is removed with GONE. A missing price or store below uses INVISIBLE,
			// which keeps its space.
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(
					nativeAd.getIcon().getDrawable());
			adView.getIconView().setVisibility(View.VISIBLE);
		}

		// The price view is shown only when the ad supplies a price; INVISIBLE keeps the layout
		// steady.
		if (nativeAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);

		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
		}

		// The store text follows the same rule: INVISIBLE when absent, VISIBLE and filled when
		// present.
		if (nativeAd.getStore() == null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			adView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(nativeAd.getStore());
		}

		// Registering the ad last lets the SDK see every asset view that was set above.
		adView.setNativeAd(nativeAd);
	}


	/**
	 * Inner class, so it can call Start's getPackageName, getLayoutInflater and isFinishing, and
	 * can set updateDialog.
	 */
	public final class VersionChecker extends AsyncTask<String, String, JSONObject> {
		/**
		 * Written by fetchLatestVersion on the background thread and read in onPostExecute. It
		 * stays null when no version text is found.
		 */
		private String latestVersion;

		String currentVersion;
		Context context;
		/**
		 * The returned JSONObject is always empty; the actual result travels in latestVersion.
		 */
		protected final JSONObject doInBackground(String... values) {
			return fetchLatestVersion();
		}

		protected final void onPostExecute(JSONObject jsonObj) {
			// The comparison is string equality, ignoring case, not numeric ordering. Any
			// difference shows the dialog, even if the store value is older. A null value, from no
			// match or a failed fetch, shows nothing; nor does a home screen that has been left.
			if (latestVersion != null && !this.currentVersion.equalsIgnoreCase(latestVersion)
					&& !isFinishing() && !isDestroyed()) {
				// The update_dialog layout becomes the custom view. viewLayoutResId 0 together
				// with the view param means the inflated view is used directly.
				View updateView = getLayoutInflater().inflate(R.layout.update_dialog,null);
				AppDialog.Builder builder = new AppDialog.Builder(Start.this);
				builder.params.view = updateView;
				builder.params.viewLayoutResId = 0;
				builder.params.viewSpacingSpecified = false;

				// Not cancelable, so the dialog closes only through CANCEL or UPDATE. CANCEL
				// dismisses it explicitly.
				builder.setNotCancelable();
				builder.params.negativeButtonText = "CANCEL";
				builder.params.negativeButtonListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				};
				builder.setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Uses the context given to the constructor, which onCreate passes as this
						// activity.
						Context context = VersionChecker.this.context;
						try {
							context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
									context.getPackageName())));
						} catch (ActivityNotFoundException e) {
							Toast.makeText(context, "Unable to find market app", Toast.LENGTH_SHORT).show();
						}
					}
				});
				// Kept in a field so the shown dialog stays reachable from the activity.
				updateDialog = builder.create();
				updateDialog.show();
			}
			super.onPostExecute(jsonObj);
		}

		public VersionChecker(String currentVersion, Context context) {
			this.currentVersion = currentVersion;
			this.context = context;
		}



		/**
		 * Requests the store page for this package with a 30-second timeout. It then looks at
		 * every element whose own text contains "Current Version" and walks its sibling elements,
		 * so the last sibling's text wins. For example, siblings "1.4" and "Varies" would leave
		 * "Varies". An IOException is printed and leaves latestVersion unchanged.
		 */
		private JSONObject fetchLatestVersion() {
			String pkg = getPackageName();
			try {

				Document doc = Jsoup.connect(AdsHelper.storePageUrl + pkg+"&hl=en")
						.timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
						.referrer("http://www.google.com").get();
				// Only a non-null document is searched; otherwise latestVersion keeps its previous
				// value.
				if (doc != null) {
					Iterator<Element> it;
					for (Element e : doc.getElementsContainingOwnText("Current Version")) {
						// Each sibling overwrites latestVersion, so only the last match across all
						// elements remains.
						if (e.siblingElements() != null) {
							it = e.siblingElements().iterator();
							while (it.hasNext()) {
								latestVersion = it.next().text();

							}
						}
					}
				}
			} catch (IOException e2) {
				e2.printStackTrace();
			}

			return new JSONObject();
		}
	}

	@Override
	protected void onDestroy() {
		// Both native ads are released before super.onDestroy; each was created in onCreate, so
		// neither is null here.
		topNativeAd.destroy();
		dialogNativeAd.destroy();
		super.onDestroy();
	}

	/**
	 * Back press shows the exit dialog instead of the default finish; leaving happens through the
	 * dialog's yes button.
	 */
	@Override
	public void onBackPressed() {

		exitDialog.show();
	}
}

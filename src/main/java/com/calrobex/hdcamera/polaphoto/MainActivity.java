/*
 * Runs the photo frame editor. onCreate sizes the capture area from the display width, loads
 * AppState.selectedImagePath into the photo view and attaches PhotoTouchListener, which changes
 * the matrix and gesture fields declared here. It also fills a horizontal picker whose taps set
 * backgroundImage to the chosen frame. Saving renders the capture layout to a PNG, then opens
 * Share_Activity, either at once or after a loaded interstitial goes away; a Facebook interstitial
 * is checked before an AdMob one. Back presses go through the same interstitial check before
 * leaving.
 */
package com.calrobex.hdcamera.polaphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.AdsHelper;
import unnamed.AppState;
import unnamed.Counter;
import unnamed.DisplayUtil;
import unnamed.ImageAdapter;
import unnamed.ImageLoader2;
import unnamed.ImageOptions;
import unnamed.RecyclerItemClickListener;

public class MainActivity extends Activity {
    public static int screenWidth;
    LinearLayout adContainer;
    ImageView saveButton;
    RecyclerView recyclerView;
    ImageView backgroundImage;
    FrameLayout frameLayout;
    RelativeLayout captureLayout;
    private ImageView photoImage;
    private Bitmap captureBitmap;
    /**
     * Null until a second finger first touches down; after that it stays non-null, and two-finger
     * moves then also rotate.
     */
    float[] pointerAngles = null;
    /**
     * startAngle and currentAngle are the angles in degrees of the line between two fingers, at
     * touch-down and at the latest move; their difference is the rotation applied.
     */
    float startAngle = 0;
    float currentAngle = 0;
    /**
     * matrix is what photoImage shows. savedMatrix is the snapshot taken when a gesture starts,
     * and each move rebuilds matrix from it, so changes don't pile up across events.
     */
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    private float currentScaleX = 0;
    private float currentScaleY = 0;
    ImageView backButton;
    String logTag = getClass().getSimpleName();
    // 0 = none, 1 = drag, 2 = pinch zoom / rotate
    int touchMode = 0;
    /**
     * dragStart is the first finger's position at down, and midPoint is the pinch pivot.
     * startDistance is the finger spacing at second touch-down and divides later spacings: 200 px
     * apart, then 300 px, gives a scale of 1.5.
     */
    PointF dragStart = new PointF();
    PointF midPoint = new PointF();
    float startDistance = 1;
    /**
     * One Counter per frame, in the same order as backgroundResIds, which the picker's tap handler
     * relies on.
     */
    private ArrayList<Counter> items;
    Context context;
    int selectedIndex = 0;
    // Frame drawables offered in the picker
    public final int[] backgroundResIds = new int[]{
            R.drawable.frame_01,
            R.drawable.frame_02,
            R.drawable.frame_03,
            R.drawable.frame_04,
            R.drawable.frame_05,
            R.drawable.frame_06,
            R.drawable.frame_07,
            R.drawable.frame_08,
            R.drawable.frame_09,
            R.drawable.frame_10,
            R.drawable.frame_11,
            R.drawable.frame_12,
            R.drawable.frame_13,
            R.drawable.frame_14,
            R.drawable.frame_15,
            R.drawable.frame_16,
            R.drawable.frame_17,
            R.drawable.frame_18,
            R.drawable.frame_19,
            R.drawable.frame_20,
            R.drawable.frame_21,
            R.drawable.frame_22,
            R.drawable.frame_23,
            R.drawable.frame_24,
            R.drawable.frame_25,};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        frameLayout = findViewById(R.id.lay_frame);
        saveButton = findViewById(R.id.img_save);
        captureLayout = findViewById(R.id.lay_capture);
        recyclerView = findViewById(R.id.recycler_view_frames);
        backgroundImage = findViewById(R.id.img_background);
        photoImage = findViewById(R.id.image);
        backButton = findViewById(R.id.img_back);
        adContainer = findViewById(R.id.ad_bottom);
        // The width is DisplayUtil.DisplaySize.width times 0.7999999999999999 and the height is
        // that width times 1.2642857142857142, each truncated to int; a width of 720 gives 576 by
        // 728.
        int itemWidth = DisplayUtil.DisplaySize.width;
        ViewGroup.LayoutParams params = captureLayout.getLayoutParams();
        params.width = (int) (itemWidth * 0.7999999999999999);
        params.height = (int) (params.width * 1.2642857142857142);
        captureLayout.setLayoutParams(params);
        try {
            if (photoImage != null) {
                // Any exception thrown while loading is swallowed, so the editor still opens; both
                // override sizes are Integer.MIN_VALUE.
                ImageLoader2.with(this)
                        .load(AppState.selectedImagePath)
                        .apply(new ImageOptions()
                                .overrideSize(Integer.MIN_VALUE, Integer.MIN_VALUE))
                        .into(photoImage);
                Log.e("imageee", "--" + AppState.selectedImagePath);
            } else
                Toast.makeText(this, "Select Image First", Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        }
        // This listener reads and writes matrix, savedMatrix, touchMode, dragStart, midPoint,
        // startDistance and the angle fields, so those fields are the gesture state the two
        // classes share.
        photoImage.setOnTouchListener(new PhotoTouchListener(this));
        items = createItemList();
        ImageAdapter adapter = new ImageAdapter(this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped position indexes backgroundResIds directly, which holds because
                // createItemList builds the adapter items in that order and count.
                backgroundImage.setBackgroundResource(backgroundResIds[position]);
            }
        }));
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the drawing cache enabled, getDrawingCache returns a bitmap of
                // captureLayout and its child views as currently drawn.
                captureLayout.setDrawingCacheEnabled(true);
                captureBitmap = captureLayout.getDrawingCache();
                String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
                // Files go in a "Pola Photo Camera" folder at the external storage root, which is
                // created on first save; the millisecond timestamp in the name makes each save a
                // new file.
                File dir = new File(extStorageDirectory + "/Pola Photo Camera");
                if (!dir.exists())
                    dir.mkdirs();
                File imageFile = new File(dir, "Photo_lab" + System.currentTimeMillis() + ".png");
                Log.e("fileee", "----" + imageFile);
                // The path is recorded before the write, so it is already set if the write then
                // throws.
                AdsHelper.savedImagePath = imageFile.getAbsolutePath();
                try {
                    if (!imageFile.exists())
                        imageFile.createNewFile();
                    FileOutputStream outputStream = new FileOutputStream(imageFile);
                    // PNG is lossless, so the quality argument of 50 does not change the output.
                    captureBitmap.compress(Bitmap.CompressFormat.PNG, 50, outputStream);
                    outputStream.close();
                    captureLayout.setDrawingCacheEnabled(false);
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(Uri.fromFile(imageFile));
                    sendBroadcast(mediaScanIntent);
                } catch (Exception e) {
                    Log.e("aaaaaaa", "--" + e.getMessage());
                    e.printStackTrace();
                    // The photo was not written: drop what was created and stay in the editor.
                    imageFile.delete();
                    Toast.makeText(MainActivity.this, "Photo not saved", Toast.LENGTH_SHORT).show();
                    return;
                }
                // After a successful save, a loaded Facebook interstitial comes first.
                // Share_Activity opens only when it is dismissed, and the next one is then
                // requested.
                if (AdsHelper.facebookInterstitial != null && AdsHelper.facebookInterstitial.isAdLoaded()) {
                    AdsHelper.facebookInterstitial.show();
                    AdsHelper.facebookInterstitial.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            Intent i = new Intent(MainActivity.this, Share_Activity.class);
                            // CLEAR_TOP closes any activities above an existing Share_Activity in
                            // the task instead of stacking a second one.
                            i.putExtra("key2", 1);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            AdsHelper.loadFacebookInterstitial(MainActivity.this);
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
                    return;
                }

                // Otherwise a loaded AdMob interstitial is shown. Share_Activity opens when it
                // closes or when onAdFailedToLoad fires, and only the close path requests the next
                // ad.
                if (AdsHelper.admobInterstitial != null && AdsHelper.admobInterstitial.isLoaded()) {
                    AdsHelper.admobInterstitial.show();
                    AdsHelper.admobInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int i) {
                            Intent intent = new Intent(MainActivity.this, Share_Activity.class);
                            intent.putExtra("key2", 1);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(MainActivity.this, Share_Activity.class);
                            intent.putExtra("key2", 1);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            AdsHelper.loadAdmobInterstitial(MainActivity.this);
                        }

                        @Override
                        public void onAdLeftApplication() {

                        }
                    });

                } else {
                    // With no interstitial ready, Share_Activity opens at once and an AdMob
                    // interstitial load is started.
                    Intent i = new Intent(MainActivity.this, Share_Activity.class);
                    i.putExtra("key2", 1);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    AdsHelper.loadAdmobInterstitial(MainActivity.this);
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A 50 dp tall Facebook banner goes into the bottom container; on error, BannerAdListener
        // adds an AdMob banner to the same container.
        com.facebook.ads.AdSize adSize = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
        bannerAdView = new com.facebook.ads.AdView(this, AdsHelper.facebookRectId, adSize);
        bannerAdView.setAdListener(new BannerAdListener(this));
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();
    }

    private AdView bannerAdView;

    /**
     * Builds one item per frame, and item.drawableId holds the frame's entry from backgroundResIds.
     */
    private ArrayList<Counter> createItemList() {
        ArrayList<Counter> items = new ArrayList<>();
        for (int i = 0; i < backgroundResIds.length; i++) {
            Counter item = new Counter();
            item.drawableId = backgroundResIds[i];
            items.add(item);
        }
        return items;
    }

    @Override
    public void onBackPressed() {
        // When a Facebook interstitial is loaded, leaving is deferred until it is dismissed, so
        // this call returns without finishing the activity.
        if (AdsHelper.facebookInterstitial != null && AdsHelper.facebookInterstitial.isAdLoaded()) {
            AdsHelper.facebookInterstitial.show();
            AdsHelper.facebookInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // MainActivity.super calls Activity.onBackPressed directly; calling
                    // onBackPressed would re-enter this override and run the ad check again.
                    MainActivity.super.onBackPressed();
                    AdsHelper.loadFacebookInterstitial(MainActivity.this);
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
            return;
        }

        // On the AdMob path, the activity is left only in onAdClosed.
        if (AdsHelper.admobInterstitial != null && AdsHelper.admobInterstitial.isLoaded()) {
            AdsHelper.admobInterstitial.show();
            AdsHelper.admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    MainActivity.super.onBackPressed();
                    AdsHelper.loadAdmobInterstitial(MainActivity.this);
                }

                @Override
                public void onAdFailedToLoad(int i) {

                }

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }
            });
        } else {
            // With no ad ready, the activity is left at once and an AdMob interstitial is
            // requested.
            super.onBackPressed();
            AdsHelper.loadAdmobInterstitial(MainActivity.this);
        }
    }
}

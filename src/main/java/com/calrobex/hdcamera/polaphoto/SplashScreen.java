/*
 * Launch screen that fills AdsHelper.moreApps and preloads the AdMob interstitial that later
 * screens share. When online, the app list comes from the network, is appended to the current list
 * and is cached as JSON in the default preferences; when offline, it comes from that cache.
 * Online, the splash shows the interstitial as soon as it loads and opens Start when the ad is
 * closed or fails to load; offline, it opens Start after a fixed delay. A separate permission
 * callback rebuilds the layout and runs a five-second countdown, then shows
 * SplashScreen.interstitialAd or opens Start.
 */
package com.calrobex.hdcamera.polaphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.calrobex.hdcamera.polaphoto.retrofit.ApiInterface;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import unnamed.AdsHelper;
import unnamed.AppInfo;
import unnamed.AppsResponse;
import unnamed.RetrofitClient;

public class SplashScreen extends Activity {
    private boolean isFirstLaunch = true;
    RelativeLayout loadingLayout;
    AVLoadingIndicatorView loadingIndicator;
    TextView countdownText;
    /**
     * Drives the countdown in onRequestPermissionsResult: each tick lowers it by one, so five
     * ticks take it from 5 to 0, which hides the countdown text and the indicator.
     */
    int countdown = 5;
     /**
      * Static, so it outlives this activity instance; the countdown's onFinish reads it inside a
      * try, and any exception from that check leads to Start being opened.
      */
     static InterstitialAd interstitialAd;


    private SharedPreferences.Editor editor ;
    private SharedPreferences prefs ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, as it does here.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splashscreen_activity);

        // A non-empty list is kept as is. An empty list is filled from the network when online or
        // replaced from the cache when offline. A null list is first given a new empty list before
        // the online request, since onResponse appends to it. Offline, a missing cache leaves the
        // current value untouched.
        if(AdsHelper.moreApps!=null) {
            if (AdsHelper.moreApps.size() == 0) {
                if (AdsHelper.isOnline(this)) {
                    requestAppList();
                } else {
                    ArrayList<AppInfo> appList = loadSavedApps(this, "datalist");
                    if (appList != null) {
                        AdsHelper.moreApps = appList;
                    }
                }
            }
        }else {
            if (AdsHelper.isOnline(this)) {
                AdsHelper.moreApps = new ArrayList<>();
                requestAppList();
            } else {
                ArrayList<AppInfo> appList = loadSavedApps(this, "datalist");
                if (appList != null) {
                    AdsHelper.moreApps = appList;
                }
            }
        }

        if (AdsHelper.isOnline(this)){

            // A new interstitial replaces whatever AdsHelper held; Share_Activity later shows this
            // same object with its own listener, and until then this listener drives the splash.
            AdsHelper.admobInterstitial = new InterstitialAd(this);
            AdsHelper.admobInterstitial.setAdUnitId(AdsHelper.admobInterstitialId);
            AdsHelper.admobInterstitial.loadAd(new AdRequest.Builder().build());
            AdsHelper.admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(SplashScreen.this, Start.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Intent intent = new Intent(SplashScreen.this, Start.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }


                @Override
                public void onAdLoaded() {
                    // Shows the ad as soon as it loads; closing it then opens Start through
                    // onAdClosed.
                    if (AdsHelper.admobInterstitial.isLoaded()) AdsHelper.admobInterstitial.show();
                }
            });
        }
        else{
            // Offline, Start is opened after 3000 ms (3 s) and the splash finishes. The empty
            // onBackPressed below keeps the user on the splash until then.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashScreen.this, Start.class);
                    startActivity(intent);
                    finish();
                }
            }, 3000);
        }

    }


    /**
     * Fetches the app list asynchronously; on Android, Retrofit delivers the callbacks on the main
     * thread after onCreate has returned.
     */
    private void requestAppList(){

        ApiInterface apiInterface;
        Call<AppsResponse> call;

        apiInterface = RetrofitClient.getClient().create(ApiInterface.class);

        call = apiInterface.getCategory();
        call.enqueue(new Callback<AppsResponse>() {
            @Override
            public void onResponse(Call<AppsResponse> call, Response<AppsResponse> response) {
                // An error status or an empty body carries no list: treated as a failure.
                if (response.body() == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // Each entry is copied field by field into a new AppInfo and appended, so entries
                // already in moreApps are kept.
                for (int i = 0; i<response.body().apps.size();i++){
                    AppInfo appInfo = new AppInfo();
                    appInfo.appIcon = response.body().apps.get(i).appIcon;
                    appInfo.appName = response.body().apps.get(i).appName;
                    appInfo.appLink = response.body().apps.get(i).appLink;
                    AdsHelper.moreApps.add(appInfo);

                    // Save the current list as JSON in the default preferences
                    Context baseContext = getBaseContext();
                    // The whole list so far is serialized and saved after every append: with three
                    // apps, the key is written three times and the last write holds all three.
                    List<AppInfo> list = AdsHelper.moreApps;
                    SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(baseContext).edit();
                    Gson gson = new Gson();
                    // A null list is stored as a JSON null value rather than an empty array, and the
                    // adapter is chosen from the list's runtime class, not from List<AppInfo>.
                    String appListJson = gson.toJson(list);
                    prefsEditor.putString("datalist", appListJson);
                    // commit writes synchronously on the calling thread, here the main thread, and
                    // returns whether the write succeeded.
                    prefsEditor.commit();

                }
            }

            @Override
            public void onFailure(Call<AppsResponse> call, Throwable t) {
                // Replaces the list with the cached copy, which is null when nothing was ever
                // saved under "datalist".
                AdsHelper.moreApps = loadSavedApps(SplashScreen.this, "datalist");
            }
        });
    }

    /**
     * Reads the JSON string stored under key and turns it back into AppInfo objects. A missing key
     * gives a null string, for which Gson returns null. The TypeToken carries the element type,
     * and Gson builds an ArrayList for a List target, which the ArrayList return type relies on.
     */
    public static ArrayList<AppInfo> loadSavedApps(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String appListJson = prefs.getString(key, null);
        Type type = new TypeToken<List<AppInfo>>() {
        }.getType();
        ArrayList<AppInfo> appList = gson.fromJson(appListJson, type);
        return appList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Do nothing
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles request code 1 only. When both the first and second results are granted, it reloads
     * the splash layout, stores a named preferences file and its editor in the fields, and runs
     * the countdown.
     */
    public void  onRequestPermissionsResult(int requestCode, String permissions[],
                                            int[] grantResults ) {
        switch (requestCode) {

            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    boolean firstGranted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    boolean secondGranted = (grantResults[1] == PackageManager.PERMISSION_GRANTED);

                    if(firstGranted && secondGranted) {
                        Toast.makeText(SplashScreen.this, "Permission Granted", Toast.LENGTH_SHORT).show();

                        getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

                        prefs = getSharedPreferences("jdoe_prefs", MODE_PRIVATE);
                        editor = getSharedPreferences("jdoe_prefs", MODE_PRIVATE).edit();



                        // The window feature must be requested before content is added, and
                        // setContentView already ran in onCreate, so this call can throw; the
                        // empty catch lets the layout be set again anyway.
                        try {
                            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        }catch (Exception e){

                        }
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        setContentView(R.layout.splashscreen_activity);

                        countdownText = findViewById(R.id.countdown);

                        loadingLayout = findViewById(R.id.loadingLayout);

                        loadingIndicator = findViewById(R.id.loadingIndicator);


                        // Set timer to hide loading indicator after countdown

                        new CountDownTimer(5000, 1000) {
                            // With a 5000 ms total and a 1000 ms interval, ticks arrive about once
                            // a second and each lowers countdown; after five ticks it reads 0 and
                            // both views are hidden.
                            public void onTick(long millisUntilFinished) {
                                // Update countdown text view
                                countdown--;
                                countdownText.setText(String.valueOf(countdown));

                                // If countdown is 0, hide loading indicator and countdown text
                                if (countdown == 0) {
                                    countdownText.setVisibility(View.GONE);
                                    loadingIndicator.setVisibility(View.GONE);
                                }
                            }



                            // Hides the indicator even if fewer than five ticks arrived. If the
                            // static interstitialAd is loaded it is shown, otherwise Start is
                            // opened; an exception from show() is only logged, while one from the
                            // check itself falls to the outer catch, which opens Start.
                            public void onFinish() {
                                loadingIndicator.setVisibility(View.GONE);
                                try {
                                    if (interstitialAd.isLoaded()) {
                                        try {
                                            interstitialAd.show();
                                        }catch (Exception e){
                                            Log.e("jdoe","aaaaa "+e.getMessage());
                                        }

                                    } else {
                                        startActivity(new Intent(SplashScreen.this, Start.class));
                                        Log.e("jdoe","activity started");
                                    }
                                }catch (Exception e){
                                    startActivity(new Intent(SplashScreen.this,Start.class));
                                }
                            }
                        }.start();
                    }

                }
                return;
            }
        }
    }

}

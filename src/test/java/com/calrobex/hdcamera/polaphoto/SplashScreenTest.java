/*
 * Tests SplashScreen's catalog fetch, its fallback to the saved list, the delayed opening of
 * Start, and the permission countdown against the loopback servers. setUp points AdsHelper at the
 * servers, drops the cached Retrofit, empties moreApps, clears the interstitials and pauses the
 * Choreographer. tearDown restores the URL, because one test overrides jsonDataUrl. idleUntil and
 * resetRetrofit are also used by MoreAppsTest. The list is saved under "datalist" in the default
 * SharedPreferences.
 */
package com.calrobex.hdcamera.polaphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AdsHelper;
import unnamed.AppInfo;
import unnamed.RetrofitClient;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * One saved entry, written with the same field names the splash uses when it saves the
     * catalog.
     */
    static final String SAVED = "[{\"app_name\":\"Saved App\",\"app_icon\":\"http://127.0.0.1/i.png\",\"app_link\":\"market://details?id=saved\"}]";

    /** Idles the main looper until done holds (work answered off the main thread posts back to it). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms (about 5 s plus idling); the final assertTrue fails the test
        // if done never holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Drops RetrofitClient's cached Retrofit, so the next call reads AdsHelper.jsonDataUrl again. */
    static void resetRetrofit() throws Exception {
        // The private static field is read by reflection and set to null with no target object,
        // because it is static.
        Field f = RetrofitClient.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        LoopbackServers.pointAppAtThem();
        resetRetrofit();
        AdsHelper.moreApps = new ArrayList<>();
        AdsHelper.admobInterstitial = null;
        // A static of SplashScreen, cleared so that no ad carries over from an earlier test.
        SplashScreen.interstitialAd = null;
        // Else the indicator's endless animation moves the clock on whenever the looper idles.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() throws Exception {
        // Restores the catalog URL and drops the Retrofit built with an overridden one, so later
        // tests reach the real server.
        LoopbackServers.pointAppAtThem();
        resetRetrofit();
    }

    private static void save(String json) {
        // commit writes synchronously, so the value is there before the next activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("datalist", json).commit();
    }

    private static void goOffline() {
        // A null active network makes the splash treat the device as offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void onlineLaunchSavesTheCatalogAsJsonThatLoadsBack() throws Exception {
        // The count is taken first so that the launch can be shown to make exactly one request.
        int posts = LoopbackServers.catalog.requestCount();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The loading indicator shows the project's three bouncing dots.
        int[] circles = {0};
        // A Canvas subclass counts drawCircle calls while the indicator draws itself once.
        splash.findViewById(R.id.loadingIndicator).draw(new Canvas(Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                circles[0]++;
            }
        });
        assertEquals(3, circles[0]);
        // Twelve is the size of the catalog the server answers with.
        idleUntil(() -> AdsHelper.moreApps.size() == 12);
        assertEquals(posts + 1, LoopbackServers.catalog.requestCount());

        String json = PreferenceManager.getDefaultSharedPreferences(splash).getString("datalist", null);
        JsonArray saved = JsonParser.parseString(json).getAsJsonArray();
        assertEquals(12, saved.size());
        JsonObject first = saved.get(0).getAsJsonObject();
        assertEquals("Photo Editor", first.get("app_name").getAsString());
        // Icon URLs are the catalog base URL plus a relative path, so they point back at the same
        // server.
        assertEquals(AdsHelper.jsonDataUrl + "icons/photo_editor.png", first.get("app_icon").getAsString());
        assertEquals("market://details?id=com.example.photoeditor", first.get("app_link").getAsString());

        // Reading the saved JSON back must give the same name, icon and link for every app.
        List<AppInfo> back = SplashScreen.loadSavedApps(splash, "datalist");
        for (int i = 0; i < 12; i++) {
            AppInfo a = AdsHelper.moreApps.get(i), b = back.get(i);
            assertEquals(List.of(a.appName, a.appIcon, a.appLink), List.of(b.appName, b.appIcon, b.appLink));
        }
    }

    @Test
    public void offlineLaunchRestoresTheSavedListAndOpensStartAfterThreeSeconds() throws Exception {
        goOffline();
        // Offline with nothing saved, the splash leaves the null list untouched.
        AdsHelper.moreApps = null;
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertNull(AdsHelper.moreApps); // nothing saved: left as it was

        save(SAVED);
        AdsHelper.moreApps = new ArrayList<>();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(1, AdsHelper.moreApps.size());
        AppInfo app = AdsHelper.moreApps.get(0);
        assertEquals(List.of("Saved App", "http://127.0.0.1/i.png", "market://details?id=saved"),
                List.of(app.appName, app.appIcon, app.appLink));

        // Start is not requested at 2999 ms, back is ignored while waiting, and Start is requested
        // 1 ms later, at 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Start.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing()); // back from Start does not return to the splash
    }

    @Test
    public void onlineLaunchWithNoListLeftByAFailedFetchLoadsTheCatalog() throws Exception {
        // A null list also makes an online launch fetch the catalog.
        AdsHelper.moreApps = null;
        Robolectric.buildActivity(SplashScreen.class).setup();
        idleUntil(() -> AdsHelper.moreApps != null && AdsHelper.moreApps.size() == 12);
    }

    @Test
    public void unreachableCatalogOrAnErrorStatusRestoresTheSavedList() throws Exception {
        save(SAVED);
        int port;
        // Binds a free port and closes it at once, so nothing is listening there and the
        // connection is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        AdsHelper.jsonDataUrl = "http://127.0.0.1:" + port + "/json_data/";
        List<AppInfo> before = AdsHelper.moreApps;
        Robolectric.buildActivity(SplashScreen.class).setup();
        // A reference comparison: it holds once the splash has replaced the list.
        idleUntil(() -> AdsHelper.moreApps != before);
        assertEquals("Saved App", AdsHelper.moreApps.get(0).appName);

        AdsHelper.jsonDataUrl = LoopbackServers.catalog.baseUrl() + "missing/"; // answers 404
        // Retrofit would otherwise keep the base URL it was built with.
        resetRetrofit();
        AdsHelper.moreApps = new ArrayList<>();
        // The new list's reference is kept so that its replacement can be detected.
        List<AppInfo> empty = AdsHelper.moreApps;
        Robolectric.buildActivity(SplashScreen.class).setup();
        idleUntil(() -> AdsHelper.moreApps != empty);
        assertEquals("Saved App", AdsHelper.moreApps.get(0).appName);
    }

    @Test
    public void grantedPermissionsCountDownFiveSecondsThenOpenStart() throws Exception {
        AdsHelper.moreApps = new ArrayList<>(List.of(new AppInfo())); // no catalog request
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Runs the launch's posted work before the countdown starts.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(splash).getNextStartedActivity() != null) ; // the failed interstitial's

        // Request code 1 with both storage permissions granted starts the countdown.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        TextView countdown = splash.findViewById(R.id.countdown);
        View indicator = splash.findViewById(R.id.loadingIndicator);
        List<String> shown = new ArrayList<>();
        // About 100 ms in, the first tick shows 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the first tick, once laid out
        shown.add(countdown.getText().toString());
        // Four one-second steps show 3, 2, 1 and 0; the indicator stays visible before each step
        // and Start is not yet requested.
        for (int s = 1; s < 5; s++) {
            assertEquals(View.VISIBLE, indicator.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            shown.add(countdown.getText().toString());
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
        assertEquals(List.of("4", "3", "2", "1", "0"), shown);
        // At 0 both views are hidden, and Start follows one second later, about 5 s after the
        // grant.
        assertEquals(View.GONE, countdown.getVisibility());
        assertEquals(View.GONE, indicator.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Start.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}

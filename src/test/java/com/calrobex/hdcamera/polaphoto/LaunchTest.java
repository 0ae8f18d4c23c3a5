/*
 * Runs the launch path end to end. launch() points AdsHelper at the loopback servers, builds
 * SplashScreen, and polls until the splash has asked for Start and the catalog list has stopped
 * growing; it then builds Start from that intent. The single test reads the five home-screen
 * labels, prints them together with the loaded apps, and asserts the labels and the first catalog
 * entry.
 */
package com.calrobex.hdcamera.polaphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdsHelper;
import unnamed.AppInfo;

/**
 * The start: the launcher SplashScreen with the stand-in catalog and store page on loopback, through
 * to the home screen. Prints what the home screen shows and the app list the splash loaded; the
 * README's start command runs this class alone.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Runs the splash until it opens Start and the catalog has answered, then opens Start. */
    static Start launch() throws Exception {
        LoopbackServers.pointAppAtThem();
        // An empty list lets the splash fetch the catalog, and it keeps the loop below waiting
        // while the size is still 0.
        AdsHelper.moreApps = new ArrayList<>();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = null;
        int loaded = -1;
        // Until Start is asked for and the list has stopped growing (the catalog answers off the
        // main thread).
        for (int i = 0; i < 200 && (next == null || loaded == 0 || loaded != AdsHelper.moreApps.size()); i++) {
            // The loop ends only once next is set and the size is non-zero and unchanged across
            // one sleep, or after 200 rounds (about 5 s). If Start is never requested, next stays
            // null and the assertion below fails.
            loaded = AdsHelper.moreApps.size();
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the intent, so it is taken once and then kept.
            if (next == null) next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(Start.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Start is built from the splash's own intent, as a real launch would do.
        return Robolectric.buildActivity(Start.class, next).setup().get();
    }

    @Test
    public void splashLoadsTheCatalogAndOpensTheHomeScreen() throws Exception {
        Start start = launch();
        List<String> labels = new ArrayList<>();
        for (int id : new int[]{R.id.apn_start_textView, R.id.start_lable_textView, R.id.creation_lable_textView,
                R.id.rate_lable_textView, R.id.more_lable_textView}) {
            labels.add(((TextView) start.findViewById(id)).getText().toString());
        }
        // Printed for reading only; the assertions below do the checking.
        System.out.println("Home screen: " + String.join(" | ", labels));
        System.out.println("Apps loaded by the splash (" + AdsHelper.moreApps.size() + "):");
        for (AppInfo app : AdsHelper.moreApps) {
            System.out.println("  " + app.appName + "  " + app.appIcon + "  " + app.appLink);
        }
        assertEquals(List.of("Polo Photo Camera", "Start", "Creation", "Rate", "More"), labels);
        assertEquals("Photo Editor", AdsHelper.moreApps.get(0).appName);
    }
}

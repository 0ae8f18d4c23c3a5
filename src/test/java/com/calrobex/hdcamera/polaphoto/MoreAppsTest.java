/*
 * Tests MoreApps with the catalog that setUp fetches from the loopback server through
 * RetrofitClient. That catalog must hold 12 apps and is placed in AdsHelper.moreApps before each
 * screen is built. The screen splits the list into a top list of eight and a bottom list holding
 * the rest, and item() maps a catalog index to its view in either list. The tests cover names,
 * icons that load asynchronously, opening links with and without a network, and the empty views.
 */
package com.calrobex.hdcamera.polaphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrobex.hdcamera.polaphoto.retrofit.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdsHelper;
import unnamed.AppInfo;
import unnamed.RetrofitClient;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    private List<AppInfo> catalog;

    @Before
    public void setUp() throws Exception {
        LoopbackServers.pointAppAtThem();
        // Dropping the cached Retrofit makes the client use the URL that was just set.
        SplashScreenTest.resetRetrofit();
        // A synchronous call on the test thread; if the server fails, body() or apps is null and
        // setUp fails.
        catalog = RetrofitClient.getClient().create(ApiInterface.class).getCategory().execute().body().apps;
        assertEquals(12, catalog.size());
        AdsHelper.moreApps = catalog;
    }

    private static ViewGroup view(MoreApps screen, int id) {
        return screen.findViewById(id);
    }

    /** The item view of app i: the first eight in the top list, the rest in the bottom one. */
    private static View item(MoreApps screen, int i) {
        // For example, i = 9 is child 1 of the bottom list.
        return i < 8 ? view(screen, R.id.recycler_view_top).getChildAt(i) : view(screen, R.id.recycler_view_bottom).getChildAt(i - 8);
    }

    @Test
    public void twelveAppsShowEightOnTopAndFourCardsBelowWithTheirIcons() throws Exception {
        MoreApps screen = Robolectric.buildActivity(MoreApps.class).setup().get();
        assertEquals(8, view(screen, R.id.recycler_view_top).getChildCount());
        assertEquals(4, view(screen, R.id.recycler_view_bottom).getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty2).getVisibility());
        List<ImageView> icons = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            View item = item(screen, i);
            // Only the bottom card layout has a container view, so this checks which adapter built
            // each item.
            assertEquals(i >= 8, item.findViewById(R.id.container) != null); // AppCardAdapter's layout below
            assertEquals(catalog.get(i).appName, ((TextView) item.findViewById(R.id.title_view)).getText().toString());
            icons.add(item.findViewById(R.id.image_view));
        }
        // Icons arrive asynchronously, so the main looper is idled until all twelve hold a bitmap.
        SplashScreenTest.idleUntil(() -> icons.stream().allMatch(v ->
                v.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) v.getDrawable()).getBitmap() != null));
        for (int i = 0; i < 12; i++) {
            Bitmap served;
            // Each icon is fetched again over HTTP and decoded, so its centre pixel (48, 48) can
            // be compared with the 96-pixel-wide bitmap shown.
            try (InputStream in = new URL(catalog.get(i).appIcon).openStream()) {
                served = BitmapFactory.decodeStream(in);
            }
            Bitmap shown = ((BitmapDrawable) icons.get(i).getDrawable()).getBitmap();
            assertEquals(96, shown.getWidth());
            assertEquals(served.getPixel(48, 48), shown.getPixel(48, 48));
        }
    }

    @Test
    public void tappingAnAppOpensItsLinkOnlineAndToastsOffline() throws Exception {
        MoreApps screen = Robolectric.buildActivity(MoreApps.class).setup().get();
        // Top items react to clicks on image_view, bottom cards to clicks on layout; each opens
        // its appLink in ACTION_VIEW.
        item(screen, 0).findViewById(R.id.image_view).performClick();
        Intent top = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, top.getAction());
        assertEquals(catalog.get(0).appLink, top.getDataString());
        item(screen, 9).findViewById(R.id.layout).performClick();
        assertEquals(catalog.get(9).appLink, shadowOf(screen).getNextStartedActivity().getDataString());

        // With no active network, both clicks show a toast and start nothing.
        shadowOf(screen.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        item(screen, 0).findViewById(R.id.image_view).performClick();
        item(screen, 9).findViewById(R.id.layout).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        // One toast per click.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.img_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyViewsShowForAMissingBottomListOrNoAppsAtAll() {
        // Eight apps with names only fill the top list exactly and leave the bottom list empty.
        List<AppInfo> eight = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            AppInfo app = new AppInfo();
            app.appName = "App " + i;
            eight.add(app);
        }
        AdsHelper.moreApps = eight;
        MoreApps screen = Robolectric.buildActivity(MoreApps.class).setup().get();
        assertEquals(8, view(screen, R.id.recycler_view_top).getChildCount());
        assertEquals(0, view(screen, R.id.recycler_view_bottom).getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty1).getVisibility());
        // Only the bottom list's empty view shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty2).getVisibility());

        // With no apps at all, both empty views show.
        AdsHelper.moreApps = new ArrayList<>();
        screen = Robolectric.buildActivity(MoreApps.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty2).getVisibility());
    }
}

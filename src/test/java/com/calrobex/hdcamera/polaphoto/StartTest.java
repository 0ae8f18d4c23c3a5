/*
 * Drives the home activity Start under Robolectric and checks what each button starts, the
 * no-internet and exit dialogs, the storage permission request with its rationale dialog, and the
 * update dialog raised by the store-page version check. Every test launches through start(), which
 * waits for the version check queued on AsyncTask's serial executor and then drains started
 * intents, so assertions see only what the test's own clicks cause. Static AdsHelper fields and
 * the server endpoints are shared across tests, so setUp resets them and tests that change them
 * put them back in finally.
 */
package com.calrobex.hdcamera.polaphoto;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.TextView;


import com.calrobex.hdcamera.polaphoto.Custom_gallery.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.StorePageServer;
import unnamed.AdsHelper;

/** The home screen: its buttons, exit dialog, storage permissions and update check. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Expected data of the view intent sent by both the rate button and the update dialog, so both
     * tests check the same URI.
     */
    static final String MARKET = "market://details?id=com.calrobex.hdcamera.polaphoto";
    Application app;

    @Before
    public void setUp() throws Exception {
        // The Robolectric application, used to reach the shadows of the package manager,
        // connectivity service and broadcasts.
        app = RuntimeEnvironment.getApplication();
        // Runs before each test, so every activity's network calls start from the same endpoints;
        // the update test calls it again after replacing storePageUrl.
        LoopbackServers.pointAppAtThem();
        // These statics outlive each test's activity; clearing them keeps an interstitial loaded
        // in one test out of the next.
        AdsHelper.facebookInterstitial = null;
        AdsHelper.admobInterstitial = null;
    }

    /** Starts Start and waits until its VersionChecker has fetched the store page and posted back. */
    static Start start() throws Exception {
        // setup() drives the activity through create, start and resume, so the version check is
        // already queued and the permission request already made when this returns.
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        awaitVersionCheck();
        // Drops the permission request's own intent, so tests see only what the buttons start.
        while (shadowOf(start).getNextStartedActivity() != null) { }
        return start;
    }

    /** Waits until the queued VersionChecker has run and posted back. */
    static void awaitVersionCheck() throws Exception {
        // The checker runs on AsyncTask's serial executor: a marker queued behind it runs once it is done.
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks one at a time in order, so this marker runs only after
        // every task queued before it, the version check included.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // The 20-second bound turns a hung store request into a failure rather than a stuck test.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // onPostExecute is posted to the main looper, and posted work there runs only when the
        // test idles it; without this the update dialog would never appear.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsTitleAndLabelsInMontserratWithEmptyAdSlots() throws Exception {
        Start start = start();
        String[] texts = {"Polo Photo Camera", "Start", "Creation", "Rate", "More"};
        int[] ids = {R.id.apn_start_textView, R.id.start_lable_textView, R.id.creation_lable_textView,
                R.id.rate_lable_textView, R.id.more_lable_textView};
        Typeface montserrat = Typeface.createFromAsset(start.getAssets(), "montserrat_medium.otf");
        // Guards the loop below: if the default typeface already equalled the asset font, the
        // per-label check would pass even with no font set.
        assertNotEquals(new TextView(start).getTypeface(), montserrat);
        // texts and ids are parallel arrays, so index 0 pairs the title text with
        // apn_start_textView, index 1 "Start" with start_lable_textView, and so on.
        for (int i = 0; i < ids.length; i++) {
            TextView label = start.findViewById(ids[i]);
            assertEquals(texts[i], label.getText().toString());
            assertEquals(montserrat, label.getTypeface());
        }
        // Ad slots on the screen and in the exit dialog, which has not been shown yet, have no
        // children after launch.
        assertEquals(0, ((ViewGroup) start.findViewById(R.id.banner_ad_container)).getChildCount());
        assertEquals(0, ((ViewGroup) start.findViewById(R.id.native_ad_layout)).getChildCount());
        assertEquals(0, ((ViewGroup) start.exitDialog.findViewById(R.id.exit_ad_container)).getChildCount());
        assertEquals(0, ((ViewGroup) start.exitDialog.findViewById(R.id.exit_native_ad_layout)).getChildCount());
        // Nothing, not even the update dialog, has been shown after launch.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(start.isFinishing());
    }

    @Test
    public void startButtonOpensGalleryOnlineAndShowsNoInternetDialogOffline() throws Exception {
        Start start = start();
        start.findViewById(R.id.startButton).performClick();
        assertEquals(GalleryActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        // With a null active network the same click must show a dialog instead of starting the
        // gallery.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start.findViewById(R.id.startButton).performClick();
        // Lets any work posted by the click run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(start).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog instanceof unnamed.AppDialog);
        assertTrue(dialog.isShowing());
        assertEquals("No internet Connection", shadowOf(dialog).getTitle().toString());
        assertEquals("Internet not available, Cross check your internet connectivity and try again",
                shadowOf(dialog).getMessage().toString());
        assertEquals("Ok", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Not cancelable, so the dialog can only be left through Ok.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void creationOpensMyCreation() throws Exception {
        Start start = start();
        start.findViewById(R.id.creationButton).performClick();
        assertEquals(My_Creation.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensMarketPageOrToastsWithoutMarketApp() throws Exception {
        Start start = start();
        // Without resolver checks Robolectric records the market intent as started even though
        // nothing handles it.
        start.findViewById(R.id.rateButton).performClick();
        Intent market = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(MARKET, market.getDataString());

        // From here Robolectric throws ActivityNotFoundException for intents nothing resolves, so
        // the same click takes the path that shows the toast.
        shadowOf(app).checkActivities(true);
        start.findViewById(R.id.rateButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unable to find market app", ShadowToast.getTextOfLatestToast());
        // The failed launch leaves the home screen open.
        assertFalse(start.isFinishing());
    }

    @Test
    public void moreOpensMoreAppsAndPrivacyOpensThePolicyPage() throws Exception {
        // privacyPolicyUrl is static, so it is saved here and put back in finally for later tests.
        String policyUrl = AdsHelper.privacyPolicyUrl;
        AdsHelper.privacyPolicyUrl = "https://policy.example/privacy";
        try {
            Start start = start();
            start.findViewById(R.id.moreButton).performClick();
            assertEquals(MoreApps.class.getName(),
                    shadowOf(start).getNextStartedActivity().getComponent().getClassName());
            start.findViewById(R.id.privacy_policy_button).performClick();
            Intent policy = shadowOf(start).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, policy.getAction());
            assertEquals("https://policy.example/privacy", policy.getDataString());
        } finally {
            AdsHelper.privacyPolicyUrl = policyUrl;
        }
    }

    @Test
    public void backShowsExitDialogWhoseYesClosesTheAppAndBroadcastsClose() throws Exception {
        Start start = start();
        // Back does not finish the activity; it only shows the exit dialog.
        start.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.exitDialog.isShowing());
        assertSame(start.exitDialog, ShadowDialog.getLatestDialog());
        // The dialog's context is a ContextThemeWrapper, which exposes the theme resource it was
        // built with.
        assertEquals(R.style.mytheme, ((ContextThemeWrapper) start.exitDialog.getContext()).getThemeResId());
        assertFalse(start.isFinishing());

        start.exitDialog.findViewById(R.id.yes_exit_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        // All broadcasts the application recorded during this test; any one with action
        // ACTION_CLOSE passes.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertTrue(sent.stream().anyMatch(i -> "ACTION_CLOSE".equals(i.getAction())));
    }

    @Test
    public void missingStoragePermissionsAreRequestedWithCode1AndNoneWhenGranted() throws Exception {
        Start start = start();
        // Robolectric grants no dangerous permission by default, so the first launch asks for
        // both, write before read, with request code 1.
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, request.requestedPermissions);

        // Grants apply to the application, so each later start() sees them: with read held only
        // write is asked, and with both held no request is made.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE},
                shadowOf(start()).getLastRequestedPermission().requestedPermissions);

        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // A fresh activity that requested nothing reports null.
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void bothDeniedWithRationaleShowsDialogOneDeniedShowsNothing() throws Exception {
        // Only read is marked as needing a rationale, and the test shows that is enough for the
        // dialog once both are denied.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        Start start = start();
        String[] perms = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
        // Results are fed straight into the callback in perms order: write denied, read granted,
        // which shows no dialog.
        start.onRequestPermissionsResult(1, perms, new int[]{PERMISSION_DENIED, PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        start.onRequestPermissionsResult(1, perms, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Storage Permission required for this app", shadowOf(dialog).getMessage().toString());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        // Kept so the test can show that Cancel makes no new request: the last request stays this
        // same object.
        ShadowActivity.PermissionsRequest first = shadowOf(start).getLastRequestedPermission();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertSame(first, shadowOf(start).getLastRequestedPermission());

        start.onRequestPermissionsResult(1, perms, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // A second both-denied result builds a new dialog rather than reshowing the dismissed one.
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        // OK asks again with the same request code and both permissions in the same order.
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(start).getLastRequestedPermission();
        assertNotSame(first, asked);
        assertEquals(1, asked.requestCode);
        assertArrayEquals(perms, asked.requestedPermissions);
    }

    @Test
    public void updateDialogOnlyForAnotherStoreVersion() throws Exception {
        // Handed to the stub page server; the test edits it between launches to change the version
        // each check fetches.
        Properties versions = new Properties();
        StorePageServer page = StorePageServer.start(versions);
        try {
            // Points the version check at the stub's details page until finally repoints
            // everything.
            AdsHelper.storePageUrl = page.detailsUrl();
            versions.setProperty("com.calrobex.hdcamera.polaphoto", "1.0");
            start();
            assertNull(ShadowDialog.getLatestDialog());

            // With no entry for the package the page carries no version, and the check again shows
            // nothing.
            versions.clear();
            start();
            assertNull(ShadowDialog.getLatestDialog());

            // Left before the store page answers: nothing is shown on the finished screen.
            versions.setProperty("com.calrobex.hdcamera.polaphoto", "2.0");
            // Blocks the serial executor, so the new activity's check stays queued until after
            // finish(); releasing the latch lets the check run against a finished screen, and
            // awaitVersionCheck then waits for it to post back.
            CountDownLatch leave = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try { leave.await(); } catch (InterruptedException e) { }
            });
            Robolectric.buildActivity(Start.class).setup().get().finish();
            leave.countDown();
            awaitVersionCheck();
            assertNull(ShadowDialog.getLatestDialog());

            // This launch fetches 2.0 with the screen still open and shows the update dialog.
            Start start = start();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog instanceof unnamed.AppDialog);
            assertTrue(dialog.isShowing());
            assertFalse(shadowOf(dialog).isCancelable());
            assertNotNull(shadowOf(dialog).getView());
            assertEquals("CANCEL", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
            // CANCEL dismisses the dialog without starting anything.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(start).getNextStartedActivity());

            // Reshown because CANCEL dismissed it; UPDATE is on the same dialog.
            dialog.show();
            assertEquals("UPDATE", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent market = shadowOf(start).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals(MARKET, market.getDataString());
        } finally {
            // Stopped even when an assertion fails, so the server does not outlive this test.
            page.stop();
            LoopbackServers.pointAppAtThem();
        }
    }
}

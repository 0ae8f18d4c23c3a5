/*
 * Tests Share_Activity. Before each test, savePhoto writes a 3x2 PNG into "Pola Photo Camera",
 * sets AdsHelper.savedImagePath to it and clears both interstitials; open builds the activity and
 * idles the main looper. A per-app button sends ACTION_SEND to its package when installApps has
 * registered that package with the shadow PackageManager, and shows a toast otherwise. more_shares
 * wraps the send in a chooser. assertServesThePhoto reads every shared Uri back through the
 * ContentResolver and compares its bytes with the file's.
 */
package com.calrobex.hdcamera.polaphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import unnamed.AdsHelper;

/** Share_Activity: preview of AdsHelper.savedImagePath, sharing it to apps, next and back. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * APPS and BUTTONS are parallel: the button at index i must target the package at the same
     * index, and the toasts in missingAppsAreToldNotInstalled follow the same order.
     */
    private static final String[] APPS = {"com.facebook.katana", "com.whatsapp", "com.instagram.android"};
    private static final int[] BUTTONS = {R.id.fb_share, R.id.whatsapp_share, R.id.instagram_share};
    private File photo;

    @Before
    public void savePhoto() throws Exception {
        // Both interstitial statics are cleared so that each test starts with none set.
        AdsHelper.facebookInterstitial = null;
        AdsHelper.admobInterstitial = null;
        File dir = new File(Environment.getExternalStorageDirectory(), "Pola Photo Camera");
        dir.mkdirs();
        // The name contains a space, and the content Uri still has to resolve back to this file.
        photo = new File(dir, "photo 1.png");
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", photo);
        AdsHelper.savedImagePath = photo.getAbsolutePath();
    }

    private Share_Activity open() {
        Share_Activity share = Robolectric.buildActivity(Share_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return share;
    }

    @Test
    public void previewShowsTheSavedImage() {
        ImageView preview = open().findViewById(R.id.image_preview);
        BitmapDrawable shown = (BitmapDrawable) preview.getDrawable();
        // The preview is decoded from savedImagePath, so it has the photo's 3x2 size.
        assertEquals(3, shown.getBitmap().getWidth());
        assertEquals(2, shown.getBitmap().getHeight());
    }

    private static void installApps() {
        for (String app : APPS) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = app;
            // An installed PackageInfo makes the package visible to PackageManager lookups.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    @Test
    public void withoutAnImageItToastsSharesNothingAndNextStillOpensStart() {
        // With no path, opening the screen and every share button show a toast and start nothing.
        AdsHelper.savedImagePath = null;
        installApps();
        Share_Activity share = open();
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.fb_share, R.id.whatsapp_share, R.id.instagram_share, R.id.more_shares}) {
            // Reset so that each toast checked comes from this click.
            ShadowToast.reset();
            share.findViewById(id).performClick();
            assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(share).getNextStartedActivity());
        }
        // Next does not need an image.
        share.findViewById(R.id.fab_next).performClick();
        assertEquals(Start.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    @Test
    public void installedAppsReceiveTheImageAsAContentUri() throws Exception {
        installApps();
        Share_Activity share = open();
        for (int i = 0; i < APPS.length; i++) {
            share.findViewById(BUTTONS[i]).performClick();
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("image/*", sent.getType());
            assertEquals(APPS[i], sent.getPackage());
            // Exact equality: read permission is the only flag set.
            assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, sent.getFlags());
            assertServesThePhoto(sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        }
    }

    @Test
    public void missingAppsAreToldNotInstalled() {
        Share_Activity share = open();
        // The expected texts differ in capitalisation exactly as the screen shows them.
        String[] toasts = {"Facebook Not Installed", "whatsapp Not Installed", "instagram Not Installed"};
        for (int i = 0; i < BUTTONS.length; i++) {
            share.findViewById(BUTTONS[i]).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // With no package installed, no button starts anything.
        assertEquals(null, shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void moreSharesOffersAChooserOverTheImage() throws Exception {
        Share_Activity share = open();
        share.findViewById(R.id.more_shares).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share image using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/png", sent.getType());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertServesThePhoto(sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    @Test
    public void nextOpensStartAndBackCloses() {
        Share_Activity share = open();
        share.findViewById(R.id.fab_next).performClick();
        assertEquals(Start.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());

        // A fresh instance, because the first one is already finishing.
        Share_Activity other = open();
        other.findViewById(R.id.fab_back).performClick();
        assertTrue(other.isFinishing());
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }

    /** A content Uri of the provider's authority whose content is the photo's bytes. */
    private void assertServesThePhoto(Uri uri) throws Exception {
        assertEquals("content", uri.getScheme());
        // openInputStream resolves the Uri through this authority, so the app's provider must be
        // registered under it.
        assertEquals("com.calrobex.hdcamera.polaphoto.provider", uri.getAuthority());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            // The bytes must be identical to the file on disk.
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }
}

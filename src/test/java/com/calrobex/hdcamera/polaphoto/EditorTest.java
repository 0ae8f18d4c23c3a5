/*
 * Robolectric tests that build MainActivity and drive it through views and synthetic touch events.
 * They check the capture area's size, frame selection, drag, pinch and rotate on the photo's image
 * matrix, saving a PNG with its media scan and share intent, a failed save, back, and the bottom
 * banner's fallback when offline. Static state in AdsHelper and AppState is reset before each
 * test, and the touch helper builds multi-pointer events.
 */
package com.calrobex.hdcamera.polaphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;

import unnamed.AdsHelper;
import unnamed.AppState;

/** The frame editor: capture area, frames, photo gestures, saving, back and the banner. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Clears the static ad and save fields and points AppState at a test image from
     * GalleryTest.png, so no test sees values left by another.
     */
    @Before
    public void setUp() throws Exception {
        AdsHelper.facebookInterstitial = null;
        AdsHelper.admobInterstitial = null;
        AdsHelper.savedImagePath = null;
        AppState.selectedImagePath = GalleryTest.png("photo.png", 40, 30, 0xff336699);
    }

    static MainActivity editor() {
        // setup() takes the activity through create, start and resume and makes it visible, so
        // views are laid out and have sizes.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A touch event; xy holds x, y of each pointer (ids 0, 1, ...). */
    static MotionEvent touch(int action, float... xy) {
        // Each pointer takes two values; an odd last value is ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Example: POINTER_DOWN | (1 << 8) marks pointer index 1 as the one going down, because
        // the pointer index sits at bit 8 of the action.
        return MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void captureAreaIsFourFifthsOfTheDisplayWidthAtTheFrameAspect() {
        MainActivity activity = editor();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        View capture = activity.findViewById(R.id.lay_capture);
        // The expected width is derived the same way, then pinned to literal numbers below.
        int width = (int) (w * 0.7999999999999999);
        assertEquals(width, capture.getWidth());
        // The height comes from the already truncated width: 255 × 1.2642857142857142 ≈ 322.39,
        // which truncates to 322.
        assertEquals((int) (width * 1.2642857142857142), capture.getHeight());
        // Robolectric's default 320 px display: the cast truncates 255.99... to 255.
        assertEquals(255, capture.getWidth());
        assertEquals(322, capture.getHeight());
    }

    @Test
    public void tappingFrameNShowsFrameNBehindThePhoto() {
        MainActivity activity = editor();
        RecyclerView strip = activity.findViewById(R.id.recycler_view_frames);
        ImageView background = activity.findViewById(R.id.img_background);
        // All 25 frames must be laid out as children, so index n in the strip is frame n.
        assertEquals(25, strip.getChildCount());
        // Checks the first frame, a middle one and the last.
        for (int n : new int[]{0, 13, 24}) {
            View child = strip.getChildAt(n);
            ImageView thumb = child.findViewById(R.id.frame_row_image);
            // getCreatedFromResId compares drawables by their source resource, since drawables
            // have no equality of their own.
            assertEquals(activity.backgroundResIds[n], shadowOf(thumb.getDrawable()).getCreatedFromResId());
            float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
            // A down and up at the child's centre, in the strip's coordinates, register as a tap
            // on that row.
            strip.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
            strip.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
            assertEquals(activity.backgroundResIds[n], shadowOf(background.getBackground()).getCreatedFromResId());
        }
    }

    static void assertMatrix(float[] expected, ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // The tolerance absorbs the float error of rotation, where cos 90° is not exactly 0.
        assertArrayEquals(expected, values, 1e-3f);
    }

    @Test
    public void oneFingerDragsTwoFingersZoomAboutTheirMidpointAndRotate() {
        MainActivity activity = editor();
        ImageView photo = activity.findViewById(R.id.image);
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 20));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 60));
        assertEquals(ImageView.ScaleType.MATRIX, photo.getScaleType());
        // A drag from (10, 20) to (40, 60) is a pure translation of (30, 40). The MATRIX scale
        // type shows the view uses this matrix.
        assertMatrix(new float[]{1, 0, 30, 0, 1, 40, 0, 0, 1}, photo);
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 60));
        // After the gesture, a move starts nothing.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 90, 90));
        assertMatrix(new float[]{1, 0, 30, 0, 1, 40, 0, 0, 1}, photo);

        // Fingers 100 px apart, level (0 degrees), midpoint (150, 100); then 200 px apart at 90 degrees.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 100));
        // The second finger goes down at (100, 100).
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 200, 100, 100, 100));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 200, 150, 0));
        // translate(30, 40), then scale 2 about (150, 100): x' = 2x - 90, y' = 2y - 20; then
        // rotate 90 degrees about the view centre c: (cx - (y' - cy), cy + (x' - cx)).
        float cx = photo.getMeasuredWidth() / 2, cy = photo.getMeasuredHeight() / 2;
        // Expected rotation pivots on the view centre, while the scale pivots on the finger
        // midpoint.
        assertMatrix(new float[]{0, -2, cx + cy + 20, 2, 0, cy - cx - 90, 0, 0, 1}, photo);

        // Lifting one finger ends the gesture: the remaining finger does not drag.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << 8), 150, 200, 150, 0));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 10));
        assertMatrix(new float[]{0, -2, cx + cy + 20, 2, 0, cy - cx - 90, 0, 0, 1}, photo);
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10, 10));

        // Fingers 10 px or closer do not zoom: the gesture stays a drag of the first finger.
        Matrix before = new Matrix(photo.getImageMatrix());
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        // The second finger is at (6, 8), exactly 10 px from (0, 0), since 6² + 8² = 100, so it
        // sits on the limit.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 0, 0, 6, 8));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 5, 7, 60, 80));
        // Only the first finger's move from (0, 0) to (5, 7) counts; the second finger's jump is
        // ignored.
        before.postTranslate(5, 7);
        float[] expected = new float[9];
        before.getValues(expected);
        assertMatrix(expected, photo);
    }

    @Test
    public void saveWritesTheCaptureAreaAsPngAndOpensSharing() throws Exception {
        MainActivity activity = editor();
        View capture = activity.findViewById(R.id.lay_capture);
        // The click time is bracketed so the millisecond count in the file name can be checked
        // against it.
        long start = System.currentTimeMillis();
        activity.findViewById(R.id.img_save).performClick();
        long end = System.currentTimeMillis();

        File dir = new File(Environment.getExternalStorageDirectory(), "Pola Photo Camera");
        File[] files = dir.listFiles();
        // Assumes the folder is empty when the test begins, so the one file is this save.
        assertEquals(1, files.length);
        File saved = files[0];
        assertTrue(saved.getName().matches("Photo_lab\\d+\\.png"));
        // Removes every non-digit: "Photo_lab123.png" becomes "123".
        long millis = Long.parseLong(saved.getName().replaceAll("\\D", ""));
        assertTrue(millis >= start && millis <= end);
        assertEquals(saved.getAbsolutePath(), AdsHelper.savedImagePath);

        byte[] head = new byte[8];
        try (FileInputStream in = new FileInputStream(saved)) {
            assertEquals(8, in.read(head));
        }
        // The standard 8-byte PNG signature.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, head);
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The bitmap's size equals the capture view's size, so the save writes the area at 1:1.
        assertEquals(capture.getWidth(), png.getWidth());
        assertEquals(capture.getHeight(), png.getHeight());

        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast must be the media scan request for the saved file.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Share_Activity.class.getName(), share.getComponent().getClassName());
        // The default 0 makes a missing extra fail the check.
        assertEquals(1, share.getIntExtra("key2", 0));
        assertTrue((share.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void aFailedSaveToastsAndStaysInTheEditor() throws Exception {
        // A plain file where the folder should be: the photo cannot be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Pola Photo Camera").createNewFile());
        MainActivity activity = editor();
        activity.findViewById(R.id.img_save).performClick();
        assertEquals("Photo not saved", ShadowToast.getTextOfLatestToast());
        // Null means no activity was started, so sharing did not open.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backLeavesTheEditor() {
        MainActivity activity = editor();
        activity.findViewById(R.id.img_back).performClick();
        // Finishing is asserted rather than destroyed, since the click only requests finish.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedFacebookBannerFallsBackToAdMobOnlyWhenOnline() {
        ViewGroup online = editor().findViewById(R.id.ad_bottom);
        // The order is asserted too: the Facebook banner is child 0 and the AdMob view child 1.
        assertEquals(Arrays.asList(com.facebook.ads.AdView.class, AdView.class),
                Arrays.asList(online.getChildAt(0).getClass(), online.getChildAt(1).getClass()));
        assertEquals(2, online.getChildCount());

        // A null active network makes the device appear offline to code that checks connectivity.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ViewGroup offline = editor().findViewById(R.id.ad_bottom);
        GalleryTest.idle();
        // Offline, only the Facebook banner remains in the container.
        assertEquals(1, offline.getChildCount());
        assertTrue(offline.getChildAt(0) instanceof com.facebook.ads.AdView);
    }
}

/*
 * Robolectric tests drive GalleryActivity against a ContentProvider registered under the "media"
 * authority, whose query answers the static rows list. The album list, the album grid and the pick
 * flow therefore all read the same four photo rows. setUp writes four single-colour PNGs to the
 * cache directory and fills rows before each test; a test may set rows to null before building the
 * activity so that the provider answers with no cursor. Clicks commit fragment transactions that
 * are posted to the main looper, so helpers idle it before anything is checked. The pick test
 * follows the chosen path into MainActivity, then calls the scan-completed listener through
 * reflection after the gallery has been destroyed.
 */
package com.calrobex.hdcamera.polaphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Fragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calrobex.hdcamera.polaphoto.Custom_gallery.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager2;
import unnamed.AlbumImagesFragment;
import unnamed.AppState;
import unnamed.GalleryFragment;

/** Albums from the host's MediaStore, an album's photos, and picking one into the frame editor. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /** Rows of BUCKET_ID, BUCKET_DISPLAY_NAME, DATA that the stand-in media provider answers (null: none). */
    static List<Object[]> rows;
    /**
     * Paths of the four PNGs written in setUp, compared against the grid adapter's items and
     * AppState.selectedImagePath.
     */
    String a, b, c, d;

    /**
     * Answers only EXTERNAL_CONTENT_URI and only while rows is non-null; any other URI gives a
     * null cursor. The projection, selection and sort arguments are ignored, so the columns always
     * come back in the fixed order below and the rows come back in insertion order.
     */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            if (rows == null || !uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) return null;
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA});
            // Each row must hold exactly three values in column order, because MatrixCursor.addRow
            // rejects an array whose length differs from the column count.
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }
        /**
         * Only query is exercised; the other operations report nothing and change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Writes a w x h PNG of one colour; its path. */
    static String png(String name, int w, int h, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoding gives back the exact size and colour that the cover and
            // photo assertions compare; the quality argument has no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Before
    public void setUp() throws Exception {
        // A static that outlives a test, so it is cleared to make the pick test's assertion depend
        // on this run's pick.
        AppState.selectedImagePath = null;
        a = png("a.png", 4, 3, 0xffff0000);
        b = png("b.png", 5, 5, 0xff00ff00);
        c = png("c.png", 6, 2, 0xff0000ff);
        d = png("d.png", 7, 7, 0xff000000);
        rows = new ArrayList<>();
        // Camera's photos are not adjacent: they are grouped by bucket id, in order.
        rows.add(new Object[]{11L, "Camera", a});
        // With this order the expected albums are Camera(3), whose cover is a (its first row) and
        // whose photos are a, b and d, then Screens(1) with cover c.
        rows.add(new Object[]{22L, "Screens", c});
        rows.add(new Object[]{11L, "Camera", b});
        rows.add(new Object[]{11L, "Camera", d});
        // Registers Media under the authority that MediaStore URIs use, so ContentResolver queries
        // on EXTERNAL_CONTENT_URI reach it.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /**
     * Runs the tasks posted to the paused main looper, such as fragment transactions committed by
     * a click.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assumes the view holds a BitmapDrawable; any other drawable throws ClassCastException and
     * fails the test.
     */
    static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    ListView albums(GalleryActivity activity) {
        return activity.findViewById(R.id.album_list);
    }

    @Test
    public void albumsAreOneRowPerBucketWithCoverAndCount() {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar1);
        // The framework action bar has to exist and show home-as-up, and the toolbar has to carry
        // the navigation icon.
        ActionBar bar = activity.getActionBar();
        assertNotNull(bar);
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertNotNull(toolbar.getNavigationIcon());
        assertEquals("Albums", toolbar.getTitle().toString());
        assertEquals("Albums", activity.getTitle().toString());

        ListView list = albums(activity);
        // Four rows in two buckets give two laid-out rows.
        assertEquals(2, list.getChildCount());
        String[] titles = {"Camera(3)", "Screens(1)"};
        // Width, height and colour at (0,0) of each album's cover: Camera shows a (4x3), Screens
        // shows c (6x2).
        int[][] covers = {{4, 3, 0xffff0000}, {6, 2, 0xff0000ff}};
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.album_title)).getText().toString());
            Bitmap cover = bitmapOf(list.getChildAt(i).findViewById(R.id.album_icon));
            assertEquals(covers[i][0], cover.getWidth());
            assertEquals(covers[i][1], cover.getHeight());
            assertEquals(covers[i][2], cover.getPixel(0, 0));
        }
    }

    @Test
    public void noAnswerFromTheMediaStoreGivesNoAlbums() {
        rows = null;
        // A null cursor must leave the album list empty instead of failing.
        assertEquals(0, albums(Robolectric.buildActivity(GalleryActivity.class).setup().get()).getCount());
    }

    /** Opens the first album (Camera); its grid. */
    GridView openCamera(GalleryActivity activity) {
        // Row 0 is Camera; the fragment swap only happens once the looper runs.
        albums(activity).getChildAt(0).performClick();
        idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_holder) instanceof AlbumImagesFragment);
        return activity.findViewById(R.id.album_grid);
    }

    @Test
    public void albumShowsItsPhotosAndBackReturnsToAlbums() {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        GridView grid = openCamera(activity);
        assertEquals("Camera", activity.getActionBar().getTitle().toString());
        // The adapter's items are file paths, in row order within bucket 11, with c skipped.
        assertEquals(List.of(a, b, d), List.of(grid.getAdapter().getItem(0), grid.getAdapter().getItem(1), grid.getAdapter().getItem(2)));
        assertEquals(3, grid.getChildCount());
        // Child 1 is b, which is 5 pixels wide.
        assertEquals(5, bitmapOf(grid.getChildAt(1).findViewById(R.id.folder_image)).getWidth());

        // The first back pops AlbumImagesFragment back to GalleryFragment, restores the title and
        // leaves the activity running.
        activity.onBackPressed();
        idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_holder) instanceof GalleryFragment);
        assertFalse(activity.isFinishing());
        assertEquals("Albums", activity.getActionBar().getTitle().toString());
        assertEquals(2, albums(activity).getChildCount());

        // With nothing left to pop, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickingAPhotoOpensItInTheEditor() throws Exception {
        // In the app, Start.onCreate has loaded it before the gallery can open.
        AdManager2.loadInterstitial(RuntimeEnvironment.getApplication());
        // The controller is kept so that the gallery can be destroyed later in the test.
        ActivityController<GalleryActivity> gallery = Robolectric.buildActivity(GalleryActivity.class).setup();
        GalleryActivity activity = gallery.get();
        GridView grid = openCamera(activity);
        // The fragment is kept because the listener's constructor needs it after the gallery is
        // gone.
        Fragment album = activity.getFragmentManager().findFragmentById(R.id.fragment_holder);
        // Position 2 in Camera's grid is d, the 7x7 photo.
        grid.performItemClick(grid.getChildAt(2), 2, 2);

        assertEquals(d, AppState.selectedImagePath);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The pick also asks MediaScannerConnection to scan d; Robolectric's shadow records the
        // path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(d));

        // The editor is built from the captured intent and must show d: 7x7, with d's colour at
        // the centre pixel.
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Bitmap photo = bitmapOf(editor.findViewById(R.id.image));
        assertEquals(7, photo.getWidth());
        assertEquals(7, photo.getHeight());
        assertEquals(0xff000000, photo.getPixel(3, 3));

        // The scan answers after the gallery has closed; the photo is still decoded.
        gallery.destroy();
        // Cleared so that only the listener call below can make the final assertion pass.
        AppState.stickerBitmap = null;
        // The nested listener is not public, so it is reached by reflection; its constructor takes
        // the enclosing fragment.
        Constructor<?> scanned = Class.forName("unnamed.AlbumImagesFragment$ScanCompletedListener").getDeclaredConstructor(AlbumImagesFragment.class);
        scanned.setAccessible(true);
        ((MediaScannerConnection.OnScanCompletedListener) scanned.newInstance(album)).onScanCompleted(d, Uri.fromFile(new File(d)));
        // Even with the gallery destroyed, the scan callback still decodes the photo into
        // AppState.stickerBitmap.
        assertNotNull(AppState.stickerBitmap);
    }
}

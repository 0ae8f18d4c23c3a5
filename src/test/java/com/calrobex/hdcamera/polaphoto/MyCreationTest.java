/*
 * Tests My_Creation against real files in the "Pola Photo Camera" folder of Robolectric's external
 * storage. clearFolder removes the folder before each test, and save writes a 4x4 PNG with the
 * JVM's ImageIO so that the app decodes real image files. openList builds the activity and idles
 * the main looper so that loading posted to it finishes before the list is read. The tests cover
 * the name order, deletion behind a confirmation dialog, and a folder that is missing or empty.
 */
package com.calrobex.hdcamera.polaphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** My_Creation: the photos saved in "Pola Photo Camera", each with its thumbnail, name and delete. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    private File dir;

    @Before
    public void clearFolder() {
        dir = new File(Environment.getExternalStorageDirectory(), "Pola Photo Camera");
        // listFiles returns null when the folder is missing; the contents go first because
        // File.delete fails on a non-empty directory.
        File[] old = dir.listFiles();
        if (old != null) for (File f : old) f.delete();
        dir.delete();
    }

    private File save(String name) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    private ListView openList() {
        My_Creation creation = Robolectric.buildActivity(My_Creation.class).setup().get();
        // Runs work the activity posted, so that the list rows exist.
        shadowOf(Looper.getMainLooper()).idle();
        return creation.findViewById(R.id.saved_photos_list);
    }

    private static String name(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.file_name)).getText().toString();
    }

    @Test
    public void listsEverySavedPhotoWithThumbnailAndName() throws Exception {
        // Saved as b then a, yet the list is expected to show a first.
        save("b.png");
        save("a.png");
        ListView list = openList();
        assertEquals(2, list.getChildCount());
        assertEquals("a.png", name(list, 0));
        assertEquals("b.png", name(list, 1));
        for (int i = 0; i < 2; i++) {
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable());
        }
    }

    @Test
    public void deleteAsksThenNoKeepsAndYesDeletes() throws Exception {
        File first = save("a.png");
        save("b.png");
        ListView list = openList();
        // Row 0 is a.png, the file held in first.
        View delete = list.getChildAt(0).findViewById(R.id.delete_button);

        delete.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this Image?", shadowOf(ask).getMessage().toString());
        // Choosing no must keep both the file and the adapter entry.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.exists());
        assertEquals(2, list.getAdapter().getCount());

        // The same row view is clicked again after the dialog was dismissed.
        delete.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertEquals("Image deleted", ShadowToast.getTextOfLatestToast());
        // After the delete, only b.png is left in the list.
        assertEquals(1, list.getChildCount());
        assertEquals("b.png", name(list, 0));
    }

    @Test
    public void missingOrEmptyFolderListsNothing() {
        // Expects zero entries both when the folder is missing and when it exists but is empty.
        assertEquals(0, openList().getAdapter().getCount());
        dir.mkdirs();
        assertEquals(0, openList().getAdapter().getCount());
    }
}

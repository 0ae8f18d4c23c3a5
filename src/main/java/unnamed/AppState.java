/*
 * Global editor state shared across screens as static fields: bitmaps for the editing stages,
 * editing flags and settings, file handles and photo selections. Each field keeps its value for
 * the life of the process unless code assigns it, and each bitmap stays in memory while it is
 * referenced here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AppState {

    public static int[] gradientColors = new int[]{-3726043, -13909025, -13849008, -12896263, -2939724, -1};

    /**
     * Raw list with no element type, so readers must cast each element and the compiler checks
     * nothing.
     */
    public static ArrayList recentPhotos = new ArrayList();
    public static int selectedTab = 0;
    public static int pageIndex = 0;

    public static Bitmap mainBitmap;
    public static Bitmap originalBitmap;
    public static Bitmap previewBitmap;
    public static Bitmap cropBitmap;
    public static Bitmap filterBitmap;
    public static Bitmap stickerBitmap;
    public static Bitmap thumbnailBitmap;

    public static int zoomLevel = 0;
    public static int rotationAngle = 0;
    public static boolean isEditing;
    public static int textColor;
    public static int brushSize;
    public static boolean hasUnsavedChanges = false;
    public static String currentPhotoPath;
    public static boolean adsEnabled;
    public static File tempFile;
    public static File outputFile;
    public static String savedImageName;
    public static ArrayList<Uri> photoUris = new ArrayList<>();
    public static List<Integer> selectedIndices;
    public static int frameIndex;
    public static String selectedImagePath;
}

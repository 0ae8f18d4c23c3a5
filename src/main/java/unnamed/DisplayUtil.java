/*
 * Computes the screen size once, in a static initializer that runs the first time DisplaySize is
 * used. The size is reported in portrait terms, so in landscape the width and height are swapped.
 * width and height end up taken from the app resources' display metrics. realWidth and realHeight
 * come from the default display's real metrics when a WindowManager exists.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.calrobex.hdcamera.polaphoto.MyApplication;

public final class DisplayUtil {

    // Screen dimensions normalized to portrait orientation
    public static final class DisplaySize {
        public static int height;
        public static int realHeight;
        public static int realWidth;
        public static int width;

        static {
            // Starts true and is cleared for every orientation other than landscape, including an
            // undefined one.
            boolean landscape = true;
            // Sizes are swapped in landscape to report portrait values.
            if (MyApplication.getAppContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                landscape = false;
            }
            // getSystemService can return null, which is checked next.
            WindowManager windowManager = (WindowManager) MyApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                Display defaultDisplay = windowManager.getDefaultDisplay();
                defaultDisplay.getMetrics(displayMetrics);
                if (landscape) {
                    width = displayMetrics.heightPixels;
                    height = displayMetrics.widthPixels;
                    // The same metrics object is refilled with the real size, so width and height
                    // must be read before this call.
                    defaultDisplay.getRealMetrics(displayMetrics);
                    realWidth = displayMetrics.heightPixels;
                    realHeight = displayMetrics.widthPixels;
                } else {
                    width = displayMetrics.widthPixels;
                    height = displayMetrics.heightPixels;
                    defaultDisplay.getRealMetrics(displayMetrics);
                    realWidth = displayMetrics.widthPixels;
                    realHeight = displayMetrics.heightPixels;
                }
            }
            // For example, a landscape screen reporting 2340 wide by 1080 high yields width 1080
            // and height 2340.
            DisplayMetrics displayMetrics2 = MyApplication.getAppContext().getResources().getDisplayMetrics();
            if (landscape) {
                width = displayMetrics2.heightPixels;
                height = displayMetrics2.widthPixels;
            } else {
                width = displayMetrics2.widthPixels;
                height = displayMetrics2.heightPixels;
            }
            // Without a WindowManager, realWidth and realHeight fall back to width and height.
            if (windowManager == null) {
                realWidth = width;
                realHeight = height;
            }
        }
    }
}

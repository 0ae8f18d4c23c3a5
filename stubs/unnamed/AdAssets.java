// Stand-in for an ad SDK's native ad assets: only the image asset the app reads.
package unnamed;

import android.graphics.drawable.Drawable;

public interface AdAssets {
    interface AdImage {
        Drawable getDrawable();
    }
}

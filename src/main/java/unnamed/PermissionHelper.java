/*
 * Static pass-throughs to the Activity's runtime-permission methods, which the platform provides
 * from API 23.
 */
package unnamed;

import android.app.Activity;

public final class PermissionHelper {
    /**
     * The answer arrives in the activity's onRequestPermissionsResult with the same request code.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * Forwards to the platform, which decides from the user's earlier answers whether to show an
     * explanation.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}

/*
 * A static pass-through to Context.checkSelfPermission.
 */
package unnamed;

import android.content.Context;

public final class PermissionStatusChecker {
    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}

/*
 * Looks up the Play services package and turns its state into an int code, checking in a fixed
 * order: installed, then version, then enabled. A package that is both outdated and disabled
 * reports 2, not 3. isUpdating checks the package installer's open sessions separately.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

/**
 * The Play services package check behind ServiceAvailability. Codes: 0 success, 1 missing,
 * 2 update required, 3 disabled.
 */
final class PlayServicesConstants {
    static final int MIN_VERSION = 12451000;
    private static final String PACKAGE = "com.google.android.gms";

    private PlayServicesConstants() {
    }

    static int getErrorCode(Context context, int minVersion) {
        PackageInfo info;
        try {
            // Flag 0 requests no extra package details; the version and applicationInfo read below
            // are still present.
            info = context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        // The long version code is compared with the int argument widened to long, so no overflow
        // occurs.
        if (info.getLongVersionCode() < minVersion) {
            return 2;
        }
        if (!info.applicationInfo.enabled) {
            return 3;
        }
        return 0;
    }

    /** True while an install session for the package is open. */
    static boolean isUpdating(Context context) {
        // Any session for the package counts, whatever its progress.
        for (PackageInstaller.SessionInfo session : context.getPackageManager().getPackageInstaller().getAllSessions()) {
            if (PACKAGE.equals(session.getAppPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The context is not read. Codes 1 to 3 count as resolvable, while 0 and any other value do
     * not.
     */
    static boolean isUserResolvable(Context context, int code) {
        return code == 1 || code == 2 || code == 3;
    }
}

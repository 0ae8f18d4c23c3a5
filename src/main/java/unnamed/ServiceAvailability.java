package unnamed;

import android.content.Context;

/**
 * Singleton. The constructor is package-private, so callers outside the package use getInstance.
 */
public final class ServiceAvailability {
    public static final int SDK_VERSION = PlayServicesConstants.MIN_VERSION;
    private static final ServiceAvailability INSTANCE = new ServiceAvailability();

    public static ServiceAvailability getInstance() {
        return ServiceAvailability.INSTANCE;
    }

    ServiceAvailability() {
    }

    public final int checkAvailability(Context context) {
        // Checks against SDK_VERSION when the caller gives no version.
        return this.checkAvailability(context, ServiceAvailability.SDK_VERSION);
    }

    public final int checkAvailability(Context context, int code) {
        code = PlayServicesConstants.getErrorCode(context, code);
        // A user-resolvable code is reported as 18 (updating) only while the service is being
        // installed; otherwise the caller gets the code itself.
        if(PlayServicesConstants.isUserResolvable(context, code) && PlayServicesConstants.isUpdating(context)) {
            code = 18;
        }
        return code;
    }
}

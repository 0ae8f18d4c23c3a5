// Stand-in for an ad SDK's logger: warnings go to the platform log.
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}

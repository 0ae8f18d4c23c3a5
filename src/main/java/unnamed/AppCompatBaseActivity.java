/*
 * A plain Activity base that offers AppCompat-style action bar calls through one Delegate object.
 * The Delegate installs a Toolbar as the platform action bar and wraps that bar in an
 * ActionBarHelper, which it caches between calls.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatBaseActivity extends Activity {
    /**
     * Created with the activity, one per instance, so the cached helper lives as long as the
     * activity does.
     */
    private final Delegate delegate = new Delegate();

    /**
     * getDelegate and getActionBarHelperProvider hand out this same object.
     */
    public final class Delegate {
        private ActionBarHelper helper;

        /**
         * Needs a theme without a window action bar, or the platform throws.
         */
        public final void setSupportActionBar(Toolbar toolbar) {
            // Calls the platform setActionBar, so the Toolbar becomes what getActionBar returns
            // from then on.
            AppCompatBaseActivity.this.setActionBar(toolbar);
        }

        /**
         * Null when the activity has no action bar. The helper is kept until the bar changes.
         */
        public final ActionBarHelper getSupportActionBar() {
            ActionBar actionBar = AppCompatBaseActivity.this.getActionBar();
            if (actionBar == null) {
                return null;
            }
            // Compares by identity: the same bar reuses the helper, and a bar replaced through
            // setSupportActionBar gets a new one.
            if (this.helper == null || this.helper.actionBar != actionBar) {
                this.helper = new ActionBarHelper(actionBar);
            }
            return this.helper;
        }

        public final ActionBarHelper getActionBarHelper() {
            return getSupportActionBar();
        }
    }

    public final Delegate getDelegate() {
        return this.delegate;
    }

    public final Delegate getActionBarHelperProvider() {
        return this.delegate;
    }
}
